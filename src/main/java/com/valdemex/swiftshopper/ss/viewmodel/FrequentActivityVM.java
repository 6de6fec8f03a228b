/*
 * Declares an observable view model with only an empty constructor.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.databinding.BaseObservable;

public class FrequentActivityVM extends BaseObservable {

    public FrequentActivityVM() {
    }
}
