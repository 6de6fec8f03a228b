/*
 * Binding adapter that fills a RelativeLayout's GradientDrawable background with the current
 * Aesthetic primary colour, read once per bind. It switches to the primary text colour when
 * item_bgcolor_white is true and the primary is white. Data binding calls it only when both
 * attributes are set.
 */
package com.valdemex.swiftshopper.utils.bindings;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.RelativeLayout;

import com.afollestad.aesthetic.Aesthetic;
import com.afollestad.aesthetic.Util;

public class RelativeLayoutBinding {
    @BindingAdapter({"bckg_solid_color", "item_bgcolor_white"})
    public static void setbackground(RelativeLayout relativeLayout, Drawable drawable, boolean is_white) {
        if (drawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            Aesthetic.get().colorPrimary().take(1).subscribe(themeColor -> {

                if (is_white && Util.isColorWhite(themeColor)) {
                    Aesthetic.get().textColorPrimary().take(1).subscribe(color -> {
                        gradientDrawable.setColor(color);
                        relativeLayout.setBackground(drawable);
                    });
                } else {
                    gradientDrawable.setColor(themeColor);
                    relativeLayout.setBackground(drawable);
                }

            });
        } else {
            // Other drawable types cannot take a solid colour through setColor, so they are set
            // unchanged.
            relativeLayout.setBackground(drawable);
        }
    }
}
