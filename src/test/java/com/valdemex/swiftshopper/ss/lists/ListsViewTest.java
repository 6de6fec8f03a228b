/*
 * Robolectric tests of the dashboard and the Lists screen, built on the ListsScreens helpers and a
 * fresh AppHost rule per test. Each test first calls dashboard(host), which launches the dashboard
 * and waits until the guest sign-in has stored a user id. It then inserts lists straight through
 * the DAO and taps the Plan card to show the Lists screen. It waits on the rows the screen shows,
 * or on the Loaded subscriber's list getting a server id, before checking the DAO, preferences and
 * the backend's store. The rows come out in reverse insertion order, for example Milk, Bread, Eggs
 * shows as Eggs, Bread, Milk.
 */
package com.valdemex.swiftshopper.ss.lists;

import android.app.Activity;
import android.support.design.internal.BottomNavigationItemView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.common.activitys.LoginActivity;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.ss.activity.CheckInActivity;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.ss.activity.OrderHistoryActivity;
import com.valdemex.swiftshopper.ss.fragment.CartWithScanFragment;
import com.valdemex.swiftshopper.ss.fragment.CategoriesDealsFragment;
import com.valdemex.swiftshopper.ss.fragment.ListsFragment;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.TreeSet;

import static com.valdemex.swiftshopper.ss.lists.ListsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dashboard, the current list and its sync, switching lists. */
@RunWith(RobolectricTestRunner.class)
public class ListsViewTest {

    /**
     * Every helper call below takes this rule, for launching activities, settling the main looper
     * and polling with waitFor.
     */
    @Rule
    public final AppHost host = new AppHost();

