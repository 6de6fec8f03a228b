package com.valdemex.swiftshopper.service.data.models.request;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.valdemex.swiftshopper.service.data.models.parambean.CheckInParam;
import com.valdemex.swiftshopper.service.data.models.success.Store;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Check-in body for one store, built either from a row of the nearby store list or from the
 * parameters read off a store's check-in QR code.
 */
public class CheckIn implements Parcelable {

    @Expose
    @SerializedName("UserId")
    public int userId;
    /**
     * 0 when the check-in comes from the store list, whose rows carry no retailer id.
     */
    @Expose
    @SerializedName("RetailerId")
    public int retailerId;
    @Expose
    @SerializedName("RetailerStoreId")
    public int retailerStoreId;
    /**
     * Only a store row has a place id. It stays null for a QR check-in and is then left out.
     */
    @Expose
    @SerializedName("PlaceId")
    public String placeId;

    public CheckIn() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CheckIn(Parcel in) {
        userId = in.readInt();
        retailerId = in.readInt();
        retailerStoreId = in.readInt();
        placeId = in.readString();
    }

    /**
     * The user id comes from stored preferences, the store id and place id from the chosen row.
     */
    public static CheckIn fromStore(Context context, Store store) {
        CheckIn checkIn = new CheckIn();
        checkIn.userId = UserPreferences.getUserId(context);
        checkIn.retailerStoreId = store.getRetailerStoreId();
        checkIn.placeId = store.getPlaceId();
        return checkIn;
    }

    /**
     * The user id comes from stored preferences, the retailer and store ids from the scanned code.
     */
    public static CheckIn fromBarcode(Context context, CheckInParam checkInParam) {
        CheckIn checkIn = new CheckIn();
        checkIn.userId = UserPreferences.getUserId(context);
        checkIn.retailerId = checkInParam.getRetailerId();
        checkIn.retailerStoreId = checkInParam.getRetailerStoreId();
        return checkIn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeInt(retailerId);
        dest.writeInt(retailerStoreId);
        dest.writeString(placeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CheckIn> CREATOR = new Creator<CheckIn>() {
        @Override
        public CheckIn createFromParcel(Parcel in) {
            return new CheckIn(in);
        }

        @Override
        public CheckIn[] newArray(int size) {
            return new CheckIn[size];
        }
    };
}
