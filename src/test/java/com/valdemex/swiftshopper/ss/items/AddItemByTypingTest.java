/*
 * Types names into the Lists screen of an empty list through ItemsScreens, and after each one
 * checks the screen, the toasts and the database. Accepted names are shown newest first but stored
 * with positions that count up in add order, and each accepted add leaves one type-1 list
 * activity. Blank names and duplicates that differ only in case are refused with a toast and leave
 * both the list and the log unchanged.
 */
package com.valdemex.swiftshopper.ss.items;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.ListActivity;
import com.valdemex.swiftshopper.ss.fragment.ListsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Items typed into the Lists screen's field join the current list; empty and repeated names are refused. */
@RunWith(RobolectricTestRunner.class)
public class AddItemByTypingTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void typedNamesJoinTheListOnce() {
        ListsFragment lists = ItemsScreens.listWith(host);

        // The list shows the newest item first after each add.
        ItemsScreens.type(host, lists, "Milk");
        assertEquals(Arrays.asList("Milk"), ItemsScreens.names(lists));
        ItemsScreens.type(host, lists, "Bread");
        assertEquals(Arrays.asList("Bread", "Milk"), ItemsScreens.names(lists));
        ItemsScreens.type(host, lists, "Eggs");
        assertEquals(Arrays.asList("Eggs", "Bread", "Milk"), ItemsScreens.names(lists));
        assertTrue(ShadowToast.showedToast(lists.getString(R.string.msg_item_added_successfully_1, "Eggs")));

        // Whitespace alone counts as an empty name.
        ItemsScreens.type(host, lists, "  ");
        assertTrue(ShadowToast.showedToast(lists.getString(R.string.enter_item_name_1)));
        // The duplicate check ignores case: "MILK" matches the stored "Milk".
        ItemsScreens.type(host, lists, "MILK");
        assertTrue(ShadowToast.showedToast(lists.getString(R.string.item_already_exists, "MILK")));
        assertEquals(Arrays.asList("Eggs", "Bread", "Milk"), ItemsScreens.names(lists));

        // Positions count up from 1 in add order (Milk 1, Bread 2, Eggs 3), the reverse of the
        // shown order.
        assertEquals(1, ItemsScreens.stored("Milk").getPosition());
        assertEquals(3, ItemsScreens.stored("Eggs").getPosition());
        // Each add is logged for the next sync as a "CreateListItem" (type 1) activity.
        List<Integer> created = new ArrayList<>();
        for (ListActivity activity : MySwiftShopper.getInstance().getDatabase().commonDao().getAllListActivity()) {
            if (activity.getActivityTypeId() == 1) {
                created.add(activity.getUserListItemId());
            }
        }
        // The log follows add order, and the refused names added no entries.
        assertEquals(Arrays.asList(ItemsScreens.stored("Milk").getUserListItemId(), ItemsScreens.stored("Bread").getUserListItemId(),
                ItemsScreens.stored("Eggs").getUserListItemId()), created);
    }
}
