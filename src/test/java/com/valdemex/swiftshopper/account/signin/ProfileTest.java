/*
 * Signs in through Facebook with a fixed token, agrees to the terms, then opens the profile from
 * account settings and checks that the name loaded and the activity list filled. The toolbar's
 * right button asks before logging out. Cancel keeps the user id. Logout clears the stored user,
 * resets the social flag and opens the intro screen.
 */
package com.valdemex.swiftshopper.account.signin;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.common.activitys.LoginActivity;
import com.valdemex.swiftshopper.common.activitys.LoginNotificationActivity;
import com.valdemex.swiftshopper.ss.activity.AccountSettingActivity;
import com.valdemex.swiftshopper.ss.activity.ProfileActivity;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A signed-in user's profile, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void profileShowsTheUserAndLogOutClearsThem() {
        LoginActivity login = SignInSteps.openLogin(host);
        // The token's first and last names, Cy and Ng, are what the profile later shows as Cy Ng.
        SignInSteps.signInWithFacebook(host, login, SignInSteps.facebookToken("fb-1003", "Cy", "Ng", "cy@mail.example"))
                .getDialog().findViewById(R.id.btn_i_agree).performClick();
        // nextScreen waits for and consumes the intent login starts after the terms, so settings
        // is launched directly rather than followed.
        SignInSteps.nextScreen(host, login);

        AccountSettingActivity settings = host.launch(AccountSettingActivity.getActivityIntent(login));
        settings.findViewById(R.id.tv_account_settings_profile).performClick();
        ProfileActivity profile = (ProfileActivity) host.follow(settings);
        TextView name = profile.findViewById(R.id.tv_profile_name);
        // The profile name is filled asynchronously, so it is polled rather than read once.
        host.waitFor("the profile", () -> "Cy Ng".contentEquals(name.getText()));
        RecyclerView activities = profile.findViewById(R.id.rcy_profile);
        assertTrue(activities.getAdapter().getItemCount() > 0);

        profile.findViewById(R.id.tv_layout_custom_toolbar_right).performClick();
        // Second thoughts: "Cancel" keeps the user signed in.
        SignInSteps.press(profile.getString(R.string.btn_cancel));
        // peek leaves the started-activity queue untouched; null shows that cancel started no
        // screen.
        assertNull(shadowOf(profile).peekNextStartedActivity());
        assertTrue(UserPreferences.getUserId(profile) > 0);

        profile.findViewById(R.id.tv_layout_custom_toolbar_right).performClick();
        SignInSteps.press(profile.getString(R.string.btn_logout));
        assertEquals(LoginNotificationActivity.class.getName(), SignInSteps.nextScreen(host, profile));
        assertTrue(profile.isFinishing());
        // Logout leaves the stored user preference as an empty string.
        assertEquals("", UserPreferences.retrievePreference(profile));
        assertFalse(UserPreferences.getIsSocialLogin(profile));
    }
}
