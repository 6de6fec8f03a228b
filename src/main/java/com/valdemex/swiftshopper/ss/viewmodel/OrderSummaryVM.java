/*
 * Loads the non-deleted cart rows for an order summary and holds the shown price, sales tax and
 * quantity as bindable values. getCartItems stores the loaded list only when subscribed, so
 * getUserCartList returns null until that Observable has emitted. setPriceAndQuantity goes through
 * each setter, so every change is announced, followed by one further notification.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;

import io.reactivex.Observable;

import java.util.List;

public class OrderSummaryVM extends BaseObservable {

    /**
     * These fields are public, so writing them directly skips change notifications; use the
     * setters instead.
     */
    public float price;
    public float salesTax;
    public int quantity;
    /**
     * Replaced, not merged, each time the getCartItems Observable runs.
     */
    private List<UserCart> mUserCartList;



    public Observable<List<UserCart>> getCartItems() {
        return Observable
                .create(emitter -> {
                    mUserCartList = MySwiftShopper
                            .getInstance()
                            .getDatabase()
                            .userCartDao()
                            .getUndeletedCartItems();
                    emitter.onNext(mUserCartList);
                    emitter.onComplete();
                });
    }

    public List<UserCart> getUserCartList() {
        return mUserCartList;
    }

    public void setPriceAndQuantity(float price, float salesTax, int quantity) {
        setPrice(price);
        setQuantity(quantity);
        setSalesTax(salesTax);
        notifyPropertyChanged(34);
    }

    @Bindable
    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
        notifyPropertyChanged(14);
    }

    @Bindable
    public float getSalesTax() {
        return salesTax;
    }

    public void setSalesTax(float salesTax) {
        this.salesTax = salesTax;
        notifyPropertyChanged(10);
    }

    @Bindable
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
        notifyPropertyChanged(19);
    }
}
