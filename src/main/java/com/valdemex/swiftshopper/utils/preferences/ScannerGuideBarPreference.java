/*
 * Persists whether the scanner guide bar is shown, as a boolean in the shared Preferences store.
 */
package com.valdemex.swiftshopper.utils.preferences;

import android.content.Context;

import com.valdemex.swiftshopper.R;

public class ScannerGuideBarPreference extends Preferences {

    public static void setEnabled(Context context, boolean param) {
        Preferences.setBooleanPreference(context, R.string.pref_scanner_guide_bar, param);
    }

    public static boolean isEnabled(Context context) {
        // Defaults to true, so it reads enabled until setEnabled stores false.
        return Preferences.getBooleanPreference(context, R.string.pref_scanner_guide_bar, true);
    }
}
