/*
 * Seeds frequently purchased items straight into the database, opens the frequent screen over a
 * list that holds Milk, and drives its search field and add buttons. Rows are read from the
 * recycler through ItemsScreens after each idle, so a row index refers to the current filtered
 * result. An item already on the list gains quantity, and a new one is stored with the seeded
 * price. A search with no match still offers a row that adds the typed name through the details
 * screen.
 */
package com.valdemex.swiftshopper.ss.items;

import android.app.Activity;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.FrequentlyPurchasedItems;
import com.valdemex.swiftshopper.ss.activity.FrequentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The frequent-purchase screen lists earlier buys, filters them by the search text and adds one to the list. */
@RunWith(RobolectricTestRunner.class)
public class FrequentItemsTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void searchAndAddFrequentItems() {
        ItemsScreens.listWith(host, "Milk");
        bought("Milk", 3.49f);
        bought("Large Eggs 12 ct", 2.99f);
        bought("Bananas", 0.59f);
        // Nothing in the app starts this screen; it is started as its manifest entry allows.
        Activity frequent = host.launch(FrequentActivity.class);
        ItemsScreens.idle(host);
        // Shown in the order they were seeded.
        assertEquals(Arrays.asList("Milk", "Large Eggs 12 ct", "Bananas"), names(frequent));

        // The uppercase "EGG" still matches Large Eggs, so the filter ignores case.
        search(frequent, "EGG");
        assertEquals(Arrays.asList("Large Eggs 12 ct"), names(frequent));
        add(frequent, 0);
        // Milk is on the list already: adding it again raises its quantity instead.
        search(frequent, "");
        // An empty query brings back the full list, whose first row is Milk.
        add(frequent, 0);

        assertEquals(1, ItemsScreens.stored("Large Eggs 12 ct").getQuantity());
        // The new item keeps the seeded price, 2.99.
        assertEquals(2.99f, ItemsScreens.stored("Large Eggs 12 ct").getPrice(), 0.001f);
        assertEquals(2, ItemsScreens.stored("Milk").getQuantity());
    }

    @Test
    public void aSearchWithNoMatchIsAddedThroughItsDetails() {
        ItemsScreens.listWith(host, "Milk");
        Activity frequent = host.launch(FrequentActivity.class);
        search(frequent, "Oat milk");
        // Nothing is seeded here, yet the first row offers to add the typed name.
        rows(frequent).get(0).findViewById(R.id.img_add_item).performClick();
        Activity details = host.follow(frequent);
        details.findViewById(R.id.tv_layout_custom_toolbar_right).performClick();
        ItemsScreens.idle(host);

        assertTrue(details.isFinishing());
        // Milk took position 1, so the new item is stored at 2.
        assertEquals(2, ItemsScreens.stored("Oat milk").getPosition());
    }

    private static void bought(String name, float price) {
        FrequentlyPurchasedItems item = new FrequentlyPurchasedItems();
        item.setName(name);
        item.setPrice(price);
        // Each seeded item counts one earlier purchase.
        item.setTotalPurchases(1);
        MySwiftShopper.getInstance().getDatabase().frequentPurchasedItemsDao().insert(item);
    }

    private void search(Activity frequent, String text) {
        ((SearchView) frequent.findViewById(R.id.sv_frequent)).setQuery(text, false);
        ItemsScreens.idle(host);
    }

    private void add(Activity frequent, int row) {
        rows(frequent).get(row).findViewById(R.id.add_img).performClick();
        ItemsScreens.idle(host);
    }

    private static List<View> rows(Activity frequent) {
        return ItemsScreens.rows(frequent.findViewById(R.id.rv_frequent));
    }

    private static List<String> names(Activity frequent) {
        return ItemsScreens.names(rows(frequent));
    }
}
