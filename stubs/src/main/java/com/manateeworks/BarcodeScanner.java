// Stand-in for the Manatee Works barcode decoder (com.manateeworks.BarcodeScanner), a device SDK that no registry serves.
// There is no decoder here: settings are kept, no image ever decodes to a barcode, and licence registration is
// refused (no licence server can vouch for a key). Results reach the app only through its own callbacks
// (MWCameraView / CustomCameraView handleDecode), built from MWResult.
package com.manateeworks;

import android.app.Activity;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.SparseArray;
import android.util.SparseIntArray;

public final class BarcodeScanner {

    // Registration results.
    public static final int MWB_RTREG_OK = 0;
    public static final int MWB_RTREG_INVALID_KEY = -1;
    public static final int MWB_RTREG_INVALID_CHECKSUM = -2;
    public static final int MWB_RTREG_INVALID_APP = -3;
    public static final int MWB_RTREG_INVALID_SDK_VERSION = -4;
    public static final int MWB_RTREG_INVALID_KEY_VERSION = -5;
    public static final int MWB_RTREG_INVALID_PLATFORM = -6;
    public static final int MWB_RTREG_KEY_EXPIRED = -7;

    // Scan directions (bit flags).
    public static final int MWB_SCANDIRECTION_HORIZONTAL = 1;
    public static final int MWB_SCANDIRECTION_VERTICAL = 2;

    // Symbology masks (bit flags).
    public static final int MWB_CODE_MASK_QR = 1;
    public static final int MWB_CODE_MASK_DM = 2;
    public static final int MWB_CODE_MASK_PDF = 4;
    public static final int MWB_CODE_MASK_39 = 8;
    public static final int MWB_CODE_MASK_EANUPC = 16;
    public static final int MWB_CODE_MASK_128 = 32;
    public static final int MWB_CODE_MASK_CODABAR = 64;
    public static final int MWB_CODE_MASK_AZTEC = 128;
    public static final int MWB_CODE_MASK_25 = 256;
    public static final int MWB_CODE_MASK_93 = 512;
    public static final int MWB_CODE_MASK_RSS = 1024;
    public static final int MWB_CODE_MASK_DOTCODE = 2048;
    public static final int MWB_CODE_MASK_11 = 4096;
    public static final int MWB_CODE_MASK_MSI = 8192;

    private static int direction;
    private static int activeCodes;
    private static int level;
    private static int resultType = 1;
    private static final SparseArray<Rect> scanningRects = new SparseArray<>();
    private static final SparseIntArray minLengths = new SparseIntArray();

    private BarcodeScanner() {
    }

    /** No licence server exists here, so every key is refused; the callers only log the answer. */
    public static int MWBregisterSDK(String key, Activity activity) {
        return MWB_RTREG_INVALID_KEY;
    }

    /** Version of this stand-in, packed one byte each as major.minor.patch. */
    public static int MWBgetLibVersion() {
        return 0;
    }

    public static synchronized void MWBsetDirection(int scanDirection) {
        direction = scanDirection;
    }

    public static synchronized void MWBsetActiveCodes(int codeMask) {
        activeCodes = codeMask;
    }

    public static synchronized void MWBsetScanningRect(int codeMask, Rect rect) {
        scanningRects.put(codeMask, new Rect(rect));
    }

    public static synchronized void MWBsetLevel(int scanLevel) {
        level = scanLevel;
    }

    public static synchronized void MWBsetResultType(int type) {
        resultType = type;
    }

    public static synchronized int MWBgetResultType() {
        return resultType;
    }

    public static synchronized void MWBsetMinLength(int codeMask, int minLength) {
        minLengths.put(codeMask, minLength);
    }

    /** There is no decoder: no image yields a barcode. */
    public static byte[] MWBscanGrayscaleImage(byte[] image, int width, int height) {
        return null;
    }

    /** Type of the last decoded barcode; nothing is ever decoded here. */
    public static int MWBgetLastType() {
        return 0;
    }

    /** One decoded barcode. */
    public static class MWResult {
        public String text;
        public String typeName;
        public byte[] bytes;
        public int bytesLength;
        public int type;
        public boolean isGS1;
        public MWLocation locationPoints;
        public int imageWidth;
        public int imageHeight;

        public MWResult() {
        }
    }

    /** Corner points of a decoded barcode in the image. */
    public static class MWLocation {
        public PointF[] points;

        public MWLocation(PointF[] points) {
            this.points = points;
        }
    }

    /** The results of one decoded image. Without a decoder, the given buffer never holds a result. */
    public static class MWResults {
        public int count;
        private final MWResult[] results;

        public MWResults(byte[] buffer) {
            results = new MWResult[0];
            count = results.length;
        }

        public MWResult getResult(int index) {
            return index >= 0 && index < count ? results[index] : null;
        }
    }
}
