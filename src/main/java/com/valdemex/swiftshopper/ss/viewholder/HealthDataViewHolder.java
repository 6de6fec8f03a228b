/*
 * Holds a static health row with nothing to bind and no click handling, shown exactly as its
 * layout defines it.
 */
package com.valdemex.swiftshopper.ss.viewholder;

import android.databinding.ViewDataBinding;

import com.valdemex.swiftshopper.base.BaseViewHolder;

public class HealthDataViewHolder extends BaseViewHolder {

    public HealthDataViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    protected void onBind(int position, Object data, Object payload) {
        //Nothing to bind
        //Static view
    }
}
