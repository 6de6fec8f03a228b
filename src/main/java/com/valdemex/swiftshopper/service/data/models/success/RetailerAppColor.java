/*
 * Carries a color as three integer components read from the JSON keys r, g and b, and can pass
 * between Android components as a Parcelable; nothing here checks or clamps the values.
 */
package com.valdemex.swiftshopper.service.data.models.success;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetailerAppColor implements Parcelable {
    public static final Creator<RetailerAppColor> CREATOR = new Creator<RetailerAppColor>() {
        @Override
        public RetailerAppColor createFromParcel(Parcel in) {
            return new RetailerAppColor(in);
        }

        @Override
        public RetailerAppColor[] newArray(int size) {
            return new RetailerAppColor[size];
        }
    };
    @SerializedName("b")
    @Expose
    private int b;
    @SerializedName("g")
    @Expose
    private int g;
    @SerializedName("r")
    @Expose
    private int r;

    /**
     * Reads b, then g, then r, matching writeToParcel. For JSON r 10, g 20, b 30, the parcel holds
     * 30, 20, 10, and the fields come back unchanged.
     */
    protected RetailerAppColor(Parcel in) {
        b = in.readInt();
        g = in.readInt();
        r = in.readInt();
    }

    /**
     * Lets code build a color whose three components stay 0 until the setters run.
     */
    public RetailerAppColor() {
    }

    public int getB() {
        return b;
    }

    public void setB(int b) {
        this.b = b;
    }

    public int getG() {
        return g;
    }

    public void setG(int g) {
        this.g = g;
    }

    public int getR() {
        return r;
    }

    public void setR(int r) {
        this.r = r;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(b);
        dest.writeInt(g);
        dest.writeInt(r);
    }

    @Override
    public String toString() {
        return "RetailerAppColor{" +
                "b=" + b +
                ", g=" + g +
                ", r=" + r +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
