/*
 * Holds a data-bound empty-state row view, and its onBind leaves the row untouched.
 */
package com.valdemex.swiftshopper.ss.viewholder;

import android.databinding.ViewDataBinding;

import com.valdemex.swiftshopper.base.BaseViewHolder;

public class CartEmptyViewHolder extends BaseViewHolder {

    public CartEmptyViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    protected void onBind(int pos, Object viewModel, Object model) {

    }
}
