/*
 * Clicks controls inside the rows of a three-item list, then checks both the stored items and the
 * rows shown afterwards. Each click goes through a helper that finds the row by name again and
 * lets the screen idle, so a row moved by an earlier click is still found.
 */
package com.valdemex.swiftshopper.ss.items;

import android.widget.TextView;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.fragment.ListsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A row's check box crosses an item off; its + and - change the quantity, never below 1. */
@RunWith(RobolectricTestRunner.class)
public class CheckOffAndQuantityTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void checkOffAndChangeQuantities() {
        ListsFragment lists = ItemsScreens.listWith(host, "Milk", "Bread", "Eggs");

        // The list starts newest first (Eggs, Bread, Milk), each with quantity 1, so two presses
        // of + take Bread to 3.
        click(lists, "Eggs", R.id.checkbox_got_it);
        click(lists, "Bread", R.id.img_item_add);
        click(lists, "Bread", R.id.img_item_add);
        click(lists, "Milk", R.id.img_item_remove);

        assertTrue(ItemsScreens.stored("Eggs").isCheckedOff());
        assertFalse(ItemsScreens.stored("Bread").isCheckedOff());
        assertEquals(3, ItemsScreens.stored("Bread").getQuantity());
        // "-" stops at 1.
        assertEquals(1, ItemsScreens.stored("Milk").getQuantity());
        // The shown quantities match the stored ones.
        assertEquals("3", quantityShown(lists, "Bread"));
        assertEquals("1", quantityShown(lists, "Milk"));
        // The crossed-off item moves below the open ones.
        assertEquals(Arrays.asList("Bread", "Milk", "Eggs"), ItemsScreens.names(lists));
    }

    /**
     * Idling after each click lets the change be stored and redrawn before the next lookup.
     */
    private void click(ListsFragment lists, String name, int id) {
        ItemsScreens.row(lists, name).findViewById(id).performClick();
        ItemsScreens.idle(host);
    }

    private static String quantityShown(ListsFragment lists, String name) {
        return ((TextView) ItemsScreens.row(lists, name).findViewById(R.id.txt_item_qty)).getText().toString();
    }
}
