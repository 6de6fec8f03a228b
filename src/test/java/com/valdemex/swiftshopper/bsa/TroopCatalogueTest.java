/*
 * Robolectric tests that add a catalogue item to a troop list, either by searching or by scanning
 * its barcode. They drive the app through static TroopSteps helpers. Each test reaches the
 * leader's home and creates a freshly named list. It then adds bananas in BSAAddItemActivity or
 * through a decode in the scanner activity, returns to the home controller and checks the list
 * page shows the item.
 */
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

import static com.valdemex.swiftshopper.bsa.TroopSteps.browseTo;
import static com.valdemex.swiftshopper.bsa.TroopSteps.createList;
import static com.valdemex.swiftshopper.bsa.TroopSteps.lastToast;
import static com.valdemex.swiftshopper.bsa.TroopSteps.leaderHome;
import static com.valdemex.swiftshopper.bsa.TroopSteps.newName;
import static com.valdemex.swiftshopper.bsa.TroopSteps.pageTexts;
import static com.valdemex.swiftshopper.bsa.TroopSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Troop app: add a catalogue item to a list by searching or by scanning its barcode. */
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
        // On the all-lists page search is refused with a toast and starts nothing: an item has to
        // go into one specific list.
        assertEquals(home.getString(R.string.msg_list_all), lastToast());
        assertNull(shadowOf(home).peekNextStartedActivity());

        String name = newName("Breakfast");
        createList(host, home, name);
        tap(home, R.id.txt_search, host);
        // follow returns the activity that the search tap started.
        Activity search = host.follow(home);
        assertTrue(search instanceof BSAAddItemActivity);
        TroopSteps.searchAndAdd(host, search, TroopSteps.BANANAS, name);

        tap(search, R.id.img_back, host);
        // returnTo hands control back to the home controller so it resumes. waitForLists then
        // waits for the lists to reload before the title and rows are read.
        TroopSteps.returnTo(host, controller, search);
        TroopSteps.waitForLists(host, home);
        assertEquals(name, TroopSteps.title(home));
        assertTrue(pageTexts(home).contains(TroopSteps.BANANAS));
    }

    @Test
    public void scanAnItemIntoTheList() {
        TroopSteps.grantCamera();
        ActivityController<BSAHomeActivity> controller = leaderHome(host);
        BSAHomeActivity home = controller.get();
        String name = newName("Lunch");
        createList(host, home, name);
        tap(home, R.id.img_scan_barcode1, host);
        Activity scanner = host.follow(home);

        // An unknown UPC-A code gives the not-found toast. The scanner stays open so another code
        // can be tried.
        TroopSteps.decode(scanner, TroopSteps.UPC_A, "000000000000", host);
        TroopSteps.waitForToast(host, "Item not found.");
        assertFalse(scanner.isFinishing());

        host.advance(1000);
        TroopSteps.decode(scanner, TroopSteps.UPC_A, TroopSteps.BANANAS_UPC, host);
        // The success toast is the item name, " added to ", the list name and a full stop, so it
        // also proves the item went to this list.
        TroopSteps.waitForToast(host, TroopSteps.BANANAS + " added to " + name + ".");
        TroopSteps.returnTo(host, controller, scanner);
        TroopSteps.waitForLists(host, home);
        assertTrue(pageTexts(home).contains(TroopSteps.BANANAS));
    }

    @Test
    public void itemsShowOnTheSecondListCreatedInASession() {
        ActivityController<BSAHomeActivity> controller = leaderHome(host);
        BSAHomeActivity home = controller.get();
        createList(host, home, newName("Dinner"));
        String name = newName("Supper");
        createList(host, home, name);
        TroopSteps.addBySearch(host, controller, TroopSteps.BANANAS);
        assertEquals(name, TroopSteps.title(home));
        assertTrue(pageTexts(home).contains(TroopSteps.BANANAS));
    }
}
