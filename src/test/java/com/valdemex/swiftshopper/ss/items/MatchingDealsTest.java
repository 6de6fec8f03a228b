/*
 * Checks the deals icon on Lists screen rows once a location is known. A Dallas location fix is
 * set, three items are typed in, and the icon's visibility is read on each row. Milk and Bread
 * must show the icon, and Soap must not.
 */
package com.valdemex.swiftshopper.ss.items;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.fragment.ListsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.View;

import static org.junit.Assert.assertEquals;

/** With a location, list items that a nearby deal names are marked with the deals icon. */
@RunWith(RobolectricTestRunner.class)
public class MatchingDealsTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void itemsNamedByNearbyDealsAreMarked() {
        // The location is set before listWith launches the dashboard, so the Lists screen starts
        // out with a fix.
        ItemsScreens.inDallas();
        // No deal names soap.
        ListsFragment lists = ItemsScreens.listWith(host, "Milk", "Bread", "Soap");

        assertEquals(View.VISIBLE, dealsIcon(lists, "Milk"));
        assertEquals(View.VISIBLE, dealsIcon(lists, "Bread"));
        assertEquals(View.GONE, dealsIcon(lists, "Soap"));
    }

    /**
     * Returns the deals icon's visibility constant for the named row. row() throws an
     * AssertionError when no row has that name.
     */
    private static int dealsIcon(ListsFragment lists, String item) {
        return ItemsScreens.row(lists, item).findViewById(R.id.iv_list_item_lists_data_deals).getVisibility();
    }
}
