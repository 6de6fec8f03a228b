package com.valdemex.swiftshopper.widget.bothsideswipemenu.swipelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.valdemex.swiftshopper.widget.bothsideswipemenu.BothSideCoordinatorLayout;

/**
 * The foreground of a {@link BothSideCoordinatorLayout} row. A horizontal drag moves it sideways,
 * as far as the menu on the uncovered side is wide; on release it snaps open when dragged past
 * half of that width, else closed. Taps and vertical scrolls pass through as usual.
 */
public class SwipeLayout extends FrameLayout {

    private static final long SETTLE_DURATION_MS = 200;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mStartTranslation;
    private boolean mDragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Covers the menu again, sliding when animate is set.
     */
    public void close(boolean animate) {
        animate().cancel();
        if (animate) {
            animate().translationX(0).setDuration(SETTLE_DURATION_MS).start();
        } else {
            setTranslationX(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        handleDragStart(event);
        return mDragging || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean wasDragging = mDragging;
        handleDragStart(event);
        if (mDragging && !wasDragging) {
            // The drag takes over: a pending tap or long press on this view is cancelled.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (!mDragging) {
            boolean handled = super.onTouchEvent(event);
            return handled || event.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setTranslationX(clamp(mStartTranslation + event.getRawX() - mDownX));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                settle();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Records the touch start, and starts a drag once the finger moved sideways past the touch
     * slop, further than up or down.
     */
    private void handleDragStart(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                animate().cancel();
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mStartTranslation = getTranslationX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)
                        && clamp(mStartTranslation + dx) != mStartTranslation) {
                    mDragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    private float clamp(float translation) {
        return Math.max(-getRightMenuWidth(), Math.min(getLeftMenuWidth(), translation));
    }

    private void settle() {
        float translation = getTranslationX();
        float target = 0;
        if (translation > 0 && translation > getLeftMenuWidth() / 2f) {
            target = getLeftMenuWidth();
        } else if (translation < 0 && -translation > getRightMenuWidth() / 2f) {
            target = -getRightMenuWidth();
        }
        animate().translationX(target).setDuration(SETTLE_DURATION_MS).start();
    }

    private int getLeftMenuWidth() {
        return getParent() instanceof BothSideCoordinatorLayout
                ? ((BothSideCoordinatorLayout) getParent()).getLeftMenuWidth() : 0;
    }

    private int getRightMenuWidth() {
        return getParent() instanceof BothSideCoordinatorLayout
                ? ((BothSideCoordinatorLayout) getParent()).getRightMenuWidth() : 0;
    }
}
