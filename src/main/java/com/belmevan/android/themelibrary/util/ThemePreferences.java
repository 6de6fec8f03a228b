package com.belmevan.android.themelibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;

import com.belmevan.android.themelibrary.R;

/**
 * Keeps the theme colour that the themed views paint with. ThemeLibrary listens to
 * {@link #getSharedPreferences(Context)}, so every change reaches the attached views. With no
 * colour stored, the colorPrimary of the context's theme is used.
 */
public class ThemePreferences {

    private static final String PREFERENCES_NAME = "theme_library_preferences";
    private static final String KEY_THEME_COLOR = "theme_color";
    /**
     * Used only when the theme defines no colorPrimary.
     */
    private static final int FALLBACK_COLOR = 0xFF3F51B5;

    private ThemePreferences() {
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        Context appContext = context.getApplicationContext();
        return (appContext != null ? appContext : context).getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static int getThemeColor(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        if (preferences.contains(KEY_THEME_COLOR)) {
            return preferences.getInt(KEY_THEME_COLOR, FALLBACK_COLOR);
        }
        return getDefaultColor(context);
    }

    public static void setThemeColor(Context context, int color) {
        getSharedPreferences(context).edit().putInt(KEY_THEME_COLOR, color).apply();
    }

    /**
     * Removes the stored colour, so the default colour applies again.
     */
    public static void clearThemeColor(Context context) {
        getSharedPreferences(context).edit().remove(KEY_THEME_COLOR).apply();
    }

    private static int getDefaultColor(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return FALLBACK_COLOR;
    }
}
