/*
 * Gson maps latitude, longitude and distance for the location part of a request, and the
 * Parcelable methods copy the same three fields in a fixed order: two strings, then a long.
 * CREATOR rebuilds an instance through the protected constructor, and toString prints all three
 * fields.
 */
package com.valdemex.swiftshopper.service.data.models.parambean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Location part of a deal request context: the coordinates as text and the search radius.
 */
public class DealLocation implements Parcelable {

    public static final Creator<DealLocation> CREATOR = new Creator<DealLocation>() {
        @Override
        public DealLocation createFromParcel(Parcel in) {
            return new DealLocation(in);
        }

        @Override
        public DealLocation[] newArray(int size) {
            return new DealLocation[size];
        }
    };
    /**
     * Kept as text, so Gson writes the coordinate as a JSON string, not a number.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    /**
     * A long, written as a JSON number; it stays 0 unless it is set or read from JSON.
     */
    @SerializedName("distance")
    @Expose
    private long distance;

    public DealLocation() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected DealLocation(Parcel in) {
        latitude = in.readString();
        longitude = in.readString();
        // readLong must come after both readString calls, since a different order would read
        // string bytes as the distance.
        distance = in.readLong();
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeLong(distance);
    }

    @Override
    public String toString() {
        return "DealLocation{" +
                "latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", distance=" + distance +
                '}';
    }
}
