package com.valdemex.swiftshopper.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.belmevan.android.themelibrary.util.ThemePreferences;

/**
 * A custom view which tints its source drawable according to its checked state
 *
 */
public class ImageCheckBox extends AppCompatImageView implements Checkable,
        View.OnClickListener {
    /**
     * The theme colour is read once at construction. setThemeColor does not re-tint until the next
     * setChecked or toggle.
     */
    private int mThemeColor;
    private boolean mIsChecked = false;

    public ImageCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    public ImageCheckBox(Context context) {
        this(context, null);
    }

    public ImageCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initialize(Context context) {
        setOnClickListener(this);
        mThemeColor = ThemePreferences.getThemeColor(context);
        // Starts unchecked and grey. This tints the drawable from the src attribute, if one is
        // set.
        removeThemeFromSource();
    }

    @Override
    public boolean isChecked() {
        return mIsChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Re-tints on every call, even when the state is unchanged.
        mIsChecked = checked;
        applyOrRemoveTheme();
    }

    /**
     * Apply theme colour on source if view is checked otherwise remove theming
     */
    private void applyOrRemoveTheme() {
        if (mIsChecked) {
            applyThemeToSource();
        } else {
            removeThemeFromSource();
        }
    }

    /**
     * Set theme colour
     *
     * @param themeColor which we want to set
     */
    public void setThemeColor(int themeColor) {
        mThemeColor = themeColor;
    }

    /**
     * Apply theme colour on source
     */
    private void applyThemeToSource() {
        if (getDrawable() != null) {
            DrawableCompat.setTint(getDrawable().mutate(), mThemeColor);
        }
    }

    /**
     * remove theme from source
     */
    private void removeThemeFromSource() {
        // Grey tint marks the unchecked state.
        if (getDrawable() != null) {
            DrawableCompat.setTint(getDrawable().mutate(), Color.parseColor("#D7D7D7"));
        }
    }

    @Override
    public void toggle() {
        mIsChecked = !mIsChecked;
        applyOrRemoveTheme();
    }

    @Override
    public void onClick(View v) {
        // The view registers itself as its own click listener. Calling setOnClickListener
        // elsewhere replaces it and stops clicks from toggling.
        toggle();
    }
}
