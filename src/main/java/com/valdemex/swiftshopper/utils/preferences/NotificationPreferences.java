/*
 * Persists the user's notification on/off switch as a boolean in the shared Preferences store.
 */
package com.valdemex.swiftshopper.utils.preferences;

import android.content.Context;

import com.valdemex.swiftshopper.R;

public class NotificationPreferences extends Preferences {

    public static void saveNotificationStatus(Context context, boolean isOn) {
        Preferences.setBooleanPreference(context, R.string.pref_notification, isOn);
    }

    /**
     * @param context
     * @return True if Notification is ON otherwise False
     */
    public static boolean isNotificationOn(Context context) {
        // Defaults to true, so notifications count as on until saveNotificationStatus stores
        // false.
        return Preferences.getBooleanPreference(context, R.string.pref_notification, true);
    }
}
