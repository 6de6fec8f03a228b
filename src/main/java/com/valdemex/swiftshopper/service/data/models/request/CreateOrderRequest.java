/*
 * Gson reads the fields through the annotations, and callers fill the body with setters, since
 * only the default constructor exists and there is no factory. The OrderDetail lines are built the
 * same way and then set as one list. toString prints the header fields and, through the list's own
 * toString, every line.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body that creates the store order for the checked-in store before payment. Each order line
 * names a UPC with its quantity, weight and deal id, all sent as text.
 */
public class CreateOrderRequest {

    /**
     * Sent as a JSON number, while CheckListItems sends its user id as text.
     */
    @Expose
    @SerializedName("UserId")
    private int userId;
    @Expose
    @SerializedName("RetailerId")
    private int retailerId;
    @Expose
    @SerializedName("RetailerStoreId")
    private int retailerStoreId;
    /**
     * A long, so a session id past the int range still fits.
     */
    @Expose
    @SerializedName("SessionId")
    private long sessionId;
    @Expose
    @SerializedName("Type")
    private int type;
    /**
     * Starts null: getOrderDetail returns null until setOrderDetail is called, so callers set a
     * list before they add lines.
     */
    @Expose
    @SerializedName("OrderDetail")
    private List<OrderDetail> orderDetail = null;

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

    public int getRetailerStoreId() {
        return retailerStoreId;
    }

    public void setRetailerStoreId(int retailerStoreId) {
        this.retailerStoreId = retailerStoreId;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<OrderDetail> getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(List<OrderDetail> orderDetail) {
        this.orderDetail = orderDetail;
    }

    /**
     * Each line prints through OrderDetail.toString, e.g. orderDetail=[OrderDetail{upc='…',
     * quantity='2', weight='…', dealId='…'}], or orderDetail=null when no list is set.
     */
    @Override
    public String toString() {
        return "CreateOrderRequest{" +
                "userId=" + userId +
                ", retailerId=" + retailerId +
                ", retailerStoreId=" + retailerStoreId +
                ", sessionId=" + sessionId +
                ", type=" + type +
                ", orderDetail=" + orderDetail +
                '}';
    }

    /**
     * One order line. The quantity is kept as text, so callers parse it to add to it.
     */
    public static class OrderDetail {
        @Expose
        @SerializedName("Upc")
        private String upc;
        @Expose
        @SerializedName("Quantity")
        private String quantity;
        /**
         * The weight is text too, so Gson sends it quoted, not as a number.
         */
        @Expose
        @SerializedName("Weight")
        private String weight;
        /**
         * The deal id is text here, though other bodies hold ids as ints; an unset one stays null.
         */
        @Expose
        @SerializedName("DealId")
        private String dealId;

        public String getUpc() {
            return upc;
        }

        public void setUpc(String upc) {
            this.upc = upc;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getDealId() {
            return dealId;
        }

        public void setDealId(String dealId) {
            this.dealId = dealId;
        }

        @Override
        public String toString() {
            return "OrderDetail{" +
                    "upc='" + upc + '\'' +
                    ", quantity='" + quantity + '\'' +
                    ", weight='" + weight + '\'' +
                    ", dealId='" + dealId + '\'' +
                    '}';
        }
    }
}
