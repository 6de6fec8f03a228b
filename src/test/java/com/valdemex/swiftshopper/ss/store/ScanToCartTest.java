/*
 * Fills the cart by scanning, once with the phone camera and once with the in-store laser reader,
 * through the helpers in InStore. Each scan opens the scan screen for a result from the shop
 * screen, feeds it a barcode and returns its result to the shop. Both tests scan one barcode with
 * no recognized price, which raises a warning without adding to the cart. Afterwards the tests
 * read back the undeleted cart rows, the shown total, the list activities queued for sync and the
 * list item's checked-off state.
 */
package com.valdemex.swiftshopper.ss.store;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.datalogic.decode.BarcodeID;
import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.DbConfig;
import com.valdemex.swiftshopper.database.dbmodel.ListActivity;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.ss.activity.ScanToCartActivity;
import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan a barcode into the cart, with the phone's camera or the in-store device's laser. */
@RunWith(RobolectricTestRunner.class)
public class ScanToCartTest {

    /**
     * Barcodes fed to the scanners; UNKNOWN is the one the app answers with the
     * price-not-recognized warning.
     */
    private static final String MILK = "041303001035";
    private static final String BANANAS = "033383000016";
    private static final String UNKNOWN = "012345678905";

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void cameraScansFillTheCart() {
        InStore.shopperInDallas(host);
        // Eggs has no barcode, so only the milk item can be matched by a scan.
        InStore.currentList("Weekly", "Milk|" + MILK, "Eggs");
        InStore.checkIn(host, "Fresh Market Downtown");
        // Camera permission is granted before the scan screen opens.
        shadowOf(InStore.app()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<DashboardActivity> shop = InStore.shop(host);

        shop.get().findViewById(R.id.tvTapToScan).performClick();
        ScanToCartActivity scanner = InStore.openForResult(host, shop);
        InStore.cameraRead(scanner, MILK);
        InStore.returnTo(host, shop, scanner);

        shop.get().findViewById(R.id.tvTapToScan).performClick();
        scanner = InStore.openForResult(host, shop);
        // The warning is dismissed with its OK button and the same scanner stays open, so the
        // bananas read goes to it before returning.
        InStore.cameraRead(scanner, UNKNOWN);
        View warning = InStore.dialog(host, scanner.getString(R.string.item_price_not_recognized));
        warning.findViewById(R.id.tv_ok).performClick();
        host.settle();
        InStore.cameraRead(scanner, BANANAS);
        InStore.returnTo(host, shop, scanner);

        List<String> shown = AppHost.visibleTexts(shop.get().findViewById(R.id.rcy_cart));
        assertTrue(shown.toString(), shown.contains("Whole Milk 1 gal") && shown.contains("Bananas"));
        // Rows are sorted by cart(), so the expected text does not depend on the order of
        // scanning.
        assertEquals("[Bananas 1, Whole Milk 1 gal 1]", cart());
        assertEquals("$4.08", ((TextView) shop.get().findViewById(R.id.txt_total_qty)).getText().toString());
        // What the next sync reports: each scan, the new list item, and each item put in the cart once.
        assertEquals("[AddListItemToCart, AddListItemToCart, CreateListItem, ScanBarcode]", activities());
        // The list's milk is crossed off; the bananas were on no list.
        UserListItem milk = InStore.db().userListItemDao().getUserListItemsByListUserListId(UserListPreferences.getUserListId(InStore.app())).get(0);
        assertEquals(MILK, milk.getBarcode());
        assertTrue(milk.isCheckedOff());
    }

    @Test
    public void laserReadsFillTheCart() {
        // Setting this maker makes the app treat the device as the in-store laser device, so reads
        // arrive through the laser scanner's listeners.
        ShadowBuild.setManufacturer("Datalogic");
        InStore.shopperInDallas(host);
        InStore.currentList("Weekly", "Milk|" + MILK);
        InStore.checkIn(host, "Fresh Market Downtown");
        ActivityController<DashboardActivity> shop = InStore.shop(host);

        // With the laser, the read itself starts the scan screen from the shop, and openForResult
        // picks up that started intent.
        InStore.laserRead(MILK, BarcodeID.UPCA);
        ScanToCartActivity scanner = InStore.openForResult(host, shop);
        InStore.returnTo(host, shop, scanner);

        InStore.laserRead(UNKNOWN, BarcodeID.UPCA);
        scanner = InStore.openForResult(host, shop);
        // The warning is left open on purpose; the next read is expected to replace it without an
        // OK click.
        InStore.dialog(host, scanner.getString(R.string.item_price_not_recognized));
        // The next read replaces the warning.
        InStore.laserRead(MILK, BarcodeID.UPCA);
        InStore.returnTo(host, shop, scanner);

        // Two reads of the same barcode merge into one cart row with quantity 2.
        assertEquals("[Whole Milk 1 gal 2]", cart());
        assertEquals("$6.98", ((TextView) shop.get().findViewById(R.id.txt_total_qty)).getText().toString());
    }

    /**
     * Maps each recorded activity's type id back to its name by scanning the DbConfig map, then
     * sorts, so the result does not depend on the order of recording.
     */
    private static String activities() {
        List<String> types = new ArrayList<>();
        for (ListActivity activity : InStore.db().commonDao().getAllListActivity()) {
            for (Map.Entry<String, Integer> type : DbConfig.hashmapListActivity.entrySet()) {
                if (type.getValue() == activity.getActivityTypeId()) {
                    types.add(type.getKey());
                }
            }
        }
        Collections.sort(types);
        return types.toString();
    }

    /**
     * Lists each undeleted cart row as name and quantity, sorted by text.
     */
    private static String cart() {
        List<String> rows = new ArrayList<>();
        for (UserCart item : InStore.db().userCartDao().getUndeletedCartItems()) {
            rows.add(item.getName() + " " + item.getQuantity());
        }
        Collections.sort(rows);
        return rows.toString();
    }
}
