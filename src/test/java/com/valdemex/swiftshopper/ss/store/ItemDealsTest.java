/*
 * Covers the deals tab of an item's details screen, opened as its list row would open it. takeDeal
 * finds the item in the current list, selects the deals tab, waits for the deal and taps its add
 * button. When not checked in, taking a deal rewrites the list item with the deal's name, price
 * and barcode, unless that name already exists in the list. When checked in, the tab instead lists
 * the store's matching deals with a scan action that starts the deals scan screen.
 */
package com.valdemex.swiftshopper.ss.store;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty;
import com.valdemex.swiftshopper.ss.activity.DealsScanToCartActivity;
import com.valdemex.swiftshopper.ss.activity.ItemDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An item's deals tab; taking a deal (not checked in) rewrites the item with the deal's product. */
@RunWith(RobolectricTestRunner.class)
public class ItemDealsTest {

    @Rule
    public final AppHost host = new AppHost();

    /**
     * Id of the test's list, set before takeDeal runs, since takeDeal looks the item up in this
     * list.
     */
    private int list;

    @Test
    public void takesTheDealOfferedForAnItem() {
        InStore.shopperInDallas(host);
        // "Sourdough Bread" is put on the list up front so that the bread deal later clashes with
        // an existing name.
        list = InStore.currentList("Weekly", "Milk", "Juice", "Bread", "Sourdough Bread").getUserListId();

        // A saved deal closes the details screen with RESULT_OK; waiting on isFinishing makes the
        // save finish before the next item is opened.
        ItemDetailsActivity milk = takeDeal("Milk", "Whole Milk 1 gal");
        host.waitFor("the milk saved", milk::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(milk).getResultCode());
        ItemDetailsActivity juice = takeDeal("Juice", "Orange Juice 52 oz");
        host.waitFor("the juice saved", juice::isFinishing);

        // The bread's deal is for "Sourdough Bread", a name the list already has.
        ItemDetailsActivity bread = takeDeal("Bread", "Sourdough Bread");
        // The clash message is built from the same string resource, and the screen stays open
        // because nothing was saved.
        String clash = bread.getString(R.string.item_already_exists, "Sourdough Bread");
        host.waitFor("the name clash", () -> clash.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bread.isFinishing());

        List<String> saved = new ArrayList<>();
        for (UserListItem item : InStore.db().userListItemDao().getUserListItemsByListUserListId(list)) {
            // Each row prints as name, quantity, price and barcode; an item with no barcode ends
            // in a trailing space.
            saved.add(item.getName() + " " + item.getQuantity() + " x " + item.getPrice() + " " + item.getBarcode());
        }
        // Two for 7.00 is kept as two at 3.50.
        assertEquals("[Whole Milk 1 gal 1 x 2.99 041303001035, Orange Juice 52 oz 2 x 3.5 048500205211, Bread 1 x 0.0 , "
                + "Sourdough Bread 1 x 0.0 ]", saved.toString());
    }

    @Test
    public void checkedInTheTabShowsTheStoresDealsToScan() {
        InStore.shopperInDallas(host);
        list = InStore.currentList("Weekly", "Milk and bread and granola bars").getUserListId();
        // Checking in switches the deals tab into its in-store form, which offers deals to scan
        // instead of rewriting the item.
        InStore.checkIn(host, "Fresh Market Downtown");

        ItemDetailsActivity details = takeDeal("Milk and bread and granola bars", "Sourdough Bread");
        // Both of the store's deals for the item are offered, the other retailer's granola not.
        List<String> shown = AppHost.visibleTexts(details.findViewById(R.id.rv_deals));
        assertTrue(shown.toString(), shown.contains("Whole Milk 1 gal") && !shown.contains("Granola Bars 6 ct"));
        assertTrue(shown.toString(), shown.contains(details.getString(R.string.lists_scan_to_cart)));
        // Taking the deal while checked in starts the deals scan screen, which is read here as the
        // next started activity.
        Intent scan = shadowOf(details).getNextStartedActivity();
        assertEquals(DealsScanToCartActivity.class.getName(), scan.getComponent().getClassName());
    }

    /** Opens the item as its list row does, shows its deals tab and takes the deal shown. */
    private ItemDetailsActivity takeDeal(String name, String deal) {
        // If several rows share the name the last one wins; if none does, item stays null and is
        // passed on as is.
        UserListItemWithCartQty item = null;
        for (UserListItemWithCartQty row : UserListItemWithCartQty.getSortedListBy(InStore.app(), list)) {
            if (row.getName().equals(name)) {
                item = row;
            }
        }
        ItemDetailsActivity details = host.launch(ItemDetailsActivity.getActivityIntentForUserListItem(InStore.app(), item, false));
        ((TabLayout) details.findViewById(R.id.tl_item_details)).getTabAt(1).select();
        host.settle();
        RecyclerView deals = details.findViewById(R.id.rv_deals);
        InStore.waitForText(host, deals, deal);
        InStore.row(deals, deal).findViewById(R.id.txt_add_to_list).performClick();
        return details;
    }
}
