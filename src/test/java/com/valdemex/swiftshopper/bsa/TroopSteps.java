package com.valdemex.swiftshopper.bsa;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.manateeworks.BarcodeScanner;
import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.barcodescanner.CustomCameraView;
import com.valdemex.swiftshopper.bsa.activity.BSAHomeActivity;
import com.valdemex.swiftshopper.bsa.activity.BSALoginActivity;
import com.valdemex.swiftshopper.utils.LoadingDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the troop sign-in and list tests: sign-in, the home screen kept as a
 * controller so that it can be paused and resumed around the screens it opens, camera codes, toasts
 * and dialogs.
 */
final class TroopSteps {

    static final String LEADER_EMAIL = "leader@troop.example";
    static final String LEADER_PASSWORD = "scout101";
    /** Type codes of the camera view's results. */
    static final int QR = 13;
    static final int UPC_A = 9;
    /** Seed catalogue item. */
    static final String BANANAS = "Bananas";
    static final String BANANAS_UPC = "033383000016";

    private TroopSteps() {
    }

    /** A list name no earlier test used (the backend replacement lives as long as the JVM). */
    static String newName(String prefix) {
        return prefix + " " + UUID.randomUUID().toString().substring(0, 6);
    }

    /** Signs the seed leader in from the role picker; returns the home screen with its lists loaded. */
    static ActivityController<BSAHomeActivity> leaderHome(AppHost host) {
        Activity login = host.follow(tap(host.launch(BSALoginActivity.class), R.id.img_leader, host));
        ((TextView) login.findViewById(R.id.ed_email)).setText(LEADER_EMAIL);
        ((TextView) login.findViewById(R.id.ed_password)).setText(LEADER_PASSWORD);
        tap(login, R.id.img_login, host);
        host.waitFor("leader sign-in", () -> shadowOf(login).peekNextStartedActivity() != null);
        ActivityController<BSAHomeActivity> home = open(host, login);
        waitForLists(host, home.get());
        return home;
    }

    /** Opens the activity that {@code from} started last and keeps its controller. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> open(AppHost host, Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
            host.settle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the home screen has loaded the troop's lists and shows one of them. */
    static void waitForLists(AppHost host, BSAHomeActivity home) {
        waitForServer(host);
        host.waitFor("troop lists", () -> !title(home).isEmpty() && page(home) != null && page(home).getView() != null);
        host.advance(1100);
    }

