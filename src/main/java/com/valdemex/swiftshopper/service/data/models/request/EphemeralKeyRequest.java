/*
 * Holds the two values sent when asking for an ephemeral key, an API version and a customer id,
 * which Gson writes as "api_version" and "customerid". It has plain getters and setters and no
 * parcel support.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EphemeralKeyRequest {

    @SerializedName("api_version")
    @Expose
    private String apiVersion;
    @SerializedName("customerid")
    @Expose
    private String customerid;

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

}
