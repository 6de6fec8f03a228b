/*
 * Gson maps the "id" and "name" keys, and the Parcelable methods let an item travel in a Bundle or
 * Intent: writeToParcel writes the two strings, and CREATOR rebuilds the item through the
 * protected constructor.
 */
package com.valdemex.swiftshopper.service.data.models.parambean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One list item of a deal request's current list: its server id as text and its name.
 */
public class DealItemls implements Parcelable {

    /**
     * Android finds this field by its exact name when it unparcels, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<DealItemls> CREATOR = new Creator<DealItemls>() {
        @Override
        public DealItemls createFromParcel(Parcel in) {
            return new DealItemls(in);
        }

        @Override
        public DealItemls[] newArray(int size) {
            return new DealItemls[size];
        }
    };
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Lets Gson and callers start from an empty item and fill it with setters.
     */
    public DealItemls() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected DealItemls(Parcel in) {
        id = in.readString();
        name = in.readString();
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString takes null, so an unset id or name comes back as null.
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public String toString() {
        return "DealItemls{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
