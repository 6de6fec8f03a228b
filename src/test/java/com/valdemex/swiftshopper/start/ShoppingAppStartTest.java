/*
 * Launches the shopping app's splash screen in the test host and follows the chain of screens it
 * starts until one stops, printing the screen reached. The outcome depends on stored preferences
 * and the device maker: no stored user leads to the intro, a stored user to the dashboard, and an
 * in-store device first asks for storage. A store fixed on the device is also expected to be
 * checked in on the way to the dashboard.
 */
package com.valdemex.swiftshopper.start;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.bsa.activity.BSALoginActivity;
import com.valdemex.swiftshopper.common.activitys.LoginNotificationActivity;
import com.valdemex.swiftshopper.common.activitys.SplashLauncherActivity;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start S1: the shopping app's launcher, run in its host; prints the screen it reaches. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingAppStartTest {

    @Rule
    public final AppHost host = new AppHost();

    /**
     * Waits until the splash has started its next screen before following, since followAll only
     * walks screens that were already started.
     */
    private Activity start() {
        Activity splash = host.launch(SplashLauncherActivity.class);
        host.waitFor("the splash to open the next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity reached = host.followAll(splash);
        System.out.println(AppHost.describe(reached));
        return reached;
    }

    @Test
    public void firstRunOpensTheIntro() {
        // With nothing stored, the chain ends at the notification login intro.
        Activity reached = start();
        assertTrue(reached instanceof LoginNotificationActivity);
    }

    @Test
    public void launchersAreJoinedToTheHost() {
        // The launcher query is limited to this package, so both launchers found belong to the
        // same app.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<String> names = new ArrayList<>();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            names.add(info.activityInfo.name);
        }
        assertTrue(names.toString(), names.contains(SplashLauncherActivity.class.getName()));
        assertTrue(names.toString(), names.contains(BSALoginActivity.class.getName()));
    }

    @Test
    public void inStoreDeviceAsksForStorageBeforeGoingOn() {
        // The in-store maker makes the splash ask for storage instead of moving on.
        ShadowBuild.setManufacturer("Datalogic");
        Activity splash = host.launch(SplashLauncherActivity.class);
        host.waitFor("the storage permission request", () ->
                shadowOf(splash).getLastRequestedPermission() != null);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        // The permission request is itself a started activity; after taking it, no further screen
        // is queued, so the splash waits for the answer.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(splash).getNextStartedActivity().getAction());
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void inStoreDeviceFixedToAStoreChecksInAndOpensTheDashboard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Fixes the device to store 101 before launch, which the check-in below is expected to
        // pick up.
        AppHost.fixToStore("{\"retailerStoreId\":101,\"retailerId\":1,\"name\":\"Fresh Market Elm\","
                + "\"latitude\":32.78,\"longitude\":-96.8}");
        UserPreferences.storePreference(app, "{\"UserId\":5,\"Firstname\":\"Ann\",\"AccessToken\":\"token-5\"}");
        Activity reached = start();
        assertTrue(reached instanceof DashboardActivity);
        // The store id comes from the fixed store's JSON.
        assertEquals(101, CheckInPreference.getRetailerStoreId(app));
    }

    @Test
    public void storedUserOpensTheDashboard() {
        // A stored user with an access token skips the intro and goes to the dashboard.
        UserPreferences.storePreference(RuntimeEnvironment.getApplication(),
                "{\"UserId\":5,\"Firstname\":\"Ann\",\"Lastname\":\"Lee\",\"AccessToken\":\"token-5\"}");
        Activity reached = start();
        assertTrue(reached instanceof DashboardActivity);
    }
}
