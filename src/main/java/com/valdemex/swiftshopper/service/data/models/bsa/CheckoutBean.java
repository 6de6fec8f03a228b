package com.valdemex.swiftshopper.service.data.models.bsa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to checking out the troop cart.
 */
public class CheckoutBean {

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
    private Checkout data;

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

    public Checkout getData() {
        return data;
    }

    public void setData(Checkout data) {
        this.data = data;
    }

    /**
     * The troop points left after the checkout.
     */
    public static class Checkout {
        @Expose
        @SerializedName("PointsRemaining")
        private double pointsRemaining;

        public double getPointsRemaining() {
            return pointsRemaining;
        }

        public void setPointsRemaining(double pointsRemaining) {
            this.pointsRemaining = pointsRemaining;
        }
    }
}
