/*
 * Binding adapters that colour a LinearLayout's background with the current Aesthetic primary
 * colour. The colour is read once per bind, and later theme changes are not followed. Each adapter
 * takes two attributes, so data binding calls it only when a layout sets both. When
 * item_bgcolor_white is true and the primary colour is white, the primary text colour is read and
 * used instead.
 */
package com.valdemex.swiftshopper.utils.bindings;

import android.databinding.BindingAdapter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.LinearLayout;

import com.afollestad.aesthetic.Aesthetic;
import com.afollestad.aesthetic.Util;
import com.valdemex.swiftshopper.R;

public class    LinearLayoutBinding {

    /**
     * The drawable must be a LayerDrawable whose layer_item_bg layer is itself a LayerDrawable
     * holding a GradientDrawable item_bg. Only that inner shape is recoloured. Only the current
     * primary colour is applied; each subscription ends after its first emission.
     */
    @BindingAdapter({"deal_primary_color", "item_bgcolor_white"})
    public static void setBackground(LinearLayout linearLayout, Drawable drawable, boolean is_white) {
        try {
            Aesthetic.get().colorPrimary().take(1).subscribe(themeColor -> {

                // The white test uses the theme colour, and only when it passes is the text colour
                // subscribed to, nested inside the first callback.
                if (is_white && Util.isColorWhite(themeColor)) {
                    Aesthetic.get().textColorPrimary().take(1).subscribe(color -> {
                        // The inner shape is recoloured in place and the same outer drawable is
                        // then set as the background.
                        LayerDrawable layerDrawable = (LayerDrawable) drawable;
                        GradientDrawable gradientDrawable = (GradientDrawable) ((LayerDrawable) layerDrawable.findDrawableByLayerId(R.id.layer_item_bg)).findDrawableByLayerId(R.id.item_bg);
                        gradientDrawable.setColor(color);
                        linearLayout.setBackground(layerDrawable);
                    });
                } else {
                    LayerDrawable layerDrawable = (LayerDrawable) drawable;
                    GradientDrawable gradientDrawable = (GradientDrawable) ((LayerDrawable) layerDrawable.findDrawableByLayerId(R.id.layer_item_bg)).findDrawableByLayerId(R.id.item_bg);
                    gradientDrawable.setColor(themeColor);
                    linearLayout.setBackground(layerDrawable);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a GradientDrawable gets a one-pixel stroke in the chosen colour; any other drawable is
     * set unchanged, without reading any colour.
     */
    @BindingAdapter({"bckg_stroke_color", "item_bgcolor_white"})
    public static void setbackground(LinearLayout linearLayout, Drawable drawable, boolean is_white) {
        if (drawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            Aesthetic.get().colorPrimary().take(1).subscribe(themeColor -> {

                if (is_white && Util.isColorWhite(themeColor)) {
                    Aesthetic.get().textColorPrimary().take(1).subscribe(color -> {
                        gradientDrawable.setStroke(1, color);
                        linearLayout.setBackground(drawable);
                    });
                } else {
                    gradientDrawable.setStroke(1, themeColor);
                    linearLayout.setBackground(drawable);
                }

            });
        } else {
            linearLayout.setBackground(drawable);
        }
    }

    /**
     * Tints the whole drawable through a colour filter instead of editing one shape inside it.
     */
    @BindingAdapter({"help_primary_color", "item_bgcolor_white"})
    public static void setBackgroundHelp(LinearLayout linearLayout, Drawable drawable, boolean is_white) {
        try {
            Aesthetic.get().colorPrimary().take(1).subscribe(themeColor -> {

                if (is_white && Util.isColorWhite(themeColor)) {
                    Aesthetic.get().textColorPrimary().take(1).subscribe(color -> {
                        // LIGHTEN keeps the lighter of the drawable's colour and the text colour.
                        drawable.setColorFilter(color, PorterDuff.Mode.LIGHTEN);
                        linearLayout.setBackground(drawable);
                    });
                } else {
                    // SRC replaces the drawable's pixels with the theme colour.
                    drawable.setColorFilter(themeColor, PorterDuff.Mode.SRC);
                    linearLayout.setBackground(drawable);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
