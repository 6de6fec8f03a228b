/*
 * Gson fills the two int ids from the scanned code's JSON, CheckIn.fromBarcode copies them into
 * the check-in body, and toString prints both ids.
 */
package com.valdemex.swiftshopper.service.data.models.parambean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Check-in parameters read from the JSON text of a store's check-in QR code.
 */
public class CheckInParam {

    /**
     * An int, so a code without "retailerId" leaves 0 rather than null.
     */
    @SerializedName("retailerId")
    @Expose
    private int retailerId;
    /**
     * The same holds for "retailerStoreId": a missing key gives 0.
     */
    @SerializedName("retailerStoreId")
    @Expose
    private int retailerStoreId;

    public int getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(int retailerId) {
        this.retailerId = retailerId;
    }

    public int getRetailerStoreId() {
        return retailerStoreId;
    }

    public void setRetailerStoreId(int retailerStoreId) {
        this.retailerStoreId = retailerStoreId;
    }

    @Override
    public String toString() {
        return "CheckInParam{" +
                "retailerId=" + retailerId +
                ", retailerStoreId=" + retailerStoreId +
                '}';
    }
}
