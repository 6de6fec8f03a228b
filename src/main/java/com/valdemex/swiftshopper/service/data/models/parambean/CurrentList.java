/*
 * Holds a list id, a name and a list of DealItemls entries, which Gson maps to "id", "name" and
 * "items" and which can travel through an Android Parcel. The parcel form starts with a one-byte
 * marker that says whether items is present, then holds the list, the id and the name. The Parcel
 * constructor reads that same sequence back, so writeToParcel and the constructor must be changed
 * together.
 */
package com.valdemex.swiftshopper.service.data.models.parambean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CurrentList implements Parcelable {

    /**
     * Starts as null, and a round trip through a Parcel keeps it null instead of turning it into
     * an empty list.
     */
    @SerializedName("items")
    @Expose
    private List<DealItemls> items = null;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;


    protected CurrentList(Parcel in) {
        // A byte of 0x01 means a list follows; any other byte leaves items null and reads id and
        // name next. For example, an empty list is written as 0x01 followed by an empty list, and
        // it comes back as an empty ArrayList, not null.
        if (in.readByte() == 0x01) {
            this.items = new ArrayList<DealItemls>();
            in.readList(this.items, DealItemls.class.getClassLoader());
        } else {
            this.items = null;
        }
        this.id = in.readString();
        this.name = in.readString();
    }

    /**
     * Stores the given list reference through setItems without copying it, so later changes to
     * that list show up here.
     */
    protected CurrentList(String id, String name, List<DealItemls> items) {
        this.setId(id);
        this.setName(name);
        this.setItems(items);
    }


    public List<DealItemls> getItems() {
        return items;
    }

    public void setItems(List<DealItemls> items) {
        this.items = items;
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
        if (this.items == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(items);
        }
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    @Override
    public String toString() {
        return "CurrentList{" +
                "items=" + items +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * The Android parcel machinery uses this to recreate a CurrentList, passing the Parcel to the
     * protected constructor.
     */
    public static final Parcelable.Creator<CurrentList> CREATOR = new Parcelable.Creator<CurrentList>() {
        @Override
        public CurrentList createFromParcel(Parcel source) {
            return new CurrentList(source);
        }

        @Override
        public CurrentList[] newArray(int size) {
            return new CurrentList[size];
        }
    };
}
