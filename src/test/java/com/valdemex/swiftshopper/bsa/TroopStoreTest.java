/*
 * Drives the troop app through Robolectric from check-in to paying at the cashier. Each test signs
 * a leader in through the shared TroopSession, adds a list and opens the home screen on it, then
 * clicks views and feeds scanner results the way a scout would. The AppHost rule and the session
 * share one host, and host.waitFor and host.advance let the asynchronous screens catch up.
 * Assertions read outcomes from three places: toasts and views, the cart rows that
 * BSADatabaseManager holds locally, and the login and check-in details kept by PreferenceManager.
 */
package com.valdemex.swiftshopper.bsa;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.bsa.activity.BSACaptureActivity;
import com.valdemex.swiftshopper.bsa.activity.BSACartListActivity;
import com.valdemex.swiftshopper.bsa.activity.BSACheckoutActivity;
import com.valdemex.swiftshopper.bsa.activity.BSAHomeActivity;
import com.valdemex.swiftshopper.database.BSADatabaseManager;
import com.valdemex.swiftshopper.service.data.models.bsa.ItemDetail;
import com.valdemex.swiftshopper.service.data.models.bsa.ListDetail;
import com.valdemex.swiftshopper.utils.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Troop app: in the store, from check-in to paying at the cashier. */
@RunWith(RobolectricTestRunner.class)
public class TroopStoreTest {

    /**
     * Declared before troop because field initialisers run in textual order, so the session below
     * is built with this same host.
     */
    @Rule
    public final AppHost host = new AppHost();
    private final TroopSession troop = new TroopSession(host);

    /**
     * Casts the found view to TextView, so an id naming another kind of view throws
     * ClassCastException, and an id missing from the layout throws NullPointerException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the extra the capture screen was started with, keyed by the intent_screen_type
     * resource; tests compare it with the value_* resources to learn which mode the scanner opened
     * in.
     */
    private String screenType(ActivityController<BSACaptureActivity> scanner) {
        return scanner.get().getIntent().getStringExtra(troop.app.getString(R.string.intent_screen_type));
    }

    /**
     * Queries the local database on each call, so every call sees the cart as it is at that moment
     * rather than a snapshot.
     */
    private List<ItemDetail> cart() {
        return BSADatabaseManager.getInstance(troop.app).getAllUserCartItem();
    }

    @Test
    public void b18ScoutsCheckInBeforeScanning() {
        // Each test starts the same way: a signed-in leader, one list, and the home screen opened
        // on that list's name.
        Intent homeIntent = troop.signInLeader();
        ListDetail list = troop.addList(TroopSession.MILK);
        ActivityController<BSAHomeActivity> home = troop.home(homeIntent, list.getName());

        // Scan before checking in: the app opens the check-in scanner instead.
        home.get().findViewById(R.id.img_scan).performClick();
        // Gets the capture screen that the click launched from home, so its start intent can be
        // checked.
        ActivityController<BSACaptureActivity> scanner = troop.scanner(home);
        assertEquals(troop.app.getString(R.string.value_check_in), screenType(scanner));
        // The check-in code is a JSON object carrying a storeId; toastAfter returns the toast that
        // the scan raised.
        assertEquals("Checked in.", troop.toastAfter(() -> troop.scan(scanner, TroopSession.QR, "{\"storeId\":101}")));
        // The stored check-in status is asserted only after answer hands the scanner's outcome
        // back to home.
        troop.answer(home, scanner);
        assertTrue(PreferenceManager.getCheckInDetail(troop.app).isStatus());

        // Once checked in, the same button opens the scanner in barcode mode instead.
        home.get().findViewById(R.id.img_scan).performClick();
        assertEquals(troop.app.getString(R.string.value_scan_barcode), screenType(troop.scanner(home)));
    }

