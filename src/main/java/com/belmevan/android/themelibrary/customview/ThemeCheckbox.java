/*
 * A check box that can tint its button drawable and color its text with the stored theme color,
 * switched on separately by the cbDrawableColor and cbTextColor XML attributes. Construction reads
 * both flags, makes the view its own checked-change listener, then creates a ThemeLibrary that is
 * hooked to this view's attach and detach and calls back onThemeChange. The initial apply and
 * every theme change both run the drawable tint for the current checked state and then the text
 * color. A toggle re-runs only the drawable tint. The drawable tint reads the color from
 * ThemePreferences itself rather than taking the color passed in.
 */
package com.belmevan.android.themelibrary.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.belmevan.android.themelibrary.OnThemeChangeListener;
import com.belmevan.android.themelibrary.R;
import com.belmevan.android.themelibrary.ThemeLibrary;
import com.belmevan.android.themelibrary.util.ThemePreferences;

/**
 * theme android {@link CheckBox} color
 */
public class ThemeCheckbox extends AppCompatCheckBox implements OnThemeChangeListener, CompoundButton.OnCheckedChangeListener {
   /**
    * Read from cbDrawableColor, default false; while false, applyTintModeToDrawable changes
    * nothing.
    */
   private boolean mThemeDrawableColor;
   /**
    * Read from cbTextColor, default false; while false, the text color set elsewhere is left
    * alone.
    */
   private boolean mThemeTextColor;

   public ThemeCheckbox(Context context) {
      this(context, null);
   }

   public ThemeCheckbox(Context context, AttributeSet attrs) {
      // Resolves the platform check box style as the default, so an inflated instance keeps the
      // usual check box look.
      this(context, attrs, android.R.attr.checkboxStyle);
   }

   public ThemeCheckbox(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      initialize(context, attrs);
   }

   private void initialize(Context context, AttributeSet attrs) {
      // Default style attribute and resource are both 0 here, so only values on the element or its
      // style attribute are seen; any flag not set reads as false.
      TypedArray typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ThemeCheckbox, 0, 0);
      try {
         mThemeDrawableColor = typedArray.getBoolean(R.styleable.ThemeCheckbox_cbDrawableColor,
               false);
         mThemeTextColor = typedArray.getBoolean(R.styleable.ThemeCheckbox_cbTextColor, false);
      } finally {
         // Recycling sits in finally so the array is returned even if a read throws.
         typedArray.recycle();
      }
      // A CompoundButton holds a single checked-change listener, so a later outside call to
      // setOnCheckedChangeListener replaces this one and toggles stop re-tinting.
      setOnCheckedChangeListener(this);
      initializeThemeLibrary();
   }

   /**
    * attach theme library to this view
    */
   private void initializeThemeLibrary() {
      ThemeLibrary themeLibrary = new ThemeLibrary(getContext());
      themeLibrary.attachToView(this);
      themeLibrary.addThemeChangeListener(this);
      // Applies once right away, because the callback only fires on a later preference change.
      applyTheme(themeLibrary.getCurrentThemeColor());
   }

   private void applyTheme(int currentThemeColor) {
      applyTintModeToDrawable(this, isChecked());
      applyThemeToText(currentThemeColor);
   }

   private void applyThemeToText(int currentThemeColor) {
      if (mThemeTextColor) setTextColor(currentThemeColor);
   }

   @Override public void onThemeChange(int color) {
      applyTheme(color);
   }

   /**
    * When checked with cbDrawableColor set, the tint target is the button drawable, then the
    * background, then a button tint list. Unchecked with cbDrawableColor set, the tint is cleared
    * on the button drawable or the background.
    */
   public void applyTintModeToDrawable(CompoundButton buttonView, boolean isChecked) {
      // Tint target order while checked: button drawable if present, else background, else a
      // button tint list. For example, a checked box with no button drawable but a background gets
      // its background tinted.
      if (isChecked && mThemeDrawableColor) {
         Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(buttonView);
         if (buttonDrawable != null) {
            DrawableCompat.setTint(buttonDrawable, ThemePreferences.getThemeColor(getContext()));
         } else {
            Drawable checkMarkDrawable = getBackground();
            if (checkMarkDrawable != null) {
               DrawableCompat.setTint(checkMarkDrawable, ThemePreferences.getThemeColor(getContext
                     ()));
            } else {
               CompoundButtonCompat.setButtonTintList(this,
                     ColorStateList.valueOf(ThemePreferences.getThemeColor(getContext())));
            }
         }
      } else if (mThemeDrawableColor) {
         Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(buttonView);
         if (buttonDrawable != null) {
            DrawableCompat.setTintList(buttonDrawable, null);
         } else {
            Drawable checkMarkDrawable = getBackground();
            if (checkMarkDrawable != null) {
               DrawableCompat.setTintList(checkMarkDrawable, null);
            } else {
               CompoundButtonCompat.setButtonTintList(this,
                     ColorStateList.valueOf(ThemePreferences.getThemeColor(getContext())));
            }
         }
      }
   }

   @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // buttonView is this view, since the listener was registered on itself.
      applyTintModeToDrawable(buttonView, isChecked);
   }
}
