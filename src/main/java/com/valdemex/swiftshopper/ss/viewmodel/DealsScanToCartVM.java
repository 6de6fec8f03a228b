/*
 * Holds bindable state for scanning a deal into the cart: the deal, an item code and whether a
 * barcode is available. Each setter stores its value and notifies observers. The constructor
 * starts with no barcode available and an empty item code.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.valdemex.swiftshopper.service.data.models.success.Deal;

public class DealsScanToCartVM extends BaseObservable {
    private boolean mIsBarcodeAvailable;
    private String mItemCode = "";
    private Deal mDeal;

    public DealsScanToCartVM() {
        // Going through the setter rather than the field default also fires a change notification.
        setBarcodeAvailable(false);
    }

    @Bindable
    public String getItemCode() {
        return mItemCode;
    }

    public void setItemCode(String itemCode) {
        mItemCode = itemCode;
        notifyPropertyChanged(6);
    }

    @Bindable
    public Deal getDeal() {
        return mDeal;
    }

    public void setDeal(Deal deal) {
        mDeal = deal;
        notifyPropertyChanged(1);
    }

    @Bindable
    public boolean isBarcodeAvailable() {
        return mIsBarcodeAvailable;
    }

    public void setBarcodeAvailable(boolean barcodeAvailable) {
        mIsBarcodeAvailable = barcodeAvailable;
        notifyPropertyChanged(15);
    }
}
