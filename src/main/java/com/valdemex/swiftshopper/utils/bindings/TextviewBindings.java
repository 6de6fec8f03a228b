/*
 * Binding adapters for TextViews showing list items: strike-through, the quantity still
 * outstanding, an enabled or disabled tint, and an Aesthetic-coloured solid background.
 */
package com.valdemex.swiftshopper.utils.bindings;

import android.databinding.BindingAdapter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.TextView;

import com.afollestad.aesthetic.Aesthetic;
import com.afollestad.aesthetic.Util;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty;
import com.belmevan.android.themelibrary.util.ThemePreferences;

public class TextviewBindings {


	@BindingAdapter("item_striker")
	public static void setStriker(TextView textview, boolean val) {
		if (val) {
			// Only the strike-through bit changes: OR sets it and AND with its complement clears
			// it, leaving the other paint flags intact.
			textview.setPaintFlags(textview.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		} else {
			textview.setPaintFlags(textview.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
		}
	}

	@BindingAdapter({"item_qty", "item_detail"})
	public static void setQuantity(TextInputEditText textview, Integer val, UserListItemWithCartQty item_with_cart) {
		String strQty = "0";

		// Shows the requested quantity minus what is already in the cart, or 0 when nothing
		// remains or the item is checked off. Val 5 with cart 2 shows 3; val 2 with cart 3 shows
		// 0. Val must not be null, because it is unboxed.
		if (val - item_with_cart.getCartQty() > 0 && !item_with_cart.isCheckedOff()) {
			strQty = String.valueOf(val - item_with_cart.getCartQty());
		}

		textview.setText(strQty);
	}

	@BindingAdapter({"item_qty", "item_detail"})
	public static void setQuantity(TextView textview, Integer val, UserListItemWithCartQty item_with_cart) {
		String strQty = "0";

		if (val - item_with_cart.getCartQty() > 0 && !item_with_cart.isCheckedOff()) {
			strQty = String.valueOf(val - item_with_cart.getCartQty());
		}

		textview.setText(strQty);
	}

	@BindingAdapter("is_enable")
	public static void setbackground(TextView t, boolean is_selected) {
		// The background must already be a GradientDrawable or the cast throws. The same colour
		// tints both the background and the text: the ThemePreferences theme colour when selected,
		// light gray otherwise.
		GradientDrawable d = (GradientDrawable) t.getBackground();
		DrawableCompat.setTint(d, is_selected ? ThemePreferences.getThemeColor(t.getContext()) : ContextCompat.getColor(t.getContext(), R.color.home_text_gray_light));
		t.setTextColor(is_selected ? ThemePreferences.getThemeColor(t.getContext()) : ContextCompat.getColor(t.getContext(), R.color.home_text_gray_light));
	}

	@BindingAdapter({"bckg_solid_color", "item_bgcolor_white"})
	public static void setTextviewbackground(TextView textView, Drawable drawable, boolean is_white) {
		if (drawable instanceof GradientDrawable) {
			GradientDrawable gradientDrawable = (GradientDrawable) drawable;
			Aesthetic.get().colorPrimary().take(1).subscribe(themeColor -> {

				if (is_white && Util.isColorWhite(themeColor)) {
					Aesthetic.get().textColorPrimary().take(1).subscribe(color -> {
						gradientDrawable.setColor(color);
						textView.setBackground(drawable);
					});
				} else {
					gradientDrawable.setColor(themeColor);
					textView.setBackground(drawable);
				}

			});
		} else {
			textView.setBackground(drawable);
		}
	}
}
