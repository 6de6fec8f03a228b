package com.belmevan.android.themelibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.belmevan.android.themelibrary.util.ThemePreferences;

/**
 * Theme attached to {@link View}
 */
public class ThemeLibrary implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnAttachStateChangeListener {
   private final Context mContext;
   private OnThemeChangeListener mOnThemeChangeListener;

   public ThemeLibrary(Context context) {
      mContext = context;
   }

   /**
    * attach theme library to receive the respective theme change
    *
    * @param view to observe the theme change
    */
   public void attachToView(View view) {
      // Registration with the theme preferences follows the view's window attachment, so changes
      // are delivered only while the view is attached.
      view.addOnAttachStateChangeListener(this);
   }

   /**
    * add callbacks and receive the update for theme change
    *
    * @param onThemeChangeListener your callback implementation for handling theme change
    */
   public void addThemeChangeListener(OnThemeChangeListener onThemeChangeListener) {
      // Only one listener is kept; a second call replaces the first.
      mOnThemeChangeListener = onThemeChangeListener;
   }

   /**
    * Runs for a change to any key in these preferences, not only the theme color, and rereads the
    * color each time.
    */
   @Override public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      if (mOnThemeChangeListener != null)
         mOnThemeChangeListener.onThemeChange(ThemePreferences.getThemeColor(mContext));
   }

   @Override public void onViewAttachedToWindow(View v) {
      // Changes made while the view is detached are never delivered here.
      ThemePreferences.getSharedPreferences(v.getContext()).registerOnSharedPreferenceChangeListener(this);
   }

   @Override public void onViewDetachedFromWindow(View v) {
      ThemePreferences.getSharedPreferences(v.getContext()).unregisterOnSharedPreferenceChangeListener(this);
   }

   /**
    * @return current theme color
    */
   public int getCurrentThemeColor() {
      return ThemePreferences.getThemeColor(mContext);
   }
}
