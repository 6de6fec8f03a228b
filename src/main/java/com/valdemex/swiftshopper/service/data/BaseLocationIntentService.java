/*
 * Adds a location lookup to the same network, EventBus, toast and Crashlytics helpers for intent
 * services. onStartCommand creates a single MyLocationUtils whose callbacks forward to the
 * listener stored by getLocation, but only while that listener is non-null. nullLocationListener
 * clears it, so later results are dropped. getLocation requests a fix only when both fine and
 * coarse location permissions are granted, and onDestroy stops continuous updates.
 */
package com.valdemex.swiftshopper.service.data;

import android.Manifest;
import android.app.IntentService;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.valdemex.swiftshopper.utils.MyLocationUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseLocationIntentService extends IntentService {
    /**
     * Set by each getLocation call, so a later call replaces the earlier receiver; read by all
     * three callbacks below.
     */
    private LocationInterface mListener;
    private MyLocationUtils mMyLocationUtils;

    public BaseLocationIntentService(String name) {
        super(name);
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Built before super.onStartCommand queues the intent, so it already exists when
        // onHandleIntent runs on the worker thread and calls getLocation. Only the first start
        // command creates it; later ones reuse the same instance.
        if (mMyLocationUtils == null) {
        mMyLocationUtils = new MyLocationUtils(getApplicationContext(), new MyLocationUtils.MyLocationListener() {
            @Override
            public void onLocationSuccess(Location location) {
                // Results arriving after nullLocationListener, or before any getLocation call, are
                // discarded instead of dereferencing null.
                if (shouldBeAllowedToProceed()) {
                    mListener.onLocationSuccess(location);
                }
            }

            @Override
            public void onResolutionNeeded(Exception e) {
                // The stack trace is printed even when no listener will receive the exception.
                e.printStackTrace();
                if (shouldBeAllowedToProceed()) {
                    mListener.onResolutionNeeded(e);
                }
            }

            @Override
            public void onLocationFailure(Exception e) {
                e.printStackTrace();
                if (shouldBeAllowedToProceed()) {
                    mListener.onLocationFailure(e);
                }
            }
        });
        }

        // super queues the intent for the single worker thread and returns IntentService's restart
        // policy.
        return super.onStartCommand(intent, flags, startId);
    }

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

    protected void logExceptionOverCrashlytics(String tag, Object response) {
        Crashlytics.logException(new Exception("Api: " + tag
                + "\nFailure Response: "
                + (response.toString())));
    }

    /**
     * Stores the listener before checking permissions. If either permission is missing, no request
     * is made and the listener receives no callback at all.
     */
    protected void getLocation(LocationInterface listener) {
        this.mListener = listener;
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
            mMyLocationUtils.getLocation();
        }
    }

    protected void nullLocationListener() {
        mListener = null;
    }

    private boolean shouldBeAllowedToProceed(){
        return mListener != null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops MyLocationUtils' continuous location updates once the service is destroyed after
        // its queue empties.
        mMyLocationUtils.stopContinuousLocation();
    }

    /**
     * Callback contract for getLocation; its three methods match
     * MyLocationUtils.MyLocationListener one to one.
     */
    public interface LocationInterface {
        void onLocationSuccess(Location location);

        void onResolutionNeeded(Exception exception);

        void onLocationFailure(Exception exception);
    }
}
