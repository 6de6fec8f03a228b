/*
 * Binding adapter that paints a View's background a flat colour: the current Aesthetic primary
 * colour, read once, or the primary text colour when item_bgcolor_white is true and the primary is
 * white.
 */
package com.valdemex.swiftshopper.utils.bindings;

import android.databinding.BindingAdapter;
import android.view.View;

import com.afollestad.aesthetic.Aesthetic;
import com.afollestad.aesthetic.Util;

public class ViewBinding {


	@BindingAdapter("item_bgcolor_white")
	public static void setImageTxtTextColorPrimary(View sr_container, boolean is_white) {
		Aesthetic.get().colorPrimary().take(1).subscribe(themeColor -> {

			if (is_white && Util.isColorWhite(themeColor)) {
				// setBackgroundColor replaces whatever background drawable the view had.
				Aesthetic.get().textColorPrimary().take(1).subscribe(sr_container::setBackgroundColor);
			} else {
				sr_container.setBackgroundColor(themeColor);
			}

		});
	}
}
