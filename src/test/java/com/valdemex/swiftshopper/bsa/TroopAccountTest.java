/*
 * Robolectric tests of the troop home screen's side menu: the leader profile, renaming a scout,
 * logging out and the help link. A TroopSession built on the AppHost rule signs the leader in and
 * opens BSAHomeActivity. The profile helper taps through the menu, follows the started
 * LeaderProfileActivity and waits for its data. The online helper switches connectivity by
 * swapping the active network info between the value captured at construction and null. Both
 * offline checks restore it afterwards so later steps can reach the service.
 */
package com.valdemex.swiftshopper.bsa;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.bsa.activity.BSAHomeActivity;
import com.valdemex.swiftshopper.bsa.activity.LeaderProfileActivity;
import com.valdemex.swiftshopper.common.activitys.LoginActivity;
import com.valdemex.swiftshopper.database.BSADatabaseManager;
import com.valdemex.swiftshopper.service.data.models.bsa.ListDetail;
import com.valdemex.swiftshopper.utils.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Troop app: the menu of the home screen (profile, scouts, log out, help). */
@RunWith(RobolectricTestRunner.class)
public class TroopAccountTest {

    @Rule
    public final AppHost host = new AppHost();
    /**
     * Fields are initialised in order, and the connectivity fields below read troop.app, so they
     * must stay after this line.
     */
    private final TroopSession troop = new TroopSession(host);

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private final ConnectivityManager connectivity = (ConnectivityManager) troop.app.getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * Captured once, while the device is still connected, so online(true) can put back the real
     * network.
     */
    private final NetworkInfo network = connectivity.getActiveNetworkInfo();

    private void online(boolean connected) {
        shadowOf(connectivity).setActiveNetworkInfo(connected ? network : null);
    }

    /**
     * Opens the menu, taps the profile item, turns the started intent into a running controller
     * with follow, and waits for its data. It must be called while online, because offline the
     * profile starts nothing.
     */
    private ActivityController<LeaderProfileActivity> profile(ActivityController<BSAHomeActivity> home) {
        home.get().findViewById(R.id.img_menu).performClick();
        home.get().findViewById(R.id.txt_menu_profile).performClick();
        ActivityController<LeaderProfileActivity> profile = troop.follow(home);
        troop.awaitLoaded();
        return profile;
    }

    @Test
    public void b24LeaderSeesTroopPointsAndTheTroopQr() {
        Intent homeIntent = troop.signInLeader();
        ActivityController<BSAHomeActivity> home = troop.home(homeIntent, troop.app.getString(R.string.home_all_list));

        // The profile needs a connection.
        online(false);
        // toastAfter runs the clicks and returns the text of the toast they raised.
        assertEquals("No internet connection available", troop.toastAfter(() -> {
            home.get().findViewById(R.id.img_menu).performClick();
            home.get().findViewById(R.id.txt_menu_profile).performClick();
        }));
        assertNull(TroopSession.lastStarted(home.get()));
        online(true);

        ActivityController<LeaderProfileActivity> profile = profile(home);
        double points = PreferenceManager.getLoginDetail(troop.app).getData().getTroopPoints();
        // The points are formatted with two decimals in the default locale, e.g. 12.5 gives "12.50
        // Boyscout Points", so the expected text follows the stored login detail.
        assertEquals(String.format(Locale.getDefault(), "%.2f Boyscout Points", points), text(profile.get(), R.id.txt_total_swift_case));
        assertEquals("Leader Profile", text(profile.get(), R.id.txt_title));
        assertEquals("Lee Leader", text(profile.get(), R.id.txt_username));
        ImageView qr = profile.get().findViewById(R.id.img_leader_qr);
        // The QR image loads asynchronously through Glide, so the test waits until the drawable is
        // a GlideDrawable.
        host.waitFor("the troop QR image", () -> qr.getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void b25LeaderRenamesAScout() {
        // A first name unique to this run, from nanoTime modulo 100000: a time ending in 42137
        // gives "Sam42137". This keeps the lookup from matching a scout made by another run.
        String first = "Sam" + System.nanoTime() % 100000;
        troop.joinAsScout(first, "Scout");
        Intent homeIntent = troop.signInLeader();
        ActivityController<BSAHomeActivity> home = troop.home(homeIntent, troop.app.getString(R.string.home_all_list));
        ActivityController<LeaderProfileActivity> profile = profile(home);
        RecyclerView scouts = profile.get().findViewById(R.id.recycler_profile);

        View row = troop.row(scouts, first + " Scout");
        row.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Save without a change.
        assertEquals("The first and last name are unchanged", troop.toastAfter(() -> dialog.findViewById(R.id.btn_save).performClick()));
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edt_last_name)).setText("Ranger");
        // Only after a real change does the save go through. The dialog closes and the row is
        // renamed in place.
        assertEquals("Scout updated.", troop.toastAfter(() -> dialog.findViewById(R.id.btn_save).performClick()));
        assertFalse(dialog.isShowing());
        assertNotNull(troop.row(scouts, first + " Ranger"));
        assertNull(troop.row(scouts, first + " Scout"));
    }

