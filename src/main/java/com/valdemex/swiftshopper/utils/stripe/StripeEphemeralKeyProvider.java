/*
 * Fetches Stripe ephemeral keys for the saved customer through a Retrofit and RxJava call to a
 * payment backend. Stripe's SDK calls createEphemeralKey with the API version it needs, and the
 * request pairs that version with the customer id held in preferences. The call runs on an I/O
 * thread. On the main thread, the key from the response is turned back into JSON and handed first
 * to Stripe's update listener, then to the ProgressListener given at construction. Each request's
 * subscription is added to one CompositeDisposable that the provider creates for itself.
 */
package com.valdemex.swiftshopper.utils.stripe;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Size;

import com.valdemex.swiftshopper.service.data.ApiInterface;
import com.valdemex.swiftshopper.service.data.RetrofitUtils;
import com.valdemex.swiftshopper.service.data.models.request.EphemeralKeyRequest;
import com.valdemex.swiftshopper.utils.preferences.CustomerPreference;
import com.google.gson.Gson;
import com.stripe.android.EphemeralKeyProvider;
import com.stripe.android.EphemeralKeyUpdateListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class StripeEphemeralKeyProvider implements EphemeralKeyProvider {
    private final ApiInterface mApiInterface;
    @NonNull
    private CompositeDisposable mCompositeSubscription;
    @NonNull
    private ProgressListener mProgressListener;
    private final Context mContext;

    public StripeEphemeralKeyProvider(Context context
            , @NonNull ProgressListener progressListener) {
        mContext = context;
        // One API client is built here against a fixed payment base URL, and every key request
        // reuses it.
        mApiInterface = RetrofitUtils.provideApiInterface(mContext, "https://paymentapi.shop.example/api/v1/");
        mCompositeSubscription = new CompositeDisposable();
        mProgressListener = progressListener;
    }

    @Override
    public void createEphemeralKey(@NonNull @Size(min = 4) String apiVersion, @NonNull final EphemeralKeyUpdateListener keyUpdateListener) {
        EphemeralKeyRequest request = new EphemeralKeyRequest();
        request.setApiVersion(apiVersion);
        // The customer id is read from preferences on each call, so the key is requested for
        // whoever is saved at that moment.
        request.setCustomerid(CustomerPreference.getCustomerId(mContext));
        // The call subscribes on the I/O scheduler and delivers on the Android main thread, so
        // both listeners below run on the UI thread.
        mCompositeSubscription.add(mApiInterface.
                createEphemeralKey(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The key object is serialized back to JSON text because Stripe's update
                    // listener takes the raw key JSON as a string.
                    String json = new Gson().toJson(response.body().getData().getKey());
                    keyUpdateListener.onKeyUpdate(json);
                    // The ProgressListener gets the same JSON string only after Stripe has
                    // received it.
                    mProgressListener.onStringResponse(json);
                }, throwable -> {
                }));
    }

    /**
     * Callback given to the constructor; it receives each ephemeral key JSON after Stripe has been
     * updated.
     */
    public interface ProgressListener {
        void onStringResponse(String string);
    }

}
