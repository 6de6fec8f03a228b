/*
 * Drives the troop app's sign-in screens under Robolectric and checks where each one leads. Each
 * test launches the role picker through the AppHost rule, taps views with TroopSteps.tap (which
 * settles the looper and fails when the view has no click listener), and moves to the screen that
 * was started with host.follow. Scout tests first grant the camera permissions, then hand codes
 * straight to the scanner's camera view with TroopSteps.decode instead of a real camera frame. A
 * successful sign-in ends by reading the saved login from PreferenceManager and waiting for the
 * home screen's lists.
 */
package com.valdemex.swiftshopper.bsa;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.bsa.activity.BSAHomeActivity;
import com.valdemex.swiftshopper.bsa.activity.BSALoginActivity;
import com.valdemex.swiftshopper.bsa.activity.LeaderLoginActivity;
import com.valdemex.swiftshopper.bsa.activity.ScoutLoginActivity;
import com.valdemex.swiftshopper.bsa.activity.ScoutRegistrationActivity;
import com.valdemex.swiftshopper.common.activitys.LoginActivity;
import com.valdemex.swiftshopper.service.data.models.bsa.Login;
import com.valdemex.swiftshopper.utils.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.valdemex.swiftshopper.bsa.TroopSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Troop app: pick a role, the leader's sign-in, the scout's troop QR and registration. */
@RunWith(RobolectricTestRunner.class)
public class TroopSignInTest {

    /**
     * The rule gives each test its launching, following, waiting and clock advancing.
     */
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void pickRoleOpensTheLeaderOrTheScoutSignIn() {
        // tap returns the activity it tapped, so picker is still the role picker here, not the
        // screen it opened.
        Activity picker = tap(host.launch(BSALoginActivity.class), R.id.img_leader, host);
        Activity leader = host.follow(picker);
        assertTrue(leader instanceof LeaderLoginActivity);

        // The back arrow on the leader sign-in starts the role picker again, and follow opens it
        // as a new activity.
        Activity back = tap(leader, R.id.img_back, host);
        picker = host.follow(back);
        assertTrue(picker instanceof BSALoginActivity);
        tap(picker, R.id.img_scout, host);
        assertTrue(host.follow(picker) instanceof ScoutLoginActivity);

        // A fresh picker is used because pressing back on it starts the common LoginActivity
        // rather than only closing, which the intent's class name shows.
        Activity again = host.launch(BSALoginActivity.class);
        again.onBackPressed();
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leaderSignsInAfterFixingAnInvalidEmail() {
        Activity picker = tap(host.launch(BSALoginActivity.class), R.id.img_leader, host);
        Activity login = host.follow(picker);
        ((TextView) login.findViewById(R.id.ed_email)).setText("leader@troop");
        ((TextView) login.findViewById(R.id.ed_password)).setText(TroopSteps.LEADER_PASSWORD);
        tap(login, R.id.img_login, host);
        TextInputLayout email = login.findViewById(R.id.input_email);
        // With "leader@troop" the email field shows the valid-email error and no screen starts, so
        // the check runs before anything is sent.
        assertEquals(login.getString(R.string.msg_email_valid), String.valueOf(email.getError()));
        assertNull(shadowOf(login).peekNextStartedActivity());

        ((TextView) login.findViewById(R.id.ed_email)).setText(TroopSteps.LEADER_EMAIL);
        tap(login, R.id.img_login, host);
        // Sign-in waits on the service answer, so the home screen is started only later; waitFor
        // polls until an intent is pending.
        host.waitFor("home", () -> shadowOf(login).peekNextStartedActivity() != null);
        BSAHomeActivity home = (BSAHomeActivity) host.follow(login);

        Login signedIn = PreferenceManager.getLoginDetail(home).getData();
        assertEquals(2, signedIn.getRoleId());
        assertEquals(1, signedIn.getTroopId());
        // The saved login has role 2 and troop 1, and the leader sees the delete icon that the
        // scout test below finds invisible with role 3.
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_delete).getVisibility());
        TroopSteps.waitForLists(host, home);
        assertEquals(home.getString(R.string.home_all_list), TroopSteps.title(home));
    }

    @Test
    public void scoutScansTheLeadersTroopQr() {
        TroopSteps.grantCamera();
        Activity picker = tap(host.launch(BSALoginActivity.class), R.id.img_scout, host);
        Activity scanner = host.follow(picker);

        // A JSON code with no troopId gets the leader-QR-only toast, and the scanner stays open
        // with nothing started.
        TroopSteps.decode(scanner, TroopSteps.QR, "{\"listId\":7}", host);
        assertEquals(scanner.getString(R.string.msg_leader_qr_only), TroopSteps.lastToast());
        assertNull(shadowOf(scanner).peekNextStartedActivity());

        // The clock moves on a second before the next code, as a person pauses between scans.
        host.advance(1000);
        TroopSteps.decode(scanner, TroopSteps.QR, "{\"troopId\":\"1\"}", host);
        Activity registration = host.follow(scanner);
        assertTrue(registration instanceof ScoutRegistrationActivity);
        // The troop id from the QR reaches registration as a string extra, "1", under the TroopId
        // parameter name.
        assertEquals("1", registration.getIntent().getStringExtra(registration.getString(R.string.param_TroopId)));
    }

    @Test
    public void scoutScansAQrThatIsNotATroopCode() {
        TroopSteps.grantCamera();
        Activity picker = tap(host.launch(BSALoginActivity.class), R.id.img_scout, host);
        Activity scanner = host.follow(picker);

        // A web address, not JSON: the scout is told to scan the leader's QR and stays on the scanner.
        TroopSteps.decode(scanner, TroopSteps.QR, "https://troop.example/join", host);
        assertEquals(scanner.getString(R.string.msg_leader_qr_only), TroopSteps.lastToast());
        assertNull(shadowOf(scanner).peekNextStartedActivity());
    }

    @Test
    public void scoutRegistersAfterAnEmptyLastName() {
        TroopSteps.grantCamera();
        Activity picker = tap(host.launch(BSALoginActivity.class), R.id.img_scout, host);
        Activity scanner = host.follow(picker);
        TroopSteps.decode(scanner, TroopSteps.QR, "{\"troopId\":\"1\"}", host);
        Activity registration = host.follow(scanner);

        ((TextView) registration.findViewById(R.id.ed_first_name)).setText("Sam");
        tap(registration, R.id.img_right, host);
        TextInputLayout lastName = registration.findViewById(R.id.input_last_name);
        // Tapping Next with only a first name puts the last-name error on its input layout and
        // keeps the scout on registration.
        assertEquals(registration.getString(R.string.msg_last_name_null), String.valueOf(lastName.getError()));

        ((TextView) registration.findViewById(R.id.ed_last_name)).setText("Scout");
        tap(registration, R.id.img_right, host);
        host.waitFor("home", () -> shadowOf(registration).peekNextStartedActivity() != null);
        BSAHomeActivity home = (BSAHomeActivity) host.follow(registration);

        Login scout = PreferenceManager.getLoginDetail(home).getData();
        assertEquals(3, scout.getRoleId());
        assertEquals(1, scout.getTroopId());
        assertEquals("Sam", scout.getFirstname());
        // A scout joins troop 1 with role 3, and the delete icon on home is invisible for this
        // role.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.img_delete).getVisibility());
        TroopSteps.waitForLists(host, home);
        assertEquals(home.getString(R.string.home_all_list), TroopSteps.title(home));
    }
}
