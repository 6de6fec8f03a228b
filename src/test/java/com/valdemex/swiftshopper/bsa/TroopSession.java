package com.valdemex.swiftshopper.bsa;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.bsa.activity.BSACaptureActivity;
import com.valdemex.swiftshopper.bsa.activity.BSAHomeActivity;
import com.valdemex.swiftshopper.bsa.activity.BSALoginActivity;
import com.valdemex.swiftshopper.service.data.APIResultInterface;
import com.valdemex.swiftshopper.service.data.FetchServiceManager;
import com.valdemex.swiftshopper.service.data.models.bsa.AddUpdateItemBean;
import com.valdemex.swiftshopper.service.data.models.bsa.AddUpdateListBean;
import com.valdemex.swiftshopper.service.data.models.bsa.GetListBean;
import com.valdemex.swiftshopper.service.data.models.bsa.ListDetail;
import com.valdemex.swiftshopper.service.data.models.bsa.Login;
import com.valdemex.swiftshopper.utils.DialogGeneralAlert;
import com.valdemex.swiftshopper.utils.LoadingDialog;
import com.valdemex.swiftshopper.utils.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the troop tests of a list's rows, the store and the menu: the leader signs in through the app's own screens, a list
 * is made through the app's own service manager, and screens the app starts for a result are run and
 * answered as the host does it (the caller is paused, gets the result, and resumes).
 */
final class TroopSession {

    static final String LEADER_EMAIL = "leader@troop.example";
    static final String LEADER_PASSWORD = "scout101";
    /** Seed products (Store.java): ids and barcodes. */
    static final int MILK = 1, BANANAS = 4, GRANOLA = 9;
    static final String MILK_BARCODE = "041303001035", WINE_BARCODE = "089819000152", BANANAS_BARCODE = "033383000016";

    private static int lists;
    private final AppHost host;
    final Application app = RuntimeEnvironment.getApplication();

