package com.valdemex.swiftshopper.ss.store;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.activity.CheckInActivity;
import com.valdemex.swiftshopper.ss.dialogfragment.StoreWelcomeDialogFragment;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** T1: check in at a nearby store. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void checksInAtANearbyStore() {
        InStore.shopperInDallas(host);
        InStore.currentList("Weekly", "Milk|041303001035", "Bread|073130000912", "Apples");
        CheckInActivity checkIn = host.launch(CheckInActivity.getActivityIntent(InStore.app()));
        android.support.v7.widget.RecyclerView stores = checkIn.findViewById(R.id.rv_check_in);
        host.waitFor("the nearby stores", () -> stores.getChildCount() > 1);
        System.out.println(AppHost.describe(checkIn));
        InStore.row(stores, "Fresh Market Downtown").findViewById(R.id.ll_list_item_check_in).performClick();
        host.waitFor("the welcome dialog", () -> checkIn.getSupportFragmentManager().findFragmentByTag("StoreWelcomeDialogFragment") != null);
        StoreWelcomeDialogFragment welcome = (StoreWelcomeDialogFragment) checkIn.getSupportFragmentManager()
                .findFragmentByTag("StoreWelcomeDialogFragment");
        System.out.println(checkIn.getSupportFragmentManager().getFragments());
        View dialog = welcome.getDialog().getWindow().getDecorView();
        System.out.println(AppHost.visibleTexts(dialog));
        dialog.findViewById(R.id.tv_store_welcome).performClick();
        assertEquals(checkIn.getString(R.string.txt_terms_and_conditions), ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.icb_store_welcome).performClick();
        dialog.findViewById(R.id.tv_store_welcome).performClick();
        host.waitFor("the dashboard", () -> org.robolectric.Shadows.shadowOf(checkIn).peekNextStartedActivity() != null);
        System.out.println(org.robolectric.Shadows.shadowOf(checkIn).peekNextStartedActivity());
        System.out.println(CheckInPreference.getRetailerName(InStore.app()) + " " + CheckInPreference.getRetailerStoreId(InStore.app()));
        for (UserListItem item : InStore.db().userListItemDao().getUserListItemsByListUserListId(UserListPreferences.getUserListId(InStore.app()))) {
            System.out.println(item.getName() + " " + item.getPrice() + " " + item.getAisleNumber() + " " + item.getImage());
        }
    }
}
