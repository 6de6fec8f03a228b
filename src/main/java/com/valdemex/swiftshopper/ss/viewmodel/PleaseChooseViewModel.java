/*
 * Loads the cart items not marked deleted from the app database, sorts them by name ignoring case,
 * and holds the subtotal, tax and a fly-through flag for data binding. getCartItems returns a cold
 * Observable, so the query and the sort run only when it is subscribed, on whatever scheduler the
 * caller picks. Each run replaces userCartList, which stays null until the first run. The fields
 * are public, so writing them directly skips the change notices that the setters raise.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

public class PleaseChooseViewModel extends BaseObservable {
    public float tax;
    public float subTotal;
    public List<UserCart> userCartList;
    public boolean flyThruEnabled;

    public PleaseChooseViewModel() {
    }

    public Observable<List<UserCart>> getCartItems() {
        return Observable.create(e -> {
            userCartList = MySwiftShopper.getInstance().getDatabase().userCartDao().getUndeletedCartItems();
            sortList(userCartList);
            e.onNext(userCartList);
            e.onComplete();
        });
    }

    private void sortList(List<UserCart> data) {
        Collections.sort(data, (lhs, rhs) -> String.CASE_INSENSITIVE_ORDER.compare(lhs.getName(), rhs.getName()));
    }

    public List<UserCart> getUserCartList() {
        return userCartList;
    }

    public void setPriceAndQuantity(float subTotal, float tax) {
        setSubTotal(subTotal);
        setTax(tax);
        notifyPropertyChanged(34);
    }

    public String getDisplayPrice() {
        return String.valueOf(getDisplayPriceInFloat());
    }

    public float getDisplayPriceInFloat() {
        // Adds tax to the subtotal and rounds half up to two decimals: 4.5 plus 0.375 is 4.875,
        // times 100 is 487.5, Math.round gives 488, so the result is 4.88.
        return (float) (Math.round((subTotal + tax) * 100.0) / 100.0);
    }

    @Bindable
    public float getTax() {
        return tax;
    }

    private void setTax(float tax) {
        this.tax = tax;
        notifyPropertyChanged(23);
    }

    @Bindable
    public boolean getFlyThruEnabled() {
        return flyThruEnabled;
    }

    public void setFlyThruEnabled(boolean flyThruEnabled) {
        this.flyThruEnabled = flyThruEnabled;
        notifyPropertyChanged(28);
    }


    @Bindable
    public float getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(float subTotal) {
        this.subTotal = subTotal;
        notifyPropertyChanged(9);
    }
}
