package com.valdemex.swiftshopper.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission helpers for the camera scanner screens.
 */
public class PermissionUtil {

    private static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * True from Android 6.0 (API 23), where dangerous permissions are granted at runtime.
     */
    public boolean checkMarshMellowPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * The permissions the scanner needs: camera, and external storage write and read. A new array
     * is returned on each call.
     */
    public String[] getCameraPermissions() {
        return CAMERA_PERMISSIONS.clone();
    }

    /**
     * True when every one of the permissions is already granted to the app.
     */
    public boolean verifyPermissions(Activity activity, String[] permissions) {
        if (activity == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when a permission request result grants everything; an empty result (the request was
     * interrupted) counts as not granted.
     */
    public boolean verifyPermissions(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
