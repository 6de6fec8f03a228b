package com.valdemex.swiftshopper.ss.lists;

import android.app.Activity;
import android.content.Context;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void explore() {
        DeviceKeyStore.install();
        Context app = RuntimeEnvironment.getApplication();
        DashboardActivity dash = host.launch(DashboardActivity.getActivityIntent(app));
        host.waitFor("anonymous login", () -> UserPreferences.getUserId(app) != 0);
        System.out.println("USER " + UserPreferences.retrievePreference(app));
        System.out.println(AppHost.describe(dash));
        dash.findViewById(R.id.cv_dashboard_plan).performClick();
        host.settle();
        System.out.println(AppHost.describe(dash));
    }
}
