package com.valdemex.swiftshopper.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.valdemex.swiftshopper.base.LocationFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the device location once per getLocation call. The location settings are checked first
 * (a fixable problem is reported through onResolutionNeeded, see resolveLocationSettings); then
 * the last known fix is used, or, when there is none, location updates run until the first fix
 * arrives or stopContinuousLocation is called. Without Google Play services the framework
 * LocationManager is used the same way. Callers check the location permissions first.
 */
public class MyLocationUtils {

    /**
     * Request code of the settings dialog started by resolveLocationSettings; LocationActivity and
     * LocationFragment handle its result.
     */
    public static final int REQUEST_CHECK_SETTINGS = 123;

    public interface MyLocationListener {
        void onLocationSuccess(Location location);

        void onResolutionNeeded(Exception e);

        void onLocationFailure(Exception e);
    }

    private final Context mContext;
    private final MyLocationListener mListener;
    private final LocationRequest mLocationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(10000)
            .setFastestInterval(5000);
    private final List<LocationFragment.MyLocationUpdateListener> mPending = new ArrayList<>();
    private FusedLocationProviderClient mFusedClient;
    private LocationCallback mFusedCallback;
    private android.location.LocationListener mFrameworkListener;

    public MyLocationUtils(Context context, MyLocationListener listener) {
        mContext = context;
        mListener = listener;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Reports the location, a needed settings resolution or a failure to the constructor's
     * listener.
     */
    public void getLocation() {
        fetch(mListener::onLocationSuccess, true);
    }

    /**
     * Reports only a found location, to the given listener; failures are dropped.
     */
    public void getLocation(LocationFragment.MyLocationUpdateListener listener) {
        if (listener != null) {
            fetch(listener, false);
        }
    }

    /**
     * Shows the system dialog that fixes the location settings, when the exception from
     * onResolutionNeeded allows it. The result comes back to the activity with
     * {@link #REQUEST_CHECK_SETTINGS}. Any other exception is reported as a failure.
     */
    public void resolveLocationSettings(Activity activity, Exception e) {
        if (e instanceof ResolvableApiException && activity != null) {
            try {
                ((ResolvableApiException) e).startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
            } catch (IntentSender.SendIntentException sendException) {
                mListener.onLocationFailure(sendException);
            }
        } else {
            mListener.onLocationFailure(e);
        }
    }

    /**
     * Stops any running location updates; callers still waiting get nothing.
     */
    public void stopContinuousLocation() {
        synchronized (mPending) {
            mPending.clear();
        }
        removeUpdates();
    }

    private void fetch(LocationFragment.MyLocationUpdateListener delivery, boolean reportErrors) {
        if (mContext == null) {
            return;
        }
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext) == ConnectionResult.SUCCESS) {
            fetchFused(delivery, reportErrors);
        } else {
            // Answered later on the main thread, as the fused client's tasks are, so that a caller
            // still being created gets the answer once it is resumed.
            new Handler(Looper.getMainLooper()).post(() -> fetchFramework(delivery, reportErrors));
        }
    }

    private void fail(Exception e, boolean reportErrors) {
        if (reportErrors) {
            if (e instanceof ResolvableApiException) {
                mListener.onResolutionNeeded(e);
            } else {
                mListener.onLocationFailure(e);
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void fetchFused(LocationFragment.MyLocationUpdateListener delivery, boolean reportErrors) {
        if (mFusedClient == null) {
            mFusedClient = LocationServices.getFusedLocationProviderClient(mContext);
        }
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest)
                .build();
        LocationServices.getSettingsClient(mContext)
                .checkLocationSettings(settingsRequest)
                .addOnSuccessListener(response -> {
                    try {
                        mFusedClient.getLastLocation()
                                .addOnSuccessListener(location -> {
                                    if (location != null) {
                                        delivery.onLocationUpdateSuccess(location);
                                    } else {
                                        waitForUpdate(delivery, reportErrors);
                                    }
                                })
                                .addOnFailureListener(e -> fail(e, reportErrors));
                    } catch (SecurityException e) {
                        fail(e, reportErrors);
                    }
                })
                .addOnFailureListener(e -> fail(e, reportErrors));
    }

    @SuppressLint("MissingPermission")
    private void fetchFramework(LocationFragment.MyLocationUpdateListener delivery, boolean reportErrors) {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = manager == null ? null : manager.getProviders(true);
        if (providers == null || providers.isEmpty()) {
            fail(new IllegalStateException("No location provider is enabled"), reportErrors);
            return;
        }
        try {
            Location best = null;
            for (String provider : providers) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best != null) {
                delivery.onLocationUpdateSuccess(best);
            } else {
                waitForUpdate(delivery, reportErrors);
            }
        } catch (SecurityException e) {
            fail(e, reportErrors);
        }
    }

    /**
     * Queues the delivery and starts updates if none are running; the first fix goes to every
     * queued delivery and stops the updates. Errors go to the main listener only when
     * reportErrors is set.
     */
    @SuppressLint("MissingPermission")
    private void waitForUpdate(LocationFragment.MyLocationUpdateListener delivery, boolean reportErrors) {
        synchronized (mPending) {
            mPending.add(delivery);
            if (mFusedCallback != null || mFrameworkListener != null) {
                return;
            }
        }
        try {
            if (mFusedClient != null) {
                mFusedCallback = new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult result) {
                        if (result != null && result.getLastLocation() != null) {
                            deliverToPending(result.getLastLocation());
                        }
                    }
                };
                mFusedClient.requestLocationUpdates(mLocationRequest, mFusedCallback, Looper.getMainLooper());
            } else {
                LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                mFrameworkListener = new android.location.LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        if (location != null) {
                            deliverToPending(location);
                        }
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };
                for (String provider : manager.getProviders(true)) {
                    manager.requestLocationUpdates(provider, 0, 0, mFrameworkListener, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            stopContinuousLocation();
            fail(e, reportErrors);
        }
    }

    private void deliverToPending(Location location) {
        List<LocationFragment.MyLocationUpdateListener> deliveries;
        synchronized (mPending) {
            deliveries = new ArrayList<>(mPending);
            mPending.clear();
        }
        removeUpdates();
        for (LocationFragment.MyLocationUpdateListener delivery : deliveries) {
            delivery.onLocationUpdateSuccess(location);
        }
    }

    private void removeUpdates() {
        if (mFusedCallback != null && mFusedClient != null) {
            mFusedClient.removeLocationUpdates(mFusedCallback);
        }
        mFusedCallback = null;
        if (mFrameworkListener != null) {
            LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                manager.removeUpdates(mFrameworkListener);
            }
        }
        mFrameworkListener = null;
    }
}
