package com.valdemex.swiftshopper.ss.checkout;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.activity.OrderSummaryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Google-Pay-only order summary (OrderSummaryActivity, which nothing in the app starts).
 * The Google Pay stand-in answers not ready to pay, so the app keeps its pay button off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class OrderSummaryTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void summaryListsTheCartAndKeepsGooglePayOff() {
        Shopper.signIn(host);
        Shopper.checkIn(host, Shopper.ORDER_STORE);
        Shopper.fillCart();
        OrderSummaryActivity summary = host.launch(OrderSummaryActivity.getActivityIntent(Shopper.app()));

        List<String> screen = AppHost.visibleTexts(summary.getWindow().getDecorView());
        // Three cart lines; the wine's row and the total carry its 8.25 % tax.
        assertTrue(screen.toString(), screen.containsAll(Arrays.asList("Total Items 3", "Bananas", "Red Wine 750 ml",
                "Whole Milk 1 gal", "$14.06", "$20.56", "$1.07", "$21.63")));
        assertFalse(screen.contains("Please wait…"));
        assertEquals("Google Pay is not available on this device", ShadowToast.getTextOfLatestToast());

        // The harmless mistake: tapping Google Pay before it is ready. The button is off, so
        // nothing starts and no further message comes.
        View pay = summary.findViewById(R.id.btn_buy_pwg);
        assertFalse(pay.isEnabled());
        int toasts = ShadowToast.shownToastCount();
        long down = SystemClock.uptimeMillis();
        pay.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        pay.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        host.settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(AppHost.visibleTexts(summary.getWindow().getDecorView()).contains("Please wait…"));
        assertFalse(summary.isFinishing());
    }

    @Test
    public void theCartStaysListedWhenTheShopperComesBack() {
        Shopper.signIn(host);
        Shopper.checkIn(host, Shopper.ORDER_STORE);
        Shopper.fillCart();
        ActivityController<OrderSummaryActivity> summary = Shopper.open(host, OrderSummaryActivity.class,
                OrderSummaryActivity.getActivityIntent(Shopper.app()));
        Shopper.leaveAndComeBack(host, summary);
        List<String> screen = AppHost.visibleTexts(summary.get().getWindow().getDecorView());
        assertTrue(screen.toString(), screen.containsAll(Arrays.asList("Bananas", "Red Wine 750 ml", "Whole Milk 1 gal")));
    }
}
