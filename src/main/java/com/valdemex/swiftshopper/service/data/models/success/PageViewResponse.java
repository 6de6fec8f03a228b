/*
 * Maps a JSON page-view record onto public fields through Gson. It has EventResponse's fields
 * except name and properties, and declares no methods.
 */
package com.valdemex.swiftshopper.service.data.models.success;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageViewResponse {

    @SerializedName("_timestamp")
    @Expose
    public String timestamp;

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

}
