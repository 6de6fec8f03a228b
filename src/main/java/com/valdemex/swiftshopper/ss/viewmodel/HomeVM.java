/*
 * Holds a HomeAB binding and takes a Context from its root view. setBinding must run before
 * getContext.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.content.Context;

import com.valdemex.swiftshopper.databinding.HomeAB;

public class HomeVM {
    private HomeAB mBinding;

    public void setBinding(HomeAB binding) {
        mBinding = binding;
    }

    private Context getContext() {
        return mBinding.getRoot().getContext();
    }
}
