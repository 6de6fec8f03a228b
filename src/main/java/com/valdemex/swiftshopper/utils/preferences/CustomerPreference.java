/*
 * Keeps the create-customer response as a JSON string under pref_customer and extracts the
 * customer id from it on demand.
 */
package com.valdemex.swiftshopper.utils.preferences;

import android.content.Context;
import android.text.TextUtils;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.service.data.models.success.CreateCustomerResponse;
import com.google.gson.Gson;

public class CustomerPreference extends Preferences {

    public static String getCustomerId(Context context) {
        String pref = retrievePreference(context);

        // Checks for null or zero length before any Gson parsing.
        if (TextUtils.isEmpty(pref)) {
            return "";
        } else {
            CreateCustomerResponse user = new Gson().fromJson(pref, CreateCustomerResponse.class);
            // A stored response whose customer field is null yields an empty string, matching the
            // nothing-stored case.
            return user.getData().getCustomer()==null?"":user.getData().getCustomer() ;
        }
    }

    private static String retrievePreference(Context context) {
        return Preferences.getStringPreference(context, R.string.pref_customer, "");
    }

    public static void storePreference(Context context, String pref) {
        Preferences.setStringPreference(context, R.string.pref_customer, pref);
    }
}
