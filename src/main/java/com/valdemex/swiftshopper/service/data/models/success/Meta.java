/*
 * Holds a deal's aisle text and its age-restriction flag, filled in by Gson and written to a
 * Parcel as a string followed by one byte. The parcel constructor reads those two values back in
 * the same order.
 */
package com.valdemex.swiftshopper.service.data.models.success;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Store placement of a deal: the aisle and whether the item is age restricted.
 */
public class Meta implements Parcelable {

    /**
     * Parcel rebuilds a Meta through this field, so it must stay public, static, final and named
     * CREATOR.
     */
    public static final Creator<Meta> CREATOR = new Creator<Meta>() {
        @Override
        public Meta createFromParcel(Parcel in) {
            return new Meta(in);
        }

        @Override
        public Meta[] newArray(int size) {
            return new Meta[size];
        }
    };
    @SerializedName("aisle")
    @Expose
    private String aisle;
    /**
     * Stays false when the answer has no "ageRestricted" key.
     */
    @SerializedName("ageRestricted")
    @Expose
    private boolean ageRestricted;

    public Meta() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Meta(Parcel in) {
        aisle = in.readString();
        // Any nonzero byte counts as true, so both 0x01 and other values read back as restricted.
        ageRestricted = in.readByte() != 0x00;
    }

    public String getAisle() {
        return aisle;
    }

    public void setAisle(String aisle) {
        this.aisle = aisle;
    }

    public boolean isAgeRestricted() {
        return ageRestricted;
    }

    public void setAgeRestricted(boolean ageRestricted) {
        this.ageRestricted = ageRestricted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(aisle);
        // Parcel has no boolean write here, so true is stored as 1 and false as 0, which the
        // parcel constructor turns back into a boolean.
        dest.writeByte((byte) (ageRestricted ? 0x01 : 0x00));
    }

    @Override
    public String toString() {
        return "Meta{" +
                "aisle='" + aisle + '\'' +
                ", ageRestricted=" + ageRestricted +
                '}';
    }
}
