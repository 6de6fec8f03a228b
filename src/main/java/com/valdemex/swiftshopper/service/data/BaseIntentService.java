/*
 * Gives IntentService subclasses shared helpers for network work done in onHandleIntent. They
 * build an ApiInterface and header maps through RetrofitUtils with the service as context, post
 * results to the default EventBus, show toasts via the main looper and record failed API responses
 * in Crashlytics.
 */
package com.valdemex.swiftshopper.service.data;

import android.app.IntentService;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseIntentService extends IntentService {
    public BaseIntentService(String name) {
        super(name);
    }

    /**
     * The service itself is passed as the Context RetrofitUtils needs.
     */
    protected ApiInterface provideApiInterface(String baseUrl) {
        return RetrofitUtils.provideApiInterface(this, baseUrl);
    }

    protected HashMap<String, String> provideOnlyJsonHeaders() {
        return RetrofitUtils.provideOnlyJsonHeaders(this);
    }

    protected HashMap<String, String> provideDealsTokenHeaders(){
        return RetrofitUtils.provideDealsTokenHeaders(this);
    }

    protected void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    // Toasts must be shown on the main thread, not the worker thread of the intent service
    protected void showToast(String message) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
    }

    /**
     * Wraps the tag and the failure's toString in a new Exception so Crashlytics records a
     * non-fatal entry; a null response throws NullPointerException instead.
     */
    protected void logExceptionOverCrashlytics(String tag, Object response) {
        Crashlytics.logException(new Exception("Api: " + tag
                    + "\nFailure Response: "
                    + (response.toString())));
    }
}
