/*
 * Identifies one barcode at a retailer and store. Gson serializes it under the capitalized keys,
 * and it moves as a Parcelable. writeToParcel writes the barcode, the store id and then the
 * retailer id, and the protected constructor reads them in that order. Swapping the two int reads
 * would silently exchange the ids.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UPCDetails implements Parcelable {

    public static final Creator<UPCDetails> CREATOR = new Creator<UPCDetails>() {
        @Override
        public UPCDetails createFromParcel(Parcel in) {
            return new UPCDetails(in);
        }

        @Override
        public UPCDetails[] newArray(int size) {
            return new UPCDetails[size];
        }
    };
    @Expose
    @SerializedName("Barcode")
    public String barcode;
    @Expose
    @SerializedName("RetailerStoreId")
    public int retailerStoreId;
    @Expose
    @SerializedName("RetailerId")
    public int retailerId;

    /**
     * The fields are public, so callers fill them directly after using this constructor.
     */
    public UPCDetails() {
    }


    protected UPCDetails(Parcel in) {
        barcode = in.readString();
        retailerStoreId = in.readInt();
        retailerId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(barcode);
        dest.writeInt(retailerStoreId);
        dest.writeInt(retailerId);
    }
}
