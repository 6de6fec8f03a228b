package com.valdemex.swiftshopper.account.signin;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.common.activitys.LoginActivity;
import com.valdemex.swiftshopper.common.dialogfragment.WelcomeDialogFragment;
import com.valdemex.swiftshopper.sociallogin.AccessToken;
import com.valdemex.swiftshopper.sociallogin.networks.SocialNetwork;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the sign-in tests. */
final class SignInSteps {

    private SignInSteps() {
    }

    /** The login screen as the intro's "Let's start" opens it. */
    static LoginActivity openLogin(AppHost host) {
        return host.launch(LoginActivity.getActivityIntentForNormal(RuntimeEnvironment.getApplication()));
    }

    /** Presses the button of the dialog on screen that shows this label. */
    static void press(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
            throw new AssertionError("no dialog on screen");
        }
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            Button button = ((AlertDialog) dialog).getButton(which);
            if (button != null && label.contentEquals(button.getText())) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    /** The token FacebookNetwork hands its listener after Facebook's profile answer. */
    static AccessToken facebookToken(String id, String first, String last, String email) {
        AccessToken token = new AccessToken();
        token.setToken("fb-token-" + id);
        token.setSocialId(id);
        token.setFirstName(first);
        token.setLastName(last);
        token.setEmail(email);
        token.setUserName(first + " " + last);
        token.setProfileImageURL("https://graph.facebook.com/" + id + "/picture?type=large");
        token.setProvider(SocialNetwork.Network.FACEBOOK);
        return token;
    }

    /** Taps Facebook and lets the network report this profile; returns once the terms dialog shows. */
    static WelcomeDialogFragment signInWithFacebook(AppHost host, LoginActivity login, AccessToken token) {
        login.findViewById(R.id.img_facebook).performClick();
        Shadows.shadowOf(login).getNextStartedActivity();
        login.onLoginSuccess(SocialNetwork.Network.FACEBOOK, token);
        WelcomeDialogFragment[] terms = new WelcomeDialogFragment[1];
        host.waitFor("the terms dialog", () -> (terms[0] = (WelcomeDialogFragment) login.getSupportFragmentManager()
                .findFragmentByTag(WelcomeDialogFragment.class.getSimpleName())) != null);
        return terms[0];
    }

    /**
     * Runs the screen that {@code caller} started for a result, as the host does (with its caller
     * known), and returns it.
     */
    static Activity runStartedForResult(AppHost host, Activity caller) {
        ShadowActivity.IntentForResult started = Shadows.shadowOf(caller).getNextStartedActivityForResult();
        Shadows.shadowOf(caller).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, started.intent);
            Shadows.shadowOf(controller.get()).setCallingActivity(caller.getComponentName());
            controller.setup();
            host.settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands the result of a finished screen to the screen that started it. */
    static void returnResult(AppHost host, Activity finished, Activity caller) {
        if (!finished.isFinishing()) {
            throw new AssertionError(finished + " has not finished");
        }
        Shadows.shadowOf(caller).receiveResult(finished.getIntent(), Shadows.shadowOf(finished).getResultCode(),
                Shadows.shadowOf(finished).getResultIntent());
        host.settle();
    }

    /** Waits until this screen opens another one and returns the class it names (the host then owns the intent). */
    static String nextScreen(AppHost host, Activity from) {
        host.waitFor("the next screen", () -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return Shadows.shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }
}
