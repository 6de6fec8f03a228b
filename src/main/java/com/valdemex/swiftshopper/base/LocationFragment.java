/*
 * Base fragment that gets location through a MyLocationUtils instance made in onCreate from the
 * inherited context. It forwards that helper's success, resolution-needed and failure callbacks to
 * the abstract hooks only while the fragment is at least resumed. Requests go ahead only when fine
 * and coarse location permissions are both granted. The static getLocation overload lets any
 * holder of a MyLocationUtils ask for a single update through MyLocationUpdateListener.
 * Settings-resolution results with REQUEST_CHECK_SETTINGS are mapped to onResolveLocationSettingOk
 * or the cancelled handler.
 */
package com.valdemex.swiftshopper.base;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.valdemex.swiftshopper.utils.MyLocationUtils;
import com.google.android.gms.location.LocationSettingsStates;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class LocationFragment <DATABINDING extends ViewDataBinding,VIEWMODEL>
        extends BaseFragment<DATABINDING, VIEWMODEL>{

    protected MyLocationUtils mMyLocationUtils;
    /**
     * Also the listener type accepted by LocationActivity.getLocation.
     */
    public interface MyLocationUpdateListener{
        void onLocationUpdateSuccess(Location location);
    }
    public abstract void onLocationSuccess(Location location);
    public abstract void onResolutionNeeded(Exception e);
    public abstract void onLocationFailure(Exception e);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on the inherited context being set by the time onCreate runs; every method that
        // uses this field needs onCreate to have run first.
        mMyLocationUtils = new MyLocationUtils(context, new MyLocationUtils.MyLocationListener() {
            @Override
            public void onLocationSuccess(Location location) {
                if(shouldBeAllowedToProceed())
                    LocationFragment.this.onLocationSuccess(location);
            }

            @Override
            public void onResolutionNeeded(Exception e) {
                // Printed even if the hook is skipped because the fragment is not resumed.
                e.printStackTrace();
                if(shouldBeAllowedToProceed())
                    LocationFragment.this.onResolutionNeeded(e);
            }

            @Override
            public void onLocationFailure(Exception e) {
                e.printStackTrace();
                if(shouldBeAllowedToProceed())
                    LocationFragment.this.onLocationFailure(e);
            }
        });
    }

    /**
     * The activity is passed in explicitly because the resolution flow is started from an
     * activity, not from the fragment.
     */
    protected void resolveLocationSettings(FragmentActivity activity, Exception e) {
        mMyLocationUtils.resolveLocationSettings(activity, e);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request code used when resolving location settings
        if (requestCode == MyLocationUtils.REQUEST_CHECK_SETTINGS) {
            // A null result intent yields null states, so a cancellation then never counts as
            // success.
            LocationSettingsStates states = data == null ? null : LocationSettingsStates.fromIntent(data);
            switch (resultCode) {
                // Request codes other than REQUEST_CHECK_SETTINGS, and result codes other than OK
                // and CANCELED, have no effect here.
                case Activity.RESULT_OK:
                    onResolveLocationSettingOk();
                    break;
                case Activity.RESULT_CANCELED:
                    onResolveLocationSettingCancelled(states);
                    break;
                default:
                    break;
            }
        }
    }

    abstract protected void onResolveLocationSettingOk();
    protected void onResolveLocationSettingCancelled(LocationSettingsStates states) {
        // Even when cancelled, present and usable location is treated the same as an OK result.
        if (states != null && states.isLocationPresent() && states.isLocationUsable()) {
            onResolveLocationSettingOk();
        }
    }

    public void getLocation() {
        String[] perms = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        // requireContext throws IllegalStateException if the fragment is not attached; when a
        // permission is missing, nothing is requested.
        if (EasyPermissions.hasPermissions(requireContext(), perms)) {
            mMyLocationUtils.getLocation();
        }
    }

    public void getLocation(MyLocationUpdateListener locationListener) {
        getLocation(mMyLocationUtils, locationListener);
    }

    /**
     * Static so callers can request a location with only a MyLocationUtils instance; a null
     * helper, a null context or a null listener makes the call do nothing.
     */
    public static void getLocation(MyLocationUtils myLocationUtils, MyLocationUpdateListener locationListener) {
        if (myLocationUtils != null) {
            // check if context is not null
            Context context = myLocationUtils.getContext();
            if (context != null && locationListener != null && EasyPermissions.hasPermissions(context,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                myLocationUtils.getLocation(locationListener);
            } 
        } 
    }

    private boolean shouldBeAllowedToProceed(){
        // Callbacks arriving while the fragment is below RESUMED are discarded.
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops continuous updates after the base class teardown.
        mMyLocationUtils.stopContinuousLocation();
    }
}
