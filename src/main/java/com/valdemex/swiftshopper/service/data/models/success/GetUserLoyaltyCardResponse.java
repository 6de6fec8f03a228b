/*
 * Parses the loyalty-card answer through Gson: a status flag, a message and a list of Datum cards.
 * Each Datum holds the numeric ids and the text fields of one card. Nothing here is parcelable,
 * and no field is checked after parsing.
 */
package com.valdemex.swiftshopper.service.data.models.success;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's loyalty cards kept on the server, in the "Data" list. Each card uses the keys of the
 * LoyaltyCard entity.
 */
public class GetUserLoyaltyCardResponse {

    /**
     * A missing "Status" key leaves this false.
     */
    @Expose
    @SerializedName("Status")
    private boolean status;
    @Expose
    @SerializedName("Message")
    private String message;
    /**
     * Starts empty, so an answer without cards still gives a list to iterate.
     */
    @Expose
    @SerializedName("Data")
    private List<Datum> data = new ArrayList<>();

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

    public List<Datum> getData() {
        return data;
    }

    /**
     * Replaces the starting empty list; passing null makes getData return null.
     */
    public void setData(List<Datum> data) {
        this.data = data;
    }

    /**
     * One loyalty card. loyaltyCardId is the server's id.
     */
    public static class Datum {
        /**
         * Read from "LoyaltyCardId"; a missing key leaves it at 0.
         */
        @Expose
        @SerializedName("LoyaltyCardId")
        private int loyaltyCardId;
        @Expose
        @SerializedName("UserId")
        private int userId;
        /**
         * This key starts lowercase, unlike the other keys of Datum, so changing its casing would
         * stop it from being read.
         */
        @Expose
        @SerializedName("retailerId")
        private int retailerId;
        @Expose
        @SerializedName("Name")
        private String name;
        /**
         * Card number and barcode are text, so leading zeros and letters are kept.
         */
        @Expose
        @SerializedName("CardNumber")
        private String cardNumber;
        @Expose
        @SerializedName("Barcode")
        private String barcode;
        /**
         * The barcode type is stored as given, with no check against a fixed set of values.
         */
        @Expose
        @SerializedName("BarcodeType")
        private String barcodeType;
        /**
         * Stored as the text the server sends, with no decoding here.
         */
        @Expose
        @SerializedName("Image")
        private String image;

        public int getLoyaltyCardId() {
            return loyaltyCardId;
        }

        public void setLoyaltyCardId(int loyaltyCardId) {
            this.loyaltyCardId = loyaltyCardId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getRetailerId() {
            return retailerId;
        }

        public void setRetailerId(int retailerId) {
            this.retailerId = retailerId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getBarcodeType() {
            return barcodeType;
        }

        public void setBarcodeType(String barcodeType) {
            this.barcodeType = barcodeType;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
