package com.valdemex.swiftshopper.ss.lists;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.CommonDao;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.service.data.ApiIntentService;
import com.valdemex.swiftshopper.service.data.ListsSingleton;
import com.valdemex.swiftshopper.service.data.models.request.Login;
import com.valdemex.swiftshopper.service.data.models.success.UserBean;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.ss.fragment.ListsFragment;
import com.valdemex.swiftshopper.utils.preferences.NotificationDeviceTokenPreference;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import backend.Backend;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static org.robolectric.Shadows.shadowOf;

/** Shared setup for the list jobs: a guest on the dashboard, stored lists, the Lists screen. */
final class ListsScreens {

    private ListsScreens() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static CommonDao dao() {
        return MySwiftShopper.getInstance().getDatabase().commonDao();
    }

    /** The dashboard after its own guest sign-in (J1) has run against the backend. */
    static DashboardActivity dashboard(AppHost host) {
        DashboardActivity dashboard = host.launch(DashboardActivity.getActivityIntent(app()));
        host.waitFor("the guest sign-in", () -> UserPreferences.getUserId(app()) != 0);
        return dashboard;
    }

    /** A list kept on the device only (not synced yet), with items "name" priced 1.50, quantity 1. */
    static UserList list(String name, int shareType, String... items) {
        UserList list = new UserList();
        list.setName(name);
        list.setShareType(shareType);
        list.setUserListId((int) dao().insertUserList(list));
        int position = 0;
        for (String itemName : items) {
            UserListItem item = new UserListItem();
            item.setUserListId(list.getUserListId());
            item.setName(itemName);
            item.setQuantity(1);
            item.setPrice(1.5f);
            item.setPosition(++position);
            dao().insertUserListItem(item);
        }
        return list;
    }

    /** Taps the Plan card and returns the Lists screen it shows. */
    static View lists(AppHost host, DashboardActivity dashboard) {
        dashboard.findViewById(R.id.cv_dashboard_plan).performClick();
        host.settle();
        return dashboard.findFragmentFromSub(ListsFragment.class).getView();
    }

