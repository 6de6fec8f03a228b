/*
 * Hands out sequential default item labels from a persisted counter.
 */
package com.valdemex.swiftshopper.utils.preferences;

import android.content.Context;

import com.valdemex.swiftshopper.R;

public class UserListItemPreferences extends Preferences {

    public static void storePreference(Context context, int pref) {
        Preferences.setIntegerPreference(context, R.string.pref_user_list_item_count, pref);
    }

    public static String getUserListItemCount(Context context) {
        // Reads, increments and stores back: with nothing stored, 1 + 1 gives "Item 2", and the
        // next call gives "Item 3".
        int userCount = Preferences.getIntegerPreference(context, R.string.pref_user_list_item_count, 1)+1;
        storePreference(context, userCount);
        return "Item " + userCount;
    }
}