    @Test
    public void b19ScannedProductsGoIntoTheCartUpToTheTroopPoints() {
        Intent homeIntent = troop.signInLeader();
        ListDetail list = troop.addList(TroopSession.MILK);
        ActivityController<BSAHomeActivity> home = troop.home(homeIntent, list.getName());
        // checkIn does the check-in steps of the test above in one call, so the scans below go
        // straight to the cart.
        troop.checkIn(home);

        assertEquals("Item added to cart", troop.toastAfter(() -> troop.scanIntoCart(home, TroopSession.MILK_BARCODE)));
        assertEquals("Item added to cart", troop.toastAfter(() -> troop.scanIntoCart(home, TroopSession.BANANAS_BARCODE)));
        // Two lines of one unit each, so the badge shows 2.
        assertEquals("2", text(home.get(), R.id.txt_cardbadge));
        // Milk is on the list, so its cart row carries that list item's id.
        assertEquals(troop.serverList(list.getListId()).getItems().get(0).getListItemId(), cart().get(0).getListItemId());
        // Bananas are not on the list, so their cart row keeps listItemId 0.
        assertEquals(0, cart().get(1).getListItemId());

        // Wine until the troop's points run out: the app refuses the bottle that would pass them.
        double points = PreferenceManager.getLoginDetail(troop.app).getData().getTroopPoints();
        // Stops when the limit dialog appears, or after 20 scans, so a missing limit fails the
        // assertions below instead of looping forever.
        for (int scans = 0; TroopSession.alert() == null && scans < 20; scans++) {
            // Effectively final copy of the counter for the lambda below.
            int wine = scans;
            troop.scanIntoCart(home, TroopSession.WINE_BARCODE);
            // Each scan must settle before the next: either the alert shows, or the wine is the
            // third cart row with quantity wine + 1. For example, the first pass (wine 0) waits
            // for quantity 1.
            host.waitFor("the cart or the limit", () -> TroopSession.alert() != null
                    || cart().size() == 3 && cart().get(2).getQuantity() == wine + 1);
        }
        Dialog limit = TroopSession.alert();
        assertEquals("Point Limit", ((TextView) limit.findViewById(R.id.txt_title)).getText().toString());
        double total = BSADatabaseManager.getInstance(troop.app).getCountUserCartTotalPrice();
        // The total stays within the points, and the shortfall left is under 45. For example, with
        // 100 points a total of 85 passes, because 85 <= 100 and 130 > 100.
        assertTrue(total + " of " + points, total <= points && total + 45 > points);
    }

    @Test
    public void b19AClosedScannerLeavesTheHomeScreenReloading() {
        Intent homeIntent = troop.signInLeader();
        ListDetail list = troop.addList(TroopSession.MILK);
        ActivityController<BSAHomeActivity> home = troop.home(homeIntent, list.getName());
        troop.checkIn(home);
        troop.toastAfter(() -> troop.scanIntoCart(home, TroopSession.MILK_BARCODE));
        home.get().findViewById(R.id.img_scan).performClick();
        ActivityController<BSACaptureActivity> scanner = troop.scanner(home);
        // Leaves the scanner with back instead of a scan; answer still returns that outcome to
        // home.
        scanner.get().onBackPressed();
        troop.answer(home, scanner);

        // The milk leaves the cart; back on the home screen it is wanted again.
        home.get().findViewById(R.id.img_cart_list).performClick();
        ActivityController<BSACartListActivity> cart = troop.follow(home);
        // row finds the list row showing that text; its delete asks for confirmation in a dialog.
        troop.row((RecyclerView) cart.get().findViewById(R.id.rcy_list), "Whole Milk 1 gal").findViewById(R.id.txt_delete).performClick();
        troop.tapDialog(R.id.btn_positive);
        // Removing the only cart line closes the cart screen.
        host.waitFor("the cart to close", () -> cart.get().isFinishing());
        // Back on home the list reloads, so the test polls until the milk row shows quantity 1
        // again.
        troop.back(home);
        host.waitFor("the reloaded list", () -> "1".equals(((TextView) troop.row(home.get(), "Whole Milk 1 gal")
                .findViewById(R.id.txt_qty)).getText().toString()));
        // With the cart empty the badge is hidden, not removed from the layout.
        assertEquals(View.INVISIBLE, home.get().findViewById(R.id.txt_cardbadge).getVisibility());
    }

    @Test
    public void b20ListSharedByQrCodeIsImported() {
        Intent homeIntent = troop.signInLeader();
        // Two lists: the one to be shared, and a second that home opens on, so the import has to
        // change the list that home shows.
        ListDetail shared = troop.addList(TroopSession.GRANOLA);
        ListDetail list = troop.addList(TroopSession.MILK);
        ActivityController<BSAHomeActivity> home = troop.home(homeIntent, list.getName());

        home.get().findViewById(R.id.img_qr_code).performClick();
        ActivityController<BSACaptureActivity> scanner = troop.scanner(home);
        assertEquals(troop.app.getString(R.string.value_qr_code_scan), screenType(scanner));
        // A product's barcode is not a list code: the scanner says so and stays open.
        assertEquals("Not a valid QR code", troop.toastAfter(() -> troop.scan(scanner, TroopSession.UPC_A, TroopSession.MILK_BARCODE)));
        assertFalse(scanner.get().isFinishing());
        host.advance(1000);
        // The list code is a JSON object carrying the shared list's id.
        troop.scan(scanner, TroopSession.QR, "{\"listId\":" + shared.getListId() + "}");
        troop.answer(home, scanner);

        // The import completes asynchronously, so the test polls until the home title names the
        // shared list.
        host.waitFor("the shared list", () -> shared.getName().equals(text(home.get(), R.id.txt_tap_to_name)));
        assertNotNull(troop.row(home.get(), "Granola Bars 6 ct"));
    }

