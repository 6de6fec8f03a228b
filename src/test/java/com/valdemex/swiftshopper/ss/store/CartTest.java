/*
 * One test drives the cart screen. A Dallas shopper with a Weekly list holding milk checks in,
 * scans milk and bananas, and opens CartActivity from the shop's toolbar. The test then edits
 * quantities, deletes the milk, checks the database and the list item, and hands the result back
 * to the shop.
 */
package com.valdemex.swiftshopper.ss.store;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.ss.activity.CartActivity;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** View and edit the cart from the toolbar's cart icon. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void changesQuantitiesAndRemovesItems() {
        InStore.shopperInDallas(host);
        InStore.currentList("Weekly", "Milk|041303001035");
        InStore.checkIn(host, "Fresh Market Downtown");
        ActivityController<DashboardActivity> shop = InStore.shop(host);
        InStore.scanIntoCart(host, shop, "041303001035", "033383000016");
        shop.get().findViewById(R.id.tv_layout_custom_toolbar_right).performClick();
        // The shop started the cart for a result, so it is opened from that started intent.
        CartActivity cart = InStore.openForResult(host, shop);
        RecyclerView rows = cart.findViewById(R.id.rcy_cart);
        // Milk and one bunch of bananas make $4.08.
        assertEquals("$4.08", text(cart, R.id.tv_total_value));

        InStore.row(rows, "Bananas").findViewById(R.id.img_item_add).performClick();
        // One milk is the least the cart holds; removing it takes the delete button.
        InStore.row(rows, "Whole Milk 1 gal").findViewById(R.id.img_item_remove).performClick();
        host.settle();
        // Only the bananas changed: $4.67 − $4.08 = 0.59 a bunch, so milk is 3.49.
        assertEquals("$4.67", text(cart, R.id.tv_total_value));
        InStore.row(rows, "Whole Milk 1 gal").findViewById(R.id.img_delete_item).performClick();
        InStore.dialog(host, cart.getString(R.string.title_delete_cart)).findViewById(android.R.id.button1).performClick();
        host.settle();

        List<String> shown = AppHost.visibleTexts(rows);
        assertFalse(shown.toString(), shown.contains("Whole Milk 1 gal"));
        assertTrue(shown.toString(), shown.contains("Bananas") && shown.contains("2"));
        // After the milk is deleted, two bunches remain: 2 × 0.59 = $1.18.
        assertEquals("$1.18", text(cart, R.id.tv_total_value));
        // The deleted milk row is excluded by the undeleted query, so only the bananas count.
        List<UserCart> items = InStore.db().userCartDao().getUndeletedCartItems();
        assertEquals(1, items.size());
        assertEquals(2, items.get(0).getQuantity());
        // The milk left the cart, so it is back on the list to get.
        UserListItem milk = InStore.db().userListItemDao().getUserListItemsByListUserListId(UserListPreferences.getUserListId(InStore.app())).get(0);
        assertFalse(milk.isCheckedOff());

        cart.onBackPressed();
        // Handing the cart's result back makes the shop's toolbar show the new count, the two
        // bunches of bananas.
        InStore.returnTo(host, shop, cart);
        assertEquals("2", text(shop.get(), R.id.tv_layout_custom_toolbar_right));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
