/*
 * Turns app actions into analytics records without callers running any tracking code themselves.
 * Static start helpers pack a fixed action string and typed extras into an Intent and start this
 * service. onHandleIntent matches the action against the constants and unpacks the same extra keys
 * into one private track method. Most track methods call the GoogleTracker, AppsFlyerTracker and
 * FacebookTracker helpers directly. Generic events and page views instead build a request object,
 * attach the device location when location permission is held, and post it through
 * provideApiInterface on the RxJava io scheduler.
 */
package com.valdemex.swiftshopper.service.data;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.service.data.models.request.Event;
import com.valdemex.swiftshopper.service.data.models.request.EventProperty;
import com.valdemex.swiftshopper.service.data.models.request.EventRequest;
import com.valdemex.swiftshopper.service.data.models.request.PageViewRequest;
import com.valdemex.swiftshopper.service.data.models.success.EventResponse;
import com.valdemex.swiftshopper.service.data.models.success.PageViewResponse;
import com.valdemex.swiftshopper.service.data.models.success.UserBean;
import com.valdemex.swiftshopper.sociallogin.AccessToken;
import com.valdemex.swiftshopper.sociallogin.networks.SocialNetwork;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.preferences.SessionPreference;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.valdemex.swiftshopper.utils.tracker.AppsFlyerTracker;
import com.valdemex.swiftshopper.utils.tracker.FacebookTracker;
import com.valdemex.swiftshopper.utils.tracker.GoogleTracker;
import com.google.gson.JsonParser;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Inherits getLocation, LocationInterface, nullLocationListener, provideApiInterface and showToast
 * from BaseLocationIntentService. The location-aware paths below depend on those members.
 */
public class AnalyticsIntentService extends BaseLocationIntentService {

    /**
     * Each action string is only ever compared with equals in onHandleIntent. An intent only has
     * an effect if its action has a matching branch there, and an action with no branch passes
     * through without doing anything.
     */
    public static final String ACTION_TRACK_LOGIN = "com.valdemex.swiftshopper.service.data.action.TRACK_LOGIN";
    public static final String ACTION_TRACK_OPEN_APP = "com.valdemex.swiftshopper.service.data.action.TRACK_OPEN_APP";
    public static final String ACTION_TRACK_NOTIFICATION_OPEN_APP = "com.valdemex.swiftshopper.service.data.action.TRACK_NOTIFICATION_OPEN_APP";
    public static final String ACTION_TRACK_ITEM_DELETE_FROM_CART = "com.valdemex.swiftshopper.service.data.action.TRACK_ITEM_DELETE_FROM_CART";
    public static final String ACTION_TRACK_CHECK_IN = "com.valdemex.swiftshopper.service.data.action.TRACK_CHECK_IN";
    public static final String ACTION_TRACK_ITEM_ADD = "com.valdemex.swiftshopper.service.data.action.TRACK_ITEM_ADD";
    public static final String ACTION_TRACK_ITEM_ADD_MANUAL_SCAN = "com.valdemex.swiftshopper.service.data.action.TRACK_ITEM_ADD_MANUAL_SCAN";
    public static final String ACTION_TRACK_GOT_IT = "com.valdemex.swiftshopper.service.data.action.TRACK_GOT_IT";
    public static final String ACTION_TRACK_ALL_DEALS = "com.valdemex.swiftshopper.service.data.action.TRACK_ALL_DEALS";
    public static final String ACTION_TRACK_DEALS = "com.valdemex.swiftshopper.service.data.action.TRACK_DEALS";
    public static final String ACTION_TRACK_CHECKOUT = "com.valdemex.swiftshopper.service.data.action.TRACK_CHECKOUT";
    public static final String ACTION_TRACK_SHARE_LIST = "com.valdemex.swiftshopper.service.data.action.TRACK_SHARE_LIST";
    public static final String ACTION_TRACK_SHARELINK_OPEN_APP = "com.valdemex.swiftshopper.service.data.action.TRACK_SHARELINK_OPEN_APP";
    public static final String ACTION_TRACK_ITEM_SCAN_TO_CART = "com.valdemex.swiftshopper.service.data.action.TRACK_ITEM_SCAN_TO_CART";
    public static final String ACTION_TRACK_ITEM_SCAN_ADD_TO_CART = "com.valdemex.swiftshopper.service.data.action.TRACK_ITEM_SCAN_ADD_TO_CART";
    public static final String ACTION_TRACK_ITEM_ADD_MANUAL = "com.valdemex.swiftshopper.service.data.action.TRACK_ITEM_ADD_MANUAL";
    public static final String ACTION_TRACK_LOYALTY_CARD_ADD = "com.valdemex.swiftshopper.service.data.action.TRACK_LOYALTY_CARD_ADD";
    public static final String ACTION_TRACK_ITEM_SCAN_TO_CART_FIRST_TIME = "com.valdemex.swiftshopper.service.data.action.TRACK_ITEM_SCAN_TO_CART_FIRST_TIME";
    public static final String ACTION_TRACK_LIST_ADD = "com.valdemex.swiftshopper.service.data.action.TRACK_LIST_ADD";
    public static final String ACTION_TRACK_ITEM_DELETE_FROM_LIST = "com.valdemex.swiftshopper.service.data.action.TRACK_ITEM_DELETE_FROM_LIST";
    public static final String ACTION_TRACK_HELP = "com.valdemex.swiftshopper.service.data.action.TRACK_HELP";
    public static final String ACTION_TRACK_PAGE_VIEW = "com.valdemex.swiftshopper.service.data.action.TRACK_PAGE_VIEW";
    public static final String ACTION_TRACK_EVENT = "com.valdemex.swiftshopper.service.data.action.TRACK_EVENT";

