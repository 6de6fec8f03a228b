/*
 * fromUser wraps an e-mail in a request, Gson sends it under "email", and the Parcelable methods
 * pass that single string through a Bundle or Intent.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body that creates the payment customer for the signed-in user, identified by e-mail.
 */
public class CreateCustomerRequest implements Parcelable {

    @Expose
    @SerializedName("email")
    private String email;

    public CreateCustomerRequest() {
    }

    /**
     * Reads the one string that writeToParcel writes; a field added later must be read and written
     * in the same order.
     */
    protected CreateCustomerRequest(Parcel in) {
        email = in.readString();
    }

    /**
     * Copies the e-mail unchanged and does no check, so null or an empty string is stored as
     * given.
     */
    public static CreateCustomerRequest fromUser(String email) {
        CreateCustomerRequest request = new CreateCustomerRequest();
        request.setEmail(email);
        return request;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by name to rebuild the request from a parcel.
     */
    public static final Creator<CreateCustomerRequest> CREATOR = new Creator<CreateCustomerRequest>() {
        @Override
        public CreateCustomerRequest createFromParcel(Parcel in) {
            return new CreateCustomerRequest(in);
        }

        @Override
        public CreateCustomerRequest[] newArray(int size) {
            return new CreateCustomerRequest[size];
        }
    };

    @Override
    public String toString() {
        return "CreateCustomerRequest{" +
                "email='" + email + '\'' +
                '}';
    }
}
