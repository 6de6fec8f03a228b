package com.valdemex.swiftshopper.service.data.models.success;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Store that offers a deal. Both ids are text; getIdInt and getStoreIdInt give them as numbers.
 */
public class Retailer implements Parcelable {

    public static final Creator<Retailer> CREATOR = new Creator<Retailer>() {
        @Override
        public Retailer createFromParcel(Parcel in) {
            return new Retailer(in);
        }

        @Override
        public Retailer[] newArray(int size) {
            return new Retailer[size];
        }
    };
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("storeId")
    @Expose
    private String storeId;
    @SerializedName("name")
    @Expose
    private String name;

    public Retailer() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Retailer(Parcel in) {
        id = in.readString();
        storeId = in.readString();
        name = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The retailer id as a number, 0 when it is missing or not a number.
     */
    public int getIdInt() {
        return toInt(id);
    }

    /**
     * The store id as a number, 0 when it is missing or not a number.
     */
    public int getStoreIdInt() {
        return toInt(storeId);
    }

    private static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(storeId);
        dest.writeString(name);
    }

    @Override
    public String toString() {
        return "Retailer{" +
                "id='" + id + '\'' +
                ", storeId='" + storeId + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
