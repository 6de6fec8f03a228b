// Stand-in for the RxPermissions library (com.kevadiyakrunalk.rxpermissions), which no registry serves.
// Receives the outcome of RxPermissions.checkPermission.
package com.kevadiyakrunalk.rxpermissions;

public interface PermissionCallback {

    /** The final outcome for the given permissions. */
    void onPermission(PermissionStatus status, String... permissions);

    /** The rationale dialog is shown for these permissions; it answers through the dialog callback. */
    void onRational(DialogCallback dialogCallback, String... permissions);

    /** These permissions are denied for good; the dialog offers the app's settings through the callback. */
    void onAccessRemoved(DialogCallback dialogCallback, String... permissions);
}