    TroopSession(AppHost host) {
        this.host = host;
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Picks the leader role and signs in; returns the intent of the home screen the app opens. */
    Intent signInLeader() {
        BSALoginActivity picker = host.launch(BSALoginActivity.class);
        picker.findViewById(R.id.img_leader).performClick();
        Activity login = host.follow(picker);
        ((EditText) login.findViewById(R.id.ed_email)).setText(LEADER_EMAIL);
        ((EditText) login.findViewById(R.id.ed_password)).setText(LEADER_PASSWORD);
        login.findViewById(R.id.img_login).performClick();
        host.waitFor("the home screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** A scout joins troop 1: the role picker, the leader's troop QR and the registration screen. */
    void joinAsScout(String firstName, String lastName) {
        ActivityController<BSALoginActivity> picker = start(new Intent(app, BSALoginActivity.class));
        picker.get().findViewById(R.id.img_scout).performClick();
        ActivityController<Activity> scanner = follow(picker);
        scan(scanner, QR, "{\"troopId\":\"1\"}");
        Activity registration = follow(scanner).get();
        ((EditText) registration.findViewById(R.id.ed_first_name)).setText(firstName);
        ((EditText) registration.findViewById(R.id.ed_last_name)).setText(lastName);
        registration.findViewById(R.id.img_right).performClick();
        host.waitFor("the scout's home screen", () -> shadowOf(registration).peekNextStartedActivity() != null);
        lastStarted(registration);
    }

    /** Makes a troop list holding one of each product, as the home and search screens send it. */
    ListDetail addList(int... productIds) {
        Login login = PreferenceManager.getLoginDetail(app).getData();
        FetchServiceManager service = new FetchServiceManager(app, "https://service.example/api/v2/Service/");
        HashMap<String, Object> list = new HashMap<>();
        list.put(app.getString(R.string.param_RoleId), login.getRoleId());
        list.put(app.getString(R.string.param_UserId), login.getUserId());
        list.put(app.getString(R.string.param_TroopId), login.getTroopId());
        list.put(app.getString(R.string.param_Name), "Troop B list " + (++lists) + " " + System.nanoTime());
        AddUpdateListBean made = await(result -> service.addList(list, result));
        for (int productId : productIds) {
            HashMap<String, Integer> item = new HashMap<>();
            item.put(app.getString(R.string.param_RoleId), login.getRoleId());
            item.put(app.getString(R.string.param_UserId), login.getUserId());
            item.put(app.getString(R.string.param_TroopId), login.getTroopId());
            item.put(app.getString(R.string.param_ListId), made.getData().getListId());
            item.put(app.getString(R.string.param_ItemId), productId);
            item.put(app.getString(R.string.param_Quantity), 1);
            AddUpdateItemBean added = await(result -> service.addListItem(item, result));
            assertTrue(added.getMessage(), added.isStatus());
        }
        return made.getData();
    }

    private interface Request<T> {
        void send(APIResultInterface<T> result);
    }

    private <T> T await(Request<T> request) {
        AtomicReference<Object> answer = new AtomicReference<>();
        request.send(new APIResultInterface<T>() {
            @Override
            public void success(T value) {
                answer.set(value);
            }

            @Override
            public void failure(String message) {
                answer.set(new AssertionError(message));
            }

            @Override
            public void onCompleted() {
            }
        });
        host.waitFor("the troop service", () -> answer.get() != null);
        if (answer.get() instanceof AssertionError) {
            throw (AssertionError) answer.get();
        }
        @SuppressWarnings("unchecked") T value = (T) answer.get();
        return value;
    }

    /** Creates, starts and resumes an activity and keeps its controller, so it can be paused and resumed. */
    <T extends Activity> ActivityController<T> start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            host.settle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the home screen and shows the list with this name. */
    ActivityController<BSAHomeActivity> home(Intent homeIntent, String listName) {
        ActivityController<BSAHomeActivity> home = start(homeIntent);
        showList(home.get(), listName);
        return home;
    }

    /** Waits for the lists and pages with Next until the title is this list's name. */
    void showList(BSAHomeActivity home, String listName) {
        ViewPager pager = home.findViewById(R.id.view_pager);
        host.waitFor("the troop lists", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 1);
        host.advance(1000);
        TextView title = home.findViewById(R.id.txt_tap_to_name);
        for (int i = 0; i < pager.getAdapter().getCount() && !listName.equals(title.getText().toString()); i++) {
            home.findViewById(R.id.rly_next).performClick();
            host.settle();
        }
        assertEquals(listName, title.getText().toString());
    }

    /** The row of the shown list whose item has this name. */
    View row(BSAHomeActivity home, String itemName) {
        ViewPager pager = home.findViewById(R.id.view_pager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        RecyclerView rows = page.getView().findViewById(R.id.rcy_user_list);
        return row(rows, itemName);
    }

    /** Lays the rows out, as the next frame does. */
    static void layOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, rows.getMeasuredWidth(), rows.getMeasuredHeight());
    }

    View row(RecyclerView rows, String itemName) {
        layOut(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.txt_item_name);
            if (name != null && itemName.equals(name.getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** The activity that {@code from} started last (earlier starts are dropped, as they were followed). */
    static Intent lastStarted(Activity from) {
        Intent last = null;
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
            last = next;
        }
        while (shadowOf(from).getNextStartedActivityForResult() != null) {
            // Dropped with the starts above.
        }
        return last;
    }

    /** Follows the screen that {@code from} opened last; {@code from} is paused and stopped behind it. */
    <T extends Activity> ActivityController<T> follow(ActivityController<? extends Activity> from) {
        Intent next = lastStarted(from.get());
        from.pause().stop();
        return start(next);
    }

    /** The screen on top has closed: {@code from} comes back to the front. */
    void back(ActivityController<? extends Activity> from) {
        from.restart().resume();
        host.settle();
    }

    /** Follows the scanner that {@code from} opened for a result. */
    ActivityController<BSACaptureActivity> scanner(ActivityController<? extends Activity> from) {
        ActivityController<BSACaptureActivity> scanner = follow(from);
        assertEquals(BSACaptureActivity.class, scanner.get().getClass());
        return scanner;
    }

    /** Type codes of the camera's decoder. */
    static final int UPC_A = 9, QR = 13;

    /** A code in front of the camera: the decoder's result goes to the screen's camera view. */
    void scan(ActivityController<? extends Activity> scanner, int type, String text) {
        TroopSteps.decode(scanner.get(), type, text, host);
    }

    /** The scanner has closed: its result goes back to the caller, which resumes. */
    void answer(ActivityController<? extends Activity> from, ActivityController<BSACaptureActivity> scanner) {
        host.waitFor("the scanner to close", () -> scanner.get().isFinishing());
        shadowOf(from.get()).receiveResult(scanner.get().getIntent(), shadowOf(scanner.get()).getResultCode(), shadowOf(scanner.get()).getResultIntent());
        back(from);
    }

    /** Checks in at the store: Scan opens the check-in scanner, which reads the store's code. */
    void checkIn(ActivityController<BSAHomeActivity> home) {
        home.get().findViewById(R.id.img_scan).performClick();
        ActivityController<BSACaptureActivity> scanner = scanner(home);
        scan(scanner, QR, "{\"storeId\":101}");
        answer(home, scanner);
    }

    /**
     * After check-in, Scan opens the product scanner, which reads this barcode. The person then takes
     * a second or more before the next scan (the home screen takes a new scan result only after that).
     */
    void scanIntoCart(ActivityController<BSAHomeActivity> home, String barcode) {
        home.get().findViewById(R.id.img_scan).performClick();
        ActivityController<BSACaptureActivity> scanner = scanner(home);
        scan(scanner, UPC_A, barcode);
        answer(home, scanner);
        host.advance(1000);
    }

    /** Does what the person does and returns the text of the toast the app shows for it. */
    String toastAfter(Runnable action) {
        int before = ShadowToast.shownToastCount();
        action.run();
        host.waitFor("a message", () -> ShadowToast.shownToastCount() > before);
        Toast toast = ShadowToast.getLatestToast();
        return ((TextView) toast.getView().findViewById(R.id.txt_message)).getText().toString();
    }

    /** The list as the troop service now holds it, asked through the app's own service manager. */
    ListDetail serverList(int listId) {
        Login login = PreferenceManager.getLoginDetail(app).getData();
        FetchServiceManager service = new FetchServiceManager(app, "https://service.example/api/v2/Service/");
        HashMap<String, Integer> param = new HashMap<>();
        param.put(app.getString(R.string.param_TroopId), login.getTroopId());
        param.put(app.getString(R.string.param_ListId), listId);
        GetListBean lists = await(result -> service.getList(param, result));
        return lists.getData().getList().get(0);
    }

    /** The app's alert now on screen, or null. */
    static DialogGeneralAlert alert() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof DialogGeneralAlert && dialog.isShowing()) {
                return (DialogGeneralAlert) dialog;
            }
        }
        return null;
    }

    /** Waits while the app's progress dialog is up, as a person does. */
    void awaitLoaded() {
        host.waitFor("the app to load", () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof LoadingDialog && dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Taps a button of the latest dialog, e.g. R.id.btn_positive. */
    void tapDialog(int buttonId) {
        alert().findViewById(buttonId).performClick();
        host.settle();
    }
}
