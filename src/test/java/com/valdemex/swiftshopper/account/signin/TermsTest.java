/*
 * Robolectric tests of the terms dialog shown after the server accepts a Facebook sign-in. Both
 * tests open login, sign in through SignInSteps.signInWithFacebook to get the
 * WelcomeDialogFragment, then press agree or cancel and check the next screen and what
 * UserPreferences now hold. Agreeing stores the social user and sets up a payment customer.
 * Declining, once confirmed, stores a guest user instead.
 */
package com.valdemex.swiftshopper.account.signin;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.common.activitys.LoginActivity;
import com.valdemex.swiftshopper.common.dialogfragment.WelcomeDialogFragment;
import com.valdemex.swiftshopper.sociallogin.networks.SocialNetwork;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.utils.preferences.CustomerPreference;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The terms dialog after the server sign-in of a network account. */
@RunWith(RobolectricTestRunner.class)
public class TermsTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void agreeingStoresTheUserAndSetsUpTheAccount() {
        LoginActivity login = SignInSteps.openLogin(host);
        // Facebook answers without the account id: the screen refuses it.
        login.findViewById(R.id.img_facebook).performClick();
        // A token with an empty account id must be refused before the server sign-in: the
        // null-token toast appears and no terms dialog is added.
        login.onLoginSuccess(SocialNetwork.Network.FACEBOOK, SignInSteps.facebookToken("", "Ann", "Lee", "ann@mail.example"));
        host.settle();
        assertEquals(login.getString(R.string.msg_social_token_null), ShadowToast.getTextOfLatestToast());
        assertNull(login.getSupportFragmentManager().findFragmentByTag(WelcomeDialogFragment.class.getSimpleName()));

        WelcomeDialogFragment terms = SignInSteps.signInWithFacebook(host, login,
                SignInSteps.facebookToken("fb-1001", "Ann", "Lee", "ann@mail.example"));
        // Nothing is stored while the dialog is open, even though the server sign-in has already
        // succeeded.
        assertEquals("", UserPreferences.retrievePreference(login));
        terms.getDialog().findViewById(R.id.btn_i_agree).performClick();
        assertEquals(DashboardActivity.class.getName(), SignInSteps.nextScreen(host, login));
        assertTrue(login.isFinishing());
        // A positive user id shows that the server assigned an id to this account.
        assertTrue(UserPreferences.getUserId(login) > 0);
        // The full name joins first and last names with a space: "Ann" and "Lee" give "Ann Lee".
        assertEquals("Ann Lee", UserPreferences.getUserFullName(login));
        assertEquals("ann@mail.example", UserPreferences.getEmail(login));
        assertTrue(UserPreferences.getIsSocialLogin(login));
        // The customer id arrives asynchronously, so the test polls until it starts with the
        // "cus_" prefix instead of checking it once.
        host.waitFor("the Stripe customer", () -> CustomerPreference.getCustomerId(login).startsWith("cus_"));
    }

    @Test
    public void decliningGoesOnAsAGuest() {
        LoginActivity login = SignInSteps.openLogin(host);
        WelcomeDialogFragment terms = SignInSteps.signInWithFacebook(host, login,
                SignInSteps.facebookToken("fb-1002", "Bo", "Ray", "bo@mail.example"));
        // Cancel does not decline straight away: it opens a confirmation, and the I-am-sure button
        // completes it.
        terms.getDialog().findViewById(R.id.btn_cancle).performClick();
        host.settle();
        SignInSteps.press(login.getString(R.string.btn_i_am_sure));
        assertEquals(DashboardActivity.class.getName(), SignInSteps.nextScreen(host, login));
        // The stored user JSON carries the guest first name, and the social-login flag is off.
        assertTrue(UserPreferences.retrievePreference(login).contains("\"Firstname\":\"Guest\""));
        assertFalse(UserPreferences.getIsSocialLogin(login));
    }
}
