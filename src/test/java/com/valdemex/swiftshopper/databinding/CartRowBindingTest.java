/*
 * Inflates the generated cart and order summary row bindings under the app theme and checks what a
 * bound UserCart puts into their name and quantity views, both on the first bind and after a later
 * change to the item.
 */
package com.valdemex.swiftshopper.databinding;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** A cart row's generated binding shows its item and follows the item's change notifications. */
@RunWith(RobolectricTestRunner.class)
public class CartRowBindingTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void rowShowsTheItemAndANewQuantityAfterTheChange() {
        // Wraps the application context in AppTheme so the row layout inflates with the app's
        // theme attributes.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Inflated without a parent or attaching, since only the row's texts are read.
        ListItemCartDataBinding row = ListItemCartDataBinding.inflate(inflater, null, false);
        UserCart cart = new UserCart();
        cart.setName("milk");
        cart.setQuantity(2);
        // setObj only schedules the bind; executePendingBindings applies it at once so the texts
        // can be read straight after.
        row.setObj(cart);
        row.executePendingBindings();
        // The stored name "milk" shows as "Milk", so the binding capitalises the first letter.
        assertEquals("Milk", row.txtItemName.getText().toString());
        assertEquals("2", row.quantity.getText().toString());

        // No new setObj: the quantity reaches the row only through the item's change notification,
        // which settle lets run.
        cart.setQuantity(3);
        host.settle();
        assertEquals("3", row.quantity.getText().toString());
    }

    /** A cart row and an order summary row of an item whose name is empty bind an empty name. */
    @Test
    public void rowsOfAnItemWithAnEmptyNameShowNoName() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        UserCart cart = new UserCart();
        // An empty name is the edge case for first-letter capitalisation; the row must still bind
        // and show empty text.
        cart.setName("");
        ListItemCartDataBinding row = ListItemCartDataBinding.inflate(inflater, null, false);
        row.setObj(cart);
        row.executePendingBindings();
        assertEquals("", row.txtItemName.getText().toString());

        // The same item bound into an order summary row, so that layout is held to the same rule.
        ListItemOrderSummaryDataBinding summary = ListItemOrderSummaryDataBinding.inflate(inflater, null, false);
        summary.setObj(cart);
        summary.executePendingBindings();
        assertEquals("", summary.txtItemName.getText().toString());
    }
}
