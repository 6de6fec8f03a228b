/*
 * Exposes a single bindable check-in flag whose setter raises a change notification, letting views
 * bound to it update.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class CategoriesDealsVM extends BaseObservable {
    private boolean mIsCheckIn;

    @Bindable
    public boolean isCheckIn() {
        return mIsCheckIn;
    }

    public void setCheckIn(boolean checkIn) {
        mIsCheckIn = checkIn;
        notifyPropertyChanged(29);
    }
}
