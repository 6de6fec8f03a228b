// Stand-in for the RxPermissions library (com.kevadiyakrunalk.rxpermissions), which no registry serves.
// A small working replacement over Android's permission API: it checks the permissions, shows the
// rationale dialog when Android asks for one, requests the missing permissions through a headless
// fragment, and offers the app's settings when a permission is denied for good.
package com.kevadiyakrunalk.rxpermissions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * checkPermission reads each permission's state and reports GRANTED at once when none is denied.
 * Otherwise, if a rationale is asked for, Android wants one for some permission and a message is
 * set, it shows a non-cancelable OK/Cancel dialog: OK starts the request and Cancel reports
 * DENIED. The request attaches a headless RequestFragment that holds the callback and asks
 * Android. Its answer makes onResult read the permissions again, optionally offer the app's
 * settings for those denied without a rationale, and report the outcome. Dialog texts live on the
 * instance that with() returns, so set them after calling with().
 */
public class RxPermissions {

    private static final RxPermissions INSTANCE = new RxPermissions(null);
    private static final String FRAGMENT_TAG = "com.kevadiyakrunalk.rxpermissions.request";
    private static final int REQUEST_CODE = 0x5250;

    private final FragmentActivity activity;
    private String rationalTitle, rationalMessage, removedTitle, removedMessage;

    private RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public static RxPermissions getInstance() {
        return INSTANCE;
    }

    /** Starts a check for this activity. */
    public RxPermissions with(FragmentActivity activity) {
        return new RxPermissions(activity);
    }

    public RxPermissions showRationalDialog(String title, String message) {
        rationalTitle = title;
        rationalMessage = message;
        return this;
    }

    public RxPermissions showAccessRemovedDialog(String title, String message) {
        removedTitle = title;
        removedMessage = message;
        return this;
    }

    public void checkPermission(boolean showRational, boolean showAccessRemoved,
                                PermissionCallback callback, String... permissions) {
        List<String> denied = denied(permissions);
        if (denied.isEmpty()) {
            callback.onPermission(PermissionStatus.GRANTED, permissions);
            return;
        }
        List<String> rational = new ArrayList<>();
        for (String permission : denied) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                rational.add(permission);
            }
        }
        if (showRational && !rational.isEmpty() && rationalMessage != null) {
            DialogCallback dialogCallback = new DialogCallback() {
                @Override
                public void onPositive() {
                    request(showAccessRemoved, callback, permissions);
                }

                @Override
                public void onNegative() {
                    callback.onPermission(PermissionStatus.DENIED, toArray(denied));
                }
            };
            showDialog(rationalTitle, rationalMessage, dialogCallback);
            callback.onRational(dialogCallback, toArray(rational));
        } else {
            request(showAccessRemoved, callback, permissions);
        }
    }

    private void request(boolean showAccessRemoved, PermissionCallback callback, String... permissions) {
        RequestFragment fragment = new RequestFragment();
        fragment.owner = this;
        fragment.showAccessRemoved = showAccessRemoved;
        fragment.callback = callback;
        fragment.permissions = permissions;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(permissions, REQUEST_CODE);
    }

    void onResult(boolean showAccessRemoved, PermissionCallback callback, String[] permissions) {
        List<String> denied = denied(permissions);
        if (denied.isEmpty()) {
            callback.onPermission(PermissionStatus.GRANTED, permissions);
            return;
        }
        List<String> removed = new ArrayList<>();
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                removed.add(permission);
            }
        }
        if (showAccessRemoved && !removed.isEmpty() && removedMessage != null) {
            DialogCallback dialogCallback = new DialogCallback() {
                @Override
                public void onPositive() {
                    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null)));
                }

                @Override
                public void onNegative() {
                }
            };
            showDialog(removedTitle, removedMessage, dialogCallback);
            callback.onAccessRemoved(dialogCallback, toArray(removed));
        }
        callback.onPermission(PermissionStatus.DENIED, toArray(denied));
    }

    private List<String> denied(String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private void showDialog(String title, String message, DialogCallback dialogCallback) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialogCallback.onPositive())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialogCallback.onNegative())
                .show();
    }

    private static String[] toArray(List<String> list) {
        return list.toArray(new String[0]);
    }

    /** Headless fragment that asks Android for the permissions and hands the answer back. */
    public static class RequestFragment extends Fragment {

        RxPermissions owner;
        boolean showAccessRemoved;
        PermissionCallback callback;
        String[] permissions;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || owner == null) {
                return;
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            // The permissions are read again, so an interrupted request (empty answer) counts as denied.
            owner.onResult(showAccessRemoved, callback, permissions);
        }
    }
}
