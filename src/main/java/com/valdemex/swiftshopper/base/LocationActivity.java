/*
 * Base activity that gets the device location through a MyLocationUtils instance built in
 * onCreate. Its success, resolution-needed and failure callbacks reach the abstract hooks only
 * while the activity is at least resumed. Location requests run only when both fine and coarse
 * location permissions are already granted. A REQUEST_CHECK_SETTINGS result is routed to
 * onResolveLocationSettingOk or the cancelled handler, and onDestroy stops continuous updates.
 */
package com.valdemex.swiftshopper.base;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.location.Location;
import android.os.Bundle;

import com.valdemex.swiftshopper.utils.MyLocationUtils;
import com.google.android.gms.location.LocationSettingsStates;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class LocationActivity<DATABINDING extends ViewDataBinding,VIEWMODEL>
        extends BaseNavigationActivity<DATABINDING, VIEWMODEL>{

    protected MyLocationUtils mMyLocationUtils;
    public interface MyLocationUpdateListener{
        void onLocationUpdateSuccess(Location location);
    }
    public abstract void onLocationSuccess(Location location);
    public abstract void onResolutionNeeded(Exception e);
    public abstract void onLocationFailure(Exception e);

    @Override
    protected  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The field stays null until onCreate runs, and getLocation, resolveLocationSettings and
        // onDestroy all dereference it.
        mMyLocationUtils = new MyLocationUtils(this, new MyLocationUtils.MyLocationListener() {
            @Override
            public void onLocationSuccess(Location location) {
                if(shouldBeAllowedToProceed())
                    LocationActivity.this.onLocationSuccess(location);
            }

            @Override
            public void onResolutionNeeded(Exception e) {
                // The exception is printed even when the hook below is skipped because the
                // activity is not resumed.
                e.printStackTrace();
                if(shouldBeAllowedToProceed())
                    LocationActivity.this.onResolutionNeeded(e);
            }

            @Override
            public void onLocationFailure(Exception e) {
                e.printStackTrace();
                if(shouldBeAllowedToProceed())
                    LocationActivity.this.onLocationFailure(e);
            }
        });
    }

    protected void getLocation() {
        // Both permissions must be held; if either is missing, no request is made and no hook is
        // called, so permission must be obtained before calling this.
        if (EasyPermissions.hasPermissions(this,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            mMyLocationUtils.getLocation();
        }
    }

    /**
     * Takes the listener type nested in LocationFragment, not the interface declared in this
     * class, so the same listener works for both activities and fragments.
     */
    public void getLocation(LocationFragment.MyLocationUpdateListener locationListener) {
        if (EasyPermissions.hasPermissions(this,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            mMyLocationUtils.getLocation(locationListener);
        }
    }

    protected void resolveLocationSettings(Exception e) {
        mMyLocationUtils.resolveLocationSettings(this, e);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request code used when resolving location settings
        if (requestCode == MyLocationUtils.REQUEST_CHECK_SETTINGS) {
            // With no result intent, states is null, and the cancelled handler then never treats
            // the result as success.
            LocationSettingsStates states = data == null ? null : LocationSettingsStates.fromIntent(data);
            switch (resultCode) {
                case Activity.RESULT_OK:
                    onResolveLocationSettingOk();
                    break;
                case Activity.RESULT_CANCELED:
                    onResolveLocationSettingCancelled(states);
                    break;
                // Result codes other than OK and CANCELED are ignored.
                default:
                    break;
            }
        }
        else{
            // Only non-settings request codes reach the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    abstract protected void onResolveLocationSettingOk();
    protected void onResolveLocationSettingCancelled(LocationSettingsStates states) {
        // A cancelled dialog still counts as success when the reported states show location both
        // present and usable.
        if (states != null && states.isLocationPresent() && states.isLocationUsable()) {
            onResolveLocationSettingOk();
        }
    }
    private boolean shouldBeAllowedToProceed(){
        // Callbacks that arrive while paused, stopped or destroyed are dropped, not queued for
        // later.
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class teardown, so continuous updates stop on every destroy,
        // including configuration changes.
        mMyLocationUtils.stopContinuousLocation();
    }
}
