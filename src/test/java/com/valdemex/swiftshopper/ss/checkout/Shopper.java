package com.valdemex.swiftshopper.ss.checkout;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.database.AppDatabase;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.service.data.ApiIntentService;
import com.valdemex.swiftshopper.service.data.models.request.CheckIn;
import com.valdemex.swiftshopper.service.data.models.request.LoginAnonymous;
import com.valdemex.swiftshopper.service.data.models.success.CheckInBean;
import com.valdemex.swiftshopper.service.data.models.success.Store;
import com.valdemex.swiftshopper.utils.DateTimeUtility;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.NotificationDeviceTokenPreference;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup for the checkout tests: a guest in Dallas, signed in and checked in at a seed store
 * through the app's own services, with a cart as scanning leaves it. Seed stores: 101 takes orders
 * and in-app payment (Truno, FlyPass, FlyThru), 102 takes neither.
 */
final class Shopper {

    static final int ORDER_STORE = 101;
    static final int PLAIN_STORE = 102;

    private Shopper() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static AppDatabase db() {
        return MySwiftShopper.getInstance().getDatabase();
    }

    /**
     * Signs in as a guest on a device already registered for notifications (the skip-login path's
     * anonymous login), with location allowed and a fix in Dallas.
     */
    static void signIn(AppHost host) {
        Context app = app();
        NotificationDeviceTokenPreference.saveAWSSNSEndpointARN(app,
                "arn:aws:sns:us-east-1:000000000000:endpoint/GCM/YOUR_PLATFORM_APPLICATION/device-" + System.nanoTime());
        ApiIntentService.startLoginAnonymous(app, LoginAnonymous.fromContext(app));
        host.waitFor("the guest login", () -> UserPreferences.getUserId(app) != 0);
        AppHost.locate(32.78, -96.80);
    }

    /** Checks in at a seed store and keeps the answer, as the store welcome dialog's agree does. */
    static void checkIn(AppHost host, int retailerStoreId) {
        CheckInCatcher catcher = new CheckInCatcher();
        EventBus.getDefault().register(catcher);
        Store store = new Store();
        store.setRetailerStoreId(retailerStoreId);
        ApiIntentService.startCheckIn(app(), CheckIn.fromStore(app(), store));
        host.waitFor("the check-in", () -> catcher.bean != null);
        EventBus.getDefault().unregister(catcher);
        CheckInPreference.storePreference(app(), new Gson().toJson(catcher.bean));
    }

    /** Puts a scanned seed item into the cart; an item without barcode is one keyed in by name. */
    static void addToCart(String name, String barcode, float price, float tax, int quantity) {
        UserCart item = new UserCart();
        item.setName(name);
        item.setBarcode(barcode);
        item.setBarcodeType(TextUtils.isEmpty(barcode) ? "" : "UPC_A");
        item.setPrice(price);
        item.setTax(tax);
        item.setQuantity(quantity);
        item.setInsertDate(DateTimeUtility.getCurrentDateTimeInString());
        db().commonDao().insertUserCart(item);
    }

    /** The cart a shopper at the store has: two gallons of milk, a bottle of wine (taxed), bananas. */
    static void fillCart() {
        addToCart("Whole Milk 1 gal", "041303001035", 3.49f, 0, 2);
        addToCart("Red Wine 750 ml", "089819000152", 12.99f, 8.25f, 1);
        addToCart("Bananas", "", 0.59f, 0, 1);
    }

    static List<UserCart> cart() {
        return db().userCartDao().getUndeletedCartItems();
    }

    /** Opens a screen as the host does, keeping its controller so the shopper can leave and come back. */
    static <T extends Activity> ActivityController<T> open(AppHost host, Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        host.settle();
        return controller;
    }

    /** The shopper switches to another app and back to this screen. */
    static void leaveAndComeBack(AppHost host, ActivityController<?> screen) {
        screen.pause().stop().restart().start().resume();
        host.settle();
    }

    /** A finger swiping from right to left across the view. */
    static void swipeLeft(AppHost host, View view) {
        long down = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, view.getWidth() * 0.8f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, view.getWidth() * 0.5f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, view.getWidth() * 0.2f, y, 0));
        host.settle();
    }

    /** A finger pulling the view down from its top, as for a refresh. */
    static void pullDown(View view) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x, 10 + step * 60, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 250, MotionEvent.ACTION_UP, x, 610, 0));
    }

    /** A finger held on the view for this long, then lifted. */
    static void hold(AppHost host, View view, long millis) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Step by step: the clock runs only what is due, so each step's next post must come due in turn.
        for (long held = 0; held < millis; held += 10) {
            host.advance(10);
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        host.settle();
    }

    static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The first view of this type under root, depth first. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static final class CheckInCatcher {
        volatile CheckInBean bean;

        @Subscribe
        public void onCheckIn(CheckInBean checkInBean) {
            bean = checkInBean;
        }
    }
}
