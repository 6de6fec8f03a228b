/*
 * Observable view-model with one bindable progress flag that starts false; each setter call
 * updates the field and notifies bindings of the change.
 */
package com.valdemex.swiftshopper.common.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class LoginVM extends BaseObservable {

    private boolean mShowProgress;

    public LoginVM(){
        setShowProgress(false);
    }

    @Bindable
    public boolean isShowProgress() {
        return mShowProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.mShowProgress = showProgress;
        notifyPropertyChanged(5);
    }
}
