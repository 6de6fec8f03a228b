/*
 * Maps a JSON event record onto public fields through Gson, with each key given by
 * @SerializedName; the class has no logic beyond a toString that prints every field.
 */
package com.valdemex.swiftshopper.service.data.models.success;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventResponse {

    /**
     * The JSON key starts with an underscore, so this name must match exactly for Gson to fill the
     * field.
     */
    @SerializedName("_timestamp")
    @Expose
    public String timestamp;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("section")
    @Expose
    public String section;

    @SerializedName("userId")
    @Expose
    public int userId;

    @SerializedName("longitude")
    @Expose
    public String longitude;

    @SerializedName("sessionId")
    @Expose
    public String sessionId;

    @SerializedName("event_created")
    @Expose
    public boolean eventCreated;

    @SerializedName("latitude")
    @Expose
    public String latitude;

    /**
     * Declared as Object, so Gson builds a generic structure for whatever JSON appears here, such
     * as a map for a JSON object or a list for an array.
     */
    @SerializedName("properties")
    @Expose
    public Object properties;

    @Override
    public String toString() {
        return "EventResponse{" +
                "timestamp='" + timestamp + '\'' +
                ", name='" + name + '\'' +
                ", section='" + section + '\'' +
                ", userId=" + userId +
                ", longitude='" + longitude + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", eventCreated=" + eventCreated +
                ", latitude='" + latitude + '\'' +
                ", properties=" + properties +
                '}';
    }
}
