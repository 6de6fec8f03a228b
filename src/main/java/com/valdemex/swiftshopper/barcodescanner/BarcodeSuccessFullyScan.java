/*
 * Callback that receives a decoded barcode's type name and its text.
 */
package com.valdemex.swiftshopper.barcodescanner;

public interface BarcodeSuccessFullyScan {

    void getBarcodeInfo(String mBarcodeType, String mBarcode);
}
