/*
 * Holds the identifiers and date of a payment result as five strings. Gson fills them from JSON
 * under the keys named in @SerializedName, and Android passes them between components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.valdemex.swiftshopper.service.data.models.success;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StripeData implements Parcelable {

    @Expose
    @SerializedName("createChargeId")
    private String createChargeId;
    @Expose
    @SerializedName("transactionId")
    private String transactionId;
    @Expose
    @SerializedName("trasferChargeId")
    private String trasferChargeId;
    @Expose
    @SerializedName("trunoorderid")
    private String trunoorderid;
    @Expose
    @SerializedName("transactionDate")
    private String transactionDate;

    /**
     * Leaves every field null. Gson uses this no-arg constructor when it builds an instance from
     * JSON, so a key missing from the JSON leaves its field null.
     */
    public StripeData() {
    }

    /**
     * Reads the five strings back in exactly the order writeToParcel wrote them. Swapping two
     * reads without swapping the writes would silently put one value into the other's field.
     */
    protected StripeData(Parcel in) {
        createChargeId = in.readString();
        transactionId = in.readString();
        trasferChargeId = in.readString();
        trunoorderid = in.readString();
        transactionDate = in.readString();
    }

    public String getCreateChargeId() {
        return createChargeId;
    }

    public void setCreateChargeId(String createChargeId) {
        this.createChargeId = createChargeId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTrasferChargeId() {
        return trasferChargeId;
    }

    public void setTrasferChargeId(String trasferChargeId) {
        this.trasferChargeId = trasferChargeId;
    }

    public String getTrunoorderid() {
        return trunoorderid;
    }

    public void setTrunoorderid(String trunoorderid) {
        this.trunoorderid = trunoorderid;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    @Override
    public int describeContents() {
        // No file descriptors are among the contents, so no special flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createChargeId);
        dest.writeString(transactionId);
        dest.writeString(trasferChargeId);
        dest.writeString(trunoorderid);
        dest.writeString(transactionDate);
    }

    /**
     * Android looks up this public static field by its exact name when it rebuilds the object. No
     * code here refers to it directly, hence the suppression.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<StripeData> CREATOR = new Parcelable.Creator<StripeData>() {
        @Override
        public StripeData createFromParcel(Parcel in) {
            return new StripeData(in);
        }

        @Override
        public StripeData[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new StripeData[size];
        }
    };
}
