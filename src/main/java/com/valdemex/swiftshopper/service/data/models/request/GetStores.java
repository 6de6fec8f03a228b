package com.valdemex.swiftshopper.service.data.models.request;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for the nearby store search: the user, the device position and a page token. An empty
 * token asks for the first page.
 */
public class GetStores implements Parcelable {

    @Expose
    @SerializedName("UserId")
    public int userId;
    @Expose
    @SerializedName("Latitude")
    public double latitude;
    @Expose
    @SerializedName("Longitude")
    public double longitude;
    @Expose
    @SerializedName("PageToken")
    public String pageToken = "";

    public GetStores() {
    }

    protected GetStores(Parcel in) {
        userId = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
        pageToken = in.readString();
    }

    /**
     * Asks for the first page of stores around the location. The location must not be null.
     */
    public static GetStores fromLocationPageToken(Context context, Location location) {
        GetStores getStores = new GetStores();
        getStores.userId = UserPreferences.getUserId(context);
        getStores.latitude = location.getLatitude();
        getStores.longitude = location.getLongitude();
        getStores.pageToken = "";
        return getStores;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(pageToken);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetStores> CREATOR = new Creator<GetStores>() {
        @Override
        public GetStores createFromParcel(Parcel in) {
            return new GetStores(in);
        }

        @Override
        public GetStores[] newArray(int size) {
            return new GetStores[size];
        }
    };
}