    /** Waits until the app's progress dialog is gone, that is until the request it waits for has been answered. */
    static void waitForServer(AppHost host) {
        host.waitFor("server answer", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return !(dialog instanceof LoadingDialog) || !dialog.isShowing();
        });
    }

    /**
     * Goes back from a screen that {@code parent} opened, as the host does: the finished screen's
     * result (if any) reaches the parent, which then resumes.
     */
    static void returnTo(AppHost host, ActivityController<? extends Activity> parent, Activity child) {
        if (!child.isFinishing()) {
            child.onBackPressed();
        }
        parent.pause().stop().restart();
        Intent result = shadowOf(child).getResultIntent();
        int code = shadowOf(child).getResultCode();
        if (code != 0 || result != null) {
            shadowOf(parent.get()).receiveResult(child.getIntent(), code, result);
        }
        parent.resume();
        host.settle();
    }

    static <T extends Activity> T tap(T activity, int id, AppHost host) {
        View view = activity.findViewById(id);
        if (!view.performClick()) {
            throw new AssertionError("no click listener on " + activity.getResources().getResourceEntryName(id));
        }
        host.settle();
        return activity;
    }

    /** Presses and holds the view past the long-press timeout, then lifts the finger. */
    static void longPress(AppHost host, View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        host.advance(ViewConfiguration.getLongPressTimeout() + 100);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        host.advance(1000);
    }

    static String title(Activity home) {
        return ((TextView) home.findViewById(R.id.txt_tap_to_name)).getText().toString();
    }

    /** Taps next until the home screen shows the list with this name. */
    static void browseTo(AppHost host, Activity home, String name) {
        for (int i = 0; i < 100 && !name.equals(title(home)); i++) {
            tap(home, R.id.rly_next, host);
        }
        if (!name.equals(title(home))) {
            throw new AssertionError("no list " + name);
        }
    }

    /** The list page the pager shows now. */
    static Fragment page(Activity home) {
        ViewPager pager = home.findViewById(R.id.view_pager);
        return ((AppCompatActivity) home).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + pager.getCurrentItem());
    }

    /** The texts on the list page shown now, after its rows are laid out. */
    static List<String> pageTexts(Activity home) {
        View view = page(home).getView();
        row(view.findViewById(R.id.rcy_user_list), "");
        return AppHost.visibleTexts(view);
    }

    /** Types a name into the home screen's list-name editor and presses Done. */
    static void enterListName(AppHost host, Activity home, String name) {
        EditText editor = home.findViewById(R.id.edt_tap_to_name);
        editor.setText(name);
        editor.onEditorAction(EditorInfo.IME_ACTION_DONE);
        host.settle();
    }

    /** Names the "tap to name" page; returns once the new list is shown. */
    static void createList(AppHost host, Activity home, String name) {
        browseTo(host, home, home.getString(R.string.home_tap_to_name));
        tap(home, R.id.txt_tap_to_name, host);
        host.advance(1000);
        enterListName(host, home, name);
        host.waitFor("list " + name, () -> lastToast().equals("List created."));
        host.advance(1100);
        if (!name.equals(title(home))) {
            throw new AssertionError("shown: " + title(home));
        }
    }

    /**
     * Adds a catalogue item to the list shown on home through the search screen, then goes back to
     * home, which reloads its lists.
     */
    static void addBySearch(AppHost host, ActivityController<BSAHomeActivity> home, String item) {
        tap(home.get(), R.id.txt_search, host);
        Activity search = host.follow(home.get());
        searchAndAdd(host, search, item, title(home.get()));
        tap(search, R.id.img_back, host);
        returnTo(host, home, search);
        waitForLists(host, home.get());
    }

    /** On the search screen: types the item's name and taps its add icon. */
    static void searchAndAdd(AppHost host, Activity search, String item, String listName) {
        ((TextView) search.findViewById(R.id.edt_search)).setText(item);
        host.waitFor("search " + item, () -> row(search.findViewById(R.id.rcy_search_list), item) != null);
        row(search.findViewById(R.id.rcy_search_list), item).findViewById(R.id.add_img).performClick();
        waitForToast(host, item + " added to " + listName + ".");
    }

    /** Checks in at the troop store from home: the scan icon opens the check-in scanner. */
    static void checkIn(AppHost host, ActivityController<BSAHomeActivity> home) {
        tap(home.get(), R.id.img_scan, host);
        Activity scanner = host.follow(home.get());
        decode(scanner, QR, "{\"storeId\":1}", host);
        host.waitFor("check-in", scanner::isFinishing);
        returnTo(host, home, scanner);
        waitForLists(host, home.get());
    }

    /** Scans a product into the cart from home (after check-in). */
    static void scanIntoCart(AppHost host, ActivityController<BSAHomeActivity> home, String barcode) {
        tap(home.get(), R.id.img_scan, host);
        Activity scanner = host.follow(home.get());
        decode(scanner, UPC_A, barcode, host);
        returnTo(host, home, scanner);
    }

    /** The laid-out row of this list that shows the text, or null. */
    static View row(RecyclerView rows, String text) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppHost.visibleTexts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** Grants the camera and storage permissions that the scanners ask for. */
    static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Hands a decoded code to the screen's camera view, as the decoder does for a camera frame. */
    static void decode(Activity scanner, int type, String text, AppHost host) {
        SurfaceView surface = findSurface(scanner.findViewById(R.id.fml_camera));
        CustomCameraView camera = null;
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            if (callback instanceof CustomCameraView) {
                camera = (CustomCameraView) callback;
            }
        }
        if (camera == null) {
            throw new AssertionError("no camera view on " + scanner.getClass().getSimpleName());
        }
        BarcodeScanner.MWResult result = new BarcodeScanner.MWResult();
        result.bytes = text.getBytes(StandardCharsets.UTF_8);
        result.bytesLength = result.bytes.length;
        result.text = text;
        result.type = type;
        camera.handleDecode(result);
        host.settle();
    }

    private static SurfaceView findSurface(View view) {
        if (view instanceof SurfaceView) {
            return (SurfaceView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                SurfaceView found = findSurface(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the app's last toast (its dialog_toast view), or "" when none was shown. */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return "";
        }
        return ((TextView) toast.getView().findViewById(R.id.txt_message)).getText().toString();
    }

    static void waitForToast(AppHost host, String text) {
        host.waitFor("toast " + text + " (last: " + lastToast() + ")", () -> text.equals(lastToast()));
    }

    /** Taps the positive button of the dialog on top. */
    static void confirm(AppHost host) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_positive).performClick();
        host.settle();
    }
}
