// Stand-in for Aesthetic's colour helper (com.afollestad.aesthetic.Util), which no registry serves.
// Only the member the callers use.
package com.afollestad.aesthetic;

import android.graphics.Color;
import android.support.annotation.ColorInt;

public final class Util {

    private Util() {
    }

    /** True when the colour's red, green and blue are all full; alpha is not considered. */
    public static boolean isColorWhite(@ColorInt int color) {
        return (color | 0xFF000000) == Color.WHITE;
    }
}
