/*
 * A plain Gson target with public fields for an activity's id, type, count and display name; it
 * has no methods.
 */
package com.valdemex.swiftshopper.service.data.models.success;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Activity {

    @Expose
    @SerializedName("activityId")
    public int activityId;
    @Expose
    @SerializedName("activityType")
    public String activityType;
    @Expose
    @SerializedName("count")
    public int count;
    @Expose
    @SerializedName("displayName")
    public String displayName;
}
