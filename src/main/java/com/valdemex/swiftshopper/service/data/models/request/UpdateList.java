/*
 * Carries a user id, a list id and a new name, all as strings, for Gson under the capitalized keys
 * and for Parcelable transfer. The parcel constructor reads the three strings in the order
 * writeToParcel writes them. Because all three have the same type, reading them out of order would
 * not fail but would put values in the wrong fields.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateList implements Parcelable {

    public static final Creator<UpdateList> CREATOR = new Creator<UpdateList>() {
        @Override
        public UpdateList createFromParcel(Parcel in) {
            return new UpdateList(in);
        }

        @Override
        public UpdateList[] newArray(int size) {
            return new UpdateList[size];
        }
    };
    @Expose
    @SerializedName("UserId")
    public String userId;
    @Expose
    @SerializedName("UserListId")
    public String userListId;
    @Expose
    @SerializedName("Name")
    public String name;

    /**
     * The public fields start null and are set directly by the caller.
     */
    public UpdateList() {
    }


    protected UpdateList(Parcel in) {
        userId = in.readString();
        userListId = in.readString();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userListId);
        dest.writeString(name);
    }
}
