package com.valdemex.swiftshopper.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.service.data.models.bsa.CheckinBean;
import com.valdemex.swiftshopper.service.data.models.bsa.LoginBean;

/**
 * Stores the troop login, the troop store check-in and the last visited list. The beans are kept
 * as Gson JSON in the app's shared preference file (pref_name), so
 * Preferences.clearAllPreferences removes them too.
 */
public class PreferenceManager {

    private static final String KEY_LOGIN_DETAIL = "bsa_login_detail";
    private static final String KEY_CHECK_IN_DETAIL = "bsa_check_in_detail";
    private static final String KEY_LAST_VISITED_USER_LIST = "bsa_last_visited_user_list";

    private PreferenceManager() {
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getString(R.string.pref_name), Context.MODE_PRIVATE);
    }

    /**
     * @param json the Gson JSON of a LoginBean
     */
    public static void saveLoginDetails(Context context, String json) {
        getPreferences(context).edit().putString(KEY_LOGIN_DETAIL, json).apply();
    }

    /**
     * Never null: with nothing (or nothing readable) stored, an empty LoginBean is returned.
     */
    public static LoginBean getLoginDetail(Context context) {
        LoginBean loginBean = fromJson(getPreferences(context).getString(KEY_LOGIN_DETAIL, null), LoginBean.class);
        return loginBean != null ? loginBean : new LoginBean();
    }

    /**
     * @return true once the login is removed from storage
     */
    public static boolean clearLoginDetail(Context context) {
        return getPreferences(context).edit().remove(KEY_LOGIN_DETAIL).commit();
    }

    /**
     * Stores the check-in made at a troop store, read back by {@link #getCheckInDetail(Context)}.
     *
     * @param json the Gson JSON of a CheckinBean
     */
    public static void saveCheckInDetails(Context context, String json) {
        getPreferences(context).edit().putString(KEY_CHECK_IN_DETAIL, json).apply();
    }

    /**
     * Never null: with no stored check-in, an empty CheckinBean (status false) is returned.
     */
    public static CheckinBean getCheckInDetail(Context context) {
        CheckinBean checkinBean = fromJson(getPreferences(context).getString(KEY_CHECK_IN_DETAIL, null), CheckinBean.class);
        return checkinBean != null ? checkinBean : new CheckinBean();
    }

    public static boolean clearCheckInDetail(Context context) {
        return getPreferences(context).edit().remove(KEY_CHECK_IN_DETAIL).commit();
    }

    /**
     * @param listName name of the list shown last on the troop home screen
     */
    public static void saveLastVisitedUserList(Context context, String listName) {
        getPreferences(context).edit().putString(KEY_LAST_VISITED_USER_LIST, listName).apply();
    }

    /**
     * @return the saved list name, or "" when none is saved
     */
    public static String getLastVisitedUserList(Context context) {
        return getPreferences(context).getString(KEY_LAST_VISITED_USER_LIST, "");
    }

    private static <T> T fromJson(String json, Class<T> type) {
        if (Validations.isNull(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
