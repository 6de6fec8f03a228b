/*
 * View pager that reports a leftward swipe released on its last page to a checkout listener, once
 * until setDialogShown(false) clears the flag. onInterceptTouchEvent records the x of each down
 * event, and onTouchEvent compares the release point against it. Every event is still passed to
 * ViewPager's own handling.
 */
package com.valdemex.swiftshopper.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

    /**
     * X position of the last down event; set to 0 while a middle page is showing.
     */
    float mStartDragX;
    private OnCheckoutListener mListener;
    private boolean mIsDialogShown = false;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckoutListener(OnCheckoutListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            mStartDragX = event.getX();
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only swipes on the first and last page are tracked; on other pages the drag start is reset
        if (getCurrentItem() == 0 || getCurrentItem() == getAdapter().getCount() - 1) {
            final int action = event.getAction();
            float x = event.getX();

            switch (action & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_UP:
                    // On the first page a rightward release matches an empty branch. On the last
                    // page a release left of the start (start 400, release 150) fires onCheckout
                    // once.
                    if ((getCurrentItem() == 0) && (x > mStartDragX)) {
                    } else if ((getCurrentItem() == getAdapter().getCount() - 1) && (x < mStartDragX)) {
                        if(!mIsDialogShown) {
                            // The flag is set before the listener check, so even with no listener
                            // later swipes are ignored until setDialogShown(false).
                            mIsDialogShown = true;
                            if(mListener != null) {
                                mListener.onCheckout();
                            }
                        }
                    }
                    break;
            }

        } else {
            mStartDragX = 0;
        }
        // The super call always runs, so normal paging works for every gesture.
        return super.onTouchEvent(event);
    }

    public void setDialogShown(boolean dialogShown){
        mIsDialogShown = dialogShown;
    }

    public interface OnCheckoutListener{
        void onCheckout();
    }

}
