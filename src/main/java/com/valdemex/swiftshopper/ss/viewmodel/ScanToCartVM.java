/*
 * Bindable holder for a scanned item code and a flag telling whether a barcode is available; each
 * setter stores its value and raises a property change so bound views refresh.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class ScanToCartVM extends BaseObservable {

    private String mItemCode;
    private boolean mIsBarcodeAvailable;


    public ScanToCartVM() {
        mItemCode = "";
        // Goes through the setter rather than the field, so construction already raises a change
        // notice.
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
    public boolean isBarcodeAvailable() {
        return mIsBarcodeAvailable;
    }

    public void setBarcodeAvailable(boolean barcodeAvailable) {
        mIsBarcodeAvailable = barcodeAvailable;
        notifyPropertyChanged(15);
    }
}
