/*
 * Loads the non-deleted cart rows for a payment receipt, sorted by name with case ignored. It also
 * holds subtotal, tax and quantity as bindable values. The list is fetched and sorted inside the
 * Observable when subscribed and is only emitted, not kept on the instance. setPriceAndQuantity
 * calls each setter, so observers get one notification per value.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

public class PaymentReceiptVM extends BaseObservable {

    /**
     * These fields are public, so writing them directly skips change notifications.
     */
    public float subTotal;
    public float tax;
    public int quantity;

    public Observable<List<UserCart>> getCartItems() {
        return Observable
                .create(emitter -> {
                    List<UserCart> userCartList = MySwiftShopper
                            .getInstance()
                            .getDatabase()
                            .userCartDao()
                            .getUndeletedCartItems();
                    // Sorts in place before emitting, so subscribers receive the list already in
                    // name order.
                    sortList(userCartList);
                    emitter.onNext(userCartList);
                    emitter.onComplete();
                });
    }

    private void sortList(List<UserCart> userListItems) {
        Collections.sort(userListItems,
                (userList1, userList2) -> userList1.getName().compareToIgnoreCase(userList2.getName()));
    }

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
