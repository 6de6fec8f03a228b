package com.valdemex.swiftshopper.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdemex.swiftshopper.R;
import com.belmevan.android.themelibrary.util.ThemePreferences;

import java.lang.ref.WeakReference;

/**
 * Hold-to-confirm button. Touching down starts a progress ring that advances one step per handler
 * pass. Lifting early cancels it without notifying anyone. Reaching mMaxPer fires
 * OnLongPressCompleteListener.
 */
public class CustomFrameLayout extends FrameLayout implements View.OnTouchListener {

    private LinearLayout mLinearLayout;
    private ImageView mImageView;
    private CustomProgressBar mProgressBar;
    private Handler mHandler;
    /**
     * Held weakly so this view does not keep the activity alive. Ring updates are skipped while it
     * is unset or has been collected.
     */
    private WeakReference<AppCompatActivity> mActivity;
    private OnLongPressCompleteListener mOnLongPressCompleteListener;
    private boolean mIsPressed = false;
    private TextView mTextView;
    /**
     * mMaxPer becomes 100 in initialize. mCurrentPer counts completed steps from 0.
     */
    private int mMaxPer, mCurrentPer = 0;

    public CustomFrameLayout(@NonNull Context context) {
        super(context);
        initialize(context);
    }

    public CustomFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public CustomFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    /**
     * Layout initialization
     *
     * @param context: {@link Context} of Layout.
     */
    private void initialize(Context context) {

        // Inflate a layout
        inflate(context, R.layout.layout_custom_frame, this);

        // Initialize views
        mLinearLayout = findViewById(R.id.ll_custom_frame);
        mImageView = findViewById(R.id.iv_custom_frame);
        mProgressBar = findViewById(R.id.pb_custom_frame);

        mTextView = findViewById(R.id.tv_action);

        // Initialize counter
        mMaxPer = 100;

        // Set theme color
        setThemeColor(context);

        // Touch listener
        setOnTouchListener(this);

        // Stopwatch logic
        mHandler = new Handler();

        // Progress bar initialization
        mProgressBar.setMin(mCurrentPer);
        // The ring's range equals the step counter's range, so the ring is full exactly when
        // mCurrentPer reaches mMaxPer.
        mProgressBar.setMax(mMaxPer);

    }

    /**
     * Change a label.
     *
     * @param label a label in string.
     */
    public void setActionLable(String label) {
        if (mTextView != null) {
            mTextView.setText(label);
        }
    }

    /**
     * Change a label of card view.
     *
     * @param stringResId
     */
    public void setActionLable(@StringRes int stringResId) {
        if (mTextView != null) {
            mTextView.setText(stringResId);
        }
    }

    /**
     * Set weak activity of caller.
     *
     * @param activity
     */
    public void setActivity(AppCompatActivity activity) {
        // Call this before the first press. Progress is pushed only through this activity's UI
        // thread, so without it the ring stays empty.
        mActivity = new WeakReference<>(activity);
    }

    /**
     * Change theme color according to ThemePreferences
     *
     * @param context
     */
    private void setThemeColor(Context context) {

        // Get theme color
        int color = ThemePreferences.getThemeColor(context);

        // Change background color
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.background_rounded_green);

        // getDrawable can return null, so tint only when present.
        if (drawable != null) {
            DrawableCompat.setTint(drawable, color);
        }

        // Set theme color
        setBackground(drawable);

    }

    /**
     * Long press complete listener.
     */
    public interface OnLongPressCompleteListener {

        // Process perform, If user hold long time.
        void onLongPressComplete();

    }

    /**
     * Set the long press complete listener.
     *
     * @param OnLongPressCompleteListener
     */
    public void setOnLongPressCompleteListener(OnLongPressCompleteListener OnLongPressCompleteListener) {
        this.mOnLongPressCompleteListener = OnLongPressCompleteListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true on ACTION_DOWN is what makes this view receive the later ACTION_UP. Any
        // other action returns false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                start();
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stop();
                return true;
        }
        return false;
    }

    /**
     * Start the Timer
     */
    public void start() {

        mIsPressed = true;
        // Reset so every press starts from an empty ring.
        mCurrentPer = 0;

        if (mActivity != null && mActivity.get() != null) {
            mActivity.get().runOnUiThread(() ->

                    // Progress bar animation
                    mProgressBar.setProgressWithAnimation(mCurrentPer));
        }

        showProgres();

        // The first step runs at once; each later one 10 ms after the last, so a full ring takes
        // about a second of holding.
        mHandler.postDelayed(runnable, 0);
    }

    /**
     * One step per pass while pressed. With mMaxPer 100 it takes 100 passes, about a second.
     */
    public Runnable runnable = new Runnable() {

        @Override
        public void run() {

            if (mIsPressed == true) {

                // Next step
                setCurrentProgress(mCurrentPer + 1);

                // Execute it again in 10 ms
                mHandler.postDelayed(this, 10);
            } else {
                mIsPressed = false;
                mHandler.removeCallbacks(runnable);

            }

            // Checked after the step, so completion happens on the pass that reaches mMaxPer. This
            // is the only path that calls the listener.
            if (mCurrentPer >= mMaxPer) {
                stop();
                hideProgress();
                mHandler.removeCallbacks(runnable);
            }

        }
    };

    /**
     * Stop the Timer
     */
    public void stop() {
        // Early-release path: it restores the label and cancels pending steps but does not call
        // the listener.
        mIsPressed = false;
        showHideView(false);
        mHandler.removeCallbacks(runnable);
    }

    /**
     * Show or hide the progress view.
     *
     * @param showProgress
     */
    private void showHideView(boolean showProgress) {
        // The label and the ring/image are shown alternately. INVISIBLE keeps their space, so the
        // frame does not resize between states.
        mLinearLayout.setVisibility((showProgress) ? (INVISIBLE) : (VISIBLE));
        mImageView.setVisibility((showProgress) ? (VISIBLE) : (INVISIBLE));
        mProgressBar.setVisibility((showProgress) ? (VISIBLE) : (INVISIBLE));
    }


    /**
     * Show the progress view.
     */
    private void showProgres() {
        showHideView(true);
    }

    /**
     * Hide the progress view.
     */
    private void hideProgress() {

        showHideView(false);

        if (mOnLongPressCompleteListener != null) {
            mOnLongPressCompleteListener.onLongPressComplete();
        }

    }

    /**
     * Set the current progress step.
     *
     * @param step
     */
    public void setCurrentProgress(int step) {

        // The counter is stored at once, but the ring update is posted. It reads mCurrentPer when
        // it runs, so it may draw a later value.
        mCurrentPer = step;

        if (mActivity != null && mActivity.get() != null) {
            mActivity.get().runOnUiThread(() -> {

                // Progress bar animation
                mProgressBar.setProgressWithAnimation(mCurrentPer);

            });
        }
    }

}
