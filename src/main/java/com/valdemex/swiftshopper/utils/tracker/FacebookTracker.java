/*
 * Reports the same user actions to Facebook App Events, mapped onto Facebook's predefined event
 * names. Each method builds a HashMap of the user name, an optional detail and the current time.
 * It flattens that map into one JSON string under the "fb_description" parameter and logs it
 * through a fresh AppEventsLogger for the given context. Nothing is cached between calls, and each
 * method stands alone.
 */
package com.valdemex.swiftshopper.utils.tracker;

import android.content.Context;
import android.os.Bundle;

import com.valdemex.swiftshopper.utils.DateTimeUtility;
import com.facebook.appevents.AppEventsLogger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * File: FacebookTracker
 * Package: com.valdemex.swiftshopper.utils.tracker
 */

public class FacebookTracker {

    /**
     * Login is logged as Facebook's registration-complete event, so social logins count as
     * registrations on that side.
     */
    public static void trackLogin(Context context, String userName, String type) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("User Name", userName);
        eventValue.put("Type", type);
        eventValue.put("Time", DateTimeUtility.getCurrentDateTimeInString());

        // A new logger is made from the caller's context on every call rather than kept in a
        // field.
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle parameters = new Bundle();
        // The whole map becomes one string parameter, for example {"User
        // Name":"ann","Type":"google","Time":"..."}. Key order follows the HashMap and is not
        // fixed.
        parameters.putString("fb_description", new JSONObject(eventValue).toString());

        logger.logEvent("fb_mobile_complete_registration", parameters);
    }

    public static void trackAllDealsArea(Context context, String userName) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("User Name", userName);
        eventValue.put("Time", DateTimeUtility.getCurrentDateTimeInString());

        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle parameters = new Bundle();
        parameters.putString("fb_description", new JSONObject(eventValue).toString());

        // Visiting the all-deals area is recorded under Facebook's rate event.
        logger.logEvent("fb_mobile_rate", parameters);
    }

    public static void trackCreateList(Context context, String userName, String listName) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("User Name", userName);
        eventValue.put("List Name", listName);
        eventValue.put("Time", DateTimeUtility.getCurrentDateTimeInString());

        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle parameters = new Bundle();
        parameters.putString("fb_description", new JSONObject(eventValue).toString());

        // Creating a list is recorded as a level-achieved event, with the list name inside the
        // description JSON.
        logger.logEvent("fb_mobile_level_achieved", parameters);
    }

    public static void trackShareList(Context context, String userName, String listName, String shareType) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("User Name", userName);
        eventValue.put("List Name", listName);
        // parseInt fails on a null or non-numeric shareType before anything is logged. "1" selects
        // the private label and every other integer selects the posted label.
        if (Integer.parseInt(shareType) == 1) {
            eventValue.put("Type", "Private list share");
        } else {
            eventValue.put("Type", "Posted static list share");
        }
        eventValue.put("Time", DateTimeUtility.getCurrentDateTimeInString());

        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle parameters = new Bundle();
        parameters.putString("fb_description", new JSONObject(eventValue).toString());

        // Both share types go under one achievement-unlocked event, and only the "Type" value
        // inside the description tells them apart.
        logger.logEvent("fb_mobile_achievement_unlocked", parameters);
    }

    public static void trackCheckinStore(Context context, String userName, String storeName) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("User Name", userName);
        eventValue.put("store Name", storeName);
        eventValue.put("Time", DateTimeUtility.getCurrentDateTimeInString());

        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle parameters = new Bundle();
        parameters.putString("fb_description", new JSONObject(eventValue).toString());

        // Store check-in is logged as an initiated-checkout event.
        logger.logEvent("fb_mobile_initiated_checkout", parameters);
    }

    public static void trackCheckoutStore(Context context, String userName, String storeName) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("User Name", userName);
        eventValue.put("store Name", storeName);
        eventValue.put("Time", DateTimeUtility.getCurrentDateTimeInString());

        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle parameters = new Bundle();
        parameters.putString("fb_description", new JSONObject(eventValue).toString());

        // Store checkout maps to Facebook's purchase event. No amount or currency is passed, only
        // the description string.
        logger.logEvent("fb_mobile_purchase", parameters);
    }

    public static void trackLoyaltyCard(Context context, String userName, String cardName) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("User Name", userName);
        eventValue.put("card Name", cardName);
        eventValue.put("Time", DateTimeUtility.getCurrentDateTimeInString());

        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle parameters = new Bundle();
        parameters.putString("fb_description", new JSONObject(eventValue).toString());

        // Entering a loyalty card is logged as add-payment-info.
        logger.logEvent("fb_mobile_add_payment_info", parameters);
    }

    public static void trackFrequentPurchase(Context context, String userName, String itemName) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("User Name", userName);
        eventValue.put("Item Name", itemName);
        eventValue.put("Time", DateTimeUtility.getCurrentDateTimeInString());

        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle parameters = new Bundle();
        parameters.putString("fb_description", new JSONObject(eventValue).toString());

        // Frequent-purchase use is logged as a content-view event.
        logger.logEvent("fb_mobile_content_view", parameters);
    }

    public static void trackLookupDealsitem(Context context, String userName) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("User Name", userName);
        eventValue.put("Time", DateTimeUtility.getCurrentDateTimeInString());

        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle parameters = new Bundle();
        parameters.putString("fb_description", new JSONObject(eventValue).toString());

        // Looking up a deal is logged as a search event, with only the user and time in the
        // description.
        logger.logEvent("fb_mobile_search", parameters);
    }
}
