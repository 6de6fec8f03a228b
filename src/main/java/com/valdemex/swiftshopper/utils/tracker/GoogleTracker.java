/*
 * Sends user actions to the analytics hook on the application object. Each method joins its
 * arguments with "-" and appends the current time from DateTimeUtility. It then calls
 * MySwiftShopper.getInstance().trackEvent with a fixed event name in the first two arguments and
 * the joined string as the third. The methods take no Context and keep no state, but they depend
 * on the application instance being available when called. Values are plain text, so a hyphen
 * inside a user, list or store name cannot be told apart from a separator.
 */
package com.valdemex.swiftshopper.utils.tracker;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.utils.DateTimeUtility;

/**
 * File: GoogleTracker
 * Package: com.valdemex.swiftshopper.utils.tracker
 */

public class GoogleTracker {

    public static void trackLogin(String userName, String type) {
        // For example, user "ann" and type "google" give "ann-google-" followed by the current
        // time string.
        String eventValue = userName + "-" + type + "-" + DateTimeUtility.getCurrentDateTimeInString();
        MySwiftShopper.getInstance().trackEvent("login", "login", eventValue);
    }

    public static void trackAllDealsPull(String userName) {
        String eventValue = userName + "-" + DateTimeUtility.getCurrentDateTimeInString();
        MySwiftShopper.getInstance().trackEvent("AllDealsPull", "AllDealsPull", eventValue);
    }

    public static void trackItemsDealPull(String userName) {
        String eventValue = userName + "-" + DateTimeUtility.getCurrentDateTimeInString();
        MySwiftShopper.getInstance().trackEvent("ItemsDealPull", "ItemsDealPull", eventValue);
    }

    public static void trackListName(String userName, String listName) {
        String eventValue = userName + "-" + listName + "-" + DateTimeUtility.getCurrentDateTimeInString();
        MySwiftShopper.getInstance().trackEvent("ListName", "ListName", eventValue);
    }

    public static void trackShareList(String userName, String listName, String shareType) {
        String eventValue = userName + "-" + listName + "-" + DateTimeUtility.getCurrentDateTimeInString();
        // Unlike the other trackers, the share type here picks the event name itself. "1" goes to
        // PrivateListShare and any other integer goes to PostedStaticListShare. A null or
        // non-numeric shareType throws before anything is tracked.
        if (Integer.parseInt(shareType) == 1) {
            MySwiftShopper.getInstance().trackEvent("PrivateListShare", "PrivateListShare", eventValue);
        } else {
            MySwiftShopper.getInstance().trackEvent("PostedStaticListShare", "PostedStaticListShare", eventValue);
        }
    }

    public static void trackCheckInTime(String userName, String storeName) {
        // Builds the same value string as trackCheckInLocation, so only the event name separates
        // check-in time from check-in location.
        String eventValue = userName + "-" + storeName + "-" + DateTimeUtility.getCurrentDateTimeInString();
        MySwiftShopper.getInstance().trackEvent("CheckInTime", "CheckInTime", eventValue);
    }

    public static void trackCheckInLocation(String userName, String storeName) {
        String eventValue = userName + "-" + storeName + "-" + DateTimeUtility.getCurrentDateTimeInString();
        MySwiftShopper.getInstance().trackEvent("CheckInLocation", "CheckInLocation", eventValue);
    }

    /**
     * The location sits between the user name and the store name, giving user, location, store,
     * then time.
     */
    public static void trackCheckoutLocation(String userName, String location, String storeName) {
        String eventValue = userName + "-" + location + "-" + storeName + "-" + DateTimeUtility.getCurrentDateTimeInString();
        MySwiftShopper.getInstance().trackEvent("CheckoutLocation", "CheckoutLocation", eventValue);
    }

    public static void trackCheckoutCleared(String userName, String storeName) {
        // Clearing checkout records user, store and time, without the location field that
        // trackCheckoutLocation adds.
        String eventValue = userName + "-" + storeName + "-" + DateTimeUtility.getCurrentDateTimeInString();
        MySwiftShopper.getInstance().trackEvent("CheckoutCleared", "CheckoutCleared", eventValue);
    }

    public static void trackItemAddTimeStamp(String userName, String itemName) {
        String eventValue = userName + "-" + itemName + "-" + DateTimeUtility.getCurrentDateTimeInString();
        MySwiftShopper.getInstance().trackEvent("ItemAddTimeStamp", "ItemAddTimeStamp", eventValue);
    }

