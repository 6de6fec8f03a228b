/*
 * Holds one string that Gson maps to and from the JSON key "data.DeviceId". That key contains a
 * dot, so it cannot be a Java field name and needs the annotation.
 */
package com.valdemex.swiftshopper.service.data.models.errors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserError {

    @SerializedName("data.DeviceId")
    @Expose
    private String dataDeviceId;

    public String getDataDeviceId() {
        return dataDeviceId;
    }

    public void setDataDeviceId(String dataDeviceId) {
        this.dataDeviceId = dataDeviceId;
    }
}
