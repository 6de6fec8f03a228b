/*
 * Runs payment-related API calls from intents. Each static starter packs a request into an intent
 * with its own action and extra key, and onHandleIntent dispatches on the action to one of three
 * calls. onCreate builds the API client and a CompositeDisposable before any intent is handled.
 * Calls are subscribed on the io scheduler and return at once. Successes post the response as an
 * event or store the new customer as JSON, while transport failures go through one shared
 * consumer.
 */
package com.valdemex.swiftshopper.service.data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valdemex.swiftshopper.service.data.models.request.CreateCustomerRequest;
import com.valdemex.swiftshopper.service.data.models.request.OrderHistoryRequest;
import com.valdemex.swiftshopper.service.data.models.request.StripeRequest;
import com.valdemex.swiftshopper.service.data.models.success.CreateCustomerResponse;
import com.valdemex.swiftshopper.service.data.models.success.OrderHistoryResponse;
import com.valdemex.swiftshopper.service.data.models.success.StripeResponse;
import com.valdemex.swiftshopper.utils.preferences.CustomerPreference;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class StripeApiIntentService extends BaseIntentService {

    /**
     * Action and extra keys share these prefixes, and onHandleIntent compares actions with equals,
     * so each starter and its dispatch branch must use the same constant.
     */
    private static final String ACTION = "com.valdemex.swiftshopper.service.data.action.";
    private static final String EXTRA = "com.valdemex.swiftshopper.service.data.extra.";
    private static final String ACTION_STRIPE = ACTION + "STRIPE";
    private static final String EXTRA_STRIPE = EXTRA + "STRIPE";
    private static final String ACTION_PAST_TRANSACTIONS = ACTION + "past.transactions";
    private static final String EXTRA_PAST_TRANSACTIONS = EXTRA + "past.transactions";
    private static final String ACTION_CREATE_CUSTOMER = ACTION + "create.customer";
    /**
     * This extra key is built from the text "create.transactions"; it differs from the action name
     * but only needs to match between startCreateCustomer and onHandleIntent.
     */
    private static final String EXTRA_CREATE_CUSTOMER = EXTRA + "create.transactions";
    private Consumer<Throwable> mThrowableConsumer;
    private ApiInterface mApiInterface;
    private CompositeDisposable mCompositeDisposable;

    public StripeApiIntentService() {
        super("StripeApiIntentService");
        // Shared error handler for all three calls: prints the stack trace and posts the Throwable
        // itself as the event.
        mThrowableConsumer = throwable -> {
            throwable.printStackTrace();
            postEvent(throwable);
        };
    }

    public static void startStripePayment(Context context, StripeRequest stripeRequest) {
        Intent intent = new Intent(context, StripeApiIntentService.class);
        intent.setAction(ACTION_STRIPE);
        Bundle bundle = new Bundle();
        // Put in a Bundle here while the other starters use putExtra; both end up in getExtras, so
        // the handler reads them the same way.
        bundle.putParcelable(EXTRA_STRIPE, stripeRequest);
        intent.putExtras(bundle);
        context.startService(intent);
    }

    public static void startOrderHistory(Context context, OrderHistoryRequest orderHistoryRequest) {
        Intent intent = new Intent(context, StripeApiIntentService.class);
        intent.setAction(ACTION_PAST_TRANSACTIONS);
        intent.putExtra(EXTRA_PAST_TRANSACTIONS, orderHistoryRequest);
        context.startService(intent);
    }

    public static void startCreateCustomer(Context context, CreateCustomerRequest createCustomerRequest) {
        Intent intent = new Intent(context, StripeApiIntentService.class);
        intent.setAction(ACTION_CREATE_CUSTOMER);
        intent.putExtra(EXTRA_CREATE_CUSTOMER, createCustomerRequest);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApiInterface = provideApiInterface("https://paymentapi.listshare.example/api/v1/");
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or an unknown action does nothing; for the three known actions the extras
        // are read without a null check.
        if (intent != null) {
            final String action = intent.getAction();
            final Bundle extras = intent.getExtras();
            if (ACTION_STRIPE.equals(action)) {
                StripeRequest stripeRequest = extras.getParcelable(EXTRA_STRIPE);
                executeStripePayment(stripeRequest);
            } else if (ACTION_PAST_TRANSACTIONS.equals(intent.getAction())) {
                OrderHistoryRequest orderHistoryRequest = extras.getParcelable(EXTRA_PAST_TRANSACTIONS);
                executeOrderHistory(orderHistoryRequest);
            } else if (ACTION_CREATE_CUSTOMER.equals(intent.getAction())) {
                CreateCustomerRequest createCustomerRequest = extras.getParcelable(EXTRA_CREATE_CUSTOMER);
                executeCreateCustomer(createCustomerRequest);
            }
        }
    }

    private void executeCreateCustomer(CreateCustomerRequest createCustomerRequest) {
        // The subscription is tracked in the composite, and the result arrives wrapped in a
        // Response so the HTTP status can be checked before storing.
        mCompositeDisposable.add(mApiInterface.createCustomer(createCustomerRequest)
                .subscribeOn(Schedulers.io())
                .subscribe(this::onCreateCustomerSuccess, mThrowableConsumer));
    }

    private void onCreateCustomerSuccess(Response<CreateCustomerResponse> responseResponse) {
        // A non-2xx response stores nothing and posts an error event.
        if (responseResponse.isSuccessful()) {
            CustomerPreference.storePreference(this, new Gson().toJson(responseResponse.body()));
        } else {
            postEvent(new IllegalStateException("Create customer failed: HTTP " + responseResponse.code()));
        }
    }

    private void executeOrderHistory(OrderHistoryRequest orderHistoryRequest) {
        mCompositeDisposable.add(mApiInterface.orderHistory(orderHistoryRequest)
                .subscribeOn(Schedulers.io())
                .subscribe(this::onOrderHistorySuccess, mThrowableConsumer));
    }

    /**
     * Order history arrives as a plain body, so it is posted directly with no status check.
     */
    private void onOrderHistorySuccess(OrderHistoryResponse orderHistoryResponse) {
        postEvent(orderHistoryResponse);
    }

    private void executeStripePayment(StripeRequest stripeRequest) {
        // Only the payment call sends the JSON headers.
        mCompositeDisposable.add(mApiInterface.stripePayment(provideOnlyJsonHeaders(), stripeRequest)
                .subscribeOn(Schedulers.io())
                .subscribe(this::onSearchDealsSuccess, mThrowableConsumer));
    }

    /**
     * Posts the payment response as the success event.
     */
    private void onSearchDealsSuccess(StripeResponse stripeResponse) {
        postEvent(stripeResponse);
    }
}
