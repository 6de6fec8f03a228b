// Stand-in for the AdAdapted SDK entry point (com.adadapted.android.sdk), which no registry serves.
// There is no ad service here: start() connects to nothing and no add-it content ever arrives.
package com.adadapted.android.sdk;

import android.content.Context;

import com.adadapted.android.sdk.ui.messaging.AaSdkAdditContentListener;

public final class AdAdapted {

    private AaSdkAdditContentListener additContentListener;

    private AdAdapted() {
    }

    public static AdAdapted init() {
        return new AdAdapted();
    }

    public AdAdapted setSdkAdditContentListener(AaSdkAdditContentListener listener) {
        this.additContentListener = listener;
        return this;
    }

    /** Starts the session. With no ad service, the listener is kept but never called. */
    public void start(Context context) {
    }
}
