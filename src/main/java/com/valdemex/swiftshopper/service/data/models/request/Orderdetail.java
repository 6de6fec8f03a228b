/*
 * Carries the cart products and a loyalty card number as a request body that Gson serialises. It
 * can also pass between Android components as a Parcelable. The parcel constructor reads the
 * fields in the order writeToParcel writes them, products first and then the card number, so the
 * two must change together.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Orderdetail implements Parcelable {
    @SerializedName("products")
    @Expose
    private List<UserCart> products = null;
    @SerializedName("loyaltyCardNumber")
    @Expose
    private String loyaltyCardNumber = "";

    protected Orderdetail(Parcel in) {
        products = in.createTypedArrayList(UserCart.CREATOR);
        loyaltyCardNumber = in.readString();
    }

    /**
     * Copies the given entries into a new list, so later changes to the caller's list don't show
     * up here. A null list throws from addAll.
     */
    public Orderdetail(String loyaltyCardNumber, List<UserCart> userCartList) {
        products = new ArrayList<>();
        products.addAll(userCartList);
        this.loyaltyCardNumber = loyaltyCardNumber;
    }

    public static final Creator<Orderdetail> CREATOR = new Creator<Orderdetail>() {
        @Override
        public Orderdetail createFromParcel(Parcel in) {
            return new Orderdetail(in);
        }

        @Override
        public Orderdetail[] newArray(int size) {
            return new Orderdetail[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(products);
        dest.writeString(loyaltyCardNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<UserCart> getProducts() {
        return products;
    }

    public void setProducts(List<UserCart> products) {
        this.products = products;
    }

    /**
     * Prints only the products; the card number is left out.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Orderdetail{");
        sb.append("products=").append(products);
        sb.append('}');
        return sb.toString();
    }
}
