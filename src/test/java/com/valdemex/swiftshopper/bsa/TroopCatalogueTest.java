package com.valdemex.swiftshopper.bsa;

import android.app.Activity;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.bsa.activity.BSAAddItemActivity;
import com.valdemex.swiftshopper.bsa.activity.BSAHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.valdemex.swiftshopper.bsa.TroopHostA.browseTo;
import static com.valdemex.swiftshopper.bsa.TroopHostA.createList;
import static com.valdemex.swiftshopper.bsa.TroopHostA.lastToast;
import static com.valdemex.swiftshopper.bsa.TroopHostA.leaderHome;
import static com.valdemex.swiftshopper.bsa.TroopHostA.newName;
import static com.valdemex.swiftshopper.bsa.TroopHostA.pageTexts;
import static com.valdemex.swiftshopper.bsa.TroopHostA.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Troop app jobs B12–B13: add a catalogue item to a list by searching or by scanning its barcode. */
@RunWith(RobolectricTestRunner.class)
public class TroopCatalogueTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void searchTheCatalogueAndAddAnItem() {
        ActivityController<BSAHomeActivity> controller = leaderHome(host);
        BSAHomeActivity home = controller.get();
        browseTo(host, home, home.getString(R.string.home_all_list));
        tap(home, R.id.txt_search, host);
        assertEquals(home.getString(R.string.msg_list_all), lastToast());
        assertNull(shadowOf(home).peekNextStartedActivity());

        String name = newName("Breakfast");
        createList(host, home, name);
        tap(home, R.id.txt_search, host);
        Activity search = host.follow(home);
        assertTrue(search instanceof BSAAddItemActivity);
        TroopHostA.searchAndAdd(host, search, TroopHostA.BANANAS, name);

        tap(search, R.id.img_back, host);
        TroopHostA.returnTo(host, controller, search);
        TroopHostA.waitForLists(host, home);
        assertEquals(name, TroopHostA.title(home));
        assertTrue(pageTexts(home).contains(TroopHostA.BANANAS));
    }

    @Test
    public void scanAnItemIntoTheList() {
        TroopHostA.grantCamera();
        ActivityController<BSAHomeActivity> controller = leaderHome(host);
        BSAHomeActivity home = controller.get();
        String name = newName("Lunch");
        createList(host, home, name);
        tap(home, R.id.img_scan_barcode1, host);
        Activity scanner = host.follow(home);

        TroopHostA.decode(scanner, TroopHostA.UPC_A, "000000000000", host);
        TroopHostA.waitForToast(host, "Item not found.");
        assertFalse(scanner.isFinishing());

        host.advance(1000);
        TroopHostA.decode(scanner, TroopHostA.UPC_A, TroopHostA.BANANAS_UPC, host);
        TroopHostA.waitForToast(host, TroopHostA.BANANAS + " added to " + name + ".");
        TroopHostA.returnTo(host, controller, scanner);
        TroopHostA.waitForLists(host, home);
        assertTrue(pageTexts(home).contains(TroopHostA.BANANAS));
    }

    @Test
    public void itemsShowOnTheSecondListCreatedInASession() {
        ActivityController<BSAHomeActivity> controller = leaderHome(host);
        BSAHomeActivity home = controller.get();
        createList(host, home, newName("Dinner"));
        String name = newName("Supper");
        createList(host, home, name);
        TroopHostA.addBySearch(host, controller, TroopHostA.BANANAS);
        assertEquals(name, TroopHostA.title(home));
        assertTrue(pageTexts(home).contains(TroopHostA.BANANAS));
    }
}
