/*
 * Launches the troop app's login screen, prints what it shows, and checks that it shows at least
 * one text.
 */
package com.valdemex.swiftshopper.start;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.bsa.activity.BSALoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;

/** Start S2: the troop app's launcher, run in its host; prints the role picker. */
@RunWith(RobolectricTestRunner.class)
public class TroopAppStartTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void showsTheRolePicker() {
        BSALoginActivity picker = host.launch(BSALoginActivity.class);
        System.out.println(AppHost.describe(picker));
        assertFalse(AppHost.visibleTexts(picker.getWindow().getDecorView()).isEmpty());
    }
}
