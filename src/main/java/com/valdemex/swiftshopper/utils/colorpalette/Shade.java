package com.valdemex.swiftshopper.utils.colorpalette;

/**
 * The shades of a material colour palette. Shade500 is the base colour; lower numbers mix it with
 * white and higher numbers with black, by {@link #getMix()}.
 */
public enum Shade {
    Shade50(0.90f),
    Shade100(0.70f),
    Shade200(0.50f),
    Shade300(0.30f),
    Shade400(0.15f),
    Shade500(0f),
    Shade600(-0.10f),
    Shade700(-0.22f),
    Shade800(-0.34f),
    Shade900(-0.50f);

    private final float mMix;

    Shade(float mix) {
        mMix = mix;
    }

    /**
     * Share of white (positive) or black (negative) mixed into the base colour.
     */
    public float getMix() {
        return mMix;
    }
}
