/*
 * Drives the order history, order details and receipt screens under Robolectric against the app's
 * test server, signing in a guest through Shopper before each scenario. A paid order is seeded by
 * building the history item's JSON from the current cart and handing it to PaidCharge under the
 * signed-in user's id, so signIn, checkIn and fillCart must run first. Each screen is awaited
 * until its "Please wait…" text is gone, then checked through the texts visible in its window. The
 * missing-receipt case opens details straight from a parsed item that the server never received.
 */
package com.valdemex.swiftshopper.ss.checkout;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.service.data.models.success.OrderHistoryResponse;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.ss.activity.OrderDetailsActivity;
import com.valdemex.swiftshopper.ss.activity.OrderHistoryActivity;
import com.valdemex.swiftshopper.utils.FileUtils;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import backend.PaidCharge;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Past orders, and an order's details and receipt PDF. Orders come only from paid charges
 * and the payment service declines every charge here, so a new shopper's history is empty; a paid
 * order is put on the server by the tests (backend.PaidCharge). A receipt the server does not
 * have gets its not-found answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PastOrdersTest {

    @Rule
    public final AppHost host = new AppHost();

    /**
     * True while one of the visible texts under the window equals the progress message; every wait
     * in this class loops on its negation.
     */
    private static boolean loading(Activity activity) {
        return AppHost.visibleTexts(activity.getWindow().getDecorView()).contains("Please wait…");
    }

    @Test
    public void theSideMenuOpensAnEmptyOrderHistory() {
        Shopper.signIn(host);
        DashboardActivity dashboard = host.launch(DashboardActivity.getActivityIntent(Shopper.app()));
        ListView menu = dashboard.findViewById(R.id.lv_dashboard);
        // Checked before the click so position 1 is known to be the Order History entry; the click
        // then passes that position and id 1 to the menu's listener.
        assertEquals("Order History", menu.getAdapter().getItem(1));
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        // The cast fails if the menu started any screen other than the order history.
        OrderHistoryActivity history = (OrderHistoryActivity) host.follow(dashboard);
        host.waitFor("the order history", () -> !loading(history));
        assertTrue(AppHost.visibleTexts(history.getWindow().getDecorView()).contains("No orders yet"));

        // The harmless mistake: tapping the "no orders" row. Only order rows open details.
        RecyclerView orders = history.findViewById(R.id.rl_order_history);
        // With no orders the first child is the empty-state row, so this click exercises the path
        // that is not an order.
        orders.getChildAt(0).performClick();
        host.settle();
        // No started activity means the click opened no details screen.
        assertNull(shadowOf(history).getNextStartedActivity());
    }

    /** An order of the shopper's cart as the history answer carries it: the cart the payment request sent. */
    private static String orderOfTheCart(String transactionId) {
        // Gson's serialization of Shopper.cart() fills products, so the cart must be filled before
        // this is called; price 21.63 is the cart's own total, 20.56 plus 1.07 tax.
        return "{\"transactionId\":\"" + transactionId + "\",\"retailerId\":1,\"retailerName\":\"Fresh Market\","
                + "\"purchaseDate\":\"2024-03-01T15:30:00Z\",\"payment_method\":\"Visa 4242\",\"price\":21.63,"
                + "\"trunoorderid\":\"12345678901\",\"orderDetail\":{\"loyaltyCardNumber\":\"\",\"products\":"
                + new Gson().toJson(Shopper.cart()) + "}}";
    }

    /** The order history, loaded, of a shopper whose cart was paid for at the store. */
    private OrderHistoryActivity historyWithAPaidOrder() {
        Shopper.signIn(host);
        Shopper.checkIn(host, Shopper.ORDER_STORE);
        Shopper.fillCart();
        // The order is stored under the signed-in user's id, which signIn waits to be non-zero
        // before returning.
        PaidCharge.leave(UserPreferences.getUserId(Shopper.app()), new Gson().fromJson(orderOfTheCart("ch_paid"), JsonObject.class));
        // Launched directly, not through the side menu.
        OrderHistoryActivity history = host.launch(OrderHistoryActivity.getActivityIntent(Shopper.app()));
        host.waitFor("the order history", () -> !loading(history));
        return history;
    }

    @Test
    public void aPaidOrderIsListedAndOpensItsDetailsAndReceipt() {
        OrderHistoryActivity history = historyWithAPaidOrder();
        List<String> screen = AppHost.visibleTexts(history.getWindow().getDecorView());
        // "4 items" sums the quantities 2 + 1 + 1 of the three cart rows; the message carries the
        // whole screen's text for a failing check.
        assertTrue(screen.toString(), screen.containsAll(Arrays.asList("Fresh Market", "4 items", "$21.63")));

        RecyclerView orders = history.findViewById(R.id.rl_order_history);
        orders.getChildAt(0).performClick();
        OrderDetailsActivity details = (OrderDetailsActivity) host.follow(history);
        screen = AppHost.visibleTexts(details.getWindow().getDecorView());
        // The details show the trunoorderid, the payment method, and each product with its
        // quantity in brackets.
        assertTrue(screen.toString(), screen.containsAll(Arrays.asList("12345678901", "Visa 4242", "Bananas (1)")));

        // The toolbar's right action requests the receipt.
        details.findViewById(R.id.tv_layout_custom_toolbar_right).performClick();
        host.waitFor("the receipt", () -> !loading(details));
        // A chooser intent means the receipt was offered for sharing.
        Intent share = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The PDF is saved under the transaction id plus ".pdf" and must not be empty.
        assertTrue(FileUtils.getDocumentFromName(details, "ch_paid.pdf").length() > 0);
    }

    @Test
    public void aReceiptTheServerDoesNotHaveIsNotShared() {
        Shopper.signIn(host);
        Shopper.checkIn(host, Shopper.ORDER_STORE);
        Shopper.fillCart();
        // Parsed into the history's own item type from the same JSON but never given to
        // PaidCharge, so the server has no receipt for ch_unknown.
        OrderHistoryResponse.TransactionListItem order = new Gson().fromJson(orderOfTheCart("ch_unknown"),
                OrderHistoryResponse.TransactionListItem.class);
        OrderDetailsActivity details = host.launch(OrderDetailsActivity.getActivityIntent(Shopper.app(), order));
        List<String> screen = AppHost.visibleTexts(details.getWindow().getDecorView());
        // These totals come from the products: 2 × 3.49 + 12.99 + 0.59 = 20.56, 8.25% of 12.99 ≈
        // 1.07 tax, 21.63 in all; "4" is the summed quantity.
        assertTrue(screen.toString(), screen.containsAll(Arrays.asList("12345678901", "Visa 4242", "Bananas (1)",
                "Whole Milk 1 gal (2)", "4", "$20.56", "$1.07", "$21.63")));

        details.findViewById(R.id.tv_layout_custom_toolbar_right).performClick();
        host.waitFor("the receipt request", () -> !loading(details));
        // No chooser and no file: the not-found answer stops the share before any PDF is written.
        assertNull(shadowOf(details).getNextStartedActivity());
        assertFalse(FileUtils.getDocumentFromName(details, "ch_unknown.pdf").exists());
    }

    @Test
    public void pullingToRefreshKeepsAPaidOrderListed() {
        // Starts from a loaded history that already lists the seeded order.
        OrderHistoryActivity history = historyWithAPaidOrder();

        // Pull to refresh: the pull's spinner animation never ends here (nothing draws), so its listener is called as it would.
        SwipeRefreshLayout refresh = history.findViewById(R.id.srl_order_history);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // Awaited like the first load, until the progress text is gone.
        host.waitFor("the refreshed history", () -> !loading(history));
        List<String> screen = AppHost.visibleTexts(history.getWindow().getDecorView());
        assertTrue(screen.toString(), screen.containsAll(Arrays.asList("Fresh Market", "4 items", "$21.63")));
        // The refreshed answer must not fall back to the empty state.
        assertFalse(screen.toString(), screen.contains("No orders yet"));
    }
}
