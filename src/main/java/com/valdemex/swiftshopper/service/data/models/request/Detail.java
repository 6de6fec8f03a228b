/*
 * Describes one list item's checked-off state for a request, keyed by the item's server id as a
 * string. The two factories copy the same two values from either a plain list item or one that
 * also carries a cart quantity. The type also round-trips through a parcel.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail implements Parcelable {


    @SerializedName("UserListItemId")    @Expose
    public String userListItemId;
    @SerializedName("IsCheckedOff")  @Expose
    public boolean isCheckedOff;

    public Detail() {
    }

    /**
     * The boolean is stored as a byte, and any nonzero byte reads back as true; writeToParcel
     * writes 1 for true and 0 for false.
     */
    protected Detail(Parcel in) {
        userListItemId = in.readString();
        isCheckedOff = in.readByte() != 0;
    }

    /**
     * Uses the same mapping as fromUserListItem; only the source type differs.
     */
    public static Detail fromUserListItemWithCartQty(UserListItemWithCartQty userListItem) {
        Detail detail = new Detail();
        detail.userListItemId = String.valueOf(userListItem.getServerId());
        detail.isCheckedOff = userListItem.isCheckedOff();
        return detail;
    }
    public static Detail fromUserListItem(UserListItem userListItem) {
        Detail detail = new Detail();
        detail.userListItemId = String.valueOf(userListItem.getServerId());
        detail.isCheckedOff = userListItem.isCheckedOff();
        return detail;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userListItemId);
        dest.writeByte((byte) (isCheckedOff ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Detail> CREATOR = new Creator<Detail>() {
        @Override
        public Detail createFromParcel(Parcel in) {
            return new Detail(in);
        }

        @Override
        public Detail[] newArray(int size) {
            return new Detail[size];
        }
    };
}
