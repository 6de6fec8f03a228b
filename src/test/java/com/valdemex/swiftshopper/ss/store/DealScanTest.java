/*
 * Tests for DealsScanToCartActivity, reached from a deal's Scan to Cart button on the shop's deals
 * tab. A scanned code that is not the deal's shows a mismatch alert. The deal's own code puts the
 * item in the cart with its deal id and finishes the scanner. One test reads codes through the
 * camera with the camera permission granted. The other sets the device maker to Datalogic and
 * reads through InStore.laserRead.
 */
package com.valdemex.swiftshopper.ss.store;

import android.Manifest;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.datalogic.decode.BarcodeID;
import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.ss.activity.DealsScanToCartActivity;
import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan a deal's item into the cart; the scanned code must be the deal's. */
@RunWith(RobolectricTestRunner.class)
public class DealScanTest {

    /**
     * The milk's code is used both to put milk on the Weekly list and as a scan. The other two
     * codes are used only as scans.
     */
    private static final String MILK = "041303001035";
    private static final String SOURDOUGH = "073130000912";
    private static final String BANANAS = "033383000016";

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void scansDealItemsIntoTheCart() {
        shopperCheckedIn();
        // The camera read path needs this permission; the laser test does not grant it.
        shadowOf(InStore.app()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<DashboardActivity> shop = InStore.shop(host);

        DealsScanToCartActivity scanner = scanDeal(shop, "Whole Milk 1 gal");
        InStore.cameraRead(scanner, BANANAS);
        // The positive button dismisses the mismatch alert, so the scanner stays open for the next
        // read.
        InStore.dialog(host, scanner.getString(R.string.scanned_item_does_not_match)).findViewById(android.R.id.button1).performClick();
        host.settle();
        InStore.cameraRead(scanner, MILK);
        // The scanner finishing is the sign that the item went into the cart.
        host.waitFor("the milk in the cart", scanner::isFinishing);

        scanner = scanDeal(shop, "Sourdough Bread");
        InStore.cameraRead(scanner, SOURDOUGH);
        host.waitFor("the bread in the cart", scanner::isFinishing);

        // Sorted rows give one fixed string whatever order the cart query returns.
        assertEquals("[Sourdough Bread deal 2, Whole Milk 1 gal deal 1]", cart());
        // The milk on the current list is taken off it; the bread was on no list.
        List<UserListItem> list = InStore.db().userListItemDao().getUserListItemsByListUserListId(UserListPreferences.getUserListId(InStore.app()));
        assertEquals(1, list.size());
        // The scanned milk matched the list item, which is now checked off.
        assertTrue(list.get(0).isCheckedOff());
        // The bread, on no list, is stored under list id 0.
        assertEquals("Sourdough Bread", InStore.db().userListItemDao().getUserListItemsByListUserListId(0).get(0).getName());
    }

    @Test
    public void aLaserReadClosesTheMismatchAlert() {
        // The maker is set before any activity starts, so the shop and the scanner see it from
        // their first start.
        ShadowBuild.setManufacturer("Datalogic");
        shopperCheckedIn();
        ActivityController<DashboardActivity> shop = InStore.shop(host);

        DealsScanToCartActivity scanner = scanDeal(shop, "Whole Milk 1 gal");
        InStore.laserRead(BANANAS, BarcodeID.UPCA);
        // The dialog is taken before the wait so that the same alert can be checked for closing
        // after the matching read.
        Dialog alert = ShadowDialog.getLatestDialog();
        InStore.dialog(host, scanner.getString(R.string.scanned_item_does_not_match));
        InStore.laserRead(MILK, BarcodeID.UPCA);
        host.waitFor("the milk in the cart", scanner::isFinishing);

        // The matching laser read alone closes the alert, with no button tapped.
        assertFalse(alert.isShowing());
        assertEquals("[Whole Milk 1 gal deal 1]", cart());
    }

    private void shopperCheckedIn() {
        InStore.shopperInDallas(host);
        InStore.currentList("Weekly", "Milk|" + MILK);
        InStore.checkIn(host, "Fresh Market Downtown");
    }

    /** Opens the shop's deals tab and the deal's "Scan to Cart". */
    private DealsScanToCartActivity scanDeal(ActivityController<DashboardActivity> shop, String deal) {
        shop.get().findViewById(R.id.navigation_deals).performClick();
        host.settle();
        RecyclerView deals = shop.get().findViewById(R.id.rv_deals);
        InStore.waitForText(host, deals, deal);
        InStore.row(deals, deal).findViewById(R.id.txt_add_to_list).performClick();
        // host.follow opens the activity that the shop just started for the deal.
        return (DealsScanToCartActivity) host.follow(shop.get());
    }

    /**
     * Each row is reduced to its name and deal id, which are the only fields the tests compare.
     */
    private static String cart() {
        List<String> rows = new ArrayList<>();
        for (UserCart item : InStore.db().userCartDao().getUndeletedCartItems()) {
            rows.add(item.getName() + " deal " + item.getDealId());
        }
        Collections.sort(rows);
        return rows.toString();
    }
}