    /** Waits until the Lists screen shows this list with these rows. */
    static void waitForList(AppHost host, View lists, String name, String... rows) {
        host.waitFor(name + " " + Arrays.toString(rows), () -> text(lists, R.id.tv_lists_selected_list).equals(name)
                && rows(lists).equals(Arrays.asList(rows)));
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The item names the list shows, top to bottom. */
    static List<String> rows(View root) {
        RecyclerView recycler = root.findViewById(R.id.rcy_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            names.add(text(recycler.getChildAt(i), R.id.txt_item_name));
        }
        return names;
    }

    /** Waits until {@code activity} starts an intent with this action or class (passing others by) and returns it. */
    static Intent waitForStarted(AppHost host, Activity activity, String actionOrClass) {
        Intent[] found = new Intent[1];
        host.waitFor(actionOrClass, () -> {
            for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null && found[0] == null;
                    next = shadowOf(activity).getNextStartedActivity()) {
                boolean match = actionOrClass.equals(next.getAction())
                        || next.getComponent() != null && actionOrClass.equals(next.getComponent().getClassName());
                found[0] = match ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Pulls the Lists screen down to refresh it. */
    static void pullToRefresh(AppHost host, View lists) {
        SwipeRefreshLayout refresh = lists.findViewById(R.id.srl_lists);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        host.settle();
    }

    /** Opens the activity that {@code parent} started for a result. */
    static <T extends Activity> T open(AppHost host, Activity parent) {
        return host.launch(shadowOf(parent).getNextStartedActivity());
    }

    /** Hands the finished {@code child}'s result back to {@code parent}, as the host does. */
    static void returnResult(AppHost host, Activity parent, Activity child) {
        returnResult(host, parent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Hands a result for the activity that {@code parent} started last back to it, as the host does. */
    static void returnResult(AppHost host, Activity parent, int resultCode, Intent data) {
        ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        ReflectionHelpers.callInstanceMethod(Activity.class, parent, "onActivityResult",
                ClassParameter.from(int.class, started.requestCode),
                ClassParameter.from(int.class, resultCode),
                ClassParameter.from(Intent.class, data));
        host.settle();
    }

    /** Opens the list picker from the Lists screen and taps the named list. */
    static void pick(AppHost host, View lists, String name) {
        lists.findViewById(R.id.tv_lists_selected_list).performClick();
        host.settle();
        Dialog picker = ShadowDialog.getLatestDialog();
        host.waitFor(name + " in the picker", () -> find(picker.getWindow().getDecorView(), name) != null);
        find(picker.getWindow().getDecorView(), name).performClick();
        host.settle();
    }

    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    /** Types a list name on the create/edit screen and taps done. */
    static void done(AppHost host, Activity editor, String name) {
        ((TextView) editor.findViewById(R.id.tiel_create_new_list)).setText(name);
        editor.findViewById(R.id.tv_layout_custom_toolbar_right).performClick();
        host.settle();
    }

    /** Taps a button of the dialog shown last. */
    static void answer(AppHost host, int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        host.settle();
    }

    /** Keeps the lists that the list loader hands to the screens. */
    public static final class Loaded {
        volatile UserList list;

        Loaded() {
            EventBus.getDefault().register(this);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onUserLists(ListsSingleton.UserLists loaded) {
            list = loaded.userList;
        }
    }

    /** Waits until the screens have the current list back from the server (SyncData, then the reload). */
    static void waitForSync(AppHost host, Loaded loaded) {
        host.waitFor("the list sync", () -> loaded.list != null && loaded.list.getServerId() != 0
                && dao().getUserListById(loaded.list.getUserListId()).isSync());
    }

    /** A field of the backend's copy of a list (read through its own classes, to check what the app sent). */
    static Object serverList(int serverId, String field) {
        Object store = backendStore();
        synchronized (store) {
            Object list = ((Map<?, ?>) ReflectionHelpers.getField(store, "lists")).get(serverId);
            return ReflectionHelpers.getField(list, field);
        }
    }

    /** The names of the backend's undeleted items of a list. */
    static Set<String> serverItems(int serverId) {
        Object store = backendStore();
        Set<String> names = new TreeSet<>();
        synchronized (store) {
            for (Object item : ((Map<?, ?>) ReflectionHelpers.getField(store, "items")).values()) {
                JsonObject fields = ReflectionHelpers.getField(item, "fields");
                int listId = ReflectionHelpers.getField(item, "listId");
                if (listId == serverId && !(fields.has("IsDeleted") && fields.get("IsDeleted").getAsBoolean())) {
                    names.add(fields.get("Name").getAsString());
                }
            }
        }
        return names;
    }

    private static Object backendStore() {
        return ReflectionHelpers.getField(ReflectionHelpers.getStaticField(Backend.class, "instance"), "store");
    }

    /** What the sign-in screen leaves behind after a Twitter sign-in and "Agree" (the provider itself is absent here). */
    static void signInWithTwitter(AppHost host, String twitterId, String anonymousUserId) {
        SignIn catcher = new SignIn();
        Login login = new Login();
        login.loginTypeId = "4";
        login.uniqueToken = twitterId;
        login.anonymousUserId = anonymousUserId;
        login.deviceId = NotificationDeviceTokenPreference.retrieveAWSSNSEndpointARN(app());
        EventBus.getDefault().register(catcher);
        ApiIntentService.startLogin(app(), login);
        host.waitFor("the sign-in", () -> catcher.user != null);
        EventBus.getDefault().unregister(catcher);
        UserPreferences.storePreference(app(), new Gson().toJson(catcher.user));
        UserPreferences.setIsSocialLogin(app(), true);
    }

    public static final class SignIn {
        volatile UserBean user;

        @Subscribe
        public void onLogin(UserBean signedIn) {
            user = signedIn;
        }
    }
}
