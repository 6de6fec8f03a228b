/*
 * A switch that can paint its thumb and track from the stored theme color and tint its compound
 * drawables, switched on by swColor and swDrawableColor. Construction reads the flags, creates a
 * ThemeLibrary tied to attach and detach, applies the current color, and repeats on each theme
 * change. Thumb and track use state lists, so checked and unchecked looks come from one apply with
 * no checked-change listener. Compound drawables are tinted while the flag is set, whatever the
 * state.
 */
package com.belmevan.android.themelibrary.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

import com.belmevan.android.themelibrary.OnThemeChangeListener;
import com.belmevan.android.themelibrary.R;
import com.belmevan.android.themelibrary.ThemeLibrary;

/**
 * theme android {@link Switch} color
 */
public class ThemeSwitch extends SwitchCompat implements OnThemeChangeListener {
   /**
    * Set from swColor; false leaves thumb and track tints as styled.
    */
   private boolean mThemeColor;
   private boolean mThemeDrawableColor;

   public ThemeSwitch(Context context) {
      this(context, null);
   }

   public ThemeSwitch(Context context, AttributeSet attrs) {
      // Default style attribute is this library's R.attr.switchStyle.
      this(context, attrs, R.attr.switchStyle);
   }

   public ThemeSwitch(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      initialize(context, attrs);
   }

   /**
    * Scales only the alpha and keeps red, green and blue. For example, an opaque color (alpha 255)
    * at ratio 0.5 gives round(127.5) = 128, and black at 0.4 gives alpha 102.
    */
   @ColorInt public static int getColorWithAlpha(@ColorInt int color, float ratio) {
      int alpha = Math.round(Color.alpha(color) * ratio);
      int r = Color.red(color);
      int g = Color.green(color);
      int b = Color.blue(color);
      return Color.argb(alpha, r, g, b);
   }

   private void initialize(Context context, AttributeSet attrs) {
      TypedArray typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ThemeSwitch, 0, 0);
      try {
         mThemeColor = typedArray.getBoolean(R.styleable.ThemeSwitch_swColor, false);
         mThemeDrawableColor =
               typedArray.getBoolean(R.styleable.ThemeSwitch_swDrawableColor, false);
      } finally {
         typedArray.recycle();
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
      applyTheme(themeLibrary.getCurrentThemeColor());
   }

   private void applyTheme(int currentThemeColor) {
      applyTintMode(currentThemeColor);
      applyTintModeToDrawable(currentThemeColor);
   }

   private void applyTintMode(int currentThemeColor) {
      if (mThemeColor) {
         // A ColorStateList takes the first matching state set, so order matters: checked and
         // enabled first, then unchecked and enabled, then the empty set, which matches everything
         // else, such as a disabled switch.
         int[] states0 = new int[] {
               android.R.attr.state_checked, android.R.attr.state_enabled
         };
         int[] states1 = new int[] {
               -android.R.attr.state_checked, android.R.attr.state_enabled
         };
         int[] states2 = new int[] {
         };
         // Thumb: theme color when checked and enabled, grey_50 in every other state.
         setThumbTintList(new ColorStateList(new int[][] {
               states0, states1, states2
         }, new int[] {
               currentThemeColor, ContextCompat.getColor(getContext(), R.color.grey_50),
               ContextCompat.getColor(getContext(), R.color.grey_50)
         }));
         // Track: the theme color at half alpha when checked and enabled, black at alpha 102
         // otherwise.
         setTrackTintList(new ColorStateList(new int[][] {
               states0, states1, states2
         }, new int[] {
               getColorWithAlpha(currentThemeColor, .5f), getColorWithAlpha(Color.BLACK, .4f),
               getColorWithAlpha(Color.BLACK, .4f)
         }));
      }
   }

   @Override public void onThemeChange(int color) {
      applyTheme(color);
   }

   public void applyTintModeToDrawable(int currentThemeColor) {
      if (mThemeDrawableColor) {
         Drawable[] compoundDrawables = getCompoundDrawables();
         for (Drawable drawable : compoundDrawables)
            if (drawable != null) DrawableCompat.setTint(drawable, currentThemeColor);
         // getCompoundDrawables always returns four slots, left, top, right, bottom; re-setting
         // them keeps each drawable's own bounds.
         setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2],
               compoundDrawables[3]);
      }
   }
}
