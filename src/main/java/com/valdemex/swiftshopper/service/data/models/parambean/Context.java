/*
 * Bundles a current list, a user id, a location and a store into one object that Gson maps to JSON
 * keys and that Android can pass through a Parcel. writeToParcel writes the four fields in the
 * order currentList, userId, location, store, and the Parcel constructor reads them back in that
 * same order. If one side is reordered without the other, values land in the wrong fields or the
 * casts fail. CREATOR rebuilds an instance through the Parcel constructor.
 */
package com.valdemex.swiftshopper.service.data.models.parambean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Context implements Parcelable {

    @SerializedName("currentList")
    @Expose
    private CurrentList currentList;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("location")
    @Expose
    private DealLocation location;
    @SerializedName("store")
    @Expose
    private Store store;

    /**
     * Leaves all four fields null until they are set through the setters.
     */
    protected Context() {
    }

    protected Context(Parcel in) {
        // The reads must follow the order used in writeToParcel. Each class's ClassLoader lets
        // readValue resolve the type tag that writeValue stored.
        this.currentList = (CurrentList) in.readValue(CurrentList.class.getClassLoader());
        this.userId = in.readString();
        this.location = (DealLocation) in.readValue(DealLocation.class.getClassLoader());
        this.store = (Store) in.readValue(Store.class.getClassLoader());
    }

    public CurrentList getCurrentList() {
        return currentList;
    }

    public void setCurrentList(CurrentList currentList) {
        this.currentList = currentList;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public DealLocation getLocation() {
        return location;
    }

    public void setLocation(DealLocation location) {
        this.location = location;
    }

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag ahead of each object and handles null, so a missing list,
        // location or store comes back as null.
        dest.writeValue(this.currentList);
        dest.writeString(this.userId);
        dest.writeValue(this.location);
        dest.writeValue(this.store);
    }

    @Override
    public String toString() {
        return "Context{" +
                "currentList=" + currentList +
                ", userId='" + userId + '\'' +
                ", location=" + location +
                ", store=" + store +
                '}';
    }

    /**
     * Android looks up this static field by name to recreate a Context from a Parcel. newArray
     * gives back an array whose slots are all null.
     */
    public static final Parcelable.Creator<Context> CREATOR = new Parcelable.Creator<Context>() {
        @Override
        public Context createFromParcel(Parcel source) {
            return new Context(source);
        }

        @Override
        public Context[] newArray(int size) {
            return new Context[size];
        }
    };
}
