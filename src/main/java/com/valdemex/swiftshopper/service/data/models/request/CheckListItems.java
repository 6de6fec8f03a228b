package com.valdemex.swiftshopper.service.data.models.request;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Body that tells the server which list items are checked off. It names the user and, in
 * "Details", each item's server id with its checked-off state.
 */
public class CheckListItems implements Parcelable {

    @Expose
    @SerializedName("UserId")
    public String userId;
    @Expose
    @SerializedName("Details")
    public List<Detail> details = null;

    public CheckListItems() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CheckListItems(Parcel in) {
        userId = in.readString();
        details = in.createTypedArrayList(Detail.CREATOR);
    }

    /**
     * Builds a request for one item. The user id comes from stored preferences, the server id and
     * checked-off state from the item.
     */
    public static CheckListItems fromUserListItem(Context context, UserListItem userListItem) {
        CheckListItems checkListItems = new CheckListItems();
        checkListItems.userId = String.valueOf(UserPreferences.getUserId(context));
        checkListItems.details = new ArrayList<>();
        checkListItems.details.add(Detail.fromUserListItem(userListItem));
        return checkListItems;
    }

    /**
     * Same as fromUserListItem, for a list row that carries its cart quantity.
     */
    public static CheckListItems fromUserListItemWithCartQty(Context context, UserListItemWithCartQty userListItem) {
        CheckListItems checkListItems = new CheckListItems();
        checkListItems.userId = String.valueOf(UserPreferences.getUserId(context));
        checkListItems.details = new ArrayList<>();
        checkListItems.details.add(Detail.fromUserListItemWithCartQty(userListItem));
        return checkListItems;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeTypedList(details);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CheckListItems> CREATOR = new Creator<CheckListItems>() {
        @Override
        public CheckListItems createFromParcel(Parcel in) {
            return new CheckListItems(in);
        }

        @Override
        public CheckListItems[] newArray(int size) {
            return new CheckListItems[size];
        }
    };
}
