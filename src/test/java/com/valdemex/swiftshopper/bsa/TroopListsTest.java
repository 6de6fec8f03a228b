/*
 * Robolectric tests of the troop lists in the home screen's pager: reopening the last visited
 * list, wrapping round while browsing, pull-to-refresh, creating, renaming and deleting a list,
 * and deleting crossed-off items. Most tests go through TroopSteps helpers on a leader's home. The
 * last two build a TroopSession so that lists with items already exist on the service before home
 * opens. The pager keeps the all-lists page at index 0 and the page for naming a new list last.
 * Next and previous wrap between those ends.
 */
package com.valdemex.swiftshopper.bsa;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.bsa.activity.BSAHomeActivity;
import com.valdemex.swiftshopper.service.data.models.bsa.ListDetail;
import com.valdemex.swiftshopper.utils.DialogGeneralAlert;
import com.valdemex.swiftshopper.utils.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.valdemex.swiftshopper.bsa.TroopSteps.browseTo;
import static com.valdemex.swiftshopper.bsa.TroopSteps.createList;
import static com.valdemex.swiftshopper.bsa.TroopSteps.lastToast;
import static com.valdemex.swiftshopper.bsa.TroopSteps.leaderHome;
import static com.valdemex.swiftshopper.bsa.TroopSteps.newName;
import static com.valdemex.swiftshopper.bsa.TroopSteps.page;
import static com.valdemex.swiftshopper.bsa.TroopSteps.pageTexts;
import static com.valdemex.swiftshopper.bsa.TroopSteps.tap;
import static com.valdemex.swiftshopper.bsa.TroopSteps.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Troop app: the troop's lists on the home screen and what the leader does with them. */
@RunWith(RobolectricTestRunner.class)
public class TroopListsTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void homeReopensTheLastVisitedListWithItsItems() {
        ActivityController<BSAHomeActivity> first = leaderHome(host);
        String name = newName("Pantry");
        createList(host, first.get(), name);
        TroopSteps.addBySearch(host, first, TroopSteps.BANANAS);

