/*
 * Builds the UPC lookup request for a scanned barcode, adding the retailer store id and retailer
 * id read from check-in preferences. The store id is read through the Context of the binding's
 * root view, but the retailer id is read through the Context passed in. So setBinding must be
 * called before getUpcDetails, even when a Context is given.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.content.Context;

import com.valdemex.swiftshopper.databinding.SsCaptureAB;
import com.valdemex.swiftshopper.service.data.models.request.UPCDetails;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;

public class SsCaptureVM {

    private SsCaptureAB mBinding;

    public UPCDetails getUpcDetails(Context context, String barCode) {
        UPCDetails request = new UPCDetails();
        request.barcode = barCode;
        request.retailerStoreId = CheckInPreference.getRetailerStoreId(getContext());
        request.retailerId = getRetailerId(context);
        return request;
    }

    public void setBinding(SsCaptureAB binding) {
        mBinding = binding;
    }

    private Context getContext() {
        return mBinding.getRoot().getContext();
    }

    private int getRetailerId(Context context) {
        return CheckInPreference.getRetailerId(context);
    }

}
