/*
 * Persists one boolean recording whether loyalty-card checkout is chosen, through the shared
 * Preferences store.
 */
package com.valdemex.swiftshopper.utils.preferences;

import android.content.Context;

import com.valdemex.swiftshopper.R;

public class LoyaltyCardPreferences extends Preferences {

    public static void storePreference(Context context, boolean param) {
        Preferences.setBooleanPreference(context, R.string.pref_loyalty_card_checkout, param);
    }
    public static boolean isLoyaltyCardCheckout(Context context) {
        // Reads false until storePreference has written a value.
        return Preferences.getBooleanPreference(context, R.string.pref_loyalty_card_checkout, false);
    }
}
