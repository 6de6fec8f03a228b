package com.valdemex.swiftshopper.ss.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.ss.activity.CartActivity;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** T6: view and edit the cart. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void editsTheCart() {
        InStore.shopperInDallas(host);
        InStore.currentList("Weekly", "Milk|041303001035");
        InStore.checkIn(host, "Fresh Market Downtown");
        ActivityController<DashboardActivity> shop = InStore.shop(host);
        InStore.scanIntoCart(host, shop, "041303001035", "033383000016");
        System.out.println(AppHost.describe(shop.get()));
        shop.get().findViewById(R.id.tv_layout_custom_toolbar_right).performClick();
        CartActivity cart = InStore.openForResult(host, shop);
        System.out.println(AppHost.describe(cart));
        RecyclerView rows = cart.findViewById(R.id.rcy_cart);
        InStore.row(rows, "Bananas").findViewById(R.id.img_item_add).performClick();
        host.settle();
        InStore.row(rows, "Whole Milk 1 gal").findViewById(R.id.img_item_remove).performClick();
        host.settle();
        System.out.println(AppHost.describe(cart));
        InStore.row(rows, "Whole Milk 1 gal").findViewById(R.id.img_delete_item).performClick();
        View confirm = InStore.dialog(host, cart.getString(R.string.dialog_loyalty_yes));
        System.out.println(AppHost.visibleTexts(confirm));
        confirm.findViewById(android.R.id.button1).performClick();
        host.settle();
        System.out.println(AppHost.describe(cart));
        for (UserCart c : InStore.db().userCartDao().getUndeletedCartItems()) System.out.println("CART " + c.getName() + " " + c.getQuantity());
        for (UserListItem i : InStore.db().userListItemDao().getUserListItemsByListUserListId(UserListPreferences.getUserListId(InStore.app()))) System.out.println("LIST " + i.getName() + " " + i.isCheckedOff());
        cart.onBackPressed();
        InStore.returnTo(host, shop, cart);
        System.out.println(AppHost.describe(shop.get()));
    }
}
