/*
 * Robolectric tests that start each social sign-in from the login screen and check that a failed
 * sign-in leaves the user on that screen. Each test opens LoginActivity through SignInSteps, taps
 * one network's button and pushes that flow to its failure. Every test ends in assertStillOnLogin,
 * which checks the latest toast, that the activity is not finishing, that no further activity was
 * started, and that no user was stored. The AppHost rule is passed to every step helper, and its
 * settle call lets queued work run before the checks.
 */
package com.valdemex.swiftshopper.account.signin;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.common.activitys.LoginActivity;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign in with Facebook, Twitter or Google. Their services are absent here, so each ends in
 * its network's failure, which the login screen shows while it stays open.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void facebookPageThatCannotLoadShowsItsErrorOnTheLoginScreen() {
        LoginActivity login = SignInSteps.openLogin(host);
        // The current network info is kept here so it can be put back at the second click; setting
        // it to null makes the device look offline.
        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        login.findViewById(R.id.img_facebook).performClick();
        // While offline, the Facebook button only shows the no-internet toast and starts nothing.
        assertEquals(login.getString(R.string.msg_no_internet_available), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).peekNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        login.findViewById(R.id.img_facebook).performClick();
        // The Facebook flow is started for a result; the helper returns that started activity so
        // its result can later be delivered back to login.
        Activity facebook = SignInSteps.runStartedForResult(host, login);
        // Facebook's sign-in page: its host cannot be found here.
        WebView page = webView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Calling the page's own WebViewClient with ERROR_HOST_LOOKUP and the last loaded URL
        // reproduces a failed host lookup. The description string passed here is the exact text
        // the login screen must later toast.
        shadowOf(page).getWebViewClient().onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP,
                "net::ERR_NAME_NOT_RESOLVED", shadowOf(page).getLastLoadedUrl());
        // Settling before the result is returned lets the error handling finish, so the toast
        // checked afterwards comes from this failure.
        host.settle();
        SignInSteps.returnResult(host, facebook, login);
        assertStillOnLogin(login, "net::ERR_NAME_NOT_RESOLVED");
    }

    @Test
    public void twitterFailureShowsItsErrorOnTheLoginScreen() {
        LoginActivity login = SignInSteps.openLogin(host);
        login.findViewById(R.id.img_twitter).performClick();
        // Twitter needs no started activity to be run or answered here: settling alone is enough
        // to produce its failure toast.
        host.settle();
        assertStillOnLogin(login, "Twitter sign-in is not available");
    }

    @Test
    public void googleFailureShowsItsErrorOnTheLoginScreen() {
        LoginActivity login = SignInSteps.openLogin(host);
        login.findViewById(R.id.img_google_plus).performClick();
        Activity google = SignInSteps.runStartedForResult(host, login);
        SignInSteps.returnResult(host, google, login);
        // Google's failure is reported with the app's generic login-failure string, not with a
        // network message.
        assertStillOnLogin(login, login.getString(R.string.msg_fail_login));
    }

    private static void assertStillOnLogin(LoginActivity login, String error) {
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).peekNextStartedActivity());
        // No user record may have been saved: the preference read back must still be the empty
        // string.
        assertEquals("", UserPreferences.retrievePreference(login));
    }

    /**
     * Depth-first search from the dialog's decor view that returns the first WebView in child
     * order, or null when the tree holds none. The loop re-tests instanceof ViewGroup on each
     * pass, so a leaf that is not a group ends the loop at once.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
