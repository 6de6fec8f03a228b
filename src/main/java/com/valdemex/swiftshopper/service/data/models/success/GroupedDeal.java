/*
 * Represents one group of deals that Gson fills from JSON, that travels between Android components
 * as a Parcelable, and that layouts bind to as an observable. The name and the display-ad flag are
 * the only bindable properties. Their setters fire change notifications, while the deals, total
 * and store id setters do not, so a bound view sees only the first two change. The Parcel
 * constructor and writeToParcel must handle the five fields in the same order.
 */
package com.valdemex.swiftshopper.service.data.models.success;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupedDeal extends BaseObservable implements Parcelable {

    public static final Creator<GroupedDeal> CREATOR = new Creator<GroupedDeal>() {
        @Override
        public GroupedDeal createFromParcel(Parcel in) {
            return new GroupedDeal(in);
        }

        @Override
        public GroupedDeal[] newArray(int size) {
            return new GroupedDeal[size];
        }
    };
    @SerializedName("deals")
    @Expose
    private List<Deal> deals = null;
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("storeId")
    @Expose
    private String storeId;
    /**
     * Not mapped from JSON. It is set through the public constructor or setDisplayAd, and still
     * travels through the Parcel as a single byte.
     */
    private boolean isDisplayAd = false;

    /**
     * Assigns fields directly, so no change notification fires. The read order (deals, total,
     * name, store id, flag) mirrors writeToParcel.
     */
    protected GroupedDeal(Parcel in) {
        deals = in.createTypedArrayList(Deal.CREATOR);
        total = in.readString();
        name = in.readString();
        storeId = in.readString();
        isDisplayAd = in.readByte() != 0;
    }

    /**
     * Goes through setDisplayAd so the flag and its notification share one path; no listener can
     * be registered yet while the object is being constructed.
     */
    public GroupedDeal(boolean isDisplayAd) {
        setDisplayAd(isDisplayAd);
    }

    public List<Deal> getDeals() {
        return deals;
    }

    public void setDeals(List<Deal> deals) {
        this.deals = deals;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // data binding id of the bindable name property
        notifyPropertyChanged(32);
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Bindable
    public boolean isDisplayAd() {
        return isDisplayAd;
    }

    public void setDisplayAd(boolean displayAd) {
        isDisplayAd = displayAd;
        // data binding id of the bindable displayAd property
        notifyPropertyChanged(3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(deals);
        dest.writeString(total);
        dest.writeString(name);
        dest.writeString(storeId);
        dest.writeByte((byte) (isDisplayAd ? 1 : 0));
    }

    @Override
    public String toString() {
        return "GroupedDeal{" +
                "deals=" + deals +
                ", total='" + total + '\'' +
                ", name='" + name + '\'' +
                ", storeId='" + storeId + '\'' +
                '}';
    }
}
