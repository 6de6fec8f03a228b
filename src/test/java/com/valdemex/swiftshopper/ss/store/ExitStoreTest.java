/*
 * Checks the two ways a checked-in shopper leaves the store: from the cart screen after first
 * declining, and from the dashboard's toolbar. Both start from shopping(), which checks in at a
 * store and scans two items into the cart. After a confirmed exit, each test expects the cart to
 * be emptied, the check-in cleared, and the dashboard to show the Shop label without the exit
 * label.
 */
package com.valdemex.swiftshopper.ss.store;

import android.view.View;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.activity.CartActivity;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Exit the store, cancelling the cart, from the cart or from the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class ExitStoreTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void cancelsTheCartFromTheCart() {
        // Starts checked in at Fresh Market with milk and bananas scanned into the cart.
        ActivityController<DashboardActivity> shop = shopping();
        // Back from the shop and once more at the dashboard's root asks first; "No" stays in the store.
        shop.get().onBackPressed();
        host.settle();
        shop.get().onBackPressed();
        exitDialog().findViewById(R.id.btn_no).performClick();
        host.settle();
        // After "No" the check-in is unchanged and both scanned cart rows are still undeleted.
        assertEquals("Fresh Market", CheckInPreference.getRetailerName(InStore.app()));
        assertEquals(2, InStore.db().userCartDao().getUndeletedCartItems().size());

        // The Shop card is chosen again because the back presses left the shop screen.
        shop.get().findViewById(R.id.cv_dashboard_shop).performClick();
        host.settle();
        shop.get().findViewById(R.id.tv_layout_custom_toolbar_right).performClick();
        // The cart is started for a result, so openForResult stops the dashboard and launches the
        // cart screen in the host.
        CartActivity cart = InStore.openForResult(host, shop);
        cart.findViewById(R.id.tv_layout_custom_toolbar_right).performClick();
        exitDialog().findViewById(R.id.btn_yes).performClick();
        host.settle();

        assertTrue(InStore.db().userCartDao().getUndeletedCartItems().isEmpty());
        assertTrue(CheckInPreference.isNotCheckedIn(InStore.app()));
        // After the exit the cart screen hands control back, and follow returns the dashboard it
        // leads to.
        assertOutOfTheStore((DashboardActivity) host.follow(cart));
    }

    @Test
    public void exitsFromTheDashboard() {
        ActivityController<DashboardActivity> shop = shopping();
        // One back press leaves the shop screen, bringing the toolbar's exit action into view on
        // the dashboard.
        shop.get().onBackPressed();
        host.settle();
        shop.get().findViewById(R.id.tv_layout_custom_toolbar_right).performClick();
        exitDialog().findViewById(R.id.btn_yes).performClick();
        host.settle();

        assertTrue(InStore.db().userCartDao().getUndeletedCartItems().isEmpty());
        assertTrue(CheckInPreference.isNotCheckedIn(InStore.app()));
        assertOutOfTheStore(shop.get());
    }

    /** Checked in with milk and bananas in the cart, on the shop screen. */
    private ActivityController<DashboardActivity> shopping() {
        InStore.shopperInDallas(host);
        InStore.currentList("Weekly", "Milk|041303001035");
        InStore.checkIn(host, "Fresh Market Downtown");
        ActivityController<DashboardActivity> shop = InStore.shop(host);
        InStore.scanIntoCart(host, shop, "041303001035", "033383000016");
        return shop;
    }

    private View exitDialog() {
        return InStore.dialog(host, "Are you sure you want to exit the store?");
    }

    /**
     * The visible texts are passed as the failure message so a failing check prints what the
     * dashboard actually showed.
     */
    private static void assertOutOfTheStore(DashboardActivity dashboard) {
        List<String> shown = AppHost.visibleTexts(dashboard.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(dashboard.getString(R.string.shop)));
        assertFalse(shown.toString(), shown.contains(dashboard.getString(R.string.exit_store)));
    }
}
