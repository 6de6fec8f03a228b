/*
 * Request body that looks up a barcode at a retailer store, which Gson writes as "Barcode" and
 * "RetailerStoreId". The store id is a boxed Integer, so it can be left null; the class has only
 * plain getters and setters.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUPCDetails {

    @SerializedName("RetailerStoreId")
    @Expose
    private Integer retailerStoreId;

    @SerializedName("Barcode")
    @Expose
    private String barcode;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public Integer getRetailerStoreId() {
        return retailerStoreId;
    }

    public void setRetailerStoreId(Integer retailerStoreId) {
        this.retailerStoreId = retailerStoreId;
    }
}