    public static void trackLoyaltyCardBarcodeNumberwithImage(String userName, String cardName) {
        String eventValue = userName + "-" + cardName + "-" + DateTimeUtility.getCurrentDateTimeInString();
        MySwiftShopper.getInstance().trackEvent("LoyaltyCardBarcodeNumberwithImage", "LoyaltyCardBarcodeNumberwithImage", eventValue);
    }

    public static void trackItemManualAddtoList(String userName, String itemName) {
        String eventValue = userName + "-" + itemName + "-" + DateTimeUtility.getCurrentDateTimeInString();
        MySwiftShopper.getInstance().trackEvent("ItemManualAddtoList", "ItemManualAddtoList", eventValue);
    }

    public static void trackItemScantoList(String userName, String itemName) {
        String eventValue = userName + "-" + itemName + "-" + DateTimeUtility.getCurrentDateTimeInString();
        MySwiftShopper.getInstance().trackEvent("ItemScantoList", "ItemScantoList", eventValue);
    }

    public static void trackItemDeleteFromList(String userName, String itemName) {
        String eventValue = userName + "-" + itemName + "-" + DateTimeUtility.getCurrentDateTimeInString();
        // The event name is "ItemDeletefromList" with a lower-case "f", which differs from the
        // method name; reports see the string as written.
        MySwiftShopper.getInstance().trackEvent("ItemDeletefromList", "ItemDeletefromList", eventValue);
    }

    public static void trackOpenApp() {
        // App opens carry no user, so the value is only the current time string.
        MySwiftShopper.getInstance().trackEvent("OpenApp", "OpenApp", DateTimeUtility.getCurrentDateTimeInString());
    }

    public static void trackPushNotificationOpened() {
        // Also time-only, so opened notifications cannot be tied to a user from this event.
        MySwiftShopper.getInstance().trackEvent("PushNotificationOpened", "PushNotificationOpened", DateTimeUtility.getCurrentDateTimeInString());
    }

    public static void trackLoyaltyCardPullatCheckout(String userName, String cardName) {
        String eventValue = userName + "-" + cardName + "-" + DateTimeUtility.getCurrentDateTimeInString();
        MySwiftShopper.getInstance().trackEvent("LoyaltyCardPullatCheckout", "LoyaltyCardPullatCheckout", eventValue);
    }

    public static void trackGotIt(String itemName) {
        // Only the item name and time are sent here; no user name is passed in.
        String eventValue = itemName + "-" + DateTimeUtility.getCurrentDateTimeInString();
        MySwiftShopper.getInstance().trackEvent("GotIt", "GotIt", eventValue);
    }

    public static void trackOpenedAppfromSharedListLink(String userName, String listName) {
        String eventValue = userName + "-" + listName + "-" + DateTimeUtility.getCurrentDateTimeInString();
        MySwiftShopper.getInstance().trackEvent("OpenedAppfromSharedListLink", "OpenedAppfromSharedListLink", eventValue);
    }

    public static void trackScanToCart() {
        // The event name is "ScantoCart" and the value is just the time.
        MySwiftShopper.getInstance().trackEvent("ScantoCart", "ScantoCart", DateTimeUtility.getCurrentDateTimeInString());
    }

    public static void trackScanToCartFirstScanTimeStamp() {
        // Records only when the first scan happened, as the time string alone.
        MySwiftShopper.getInstance().trackEvent("ScantoCartFirstScanTimeStamp", "ScantoCartFirstScanTimeStamp", DateTimeUtility.getCurrentDateTimeInString());
    }

    public static void trackItemScanAddToCart(String itemName) {
        // ItemScanAddtoCart and ItemScantoCart below build identical values from the item name and
        // time, and are told apart only by event name.
        String eventValue = itemName + "-" + DateTimeUtility.getCurrentDateTimeInString();
        MySwiftShopper.getInstance().trackEvent("ItemScanAddtoCart", "ItemScanAddtoCart", eventValue);
    }

    public static void trackItemScanToCart(String itemName) {
        String eventValue = itemName + "-" + DateTimeUtility.getCurrentDateTimeInString();
        MySwiftShopper.getInstance().trackEvent("ItemScantoCart", "ItemScantoCart", eventValue);
    }
}
