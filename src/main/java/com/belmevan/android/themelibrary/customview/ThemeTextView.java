/*
 * A text view that can color its text, background and compound drawables with the stored theme
 * color, each switched on by its own attribute. Construction reads the flags and a tvDrawableSize
 * value, creates a ThemeLibrary tied to this view's attach and detach, and applies the current
 * color in the order text, background, drawables. Each theme change repeats that apply. Text
 * theming can also be switched on later in code, which colors the text at once from the stored
 * color.
 */
package com.belmevan.android.themelibrary.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;

import com.belmevan.android.themelibrary.OnThemeChangeListener;
import com.belmevan.android.themelibrary.R;
import com.belmevan.android.themelibrary.ThemeLibrary;
import com.belmevan.android.themelibrary.util.DisplayUtils;

/**
 * Theme {@link TextView} text/background/drawable color
 */
public class ThemeTextView extends AppCompatTextView implements OnThemeChangeListener {
   /**
    * Tag for the debug log in applyThemeToBackground.
    */
   private final static String TAG = "ThemeTextView";
   private boolean mThemeTextColor = false;
   private boolean mThemeBackgroundColor = false;
   private boolean mThemeDrawableColor;
   /**
    * Read from tvDrawableSize as an integer, 0 by default; 0 means no size step.
    */
   private int mThemeDrawableSize;

   public ThemeTextView(Context context) {
      this(context, null);
   }

   public ThemeTextView(Context context, AttributeSet attrs) {
      this(context, attrs, android.R.attr.textViewStyle);
   }

   public ThemeTextView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      initialize(context, attrs);
   }

   /**
    * {@link ThemeTextView} text color compatibility if {@link R.attr#tvTextColor} is {@code false}
    *
    * @param value theme color for text if you are not setting {@link R.attr#tvTextColor} from xml
    *              attribute
    */
   public void setmThemeTextColor(boolean value) {
      // Setting false only stops later theme changes from touching the text; the current text
      // color is kept.
      mThemeTextColor = value;
      // A new ThemeLibrary is made only to read the stored color; it is never attached, so it gets
      // no callbacks.
      if (value) applyThemeToText(new ThemeLibrary(getContext()).getCurrentThemeColor());
   }

   private void initialize(Context context, AttributeSet attrs) {
      TypedArray typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ThemeTextView, 0, 0);
      try {
         mThemeTextColor = typedArray.getBoolean(R.styleable.ThemeTextView_tvTextColor, false);
         mThemeBackgroundColor =
               typedArray.getBoolean(R.styleable.ThemeTextView_tvBackgroundColor, false);
         mThemeDrawableColor =
               typedArray.getBoolean(R.styleable.ThemeTextView_tvDrawableColor, false);
         // getInt, so the attribute is taken as a plain integer.
         mThemeDrawableSize = typedArray.getInt(R.styleable.ThemeTextView_tvDrawableSize, 0);
      } finally {
         typedArray.recycle();
      }
      initializeThemeLibrary();

      // Runs after the first theme apply, with the value read above.
      applySizeToDrawable(mThemeDrawableSize);
   }

   private void applySizeToDrawable(int drawableSize) {
      if (drawableSize != 0) {
         // the converted size is not applied to the drawables yet
         DisplayUtils.convertDpToPixel(drawableSize, getContext());
      }
   }

   /**
    * attach theme library to this view
    */
   private void initializeThemeLibrary() {
      ThemeLibrary themeLibrary = new ThemeLibrary(getContext());
      themeLibrary.attachToView(this);
      themeLibrary.addThemeChangeListener(this);
      // Colors the view at once, since callbacks come only on later preference changes.
      applyTheme(themeLibrary.getCurrentThemeColor());
   }

   /**
    * apply selected theme to this view
    */
   private void applyTheme(int currentThemeColor) {
      applyThemeToText(currentThemeColor);
      applyThemeToBackground(currentThemeColor);
      applyThemeToDrawables(currentThemeColor);
   }

   private void applyThemeToDrawables(int currentThemeColor) {
      if (mThemeDrawableColor) {
         Drawable[] compoundDrawables = getCompoundDrawables();
         for (Drawable drawable : compoundDrawables)
            if (drawable != null) DrawableCompat.setTint(drawable, currentThemeColor);
         // Indices 0 to 3 are left, top, right and bottom; setCompoundDrawables keeps the bounds
         // already set on each drawable.
         setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2],
               compoundDrawables[3]);
      }
   }

   private void applyThemeToBackground(int currentThemeColor) {
      if (mThemeBackgroundColor) {
         // Logs on every apply while background theming is on.
         Log.d(TAG, "applyThemeToBackground() called with: "
               + "currentThemeColor = ["
               + currentThemeColor
               + "]");
         Drawable background = getBackground();
         // With no background, a plain color background is set; otherwise the existing drawable is
         // tinted and set back, keeping its shape.
         if (background == null) {
            setBackgroundColor(currentThemeColor);
         } else {
            DrawableCompat.setTint(background, currentThemeColor);
            setBackground(background);
         }
      }
   }

   private void applyThemeToText(int currentThemeColor) {
      // Only when tvTextColor or setmThemeTextColor(true) turned it on.
      if (mThemeTextColor) setTextColor(currentThemeColor);
   }

   @Override public void onThemeChange(int color) {
      applyTheme(color);
   }
}
