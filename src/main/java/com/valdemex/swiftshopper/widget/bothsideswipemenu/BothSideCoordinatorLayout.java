package com.valdemex.swiftshopper.widget.bothsideswipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valdemex.swiftshopper.widget.bothsideswipemenu.swipelayout.SwipeLayout;

/**
 * A list row with a menu on both sides: a background view (the first child that is not a
 * {@link SwipeLayout}) under a foreground {@link SwipeLayout}. Swiping the foreground right
 * uncovers the background's left-hand actions, swiping it left the right-hand ones. A menu side
 * is as wide as the visible direct children of the background that lie in that half.
 */
public class BothSideCoordinatorLayout extends FrameLayout {

    public BothSideCoordinatorLayout(Context context) {
        super(context);
    }

    public BothSideCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BothSideCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Closes the menu at once, e.g. before the row is reused for other data.
     */
    public void sync() {
        SwipeLayout foreground = getForegroundView();
        if (foreground != null) {
            foreground.close(false);
        }
    }

    /**
     * Slides the foreground back over the menu, e.g. after a menu action ran.
     */
    public void refreshForegroundView() {
        SwipeLayout foreground = getForegroundView();
        if (foreground != null) {
            foreground.close(true);
        }
    }

    /**
     * Width the foreground may move right.
     */
    public int getLeftMenuWidth() {
        return getMenuWidth(true);
    }

    /**
     * Width the foreground may move left.
     */
    public int getRightMenuWidth() {
        return getMenuWidth(false);
    }

    private SwipeLayout getForegroundView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof SwipeLayout) {
                return (SwipeLayout) getChildAt(i);
            }
        }
        return null;
    }

    private int getMenuWidth(boolean left) {
        View background = null;
        for (int i = 0; i < getChildCount() && background == null; i++) {
            if (!(getChildAt(i) instanceof SwipeLayout)) {
                background = getChildAt(i);
            }
        }
        if (!(background instanceof ViewGroup) || background.getVisibility() != VISIBLE) {
            return 0;
        }
        ViewGroup menu = (ViewGroup) background;
        int width = 0;
        for (int i = 0; i < menu.getChildCount(); i++) {
            View action = menu.getChildAt(i);
            if (action.getVisibility() != VISIBLE || action.getWidth() == 0) {
                continue;
            }
            boolean inLeftHalf = action.getLeft() + action.getWidth() / 2 < menu.getWidth() / 2;
            if (left && inLeftHalf) {
                width = Math.max(width, action.getRight());
            } else if (!left && !inLeftHalf) {
                width = Math.max(width, menu.getWidth() - action.getLeft());
            }
        }
        return width;
    }
}
