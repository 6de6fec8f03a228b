package com.valdemex.swiftshopper.start;

import android.app.Activity;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.common.activitys.LoginNotificationActivity;
import com.valdemex.swiftshopper.common.activitys.SplashLauncherActivity;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start S1: the shopping app's launcher, run in its host; prints the screen it reaches. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingAppStartTest {

    @Rule
    public final AppHost host = new AppHost();

    private Activity start() {
        Activity splash = host.launch(SplashLauncherActivity.class);
        host.waitFor("the splash to open the next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity reached = host.followAll(splash);
        System.out.println(AppHost.describe(reached));
        return reached;
    }

    @Test
    public void firstRunOpensTheIntro() {
        Activity reached = start();
        assertTrue(reached instanceof LoginNotificationActivity);
    }

    @Test
    public void storedUserOpensTheDashboard() {
        UserPreferences.storePreference(RuntimeEnvironment.getApplication(),
                "{\"UserId\":5,\"Firstname\":\"Ann\",\"Lastname\":\"Lee\",\"AccessToken\":\"token-5\"}");
        Activity reached = start();
        assertTrue(reached instanceof DashboardActivity);
    }
}
