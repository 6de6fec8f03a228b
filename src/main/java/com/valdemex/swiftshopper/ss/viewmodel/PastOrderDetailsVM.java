/*
 * Holds a past order's subtotal, tax and quantity as bindable values. setPriceAndQuantity applies
 * quantity, subtotal and tax through their setters, so each value fires its own notification.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class PastOrderDetailsVM extends BaseObservable {

    /**
     * These fields are public, so writing them directly skips change notifications.
     */
    public float subTotal;
    public float tax;
    public int quantity;

    public void setPriceAndQuantity(float subTotal, float tax, int quantity) {
        setQuantity(quantity);
        setSubTotal(subTotal);
        setTax(tax);
    }

    @Bindable
    public float getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(float subTotal) {
        this.subTotal = subTotal;
        notifyPropertyChanged(9);
    }

    @Bindable
    public float getTax() {
        return tax;
    }

    public void setTax(float tax) {
        this.tax = tax;
        notifyPropertyChanged(23);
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
