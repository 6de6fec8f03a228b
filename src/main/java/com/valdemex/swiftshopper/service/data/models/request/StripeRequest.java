/*
 * Holds the fields of a payment request: customer id, user id, amount, a nested Orderdetail,
 * payment method, store id, token and an order id string. Gson serializes these under the mixed
 * snake- and camel-case keys in the annotations, and the class is passed between components as a
 * Parcelable. writeToParcel and the protected parcel constructor handle the eight fields in one
 * shared order that differs from the declaration order: amount, user id, order detail, store id,
 * token, order id, customer id, payment method. The nested Orderdetail is written as its own
 * Parcelable inside this one.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StripeRequest implements Parcelable {

    /**
     * Unparcels through the protected constructor; newArray is required by the Parcelable contract
     * so the framework can build typed arrays.
     */
    public static final Creator<StripeRequest> CREATOR = new Creator<StripeRequest>() {
        @Override
        public StripeRequest createFromParcel(Parcel in) {
            return new StripeRequest(in);
        }

        @Override
        public StripeRequest[] newArray(int size) {
            return new StripeRequest[size];
        }
    };
    @Expose
    @SerializedName("customer_id")
    private String customerId;
    @Expose
    @SerializedName("userId")
    private long userId;
    @Expose
    @SerializedName("amount")
    private float amount;
    @Expose
    @SerializedName("orderdetail")
    private Orderdetail orderdetail;
    @Expose
    @SerializedName("payment_method")
    private String paymentMethod;


    @Expose
    @SerializedName("retailerStoreId")
    private int retailerStoreId;
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("trunoorderid")
    private String trunoorderid;

    /**
     * The empty constructor lets Gson and callers create an instance and then fill it through the
     * setters.
     */
    public StripeRequest() {
    }


    /**
     * Reads fields in writeToParcel's order, not declaration order; a new field has to be added at
     * the same position in both methods.
     */
    protected StripeRequest(Parcel in) {
        amount = in.readFloat();
        userId = in.readLong();
        // The class loader lets readParcelable find Orderdetail's CREATOR. If writeToParcel was
        // given a null orderdetail, this returns null, because writeParcelable records null as a
        // marker.
        orderdetail = in.readParcelable(Orderdetail.class.getClassLoader());
        retailerStoreId = in.readInt();
        token = in.readString();
        trunoorderid = in.readString();
        customerId = in.readString();
        paymentMethod = in.readString();
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence defines the parcel layout that the protected constructor reads back one
        // field at a time.
        dest.writeFloat(amount);
        dest.writeLong(userId);
        // The same flags are passed on to the nested object's own writeToParcel.
        dest.writeParcelable(orderdetail, flags);
        dest.writeInt(retailerStoreId);
        dest.writeString(token);
        dest.writeString(trunoorderid);
        dest.writeString(customerId);
        dest.writeString(paymentMethod);
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public Orderdetail getOrderdetail() {
        return orderdetail;
    }

    public void setOrderdetail(Orderdetail orderdetail) {
        this.orderdetail = orderdetail;
    }

    public int getRetailerStoreId() {
        return retailerStoreId;
    }

    public void setRetailerStoreId(int retailerStoreId) {
        this.retailerStoreId = retailerStoreId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTrunoorderid() {
        return trunoorderid;
    }

    public void setTrunoorderid(String trunoorderid) {
        this.trunoorderid = trunoorderid;
    }

    /**
     * Prints every field in parcel order, with string fields wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "StripeRequest{" +
                "amount=" + amount +
                ", userId=" + userId +
                ", orderdetail=" + orderdetail +
                ", retailerStoreId=" + retailerStoreId +
                ", token='" + token + '\'' +
                ", trunoorderid='" + trunoorderid + '\'' +
                ", customerId='" + customerId + '\'' +
                ", paymentMethod='" + paymentMethod + '\'' +
                '}';
    }
}
