package com.valdemex.swiftshopper.ss.store;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.activity.CheckInActivity;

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
        System.out.println("PROVIDERS " + ((android.location.LocationManager) InStore.app().getSystemService("location")).getProviders(true)
            + " gms=" + com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(InStore.app())
            + " services=" + org.robolectric.Shadows.shadowOf(InStore.app()).peekNextStartedService());
        System.out.println(AppHost.describe(checkIn));
        host.waitFor("the nearby stores", () -> stores.getChildCount() > 1);
        System.out.println(AppHost.describe(checkIn));
        InStore.row(stores, "Fresh Market Downtown").findViewById(R.id.ll_list_item_check_in).performClick();
        host.waitFor("the welcome dialog", () -> checkIn.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment));
        System.out.println(AppHost.describe(checkIn));
    }
}
