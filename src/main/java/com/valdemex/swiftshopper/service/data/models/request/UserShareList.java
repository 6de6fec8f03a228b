/*
 * Wraps a single integer user id that Gson writes under the key "UserId" and that travels between
 * components as a one-int Parcelable.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserShareList implements Parcelable {
    public static final Creator<UserShareList> CREATOR = new Creator<UserShareList>() {
        @Override
        public UserShareList createFromParcel(Parcel in) {
            return new UserShareList(in);
        }

        @Override
        public UserShareList[] newArray(int size) {
            return new UserShareList[size];
        }
    };
    @Expose
    @SerializedName("UserId")
    public int userId;


    /**
     * An instance made here carries user id 0 until the public field is assigned.
     */
    public UserShareList() {
    }


    /**
     * Reads back the one int that writeToParcel wrote.
     */
    protected UserShareList(Parcel in) {
        userId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
    }
}
