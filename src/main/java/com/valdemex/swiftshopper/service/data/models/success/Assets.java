/*
 * Holds one image URL of a deal, filled in by Gson from "imageUrl" and written to a Parcel as a
 * single string.
 */
package com.valdemex.swiftshopper.service.data.models.success;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Images of a deal. Parcelled with the rest of Deal.
 */
public class Assets implements Parcelable {

    /**
     * Parcel rebuilds an Assets through this field, so it must stay public, static, final and
     * named CREATOR.
     */
    public static final Creator<Assets> CREATOR = new Creator<Assets>() {
        @Override
        public Assets createFromParcel(Parcel in) {
            return new Assets(in);
        }

        @Override
        public Assets[] newArray(int size) {
            return new Assets[size];
        }
    };
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    public Assets() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Assets(Parcel in) {
        imageUrl = in.readString();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The URL is the only value written, so the parcel constructor reads exactly one string
        // back; a null URL comes back null.
        dest.writeString(imageUrl);
    }

    @Override
    public String toString() {
        return "Assets{" +
                "imageUrl='" + imageUrl + '\'' +
                '}';
    }
}
