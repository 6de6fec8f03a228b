/*
 * Checks the intro pager: seven pages, each with a radio dot, and the dot following the current
 * page. Let's start then finishes the intro and opens the login screen showing its Facebook and
 * Twitter labels.
 */
package com.valdemex.swiftshopper.account.signin;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.common.activitys.LoginActivity;
import com.valdemex.swiftshopper.common.activitys.LoginNotificationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The intro pages and "Let's start". */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void pagesLeadToTheLoginScreen() {
        LoginNotificationActivity intro = host.launch(LoginNotificationActivity.getActivityIntent(RuntimeEnvironment.getApplication()));
        ViewPager pages = intro.findViewById(R.id.vp_login_notification);
        RadioGroup dots = intro.findViewById(R.id.rg_login_notification);
        // Pages and dots must match one to one, seven of each.
        assertEquals(7, pages.getAdapter().getCount());
        assertEquals(7, dots.getChildCount());
        // Index 3 is the fourth page; settle lets the page-change listener check dot 3 and clear
        // dot 0, and the page shows intro_page_4_point_1.
        pages.setCurrentItem(3);
        host.settle();
        assertTrue(((RadioButton) dots.getChildAt(3)).isChecked());
        assertFalse(((RadioButton) dots.getChildAt(0)).isChecked());
        assertTrue(AppHost.visibleTexts(pages).contains(intro.getString(R.string.intro_page_4_point_1)));

        intro.findViewById(R.id.btn_lets_start).performClick();
        assertTrue(intro.isFinishing());
        LoginActivity login = (LoginActivity) host.follow(intro);
        // AppHost.describe(login) is the failure message, so a missing label reports what the
        // login screen showed.
        assertTrue(AppHost.describe(login), AppHost.visibleTexts(login.getWindow().getDecorView())
                .containsAll(java.util.Arrays.asList(login.getString(R.string.label_facebook), login.getString(R.string.label_twitter))));
    }
}
