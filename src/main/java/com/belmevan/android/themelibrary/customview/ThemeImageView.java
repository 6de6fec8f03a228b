/*
 * An image view that can tint its background and its source drawable with the stored theme color,
 * each switched on by the ivBackgroundColor and ivSourceColor attributes. Construction reads both
 * flags, creates a ThemeLibrary tied to this view's attach and detach, applies the current color
 * once, and applies the color again on each theme change. A drawable set after construction is
 * tinted only at the next theme change.
 */
package com.belmevan.android.themelibrary.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.belmevan.android.themelibrary.OnThemeChangeListener;
import com.belmevan.android.themelibrary.R;
import com.belmevan.android.themelibrary.ThemeLibrary;

/**
 * Theme {@link ImageView} background/source color
 */
public class ThemeImageView extends AppCompatImageView implements OnThemeChangeListener {
   /**
    * Set from ivBackgroundColor; false leaves the background untinted.
    */
   private boolean mThemeBackgroundColor = false;
   /**
    * Set from ivSourceColor; false leaves the source drawable untinted.
    */
   private boolean mThemeSourceColor = false;

   public ThemeImageView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      initialize(context,attrs);
   }

   public ThemeImageView(Context context) {
      this(context, null);
   }

   public ThemeImageView(Context context, AttributeSet attrs) {
      // Passes 0 as the default style attribute, so no theme-wide image view style is resolved
      // here.
      this(context, attrs, 0);
   }

   private void initialize(Context context, AttributeSet attrs) {
      // Unset flags read as false because the second argument of getBoolean is the default.
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ThemeImageView, 0, 0);
      try {
         mThemeBackgroundColor = a.getBoolean(R.styleable.ThemeImageView_ivBackgroundColor, false);
         mThemeSourceColor = a.getBoolean(R.styleable.ThemeImageView_ivSourceColor, false);
      } finally {
         a.recycle();
      }
      initializeThemeLibrary();
   }

   /**
    * attach theme library to this view
    */
   private void initializeThemeLibrary() {
      ThemeLibrary themeLibrary = new ThemeLibrary(getContext());
      themeLibrary.attachToView(this);
      themeLibrary.addThemeChangeListener(this);
      // Reads the color now so the view is themed before any preference change arrives.
      applyTheme(themeLibrary.getCurrentThemeColor());
   }

   /**
    * apply selected theme to this view
    */
   private void applyTheme(int themeColor) {
      applyThemeToBackground(themeColor);
      applyThemeToSource(themeColor);
   }

   private void applyThemeToSource(int themeColor) {
      // Tints only when a source drawable is set and ivSourceColor is true.
      if (mThemeSourceColor && getDrawable() != null) DrawableCompat.setTint(getDrawable(), themeColor);
   }

   private void applyThemeToBackground(int themeColor) {
      // Tints only when a background is set and ivBackgroundColor is true.
      if (mThemeBackgroundColor && getBackground() != null) DrawableCompat.setTint(getBackground(), themeColor);
   }

   @Override public void onThemeChange(int color) {
      applyTheme(color);
   }
}
