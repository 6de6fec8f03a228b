/*
 * Holds the answer Gson builds for loading the troop lists. The outer object carries a status and
 * a message. Data carries the troop's point balance and its lists as ListDetail objects. getData
 * returns null when the answer has no Data key, so the status and the data must both be checked
 * before the lists are read.
 */
package com.valdemex.swiftshopper.service.data.models.bsa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to loading the troop lists, with the troop's current points.
 */
public class GetListBean {

    /**
     * A primitive, so an answer without a "Status" key reads as a failure.
     */
    @Expose
    @SerializedName("Status")
    private boolean status;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("Data")
    private ListData data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ListData getData() {
        return data;
    }

    public void setData(ListData data) {
        this.data = data;
    }

    /**
     * The troop's points and its lists.
     */
    public static class ListData {
        /**
         * A double; a missing TroopPoints key leaves the balance at 0.
         */
        @Expose
        @SerializedName("TroopPoints")
        private double troopPoints;
        /**
         * Starts empty, so an answer without a List key gives an empty list. Unlike
         * ListDetail.getItems, getList does not replace null, so setList(null) makes it return
         * null.
         */
        @Expose
        @SerializedName("List")
        private List<ListDetail> list = new ArrayList<>();

        public double getTroopPoints() {
            return troopPoints;
        }

        public void setTroopPoints(double troopPoints) {
            this.troopPoints = troopPoints;
        }

        public List<ListDetail> getList() {
            return list;
        }

        public void setList(List<ListDetail> list) {
            this.list = list;
        }
    }
}
