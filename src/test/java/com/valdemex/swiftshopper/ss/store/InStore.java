package com.valdemex.swiftshopper.ss.store;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.database.AppDatabase;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.utils.preferences.NotificationDeviceTokenPreference;
import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Shared setup for the in-store jobs: a signed-in shopper in Dallas with a current list. */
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
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location dallas = new Location(LocationManager.GPS_PROVIDER);
        dallas.setLatitude(32.78);
        dallas.setLongitude(-96.80);
        dallas.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, dallas);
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

    /** The row of a recycler view that shows this text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (AppHost.visibleTexts(child).contains(text)) {
                return child;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + AppHost.visibleTexts(list));
    }

    private InStore() {
    }
}
