/*
 * Tests for CheckInActivity for a shopper placed in Dallas. The first lists nearby stores, refuses
 * to go on until the store's terms checkbox is ticked, then checks in. It checks that the check-in
 * is stored and that the current list's items took the store's names, prices and aisles. The
 * second feeds a cancelled location-settings result and checks that the screen stays open with its
 * stores.
 */
package com.valdemex.swiftshopper.ss.store;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.ss.activity.CheckInActivity;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.utils.MyLocationUtils;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Check in at a nearby store; the list's items then take the store's names, prices and aisles. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void checksInAtANearbyStore() {
        InStore.shopperInDallas(host);
        // The oat drink's barcode holds the milk's inside it; it is another product.
        int list = InStore.currentList("Weekly", "Milk|041303001035", "Bread|073130000912", "Apples", "Oat Drink|1041303001035").getUserListId();
        CheckInActivity checkIn = host.launch(CheckInActivity.getActivityIntent(InStore.app()));
        RecyclerView stores = checkIn.findViewById(R.id.rv_check_in);
        // Waiting for one store's row before reading the visible texts means the store list has
        // loaded.
        InStore.waitForText(host, stores, "Green Grocer Lakeside");
        List<String> shown = AppHost.visibleTexts(stores);
        assertTrue(shown.toString(), shown.contains("Fresh Market Downtown") && shown.contains("Fresh Market Uptown")
                && shown.contains(checkIn.getString(R.string.no_partner_store)));

        InStore.row(stores, "Fresh Market Downtown").findViewById(R.id.ll_list_item_check_in).performClick();
        // The store's welcome dialog is found by its terms-acceptance text.
        View welcome = InStore.dialog(host, checkIn.getString(R.string.i_accept_the) + " " + checkIn.getString(R.string.terms_and_conditions));
        // Going on without accepting the store's terms is refused.
        welcome.findViewById(R.id.tv_store_welcome).performClick();
        assertEquals(checkIn.getString(R.string.txt_terms_and_conditions), ShadowToast.getTextOfLatestToast());
        // After the refusal, nothing is stored for the check-in.
        assertTrue(CheckInPreference.isNotCheckedIn(InStore.app()));
        welcome.findViewById(R.id.icb_store_welcome).performClick();
        welcome.findViewById(R.id.tv_store_welcome).performClick();
        // peekNextStartedActivity leaves the intent in place, so the next assertion can still
        // consume it.
        host.waitFor("the dashboard", () -> shadowOf(checkIn).peekNextStartedActivity() != null);

        assertEquals(DashboardActivity.class.getName(), shadowOf(checkIn).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Fresh Market", CheckInPreference.getRetailerName(InStore.app()));
        assertEquals(101, CheckInPreference.getRetailerStoreId(InStore.app()));
        // The check-in is recorded as one unsynced row.
        assertEquals(1, InStore.db().userCheckInDao().getAllUnSyncedUserCheckins().size());
        List<String> items = new ArrayList<>();
        for (UserListItem item : InStore.db().userListItemDao().getUserListItemsByListUserListId(list)) {
            items.add(item.getName() + " " + item.getPrice() + " aisle " + item.getAisleNumber());
        }
        // Items matched to store products take the store name, price and aisle. Apples, which had
        // no barcode, and Oat Drink keep price 0.0 and an empty aisle.
        assertEquals("[Whole Milk 1 gal 3.49 aisle 5, Sourdough Bread 4.25 aisle 4, Apples 0.0 aisle , Oat Drink 0.0 aisle ]", items.toString());
    }

    @Test
    public void backingOutOfTheLocationSettingsPromptKeepsTheStores() {
        InStore.shopperInDallas(host);
        CheckInActivity checkIn = host.launch(CheckInActivity.getActivityIntent(InStore.app()));
        RecyclerView stores = checkIn.findViewById(R.id.rv_check_in);
        InStore.waitForText(host, stores, "Fresh Market Downtown");

        // The system's location-settings prompt, left with Back: cancelled, with no data.
        checkIn.onActivityResult(MyLocationUtils.REQUEST_CHECK_SETTINGS, Activity.RESULT_CANCELED, null);
        host.settle();
        // The activity must not finish on a cancelled settings prompt.
        assertFalse(checkIn.isFinishing());
        assertTrue(AppHost.visibleTexts(stores).contains("Fresh Market Downtown"));
    }
}
