package com.valdemex.swiftshopper.service.data.models.success;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Payload of the nearby store search: the stores, nearest first.
 */
public class GetStoresBean {

    /**
     * Starts empty, so an answer without stores still gives a list.
     */
    @SerializedName("stores")
    @Expose
    private List<Store> stores = new ArrayList<>();

    public List<Store> getStores() {
        return stores;
    }

    public void setStores(List<Store> stores) {
        this.stores = stores;
    }

    @Override
    public String toString() {
        return "GetStoresBean{" +
                "stores=" + stores +
                '}';
    }
}
