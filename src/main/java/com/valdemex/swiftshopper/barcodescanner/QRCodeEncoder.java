package com.valdemex.swiftshopper.barcodescanner;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws data as a QR code, the fallback for data that cannot be written in its own barcode type.
 * Any text can be written this way; text outside ISO-8859-1 is written as UTF-8.
 */
public class QRCodeEncoder {

    private final String mContents;
    private final int mWidth;
    private final int mHeight;

    /**
     * @param barcodeType type the data was meant for; the output is a QR code whatever it is
     */
    public QRCodeEncoder(String contents, String barcodeType, int width, int height) {
        mContents = contents;
        mWidth = width;
        mHeight = height;
    }

    /**
     * @return a black-on-white bitmap of the QR code, at least the requested size
     * @throws WriterException when there is nothing to encode or the data does not fit
     */
    public Bitmap encodeAsBitmap() throws WriterException {
        if (mContents == null || mContents.isEmpty()) {
            throw new WriterException("Nothing to encode");
        }
        Map<EncodeHintType, Object> hints = null;
        if (!isLatin1(mContents)) {
            hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        }
        BitMatrix result = new MultiFormatWriter().encode(mContents, BarcodeFormat.QR_CODE, mWidth, mHeight, hints);
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static boolean isLatin1(CharSequence contents) {
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return false;
            }
        }
        return true;
    }
}
