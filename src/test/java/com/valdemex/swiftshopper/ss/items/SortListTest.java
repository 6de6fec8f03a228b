/*
 * Checks the list's Sort By dialog while the user is checked in at a store. A stored check-in
 * comes before the Lists screen opens, and the edit label must read Sort By. Each choose() call
 * opens the dialog, clicks one option, and asserts the dialog is gone. The shown names are checked
 * after alphabetical order, after a repeated alphabetical pick, and after the default order.
 */
package com.valdemex.swiftshopper.ss.items;

import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.dialogfragment.SortByDialogFragment;
import com.valdemex.swiftshopper.ss.fragment.ListsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** In a store the list's "Sort By" dialog orders the items alphabetically or back by when they were added. */
@RunWith(RobolectricTestRunner.class)
public class SortListTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void sortAlphabeticallyAndBack() {
        // The check-in is stored before listWith opens the screen, so the label at the list's edit
        // position reads Sort By.
        ItemsScreens.checkedIn();
        ListsFragment lists = ItemsScreens.listWith(host, "Milk", "bread", "Eggs");
        TextView sortBy = lists.getView().findViewById(R.id.tv_lists_edit);
        assertEquals(lists.getString(R.string.sort_by), sortBy.getText().toString());

        choose(lists, sortBy, R.id.rb_settings_alphabetically);
        // The sort ignores case: "bread" comes before "Eggs", whereas plain String ordering would
        // put every capitalised name first.
        assertEquals(Arrays.asList("bread", "Eggs", "Milk"), ItemsScreens.names(lists));
        // Picking the order already chosen only closes the dialog.
        choose(lists, sortBy, R.id.rb_settings_alphabetically);
        assertEquals(Arrays.asList("bread", "Eggs", "Milk"), ItemsScreens.names(lists));

        choose(lists, sortBy, R.id.rb_settings_default);
        // The default order is newest first, the reverse of the typing order Milk, bread, Eggs.
        assertEquals(Arrays.asList("Eggs", "bread", "Milk"), ItemsScreens.names(lists));
    }

    /**
     * The dialog is found by its tag, the dialog class's simple name. The final null check
     * requires that each click closes it.
     */
    private void choose(ListsFragment lists, TextView sortBy, int option) {
        sortBy.performClick();
        ItemsScreens.idle(host);
        DialogFragment dialog = (DialogFragment) lists.getFragmentManager()
                .findFragmentByTag(SortByDialogFragment.class.getSimpleName());
        dialog.getView().findViewById(option).performClick();
        ItemsScreens.idle(host);
        assertNull(lists.getFragmentManager().findFragmentByTag(SortByDialogFragment.class.getSimpleName()));
    }
}
