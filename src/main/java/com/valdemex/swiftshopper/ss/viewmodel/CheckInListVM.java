/*
 * Starts store check-ins from the check-in list. A tapped view carries its Store in its tag;
 * startCheckIn either posts a local CheckInBean on the default EventBus, or sets the binding's
 * visibility flag to true and hands a CheckIn request to ApiIntentService. setBinding must be
 * called first, since the context and visibility both come from the binding.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.view.View;

import com.valdemex.swiftshopper.databinding.LayoutCheckInBinding;
import com.valdemex.swiftshopper.service.data.ApiIntentService;
import com.valdemex.swiftshopper.service.data.models.parambean.CheckInParam;
import com.valdemex.swiftshopper.service.data.models.request.CheckIn;
import com.valdemex.swiftshopper.service.data.models.success.CheckInBean;
import com.valdemex.swiftshopper.service.data.models.success.Store;

import org.greenrobot.eventbus.EventBus;

public class CheckInListVM extends BaseObservable {

    private LayoutCheckInBinding mBinding;

    public void setBinding(LayoutCheckInBinding binding) {
        mBinding = binding;
    }

    private Context getContext() {
        return mBinding.getRoot().getContext();
    }

    public void setVisibility(boolean isCheckin) {
        mBinding.setVisibility(isCheckin);
    }

    public void startCheckIn(View v) {
        Store store = (Store) v.getTag();
        // A retailer store id of 0 skips the service: only the store name is sent, in an event
        // with a blank retailer name.
        if (store.getRetailerStoreId() == 0) {
            CheckInBean checkIn = new CheckInBean();
            checkIn.setName(store.getName());
            checkIn.setRetailerName("");
            postEvent(checkIn);
        } else {
            checkIn(getContext(), (Store) v.getTag());
        }
    }

    private void postEvent(Object checkIn) {
        EventBus.getDefault().post(checkIn);
    }

    private void checkIn(Context context, Store store) {
        setVisibility(true);
        ApiIntentService.startCheckIn(context, CheckIn.fromStore(context, store));
    }

    /**
     * Barcode path: same flow, but the request is built from scanned check-in parameters rather
     * than from a Store.
     */
    public void checkIn(Context context, CheckInParam checkInParam) {
        setVisibility(true);
        ApiIntentService.startCheckIn(context, CheckIn.fromBarcode(context, checkInParam));
    }
}
