/*
 * Groups a deal's category string with five nested objects: assets, offer, retailer, meta and
 * details. Gson reads these under lower-case keys, and the class passes between components as a
 * Parcelable. writeToParcel writes the category and then each nested object through
 * writeParcelable. The protected parcel constructor reads them back in the same order, each with
 * its own class loader so the matching CREATOR is found. Because writeParcelable accepts only
 * Parcelable values, all five nested types must implement Parcelable.
 */
package com.valdemex.swiftshopper.service.data.models.success;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Deal implements Parcelable {

    /**
     * Unparcels through the protected constructor; newArray lets the framework build typed arrays.
     */
    public static final Creator<Deal> CREATOR = new Creator<Deal>() {
        @Override
        public Deal createFromParcel(Parcel in) {
            return new Deal(in);
        }

        @Override
        public Deal[] newArray(int size) {
            return new Deal[size];
        }
    };
    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("assets")
    private Assets assets;
    @Expose
    @SerializedName("offer")
    private Offer offer;
    @Expose
    @SerializedName("retailer")
    private Retailer retailer;
    @Expose
    @SerializedName("meta")
    private Meta meta;
    @Expose
    @SerializedName("details")
    private Details details;

    /**
     * Gson and callers start here, with every nested object null until it is assigned.
     */
    public Deal() {
    }


    /**
     * A nested object that was null when written comes back null here, so the getters can return
     * null after unparceling just as after parsing a response that left a key out.
     */
    protected Deal(Parcel in) {
        category = in.readString();
        assets = in.readParcelable(Assets.class.getClassLoader());
        offer = in.readParcelable(Offer.class.getClassLoader());
        retailer = in.readParcelable(Retailer.class.getClassLoader());
        meta = in.readParcelable(Meta.class.getClassLoader());
        details = in.readParcelable(Details.class.getClassLoader());
    }

    /**
     * The same flags are handed to each nested object's writeToParcel, and the write order here
     * must match the read order in the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        dest.writeParcelable(assets, flags);
        dest.writeParcelable(offer, flags);
        dest.writeParcelable(retailer, flags);
        dest.writeParcelable(meta, flags);
        dest.writeParcelable(details, flags);
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }


    public Assets getAssets() {
        return assets;
    }

    public void setAssets(Assets assets) {
        this.assets = assets;
    }

    public Offer getOffer() {
        return offer;
    }

    public void setOffer(Offer offer) {
        this.offer = offer;
    }

    public Retailer getRetailer() {
        return retailer;
    }

    public void setRetailer(Retailer retailer) {
        this.retailer = retailer;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public Details getDetails() {
        return details;
    }

    public void setDetails(Details details) {
        this.details = details;
    }

    /**
     * Prints the category in quotes and each nested object through its own toString.
     */
    @Override
    public String toString() {
        return "Deal{" +
                "category='" + category + '\'' +
                ", assets=" + assets +
                ", offer=" + offer +
                ", retailer=" + retailer +
                ", meta=" + meta +
                ", details=" + details +
                '}';
    }

    /**
     * Zero means none of the fields is a file descriptor that needs special parcel handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
