/*
 * A radio button that can tint its button drawable, its text and its compound drawables with the
 * stored theme color, switched on by rbDrawableColor, rbTextColor and rbCompoundDrawableColor.
 * Construction reads the flags, registers the view as its own checked-change listener and creates
 * a ThemeLibrary tied to attach and detach. Each apply and each toggle tint the button drawable
 * only in the checked state; unchecking leaves its last tint. Compound drawables get the theme
 * color while checked and have tint and color filter cleared otherwise.
 */
package com.belmevan.android.themelibrary.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.belmevan.android.themelibrary.OnThemeChangeListener;
import com.belmevan.android.themelibrary.R;
import com.belmevan.android.themelibrary.ThemeLibrary;
import com.belmevan.android.themelibrary.util.ThemePreferences;

public class ThemeRadioButton extends AppCompatRadioButton implements OnThemeChangeListener, CompoundButton.OnCheckedChangeListener {
   private boolean mThemeDrawableColor;
   private boolean mThemeTextColor;
   /**
    * Set from rbCompoundDrawableColor; it only decides whether the checked case tints, since the
    * clearing branch runs regardless.
    */
   private boolean mThemeCompoundDrawableColor;

   public ThemeRadioButton(Context context) {
      this(context, null);
   }

   public ThemeRadioButton(Context context, AttributeSet attrs) {
      // Uses radioButtonStyle from this library's R as the default style attribute.
      this(context, attrs, R.attr.radioButtonStyle);
   }

   public ThemeRadioButton(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      initialize(context, attrs);
   }

   private void initialize(Context context, AttributeSet attrs) {
      TypedArray typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ThemeRadioButton, 0, 0);
      try {
         mThemeDrawableColor = typedArray.getBoolean(R.styleable.ThemeRadioButton_rbDrawableColor,
               false);
         mThemeTextColor = typedArray.getBoolean(R.styleable.ThemeRadioButton_rbTextColor,
               false);
         mThemeCompoundDrawableColor =
               typedArray.getBoolean(R.styleable.ThemeRadioButton_rbCompoundDrawableColor, false);
      } finally {
         typedArray.recycle();
      }
      // Lets toggles re-tint the button and compound drawables without a theme change.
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
      // First apply at construction, using the color stored at this moment.
      applyTheme(themeLibrary.getCurrentThemeColor());
   }

   /**
    * apply selected theme to this view
    */
   private void applyTheme(int themeColor) {
      // All three steps read isChecked at call time, so the result matches the current state.
      applyTintModeToDrawable(this, isChecked());
      applyThemeToText(themeColor);
      applyThemeToCompoundDrawable(themeColor, isChecked());
   }

   /**
    * getCompoundDrawables returns left, top, right and bottom, so indices 0 to 3 always exist;
    * setCompoundDrawables reuses the bounds already on each drawable.
    */
   private void applyThemeToCompoundDrawable(int currentThemeColor, boolean isChecked) {
      if (isChecked && mThemeCompoundDrawableColor) {
         Drawable[] compoundDrawables = getCompoundDrawables();
         for (Drawable drawable : compoundDrawables)
            if (drawable != null) DrawableCompat.setTint(drawable, currentThemeColor);
         setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2],
               compoundDrawables[3]);
      } else {
         // Reached when unchecked or when the flag is false, so any tint or color filter put on
         // these drawables elsewhere is removed on every apply and toggle.
         Drawable[] compoundDrawables = getCompoundDrawables();
         for (Drawable drawable : compoundDrawables)
            if (drawable != null) {
               DrawableCompat.setTintList(drawable, null);
               DrawableCompat.clearColorFilter(drawable);
            }
         setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2],
               compoundDrawables[3]);
      }
   }

   private void applyThemeToText(int currentThemeColor) {
      if (mThemeTextColor) setTextColor(currentThemeColor);
   }

   @Override public void onThemeChange(int color) {
      applyTheme(color);
   }

   /**
    * Same target order as the check box: button drawable, then background, then a button tint
    * list. The color comes from ThemePreferences, not from the caller.
    */
   private void applyTintModeToDrawable(CompoundButton buttonView, boolean isChecked) {
      if (isChecked && mThemeDrawableColor) {
         Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(buttonView);
         if (buttonDrawable != null) {
            DrawableCompat.setTint(buttonDrawable, ThemePreferences.getThemeColor(getContext()));
         } else {
            Drawable checkMarkDrawable = getBackground();
            if (checkMarkDrawable != null) {
               DrawableCompat.setTint(checkMarkDrawable,
                     ThemePreferences.getThemeColor(getContext()));
            } else {
               CompoundButtonCompat.setButtonTintList(this,
                     ColorStateList.valueOf(ThemePreferences.getThemeColor(getContext())));
            }
         }
      }
   }

   @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      applyTintModeToDrawable(buttonView, isChecked);
      // A toggle carries no color, so the stored theme color is read here.
      applyThemeToCompoundDrawable(ThemePreferences.getThemeColor(getContext()), isChecked);
   }
}