    /**
     * The extra keys are shared across actions; EXTRA_TRACK_USER_NAME or EXTRA_TRACK_ITEM_NAME
     * mean whatever the action says. A key written by a helper must be read back under the same
     * key for that action. Otherwise the Bundle getters return null for strings, 0 for
     * EXTRA_TRACK_LIST_ID and false for EXTRA_TRACK_IS_SCAN.
     */
    public static final String EXTRA_TRACK_LOGIN_ACCESS_TOKEN = "com.valdemex.swiftshopper.service.data.extra.TRACK_LOGIN_ACCESS_TOKEN";
    public static final String EXTRA_TRACK_LOGIN_LOGIN_RESPONSE = "com.valdemex.swiftshopper.service.data.extra.TRACK_LOGIN_LOGIN_RESPONSE";
    public static final String EXTRA_TRACK_STRING_RESPONSE = "com.valdemex.swiftshopper.service.data.extra.TRACK_STRING_RESPONSE";
    public static final String EXTRA_TRACK_USER_NAME = "com.valdemex.swiftshopper.service.data.extra.TRACK_STRING_USER_NAME";
    public static final String EXTRA_TRACK_CARD_NAME = "com.valdemex.swiftshopper.service.data.extra.TRACK_STRING_CARD_NAME";
    public static final String EXTRA_TRACK_PLACE_NAME = "com.valdemex.swiftshopper.service.data.extra.TRACK_STRING_PLACE_NAME";
    public static final String EXTRA_TRACK_ITEM_NAME = "com.valdemex.swiftshopper.service.data.extra.TRACK_STRING_ITEM_NAME";
    public static final String EXTRA_TRACK_LIST_ID = "com.valdemex.swiftshopper.service.data.extra.TRACK_INTEGER_LIST_ID";
    public static final String EXTRA_TRACK_IS_SCAN = "com.valdemex.swiftshopper.service.data.extra.TRACK_BOOLEAN_IS_SCAN";
    public static final String EXTRA_TRACK_LIST_NAME = "com.valdemex.swiftshopper.service.data.extra.TRACK_STRING_LIST_NAME";
    public static final String EXTRA_TRACK_SHARE_TYPE = "com.valdemex.swiftshopper.service.data.extra.TRACK_STRING_SHARE_TYPE";
    public static final String EXTRA_TRACK_PAGE_VIEW = "com.valdemex.swiftshopper.service.data.extra.TRACK_PAGE_VIEW";
    public static final String EXTRA_TRACK_EVENT = "com.valdemex.swiftshopper.service.data.extra.TRACK_EVENT";

    /**
     * The name goes to the base class constructor. A public no-argument constructor is required
     * because Android creates declared services itself.
     */
    public AnalyticsIntentService() {
        super("AnalyticsIntentService");
    }

    /**
     * Defaults the properties to the string "{}", the text of an empty JSONObject. The Gson parse
     * in executeTrackEvent then yields an empty JSON object rather than receiving null.
     */
    public static void startTrackEvent(Context context, String eventName, String eventSection) {
        startTrackEvent(context, eventName, eventSection, new JSONObject().toString());
    }

    /**
     * Wraps the three values in an EventProperty parcelable, so executeTrackEvent takes its
     * non-Event branch. eventProperties must therefore be text of a JSON object, since it is later
     * parsed and read with getAsJsonObject.
     */
    public static void startTrackEvent(Context context, String eventName, String eventSection, String eventProperties) {
        EventProperty event = new EventProperty(eventName, eventSection, eventProperties);
        Intent intent = new Intent(context, AnalyticsIntentService.class);
        intent.setAction(ACTION_TRACK_EVENT);
        Bundle extras = new Bundle();
        extras.putParcelable(AnalyticsIntentService.EXTRA_TRACK_EVENT, event);
        intent.putExtras(extras);
        // The intent is handed to the system and later reaches onHandleIntent. Nothing is tracked
        // inside this call itself.
        context.startService(intent);
    }

    /**
     * Only the section travels in the intent. User id, session id and location are gathered later,
     * when the intent is handled.
     */
    public static void startTrackPageView(Context context, String section) {
        Intent intent = new Intent(context, AnalyticsIntentService.class);
        intent.setAction(ACTION_TRACK_PAGE_VIEW);
        Bundle extras = new Bundle();
        extras.putString(AnalyticsIntentService.EXTRA_TRACK_PAGE_VIEW, section);
        intent.putExtras(extras);
        context.startService(intent);
    }

    /**
     * Both objects travel as parcelables. On the handling side, a null access token or a SKIP
     * provider means no login is tracked.
     */
    public static void startLoginAnalytics(Context context, AccessToken accessToken, UserBean loginResponse) {
        Intent intent = new Intent(context, AnalyticsIntentService.class);
        intent.setAction(ACTION_TRACK_LOGIN);
        Bundle extras = new Bundle();
        extras.putParcelable(EXTRA_TRACK_LOGIN_ACCESS_TOKEN, accessToken);
        extras.putParcelable(EXTRA_TRACK_LOGIN_LOGIN_RESPONSE, loginResponse);
        intent.putExtras(extras);
        context.startService(intent);
    }

    /**
     * Sends no extras. The matching branch in onHandleIntent does not read the Bundle, so a null
     * getExtras is fine here.
     */
    public static void startOpenAppAnalytics(Context context) {
        Intent intent = new Intent(context, AnalyticsIntentService.class);
        intent.setAction(ACTION_TRACK_OPEN_APP);
        context.startService(intent);
    }

    /**
     * Like startOpenAppAnalytics, this carries only the action and relies on the handler not
     * needing extras.
     */
    public static void startPushNotificationOpenAppAnalytics(Context context) {
        Intent intent = new Intent(context, AnalyticsIntentService.class);
        intent.setAction(ACTION_TRACK_NOTIFICATION_OPEN_APP);
        context.startService(intent);
    }

