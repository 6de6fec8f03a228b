/*
 * Forwards a visibility flag to the CatDealsAB binding's own visibility variable; setBinding must
 * be called before setVisibility, or it throws NullPointerException.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.databinding.BaseObservable;

import com.valdemex.swiftshopper.databinding.CatDealsAB;

public class CatDealsVM extends BaseObservable {

    private CatDealsAB mBinding;

    public void setBinding(CatDealsAB binding) {
        mBinding = binding;
    }

    public void setVisibility(boolean visible) {
        mBinding.setVisibility(visible);
    }
}
