package com.belmevan.android.themelibrary.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Unit conversions for the themed views.
 */
public class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * Converts density-independent pixels to pixels of this screen, e.g. 24 dp is 48 px at
     * xhdpi (density 2.0).
     */
    public static float convertDpToPixel(int dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }
}
