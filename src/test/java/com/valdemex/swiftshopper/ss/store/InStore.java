package com.valdemex.swiftshopper.ss.store;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.datalogic.decode.BarcodeID;
import com.datalogic.decode.DecodeResult;
import com.datalogic.decode.ReadListener;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.AppDatabase;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.ss.activity.CheckInActivity;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.utils.instore.LaserScanner;
import com.valdemex.swiftshopper.utils.preferences.NotificationDeviceTokenPreference;
import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup and device stand-ins for the in-store jobs: a signed-in shopper in Dallas with a
 * current list, the store check-in, the shop screen, and the camera's and laser's reads.
 */
final class InStore {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static AppDatabase db() {
        return MySwiftShopper.getInstance().getDatabase();
    }

    /**
     * Signs in the way the dashboard does on a device already registered for notifications (its
     * anonymous login), and puts the device in Dallas.
     */
    static void shopperInDallas(AppHost host) {
        NotificationDeviceTokenPreference.saveAWSSNSEndpointARN(app(),
                "arn:aws:sns:us-east-1:000000000000:endpoint/GCM/YOUR_PLATFORM_APPLICATION/device-" + System.nanoTime());
        host.launch(DashboardActivity.getActivityIntent(app()));
        host.waitFor("the anonymous login", () -> UserPreferences.getUserId(app()) != 0);
        AppHost.locate(32.78, -96.80);
    }

    /** A current list holding items named as given, each "name|barcode". */
    static UserList currentList(String name, String... items) {
        UserList list = new UserList();
        list.setName(name);
        list.setUserListId((int) db().commonDao().insertUserList(list));
        UserListPreferences.storePreference(app(), new Gson().toJson(list));
        int position = 0;
        for (String item : items) {
            String[] parts = item.split("\\|");
            UserListItem row = new UserListItem();
            row.setName(parts[0]);
            row.setBarcode(parts.length > 1 ? parts[1] : "");
            row.setUserListId(list.getUserListId());
            row.setPosition(++position);
            db().commonDao().insertUserListItem(row);
        }
        return list;
    }

    /** Checks in at a nearby store the way a shopper does: pick the store, accept its terms. */
    static void checkIn(AppHost host, String store) {
        CheckInActivity checkIn = host.launch(CheckInActivity.getActivityIntent(app()));
        RecyclerView stores = checkIn.findViewById(R.id.rv_check_in);
        waitForText(host, stores, store);
        row(stores, store).findViewById(R.id.ll_list_item_check_in).performClick();
        View welcome = dialog(host, checkIn.getString(R.string.i_accept_the) + " " + checkIn.getString(R.string.terms_and_conditions));
        welcome.findViewById(R.id.icb_store_welcome).performClick();
        welcome.findViewById(R.id.tv_store_welcome).performClick();
        host.waitFor("the dashboard", () -> shadowOf(checkIn).peekNextStartedActivity() != null);
    }

    /** The dashboard with its Shop card chosen: the cart and its "Scan to Cart" (checked in). */
    static ActivityController<DashboardActivity> shop(AppHost host) {
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class,
                DashboardActivity.getActivityIntent(app())).setup();
        host.settle();
        dashboard.get().findViewById(R.id.cv_dashboard_shop).performClick();
        host.settle();
        return dashboard;
    }

    /** Scans these codes into the cart with the shop screen's "Scan to Cart" and the phone's camera. */
    static void scanIntoCart(AppHost host, ActivityController<DashboardActivity> shop, String... codes) {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        for (String code : codes) {
            shop.get().findViewById(R.id.tvTapToScan).performClick();
            Activity scanner = openForResult(host, shop);
            cameraRead(scanner, code);
            returnTo(host, shop, scanner);
        }
    }

    /** Leaves the screen for the one it started for a result, as the host does, and returns that one. */
    static <T extends Activity> T openForResult(AppHost host, ActivityController<?> screen) {
        Intent next = shadowOf(screen.get()).peekNextStartedActivityForResult().intent;
        screen.pause().stop();
        return host.launch(next);
    }

    /** Hands the finished screen's result back to the screen that started it, which comes back to the front. */
    static void returnTo(AppHost host, ActivityController<?> screen, Activity finished) {
        host.waitFor("the result of " + finished.getLocalClassName(), finished::isFinishing);
        shadowOf(screen.get()).receiveResult(shadowOf(screen.get()).getNextStartedActivityForResult().intent,
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        screen.restart().start().resume();
        host.settle();
    }

    /** The phone's camera reads a barcode: the scanner view hands it to the result handler the screen set. */
    static void cameraRead(Activity scanner, String text) {
        ZXingScannerView.ResultHandler handler = ReflectionHelpers.getField(scanner.findViewById(R.id.zScannerView), "mResultHandler");
        handler.handleResult(new Result(text, null, null, text.length() == 13 ? BarcodeFormat.EAN_13 : BarcodeFormat.UPC_A));
    }

    /** The in-store device's laser reads a barcode: its barcode manager hands the read to every listener. */
    static void laserRead(String text, BarcodeID symbology) {
        Object manager = ReflectionHelpers.getStaticField(LaserScanner.class, "sBarcodeManager");
        List<ReadListener> listeners = ReflectionHelpers.getField(manager, "listeners");
        DecodeResult read = new DecodeResult() {
            @Override
            public String getText() {
                return text;
            }

            @Override
            public BarcodeID getBarcodeID() {
                return symbology;
            }
        };
        for (ReadListener listener : listeners) {
            listener.onRead(read);
        }
    }

    /** The row of a recycler view that shows this text. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (AppHost.visibleTexts(child).contains(text)) {
                return child;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + AppHost.visibleTexts(list));
    }

    /** Waits until the view shows this text. */
    static void waitForText(AppHost host, View root, String text) {
        host.waitFor(text, () -> AppHost.visibleTexts(root).contains(text));
    }

    /** The window of the dialog shown last, once it shows this text. */
    static View dialog(AppHost host, String text) {
        host.waitFor("a dialog showing " + text, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppHost.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private InStore() {
    }
}
