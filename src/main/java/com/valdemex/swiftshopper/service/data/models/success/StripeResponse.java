/*
 * Wraps a payment reply as a nested StripeData, a message and a success flag, keyed by capitalized
 * JSON names. In the parcel the fields sit in a fixed order: data through writeValue, then
 * message, then status as one byte. The Parcel constructor reads them back in that same order.
 */
package com.valdemex.swiftshopper.service.data.models.success;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StripeResponse implements Parcelable {

    @Expose
    @SerializedName("Data")
    private StripeData data;
    @Expose
    @SerializedName("Message")
    private String message;
    /**
     * A primitive, so it is false whenever the JSON has no "Status" key.
     */
    @Expose
    @SerializedName("Status")
    private boolean status;

    public StripeResponse() {
    }

    protected StripeResponse(Parcel in) {
        // writeValue records the value's type along with its contents, which lets readValue
        // rebuild a StripeData through its CREATOR using this class loader. A null data comes back
        // as null.
        data = (StripeData) in.readValue(StripeData.class.getClassLoader());
        message = in.readString();
        // Any nonzero byte reads as true. writeToParcel only ever writes 0x01 or 0x00.
        status = in.readByte() != 0x00;
    }

    public StripeData getData() {
        return data;
    }

    public void setData(StripeData data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(data);
        dest.writeString(message);
        dest.writeByte((byte) (status ? 0x01 : 0x00));
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<StripeResponse> CREATOR = new Parcelable.Creator<StripeResponse>() {
        @Override
        public StripeResponse createFromParcel(Parcel in) {
            return new StripeResponse(in);
        }

        @Override
        public StripeResponse[] newArray(int size) {
            return new StripeResponse[size];
        }
    };
}
