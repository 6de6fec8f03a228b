/*
 * Builds the request body that names which of the signed-in user's list items to delete. It pairs
 * the user id read from preferences with a list of server item ids held as strings. Instances come
 * from the two factories, or from a parcel that writeToParcel wrote.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeleteListItem implements Parcelable {

    @Expose
    @SerializedName("UserId")
    public String userId;
    @Expose
    @SerializedName("UserListItemId")
    public List<String> userListItemId = null;

    public DeleteListItem() {
    }

    /**
     * Reads the id and then the list, in the same order writeToParcel writes them; changing one
     * order without the other would mix up the two values.
     */
    protected DeleteListItem(Parcel in) {
        userId = in.readString();
        userListItemId = in.createStringArrayList();
    }

    /**
     * Wraps a single item's server id in a one-element list, so the body has the same shape as in
     * the multi-item case.
     */
    public static DeleteListItem fromUserListItem(Context context, UserListItem userListItem) {
        DeleteListItem deleteListItem = new DeleteListItem();
        deleteListItem.userId = String.valueOf(UserPreferences.getUserId(context));
        deleteListItem.userListItemId = new ArrayList<>();
        deleteListItem.userListItemId.add(String.valueOf(userListItem.getServerId()));
        return deleteListItem;
    }

    public static DeleteListItem fromUserListItemList(Context context, List<UserListItem> userListItem) {
        DeleteListItem deleteListItem = new DeleteListItem();
        deleteListItem.userId = String.valueOf(UserPreferences.getUserId(context));
        deleteListItem.userListItemId = new ArrayList<>();
        // Collect each server id only once
        for (int i = 0; i < userListItem.size(); i++) {
            // Duplicates are found on the string form with a linear contains, so the check grows
            // quadratically with list size. Server ids 5, 5, 7 give ["5", "7"], and first-seen
            // order is kept. An empty input gives an empty id list, not null.
            if (!deleteListItem.userListItemId.contains(String.valueOf(userListItem.get(i).getServerId())))
                deleteListItem.userListItemId.add(String.valueOf(userListItem.get(i).getServerId()));
        }

        return deleteListItem;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeStringList(userListItemId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeleteListItem> CREATOR = new Creator<DeleteListItem>() {
        @Override
        public DeleteListItem createFromParcel(Parcel in) {
            return new DeleteListItem(in);
        }

        @Override
        public DeleteListItem[] newArray(int size) {
            return new DeleteListItem[size];
        }
    };
}
