package com.valdemex.swiftshopper.ss.items;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.service.data.models.success.CheckInBean;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.ss.fragment.ListsFragment;
import com.valdemex.swiftshopper.utils.DateTimeUtility;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.NotificationDeviceTokenPreference;
import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;

import static org.robolectric.Shadows.shadowOf;

/** Shared setup for the item jobs: a guest on the dashboard, a current list, the Lists screen. */
final class ItemsScreens {

    /** Tasks the app gave RxJava's schedulers in this test that have not finished yet. */
    private static AtomicInteger backgroundTasks = new AtomicInteger();

    private ItemsScreens() {
    }

    /**
     * Counts the app's RxJava background tasks, so that {@link #idle} can wait for them (lists load
     * on worker threads and report over the event bus).
     */
    private static void countBackgroundTasks() {
        AtomicInteger running = new AtomicInteger();
        backgroundTasks = running;
        RxJavaPlugins.setScheduleHandler(task -> {
            running.incrementAndGet();
            AtomicBoolean counted = new AtomicBoolean(true);
            return () -> {
                try {
                    task.run();
                } finally {
                    if (counted.getAndSet(false)) {
                        running.decrementAndGet();
                    }
                }
            };
        });
    }

    /** Settles until no background task of the app is left and the main thread is idle. */
    static void idle(AppHost host) {
        do {
            host.waitFor("the app's background tasks", () -> backgroundTasks.get() == 0);
            host.settle();
        } while (backgroundTasks.get() != 0);
    }

    /** The dashboard after the app's own guest sign-in has run against the backend. */
    static DashboardActivity dashboard(AppHost host) {
        countBackgroundTasks();
        // A device that registered for notifications before signs in as a guest at once.
        NotificationDeviceTokenPreference.saveAWSSNSEndpointARN(RuntimeEnvironment.getApplication(),
                "arn:aws:sns:us-east-1:000000000000:endpoint/GCM/YOUR_PLATFORM_APPLICATION/items-" + System.nanoTime());
        DashboardActivity dashboard = host.launch(DashboardActivity.getActivityIntent(RuntimeEnvironment.getApplication()));
        host.waitFor("the guest sign-in", () -> UserPreferences.getUserId(dashboard) != 0);
        return dashboard;
    }

    /** Stores a new list and makes it current, as the create-list screen does. */
    private static void currentList(String name) {
        UserList list = new UserList();
        list.setName(name);
        list.setInsertDate(DateTimeUtility.getCurrentDateTimeInString());
        long id = MySwiftShopper.getInstance().getDatabase().commonDao().insertUserList(list);
        UserList stored = MySwiftShopper.getInstance().getDatabase().commonDao().getUserListById(id);
        UserListPreferences.storePreference(RuntimeEnvironment.getApplication(), new Gson().toJson(stored));
    }

    /** Stores a check-in at a seeded store (Fresh Market Downtown), as the check-in screen does. */
    static void checkedIn() {
        CheckInBean store = new CheckInBean();
        store.setRetailerId(1);
        store.setRetailerStoreId(101);
        store.setRetailerName("Fresh Market");
        store.setName("Fresh Market Downtown");
        CheckInPreference.storePreference(RuntimeEnvironment.getApplication(), new Gson().toJson(store));
    }

    /** Location allowed, with a fix in Dallas (near the seeded stores). */
    static void inDallas() {
        AppHost.locate(32.78, -96.80);
    }

    /** A guest on the Lists screen of a new current list, with these items typed in. */
    static ListsFragment listWith(AppHost host, String... names) {
        DashboardActivity dashboard = dashboard(host);
        currentList("Weekly");
        dashboard.findViewById(R.id.cv_dashboard_plan).performClick();
        idle(host);
        ListsFragment lists = (ListsFragment) dashboard.findFragmentFromSub(ListsFragment.class);
        for (String name : names) {
            type(host, lists, name);
        }
        return lists;
    }

    /** Types a name into the add-item field and presses Done. */
    static void type(AppHost host, ListsFragment lists, String name) {
        TextView field = lists.getView().findViewById(R.id.tiet_lists);
        field.setText(name);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle(host);
    }

    /** The shown rows' item names, top to bottom. */
    static List<String> names(ListsFragment lists) {
        return names(rows(lists.getView().findViewById(R.id.rcy_list)));
    }

    /** The row view of the item with this name. */
    static View row(ListsFragment lists, String name) {
        for (View row : rows((RecyclerView) lists.getView().findViewById(R.id.rcy_list))) {
            if (name.contentEquals(((TextView) row.findViewById(R.id.txt_item_name)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name + " in " + names(lists));
    }

    /** The rows of the adapter's items, laid out (rows still animating away are left out). */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    /** The item names on these rows. */
    static List<String> names(List<View> rows) {
        List<String> names = new ArrayList<>();
        for (View row : rows) {
            names.add(((TextView) row.findViewById(R.id.txt_item_name)).getText().toString());
        }
        return names;
    }

    /** The stored, undeleted item of the current list with this name, or null. */
    static UserListItem stored(String name) {
        for (UserListItem item : MySwiftShopper.getInstance().getDatabase().commonDao()
                .getUserListItemsByListId(UserListPreferences.getUserListId(RuntimeEnvironment.getApplication()))) {
            if (item.getName().equals(name) && !item.isDeleted()) {
                return item;
            }
        }
        return null;
    }

    /** Answers the dialog shown last with its positive (yes) or negative (no) button. */
    static void answer(AppHost host, boolean yes) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(host);
    }

    /** Hands the result of a finished screen back to the screen that started it, as the host does. */
    static void returnResult(AppHost host, Activity finished, Fragment caller) {
        ShadowActivity done = shadowOf(finished);
        shadowOf(caller.getActivity()).receiveResult(finished.getIntent(), done.getResultCode(), done.getResultIntent());
        idle(host);
    }
}
