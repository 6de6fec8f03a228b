/*
 * Takes a shopper with a filled cart at the order store to the pay screen, either through the
 * cart's checkout button or by launching it directly, and drives its payment-method popup. One
 * path opens the app's card-entry dialog and checks three things: local validation, a charge
 * request that fails on the network, and a request abandoned with Back while it is held back on
 * AsyncTask's serial executor. The other path, with the social-login flag set, opens Stripe's
 * saved-methods picker and feeds it a result by hand. Both scenarios check that the pay screen
 * stays open.
 */
package com.valdemex.swiftshopper.ss.checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.activity.CartActivity;
import com.valdemex.swiftshopper.ss.activity.PleaseChooseActivity;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.stripe.android.view.PaymentMethodsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pay in the app (PleaseChooseActivity). Google Pay answers not ready and Stripe's service
 * cannot be reached here, so no charge is made and the app shows its own not-ready and error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class PayInAppTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void googlePayIsNotReadyAndACardIsNotCharged() {
        Shopper.signIn(host);
        Shopper.checkIn(host, Shopper.ORDER_STORE);
        Shopper.fillCart();
        Activity cart = host.launch(CartActivity.getActivityIntent(Shopper.app()));
        cart.findViewById(R.id.btn_checkout).performClick();
        PleaseChooseActivity pay = (PleaseChooseActivity) host.follow(cart);

        List<String> screen = AppHost.visibleTexts(pay.getWindow().getDecorView());
        // 2 x 3.49 + 12.99 + 0.59, and 8.25 % tax on the wine.
        assertTrue(screen.toString(), screen.containsAll(Arrays.asList("$20.56", "$1.07", "$21.63")));
        // The not-ready answer appears as a toast when the screen opens, and the Google Pay buy
        // button stays disabled.
        assertEquals("Google Pay is not available on this device", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.findViewById(R.id.btn_buy_pwg).isEnabled());

        pay.findViewById(R.id.tv_payment_method).performClick();
        host.settle();
        // Robolectric records the latest popup on the application's shadow, so the method list is
        // read from there.
        PopupWindow methods = shadowOf(Shopper.app()).getLatestPopupWindow();
        ListView choices = Shopper.find(methods.getContentView(), ListView.class);
        // Entry 1 is checked to be Credit / Debit before it is clicked.
        assertEquals("Credit / Debit", ((TextView) Shopper.find(choices.getChildAt(1), TextView.class)).getText().toString());
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        host.settle();
        // The card entry is a support DialogFragment found by its tag; its dialog's window holds
        // Stripe's card fields.
        DialogFragment cardEntry = (DialogFragment) ((AppCompatActivity) pay).getSupportFragmentManager()
                .findFragmentByTag("StripePaymentDialogFragment");
        View card = cardEntry.getDialog().getWindow().getDecorView();

        // The harmless mistake: an unfinished card number.
        ((EditText) card.findViewById(com.stripe.android.R.id.et_add_source_card_number_ml)).setText("4242 4242");
        card.findViewById(R.id.tv_stripe_payment_continue).performClick();
        // The eight-digit number is refused with a toast that is already shown when the click
        // returns, with no wait.
        assertEquals("Please enter valid card details.", ShadowToast.getTextOfLatestToast());

        ((EditText) card.findViewById(com.stripe.android.R.id.et_add_source_card_number_ml)).setText("4242424242424242");
        ((EditText) card.findViewById(com.stripe.android.R.id.et_add_source_expiry_ml)).setText("12/30");
        ((EditText) card.findViewById(com.stripe.android.R.id.et_add_source_cvc_ml)).setText("123");
        // The failure arrives asynchronously, so the toast count is taken first and the wait ends
        // when a new toast appears.
        int toasts = ShadowToast.shownToastCount();
        card.findViewById(R.id.tv_stripe_payment_continue).performClick();
        host.waitFor("Stripe's answer", () -> ShadowToast.shownToastCount() > toasts);
        // The error text names Stripe's API host, showing that the request did not get through to
        // it.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("api.stripe.com"));

        // No card was taken: the card entry stays open, nothing is paid and the cart is kept.
        assertTrue(cardEntry.isAdded());
        // The method label still reads Google Pay, and the cart keeps its 3 rows.
        assertEquals("Google Pay", ((TextView) pay.findViewById(R.id.tv_payment_method)).getText().toString());
        assertFalse(pay.isFinishing());
        assertEquals(3, Shopper.cart().size());

        // Sent again and left with Back before Stripe answers: the late answer is dropped.
        ThreadPoolExecutor background = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // This counts the tasks the pool has completed so far; the wait below needs two more, the
        // blocker and the task queued behind it.
        long answered = background.getCompletedTaskCount();
        CountDownLatch busy = new CountDownLatch(1);
        // AsyncTask's serial executor hands each task to THREAD_POOL_EXECUTOR only after the
        // previous one ends, so this blocker holds back whatever the continue click queues until
        // countDown.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException ignored) {
            }
        });
        int shown = ShadowToast.shownToastCount();
        card.findViewById(R.id.tv_stripe_payment_continue).performClick();
        // Back dismisses the card entry while the request is still held.
        cardEntry.getDialog().onBackPressed();
        host.settle();
        // Released only after Back has settled, so the answer arrives for a dialog that is already
        // closed.
        busy.countDown();
        host.waitFor("Stripe's late answer", () -> background.getCompletedTaskCount() >= answered + 2);
        assertFalse(cardEntry.isAdded());
        // The late answer shows no toast.
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    @Test
    public void aSavedMastercardChosenFromStripesPickerIsShown() {
        Shopper.signIn(host);
        Shopper.checkIn(host, Shopper.ORDER_STORE);
        Shopper.fillCart();
        // The social-login flag is set before the screen opens; with it, choosing entry 1 must
        // start Stripe's picker, as checked below.
        UserPreferences.setIsSocialLogin(Shopper.app(), true);
        PleaseChooseActivity pay = host.launch(PleaseChooseActivity.getActivityIntent(Shopper.app()));
        pay.findViewById(R.id.tv_payment_method).performClick();
        host.settle();
        ListView choices = Shopper.find(shadowOf(Shopper.app()).getLatestPopupWindow().getContentView(), ListView.class);
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        host.settle();

        // Stripe's picker of saved methods answers with the chosen source, its brand as the source spells it.
        Intent picker = shadowOf(pay).peekNextStartedActivityForResult().intent;
        // The picker shows up as a pending startActivityForResult, and its intent is reused to
        // deliver the answer.
        assertEquals(PaymentMethodsActivity.class.getName(), picker.getComponent().getClassName());
        // The result is handed back by hand, with the chosen source as JSON text.
        shadowOf(pay).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(PaymentMethodsActivity.EXTRA_SELECTED_PAYMENT,
                "{\"id\":\"card_mc\",\"object\":\"card\",\"brand\":\"Mastercard\",\"last4\":\"4444\",\"customer\":\"cus_1\"}"));
        host.settle();
        // The label pairs a short form of the brand with the last four digits, and paying becomes
        // enabled.
        assertEquals("MC 4444", ((TextView) pay.findViewById(R.id.tv_payment_method)).getText().toString());
        assertTrue(pay.findViewById(R.id.tv_make_payment).isEnabled());
        assertFalse(pay.isFinishing());
    }
}
