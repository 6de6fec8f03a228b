/*
 * Typed get and set helpers over one app-wide SharedPreferences file, named by the pref_name
 * string resource and opened in private mode on each call. Keys are string resource ids turned
 * into key text with context.getString, so every subclass shares this file and is kept apart only
 * by its key names. Getters return the caller's default when a key is absent; setters queue the
 * write with apply. clearAllPreferences empties the whole file, and with it the values of every
 * subclass.
 */
package com.valdemex.swiftshopper.utils.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.valdemex.swiftshopper.R;

public class Preferences {

    /**
     * getStringPreference.
     *
     * @param defValue : a string.
     * @return a string.
     */
    public static String getStringPreference(Context context, int id, String defValue) {
        // Reading a key that was stored with another type makes SharedPreferences throw
        // ClassCastException, here and in every typed getter below.
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.pref_name), Context.MODE_PRIVATE);
        String value = null;
        // When prefs is null the caller's default is returned instead of a stored value.
        if (prefs != null) {

            value = prefs.getString(context.getString(id), defValue);
        } else {
            value = defValue;
        }
        return value;
    }

    /**
     * setStringPreference.
     *
     * @param value : a string.
     */
    public static void setStringPreference(Context context, int id, String value) {
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.pref_name), Context.MODE_PRIVATE);
        if (prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString(context.getString(id), value);
            // apply updates the in-memory values at once and writes to disk asynchronously without
            // reporting failure, so the next read through this file sees the new value.
            edit.apply();
        }
    }

    /**
     * getFloatPreference.
     *
     * @param defValue - a float.
     * @return a float.
     */
    public static float getFloatPreference(Context context, int id, float defValue) {
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.pref_name), Context.MODE_PRIVATE);
        // The initial 0 is always overwritten by one of the two branches below.
        float value = 0;
        if (prefs != null) {
            value = prefs.getFloat(context.getString(id), defValue);
        } else {
            value = defValue;
        }
        return value;
    }

    /**
     * setFloatPreference.
     *
     * @param value a float.
     */
    public static void setFloatPreference(Context context, int id, float value) {
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.pref_name), Context.MODE_PRIVATE);
        if (prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putFloat(context.getString(id), value);

            edit.apply();
        }
    }

    /**
     * getLongPreference.
     *
     * @param defValue - a long.
     * @return a long.
     */
    public static long getLongPreference(Context context, int id, long defValue) {
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.pref_name), Context.MODE_PRIVATE);
        long value = 0;
        if (prefs != null) {
            // Session ids from SessionPreference are read through this method as epoch-millisecond
            // timestamps.
            value = prefs.getLong(context.getString(id), defValue);
        } else {
            value = defValue;
        }
        return value;
    }

    /**
     * setLongPreference.
     *
     * @param value a long.
     */
    public static void setLongPreference(Context context, int id, long value) {
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.pref_name), Context.MODE_PRIVATE);
        if (prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putLong(context.getString(id), value);

            edit.apply();
        }
    }

    /**
     * getIntegerPreference.
     *
     * @param defValue : a int.
     * @return a int.
     */
    public static int getIntegerPreference(Context context, int id, int defValue) {
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.pref_name), Context.MODE_PRIVATE);
        int value = 0;
        if (prefs != null) {
            // Also backs the item counter in UserListItemPreferences, which passes 1 as its
            // default.
            value = prefs.getInt(context.getString(id), defValue);
        } else
            value = defValue;
        return value;
    }

    /**
     * setIntegerPreference.
     *
     * @param value : a int.
     */
    public static void setIntegerPreference(Context context, int id, int value) {
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.pref_name), Context.MODE_PRIVATE);
        if (prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt(context.getString(id), value);

            edit.apply();
        }
    }

    /**
     * getBooleanPreference.
     *
     * @param defValue : a boolean.
     * @return a boolean.
     */
    public static boolean getBooleanPreference(Context context, int id, boolean defValue) {
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.pref_name), Context.MODE_PRIVATE);
        boolean value = false;
        if (prefs != null) {
            // Boolean defaults differ by caller, e.g. notifications and the scanner guide bar pass
            // true, the other flags pass false.
            value = prefs.getBoolean(context.getString(id), defValue);
        } else
            value = defValue;
        return value;
    }

    /**
     * setBooleanPreference.
     *
     * @param value : a boolean.
     */
    public static void setBooleanPreference(Context context, int id, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.pref_name), Context.MODE_PRIVATE);
        // When prefs is null the value is silently dropped, in this and every setter.
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(context.getString(id), value);

            editor.apply();
        }
    }

    /**
     * Remove all stored preferences.
     *
     */
    public static void clearAllPreferences(Context context) {
        SharedPreferences sharedPreference = context.getSharedPreferences(context.getString(R.string.pref_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreference.edit();
        // clear removes every key in the file, so user, check-in, session and list values all
        // revert to their defaults, and SessionPreference starts a new session id on its next
        // call.
        editor.clear();
        editor.apply();
    }

    /**
     * Stores the location-permission flag under pref_is_location_permission_asked; reads default
     * to false.
     */
    public static void saveLocationPermissionPreference(Context context, boolean param) {
        Preferences.setBooleanPreference(context, R.string.pref_is_location_permission_asked, param);
    }

    public static boolean getLocationPermissionPreference(Context context) {
        return Preferences.getBooleanPreference(context, R.string.pref_is_location_permission_asked, false);
    }
}
