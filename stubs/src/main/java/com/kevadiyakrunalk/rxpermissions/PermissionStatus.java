// Stand-in for the RxPermissions library (com.kevadiyakrunalk.rxpermissions), which no registry serves.
// The outcome of a permission check.
package com.kevadiyakrunalk.rxpermissions;

public enum PermissionStatus {
    GRANTED,
    DENIED
}
