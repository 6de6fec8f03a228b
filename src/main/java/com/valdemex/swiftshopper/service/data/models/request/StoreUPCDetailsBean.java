/*
 * Carries a store id, a list of barcode strings and a list of integer list ids. Gson writes it
 * under the capitalized keys in the annotations, and it moves between Android components as a
 * Parcelable. The no-arg constructor starts both lists empty. The parcel constructor mirrors
 * writeToParcel field by field and reads a one-byte presence marker before each list, so a null
 * list comes back as null rather than as an empty list.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StoreUPCDetailsBean implements Parcelable {

    /**
     * Unparceling goes through the private parcel constructor, and this factory is the only way
     * code outside the class reaches it.
     */
    public static final Creator<StoreUPCDetailsBean> CREATOR = new Creator<StoreUPCDetailsBean>() {
        @Override
        public StoreUPCDetailsBean createFromParcel(Parcel in) {
            return new StoreUPCDetailsBean(in);
        }

        @Override
        public StoreUPCDetailsBean[] newArray(int size) {
            return new StoreUPCDetailsBean[size];
        }
    };

    @Expose
    @SerializedName("RetailerStoreId")
    private int retailerStoreId;
    @Expose
    @SerializedName("Barcodes")
    private List<String> barcodes;
    @Expose
    @SerializedName("UserListIds")
    private List<Integer> userListIds;

    /**
     * Both lists start empty, so callers can add to getBarcodes() and getUserListIds() right away
     * without a null check.
     */
    public StoreUPCDetailsBean() {
        barcodes = new ArrayList<>();
        userListIds = new ArrayList<>();
    }


    private StoreUPCDetailsBean(Parcel in) {
        retailerStoreId = in.readInt();
        // A marker of 0x01 means writeToParcel found a non-null list and wrote it next; any other
        // byte leaves the field null. The reads must stay in the same order as the writes, or the
        // list contents would be read as markers.
        if (in.readByte() == 0x01) {
            barcodes = new ArrayList<String>();
            in.readList(barcodes, String.class.getClassLoader());
        } else {
            barcodes = null;
        }
        if (in.readByte() == 0x01) {
            userListIds = new ArrayList<Integer>();
            in.readList(userListIds, Integer.class.getClassLoader());
        } else {
            userListIds = null;
        }
    }


    public int getRetailerStoreId() {
        return retailerStoreId;
    }

    public void setRetailerStoreId(int retailerStoreId) {
        this.retailerStoreId = retailerStoreId;
    }

    public List<String> getBarcodes() {
        return barcodes;
    }

    public void setBarcodes(List<String> barcodes) {
        this.barcodes = barcodes;
    }

    public List<Integer> getUserListIds() {
        return userListIds;
    }

    public void setUserListIds(List<Integer> userListIds) {
        this.userListIds = userListIds;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is the int first, then the barcode marker and its list, then the list-id
        // marker and its list; the parcel constructor reads in exactly this order.
        dest.writeInt(retailerStoreId);
        if (barcodes == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(barcodes);
        }
        if (userListIds == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(userListIds);
        }
    }
}
