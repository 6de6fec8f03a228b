/*
 * Holds five text fields describing a deal, filled in by Gson from lowercase keys and written to a
 * Parcel as five strings. The parcel constructor and writeToParcel share one fixed field order,
 * which is what lets a Details survive the round trip.
 */
package com.valdemex.swiftshopper.service.data.models.success;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Description of a deal. The id is text and may be empty.
 */
public class Details implements Parcelable {

    /**
     * Parcel rebuilds a Details through this field, so it must stay public, static, final and
     * named CREATOR.
     */
    public static final Creator<Details> CREATOR = new Creator<Details>() {
        @Override
        public Details createFromParcel(Parcel in) {
            return new Details(in);
        }

        @Override
        public Details[] newArray(int size) {
            return new Details[size];
        }
    };
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("source")
    @Expose
    private String source;
    /**
     * Kept as text, so leading zeros in a code such as "012345" are preserved.
     */
    @SerializedName("upc")
    @Expose
    private String upc;

    public Details() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Details(Parcel in) {
        // Each read takes the next string in turn, so a null field written by writeToParcel comes
        // back as null in the same place.
        id = in.readString();
        name = in.readString();
        description = in.readString();
        source = in.readString();
        upc = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUpc() {
        return upc;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, name, description, source, upc in that order; a field added here must be read at
     * the same position in the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(source);
        dest.writeString(upc);
    }

    /**
     * Every field is printed in quotes, so an empty id shows as '' and a null one as 'null'.
     */
    @Override
    public String toString() {
        return "Details{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", source='" + source + '\'' +
                ", upc='" + upc + '\'' +
                '}';
    }
}
