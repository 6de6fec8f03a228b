/*
 * Holds a check-in response for a retailer store: three flags, coordinates, names, logo and
 * welcome-HTML strings, a terms link, order-type, username and password strings, user and retailer
 * ids, and an optional nested color. Gson fills the private fields through the annotated keys. The
 * class moves between components as a Parcelable, and writeToParcel and the protected parcel
 * constructor handle all eighteen fields in the same order. getRetailerColor turns the nested
 * color into an Android color int. When the response carried no color, it falls back to the app's
 * primary color resource.
 */
package com.valdemex.swiftshopper.service.data.models.success;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;

import com.valdemex.swiftshopper.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckInBean implements Parcelable {

    /**
     * Unparcels through the protected constructor; newArray lets the framework build typed arrays.
     */
    public static final Creator<CheckInBean> CREATOR = new Creator<CheckInBean>() {
        @Override
        public CheckInBean createFromParcel(Parcel in) {
            return new CheckInBean(in);
        }

        @Override
        public CheckInBean[] newArray(int size) {
            return new CheckInBean[size];
        }
    };
    /**
     * The JSON key here keeps the "is" prefix, unlike flyPass and flyThru, and so the accessor
     * pair is named isIsTrunoEnabled and setIsTrunoEnabled.
     */
    @Expose
    @SerializedName("isTrunoEnabled")
    private boolean isTrunoEnabled;
    /**
     * The JSON key "flyPass" fills the field isFlyPass, and the accessors isFlyPass and setFlyPass
     * match it; the same pattern holds for flyThru below.
     */
    @Expose
    @SerializedName("flyPass")
    private boolean isFlyPass;
    @Expose
    @SerializedName("flyThru")
    private boolean isFlyThru;
    @Expose
    @SerializedName("latitude")
    private float latitude;
    @Expose
    @SerializedName("longitude")
    private float longitude;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * This nested object may be absent from the response and so null; getRetailerColor checks for
     * that, and the parcel methods carry the null through.
     */
    @Expose
    @SerializedName("retailerAppColor")
    private RetailerAppColor retailerAppColor;
    @Expose
    @SerializedName("retailerId")
    private int retailerId;
    @Expose
    @SerializedName("retailerLogoLarge")
    private String retailerLogoLarge;
    @Expose
    @SerializedName("retailerLogoSmall")
    private String retailerLogoSmall;
    @Expose
    @SerializedName("retailerName")
    private String retailerName;
    @Expose
    @SerializedName("retailerStoreId")
    private int retailerStoreId;
    @Expose
    @SerializedName("retailerWelcomeHtml")
    private String retailerWelcomeHtml;
    @Expose
    @SerializedName("termsURL")
    private String termsURL;
    @Expose
    @SerializedName("trunoOrderType")
    private String trunoOrderType;
    @Expose
    @SerializedName("trunoPassword")
    private String trunoPassword;
    @Expose
    @SerializedName("trunoUsername")
    private String trunoUsername;
    @Expose
    @SerializedName("userId")
    private int userId;

    /**
     * Gson and callers start from this empty instance; every field keeps its Java default until it
     * is set.
     */
    public CheckInBean() {
    }


    /**
     * Reads all eighteen fields in exactly the order writeToParcel writes them; adding a field
     * means inserting it at the same position in both methods.
     */
    protected CheckInBean(Parcel in) {
        // Each boolean travels as one byte. Any nonzero byte reads as true, which matches the 1 or
        // 0 that writeToParcel emits.
        isTrunoEnabled = in.readByte() != 0;
        isFlyPass = in.readByte() != 0;
        isFlyThru = in.readByte() != 0;
        latitude = in.readFloat();
        longitude = in.readFloat();
        name = in.readString();
        // Given RetailerAppColor's class loader, readParcelable finds its CREATOR. If null was
        // written, it returns null.
        retailerAppColor = in.readParcelable(RetailerAppColor.class.getClassLoader());
        retailerId = in.readInt();
        retailerLogoLarge = in.readString();
        retailerLogoSmall = in.readString();
        retailerName = in.readString();
        retailerStoreId = in.readInt();
        retailerWelcomeHtml = in.readString();
        termsURL = in.readString();
        trunoOrderType = in.readString();
        trunoPassword = in.readString();
        trunoUsername = in.readString();
        userId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as bytes because the order here must line up with the byte reads in
        // the parcel constructor.
        dest.writeByte((byte) (isTrunoEnabled ? 1 : 0));
        dest.writeByte((byte) (isFlyPass ? 1 : 0));
        dest.writeByte((byte) (isFlyThru ? 1 : 0));
        dest.writeFloat(latitude);
        dest.writeFloat(longitude);
        dest.writeString(name);
        // The flags pass through to the nested color's own writeToParcel.
        dest.writeParcelable(retailerAppColor, flags);
        dest.writeInt(retailerId);
        dest.writeString(retailerLogoLarge);
        dest.writeString(retailerLogoSmall);
        dest.writeString(retailerName);
        dest.writeInt(retailerStoreId);
        dest.writeString(retailerWelcomeHtml);
        dest.writeString(termsURL);
        dest.writeString(trunoOrderType);
        dest.writeString(trunoPassword);
        dest.writeString(trunoUsername);
        dest.writeInt(userId);
    }

    public boolean isFlyPass() {
        return isFlyPass;
    }

    public void setFlyPass(boolean flyPass) {
        isFlyPass = flyPass;
    }

    public boolean isFlyThru() {
        return isFlyThru;
    }

    public void setFlyThru(boolean flyThru) {
        isFlyThru = flyThru;
    }

    /**
     * Without a nested color, returns the colorPrimary resource resolved against the given context
     * through ContextCompat. Otherwise it builds an opaque color from the nested R, G and B values
     * with Color.rgb. For example, R 0, G 128 and B 255 give 0xFF0080FF, because the alpha is
     * fixed at 0xFF and the channels are shifted into the bytes below it. The getter is called
     * again for each channel rather than held in a local.
     */
    public int getRetailerColor(Context context) {
        if (getRetailerAppColor() == null) {
            return ContextCompat.getColor(context, R.color.colorPrimary);
        } else {
            return Color.rgb(getRetailerAppColor().getR(), getRetailerAppColor().getG(), getRetailerAppColor().getB());
        }
    }

    public boolean isIsTrunoEnabled() {
        return isTrunoEnabled;
    }

    public void setIsTrunoEnabled(boolean isTrunoEnabled) {
        this.isTrunoEnabled = isTrunoEnabled;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RetailerAppColor getRetailerAppColor() {
        return retailerAppColor;
    }

    public void setRetailerAppColor(RetailerAppColor retailerAppColor) {
        this.retailerAppColor = retailerAppColor;
    }

    public int getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(int retailerId) {
        this.retailerId = retailerId;
    }

    public String getRetailerLogoLarge() {
        return retailerLogoLarge;
    }

    public void setRetailerLogoLarge(String retailerLogoLarge) {
        this.retailerLogoLarge = retailerLogoLarge;
    }

    public String getRetailerLogoSmall() {
        return retailerLogoSmall;
    }

    public void setRetailerLogoSmall(String retailerLogoSmall) {
        this.retailerLogoSmall = retailerLogoSmall;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public int getRetailerStoreId() {
        return retailerStoreId;
    }

    public void setRetailerStoreId(int retailerStoreId) {
        this.retailerStoreId = retailerStoreId;
    }

    public String getRetailerWelcomeHtml() {
        return retailerWelcomeHtml;
    }

    public void setRetailerWelcomeHtml(String retailerWelcomeHtml) {
        this.retailerWelcomeHtml = retailerWelcomeHtml;
    }

    public String getTermsURL() {
        return termsURL;
    }

    public void setTermsURL(String termsURL) {
        this.termsURL = termsURL;
    }

    public String getTrunoOrderType() {
        return trunoOrderType;
    }

    public void setTrunoOrderType(String trunoOrderType) {
        this.trunoOrderType = trunoOrderType;
    }

    public String getTrunoPassword() {
        return trunoPassword;
    }

    public void setTrunoPassword(String trunoPassword) {
        this.trunoPassword = trunoPassword;
    }

    public String getTrunoUsername() {
        return trunoUsername;
    }

    public void setTrunoUsername(String trunoUsername) {
        this.trunoUsername = trunoUsername;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Lists every field in parcel order, with string fields in single quotes and the nested color
     * printed through its own toString.
     */
    @Override
    public String toString() {
        return "CheckInBean{" +
                "isTrunoEnabled=" + isTrunoEnabled +
                ", isFlyPass=" + isFlyPass +
                ", isFlyThru=" + isFlyThru +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", name='" + name + '\'' +
                ", retailerAppColor=" + retailerAppColor +
                ", retailerId=" + retailerId +
                ", retailerLogoLarge='" + retailerLogoLarge + '\'' +
                ", retailerLogoSmall='" + retailerLogoSmall + '\'' +
                ", retailerName='" + retailerName + '\'' +
                ", retailerStoreId=" + retailerStoreId +
                ", retailerWelcomeHtml='" + retailerWelcomeHtml + '\'' +
                ", termsURL='" + termsURL + '\'' +
                ", trunoOrderType='" + trunoOrderType + '\'' +
                ", trunoPassword='" + trunoPassword + '\'' +
                ", trunoUsername='" + trunoUsername + '\'' +
                ", userId=" + userId +
                '}';
    }

    /**
     * Zero means no field is a file descriptor that needs special parcel handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
