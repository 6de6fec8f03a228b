package com.belmevan.android.themelibrary;

/**
 * callback for handling theme change
 */
public interface OnThemeChangeListener {
   /**
    * @param color theme color
    */
   void onThemeChange(int color);
}
