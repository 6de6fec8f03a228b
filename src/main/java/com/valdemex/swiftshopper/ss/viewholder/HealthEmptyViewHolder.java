/*
 * Holds the static empty state for health content, with nothing to bind and no click handling.
 */
package com.valdemex.swiftshopper.ss.viewholder;

import android.databinding.ViewDataBinding;

import com.valdemex.swiftshopper.base.BaseViewHolder;

public class HealthEmptyViewHolder extends BaseViewHolder {

    public HealthEmptyViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    protected void onBind(int position, Object data, Object payload) {
        //Nothing to bind
        //Static view
    }
}