        // A second home, opened fresh, must start on the list visited last and show its items.
        BSAHomeActivity home = leaderHome(host).get();
        assertEquals(name, title(home));
        assertTrue(pageTexts(home).contains(TroopSteps.BANANAS));
    }

    @Test
    public void browseListsWrapsAroundBothWays() {
        BSAHomeActivity home = leaderHome(host).get();
        String name = newName("Hike");
        createList(host, home, name);
        ViewPager pager = home.findViewById(R.id.view_pager);
        // The new list is the page shown, so the index after it is the naming page, the pager's
        // last.
        int last = pager.getCurrentItem() + 1;

        tap(home, R.id.rly_next, host);
        assertEquals(home.getString(R.string.home_tap_to_name), title(home));
        tap(home, R.id.rly_next, host);
        assertEquals(home.getString(R.string.home_all_list), title(home));
        assertEquals(0, pager.getCurrentItem());
        tap(home, R.id.rly_previous, host);
        // Previous from index 0 wraps to the last page.
        assertEquals(last, pager.getCurrentItem());
        tap(home, R.id.rly_previous, host);
        assertEquals(name, title(home));
        // Landing on a list saves it as the last visited one.
        assertEquals(name, PreferenceManager.getLastVisitedUserList(home));
    }

    @Test
    public void refreshReloadsTheListShown() {
        BSAHomeActivity home = leaderHome(host).get();
        home.onRefresh();
        host.settle();
        // A refresh on a fresh home must end with the spinner stopped.
        assertFalse(((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh_layout)).isRefreshing());

        String name = newName("Camp");
        createList(host, home, name);
        // The same list, open on another member's phone, gets an item.
        tap(home, R.id.txt_search, host);
        TroopSteps.searchAndAdd(host, host.follow(home), TroopSteps.BANANAS, name);
        // The home page is not updated by the add until something reloads it.
        assertFalse(pageTexts(home).contains(TroopSteps.BANANAS));

        home.onRefresh();
        // The refresh reloads the shown list from the service. The item appears and the spinner
        // stops.
        host.waitFor("refreshed list", () -> pageTexts(home).contains(TroopSteps.BANANAS));
        assertFalse(((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
    }

    @Test
    public void leaderCreatesAListAfterAnEmptyName() {
        BSAHomeActivity home = leaderHome(host).get();
        browseTo(host, home, home.getString(R.string.home_tap_to_name));
        tap(home, R.id.txt_tap_to_name, host);
        host.advance(1000);
        TroopSteps.enterListName(host, home, "");
        // An empty name is refused with the null-name toast. After that a list can still be
        // created normally.
        assertEquals(home.getString(R.string.msg_add_list_name_null), lastToast());

        String name = newName("Garden");
        createList(host, home, name);
        tap(home, R.id.rly_next, host);
        // The new list sits just before the naming page, so one Next lands there again.
        assertEquals(home.getString(R.string.home_tap_to_name), title(home));
    }

    @Test
    public void leaderRenamesAList() {
        BSAHomeActivity home = leaderHome(host).get();
        browseTo(host, home, home.getString(R.string.home_all_list));
        tap(home, R.id.txt_tap_to_name, host);
        host.advance(1000);
        // On the all-lists page tapping the name opens no edit field, so that page can't be
        // renamed.
        assertEquals(View.GONE, home.findViewById(R.id.edt_tap_to_name).getVisibility());

        String name = newName("Picnic");
        createList(host, home, name);
        tap(home, R.id.txt_tap_to_name, host);
        host.advance(1000);
        String renamed = newName("Cookout");
        TroopSteps.enterListName(host, home, renamed);
        TroopSteps.waitForToast(host, "List renamed.");
        host.advance(1100);
        assertEquals(renamed, title(home));
    }

    @Test
    public void leaderDeletesAList() {
        BSAHomeActivity home = leaderHome(host).get();
        TroopSteps.longPress(host, home.findViewById(R.id.txt_tap_to_name));
        // Before this test's list exists, a long press on the name must not open the delete alert.
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogGeneralAlert);

        String name = newName("Trip");
        createList(host, home, name);
        TroopSteps.longPress(host, home.findViewById(R.id.txt_tap_to_name));
        // A long press opens the delete confirmation without opening the name's edit field.
        assertEquals(View.GONE, home.findViewById(R.id.edt_tap_to_name).getVisibility());
        TroopSteps.confirm(host);
        TroopSteps.waitForToast(host, "List deleted.");
        host.advance(1100);
        // After the deletion home falls back to the all-lists page.
        assertEquals(home.getString(R.string.home_all_list), title(home));
        // Fifty taps forward, wrapping at the end, must never land on the deleted list's title.
        for (int i = 0; i < 50; i++) {
            tap(home, R.id.rly_next, host);
            assertFalse(name.equals(title(home)));
        }
    }

    @Test
    public void leaderDeletesCrossedOffItems() {
        TroopSteps.grantCamera();
        ActivityController<BSAHomeActivity> controller = leaderHome(host);
        BSAHomeActivity home = controller.get();
        browseTo(host, home, home.getString(R.string.home_all_list));
        tap(home, R.id.img_delete, host);
        // On the all-lists page deleting crossed-off items is refused with a toast.
        assertEquals(home.getString(R.string.msg_list_all_delete), lastToast());

        String name = newName("Snacks");
        createList(host, home, name);
        TroopSteps.addBySearch(host, controller, TroopSteps.BANANAS);
        // Checking in and scanning the bananas crosses them off. They still show until the
        // deletion.
        TroopSteps.checkIn(host, controller);
        TroopSteps.scanIntoCart(host, controller, TroopSteps.BANANAS_UPC);
        TroopSteps.waitForToast(host, home.getString(R.string.msg_cart_item_added_successfully));
        assertTrue(pageTexts(home).contains(TroopSteps.BANANAS));

        tap(home, R.id.img_delete, host);
        TroopSteps.confirm(host);
        // Only the ending of the toast is matched, so the test does not depend on the text before
        // " deleted.".
        host.waitFor("items deleted", () -> lastToast().endsWith(" deleted."));
        host.waitFor("list reloaded", () -> !pageTexts(home).contains(TroopSteps.BANANAS));
        assertEquals(name, title(home));
    }

    @Test
    public void deletingCrossedOffItemsKeepsThoseOfOtherLists() {
        TroopSession troop = new TroopSession(host);
        Intent homeIntent = troop.signInLeader();
        ListDetail shown = troop.addList(TroopSession.MILK);
        ListDetail other = troop.addList(TroopSession.BANANAS);
        ActivityController<BSAHomeActivity> home = troop.home(homeIntent, other.getName());
        troop.checkIn(home);
        troop.toastAfter(() -> troop.scanIntoCart(home, TroopSession.BANANAS_BARCODE));
        host.waitFor("the check-off", () -> troop.serverList(other.getListId()).getItems().get(0).isIsCheckedOff());
        // Both lists now have a checked-off item, and the milk list is the one shown when the
        // deletion is confirmed.
        troop.showList(home.get(), shown.getName());
        troop.toastAfter(() -> troop.scanIntoCart(home, TroopSession.MILK_BARCODE));
        host.waitFor("the check-off", () -> troop.serverList(shown.getListId()).getItems().get(0).isIsCheckedOff());

        tap(home.get(), R.id.img_delete, host);
        assertEquals("Item deleted.", troop.toastAfter(() -> troop.tapDialog(R.id.btn_positive)));
        troop.awaitLoaded();
        host.advance(1100);
        // Only the shown list loses its crossed-off item. The other list keeps its one item, and
        // it still shows on its page.
        assertTrue(troop.serverList(shown.getListId()).getItems().isEmpty());
        assertEquals(1, troop.serverList(other.getListId()).getItems().size());
        troop.showList(home.get(), other.getName());
        assertNotNull(troop.row(home.get(), TroopSteps.BANANAS));
    }

    @Test
    public void browsingBackToAListAddsNoEmptyRows() {
        TroopSession troop = new TroopSession(host);
        Intent homeIntent = troop.signInLeader();
        ListDetail list = troop.addList(TroopSession.BANANAS);
        BSAHomeActivity home = troop.home(homeIntent, list.getName()).get();
        // Two next-then-previous round trips return to the same list, whose adapter must still
        // hold just its own rows.
        for (int i = 0; i < 2; i++) {
            tap(home, R.id.rly_next, host);
            tap(home, R.id.rly_previous, host);
        }
        assertEquals(list.getName(), title(home));
        RecyclerView rows = page(home).getView().findViewById(R.id.rcy_user_list);
        // The item and the two footer rows.
        assertEquals(1 + 2, rows.getAdapter().getItemCount());
    }
}
