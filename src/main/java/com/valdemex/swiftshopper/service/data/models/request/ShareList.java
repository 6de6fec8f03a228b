/*
 * Holds the data for sharing a user list, all as strings: list id, user id, share type and share
 * payload. Gson sends them under the capitalised keys, and Android can pass them as a Parcelable.
 * The fields are public and are set directly after the empty constructor.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareList implements Parcelable {
    @SerializedName("UserListId")
    @Expose
    public String userListId;
    @SerializedName("UserId")
    @Expose
    public String userId;
    @SerializedName("ShareTypeId")
    @Expose
    public String shareTypeId;
    @SerializedName("ListShareData")
    @Expose
    public String listShareData;

    public ShareList() {
    }

    /**
     * Reads the four strings in the order writeToParcel writes them. Swapping either side would
     * mix up fields of the same type without any error.
     */
    protected ShareList(Parcel in) {
        userListId = in.readString();
        userId = in.readString();
        shareTypeId = in.readString();
        listShareData = in.readString();
    }

    public static final Creator<ShareList> CREATOR = new Creator<ShareList>() {
        @Override
        public ShareList createFromParcel(Parcel in) {
            return new ShareList(in);
        }

        @Override
        public ShareList[] newArray(int size) {
            return new ShareList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userListId);
        dest.writeString(userId);
        dest.writeString(shareTypeId);
        dest.writeString(listShareData);
    }
}
