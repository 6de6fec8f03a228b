/*
 * Request body for fetching a user profile, holding only a public user id string that Gson writes
 * as "UserId". It can be passed between components as a parcel that carries this one string.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUserProfile implements Parcelable {

    @SerializedName("UserId")      @Expose
    public String userId;

    public GetUserProfile() {
    }

    /**
     * Mirrors writeToParcel, which writes only userId.
     */
    protected GetUserProfile(Parcel in) {
        userId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetUserProfile> CREATOR = new Creator<GetUserProfile>() {
        @Override
        public GetUserProfile createFromParcel(Parcel in) {
            return new GetUserProfile(in);
        }

        @Override
        public GetUserProfile[] newArray(int size) {
            return new GetUserProfile[size];
        }
    };
}
