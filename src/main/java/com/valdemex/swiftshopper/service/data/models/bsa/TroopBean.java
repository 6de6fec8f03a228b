package com.valdemex.swiftshopper.service.data.models.bsa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The leader's troop: its points, the image URL of its QR code and its scouts.
 */
public class TroopBean {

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
    private Troop data;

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

    public Troop getData() {
        return data;
    }

    public void setData(Troop data) {
        this.data = data;
    }

    /**
     * Points, QR image URL and scouts of the troop.
     */
    public static class Troop {
        @Expose
        @SerializedName("TroopPoints")
        private double troopPoints;
        @Expose
        @SerializedName("TroopQR")
        private String troopQR;
        @Expose
        @SerializedName("Scouts")
        private List<Scout> scouts = new ArrayList<>();

        public double getTroopPoints() {
            return troopPoints;
        }

        public void setTroopPoints(double troopPoints) {
            this.troopPoints = troopPoints;
        }

        public String getTroopQR() {
            return troopQR;
        }

        public void setTroopQR(String troopQR) {
            this.troopQR = troopQR;
        }

        public List<Scout> getScouts() {
            return scouts;
        }

        public void setScouts(List<Scout> scouts) {
            this.scouts = scouts;
        }
    }
}
