package com.valdemex.swiftshopper.ss.checkout;

import android.widget.TextView;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.activity.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The home screen with ad "add-it" content (HomeActivity, which nothing in the app starts).
 * The ad service stand-in delivers no content, so no add-it dialog appears.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void homeCountsTheCartAndShowsNoAdWithoutContent() {
        Shopper.signIn(host);
        Shopper.checkIn(host, Shopper.ORDER_STORE);
        Shopper.fillCart();
        HomeActivity home = host.launch(HomeActivity.getActivityIntent(Shopper.app()));

        assertTrue(AppHost.visibleTexts(home.getWindow().getDecorView()).containsAll(Arrays.asList("Cart", "Lists", "Deals")));
        // Units in the cart: two gallons of milk, the wine and the bananas.
        assertEquals("4", ((TextView) home.findViewById(R.id.tv_badge_count)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());

        // The harmless mistake: an ad session that hands over no content. The app shows nothing.
        home.onContentAvailable(null);
        host.settle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
