/*
 * Checks the item details screen that opens when an item row on the Lists screen is tapped. Each
 * test builds a guest's current list through the ItemsScreens helpers and opens a row with open().
 * It then edits fields, presses Done with done() and hands the result back to the Lists screen
 * with returnResult. The first test renames, sizes and prices two items, then checks the database
 * rows and the list's total. The second stores an item whose picture path points at a file that
 * does not exist, and checks that saving fails without leaving the screen stuck.
 */
package com.valdemex.swiftshopper.ss.items;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.ss.fragment.ListsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A row tap opens the item's details; Done saves name, quantity and price (a taken name is refused). */
@RunWith(RobolectricTestRunner.class)
public class ItemDetailsTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void editTwoItemsInDetail() {
        ListsFragment lists = ItemsScreens.listWith(host, "Milk", "Bread");

        // Bread is renamed to Milk, a name the list already holds. Done must show the
        // duplicate-name toast and leave the screen open, since isFinishing stays false.
        Activity details = open(lists, "Bread");
        EditText name = details.findViewById(R.id.tiet_item_name);
        name.setText("Milk");
        done(details);
        assertTrue(ShadowToast.showedToast(details.getString(R.string.item_already_exists, "Milk")));
        assertFalse(details.isFinishing());

        // The same screen and field are reused after the refusal, so a second Done works without
        // reopening the item.
        name.setText("Sourdough");
        EditText quantity = details.findViewById(R.id.tiet_item_details_quantity);
        // More digits than an int holds: the field keeps nine of them.
        quantity.setText("12345678901");
        assertEquals("123456789", quantity.getText().toString());
        quantity.setText("2");
        typePrice(details, "250");
        done(details);
        // The details result reaches the Lists screen only through this hand-off. returnResult
        // feeds the finished screen's result code and intent into the list's activity, then idles.
        ItemsScreens.returnResult(host, details, lists);

        // A new details screen is opened for Milk, so the variable now points at a different
        // activity.
        details = open(lists, "Milk");
        typePrice(details, "125");
        done(details);
        ItemsScreens.returnResult(host, details, lists);

        // stored() returns null both for a missing name and for a deleted row, so the old name
        // Bread must not survive the rename as an undeleted item.
        assertNull(ItemsScreens.stored("Bread"));
        UserListItem bread = ItemsScreens.stored("Sourdough");
        assertEquals(2, bread.getQuantity());
        assertEquals(2.50f, bread.getPrice(), 0.001f);
        assertEquals(1.25f, ItemsScreens.stored("Milk").getPrice(), 0.001f);
        assertTrue(ItemsScreens.names(lists).contains("Sourdough"));
        // The total matches Sourdough at 2 × 2.50 = 5.00 plus Milk at 1.25, which gives $6.25.
        assertEquals("$6.25", ((TextView) lists.getView().findViewById(R.id.txt_total)).getText().toString());
    }

    @Test
    public void aPictureThatCannotBeCopiedLeavesTheScreenUsable() {
        ListsFragment lists = ItemsScreens.listWith(host, "Milk");
        // Milk's picture was taken into the cache, and the file is gone since.
        UserListItem milk = ItemsScreens.stored("Milk");
        // The path names a cache file that the test never creates, so any copy of it must fail.
        milk.setImage(new File(lists.getContext().getCacheDir(), "milk.jpg").getPath());
        // The changed row is written back through the DAO so that the details screen reads the
        // missing-file path.
        MySwiftShopper.getInstance().getDatabase().commonDao().updateUserListItem(milk);
        ItemsScreens.type(host, lists, "Bread");

        Activity details = open(lists, "Milk");
        typePrice(details, "199");
        done(details);

        // The failed copy is reported by this exact toast text, not by a string resource.
        assertTrue(ShadowToast.showedToast("Error Copying File."));
        // After the failure the wait message must be gone from the view tree, and the screen must
        // stay open for another try.
        assertFalse(AppHost.visibleTexts(details.getWindow().getDecorView()).contains(details.getString(R.string.msg_wait)));
        assertFalse(details.isFinishing());
    }

    /**
     * Clicks the row's foreground view, which opens the details screen. host.follow is then given
     * the Lists screen's activity, and what it returns is used as the started details screen.
     */
    private Activity open(ListsFragment lists, String item) {
        ItemsScreens.row(lists, item).findViewById(R.id.foregroundView).performClick();
        return host.follow(lists.getActivity());
    }

    /** The price field takes digits as typed keys, read as cents. */
    private static void typePrice(Activity details, String digits) {
        // Each digit is appended to the field's current text as its own change, rather than set at
        // once. For example, "250" is three appends and is stored as 2.50.
        EditText price = details.findViewById(R.id.tiet_item_details_price);
        for (char digit : digits.toCharArray()) {
            price.getText().append(digit);
        }
    }

    /**
     * Done is the toolbar's right-hand view. Idling afterwards lets any background save and the
     * main thread finish before the test checks toasts or isFinishing.
     */
    private void done(Activity details) {
        details.findViewById(R.id.tv_layout_custom_toolbar_right).performClick();
        ItemsScreens.idle(host);
    }
}