    @Test
    public void b26LeaderLogsOut() {
        Intent homeIntent = troop.signInLeader();
        // The leader checks in and puts bananas in the cart first, so the logout has a check-in
        // and a cart to clear.
        ListDetail list = troop.addList(TroopSession.BANANAS);
        ActivityController<BSAHomeActivity> home = troop.home(homeIntent, list.getName());
        troop.checkIn(home);
        troop.toastAfter(() -> troop.scanIntoCart(home, TroopSession.BANANAS_BARCODE));
        ActivityController<LeaderProfileActivity> profile = profile(home);

        // Offline, logging out is refused and nothing is cleared.
        online(false);
        assertEquals("No internet connection available", troop.toastAfter(() -> profile.get().findViewById(R.id.img_logout).performClick()));
        // The refused logout keeps the login status set.
        assertTrue(PreferenceManager.getLoginDetail(troop.app).isStatus());
        online(true);

        profile.get().findViewById(R.id.img_logout).performClick();
        // Logout finishes asynchronously; polling until an activity is started avoids reading the
        // intent too early.
        host.waitFor("the sign-in screen", () -> shadowOf(profile.get()).peekNextStartedActivity() != null);
        Intent next = TroopSession.lastStarted(profile.get());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(profile.get().isFinishing());
        // Logout clears the login status, the check-in status and every cart row in the local
        // database.
        assertFalse(PreferenceManager.getLoginDetail(troop.app).isStatus());
        assertFalse(PreferenceManager.getCheckInDetail(troop.app).isStatus());
        assertEquals(0, BSADatabaseManager.getInstance(troop.app).getCountUserCart());
    }

    @Test
    public void b27HelpOpensTheVideosAndBackTwiceLeaves() {
        Intent homeIntent = troop.signInLeader();
        ActivityController<BSAHomeActivity> home = troop.home(homeIntent, troop.app.getString(R.string.home_all_list));

        home.get().findViewById(R.id.img_menu).performClick();
        home.get().findViewById(R.id.txt_menu_help).performClick();
        Intent help = TroopSession.lastStarted(home.get());
        // Help opens a view intent on the YouTube host that carries a list query parameter, and
        // the menu collapses behind it.
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("www.youtube.com", help.getData().getHost());
        assertNotNull(help.getData().getQueryParameter("list"));
        assertEquals(View.GONE, home.get().findViewById(R.id.rly_menu).getVisibility());

        // One Back only warns.
        assertEquals("Press back again to exit", troop.toastAfter(() -> home.get().onBackPressed()));
        assertFalse(home.get().isFinishing());
        // The second Back, coming right after the warning, finishes the home screen.
        home.get().onBackPressed();
        assertTrue(home.get().isFinishing());
    }
}
