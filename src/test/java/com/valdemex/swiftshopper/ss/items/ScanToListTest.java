/*
 * Scans barcodes into the current list through the scanner screen. The camera is skipped by
 * passing a decoded Result straight to the scanner view's result handler. Each scan must open the
 * item details screen. Two known codes are saved there, waiting until the details screen finishes.
 * An unknown code opens details with no name, and Done refuses it. Backing out of the scanner
 * hands its result to the Lists screen, which must then show the two products above the existing
 * item, with the stored barcode and price of one of them.
 */
package com.valdemex.swiftshopper.ss.items;

import android.Manifest;
import android.app.Activity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.ss.activity.ItemDetailsActivity;
import com.valdemex.swiftshopper.ss.activity.SSCaptureActivity;
import com.valdemex.swiftshopper.ss.fragment.ListsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "Scan to List" reads a barcode, looks it up (upc) and adds the product through its details screen. */
@RunWith(RobolectricTestRunner.class)
public class ScanToListTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void scanTwoProductsIntoTheList() throws Exception {
        // Camera permission is granted before the scanner screen is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ListsFragment lists = ItemsScreens.listWith(host, "Bread");
        lists.getView().findViewById(R.id.tvTapToScan).performClick();
        // host.follow is given the Lists screen's activity, and what it returns is cast to the
        // scanner screen.
        SSCaptureActivity scanner = (SSCaptureActivity) host.follow(lists.getActivity());

        addScanned(scanner, "041303001035");
        addScanned(scanner, "041303018460");
        // A code the catalogue does not know opens the details without a name, which Done refuses.
        Activity unknown = scan(scanner, "012345678905");
        done(unknown);
        assertTrue(ShadowToast.showedToast(unknown.getString(R.string.please_enter_item_name)));
        assertFalse(unknown.isFinishing());

        // Leaving the scanner by Back, then returning its result, is what brings the scanned items
        // into the Lists screen.
        scanner.onBackPressed();
        ItemsScreens.returnResult(host, scanner, lists);
        // Scanned items appear above Bread, with the last scanned first.
        assertEquals(Arrays.asList("Large Eggs 12 ct", "Whole Milk 1 gal", "Bread"), ItemsScreens.names(lists));
        UserListItem milk = ItemsScreens.stored("Whole Milk 1 gal");
        assertEquals("041303001035", milk.getBarcode());
        assertEquals(3.49f, milk.getPrice(), 0.001f);
    }

    /**
     * Saves one scanned product through its details screen. Idling alone is not enough, so the
     * test waits for the screen to finish and then idles once more.
     */
    private void addScanned(SSCaptureActivity scanner, String barcode) throws Exception {
        Activity details = scan(scanner, barcode);
        done(details);
        // The product photo is downloaded and put on S3 before the item is saved.
        host.waitFor("the scanned item to be saved", details::isFinishing);
        ItemsScreens.idle(host);
    }

    /** The camera view reports a read code; the item details screen the scanner opens is returned. */
    private Activity scan(SSCaptureActivity scanner, String barcode) throws Exception {
        // Reads the scanner view's private mResultHandler field by reflection and calls
        // handleResult with a UPC-A Result that has no raw bytes or points, as if the camera had
        // decoded the code.
        ZXingScannerView camera = scanner.findViewById(R.id.zScannerView);
        Field handler = ZXingScannerView.class.getDeclaredField("mResultHandler");
        handler.setAccessible(true);
        ((ZXingScannerView.ResultHandler) handler.get(camera)).handleResult(
                new Result(barcode, null, null, BarcodeFormat.UPC_A));
        // The screen is idled before following, so that the lookup has run and started the details
        // screen.
        ItemsScreens.idle(host);
        Activity details = host.follow(scanner);
        assertTrue(details instanceof ItemDetailsActivity);
        return details;
    }

    /**
     * Presses the toolbar's right-hand view, which acts as Done, and waits for the app to settle.
     */
    private void done(Activity details) {
        details.findViewById(R.id.tv_layout_custom_toolbar_right).performClick();
        ItemsScreens.idle(host);
    }
}
