/*
 * Holds a data-bound row view with no click handling, and its onBind leaves the row untouched.
 */
package com.valdemex.swiftshopper.ss.viewholder;

import android.databinding.ViewDataBinding;

import com.valdemex.swiftshopper.base.BaseViewHolder;

public class CheckOutDataViewHolder extends BaseViewHolder {

    public CheckOutDataViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    protected void onBind(int pos, Object viewModel, Object model) {

    }
}
