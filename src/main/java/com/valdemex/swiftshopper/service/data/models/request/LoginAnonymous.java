/*
 * Request body for an anonymous login that sends only a device id, under "deviceId". fromContext
 * fills it from the stored notification endpoint value. The object can travel as a parcel holding
 * that one string.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.valdemex.swiftshopper.utils.preferences.NotificationDeviceTokenPreference;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginAnonymous implements Parcelable {

    @SerializedName("deviceId")    @Expose
    public String deviceId;

    public LoginAnonymous() {
    }

    /**
     * Reads the single string that writeToParcel writes.
     */
    protected LoginAnonymous(Parcel in) {
        deviceId = in.readString();
    }

    /**
     * Takes whatever the preference helper returns, with no check of its own, so an endpoint that
     * was never stored passes straight into deviceId.
     */
    public static LoginAnonymous fromContext(Context context){
        LoginAnonymous login = new LoginAnonymous();
        login.deviceId = NotificationDeviceTokenPreference.retrieveAWSSNSEndpointARN(context);
        return login;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LoginAnonymous> CREATOR = new Creator<LoginAnonymous>() {
        @Override
        public LoginAnonymous createFromParcel(Parcel in) {
            return new LoginAnonymous(in);
        }

        @Override
        public LoginAnonymous[] newArray(int size) {
            return new LoginAnonymous[size];
        }
    };
}
