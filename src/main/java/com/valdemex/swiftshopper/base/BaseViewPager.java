package com.valdemex.swiftshopper.base;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Always reports ten pages, each a new empty RelativeLayout.
 */
public class BaseViewPager extends PagerAdapter{
    /// Create the page for the given position.  The adapter is responsible
    /// for adding the view to the container given here, although it only
    /// must ensure this is done by the time it returns from finishUpdate().
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RelativeLayout relativeLayout = new RelativeLayout(container.getContext());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(relativeLayout);
        // The page view itself is returned as the key, which is what the identity check in
        // isViewFromObject relies on.
        return relativeLayout;
    }

    /// Remove a page for the given position.  The adapter is responsible
    /// for removing the view from its container, although it only must ensure
    /// this is done by the time it returns from finishUpdate().
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast assumes the key is the view created in instantiateItem.
        container.removeView((RelativeLayout)object);
    }

    /// Return the number of views available.
    @Override
    public int getCount() {
        return 10;
    }

    /// Determines whether a page View is associated with a specific key object
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }
}
