/*
 * Declares a parcelable color contract: a luminance value, brightness checks, lookup of another
 * shade, and color ints for the color and its text colors.
 */
package com.valdemex.swiftshopper.utils.colorpalette;

import android.os.Parcelable;
import android.support.annotation.ColorInt;

public interface MaterialColor extends Parcelable {

    double getLuminance();

    boolean isBright();

    boolean isVeryBright();

    boolean isVeryDark();

    boolean isDark();

    boolean isLight();

    MaterialColor getColor(Shade shade);

    @ColorInt
    int getValue();

    @ColorInt
    int getPrimaryText();

    @ColorInt
    int getSecondaryText();

    @ColorInt
    int getDisabledText();
}
