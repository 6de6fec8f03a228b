/*
 * Request body for logging an event, with name, section, free-form properties, a user id, a
 * session id and coordinates kept as strings. It can be passed as a parcel, in which name,
 * section, user id, longitude, session id and latitude are written and read in a fixed order.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventRequest implements Parcelable {

    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("section")
    public String section;
    /**
     * Declared as Object, so Gson serializes whatever the caller assigns according to its runtime
     * type.
     */
    @Expose
    @SerializedName("properties")
    public Object properties;
    @SerializedName("userId")     @Expose
    public int userId;
    @SerializedName("longitude")      @Expose
    public String longitude;
    /**
     * Starts as an empty string rather than null.
     */
    @SerializedName("sessionId")       @Expose
    public String sessionId="";
    @SerializedName("latitude")      @Expose
    public String latitude;

    public EventRequest() {
    }

    /**
     * Reads fields in the order writeToParcel writes them. userId is an int that sits between
     * strings, so a shift in that order misreads the values around it.
     */
    protected EventRequest(Parcel in) {
        name = in.readString();
        section = in.readString();
        userId = in.readInt();
        longitude = in.readString();
        sessionId = in.readString();
        latitude = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(section);
        dest.writeInt(userId);
        dest.writeString(longitude);
        dest.writeString(sessionId);
        dest.writeString(latitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EventRequest> CREATOR = new Creator<EventRequest>() {
        @Override
        public EventRequest createFromParcel(Parcel in) {
            return new EventRequest(in);
        }

        @Override
        public EventRequest[] newArray(int size) {
            return new EventRequest[size];
        }
    };
}
