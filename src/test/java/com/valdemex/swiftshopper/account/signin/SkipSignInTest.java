package com.valdemex.swiftshopper.account.signin;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.common.activitys.LoginActivity;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SkipSignInTest {

    @Rule
    public final AppHost host = new AppHost();

    @org.junit.Before
    public void keyStore() { SignInSteps.installDeviceKeyStore(); }

    @Test
    public void skipRegistersAndLogsInAnonymously() {
        LoginActivity login = host.launch(LoginActivity.getActivityIntentForNormal(RuntimeEnvironment.getApplication()));
        System.out.println(AppHost.describe(login));
        login.findViewById(R.id.txt_skip).performClick();
        host.settle();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("dialog " + d);
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.waitFor("dashboard", () -> shadowOf(login).peekNextStartedActivity() != null);
        System.out.println(shadowOf(login).peekNextStartedActivity());
        System.out.println(UserPreferences.retrievePreference(login));
    }
}
