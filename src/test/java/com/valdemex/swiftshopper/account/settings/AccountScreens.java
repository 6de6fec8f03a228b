package com.valdemex.swiftshopper.account.settings;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;

import org.robolectric.RuntimeEnvironment;

/**
 * Shared setup for the account screens: a signed-in user, the dashboard's side menu, the toolbar's
 * parts and loyalty cards as sign-in stores them from the server.
 */
final class AccountScreens {

    private AccountScreens() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A user the app has stored, as sign-in leaves it; a guest when not social. */
    static void signIn(boolean social) {
        UserPreferences.storePreference(app(),
                "{\"UserId\":5,\"Firstname\":\"Ann\",\"Lastname\":\"Lee\",\"AccessToken\":\"token-5\"}");
        UserPreferences.setIsSocialLogin(app(), social);
    }

    static DashboardActivity dashboard(AppHost host) {
        return host.launch(DashboardActivity.getActivityIntent(app()));
    }

    /** Taps a side-menu row of the dashboard and opens the screen it starts. */
    static Activity sideMenu(AppHost host, DashboardActivity dashboard, int position) {
        ListView menu = dashboard.findViewById(R.id.lv_dashboard);
        menu.performItemClick(menu.getChildAt(position), position, position);
        return host.follow(dashboard);
    }

    /** A part of the screen's toolbar: back arrow, logo, title or the right-hand action. */
    static View toolbar(Activity activity, int partId) {
        return activity.findViewById(R.id.customToolbar).findViewById(partId);
    }

    static String title(Activity activity) {
        return ((TextView) toolbar(activity, R.id.tv_layout_custom_toolbar_title)).getText().toString();
    }

    /** The first shown view whose text is {@code text}, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Stores a card as sign-in stores one received from the server; returns its local id. */
    static int storeCard(String name, String barcode, String expiryDate) {
        LoyaltyCard card = new LoyaltyCard();
        card.setName(name);
        card.setBarcode(barcode);
        card.setBarcodeType("UPC A");
        card.setImage("https://cards.example/" + barcode + ".png");
        card.setExpiryDate(expiryDate);
        card.setUserId(5);
        card.setSync(true);
        return (int) MySwiftShopper.getInstance().getDatabase().loyaltyCardDao().insertLoyaltyCard(card);
    }

    static LoyaltyCard card(int id) {
        return MySwiftShopper.getInstance().getDatabase().commonDao().getLoyaltyCardById(id);
    }
}
