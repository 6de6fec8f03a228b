/*
 * Robolectric tests of the rows of one troop list on the home screen: changing the wanted
 * quantity, deleting an item, checking off an item whose whole quantity is in the cart, and
 * opening item details. Each test signs the leader in through TroopSession, creates a list on the
 * service with chosen items, opens home on that list and finds rows by item name. The checks cover
 * the screen, meaning row quantity, strike-through and footer totals. They also cover the server
 * copy fetched with serverList, so a change made only on screen would fail.
 */
package com.valdemex.swiftshopper.bsa;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.bsa.activity.BSAHomeActivity;
import com.valdemex.swiftshopper.bsa.activity.ItemDetailsActivity;
import com.valdemex.swiftshopper.service.data.models.bsa.ItemDetail;
import com.valdemex.swiftshopper.service.data.models.bsa.ListDetail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rows of a troop list on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class TroopItemsTest {

    /**
     * Rows are found by their text, so these names must match the names of the TroopSession items
     * each test adds.
     */
    private static final String MILK = "Whole Milk 1 gal", BANANAS = "Bananas", GRANOLA = "Granola Bars 6 ct";

    @Rule
    public final AppHost host = new AppHost();
    private final TroopSession troop = new TroopSession(host);

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Checked-off rows are drawn struck through; this tests the STRIKE_THRU paint flag bit on the
     * name view.
     */
    private static boolean struck(View row) {
        return (((TextView) row.findViewById(R.id.txt_item_name)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }

    @Test
    public void b14LeaderChangesTheWantedQuantity() {
        Intent homeIntent = troop.signInLeader();
        ListDetail list = troop.addList(TroopSession.MILK);
        ActivityController<BSAHomeActivity> home = troop.home(homeIntent, list.getName());
        View row = troop.row(home.get(), MILK);

        // One tap on add raises the milk from 1 to 2. The footer then counts 2 items and a total
        // of 25.
        assertEquals("Quantity updated.", troop.toastAfter(() -> row.findViewById(R.id.img_item_add).performClick()));
        assertEquals("2", text(row, R.id.txt_qty));
        assertEquals("2", text(home.get().getWindow().getDecorView(), R.id.txt_total_item));
        assertEquals("25", text(home.get().getWindow().getDecorView(), R.id.txt_total_price));
        troop.toastAfter(() -> row.findViewById(R.id.img_item_remove).performClick());
        assertEquals("1", text(row, R.id.txt_qty));

        // One less than one: the troop service refuses it and the row keeps its quantity.
        assertEquals("The quantity must be at least 1.",
                troop.toastAfter(() -> row.findViewById(R.id.img_item_remove).performClick()));
        // After the refusal both the row and the server copy stay at 1, so nothing was lowered
        // locally.
        assertEquals("1", text(row, R.id.txt_qty));
        assertEquals(1, troop.serverList(list.getListId()).getItems().get(0).getQuantity());
    }

    @Test
    public void b15LeaderDeletesAListItem() {
        Intent homeIntent = troop.signInLeader();
        ListDetail list = troop.addList(TroopSession.MILK, TroopSession.BANANAS);
        ActivityController<BSAHomeActivity> home = troop.home(homeIntent, list.getName());
        View row = troop.row(home.get(), BANANAS);

        // Delete tapped by mistake: No keeps the item.
        row.findViewById(R.id.txt_delete).performClick();
        // The negative button only dismisses the confirmation, and the item stays.
        troop.tapDialog(R.id.btn_negative);
        assertNotNull(troop.row(home.get(), BANANAS));

        row.findViewById(R.id.txt_delete).performClick();
        assertEquals("Item deleted.", troop.toastAfter(() -> troop.tapDialog(R.id.btn_positive)));
        assertNull(troop.row(home.get(), BANANAS));
        assertNotNull(troop.row(home.get(), MILK));
        // With only one milk left the footer drops to 1 item and 13. The server list also holds
        // just one item.
        assertEquals("1", text(home.get().getWindow().getDecorView(), R.id.txt_total_item));
        assertEquals("13", text(home.get().getWindow().getDecorView(), R.id.txt_total_price));
        assertEquals(1, troop.serverList(list.getListId()).getItems().size());
    }

    /** The list on the home screen, checked in, with all of its milk scanned into the cart and checked off. */
    private ActivityController<BSAHomeActivity> milkAllInTheCart(Intent homeIntent, ListDetail list) {
        ActivityController<BSAHomeActivity> home = troop.home(homeIntent, list.getName());
        troop.checkIn(home);
        troop.toastAfter(() -> troop.scanIntoCart(home, TroopSession.MILK_BARCODE));
        host.waitFor("the check-off", () -> troop.serverList(list.getListId()).getItems().get(0).isIsCheckedOff());
        return home;
    }

    @Test
    public void b16AnItemFullyInTheCartIsCheckedOff() {
        Intent homeIntent = troop.signInLeader();
        ListDetail list = troop.addList(TroopSession.MILK, TroopSession.BANANAS);
        ActivityController<BSAHomeActivity> home = milkAllInTheCart(homeIntent, list);

        View milk = troop.row(home.get(), MILK);
        View bananas = troop.row(home.get(), BANANAS);
        // A fully carted item is struck through and can't be raised again. Its row shows 0, the
        // quantity still wanted.
        assertTrue(struck(milk));
        assertFalse(milk.findViewById(R.id.img_item_add).isEnabled());
        assertEquals("0", text(milk, R.id.txt_qty));
        assertFalse(struck(bananas));
        for (ItemDetail item : troop.serverList(list.getListId()).getItems()) {
            // Each server item must be checked off exactly when it is the milk; the item's name
            // serves as the failure message.
            assertEquals(item.getName(), MILK.equals(item.getName()), item.isIsCheckedOff());
        }
    }

    @Test
    public void b16TheFooterLeavesOutAnItemFullyInTheCart() {
        Intent homeIntent = troop.signInLeader();
        ListDetail list = troop.addList(TroopSession.MILK, TroopSession.BANANAS);
        ActivityController<BSAHomeActivity> home = milkAllInTheCart(homeIntent, list);

        // Milk is all in the cart (its row shows 0); the footer counts only the bananas still wanted.
        assertEquals("0", text(troop.row(home.get(), MILK), R.id.txt_qty));
        View screen = home.get().getWindow().getDecorView();
        // With the milk row at 0 the footer counts 1 item and a total of 2.
        assertEquals("1", text(screen, R.id.txt_total_item));
        assertEquals("2", text(screen, R.id.txt_total_price));
    }

    @Test
    public void b17ItemDetailsShowTheAllergens() {
        Intent homeIntent = troop.signInLeader();
        ListDetail list = troop.addList(TroopSession.GRANOLA, TroopSession.BANANAS);
        ActivityController<BSAHomeActivity> home = troop.home(homeIntent, list.getName());

        troop.row(home.get(), GRANOLA).findViewById(R.id.lny_cards).performClick();
        // Tapping the card starts ItemDetailsActivity, and follow returns it running.
        ItemDetailsActivity granola = troop.<ItemDetailsActivity>follow(home).get();
        // The details load asynchronously, so the test waits for the item name before reading the
        // other fields.
        host.waitFor("the item's details", () -> GRANOLA.equals(text(granola.getWindow().getDecorView(), R.id.txt_item_name)));
        assertEquals("13.50 Pt", text(granola.getWindow().getDecorView(), R.id.txt_price));
        assertEquals("Oats and honey bars", text(granola.getWindow().getDecorView(), R.id.txt_desc));
        assertEquals(View.VISIBLE, granola.findViewById(R.id.rly_allergens).getVisibility());
        RecyclerView allergens = granola.findViewById(R.id.rcy_list);
        // layOut lays the RecyclerView's children out, so getChildCount counts the two allergen
        // rows.
        TroopSession.layOut(allergens);
        assertEquals(2, allergens.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertNotNull(((ImageView) allergens.getChildAt(i).findViewById(R.id.img_allergen)).getDrawable());
        }
        granola.findViewById(R.id.img_back).performClick();
        assertTrue(granola.isFinishing());
        // Returning to home and waiting for its data keeps the next row tap from hitting a page
        // that is still loading.
        troop.back(home);
        troop.awaitLoaded();

        // An item without allergens shows no allergen block.
        troop.row(home.get(), BANANAS).findViewById(R.id.lny_cards).performClick();
        ItemDetailsActivity bananas = troop.<ItemDetailsActivity>follow(home).get();
        host.waitFor("the item's details", () -> BANANAS.equals(text(bananas.getWindow().getDecorView(), R.id.txt_item_name)));
        assertEquals(View.GONE, bananas.findViewById(R.id.rly_allergens).getVisibility());
    }
}
