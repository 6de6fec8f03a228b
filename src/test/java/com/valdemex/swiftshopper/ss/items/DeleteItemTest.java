/*
 * Opens lists through ItemsScreens and deletes items in two ways: from a row's delete control,
 * answering the confirm dialog each time, and from the item's details screen. Each path checks
 * that the stored item is gone and which names remain shown.
 */
package com.valdemex.swiftshopper.ss.items;

import android.app.Activity;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.fragment.ListsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** An item is deleted from its row's swipe menu (after a confirm) or from its details screen. */
@RunWith(RobolectricTestRunner.class)
public class DeleteItemTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void deleteFromTheRowAfterConfirming() {
        ListsFragment lists = ItemsScreens.listWith(host, "Milk", "Bread", "Eggs");

        // Answering "no" keeps the item.
        delete(lists, "Milk", false);
        // Only the confirmed delete removes anything.
        delete(lists, "Bread", true);

        assertNull(ItemsScreens.stored("Bread"));
        // The shown order stays newest first, with Bread taken out.
        assertEquals(Arrays.asList("Eggs", "Milk"), ItemsScreens.names(lists));
    }

    @Test
    public void deleteFromTheDetailsScreen() {
        ListsFragment lists = ItemsScreens.listWith(host, "Milk", "Bread");

        // Tapping the row's foreground opens the item's details screen.
        ItemsScreens.row(lists, "Milk").findViewById(R.id.foregroundView).performClick();
        Activity details = host.follow(lists.getActivity());
        details.findViewById(R.id.btn_item_details_delete).performClick();
        host.settle();
        ItemsScreens.answer(host, true);

        assertTrue(details.isFinishing());
        assertNull(ItemsScreens.stored("Milk"));
        // The details screen's result must reach the fragment before its list drops Milk.
        ItemsScreens.returnResult(host, details, lists);
        assertEquals(Collections.singletonList("Bread"), ItemsScreens.names(lists));
    }

    /**
     * Settles before answering so the confirm dialog exists when it is answered.
     */
    private void delete(ListsFragment lists, String item, boolean yes) {
        ItemsScreens.row(lists, item).findViewById(R.id.lny_delete_got_it).performClick();
        host.settle();
        ItemsScreens.answer(host, yes);
    }
}

