/*
 * Stores the signed-in user as a UserBean JSON string under pref_user, plus two separate boolean
 * login-type flags. Each user getter re-reads and parses that string, returning 0 or empty text
 * when nothing is stored, so storePreference replaces the id, name, email and token together.
 */
package com.valdemex.swiftshopper.utils.preferences;

import android.content.Context;
import android.text.TextUtils;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.service.data.models.success.UserBean;
import com.google.gson.Gson;

public class UserPreferences extends Preferences {

    public static int getUserId(Context context) {
        String pref = retrievePreference(context);

        // Null or zero-length text means no user, so 0 is returned.
        if (TextUtils.isEmpty(pref)) {
            return 0;
        } else {
            UserBean user = new Gson().fromJson(pref, UserBean.class);
            return user.getUserId();
        }
    }

    public static String getUserFullName(Context context) {

        // Reads the pref_user key directly, the same key retrievePreference uses.
        String pref = getStringPreference(context, R.string.pref_user, "");

        if (TextUtils.isEmpty(pref)) {
            return "";
        } else {
            UserBean user = new Gson().fromJson(pref, UserBean.class);
            // Joins first and last name with one space, e.g. "A" and "B" give "A B".
            return user.getFirstname() + " " + user.getLastname();
        }
    }

    public static String getEmail(Context context) {
        String pref = getStringPreference(context, R.string.pref_user, "");

        if (TextUtils.isEmpty(pref)) {
            return "";
        } else {
            UserBean user = new Gson().fromJson(pref, UserBean.class);
            return user.getEmail();
        }
    }

    public static void storePreference(Context context, String pref) {
        Preferences.setStringPreference(context, R.string.pref_user, pref);
    }

    public static String retrievePreference(Context context) {
        return Preferences.getStringPreference(context, R.string.pref_user, "");
    }

    /**
     * The social and BSA flags are stored independently and both default to false; nothing here
     * keeps them exclusive.
     */
    public static void setIsSocialLogin(Context context, boolean isSocial) {
        Preferences.setBooleanPreference(context, R.string.pref_is_social, isSocial);
    }

    public static boolean getIsSocialLogin(Context context) {
        return Preferences.getBooleanPreference(context, R.string.pref_is_social, false);
    }

    public static void setIsBSALogin(Context context, boolean isBSA) {
        Preferences.setBooleanPreference(context, R.string.pref_is_bsa, isBSA);
    }

    public static boolean getIsBSALogin(Context context) {
        return Preferences.getBooleanPreference(context, R.string.pref_is_bsa, false);
    }

    /**
     * Reads the access token from the same stored UserBean, so clearing or replacing the user JSON
     * changes it too.
     */
    public static String getAuthorizationToken(Context context) {
        String pref = getStringPreference(context, R.string.pref_user, "");

        if (TextUtils.isEmpty(pref)) {
            return "";
        } else {
            UserBean user = new Gson().fromJson(pref, UserBean.class);
            return user.getAccessToken();
        }
    }
}
