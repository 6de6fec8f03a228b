package com.valdemex.swiftshopper.ss.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;
import android.support.design.widget.TabLayout;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** T2: browse deals and add a deal to a list. */
@RunWith(RobolectricTestRunner.class)
public class DealsTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void browsesDealsAndAddsThemToAList() {
        InStore.shopperInDallas(host);
        InStore.currentList("Weekly", "Milk", "Orange juice");
        DashboardActivity dashboard = host.launch(DashboardActivity.getActivityIntent(InStore.app()));
        dashboard.findViewById(R.id.cv_dashboard_plan).performClick();
        host.settle();
        dashboard.findViewById(R.id.navigation_deals).performClick();
        host.settle();
        RecyclerView deals = dashboard.findViewById(R.id.rv_deals);
        InStore.waitForText(host, deals, "Green Grocer Lakeside");
        System.out.println(AppHost.visibleTexts(deals));
        InStore.row(deals, "Fresh Market Downtown").performClick();
        View details = InStore.dialog(host, "Sourdough Bread");
        System.out.println(AppHost.visibleTexts(details));
        RecyclerView detailRows = details.findViewById(R.id.rvCatDealsDetails);
        InStore.row(detailRows, "Sourdough Bread").findViewById(R.id.txt_add_to_list).performClick();
        addToList(dashboard, "Sourdough Bread");
        details.findViewById(R.id.ib_layout_custom_toolbar_left_1).performClick();
        host.settle();

        TabLayout tabs = dashboard.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        host.waitFor("my deals", () -> AppHost.visibleTexts(deals).contains("Fresh Market Downtown"));
        System.out.println(AppHost.visibleTexts(deals));
        tabs.getTabAt(8).select();
        InStore.waitForText(host, deals, "Whole Milk 1 gal");
        InStore.row(deals, "Whole Milk 1 gal").findViewById(R.id.txt_add_to_list).performClick();
        addToList(dashboard, "Whole Milk 1 gal");
        InStore.row(deals, "Whole Milk 1 gal").findViewById(R.id.txt_add_to_list).performClick();
        addToList(dashboard, "Whole Milk 1 gal-Fresh Market");
        for (UserListItem item : InStore.db().userListItemDao().getUserListItemsByListUserListId(UserListPreferences.getUserListId(InStore.app()))) {
            System.out.println(item.getName() + " " + item.getPrice() + " " + item.getAisleNumber() + " " + item.getImage()+" "+item.getServerId());
        }
    }

    private void addToList(DashboardActivity dashboard, String expected) {
        View lists = InStore.dialog(host, "Weekly");
        InStore.row((ViewGroup) lists.findViewById(R.id.ll_select_list_private), "Weekly").performClick();
        View confirm = InStore.dialog(host, dashboard.getString(R.string.dialog_loyalty_yes));
        System.out.println(AppHost.visibleTexts(confirm));
        confirm.findViewById(android.R.id.button1).performClick();
        host.waitFor(expected, () -> InStore.db().commonDao().isUserListItemWithSameNameExists(expected, UserListPreferences.getUserListId(InStore.app())) > 0);
    }
}
