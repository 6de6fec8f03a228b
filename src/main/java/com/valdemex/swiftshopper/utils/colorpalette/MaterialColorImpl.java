/*
 * Derives each shade by blending the base colour toward white or black, then judges brightness and
 * text colour from that blended value. mValue is computed once in the constructor, and every check
 * reads it. Shades are always rebuilt from the stored base colour, and only the base colour and
 * shade go into a Parcel.
 */
package com.valdemex.swiftshopper.utils.colorpalette;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;

/**
 * A palette built around one colour, taken as its {@link Shade#Shade500}. Brightness checks use
 * the relative luminance (0 black to 1 white), and the text colours follow the material
 * opacities for text on a dark or a light background.
 */
public class MaterialColorImpl implements MaterialColor {

    private final int mBaseColor;
    private final Shade mShade;
    private final int mValue;

    public MaterialColorImpl(@ColorInt int color) {
        this(color, Shade.Shade500);
    }

    private MaterialColorImpl(int baseColor, Shade shade) {
        mBaseColor = baseColor;
        mShade = shade;
        mValue = mix(baseColor, shade.getMix());
    }

    private static int mix(int color, float amount) {
        // A positive amount blends toward white and a negative one toward black, by the fraction
        // |amount|; alpha is kept. Example: red 100 at 0.5 becomes round(100 + 155 × 0.5) = 178.
        int target = amount >= 0 ? 255 : 0;
        float share = Math.abs(amount);
        int red = Math.round(Color.red(color) + (target - Color.red(color)) * share);
        int green = Math.round(Color.green(color) + (target - Color.green(color)) * share);
        int blue = Math.round(Color.blue(color) + (target - Color.blue(color)) * share);
        return Color.argb(Color.alpha(color), red, green, blue);
    }

    private static double channel(int value) {
        // Turns a 0–255 channel into linear light: small values scale linearly, larger ones follow
        // a power curve.
        double c = value / 255.0;
        return c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    @Override
    public double getLuminance() {
        // The weights sum to 1, so white gives 1 and black gives 0.
        return 0.2126 * channel(Color.red(mValue)) + 0.7152 * channel(Color.green(mValue))
                + 0.0722 * channel(Color.blue(mValue));
    }

    @Override
    public boolean isBright() {
        return getLuminance() > 0.6;
    }

    @Override
    public boolean isVeryBright() {
        return getLuminance() > 0.8;
    }

    @Override
    public boolean isVeryDark() {
        return getLuminance() < 0.1;
    }

    @Override
    public boolean isDark() {
        return getLuminance() < 0.4;
    }

    @Override
    public boolean isLight() {
        // A luminance from 0.4 to 0.6 counts as light but not bright.
        return !isDark();
    }

    /**
     * The given shade of this colour's palette.
     */
    @Override
    public MaterialColor getColor(Shade shade) {
        // Built from mBaseColor rather than mValue, so asking a shade for another shade does not
        // compound the blend.
        return new MaterialColorImpl(mBaseColor, shade);
    }

    @Override
    public int getValue() {
        return mValue;
    }

    @Override
    public int getPrimaryText() {
        // Alpha 0xDE is 222 of 255, about 87% opaque black on light colours; dark colours get
        // opaque white.
        return isDark() ? 0xFFFFFFFF : 0xDE000000;
    }

    @Override
    public int getSecondaryText() {
        return isDark() ? 0xB3FFFFFF : 0x8A000000;
    }

    @Override
    public int getDisabledText() {
        return isDark() ? 0x80FFFFFF : 0x61000000;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match createFromParcel. The shade is stored by ordinal, so
        // reordering Shade breaks parcels that were already written.
        dest.writeInt(mBaseColor);
        dest.writeInt(mShade.ordinal());
    }

    public static final Parcelable.Creator<MaterialColorImpl> CREATOR = new Parcelable.Creator<MaterialColorImpl>() {
        @Override
        public MaterialColorImpl createFromParcel(Parcel in) {
            return new MaterialColorImpl(in.readInt(), Shade.values()[in.readInt()]);
        }

        @Override
        public MaterialColorImpl[] newArray(int size) {
            return new MaterialColorImpl[size];
        }
    };
}
