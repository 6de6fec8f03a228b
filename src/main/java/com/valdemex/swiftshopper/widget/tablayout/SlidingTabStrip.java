/*
 * Draws the tab row's decorations on top of its child tabs: a thin divider after each tab but the
 * last, and a coloured bar along the bottom edge under the selected tab. The pager reports its
 * scroll through onViewPagerPageChanged, which stores a position and offset and asks for a redraw;
 * onDraw then places the bar between that tab and the next in proportion to the offset and mixes
 * their colours. Colours come from a custom colorizer while one is set, and otherwise from the
 * built-in circular lists. Setting either default list drops the custom colorizer.
 */
package com.valdemex.swiftshopper.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of tabs inside a {@link SlidingTabLayout}. It draws a divider between tabs and an
 * indicator under the selected tab; while the pager scrolls, the indicator slides between two tabs
 * and blends their colours.
 */
class SlidingTabStrip extends LinearLayout {

    private static final int SELECTED_INDICATOR_THICKNESS_DIPS = 3;
    private static final int DEFAULT_SELECTED_INDICATOR_COLOR = 0xFF33B5E5;
    private static final int DIVIDER_THICKNESS_DIPS = 1;
    private static final byte DEFAULT_DIVIDER_COLOR_ALPHA = 0x20;
    private static final float DIVIDER_HEIGHT = 0.5f;

    private final int mSelectedIndicatorThickness;
    private final Paint mSelectedIndicatorPaint = new Paint();
    private final Paint mDividerPaint = new Paint();
    private final SimpleTabColorizer mDefaultTabColorizer = new SimpleTabColorizer();
    private SlidingTabLayout.TabColorizer mCustomTabColorizer;
    private int mSelectedPosition;
    private float mSelectionOffset;

    SlidingTabStrip(Context context) {
        this(context, null);
    }

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw when it has no background; without this line neither the
        // indicator nor the dividers would appear.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;

        // Dividers are a faint version of the theme's foreground colour.
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
        // With resolveRefs true, any reference is followed, and the resolved data is then used as
        // an ARGB colour.
        int themeForegroundColor = outValue.data;

        mDefaultTabColorizer.setIndicatorColors(DEFAULT_SELECTED_INDICATOR_COLOR);
        // The divider colour keeps the theme colour's RGB and takes the fixed low alpha.
        mDefaultTabColorizer.setDividerColors(setColorAlpha(themeForegroundColor, DEFAULT_DIVIDER_COLOR_ALPHA));

        // The cast truncates: at density 1.5 the 3 dp bar becomes 4.5 and then 4 px.
        mSelectedIndicatorThickness = (int) (SELECTED_INDICATOR_THICKNESS_DIPS * density);
        mDividerPaint.setStrokeWidth((int) (DIVIDER_THICKNESS_DIPS * density));
    }

    void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        mCustomTabColorizer = customTabColorizer;
        invalidate();
    }

    void setSelectedIndicatorColors(int... colors) {
        // A custom colorizer set earlier is dropped, so these colours take effect.
        mCustomTabColorizer = null;
        mDefaultTabColorizer.setIndicatorColors(colors);
        invalidate();
    }

    void setDividerColors(int... colors) {
        mCustomTabColorizer = null;
        mDefaultTabColorizer.setDividerColors(colors);
        invalidate();
    }

    /**
     * @param position        the page shown at the left
     * @param positionOffset  how far (0..1) the pager has moved on to the next page
     */
    void onViewPagerPageChanged(int position, float positionOffset) {
        mSelectedPosition = position;
        mSelectionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        // Dividers span half the strip's height, truncated: a 49 px strip gives 24 px dividers.
        final int dividerHeightPx = (int) (DIVIDER_HEIGHT * height);
        final SlidingTabLayout.TabColorizer tabColorizer = mCustomTabColorizer != null
                ? mCustomTabColorizer : mDefaultTabColorizer;

        // A stored position past the last tab draws no indicator, though the dividers below are
        // still drawn.
        if (childCount > 0 && mSelectedPosition < childCount) {
            View selectedTitle = getChildAt(mSelectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(mSelectedPosition);

            // On the last tab there is no next tab, so any offset is ignored and the bar stays on
            // it.
            if (mSelectionOffset > 0f && mSelectedPosition < (childCount - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(mSelectedPosition + 1);
                // Equal colours skip the blend, which keeps the colour's own alpha; a blended
                // result is always opaque.
                if (color != nextColor) {
                    color = blendColors(nextColor, color, mSelectionOffset);
                }
                View nextTitle = getChildAt(mSelectedPosition + 1);
                // Linear interpolation between the two tabs' edges: offset 0.25, this left 0 and
                // next left 100 give 25.
                left = (int) (mSelectionOffset * nextTitle.getLeft() + (1.0f - mSelectionOffset) * left);
                right = (int) (mSelectionOffset * nextTitle.getRight() + (1.0f - mSelectionOffset) * right);
            }

            mSelectedIndicatorPaint.setColor(color);
            // The bar fills the bottom mSelectedIndicatorThickness pixels of the strip.
            canvas.drawRect(left, height - mSelectedIndicatorThickness, right, height, mSelectedIndicatorPaint);
        }

        final int separatorTop = (height - dividerHeightPx) / 2;
        // There is one divider per gap, so zero or one tab draws none; each sits on a tab's right
        // edge.
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            mDividerPaint.setColor(tabColorizer.getDividerColor(i));
            canvas.drawLine(child.getRight(), separatorTop, child.getRight(), separatorTop + dividerHeightPx, mDividerPaint);
        }
    }

    private static int setColorAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Mixes two colours; a ratio of 1.0 gives color1, 0.5 an even mix, 0.0 color2.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRation = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRation);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRation);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRation);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    /**
     * Colours from the set arrays, used as circular lists.
     */
    private static class SimpleTabColorizer implements SlidingTabLayout.TabColorizer {
        private int[] mIndicatorColors;
        private int[] mDividerColors;

        @Override
        public final int getIndicatorColor(int position) {
            // Positions wrap around: with two colours, position 5 uses index 1. The list needs at
            // least one colour, because an empty array makes % throw ArithmeticException.
            return mIndicatorColors[position % mIndicatorColors.length];
        }

        @Override
        public final int getDividerColor(int position) {
            return mDividerColors[position % mDividerColors.length];
        }

        void setIndicatorColors(int... colors) {
            mIndicatorColors = colors;
        }

        void setDividerColors(int... colors) {
            mDividerColors = colors;
        }
    }
}
