/*
 * Drives the help walkthrough and the side-menu FAQ, Contact Us and About screens under
 * Robolectric, with the AppHost rule launching screens and settling queued work between steps. The
 * first test pages through the walkthrough with its Next label and checks that the toolbar title
 * starts a view intent. It then checks that Next on the last page finishes with RESULT_OK. The
 * second test signs in, opens each menu screen from one dashboard, and checks how the back and
 * logo buttons finish it.
 */
package com.valdemex.swiftshopper.account.settings;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.activity.AboutActivity;
import com.valdemex.swiftshopper.ss.activity.ContactUsActivity;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.ss.activity.FaqActivity;
import com.valdemex.swiftshopper.ss.activity.HelpActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.valdemex.swiftshopper.account.settings.AccountScreens.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The help walkthrough, and the FAQ, Contact us and About pages. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndInfoTest {

    /**
     * JUnit makes a new test instance per method, so each test gets its own AppHost for launch,
     * settle, follow and waitFor.
     */
    @Rule
    public final AppHost host = new AppHost();

    /** Next walks the ten pages, the last Next reads Done and closes; the title opens the videos. */
    @Test
    public void nextWalksEveryPageAndDoneCloses() {
        HelpActivity help = host.launch(HelpActivity.getActivityIntent(app()));
        ViewPager pages = help.findViewById(R.id.vp_help);
        TextView next = help.findViewById(R.id.txt_next);
        String[] texts = help.getResources().getStringArray(R.array.help_desc);
        // Nine clicks move from page 0 to page 9; settle lets the pager apply each move before the
        // index is read, so after the click in the iteration for page n the current item is n.
        for (int page = 1; page < 10; page++) {
            next.performClick();
            host.settle();
            assertEquals(page, pages.getCurrentItem());
        }
        // Index 9 of help_desc is the last page's text, which must be on screen once the loop
        // ends.
        assertTrue(AppHost.visibleTexts(pages).contains(texts[9]));
        assertEquals(help.getString(R.string.btn_done), next.getText().toString());

        // The title is tapped while the last page shows; Robolectric records the started intent
        // rather than running it, so it is read back from the shadow.
        AccountScreens.toolbar(help, R.id.tv_layout_custom_toolbar_title).performClick();
        Intent videos = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, videos.getAction());
        assertTrue(videos.getDataString().startsWith("https://www.youtube.com/playlist"));

        // On the last page Next acts as Done: it finishes the help screen with RESULT_OK instead
        // of paging.
        next.performClick();
        assertTrue(help.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(help).getResultCode());
    }

    /** Each side-menu page shows its title; back steps back, the logo returns home. */
    @Test
    public void faqContactAndAboutOpenFromTheMenuAndGoBack() {
        // The menu screens are reached from a dashboard opened after this sign-in step.
        AccountScreens.signIn(false);
        DashboardActivity dashboard = AccountScreens.dashboard(host);
        // Each row holds the side-menu position, the expected activity class and the expected
        // toolbar title, unpacked by index in the loop.
        Object[][] pages = {{2, FaqActivity.class, "FAQ"}, {3, ContactUsActivity.class, "Contact Us"},
                {4, AboutActivity.class, "About"}};
        for (Object[] page : pages) {
            Activity screen = AccountScreens.sideMenu(host, dashboard, (Integer) page[0]);
            assertEquals(page[1], screen.getClass());
            assertEquals(page[2], AccountScreens.title(screen));
            // Back finishes the screen without a result intent, as the next two assertions check.
            AccountScreens.toolbar(screen, R.id.ib_layout_custom_toolbar_left_1).performClick();
            assertTrue(screen.isFinishing());
            assertNull(shadowOf(screen).getResultIntent());
        }
        Activity about = AccountScreens.sideMenu(host, dashboard, 4);
        // Unlike back, the logo finishes with RESULT_CANCELED and a non-null result intent.
        AccountScreens.toolbar(about, R.id.iv_layout_custom_toolbar_logo).performClick();
        assertTrue(about.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(about).getResultCode());
        assertTrue(shadowOf(about).getResultIntent() != null);
    }
}
