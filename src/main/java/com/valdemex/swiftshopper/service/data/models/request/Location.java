/*
 * Holds the latitude, longitude and distance text of a search area, serialized by Gson under
 * lowercase keys and written to a Parcel field by field. Filter carries it as its nested location.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Search area of a grocery deal search. The coordinates are numbers, while the distance is text
 * with its unit, such as "15mi".
 */
public class Location implements Parcelable {

    @SerializedName("latitude")
    @Expose
    private double latitude;
    @SerializedName("longitude")
    @Expose
    private double longitude;
    /**
     * The distance is kept as the text given, with no check of its unit or number; a null distance
     * stays null through Gson and the parcel.
     */
    @SerializedName("distance")
    @Expose
    private String distance;

    public Location() {
    }

    /**
     * Reads two doubles, then a string, in the same order writeToParcel writes them; reading in
     * another order would put bytes into the wrong fields.
     */
    protected Location(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        distance = in.readString();
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * The write order here must match the parcel constructor exactly, so a new field must go into
     * both methods at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(distance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    /**
     * Only distance is wrapped in quotes, because it is text; the coordinates print as plain
     * numbers.
     */
    @Override
    public String toString() {
        return "Location{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", distance='" + distance + '\'' +
                '}';
    }
}
