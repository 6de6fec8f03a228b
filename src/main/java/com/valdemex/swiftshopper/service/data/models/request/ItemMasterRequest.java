/*
 * Request body with two strings and an int, which Gson writes under "upc", "epf" and "ef". It can
 * be passed as a parcel, and its parcel constructor is public.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemMasterRequest implements Parcelable {


    @SerializedName("upc")
    @Expose
    public String upc;

    @SerializedName("epf")
    @Expose
    public int epf;

    @SerializedName("ef")
    @Expose
    public String ef;


    public ItemMasterRequest() {
    }

    /**
     * Reads upc, epf and ef in the order writeToParcel writes them. epf is an int read between the
     * two strings, so both orders must stay aligned.
     */
    public ItemMasterRequest(Parcel in) {
        upc = in.readString();
        epf = in.readInt();
        ef = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(upc);
        dest.writeInt(epf);
        dest.writeString(ef);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ItemMasterRequest> CREATOR = new Creator<ItemMasterRequest>() {
        @Override
        public ItemMasterRequest createFromParcel(Parcel in) {
            return new ItemMasterRequest(in);
        }

        @Override
        public ItemMasterRequest[] newArray(int size) {
            return new ItemMasterRequest[size];
        }
    };
}
