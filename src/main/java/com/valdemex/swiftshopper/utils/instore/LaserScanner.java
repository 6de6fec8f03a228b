package com.valdemex.swiftshopper.utils.instore;

import com.datalogic.decode.BarcodeID;
import com.datalogic.decode.BarcodeManager;
import com.datalogic.decode.DecodeResult;
import com.datalogic.decode.ReadListener;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The built-in laser scanner of an in-store device, read through the Datalogic decode API. Screens
 * register a ReadListener while they are in front; each scan reaches the registered listeners'
 * onRead. On other devices registering does nothing.
 */
public class LaserScanner {

    private static final Set<ReadListener> sListeners = new LinkedHashSet<>();
    private static BarcodeManager sBarcodeManager;

    private LaserScanner() {
    }

    private static BarcodeManager getBarcodeManager() {
        if (sBarcodeManager == null) {
            try {
                sBarcodeManager = new BarcodeManager();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sBarcodeManager;
    }

    /**
     * Adds the listener once; registering it again while registered does nothing.
     */
    public static synchronized void registerListener(ReadListener listener) {
        if (listener == null || !InStoreDeviceUtil.hasLaserScanner() || sListeners.contains(listener)) {
            return;
        }
        BarcodeManager barcodeManager = getBarcodeManager();
        if (barcodeManager != null) {
            try {
                barcodeManager.addReadListener(listener);
                sListeners.add(listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes the listener; one that is not registered is ignored.
     */
    public static synchronized void unregisterListener(ReadListener listener) {
        if (listener == null || !sListeners.remove(listener) || sBarcodeManager == null) {
            return;
        }
        try {
            sBarcodeManager.removeReadListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The scanned text without surrounding whitespace and control characters (some scanner
     * set-ups add a line feed), or null for an empty read.
     */
    public static String getDatalogicBarcodeText(DecodeResult decodeResult) {
        String text = decodeResult == null ? null : decodeResult.getText();
        if (text == null) {
            return null;
        }
        text = text.trim();
        return text.isEmpty() ? null : text;
    }

    /**
     * The symbology in the app's naming, the camera scanner's format name with spaces for
     * underscores (e.g. "UPC A", "EAN 13"), or null for a symbology the app does not know.
     */
    public static String getSwiftShopperBarcodeType(DecodeResult decodeResult) {
        BarcodeID barcodeID = decodeResult == null ? null : decodeResult.getBarcodeID();
        if (barcodeID == null) {
            return null;
        }
        switch (barcodeID) {
            case UPCA:
                return "UPC A";
            case UPCE:
                return "UPC E";
            case EAN8:
                return "EAN 8";
            case EAN13:
                return "EAN 13";
            case CODE39:
                return "CODE 39";
            case CODE93:
                return "CODE 93";
            case CODE128:
                return "CODE 128";
            case CODABAR:
                return "CODABAR";
            case INTERLEAVED25:
                return "ITF";
            case QRCODE:
                return "QR CODE";
            case DATAMATRIX:
                return "DATA MATRIX";
            case PDF417:
                return "PDF 417";
            case AZTEC:
                return "AZTEC";
            default:
                return null;
        }
    }
}
