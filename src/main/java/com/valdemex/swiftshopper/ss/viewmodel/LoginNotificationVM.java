/*
 * Keeps a NotificationAB binding that only a private setter assigns.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.databinding.BaseObservable;

import com.valdemex.swiftshopper.databinding.NotificationAB;

public class LoginNotificationVM extends BaseObservable {

    private NotificationAB mBinding;

    public LoginNotificationVM() {
    }

    private void setBinding(NotificationAB binding) {
        mBinding = binding;
    }
}
