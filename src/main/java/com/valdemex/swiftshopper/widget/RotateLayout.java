package com.valdemex.swiftshopper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows its single child turned by {@link #setAngle(int)} degrees, clockwise. At 90 and 270
 * degrees the child is measured with width and height swapped, so the turned child fills this
 * layout.
 */
public class RotateLayout extends ViewGroup {

    private int mAngle;

    public RotateLayout(Context context) {
        super(context);
    }

    public RotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param angle degrees, any value; -90 is the same as 270
     */
    public void setAngle(int angle) {
        int normalized = ((angle % 360) + 360) % 360;
        if (normalized != mAngle) {
            mAngle = normalized;
            requestLayout();
            invalidate();
        }
    }

    private boolean isSideways() {
        return mAngle == 90 || mAngle == 270;
    }

    private View getChild() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChild();
        if (child == null || child.getVisibility() == GONE) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
            return;
        }
        if (isSideways()) {
            measureChild(child, heightMeasureSpec, widthMeasureSpec);
            setMeasuredDimension(resolveSize(child.getMeasuredHeight(), widthMeasureSpec),
                    resolveSize(child.getMeasuredWidth(), heightMeasureSpec));
        } else {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(resolveSize(child.getMeasuredWidth(), widthMeasureSpec),
                    resolveSize(child.getMeasuredHeight(), heightMeasureSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChild();
        if (child == null || child.getVisibility() == GONE) {
            return;
        }
        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();
        // The child is centred and turned about its centre, which is also this layout's centre.
        int left = ((r - l) - childWidth) / 2;
        int top = ((b - t) - childHeight) / 2;
        child.layout(left, top, left + childWidth, top + childHeight);
        child.setPivotX(childWidth / 2f);
        child.setPivotY(childHeight / 2f);
        child.setRotation(mAngle);
    }
}
