package com.valdemex.swiftshopper.ss.items;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.ss.fragment.ListsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void explore() {
        DashboardActivity dashboard = ItemsScreens.dashboard(host);
        ItemsScreens.currentList("Weekly");
        ListsFragment lists = ItemsScreens.lists(host, dashboard);
        System.out.println("SCREEN " + AppHost.describe(dashboard));
        ItemsScreens.type(host, lists, "Milk");
        ItemsScreens.type(host, lists, "Bread");
        ItemsScreens.type(host, lists, "milk");
        ItemsScreens.type(host, lists, "");
        host.advance(1000);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        System.out.println("SCREEN " + AppHost.describe(dashboard));
    }
}
