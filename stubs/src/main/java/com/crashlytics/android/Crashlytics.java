// Stand-in for Crashlytics (Fabric crash reporting), which no registry serves.
// There is no crash-report service here: logged exceptions go to the Android log.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {

    private static final String TAG = "Crashlytics";

    private Crashlytics() {
    }

    public static void logException(Throwable throwable) {
        if (throwable != null) {
            Log.e(TAG, "logged exception", throwable);
        }
    }
}
