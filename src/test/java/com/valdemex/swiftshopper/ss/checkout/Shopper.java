package com.valdemex.swiftshopper.ss.checkout;

import android.content.Context;
import android.text.TextUtils;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.MySwiftShopper;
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
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Shared setup for the checkout tests: a guest signed in and checked in at a seed store through the
 * app's own services, and a cart as scanning leaves it. Seed stores: 101 takes orders and in-app
 * payment (Truno, FlyPass), 102 takes neither.
 */
final class Shopper {

    static final int ORDER_STORE = 101;
    static final int PLAIN_STORE = 102;

    private Shopper() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in as a guest on a device already registered for notifications, as skipping login does. */
    static void signIn(AppHost host) {
        Context app = app();
        NotificationDeviceTokenPreference.saveAWSSNSEndpointARN(app,
                "arn:aws:sns:us-east-1:000000000000:endpoint/GCM/YOUR_PLATFORM_APPLICATION/device-" + System.nanoTime());
        ApiIntentService.startLoginAnonymous(app, LoginAnonymous.fromContext(app));
        host.waitFor("the guest login", () -> UserPreferences.getUserId(app) != 0);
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

    /** Puts a scanned seed item into the cart. */
    static void addToCart(String name, String barcode, float price, float tax, int quantity) {
        UserCart item = new UserCart();
        item.setName(name);
        item.setBarcode(barcode);
        item.setBarcodeType(TextUtils.isEmpty(barcode) ? null : "UPC_A");
        item.setPrice(price);
        item.setTax(tax);
        item.setQuantity(quantity);
        item.setInsertDate(DateTimeUtility.getCurrentDateTimeInString());
        MySwiftShopper.getInstance().getDatabase().commonDao().insertUserCart(item);
    }

    static List<UserCart> cart() {
        return MySwiftShopper.getInstance().getDatabase().userCartDao().getUndeletedCartItems();
    }

    public static final class CheckInCatcher {
        volatile CheckInBean bean;

        @Subscribe
        public void onCheckIn(CheckInBean checkInBean) {
            bean = checkInBean;
        }
    }
}