    @Test
    public void b22ScoutManagesTheCart() {
        Intent homeIntent = troop.signInLeader();
        ListDetail list = troop.addList(TroopSession.MILK);
        ActivityController<BSAHomeActivity> home = troop.home(homeIntent, list.getName());

        // The cart before anything is in it.
        assertEquals("Your cart is empty", troop.toastAfter(() -> home.get().findViewById(R.id.img_cart_list).performClick()));
        troop.checkIn(home);
        troop.toastAfter(() -> troop.scanIntoCart(home, TroopSession.MILK_BARCODE));
        troop.toastAfter(() -> troop.scanIntoCart(home, TroopSession.BANANAS_BARCODE));

        home.get().findViewById(R.id.img_cart_list).performClick();
        ActivityController<BSACartListActivity> cart = troop.follow(home);
        RecyclerView rows = cart.get().findViewById(R.id.rcy_list);
        // txt_total_item counts units, not lines: two lines of one unit each give 2, and one more
        // banana gives 3.
        assertEquals("2", text(cart.get(), R.id.txt_total_item));
        View bananas = troop.row(rows, "Bananas");
        bananas.findViewById(R.id.img_item_add).performClick();
        assertEquals("2", ((TextView) bananas.findViewById(R.id.txt_qty)).getText().toString());
        assertEquals("3", text(cart.get(), R.id.txt_total_item));
        // The total after adding the banana: one milk and two bananas.
        assertEquals("17", text(cart.get(), R.id.txt_total_price));
        bananas.findViewById(R.id.img_item_remove).performClick();
        // Two removes from quantity 2 still leave 1, so the quantity does not go below one.
        bananas.findViewById(R.id.img_item_remove).performClick();
        assertEquals("1", ((TextView) bananas.findViewById(R.id.txt_qty)).getText().toString());

        troop.row(rows, "Whole Milk 1 gal").findViewById(R.id.txt_delete).performClick();
        // The toast comes from confirming the delete dialog.
        assertEquals("Items updated.", troop.toastAfter(() -> troop.tapDialog(R.id.btn_positive)));
        assertEquals(1, cart().size());
        // Deleting milk from the cart leaves its list item not checked off on the list.
        assertFalse(troop.serverList(list.getListId()).getItems().get(0).isIsCheckedOff());
        troop.row(rows, "Bananas").findViewById(R.id.txt_delete).performClick();
        troop.tapDialog(R.id.btn_positive);
        assertEquals(0, cart().size());
        // Deleting the last line empties the cart and finishes the cart screen.
        assertTrue(cart.get().isFinishing());
    }

    @Test
    public void b23ScoutPaysAtTheCashier() {
        Intent homeIntent = troop.signInLeader();
        ListDetail list = troop.addList(TroopSession.BANANAS);
        ActivityController<BSAHomeActivity> home = troop.home(homeIntent, list.getName());
        troop.checkIn(home);
        troop.toastAfter(() -> troop.scanIntoCart(home, TroopSession.BANANAS_BARCODE));
        home.get().findViewById(R.id.img_cart_list).performClick();
        ActivityController<BSACartListActivity> cart = troop.follow(home);

        // Pay opens the scanner in checkout mode from the cart screen.
        cart.get().findViewById(R.id.txt_pay).performClick();
        ActivityController<BSACaptureActivity> scanner = troop.scanner(cart);
        assertEquals(troop.app.getString(R.string.value_check_out), screenType(scanner));
        // The product's barcode instead of the cashier's code.
        assertEquals("Not a valid QR code", troop.toastAfter(() -> troop.scan(scanner, TroopSession.UPC_A, TroopSession.BANANAS_BARCODE)));
        host.advance(1000);
        // The cashier code is a JSON object with a cashierId; that 7 comes back as the screen
        // value extra on the intent that starts checkout.
        troop.scan(scanner, TroopSession.QR, "{\"cashierId\":7}");
        troop.answer(cart, scanner);
        assertTrue(cart.get().isFinishing());
        // The cart screen finishes, and the intent it last started is the checkout, which the test
        // then starts itself.
        Intent checkoutIntent = TroopSession.lastStarted(cart.get());
        assertEquals(7, checkoutIntent.getIntExtra(troop.app.getString(R.string.intent_screen_value), 0));
        ActivityController<BSACheckoutActivity> checkout = troop.start(checkoutIntent);
        troop.awaitLoaded();
        double points = PreferenceManager.getLoginDetail(troop.app).getData().getTroopPoints();
        // The single banana line redeems 2.00 points.
        assertEquals("- 2.00", text(checkout.get(), R.id.txt_redeem_points));

        String done = troop.toastAfter(() -> checkout.get().findViewById(R.id.img_payment_confirmed).performClick());
        assertEquals("Checkout complete: 2.00 points redeemed.", done);
        assertEquals("Checkout Complete", ((TextView) TroopSession.alert().findViewById(R.id.txt_title)).getText().toString());
        assertEquals(0, cart().size());
        // Points drop by exactly the 2 redeemed, within 0.001 because they are doubles.
        assertEquals(points - 2, PreferenceManager.getLoginDetail(troop.app).getData().getTroopPoints(), 0.001);
        // Completing checkout also clears the check-in.
        assertFalse(PreferenceManager.getCheckInDetail(troop.app).isStatus());
        troop.tapDialog(R.id.btn_positive);
        assertTrue(checkout.get().isFinishing());
    }
}
