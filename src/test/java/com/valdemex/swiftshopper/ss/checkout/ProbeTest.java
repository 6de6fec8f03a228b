package com.valdemex.swiftshopper.ss.checkout;

import android.app.Activity;
import android.view.View;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.activity.CartActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void plain() {
        Shopper.signIn(host);
        Shopper.checkIn(host, Shopper.PLAIN_STORE);
        Shopper.addToCart("Whole Milk 1 gal", "041303001035", 3.49f, 0, 2);
        Shopper.addToCart("Bananas", "", 0.59f, 0, 1);
        Activity cart = host.launch(CartActivity.getActivityIntent(Shopper.app()));
        System.out.println(AppHost.describe(cart));
        cart.findViewById(R.id.btn_checkout).performClick();
        Activity checkout = host.follow(cart);
        System.out.println(AppHost.describe(checkout));
    }

    @Test
    public void order() {
        Shopper.signIn(host);
        Shopper.checkIn(host, Shopper.ORDER_STORE);
        Shopper.addToCart("Whole Milk 1 gal", "041303001035", 3.49f, 0, 2);
        Shopper.addToCart("Bananas", "", 0.59f, 0, 1);
        Activity cart = host.launch(CartActivity.getActivityIntent(Shopper.app()));
        cart.findViewById(R.id.btn_checkout).performClick();
        Activity pay = host.follow(cart);
        System.out.println(AppHost.describe(pay));
    }
}
