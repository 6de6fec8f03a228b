/*
 * Holds a page-view event for Gson to send and for Android to pass as a Parcelable: coordinates as
 * text, session, user id and section name. The fields are public and are set directly after the
 * no-argument constructor.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageViewRequest implements Parcelable {
    @SerializedName("latitude")
    @Expose
    public String latitude;
    @SerializedName("sessionId")
    @Expose
    public String sessionId;
    @SerializedName("userId")
    @Expose
    public int userId;
    @SerializedName("section")
    @Expose
    public String section;
    @SerializedName("longitude")
    @Expose
    public String longitude;

    public PageViewRequest() {
    }

    /**
     * Reads latitude, sessionId, userId, section and longitude in exactly the order writeToParcel
     * writes them. The int userId sits between strings, so reordering either side shifts every
     * later read.
     */
    protected PageViewRequest(Parcel in) {
        latitude = in.readString();
        sessionId = in.readString();
        userId = in.readInt();
        section = in.readString();
        longitude = in.readString();
    }

    public static final Creator<PageViewRequest> CREATOR = new Creator<PageViewRequest>() {
        @Override
        public PageViewRequest createFromParcel(Parcel in) {
            return new PageViewRequest(in);
        }

        @Override
        public PageViewRequest[] newArray(int size) {
            return new PageViewRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(latitude);
        dest.writeString(sessionId);
        dest.writeInt(userId);
        dest.writeString(section);
        dest.writeString(longitude);
    }
}
