/*
 * Drives the settings screens as a user would: it opens them through the dashboard's side menu or
 * launches them directly, taps switches and radio buttons, and then checks the preference stores.
 * Each test then finishes the screen, opens a new instance and checks that it shows the stored
 * choices. This shows the views read their state back from the preferences rather than from
 * memory.
 */
package com.valdemex.swiftshopper.account.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.common.activitys.LoginActivity;
import com.valdemex.swiftshopper.ss.activity.AccountSettingActivity;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.ss.activity.SettingsActivity;
import com.valdemex.swiftshopper.utils.preferences.NotificationPreferences;
import com.valdemex.swiftshopper.utils.preferences.ScannerGuideBarPreference;
import com.valdemex.swiftshopper.utils.preferences.SortPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.valdemex.swiftshopper.account.settings.AccountScreens.app;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account settings switches, and settings: sort, notifications, mail. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    /**
     * JUnit requires the rule field to be public; each test gets a new AppHost, which starts the
     * backend and clears the process's static state after the test.
     */
    @Rule
    public final AppHost host = new AppHost();

    /** The side menu's switches are kept; a guest's Profile row asks to sign in first. */
    @Test
    public void switchesAreKeptAndAGuestIsSentToSignIn() {
        // Signing in without social login makes the user a guest, which is why the Profile row
        // below leads to sign-in.
        AccountScreens.signIn(false);
        DashboardActivity dashboard = AccountScreens.dashboard(host);
        // Row 0 of the side menu opens Account Settings, as the title check confirms.
        Activity settings = AccountScreens.sideMenu(host, dashboard, 0);
        assertEquals("Account Settings", AccountScreens.title(settings));
        CompoundButton notification = settings.findViewById(R.id.swc_notification);
        CompoundButton scanner = settings.findViewById(R.id.swc_scanner);
        // A newly stored user starts with both switches on.
        assertTrue(notification.isChecked() && scanner.isChecked());

        // Each click toggles a switch and writes its preference at once, so the stores are read
        // directly afterwards.
        notification.performClick();
        scanner.performClick();
        assertFalse(NotificationPreferences.isNotificationOn(app()));
        assertFalse(ScannerGuideBarPreference.isEnabled(app()));

        settings.findViewById(R.id.tv_account_settings_profile).performClick();
        // Only the started intent is checked; the login screen is not launched.
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.finish();
        // The same dashboard opens a new Account Settings activity, which must read the switches
        // back from preferences.
        Activity again = AccountScreens.sideMenu(host, dashboard, 0);
        assertTrue(again instanceof AccountSettingActivity);
        assertFalse(((CompoundButton) again.findViewById(R.id.swc_notification)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.swc_scanner)).isChecked());
    }

    /** The chosen sort and the notification switch are kept; Contact us writes to support. */
    @Test
    public void sortAndNotificationAreKeptAndContactUsOpensMail() {
        SettingsActivity settings = host.launch(SettingsActivity.getActivityIntent(app()));
        View group = settings.findViewById(R.id.rg_settings);
        // The sort choices stay hidden until the Sort By row is tapped.
        assertEquals(View.GONE, group.getVisibility());
        // The row is found by its visible text; if no view has that text, withText returns null
        // and this call throws.
        AccountScreens.withText(settings.getWindow().getDecorView(), "Sort By").performClick();
        assertEquals(View.VISIBLE, group.getVisibility());
        assertTrue(((RadioButton) settings.findViewById(R.id.rb_settings_default)).isChecked());

        settings.findViewById(R.id.rb_settings_alphabetically).performClick();
        ((CompoundButton) settings.findViewById(R.id.swc_notification)).performClick();
        // The sort is stored as the alphabetical option's displayed string.
        assertEquals(settings.getString(R.string.alphabetically), SortPreferences.retrieveSortPreference(app()));
        assertFalse(NotificationPreferences.isNotificationOn(app()));

        settings.findViewById(R.id.contactUs).performClick();
        // Contact us starts a chooser; the mail intent itself travels in its EXTRA_INTENT.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The address is not in the URI, which is bare, but in EXTRA_EMAIL.
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"help@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        settings.finish();
        SettingsActivity again = host.launch(SettingsActivity.getActivityIntent(app()));
        assertTrue(((RadioButton) again.findViewById(R.id.rb_settings_alphabetically)).isChecked());
        assertFalse(((RadioButton) again.findViewById(R.id.rb_settings_default)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.swc_notification)).isChecked());
    }
}
