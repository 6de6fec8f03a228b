/*
 * Request body for one order's details, holding a transaction id and the local time zone as an
 * int. Gson writes them as "transactionid" and "localtimezone". The class has plain getters and
 * setters and no parcel support.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetailRequest {

    @SerializedName("localtimezone")
    @Expose
    private int localTimezone;
    @SerializedName("transactionid")
    @Expose
    private String transactionid;

    public int getLocalTimezone() {
        return localTimezone;
    }

    public void setLocalTimezone(int localTimezone) {
        this.localTimezone = localTimezone;
    }

    public String getTransactionid() {
        return transactionid;
    }

    public void setTransactionid(String transactionid) {
        this.transactionid = transactionid;
    }

}
