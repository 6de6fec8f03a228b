/*
 * Drives a Robolectric walk through the dashboard's deals screen: a shopper in Dallas with a
 * "Weekly" list opens Plan, then Deals, and checks the Nearby, My deals and category tabs. Each
 * deal it takes goes through addToWeekly, which picks the list, confirms, and waits for the new
 * row in the database. The test ends by reading back every item in the list, so earlier steps must
 * have saved each added deal under the expected name and price.
 */
package com.valdemex.swiftshopper.ss.store;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Browse deals (nearby, my deals, by category) and add deals to a list. */
@RunWith(RobolectricTestRunner.class)
public class DealsTest {

    @Rule
    public final AppHost host = new AppHost();

    /**
     * Id of the "Weekly" list made in the test; addToWeekly reads it to check that the added item
     * landed in this list.
     */
    private int list;

    @Test
    public void browsesDealsAndAddsThemToAList() {
        InStore.shopperInDallas(host);
        // The two starting items are given without a barcode or price, which is why they read back
        // as "Milk 0.0" and "Orange juice 0.0" at the end.
        list = InStore.currentList("Weekly", "Milk", "Orange juice").getUserListId();
        DashboardActivity dashboard = host.launch(DashboardActivity.getActivityIntent(InStore.app()));
        // The deals tab is only reached after choosing the Plan card; each click is followed by
        // settle so the new screen is laid out before the next lookup.
        dashboard.findViewById(R.id.cv_dashboard_plan).performClick();
        host.settle();
        dashboard.findViewById(R.id.navigation_deals).performClick();
        host.settle();

        // Nearby: every store around, each opening its deals.
        RecyclerView deals = dashboard.findViewById(R.id.rv_deals);
        InStore.waitForText(host, deals, "Green Grocer Lakeside");
        assertTrue(AppHost.visibleTexts(deals).contains("Fresh Market Downtown"));
        // Clicking a store row opens a dialog of that store's deals; InStore.dialog waits until
        // the dialog shows the bread deal before its row is searched.
        InStore.row(deals, "Fresh Market Downtown").performClick();
        View store = InStore.dialog(host, "Sourdough Bread");
        InStore.row((ViewGroup) store.findViewById(R.id.rvCatDealsDetails), "Sourdough Bread").findViewById(R.id.txt_add_to_list).performClick();
        addToWeekly("Sourdough Bread");
        // Closing the store dialog with its toolbar button returns to the deals list for the tab
        // steps below.
        store.findViewById(R.id.ib_layout_custom_toolbar_left_1).performClick();
        host.settle();

        // My deals: only stores with deals on the list's milk and juice.
        select(dashboard, dashboard.getString(R.string.tab_my_deals));
        // Waits on both conditions together, because the list refills asynchronously and a check
        // right after the tab switch could still see the Nearby rows.
        host.waitFor("my deals", () -> AppHost.visibleTexts(deals).contains("Fresh Market Downtown")
                && !AppHost.visibleTexts(deals).contains("Green Grocer Lakeside"));

        // A category; the same deal twice is kept apart by the retailer's name.
        select(dashboard, "Dairy");
        InStore.waitForText(host, deals, "Whole Milk 1 gal");
        InStore.row(deals, "Whole Milk 1 gal").findViewById(R.id.txt_add_to_list).performClick();
        addToWeekly("Whole Milk 1 gal");
        // Adding the same deal a second time is expected to save under a new name with "-Fresh
        // Market" appended, not to merge into the first row.
        InStore.row(deals, "Whole Milk 1 gal").findViewById(R.id.txt_add_to_list).performClick();
        addToWeekly("Whole Milk 1 gal-Fresh Market");

        List<String> items = new ArrayList<>();
        for (UserListItem item : InStore.db().userListItemDao().getUserListItemsByListUserListId(list)) {
            items.add(item.getName() + " " + item.getPrice());
        }
        // Items come back in the DAO's order, and each prints as name plus price, e.g. the two
        // milk rows each at 2.99.
        assertEquals("[Milk 0.0, Orange juice 0.0, Sourdough Bread 3.5, Whole Milk 1 gal 2.99, Whole Milk 1 gal-Fresh Market 2.99]",
                items.toString());
    }

    /**
     * Selects each tab whose label equals the given text; if no label matches, nothing is selected
     * and no error is raised, so a later wait fails instead.
     */
    private static void select(DashboardActivity dashboard, String tab) {
        TabLayout tabs = dashboard.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tab.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
    }

    /** Picks the list "Weekly" for the deal and confirms. */
    private void addToWeekly(String expected) {
        View lists = InStore.dialog(host, "Weekly");
        InStore.row((ViewGroup) lists.findViewById(R.id.ll_select_list_private), "Weekly").performClick();
        // The confirm dialog names the deal without the retailer suffix, so the suffix is stripped
        // before formatting the expected message.
        View confirm = InStore.dialog(host, InStore.app().getString(R.string.ad_adpated_desc, expected.replace("-Fresh Market", "")));
        confirm.findViewById(android.R.id.button1).performClick();
        // Returns only once the DAO counts at least one item with exactly this name in the list,
        // so the next add starts from a saved state.
        host.waitFor(expected, () -> InStore.db().commonDao().isUserListItemWithSameNameExists(expected, list) > 0);
    }
}
