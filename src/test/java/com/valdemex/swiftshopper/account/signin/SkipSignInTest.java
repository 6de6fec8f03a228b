/*
 * Covers skipping sign-in from the login screen. In the confirm dialog, the login button backs
 * out. An online skip registers a notification endpoint and stores a server guest user. A device
 * fixed to a store passes login straight to the dashboard and gets a payment customer. An offline
 * skip stores a local guest with no server id.
 */
package com.valdemex.swiftshopper.account.signin;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.common.activitys.LoginActivity;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.CustomerPreference;
import com.valdemex.swiftshopper.utils.preferences.NotificationDeviceTokenPreference;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Skip sign-in from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SkipSignInTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void skipRegistersTheDeviceAndSignsInAsAGuest() {
        LoginActivity login = SignInSteps.openLogin(host);
        login.findViewById(R.id.txt_skip).performClick();
        // Second thoughts: "Login" keeps the login screen.
        SignInSteps.press(login.getString(R.string.btn_login));
        host.settle();
        // Backing out starts no screen and stores no user, leaving the user preference empty.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertEquals("", UserPreferences.retrievePreference(login));

        login.findViewById(R.id.txt_skip).performClick();
        // Confirming opens the dashboard and finishes the login screen.
        SignInSteps.press(login.getString(R.string.btn_i_am_sure));
        assertEquals(DashboardActivity.class.getName(), SignInSteps.nextScreen(host, login));
        assertTrue(login.isFinishing());
        // An SNS endpoint ARN is stored, so the device was registered for notifications during the
        // skip.
        assertTrue(NotificationDeviceTokenPreference.retrieveAWSSNSEndpointARN(login).startsWith("arn:aws:sns:"));
        assertTrue(UserPreferences.getUserId(login) > 0);
        // The stored user JSON carries the first name Guest, and the social-login flag stays
        // false.
        assertTrue(UserPreferences.retrievePreference(login).contains("\"Firstname\":\"Guest\""));
        assertFalse(UserPreferences.getIsSocialLogin(login));
    }

    @Test
    public void inStoreDeviceSignsInAsAGuestWithAPaymentCustomer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // fixToStore sets the store before login opens, so login moves to the dashboard without
        // any tap.
        AppHost.fixToStore("{\"retailerStoreId\":101,\"retailerId\":1,\"name\":\"Fresh Market Elm\"}");
        LoginActivity login = SignInSteps.openLogin(host);
        assertEquals(DashboardActivity.class.getName(), SignInSteps.nextScreen(host, login));
        assertEquals(101, CheckInPreference.getRetailerStoreId(app));
        // The customer id is filled after the dashboard starts, so the test polls until it is
        // non-empty.
        host.waitFor("the guest's payment customer", () -> !CustomerPreference.getCustomerId(app).isEmpty());
    }

    @Test
    public void offlineSkipStoresALocalGuest() {
        LoginActivity login = SignInSteps.openLogin(host);
        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check report no connection, so the skip
        // takes the offline path.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        login.findViewById(R.id.txt_skip).performClick();
        SignInSteps.press(login.getString(R.string.btn_i_am_sure));
        assertEquals(DashboardActivity.class.getName(), SignInSteps.nextScreen(host, login));
        // Offline, no endpoint is registered and the user id stays 0; the guest exists only in the
        // local preference, with a role id of 3.
        assertEquals("", NotificationDeviceTokenPreference.retrieveAWSSNSEndpointARN(login));
        assertEquals(0, UserPreferences.getUserId(login));
        assertTrue(UserPreferences.retrievePreference(login).contains("\"RoleId\":3"));
    }
}
