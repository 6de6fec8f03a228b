/*
 * Binds an order summary row by only logging the bound item's string form through Utility.log; no
 * view is updated, and a null item throws.
 */
package com.valdemex.swiftshopper.ss.viewholder;

import android.databinding.ViewDataBinding;

import com.valdemex.swiftshopper.base.BaseViewHolder;
import com.valdemex.swiftshopper.utils.Utility;

public class OrderSummaryDataViewHolder extends BaseViewHolder {
    public OrderSummaryDataViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    protected void onBind(int i, Object o, Object extra) {
        Utility.log(OrderSummaryDataViewHolder.class, o.toString());
    }
}
