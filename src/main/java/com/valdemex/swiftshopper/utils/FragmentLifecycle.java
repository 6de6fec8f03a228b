/*
 * Callback for resumed fragment values of type T and barcode scans.
 */
package com.valdemex.swiftshopper.utils;

public interface FragmentLifecycle<T> {
    public void onResumeFragment(T barcodeValue);

    void onBarcodeScan(String scanResult, String format);
}
