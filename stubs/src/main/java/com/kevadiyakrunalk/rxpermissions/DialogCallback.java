// Stand-in for the RxPermissions library (com.kevadiyakrunalk.rxpermissions), which no registry serves.
// Answers a permission dialog: positive goes on (asks again, or opens the app's settings), negative gives up.
package com.kevadiyakrunalk.rxpermissions;

public interface DialogCallback {
    void onPositive();

    void onNegative();
}
