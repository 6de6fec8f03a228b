/*
 * Holds one price offer: sale window strings, a quantity, prices, size, unit and type. Gson reads
 * it from JSON, and it moves between Android components as a Parcelable. It declares no public
 * constructor. The Parcel constructor reads back the eleven values in exactly the order
 * writeToParcel wrote them. Adding or reordering a field means changing both methods together;
 * otherwise every value after the change is read from the wrong slot.
 */
package com.valdemex.swiftshopper.service.data.models.success;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Offer implements Parcelable {
    /**
     * Android calls this CREATOR to rebuild offers from a Parcel, either singly or through
     * newArray when offers are read as an array.
     */
    public static final Creator<Offer> CREATOR = new Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel in) {
            return new Offer(in);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };
    @SerializedName("saleEnd")
    @Expose
    private String saleEnd;
    /**
     * Tax and the custom price stay as strings, unlike price and regular price, so any arithmetic
     * on them must parse them first.
     */
    @SerializedName("tax")
    @Expose
    private String tax;
    /**
     * Parsed as an int; if the key is missing, the field stays 0.
     */
    @SerializedName("saleQuantity")
    @Expose
    private int saleQuantity;
    @SerializedName("saleCreated")
    @Expose
    private String saleCreated;
    @SerializedName("customPrice")
    @Expose
    private String customPrice;
    /**
     * Stored as a float, so decimal amounts are approximated: a JSON value of 2.99 becomes the
     * nearest float, not exactly 2.99.
     */
    @SerializedName("price")
    @Expose
    private float price;
    @SerializedName("size")
    @Expose
    private float size;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("saleStart")
    @Expose
    private String saleStart;
    @SerializedName("uom")
    @Expose
    private String uom;
    @SerializedName("regularPrice")
    @Expose
    private float regularPrice;

    /**
     * Reads string, string, int, string, string, float, float, string, string, string, float; each
     * read consumes the slot written by the matching call in writeToParcel.
     */
    protected Offer(Parcel in) {
        saleEnd = in.readString();
        tax = in.readString();
        saleQuantity = in.readInt();
        saleCreated = in.readString();
        customPrice = in.readString();
        price = in.readFloat();
        size = in.readFloat();
        type = in.readString();
        saleStart = in.readString();
        uom = in.readString();
        regularPrice = in.readFloat();
    }

    public String getSaleEnd() {
        return saleEnd;
    }

    public void setSaleEnd(String saleEnd) {
        this.saleEnd = saleEnd;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public int getSaleQuantity() {
        return saleQuantity;
    }

    public void setSaleQuantity(int saleQuantity) {
        this.saleQuantity = saleQuantity;
    }

    public String getSaleCreated() {
        return saleCreated;
    }

    public void setSaleCreated(String saleCreated) {
        this.saleCreated = saleCreated;
    }

    public String getCustomPrice() {
        return customPrice;
    }

    public void setCustomPrice(String customPrice) {
        this.customPrice = customPrice;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSaleStart() {
        return saleStart;
    }

    public void setSaleStart(String saleStart) {
        this.saleStart = saleStart;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public float getRegularPrice() {
        return regularPrice;
    }

    public void setRegularPrice(float regularPrice) {
        this.regularPrice = regularPrice;
    }

    @Override
    public String toString() {
        return "Offer{" +
                "saleEnd='" + saleEnd + '\'' +
                ", tax='" + tax + '\'' +
                ", saleQuantity=" + saleQuantity +
                ", saleCreated='" + saleCreated + '\'' +
                ", customPrice='" + customPrice + '\'' +
                ", price=" + price +
                ", size=" + size +
                ", type='" + type + '\'' +
                ", saleStart='" + saleStart + '\'' +
                ", uom='" + uom + '\'' +
                ", regularPrice=" + regularPrice +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are not used because every field is a string or a primitive; a null string is written
     * and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(saleEnd);
        dest.writeString(tax);
        dest.writeInt(saleQuantity);
        dest.writeString(saleCreated);
        dest.writeString(customPrice);
        dest.writeFloat(price);
        dest.writeFloat(size);
        dest.writeString(type);
        dest.writeString(saleStart);
        dest.writeString(uom);
        dest.writeFloat(regularPrice);
    }
}
