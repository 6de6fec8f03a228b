package com.valdemex.swiftshopper.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * this filter excludes the Emojis to be written on any edit text
 */

public class EmojiExcludeFilter implements InputFilter {

    /**
     * If any char is half of a surrogate pair, as most emoji are, the whole inserted text is
     * dropped. Returning null keeps the input as typed.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int index = start; index < end; index++) {
            int type = Character.getType(source.charAt(index));
            if (type == Character.SURROGATE) {
                return "";
            }
        }
        return null;
    }

}
