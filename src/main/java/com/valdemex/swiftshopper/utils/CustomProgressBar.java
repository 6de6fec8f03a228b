/*
 * Draws a circular progress ring: a faint full circle as the track, with a foreground arc on top
 * whose sweep is mProgress / mMax of 360 degrees, starting at the top of the view. XML attributes
 * seed the stroke width, progress, color, min and max, and the setters update the paints and
 * repaint. onMeasure forces a square size and places the drawing rectangle that onDraw then uses.
 * setProgressWithAnimation drives the "progress" property through ObjectAnimator, which in turn
 * calls setProgress.
 */
package com.valdemex.swiftshopper.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.valdemex.swiftshopper.R;

@SuppressWarnings({"unused", "NewApi"})
public class CustomProgressBar extends View {

    // Default stroke width in pixels, used only when the XML gives none; getDimension returns
    // pixels.
    private float mStrokeWidth = 4;
    // Progress in the same units as mMax; onDraw turns it into an angle.
    private float mProgress = 0;
    private int mMin = 0;
    private int mMax = 100;
    // Canvas angles run clockwise from 3 o'clock, so -90 starts the arc at 12 o'clock.
    private int mStartAngle = -90;
    // TRANSPARENT marks "no color configured": init then falls back to a white foreground, and the
    // track alpha works out to 0.
    private int mColor = Color.TRANSPARENT;

    private Paint mBackgroundPaint;
    private Paint mForegroundPaint;
    private RectF mRectF;

    // This is the only constructor, so creating the view needs an AttributeSet, as XML inflation
    // supplies; init reads its values from that set.
    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.mStrokeWidth = strokeWidth;
        mBackgroundPaint.setStrokeWidth(mStrokeWidth);
        mForegroundPaint.setStrokeWidth(mStrokeWidth);
        invalidate();
        // requestLayout makes onMeasure run again so mRectF is re-inset by half of the new stroke
        // width.
        requestLayout();
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        // ObjectAnimator in setProgressWithAnimation sets "progress" through this public setter,
        // so its name and float type must stay as they are.
        mProgress = progress;
        invalidate();
    }

    /**
     * Get a min counter.
     *
     * @return
     */
    public int getMin() {
        return mMin;
    }

    /**
     * Set a min counter.
     *
     * @param min
     */
    public void setMin(int min) {
        this.mMin = min;
        invalidate();
    }

    /**
     * Get a max counter.
     *
     * @return
     */
    public int getMax() {
        return mMax;
    }

    /**
     * Set a max counter.
     *
     * @param max
     */
    public void setMax(int max) {
        this.mMax = max;
        invalidate();
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        this.mColor = color;
        // Unlike init, this applies no white fallback, so passing TRANSPARENT gives a transparent
        // foreground.
        mBackgroundPaint.setColor(adjustAlpha(color, 0.3f));
        mForegroundPaint.setColor(color);
        invalidate();
        requestLayout();
    }

    private void init(Context context, AttributeSet attrs) {

        // Retrieving the values from the XML file
        mRectF = new RectF();

        // The indices below are positions in the CustomProgressBar styleable array; each value
        // falls back to the field's current default when the attribute is absent.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomProgressBar, 0, 0);

        try {
            mStrokeWidth = typedArray.getDimension(3, mStrokeWidth);
            mProgress = typedArray.getFloat(2, mProgress);
            mColor = typedArray.getInt(4, mColor);
            mMin = typedArray.getInt(1, mMin);
            mMax = typedArray.getInt(0, mMax);

        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            typedArray.recycle();
        }


        // Draw the background
        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The track is the same color at 30% of its alpha; with the default TRANSPARENT, 0 × 0.3 =
        // 0, so no track shows.
        mBackgroundPaint.setColor(adjustAlpha(mColor, 0.3f));
        mBackgroundPaint.setStyle(Paint.Style.STROKE);
        mBackgroundPaint.setStrokeWidth(mStrokeWidth);

        // Draw the custom progress bar
        mForegroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The foreground uses mColor, or white when no color was configured.
        mForegroundPaint.setColor(mColor == Color.TRANSPARENT ? Color.WHITE : mColor);
        mForegroundPaint.setStyle(Paint.Style.STROKE);
        mForegroundPaint.setStrokeWidth(mStrokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Calculate a background
        canvas.drawOval(mRectF, mBackgroundPaint);

        // Sweep angle: share mProgress / mMax of 360 degrees
        float sweepAngle = (mProgress * 360) / mMax;

        // useCenter false draws only the arc, not a pie wedge. Example: progress 25, max 100 gives
        // 25 × 360 / 100 = 90 degrees, a quarter ring from the top.
        canvas.drawArc(mRectF, mStartAngle, sweepAngle, false, mForegroundPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        // The view is kept square by using the smaller side: a 200 × 300 offer measures as 200 ×
        // 200.
        int min = Math.min(width, height);

        setMeasuredDimension(min, min);

        // A stroke is centred on its path, so insetting by half its width keeps the ring inside
        // the bounds: a stroke of 4 in a 200 square gives the rect (2, 2, 198, 198).
        mRectF.set(0 + mStrokeWidth / 2, 0 + mStrokeWidth / 2, min - mStrokeWidth / 2, min - mStrokeWidth / 2);
    }

    /**
     * Make a lighter color.
     *
     * @param color
     * @param factor
     * @return
     */
    public int lightenColor(int color, float factor) {

        float red = (Color.red(color) * factor);
        float green = (Color.green(color) * factor);
        float blue = (Color.blue(color) * factor);

        // A factor above 1 brightens and each channel is capped at 255: red 200 × 1.5 = 300
        // becomes 255. The original alpha is kept.
        int r = (int) ((red > 255) ? (255) : (red));
        int g = (int) ((green > 255) ? (255) : (green));
        int b = (int) ((blue > 255) ? (255) : (blue));

        return Color.argb(Color.alpha(color), r, g, b);
    }

    /**
     * Change alpha of color.
     *
     * @param color
     * @param factor
     * @return
     */
    public int adjustAlpha(int color, float factor) {
        // Only alpha is scaled, with rounding: 255 × 0.3 = 76.5 rounds to 77.
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Progressbar with animation.
     *
     * @param progressTo
     */
    public void setProgressWithAnimation(float progressTo) {

        Log.e("Progress", "Value = " + progressTo);

        // With a single value, the animator starts from the current getProgress() and ends at
        // progressTo.
        ObjectAnimator progressBarAnimator = ObjectAnimator.ofFloat(this, "progress", progressTo);
        // A duration of 0 sets the end value at once.
        progressBarAnimator.setDuration(0l);

        progressBarAnimator.setInterpolator(new DecelerateInterpolator());

        progressBarAnimator.start();
    }
}