    public static void startItemDeleteFromCartAnalytics(Context context, String strItemName, String strCardName) {
        Intent intent = new Intent(context, AnalyticsIntentService.class);
        intent.setAction(ACTION_TRACK_ITEM_DELETE_FROM_CART);
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TRACK_ITEM_NAME, strItemName);
        extras.putString(EXTRA_TRACK_CARD_NAME, strCardName);
        intent.putExtras(extras);
        context.startService(intent);
    }

    /**
     * Only the item name is sent; the handler forwards it to a single tracker call.
     */
    public static void startGotItAnalytics(Context context, String strItemName) {
        Intent intent = new Intent(context, AnalyticsIntentService.class);
        intent.setAction(ACTION_TRACK_GOT_IT);
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TRACK_ITEM_NAME, strItemName);
        intent.putExtras(extras);
        context.startService(intent);
    }

    /**
     * The user and place names are forwarded together to four tracker calls in trackCheckIn.
     */
    public static void startCheckInAnalytics(Context context, String strUserName, String strPlaceName) {
        Intent intent = new Intent(context, AnalyticsIntentService.class);
        intent.setAction(ACTION_TRACK_CHECK_IN);
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TRACK_USER_NAME, strUserName);
        extras.putString(EXTRA_TRACK_PLACE_NAME, strPlaceName);
        intent.putExtras(extras);
        context.startService(intent);
    }

    /**
     * listId is sent as an int, so a missing value would read back as 0. It is used on the
     * handling side to look up the list by id.
     */
    public static void startItemAddAnalytics(Context context, String strUserName, String strItemName, int listId) {
        Intent intent = new Intent(context, AnalyticsIntentService.class);
        intent.setAction(ACTION_TRACK_ITEM_ADD);
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TRACK_USER_NAME, strUserName);
        extras.putString(EXTRA_TRACK_ITEM_NAME, strItemName);
        extras.putInt(EXTRA_TRACK_LIST_ID, listId);
        intent.putExtras(extras);
        context.startService(intent);
    }

    /**
     * isScan decides which of two list-add events is recorded. A missing flag reads as false,
     * which selects the manual-add event.
     */
    public static void startItemAddManualOrScanAnalytics(Context context, String strUserName, String strItemName, int listId, boolean isScan) {
        Intent intent = new Intent(context, AnalyticsIntentService.class);
        intent.setAction(ACTION_TRACK_ITEM_ADD_MANUAL_SCAN);
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TRACK_USER_NAME, strUserName);
        extras.putString(EXTRA_TRACK_ITEM_NAME, strItemName);
        extras.putInt(EXTRA_TRACK_LIST_ID, listId);
        extras.putBoolean(EXTRA_TRACK_IS_SCAN, isScan);
        intent.putExtras(extras);
        context.startService(intent);
    }

    /**
     * Feeds trackAllDeals, which reports the user name to all three tracker helpers.
     */
    public static void startAllDealsAnalytics(Context context, String strUserName) {
        Intent intent = new Intent(context, AnalyticsIntentService.class);
        intent.setAction(ACTION_TRACK_ALL_DEALS);
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TRACK_USER_NAME, strUserName);
        intent.putExtras(extras);
        context.startService(intent);
    }

    /**
     * Feeds trackDeals, the per-item deals counterpart of startAllDealsAnalytics.
     */
    public static void startDealsAnalytics(Context context, String strUserName) {
        Intent intent = new Intent(context, AnalyticsIntentService.class);
        intent.setAction(ACTION_TRACK_DEALS);
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TRACK_USER_NAME, strUserName);
        intent.putExtras(extras);
        context.startService(intent);
    }

    /**
     * strCardName may be absent. trackCheckout only sends the loyalty-card event when it passes
     * Validations.isNotNull.
     */
    public static void startCheckoutAnalytics(Context context, String strUserName, String strPlaceName, String strCardName) {
        Intent intent = new Intent(context, AnalyticsIntentService.class);
        intent.setAction(ACTION_TRACK_CHECKOUT);
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TRACK_USER_NAME, strUserName);
        extras.putString(EXTRA_TRACK_PLACE_NAME, strPlaceName);
        extras.putString(EXTRA_TRACK_CARD_NAME, strCardName);
        intent.putExtras(extras);
        context.startService(intent);
    }

    /**
     * strShareType is passed through untouched as the third argument of every share-list tracker
     * call.
     */
    public static void startShareListAnalytics(Context context, String strUserName, String strListName, String strShareType) {
        Intent intent = new Intent(context, AnalyticsIntentService.class);
        intent.setAction(ACTION_TRACK_SHARE_LIST);
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TRACK_USER_NAME, strUserName);
        extras.putString(EXTRA_TRACK_LIST_NAME, strListName);
        extras.putString(EXTRA_TRACK_SHARE_TYPE, strShareType);
        intent.putExtras(extras);
        context.startService(intent);
    }

    /**
     * Only GoogleTracker receives this event on the handling side.
     */
    public static void startShareLinkOpenAppAnalytics(Context context, String strUserName, String strListName) {
        Intent intent = new Intent(context, AnalyticsIntentService.class);
        intent.setAction(ACTION_TRACK_SHARELINK_OPEN_APP);
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TRACK_USER_NAME, strUserName);
        extras.putString(EXTRA_TRACK_LIST_NAME, strListName);
        intent.putExtras(extras);
        context.startService(intent);
    }

    /**
     * Sends just the item name. It is reported only to GoogleTracker.
     */
    public static void startItemScanToCartAnalytics(Context context, String strItemName) {
        Intent intent = new Intent(context, AnalyticsIntentService.class);
        intent.setAction(ACTION_TRACK_ITEM_SCAN_TO_CART);
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TRACK_ITEM_NAME, strItemName);
        intent.putExtras(extras);
        context.startService(intent);
    }

    /**
     * Same shape as startItemScanToCartAnalytics but carries a different action, so it reaches a
     * different tracker method.
     */
    public static void startItemScanAddToCartAnalytics(Context context, String strItemName) {
        Intent intent = new Intent(context, AnalyticsIntentService.class);
        intent.setAction(ACTION_TRACK_ITEM_SCAN_ADD_TO_CART);
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TRACK_ITEM_NAME, strItemName);
        intent.putExtras(extras);
        context.startService(intent);
    }

    /**
     * Carries no extras; the handler calls a timestamp event that takes no arguments.
     */
    public static void startItemScanToCartFirstTimeAnalytics(Context context) {
        Intent intent = new Intent(context, AnalyticsIntentService.class);
        intent.setAction(ACTION_TRACK_ITEM_SCAN_TO_CART_FIRST_TIME);
        context.startService(intent);
    }

    /**
     * Packs the same three extras as startItemAddAnalytics under a different action.
     */
    public static void startItemAddManualAnalytics(Context context, String strUserName, String strItemName, int listId) {
        Intent intent = new Intent(context, AnalyticsIntentService.class);
        intent.setAction(ACTION_TRACK_ITEM_ADD_MANUAL);
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TRACK_USER_NAME, strUserName);
        extras.putString(EXTRA_TRACK_ITEM_NAME, strItemName);
        extras.putInt(EXTRA_TRACK_LIST_ID, listId);
        intent.putExtras(extras);
        context.startService(intent);
    }

    /**
     * The user and card names reach all three tracker helpers through trackLoyaltyCardAdd.
     */
    public static void startLoyaltyCardAddAnalytics(Context context, String strUserName, String strCardName) {
        Intent intent = new Intent(context, AnalyticsIntentService.class);
        intent.setAction(ACTION_TRACK_LOYALTY_CARD_ADD);
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TRACK_USER_NAME, strUserName);
        extras.putString(EXTRA_TRACK_CARD_NAME, strCardName);
        intent.putExtras(extras);
        context.startService(intent);
    }

    public static void startHelpAnalytics(Context context) {
        Intent intent = new Intent(context, AnalyticsIntentService.class);
        intent.setAction(ACTION_TRACK_HELP);
        context.startService(intent);
    }

    /**
     * The list name is reported under the list-creation events of the three tracker helpers.
     */
    public static void startListAddAnalytics(Context context, String strUserName, String strListName) {
        Intent intent = new Intent(context, AnalyticsIntentService.class);
        intent.setAction(ACTION_TRACK_LIST_ADD);
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TRACK_USER_NAME, strUserName);
        extras.putString(EXTRA_TRACK_LIST_NAME, strListName);
        intent.putExtras(extras);
        context.startService(intent);
    }

    /**
     * The item name travels under EXTRA_TRACK_ITEM_NAME. onHandleIntent reads it and passes it on
     * as the second argument of trackItemDeleteFromList.
     */
    public static void startItemDeleteFromListAnalytics(Context context, String strUserName, String strItemName) {
        Intent intent = new Intent(context, AnalyticsIntentService.class);
        intent.setAction(ACTION_TRACK_ITEM_DELETE_FROM_LIST);
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TRACK_USER_NAME, strUserName);
        extras.putString(EXTRA_TRACK_ITEM_NAME, strItemName);
        intent.putExtras(extras);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The intent is checked for null before use. Extras are fetched once and only checked by
        // branches that need them, because helpers that add no Bundle yield a null getExtras.
        if (intent != null) {
            final String action = intent.getAction();
            Bundle extras = intent.getExtras();
            // The action strings are all distinct, so the order of this chain does not change
            // which branch runs. An action that matches nothing falls through silently.
            if (ACTION_TRACK_LOGIN.equals(action)) {
                if (extras != null) {
                    // getParcelable returns null for a missing key. trackLogin then does nothing
                    // when the access token is null.
                    AccessToken accessToken = extras.getParcelable(EXTRA_TRACK_LOGIN_ACCESS_TOKEN);
                    UserBean loginResponse = extras.getParcelable(EXTRA_TRACK_LOGIN_LOGIN_RESPONSE);
                    trackLogin(accessToken, loginResponse);
                }
            } else if (ACTION_TRACK_OPEN_APP.equals(action)) {
                // This branch and the next one read no extras, because their helpers send none.
                trackOpenApp();
            } else if (ACTION_TRACK_NOTIFICATION_OPEN_APP.equals(action)) {
                trackPushNotificationOpenApp();
            } else if (ACTION_TRACK_ITEM_DELETE_FROM_CART.equals(action)) {
                if (extras != null) {
                    String strItemName = extras.getString(EXTRA_TRACK_ITEM_NAME);
                    String strCardName = extras.getString(EXTRA_TRACK_CARD_NAME);
                }
            } else if (ACTION_TRACK_CHECK_IN.equals(action)) {
                if (extras != null) {
                    String strUserName = extras.getString(EXTRA_TRACK_USER_NAME);
                    String strPlaceName = extras.getString(EXTRA_TRACK_PLACE_NAME);
                    // Both names go on to trackCheckIn; either may be null if the sender left it
                    // out.
                    trackCheckIn(strUserName, strPlaceName);
                }
            } else if (ACTION_TRACK_ITEM_ADD.equals(action)) {
                if (extras != null) {
                    String strUserName = extras.getString(EXTRA_TRACK_USER_NAME);
                    String strItemName = extras.getString(EXTRA_TRACK_ITEM_NAME);
                    // getInt returns 0 when the key is absent, so a missing list id becomes list 0
                    // in the later database lookup.
                    int listId = extras.getInt(EXTRA_TRACK_LIST_ID);
                    trackItemAdd(strUserName, strItemName, listId);
                }
            } else if (ACTION_TRACK_ITEM_ADD_MANUAL_SCAN.equals(action)) {
                if (extras != null) {
                    String strUserName = extras.getString(EXTRA_TRACK_USER_NAME);
                    String strItemName = extras.getString(EXTRA_TRACK_ITEM_NAME);
                    int listId = extras.getInt(EXTRA_TRACK_LIST_ID);
                    // getBoolean falls back to false, which routes the event to the manual-add
                    // tracker rather than the scan tracker.
                    boolean isScan = extras.getBoolean(EXTRA_TRACK_IS_SCAN);
                    trackItemAddManualOrScan(strUserName, strItemName, listId, isScan);
                }
            } else if (ACTION_TRACK_GOT_IT.equals(action)) {
                if (extras != null) {
                    String strItemName = extras.getString(EXTRA_TRACK_ITEM_NAME);
                    trackGotId(strItemName);
                }
            } else if (ACTION_TRACK_ALL_DEALS.equals(action)) {
                if (extras != null) {
                    String strUserName = extras.getString(EXTRA_TRACK_USER_NAME);
                    trackAllDeals(strUserName);
                }
            } else if (ACTION_TRACK_DEALS.equals(action)) {
                if (extras != null) {
                    String strUserName = extras.getString(EXTRA_TRACK_USER_NAME);
                    trackDeals(strUserName);
                }
            } else if (ACTION_TRACK_CHECKOUT.equals(action)) {
                if (extras != null) {
                    String strUserName = extras.getString(EXTRA_TRACK_USER_NAME);
                    String strPlaceName = extras.getString(EXTRA_TRACK_PLACE_NAME);
                    String strCardName = extras.getString(EXTRA_TRACK_CARD_NAME);
                    // The card name may be null here; trackCheckout handles that by skipping only
                    // the loyalty-card event.
                    trackCheckout(strUserName, strPlaceName, strCardName);
                }
            } else if (ACTION_TRACK_SHARE_LIST.equals(action)) {
                if (extras != null) {
                    String strUserName = extras.getString(EXTRA_TRACK_USER_NAME);
                    String strListName = extras.getString(EXTRA_TRACK_LIST_NAME);
                    String strShareType = extras.getString(EXTRA_TRACK_SHARE_TYPE);
                    // All three strings are forwarded unchanged.
                    trackShareList(strUserName, strListName, strShareType);
                }
            } else if (ACTION_TRACK_SHARELINK_OPEN_APP.equals(action)) {
                if (extras != null) {
                    String strUserName = extras.getString(EXTRA_TRACK_USER_NAME);
                    String strListName = extras.getString(EXTRA_TRACK_LIST_NAME);
                    trackShareLinkOpenApp(strUserName, strListName);
                }
            } else if (ACTION_TRACK_ITEM_SCAN_TO_CART.equals(action)) {
                if (extras != null) {
                    String strItemName = extras.getString(EXTRA_TRACK_ITEM_NAME);
                    trackItemScanToCart(strItemName);
                }
            } else if (ACTION_TRACK_ITEM_SCAN_ADD_TO_CART.equals(action)) {
                if (extras != null) {
                    String strItemName = extras.getString(EXTRA_TRACK_ITEM_NAME);
                    trackItemScanAddToCart(strItemName);
                }
            } else if (ACTION_TRACK_ITEM_ADD_MANUAL.equals(action)) {
                if (extras != null) {
                    String strUserName = extras.getString(EXTRA_TRACK_USER_NAME);
                    String strItemName = extras.getString(EXTRA_TRACK_ITEM_NAME);
                    int listId = extras.getInt(EXTRA_TRACK_LIST_ID);
                    // Reads the same keys as the ACTION_TRACK_ITEM_ADD branch but calls the
                    // manual-add path instead.
                    trackItemAddManual(strUserName, strItemName, listId);
                }
            } else if (ACTION_TRACK_LOYALTY_CARD_ADD.equals(action)) {
                if (extras != null) {
                    String strUserName = extras.getString(EXTRA_TRACK_USER_NAME);
                    String strCardName = extras.getString(EXTRA_TRACK_CARD_NAME);
                    trackLoyaltyCardAdd(strUserName, strCardName);
                }
            } else if (ACTION_TRACK_ITEM_SCAN_TO_CART_FIRST_TIME.equals(action)) {
                // Reads no extras, matching startItemScanToCartFirstTimeAnalytics, which sends
                // none.
                trackItemScanToCartFirstTime();
            } else if (ACTION_TRACK_LIST_ADD.equals(action)) {
                if (extras != null) {
                    String strUserName = extras.getString(EXTRA_TRACK_USER_NAME);
                    String strListName = extras.getString(EXTRA_TRACK_LIST_NAME);
                    trackListAdd(strUserName, strListName);
                }
            } else if (ACTION_TRACK_ITEM_DELETE_FROM_LIST.equals(action)) {
                if (extras != null) {
                    String strUserName = extras.getString(EXTRA_TRACK_USER_NAME);
                    String strListName = extras.getString(EXTRA_TRACK_ITEM_NAME);
                    // The second argument is the value stored under EXTRA_TRACK_ITEM_NAME.
                    trackItemDeleteFromList(strUserName, strListName);
                }
            } else if (ACTION_TRACK_PAGE_VIEW.equals(action)) {
                if (extras != null) {
                    String section = extras.getString(EXTRA_TRACK_PAGE_VIEW);
                    // With one String argument this resolves to the private instance method
                    // startTrackPageView(String), not the public static helper that also takes a
                    // Context.
                    startTrackPageView(section);
                }
            } else if (ACTION_TRACK_EVENT.equals(action)) {
                if (extras != null) {
                    // The parcelable is read without a concrete type; executeTrackEvent decides
                    // between Event and EventProperty at runtime.
                    Parcelable object = extras.getParcelable(EXTRA_TRACK_EVENT);
                    executeTrackEvent(object);
                }
            }
        }
    }

    /**
     * Builds one EventRequest from either an Event or an EventProperty and fills in session id,
     * user id and coordinates. It then sends the request exactly once through trackEvent. The
     * object must be non-null and one of those two types. A null fails the instanceof test, is
     * cast to a null EventProperty, and its fields cannot be read.
     */
    private void executeTrackEvent(Parcelable object) {
        Event event = null;
        EventProperty eventProperty = null;
        // Anything that is not an Event is cast to EventProperty. That cast throws for any other
        // parcelable type.
        if (object instanceof Event)
            event = (Event) object;
        else
            eventProperty = (EventProperty) object;
        final EventRequest eventRequest = new EventRequest();
        eventRequest.name = event != null ? event.name : eventProperty.name;
        eventRequest.section = event != null ? event.section : eventProperty.section;
        // The session id is stored as text, whatever its numeric type; for example 57 becomes
        // "57".
        eventRequest.sessionId = String.valueOf(SessionPreference.getSessionId(this));
        if (event != null) {
            // A null or empty property list leaves properties unset instead of sending an empty
            // object.
            if (event.propertyList != null && event.propertyList.size() > 0) {
                // Example: pairs ("store","12") and ("qty","3") produce {"store":"12","qty":"3"}.
                // A repeated key keeps its last value, because JSONObject.put replaces an existing
                // mapping.
                JSONObject jsonObject = new JSONObject();
                try {
                    for (Event.Property property : event.propertyList)
                        jsonObject.put(property.key, property.value);
                } catch (JSONException e) {
                    // The loop sits inside the try, so a put that throws keeps the pairs already
                    // added, skips the rest, and still sends the partial object.
                    e.printStackTrace();
                }
                eventRequest.properties = jsonObject;
            }
        } else {
            // Gson parses the string into a JsonObject. The "{}" default gives an empty object,
            // while non-object JSON such as "[]" makes getAsJsonObject throw.
            eventRequest.properties = new JsonParser().parse(eventProperty.properties).getAsJsonObject();
        }
        eventRequest.userId = UserPreferences.getUserId(this);
        // hasPermissions only returns true when both fine and coarse location are granted;
        // otherwise no location lookup is attempted.
        if (EasyPermissions.hasPermissions(this, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Every callback path sends the request once. Latitude and longitude become empty
            // strings whenever no fix is available, so the server always receives both fields.
            getLocation(new LocationInterface() {
                @Override
                public void onLocationSuccess(Location location) {
                    if (location != null) {
                        // Coordinates go out as decimal text, for example 40.4168 and -3.7038
                        // become "40.4168" and "-3.7038".
                        eventRequest.latitude = String.valueOf(location.getLatitude());
                        eventRequest.longitude = String.valueOf(location.getLongitude());
                        trackEvent(eventRequest);
                    } else {
                        eventRequest.latitude = "";
                        eventRequest.longitude = "";
                        trackEvent(eventRequest);
                    }
                    // Each callback ends with nullLocationListener after sending, so the same
                    // clean-up runs whatever outcome the lookup reports.
                    nullLocationListener();
                }

                @Override
                public void onResolutionNeeded(Exception e) {
                    // When the location settings need a resolution, the event is still sent, just
                    // without coordinates. No prompt is shown from here.
                    eventRequest.latitude = "";
                    eventRequest.longitude = "";
                    trackEvent(eventRequest);
                    nullLocationListener();
                }

                @Override
                public void onLocationFailure(Exception e) {
                    eventRequest.latitude = "";
                    eventRequest.longitude = "";
                    trackEvent(eventRequest);
                    nullLocationListener();
                }
            });
        } else {
            // Without the location permissions the request is sent straight away with empty
            // coordinates.
            eventRequest.latitude = "";
            eventRequest.longitude = "";
            trackEvent(eventRequest);
        }
    }

    /**
     * Posts the request on the io scheduler. The response body is ignored and errors are only
     * printed, with no retry. The Disposable returned by subscribe is not kept, so nothing cancels
     * the call once started.
     */
    private void trackEvent(EventRequest request) {
        provideApiInterface("https://eventapi.retail.example/api/").trackEvent(request)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<EventResponse>() {
                               @Override
                               public void accept(@NonNull EventResponse response) throws Exception {
                                   // do nothing
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });
    }

    /**
     * Mirrors executeTrackEvent for page views: user id, session id and optional coordinates are
     * filled in, and the request goes out exactly once through trackPageView on every location
     * outcome.
     */
    private void startTrackPageView(String section) {
        final PageViewRequest pageViewRequest = new PageViewRequest();
        pageViewRequest.section = section;
        pageViewRequest.userId = UserPreferences.getUserId(this);
        pageViewRequest.sessionId = String.valueOf(SessionPreference.getSessionId(this));
        // Both location permissions must be granted before getLocation is called; otherwise the
        // else branch sends empty coordinates.
        if (EasyPermissions.hasPermissions(this, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
            getLocation(new LocationInterface() {
                @Override
                public void onLocationSuccess(Location location) {
                    if (location != null) {
                        // As with events, the coordinates are sent as decimal strings.
                        pageViewRequest.latitude = String.valueOf(location.getLatitude());
                        pageViewRequest.longitude = String.valueOf(location.getLongitude());
                        trackPageView(pageViewRequest);
                    } else {
                        pageViewRequest.latitude = "";
                        pageViewRequest.longitude = "";
                        trackPageView(pageViewRequest);
                    }
                    nullLocationListener();
                }

                @Override
                public void onResolutionNeeded(Exception e) {
                    // Needing a location resolution is treated like having no location: empty
                    // coordinates and the request is still sent.
                    pageViewRequest.latitude = "";
                    pageViewRequest.longitude = "";
                    trackPageView(pageViewRequest);
                    nullLocationListener();
                }

                @Override
                public void onLocationFailure(Exception e) {
                    pageViewRequest.latitude = "";
                    pageViewRequest.longitude = "";
                    trackPageView(pageViewRequest);
                    nullLocationListener();
                }
            });
        } else {
            // No permission means no lookup at all and an immediate send.
            pageViewRequest.latitude = "";
            pageViewRequest.longitude = "";
            trackPageView(pageViewRequest);
        }
    }

    /**
     * Fire-and-forget like trackEvent: success is ignored and failures are only printed.
     */
    private void trackPageView(PageViewRequest request) {
        provideApiInterface("https://eventapi.retail.example/api/").trackPageView(request)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<PageViewResponse>() {
                               @Override
                               public void accept(@NonNull PageViewResponse response) throws Exception {
                                   // do nothing
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });
    }

    /**
     * Records a login only for the FACEBOOK, TWITTER or GOOGLE_PLUS providers. A null token, SKIP,
     * or any other provider records nothing. The user name is first and last name joined by one
     * space, so "Ana" and "Ruiz" give "Ana Ruiz". Each branch sends the same name and provider
     * label to all three tracker helpers, and loginResponse must be non-null there.
     */
    private void trackLogin(AccessToken accessToken, UserBean loginResponse) {
        if (accessToken != null && accessToken.getProvider() != SocialNetwork.Network.SKIP) {
            if (accessToken.getProvider() == SocialNetwork.Network.FACEBOOK) {
                // The provider label comes from a string resource, so its text follows the app's
                // localisation.
                GoogleTracker.trackLogin(loginResponse.getFirstname() + " " + loginResponse.getLastname(), getString(R.string.label_facebook));
                AppsFlyerTracker.trackLogin(this, loginResponse.getFirstname() + " " + loginResponse.getLastname(), getString(R.string.label_facebook));
                FacebookTracker.trackLogin(this, loginResponse.getFirstname() + " " + loginResponse.getLastname(), getString(R.string.label_facebook));
            } else if (accessToken.getProvider() == SocialNetwork.Network.TWITTER) {
                GoogleTracker.trackLogin(loginResponse.getFirstname() + " " + loginResponse.getLastname(), getString(R.string.label_twitter));
                AppsFlyerTracker.trackLogin(this, loginResponse.getFirstname() + " " + loginResponse.getLastname(), getString(R.string.label_twitter));
                FacebookTracker.trackLogin(this, loginResponse.getFirstname() + " " + loginResponse.getLastname(), getString(R.string.label_twitter));
            } else if (accessToken.getProvider() == SocialNetwork.Network.GOOGLE_PLUS) {
                GoogleTracker.trackLogin(loginResponse.getFirstname() + " " + loginResponse.getLastname(), getString(R.string.label_google_plus));
                AppsFlyerTracker.trackLogin(this, loginResponse.getFirstname() + " " + loginResponse.getLastname(), getString(R.string.label_google_plus));
                FacebookTracker.trackLogin(this, loginResponse.getFirstname() + " " + loginResponse.getLastname(), getString(R.string.label_google_plus));
            }
        }
    }

    /**
     * Open-app events go to GoogleTracker only.
     */
    private void trackOpenApp() {
        GoogleTracker.trackOpenApp();
    }

    /**
     * Notification-opened events also go to GoogleTracker only.
     */
    private void trackPushNotificationOpenApp() {
        GoogleTracker.trackPushNotificationOpened();
    }

    /**
     * Sends two separate GoogleTracker events, time and location, for the same check-in, then the
     * check-in event to the other two helpers.
     */
    private void trackCheckIn(final String strUserName, final String strPlaceName) {
        GoogleTracker.trackCheckInTime(strUserName, strPlaceName);
        GoogleTracker.trackCheckInLocation(strUserName, strPlaceName);
        // AnalyticsIntentService.this is the same object as this here, because no inner class
        // encloses the call.
        AppsFlyerTracker.trackCheckinStore(AnalyticsIntentService.this, strUserName, strPlaceName);
        FacebookTracker.trackCheckinStore(AnalyticsIntentService.this, strUserName, strPlaceName);
    }

    /**
     * Reports the added item to all three tracker helpers with the user name.
     */
    private void trackItemAdd(String strUserName, String strItemName, int listId) {
        GoogleTracker.trackItemAddTimeStamp(strUserName, strItemName);
        AppsFlyerTracker.trackFrequentPurchase(this, strUserName, strItemName);
        FacebookTracker.trackFrequentPurchase(this, strUserName, strItemName);
        if (MySwiftShopper.getInstance().getDatabase().userListItemDao().getCountUserListItemsByListUserListId(listId) == 1) {
            UserList userList = MySwiftShopper.getInstance().getDatabase().userListDao().getUnDeletedUserListById(listId);
            if (userList != null) {
                userList.getName();
            }
        }
    }

    /**
     * The scan flag picks exactly one of two GoogleTracker list-add events.
     */
    private void trackItemAddManualOrScan(String strUserName, String strItemName, int listId, boolean isScan) {
        if (isScan) {
            GoogleTracker.trackItemScantoList(strUserName, strItemName);
        } else {
            GoogleTracker.trackItemManualAddtoList(strUserName, strItemName);
        }
        if (MySwiftShopper.getInstance().getDatabase().userListItemDao().getCountUserListItemsByListUserListId(listId) == 1) {
            UserList userList = MySwiftShopper.getInstance().getDatabase().userListDao().getUnDeletedUserListById(listId);
            if (userList != null) {
                userList.getName();
            }
        }
    }

    /**
     * Passes the item name straight to the GoogleTracker got-it event.
     */
    private void trackGotId(String strItemName) {
        GoogleTracker.trackGotIt(strItemName);
    }

    /**
     * All three tracker helpers receive the user name for the all-deals area.
     */
    private void trackAllDeals(String strUserName) {
        GoogleTracker.trackAllDealsPull(strUserName);
        AppsFlyerTracker.trackAllDealsArea(this, strUserName);
        FacebookTracker.trackAllDealsArea(this, strUserName);
    }

    /**
     * All three tracker helpers receive the user name for the per-item deals lookup.
     */
    private void trackDeals(String strUserName) {
        GoogleTracker.trackItemsDealPull(strUserName);
        AppsFlyerTracker.trackLookupDealsitem(this, strUserName);
        FacebookTracker.trackLookupDealsitem(this, strUserName);
    }

    /**
     * Sends the checkout event to all three tracker helpers first. When the card name passes
     * Validations.isNotNull it adds a loyalty-card event. It then requests a location so a
     * checkout-location event can follow. The location events are only sent if a fix arrives
     * later; the earlier events do not wait for it.
     */
    private void trackCheckout(final String strUserName, final String strPlaceName, String strCardName) {
        GoogleTracker.trackCheckoutCleared(strUserName, strPlaceName);
        AppsFlyerTracker.trackCheckoutStore(this, strUserName, strPlaceName);
        FacebookTracker.trackCheckoutStore(this, strUserName, strPlaceName);
        // Validations.isNotNull gates only the loyalty-card event; the checkout events above are
        // always sent.
        if (Validations.isNotNull(strCardName)) {
            GoogleTracker.trackLoyaltyCardPullatCheckout(strUserName, strCardName);
        }
        getLocation(new LocationInterface() {
            @Override
            public void onLocationSuccess(Location location) {
                if (location != null) {
                    // The location is sent as one formatted string; latitude 40.4168 and longitude
                    // -3.7038 give "Lat:40.4168, Lan:-3.7038". A null location sends nothing.
                    GoogleTracker.trackCheckoutLocation(strUserName, "Lat:" + location.getLatitude() + ", Lan:" + location.getLongitude(), strPlaceName);
                }
                nullLocationListener();
            }

            @Override
            public void onResolutionNeeded(Exception e) {
                // Only the resolution-needed outcome shows the user a message, taken from the
                // error_getting_location string resource. No location event is sent.
                showToast(getString(R.string.error_getting_location));
                nullLocationListener();
            }

            @Override
            public void onLocationFailure(Exception e) {
                // A failed lookup is silent; the checkout events already sent are unaffected.
                nullLocationListener();
            }
        });
    }

    /**
     * The share type is passed through unchanged to all three tracker helpers.
     */
    private void trackShareList(String strUserName, String strListName, String strShareType) {
        GoogleTracker.trackShareList(strUserName, strListName, strShareType);
        AppsFlyerTracker.trackShareList(this, strUserName, strListName, strShareType);
        FacebookTracker.trackShareList(this, strUserName, strListName, strShareType);
    }

    /**
     * Opening the app from a shared list link is reported to GoogleTracker only.
     */
    private void trackShareLinkOpenApp(String strUserName, String strListName) {
        GoogleTracker.trackOpenedAppfromSharedListLink(strUserName, strListName);
    }

    /**
     * Each of these three scan-to-cart methods forwards to one GoogleTracker event.
     */
    private void trackItemScanToCart(String strItemName) {
        GoogleTracker.trackItemScanToCart(strItemName);
    }

    private void trackItemScanAddToCart(String strItemName) {
        GoogleTracker.trackItemScanAddToCart(strItemName);
    }

    /**
     * Takes no arguments; the tracker records only the fact of the first scan.
     */
    private void trackItemScanToCartFirstTime() {
        GoogleTracker.trackScanToCartFirstScanTimeStamp();
    }

    /**
     * Uses the same GoogleTracker event as the manual branch of trackItemAddManualOrScan.
     */
    private void trackItemAddManual(String strUserName, String strItemName, int listId) {
        GoogleTracker.trackItemManualAddtoList(strUserName, strItemName);
    }

    /**
     * Sends the card name with the user name to all three tracker helpers.
     */
    private void trackLoyaltyCardAdd(String strUserName, String strCardName) {
        GoogleTracker.trackLoyaltyCardBarcodeNumberwithImage(strUserName, strCardName);
        AppsFlyerTracker.trackLoyaltyCard(this, strUserName, strCardName);
        FacebookTracker.trackLoyaltyCard(this, strUserName, strCardName);
    }

    /**
     * A new list is reported to GoogleTracker by name and to the other two helpers as a list
     * creation.
     */
    private void trackListAdd(String strUserName, String strListName) {
        GoogleTracker.trackListName(strUserName, strListName);
        AppsFlyerTracker.trackCreateList(this, strUserName, strListName);
        FacebookTracker.trackCreateList(this, strUserName, strListName);
    }

    /**
     * Deleting an item from a list is reported to GoogleTracker only.
     */
    private void trackItemDeleteFromList(String strUserName, String strItemName) {
        GoogleTracker.trackItemDeleteFromList(strUserName, strItemName);
    }
}
