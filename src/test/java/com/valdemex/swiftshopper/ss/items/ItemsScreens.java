package com.valdemex.swiftshopper.ss.items;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.ss.fragment.ListsFragment;
import com.valdemex.swiftshopper.utils.DateTimeUtility;
import com.valdemex.swiftshopper.utils.preferences.NotificationDeviceTokenPreference;
import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

/** Shared setup for the item jobs: a guest on the dashboard, a current list, the Lists screen. */
final class ItemsScreens {

    private ItemsScreens() {
    }

    /** The dashboard after the app's own guest sign-in has run against the backend. */
    static DashboardActivity dashboard(AppHost host) {
        // A device that registered for notifications before signs in as a guest at once.
        NotificationDeviceTokenPreference.saveAWSSNSEndpointARN(RuntimeEnvironment.getApplication(),
                "arn:aws:sns:us-east-1:000000000000:endpoint/GCM/YOUR_PLATFORM_APPLICATION/items-device");
        DashboardActivity dashboard = host.launch(DashboardActivity.getActivityIntent(RuntimeEnvironment.getApplication()));
        host.waitFor("the guest sign-in", () -> UserPreferences.getUserId(dashboard) != 0);
        return dashboard;
    }

    /** Stores a new list and makes it current, as the create-list screen does. */
    static UserList currentList(String name) {
        UserList list = new UserList();
        list.setName(name);
        list.setInsertDate(DateTimeUtility.getCurrentDateTimeInString());
        long id = MySwiftShopper.getInstance().getDatabase().commonDao().insertUserList(list);
        UserList stored = MySwiftShopper.getInstance().getDatabase().commonDao().getUserListById(id);
        UserListPreferences.storePreference(RuntimeEnvironment.getApplication(), new Gson().toJson(stored));
        return stored;
    }

    /** Taps the Plan card and returns the Lists screen it shows. */
    static ListsFragment lists(AppHost host, DashboardActivity dashboard) {
        dashboard.findViewById(R.id.cv_dashboard_plan).performClick();
        host.settle();
        return (ListsFragment) dashboard.findFragmentFromSub(ListsFragment.class);
    }

    /** Types a name into the add-item field and presses Done. */
    static void type(AppHost host, ListsFragment lists, String name) {
        TextView field = lists.getView().findViewById(R.id.tiet_lists);
        field.setText(name);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        host.settle();
    }
}
