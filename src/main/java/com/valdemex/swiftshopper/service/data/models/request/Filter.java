/*
 * Holds the single search-area object of a deal search, written by Gson under the "location" key
 * and carried through an Android Parcel as one nested Parcelable. The parcel constructor and
 * writeToParcel each handle just that one field, so the Location inside travels and is rebuilt
 * along with its Filter.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Filter part of a grocery deal search: the area to search around.
 */
public class Filter implements Parcelable {

    @SerializedName("location")
    @Expose
    private Location location;

    public Filter() {
    }

    protected Filter(Parcel in) {
        // Location's class loader is passed so the parcel can find Location.CREATOR; a null
        // location written by writeToParcel comes back as null.
        location = in.readParcelable(Location.class.getClassLoader());
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(location, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel rebuilds a Filter through this field, so it must stay public, static, final and named
     * CREATOR.
     */
    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel in) {
            return new Filter(in);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };

    @Override
    public String toString() {
        return "Filter{" +
                "location=" + location +
                '}';
    }
}
