package com.valdemex.swiftshopper.service.data.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body that deletes one shared list on the server. Both ids are ints; userListId is the list's
 * server id, not its local id.
 */
public class DeleteList implements Parcelable {

    public static final Creator<DeleteList> CREATOR = new Creator<DeleteList>() {
        @Override
        public DeleteList createFromParcel(Parcel in) {
            return new DeleteList(in);
        }

        @Override
        public DeleteList[] newArray(int size) {
            return new DeleteList[size];
        }
    };
    @Expose
    @SerializedName("UserId")
    public int userId;
    @Expose
    @SerializedName("UserListId")
    public int userListId;

    public DeleteList() {
    }

    protected DeleteList(Parcel in) {
        userId = in.readInt();
        userListId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeInt(userListId);
    }
}
