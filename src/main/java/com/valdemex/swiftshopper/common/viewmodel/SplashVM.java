/*
 * Observable view-model with no state or bindable properties.
 */
package com.valdemex.swiftshopper.common.viewmodel;

import android.databinding.BaseObservable;

public class SplashVM extends BaseObservable {

    public SplashVM() {

    }
}
