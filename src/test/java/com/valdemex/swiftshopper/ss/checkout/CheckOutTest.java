/*
 * Runs the exit checkout in CheckOutActivity. Each test signs a shopper in, checks in at a store,
 * fills the cart, opens the cart screen and taps checkout, then works the barcode pages. In the
 * plain store the pages show one unit each, swiping past the last page confirms checkout, and
 * deleting on a page takes one unit. In the order store the cart leads first to a payment screen,
 * whose checkout opens the same activity on an order page, and a long hold there finishes.
 */
package com.valdemex.swiftshopper.ss.checkout;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.activity.CartActivity;
import com.valdemex.swiftshopper.ss.activity.CheckOutActivity;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.widget.CustomViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Check out at the exit with barcode pages (CheckOutActivity). */
@RunWith(RobolectricTestRunner.class)
public class CheckOutTest {

    @Rule
    public final AppHost host = new AppHost();

    /**
     * The store id chooses the flow. Returns the activity that the checkout button started:
     * CheckOutActivity in the plain store, a payment screen in the order store.
     */
    private Activity checkOutFromCart(int store) {
        Shopper.signIn(host);
        Shopper.checkIn(host, store);
        Shopper.fillCart();
        Activity cart = host.launch(CartActivity.getActivityIntent(Shopper.app()));
        cart.findViewById(R.id.btn_checkout).performClick();
        return host.follow(cart);
    }

    private static String status(Activity checkout) {
        return ((TextView) checkout.findViewById(R.id.txt_status)).getText().toString();
    }

    @Test
    public void swipingPastTheLastPageChecksOutAndEmptiesTheCart() {
        CheckOutActivity checkout = (CheckOutActivity) checkOutFromCart(Shopper.PLAIN_STORE);
        // One page per unit: bananas, two gallons of milk, the wine.
        assertEquals("1 of 4", status(checkout));
        CustomViewPager pages = checkout.findViewById(R.id.view_pager);
        // Jumps to the last page (index 3 of 4) without animation; settle lets the status text
        // update.
        pages.setCurrentItem(3, false);
        host.settle();
        assertEquals("4 of 4", status(checkout));

        // A swipe past the last page asks for confirmation with a dialog.
        Shopper.swipeLeft(host, pages);
        AlertDialog dialog = Shopper.latestAlert();
        // The harmless mistake: Close. Nothing is checked out and the swipe asks again.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        host.settle();
        assertFalse(dialog.isShowing());
        // Still 3 cart lines: milk with quantity 2, the bananas and the wine.
        assertEquals(3, Shopper.cart().size());
        Shopper.swipeLeft(host, pages);
        // The second swipe shows a new dialog, not the one dismissed before.
        assertTrue(Shopper.latestAlert() != dialog);

        Shopper.latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.waitFor("the checkout to finish", checkout::isFinishing);
        // Confirming sets RESULT_OK for the cart screen, empties the cart, adds each line's units
        // to its purchase count (2 for milk, 1 for bananas) and ends the check-in.
        assertEquals(Activity.RESULT_OK, shadowOf(checkout).getResultCode());
        assertTrue(Shopper.cart().isEmpty());
        assertEquals(2, Shopper.db().frequentPurchasedItemsDao().getItemByName("Whole Milk 1 gal").getTotalPurchases());
        assertEquals(1, Shopper.db().frequentPurchasedItemsDao().getItemByName("Bananas").getTotalPurchases());
        assertTrue(CheckInPreference.isNotCheckedIn(Shopper.app()));
    }

    @Test
    public void deletingOnAPageTakesOneUnitAndTheLastUnitTakesTheLine() {
        CheckOutActivity checkout = (CheckOutActivity) checkOutFromCart(Shopper.PLAIN_STORE);
        CustomViewPager pages = checkout.findViewById(R.id.view_pager);
        // Index 2 is the first milk page in this ordering.
        pages.setCurrentItem(2, false);
        host.settle();
        // Pages: bananas, the wine, then the two gallons of milk.
        checkout.findViewById(R.id.img_delete).performClick();
        // After a delete the pages reload on page 1: 4 units minus one gives 3 pages.
        host.waitFor("the pages to reload", () -> status(checkout).equals("1 of 3"));
        // Milk drops from 2 units to 1 but keeps its line.
        assertEquals(1, Shopper.db().userCartDao().getUndeletedCartItems().stream()
                .filter(item -> item.getName().equals("Whole Milk 1 gal")).findFirst().get().getQuantity());

        // Page 1 is the bananas, a single unit: its line leaves the cart.
        checkout.findViewById(R.id.img_delete).performClick();
        host.waitFor("the pages to reload", () -> status(checkout).equals("1 of 2"));
        // Milk and wine remain.
        assertEquals(2, Shopper.cart().size());
        assertFalse(Shopper.cart().stream().anyMatch(item -> item.getName().equals("Bananas")));
    }

    @Test
    public void withOrdersTheBarcodedItemsBecomeOneOrderPageAndHoldingFinishes() {
        Activity payment = checkOutFromCart(Shopper.ORDER_STORE);
        // The payment screen's checkout opens CheckOutActivity.
        payment.findViewById(R.id.tv_checkout).performClick();
        CheckOutActivity checkout = (CheckOutActivity) host.follow(payment);
        // The order is loaded asynchronously; once it is shown the status reads 1 of 2.
        host.waitFor("the store's order", () -> status(checkout).equals("1 of 2"));
        String order = ((TextView) checkout.findViewById(R.id.txt_item_code)).getText().toString();
        // The order code shows as exactly 11 digits.
        assertTrue(order, order.matches("\\d{11}"));

        // A brief touch is no hold: the checkout stays open.
        Shopper.hold(host, checkout.findViewById(R.id.customFrameLayout), 100);
        assertNull(shadowOf(checkout).peekNextStartedActivity());
        // A 2000 ms hold counts, so the checkout finishes, starts the dashboard and empties the
        // cart.
        Shopper.hold(host, checkout.findViewById(R.id.customFrameLayout), 2000);
        host.waitFor("the checkout to finish", checkout::isFinishing);
        assertEquals(DashboardActivity.class.getName(), shadowOf(checkout).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Shopper.cart().isEmpty());
    }
}
