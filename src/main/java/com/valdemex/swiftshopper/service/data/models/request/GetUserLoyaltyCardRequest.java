/*
 * Request body that carries only the user id, under "UserId", to fetch that user's loyalty cards.
 * The single private field is set through its setter, and the object can also travel as a parcel.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUserLoyaltyCardRequest implements Parcelable {


    @SerializedName("UserId")    @Expose
    private String userId;

    public GetUserLoyaltyCardRequest() {
    }

    /**
     * Reads the one string that writeToParcel writes; a null id round-trips as null.
     */
    protected GetUserLoyaltyCardRequest(Parcel in) {
        userId = in.readString();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetUserLoyaltyCardRequest> CREATOR = new Creator<GetUserLoyaltyCardRequest>() {
        @Override
        public GetUserLoyaltyCardRequest createFromParcel(Parcel in) {
            return new GetUserLoyaltyCardRequest(in);
        }

        @Override
        public GetUserLoyaltyCardRequest[] newArray(int size) {
            return new GetUserLoyaltyCardRequest[size];
        }
    };
}
