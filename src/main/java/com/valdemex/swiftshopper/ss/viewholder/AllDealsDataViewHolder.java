/*
 * Holds a data-bound row view with no click handling, and its onBind leaves the row untouched.
 */
package com.valdemex.swiftshopper.ss.viewholder;

import android.databinding.ViewDataBinding;

import com.valdemex.swiftshopper.base.BaseViewHolder;

public class AllDealsDataViewHolder extends BaseViewHolder {
    public AllDealsDataViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    protected void onBind(int pos, Object viewModel, Object model) {

    }

}