    /** Shop before checking in asks for a check-in; Plan opens the lists; tabs, side menu, cart count. */
    @Test
    public void dashboardPlanOrShopTabsMenuAndCartCount() {
        DashboardActivity dashboard = dashboard(host);
        dashboard.findViewById(R.id.cv_dashboard_shop).performClick();
        // getNextStartedActivity consumes the intent, so the later checks each see only the
        // activity started after it.
        assertEquals(CheckInActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        ListView menu = dashboard.findViewById(R.id.lv_dashboard);
        // Position 1 of the side menu is the order-history entry; it is started for a result, so
        // only getNextStartedActivityForResult finds it.
        menu.performItemClick(null, 1, 1);
        assertEquals(OrderHistoryActivity.class.getName(), shadowOf(dashboard).getNextStartedActivityForResult().intent.getComponent().getClassName());

        lists(host, dashboard);
        assertTrue(dashboard.findFragmentFromSub(ListsFragment.class).isVisible());
        tab(dashboard, R.id.navigation_deals);
        assertTrue(dashboard.findFragmentFromSub(CategoriesDealsFragment.class).isVisible());
        tab(dashboard, R.id.navigation_go_shop);
        // Without a check-in, the Go Shop tab starts CheckInActivity for a result instead of
        // showing a shop screen.
        assertEquals(CheckInActivity.class.getName(), shadowOf(dashboard).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // Checked in at a store with 2 + 3 items in the cart, the dashboard opens again (as check-in does).
        CheckInPreference.storePreference(app(), "{\"retailerStoreId\":101,\"retailerId\":1,\"retailerName\":\"Fresh Market\"}");
        // The two cart rows sum to 2 + 3 = 5, the count expected in the toolbar below.
        cart("Milk", 2);
        cart("Bread", 3);
        // A new dashboard is launched so that it starts with the check-in preference already
        // stored.
        DashboardActivity store = host.launch(DashboardActivity.getActivityIntent(app()));
        store.findViewById(R.id.cv_dashboard_shop).performClick();
        host.settle();
        assertTrue(store.findFragmentFromSub(CartWithScanFragment.class).isVisible());
        assertEquals("5", text(store, R.id.tv_layout_custom_toolbar_right));
    }

    private void tab(DashboardActivity dashboard, int id) {
        // The bottom navigation's first child holds one item view per menu entry.
        ViewGroup items = (ViewGroup) ((ViewGroup) dashboard.findViewById(R.id.navigation)).getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            // Items are matched by menu item id, not by position, so reordering the tabs does not
            // break the lookup.
            if (((BottomNavigationItemView) items.getChildAt(i)).getItemData().getItemId() == id) {
                items.getChildAt(i).performClick();
            }
        }
        // There is one settle after the loop, so the tab's fragment transaction has run before the
        // caller checks visibility.
        host.settle();
    }

    /**
     * Only the name and quantity are set; the toolbar count in the first test reads nothing else.
     */
    private static void cart(String name, int quantity) {
        UserCart item = new UserCart();
        item.setName(name);
        item.setQuantity(quantity);
        dao().insertUserCart(item);
    }

    /** A stale current list falls back to the first list; its rows and total show; SyncData and the shared-list merge run. */
    @Test
    public void currentListShowsAndSyncs() {
        DashboardActivity dashboard = dashboard(host);
        UserList weekly = list("Weekly", 0, "Milk", "Bread", "Eggs");
        // A shared list is marked synced with server id 999; the test expects the shared-list
        // merge to delete it from the DAO.
        UserList gone = list("Old shared", 1, "Cake");
        gone.setServerId(999);
        gone.setSync(true);
        dao().updateUserList(gone);
        // The stored current list has id 77, which no DAO row has, so the screen must fall back to
        // the first list, Weekly.
        UserListPreferences.storePreference(app(), "{\"UserListId\":77,\"Name\":\"Deleted meanwhile\"}");
        // Loaded is registered before the screen opens, so it catches the first list the loader
        // posts.
        Loaded loaded = new Loaded();

        View lists = lists(host, dashboard);
        waitForList(host, lists, "Weekly", "Eggs", "Bread", "Milk");
        // Three items at 1.50 with quantity 1 each gives 3 × 1.50 = $4.50.
        assertEquals("$4.50", text(lists, R.id.txt_total));
        waitForSync(host, loaded);
        host.waitFor("the shared-list merge", () -> dao().getUserListById(gone.getUserListId()) == null);

        // Weekly only gets a server id from the sync, so it is read back from the DAO here and not
        // from the local object.
        int serverId = dao().getUserListById(weekly.getUserListId()).getServerId();
        assertEquals("Weekly", serverList(serverId, "name"));
        assertEquals(new TreeSet<>(Arrays.asList("Milk", "Bread", "Eggs")), serverItems(serverId));
        // The fallback replaced id 77 in the preference with Weekly's local id.
        assertEquals(weekly.getUserListId(), UserListPreferences.getUserListId(app()));
        waitForList(host, lists, "Weekly", "Eggs", "Bread", "Milk");
    }

    /** A pending shared-list link: a guest is sent to sign in; a signed-in user gets the list (GetSharedList). */
    @Test
    public void sharedListFromALink() {
        DashboardActivity dashboard = dashboard(host);
        UserList potluck = list("Potluck", 1, "Plates", "Cups");
        Loaded loaded = new Loaded();
        View lists = lists(host, dashboard);
        waitForSync(host, loaded);
        // The link is the synced list's server id followed by ",1".
        String link = loaded.list.getServerId() + ",1";

        Utility.strDeeplinkData = link;
        pullToRefresh(host, lists);
        // A guest cannot open a shared list, so the refresh sends them to LoginActivity.
        waitForStarted(host, dashboard, LoginActivity.class.getName());
        returnResult(host, dashboard, Activity.RESULT_CANCELED, null);
        // Cancelling the sign-in clears the pending link, so it is not handled twice.
        assertNull(Utility.strDeeplinkData);

        // Another shopper, signed in, on a device without the list, opens the link (the splash keeps it).
        signInWithTwitter(host, "twitter-bob", "0");
        // The local copy and its items are deleted, so the rows below can only come from the
        // server's copy.
        dao().deleteUserListItemByUserListId(potluck.getUserListId());
        dao().deleteUserList(potluck.getUserListId());
        Utility.strDeeplinkData = link;
        DashboardActivity linked = host.launch(DashboardActivity.getActivityIntent(app()));
        // The fragment is read right after launch, since with a pending link the dashboard opens
        // on the Lists screen.
        View shared = linked.findFragmentFromSub(ListsFragment.class).getView();
        waitForList(host, shared, "Potluck", "Cups", "Plates");
        assertEquals(loaded.list.getServerId(), UserListPreferences.getServerId(app()));
        assertNull(Utility.strDeeplinkData);
    }

    /** Picking the list already shown only closes the picker; picking another shows it and makes it current. */
    @Test
    public void switchTheCurrentList() {
        DashboardActivity dashboard = dashboard(host);
        list("Weekly", 0, "Milk", "Bread", "Eggs");
        UserList party = list("Party", 0, "Chips", "Soda");
        View lists = lists(host, dashboard);
        waitForList(host, lists, "Weekly", "Eggs", "Bread", "Milk");

        pick(host, lists, "Weekly");
        // Picking the list already shown only closes the picker.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitForList(host, lists, "Weekly", "Eggs", "Bread", "Milk");

        pick(host, lists, "Party");
        waitForList(host, lists, "Party", "Soda", "Chips");
        // The preference now holds Party's local id.
        assertEquals(party.getUserListId(), UserListPreferences.getUserListId(app()));
    }
}
