/*
 * Stores the current check-in as one JSON string under the pref_check_in key and reads single
 * fields back from it. Each getter re-reads that string and parses it into a CheckInBean with Gson
 * on every call, so no parsed copy is cached and a new storePreference is seen by the next read.
 * When the stored string fails the Validations check, getters fall back to empty text, zero, false
 * or the app's primary color. isNotCheckedIn tests the same raw string directly.
 */
package com.valdemex.swiftshopper.utils.preferences;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.service.data.models.success.CheckInBean;
import com.valdemex.swiftshopper.utils.Validations;
import com.google.gson.Gson;

public class CheckInPreference extends Preferences {

    /**
     * Takes the check-in already serialized as JSON; the string is saved as given, and the getters
     * later parse it as a CheckInBean.
     */
    public static void storePreference(Context context, String pref) {
        Preferences.setStringPreference(context, R.string.pref_check_in, pref);
    }

    private static String retrievePreference(Context context) {
       return Preferences.getStringPreference(context, R.string.pref_check_in, "");
    }

    /**
     * Returns the retailer id, not a separate check-in id, so it gives 0 when nothing is stored.
     */
    public static int getCheckinId(Context context){
        return getRetailerId(context);
    }
    public static String getCheckinName(Context context){
        String pref = retrievePreference(context);
        if (Validations.isNotNull(pref)) {
            // A stored string that is not valid JSON makes Gson throw here, as in every getter
            // below.
            CheckInBean checkInBean = new Gson().fromJson(pref, CheckInBean.class);
            return checkInBean.getRetailerName();
        }
        return "";
    }
    /**
     * Returns the retailer store id as text, e.g. store id 42 gives "42"; with nothing stored it
     * gives an empty string rather than "0".
     */
    public static String getCheckinPlaceId(Context context){
        String pref = retrievePreference(context);
        if (Validations.isNotNull(pref)) {
            CheckInBean checkInBean = new Gson().fromJson(pref, CheckInBean.class);
            return String.valueOf(checkInBean.getRetailerStoreId());
        }
        return "";
    }
    public static int getRetailerStoreId(Context context) {
        String pref = retrievePreference(context);
        if (Validations.isNotNull(pref)) {
            CheckInBean checkInBean = new Gson().fromJson(pref, CheckInBean.class);
            return checkInBean.getRetailerStoreId();
        }
        return 0;
    }
    public static int getRetailerId(Context context) {
        String pref = retrievePreference(context);
        if (Validations.isNotNull(pref)) {
            CheckInBean checkInBean = new Gson().fromJson(pref, CheckInBean.class);
            return checkInBean.getRetailerId();
        }
        return 0;
    }
    public static String getSmallLogo(Context context) {
        String pref = retrievePreference(context);
        if (Validations.isNotNull(pref)) {
            CheckInBean checkInBean = new Gson().fromJson(pref, CheckInBean.class);
            return  checkInBean.getRetailerLogoSmall() ;
        }
        return "";
    }

    public static String getRetailerName(Context context) {
        String pref = retrievePreference(context);
        if (Validations.isNotNull(pref)) {
            CheckInBean checkInBean = new Gson().fromJson(pref, CheckInBean.class);
            return checkInBean.getRetailerName();
        }
        return "";
    }
    public static String getName(Context context) {
        String pref = retrievePreference(context);
        if (Validations.isNotNull(pref)) {
            CheckInBean checkInBean = new Gson().fromJson(pref, CheckInBean.class);
            return checkInBean.getName();
        }
        return "";
    }
    public static boolean isTrunoEnabled(Context context) {
        String pref = retrievePreference(context);
        if (Validations.isNotNull(pref)) {
            CheckInBean checkInBean = new Gson().fromJson(pref, CheckInBean.class);
            return checkInBean.isIsTrunoEnabled();
        }
        return false;
    }
    public static boolean isFlyPassEnabled(Context context) {
        String pref = retrievePreference(context);
        if (Validations.isNotNull(pref)) {
            CheckInBean checkInBean = new Gson().fromJson(pref, CheckInBean.class);
            return checkInBean.isFlyPass();
        }
        return false;
    }
    public static boolean isFlyThruEnabled(Context context) {
        String pref = retrievePreference(context);
        if (Validations.isNotNull(pref)) {
            CheckInBean checkInBean = new Gson().fromJson(pref, CheckInBean.class);
            return checkInBean.isFlyThru();
        }
        return false;
    }

    /**
     * Builds an opaque color from the stored RGB components, each in 0–255, e.g. r=255, g=128, b=0
     * gives 0xFFFF8000.
     */
    public static int getRetailerColor(Context context) {
        String pref = retrievePreference(context);
        if (Validations.isNotNull(pref)) {
              CheckInBean checkInBean = new Gson().fromJson(retrievePreference(context), CheckInBean.class);

            // A check-in without an app color uses the same primary-color fallback as having no
            // check-in at all.
            if(checkInBean.getRetailerAppColor()==null){
                return ContextCompat.getColor(context, R.color.colorPrimary);
            }
                return Color.rgb(checkInBean.getRetailerAppColor().getR(),
                        checkInBean.getRetailerAppColor().getG(),
                        checkInBean.getRetailerAppColor().getB());

        }
            return ContextCompat.getColor(context, R.color.colorPrimary);
    }

    /**
     * True when the stored string is null or has length zero; it does not parse the JSON the way
     * the getters do.
     */
    public static boolean isNotCheckedIn(Context context) {
        return TextUtils.isEmpty(retrievePreference(context));
    }
}
