/*
 * Saves and returns the chosen sort setting as a raw string; reads return an empty string when
 * nothing has been stored.
 */
package com.valdemex.swiftshopper.utils.preferences;

import android.content.Context;

import com.valdemex.swiftshopper.R;

public class SortPreferences extends Preferences {

    public static void storeSortPreference(Context context, String pref) {
        Preferences.setStringPreference(context, R.string.pref_sort, pref);
    }

    public static String retrieveSortPreference(Context context) {
        return Preferences.getStringPreference(context, R.string.pref_sort, "");
    }
}
