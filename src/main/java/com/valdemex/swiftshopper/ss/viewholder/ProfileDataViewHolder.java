/*
 * Holds a profile row's binding through BaseViewHolder; onBind is empty, so binding a row changes
 * none of its views.
 */
package com.valdemex.swiftshopper.ss.viewholder;

import android.databinding.ViewDataBinding;

import com.valdemex.swiftshopper.base.BaseViewHolder;

public class ProfileDataViewHolder extends BaseViewHolder {
    public ProfileDataViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    protected void onBind(int i, Object o, Object extra) {
    }
}
