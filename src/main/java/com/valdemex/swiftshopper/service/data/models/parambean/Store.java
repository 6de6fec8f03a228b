/*
 * Gson maps retailerId, storeId and checkedIn for the store part of a deal request. This is the
 * parambean Store, not the success-model Store that CheckIn.fromStore reads. writeToParcel and the
 * protected constructor copy the two strings and then the flag, and CREATOR links them.
 */
package com.valdemex.swiftshopper.service.data.models.parambean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Store part of a deal request context. Both ids are text, empty when unknown; checkedIn tells
 * whether the user is checked in to that store.
 */
public class Store implements Parcelable {

    public static final Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel in) {
            return new Store(in);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };
    /**
     * Text ids, so Gson sends them quoted, e.g. "12" rather than 12.
     */
    @SerializedName("retailerId")
    @Expose
    private String retailerId;
    @SerializedName("storeId")
    @Expose
    private String storeId;
    /**
     * Sent to the server as a JSON boolean; in a parcel it travels as one byte.
     */
    @SerializedName("checkedIn")
    @Expose
    private boolean checkedIn;

    public Store() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Store(Parcel in) {
        retailerId = in.readString();
        storeId = in.readString();
        // Any nonzero byte reads as true. True is written as 0x01, and 0x01 != 0x00 gives true
        // back; false goes out as 0x00 and comes back false.
        checkedIn = in.readByte() != 0x00;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public boolean isCheckedIn() {
        return checkedIn;
    }

    public void setCheckedIn(boolean checkedIn) {
        this.checkedIn = checkedIn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(retailerId);
        dest.writeString(storeId);
        dest.writeByte((byte) (checkedIn ? 0x01 : 0x00));
    }

    @Override
    public String toString() {
        return "Store{" +
                "retailerId='" + retailerId + '\'' +
                ", storeId='" + storeId + '\'' +
                ", checkedIn=" + checkedIn +
                '}';
    }
}
