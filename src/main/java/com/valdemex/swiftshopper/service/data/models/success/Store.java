/*
 * Describes a store read from JSON, with distance, location, logo, name and ordering fields, plus
 * an image resource that the app sets itself. Its logo_url binding adapter chooses the picture: a
 * store whose retailer store id is 0 shows the local resource, and any other store loads its logo
 * URL through GlideUtils. The class is a plain Gson model and, unlike the deal models, is neither
 * Parcelable nor observable, so its setters do not refresh bound views.
 */
package com.valdemex.swiftshopper.service.data.models.success;

import android.databinding.BindingAdapter;
import android.support.annotation.IntegerRes;
import android.widget.ImageView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.utils.GlideUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Store {

    /**
     * Has no serialized name, so the JSON never sets it. It stays 0 unless setImageResource is
     * called, and only setImageUrls reads it.
     */
    @IntegerRes
    private int imageResource;

    @SerializedName("distance")
    @Expose
    private float distance;
    @SerializedName("distanceUOM")
    @Expose
    private String distanceUOM;
    @SerializedName("isTrunoEnabled")
    @Expose
    private boolean isTrunoEnabled;
    /**
     * Latitude and longitude are floats here, whereas the event models keep them as strings.
     */
    @SerializedName("latitude")
    @Expose
    private float latitude;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("longitude")
    @Expose
    private float longitude;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("placeId")
    @Expose
    private String placeId;
    @SerializedName("retailerStoreId")
    @Expose
    private int retailerStoreId;
    @SerializedName("trunoOrderType")
    @Expose
    private String trunoOrderType;

    /**
     * A store built in code, with its retailer store id left at 0 and imageResource set, shows
     * that drawable. A store read from JSON with id 42 has its logo URL handed to GlideUtils with
     * bg_store_icon. A store with id 0 and no resource set passes 0 to setImageResource.
     */
    @BindingAdapter("logo_url")
    public static void setImageUrls(ImageView view, Store item) {
        if (item.getRetailerStoreId() == 0) {
            view.setImageResource(item.getImageResource());
        } else {
            GlideUtils.loadImageUrl(view, item.getLogo(), R.drawable.bg_store_icon);
        }
    }

    /**
     * Private, so only this class reads the value; the binding adapter above is its one caller.
     */
    private int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getDistanceUOM() {
        return distanceUOM;
    }

    public void setDistanceUOM(String distanceUOM) {
        this.distanceUOM = distanceUOM;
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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public int getRetailerStoreId() {
        return retailerStoreId;
    }

    public void setRetailerStoreId(int retailerStoreId) {
        this.retailerStoreId = retailerStoreId;
    }

    public String getTrunoOrderType() {
        return trunoOrderType;
    }

    public void setTrunoOrderType(String trunoOrderType) {
        this.trunoOrderType = trunoOrderType;
    }

    @Override
    public String toString() {
        return "Store{" +
                "distance=" + distance +
                ", distanceUOM='" + distanceUOM + '\'' +
                ", isTrunoEnabled=" + isTrunoEnabled +
                ", latitude=" + latitude +
                ", logo='" + logo + '\'' +
                ", longitude=" + longitude +
                ", name='" + name + '\'' +
                ", placeId='" + placeId + '\'' +
                ", retailerStoreId=" + retailerStoreId +
                ", trunoOrderType='" + trunoOrderType + '\'' +
                '}';
    }
}
