package com.valdemex.swiftshopper.service.data.models.bsa;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A troop list with its items. listType is 1 for the list of all items, 2 for a user list and 3
 * for the local placeholder that asks the user to name a new list. Parcelable, so each page of
 * the list pager gets its list in a Bundle.
 */
public class ListDetail implements Parcelable {

    public static final Creator<ListDetail> CREATOR = new Creator<ListDetail>() {
        @Override
        public ListDetail createFromParcel(Parcel in) {
            return new ListDetail(in);
        }

        @Override
        public ListDetail[] newArray(int size) {
            return new ListDetail[size];
        }
    };
    @Expose
    @SerializedName("ListId")
    private int listId;
    @Expose
    @SerializedName("ListType")
    private int listType;
    @Expose
    @SerializedName("Name")
    private String name;
    /**
     * Never null: getItems replaces a missing list with an empty one, which callers may add to.
     */
    @Expose
    @SerializedName("Items")
    private List<ItemDetail> items = new ArrayList<>();

    public ListDetail() {
    }

    /**
     * A list that exists on the device only, such as the "tap to name" placeholder.
     */
    public ListDetail(int listType, String name) {
        this.listType = listType;
        this.name = name;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ListDetail(Parcel in) {
        listId = in.readInt();
        listType = in.readInt();
        name = in.readString();
        items = in.createTypedArrayList(ItemDetail.CREATOR);
    }

    public int getListId() {
        return listId;
    }

    public void setListId(int listId) {
        this.listId = listId;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ItemDetail> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public void setItems(List<ItemDetail> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(listId);
        dest.writeInt(listType);
        dest.writeString(name);
        dest.writeTypedList(getItems());
    }

    @Override
    public String toString() {
        return "ListDetail{" +
                "listId=" + listId +
                ", listType=" + listType +
                ", name='" + name + '\'' +
                ", items=" + items +
                '}';
    }
}
