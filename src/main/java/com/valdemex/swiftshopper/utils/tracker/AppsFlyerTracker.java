/*
 * Reports user actions to AppsFlyer as named in-app events. Every method builds a fresh HashMap
 * with the user name, at most one action-specific detail and the current time from
 * DateTimeUtility, and sends it with AppsFlyerLib.getInstance().trackEvent under a fixed, readable
 * event name. The methods are static and keep no state, so they can be called in any order. They
 * rely on the AppsFlyer SDK having been set up elsewhere.
 */
package com.valdemex.swiftshopper.utils.tracker;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.valdemex.swiftshopper.utils.DateTimeUtility;

import java.util.HashMap;
import java.util.Map;

/**
 * File: AppsFlyerTracker
 * Package: com.valdemex.swiftshopper.utils.tracker
 */

public class AppsFlyerTracker {

    /**
     * The login type is passed through unchanged, so the event records whatever string the caller
     * supplies next to the user name.
     */
    public static void trackLogin(Context context, String userName, String type) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("User Name", userName);
        eventValue.put("Type", type);
        eventValue.put("Time", DateTimeUtility.getCurrentDateTimeInString());

        // The event name is a plain sentence, and the dashboard lists it exactly as written here.
        AppsFlyerLib.getInstance().trackEvent(context, "Logs in with a social media profile", eventValue);
    }

    public static void trackAllDealsArea(Context context, String userName) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("User Name", userName);
        eventValue.put("Time", DateTimeUtility.getCurrentDateTimeInString());

        AppsFlyerLib.getInstance().trackEvent(context, "Access all deals area", eventValue);
    }

    public static void trackLookupDealsitem(Context context, String userName) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("User Name", userName);
        eventValue.put("Time", DateTimeUtility.getCurrentDateTimeInString());

        AppsFlyerLib.getInstance().trackEvent(context, "Looks up a deal on an item", eventValue);
    }

    public static void trackCreateList(Context context, String userName, String listName) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("User Name", userName);
        eventValue.put("List Name", listName);
        eventValue.put("Time", DateTimeUtility.getCurrentDateTimeInString());

        AppsFlyerLib.getInstance().trackEvent(context, "Create a shopping list", eventValue);
    }

    /**
     * Shared by private and posted list shares; shareType picks the label sent in the "Type" key.
     */
    public static void trackShareList(Context context, String userName, String listName, String shareType) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("User Name", userName);
        eventValue.put("List Name", listName);
        // Integer.parseInt throws NumberFormatException on a null or non-numeric shareType, so the
        // event is then never sent. "1" gives "Private list share", and any other integer, such as
        // "0" or "2", gives "Posted static list share".
        if (Integer.parseInt(shareType) == 1) {
            eventValue.put("Type", "Private list share");
        } else {
            eventValue.put("Type", "Posted static list share");
        }
        eventValue.put("Time", DateTimeUtility.getCurrentDateTimeInString());

        AppsFlyerLib.getInstance().trackEvent(context, "Share a shopping list", eventValue);
    }

    public static void trackCheckinStore(Context context, String userName, String storeName) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("User Name", userName);
        // Map keys are sent as written, so "store Name" and "card Name" keep their lower-case
        // first letter while "User Name" and "Item Name" do not.
        eventValue.put("store Name", storeName);
        eventValue.put("Time", DateTimeUtility.getCurrentDateTimeInString());

        AppsFlyerLib.getInstance().trackEvent(context, "Checks into a store", eventValue);
    }

    /**
     * Sends the same fields as trackCheckinStore and differs only in the event name.
     */
    public static void trackCheckoutStore(Context context, String userName, String storeName) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("User Name", userName);
        eventValue.put("store Name", storeName);
        eventValue.put("Time", DateTimeUtility.getCurrentDateTimeInString());

        AppsFlyerLib.getInstance().trackEvent(context, "Uses checkout function", eventValue);
    }

    public static void trackLoyaltyCard(Context context, String userName, String cardName) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("User Name", userName);
        eventValue.put("card Name", cardName);
        eventValue.put("Time", DateTimeUtility.getCurrentDateTimeInString());

        AppsFlyerLib.getInstance().trackEvent(context, "Enter a loyalty card", eventValue);
    }

    /**
     * The item name goes under "Item Name", so events for different items stay separate per item
     * in the event values.
     */
    public static void trackFrequentPurchase(Context context, String userName, String itemName) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("User Name", userName);
        eventValue.put("Item Name", itemName);
        eventValue.put("Time", DateTimeUtility.getCurrentDateTimeInString());

        AppsFlyerLib.getInstance().trackEvent(context, "Uses frequently purchased items", eventValue);
    }
}
