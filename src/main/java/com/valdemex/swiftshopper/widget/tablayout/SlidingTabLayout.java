/*
 * Shows a horizontally scrolling row of tabs and keeps tab selection, scroll position and the
 * strip's indicator in step with paging. There is one tab per page of a ViewPager adapter, or per
 * a given count, each inflated from a custom layout. Tabs live in a SlidingTabStrip that fills
 * this view, and each is tagged with its index so a click can select it. Pager events arrive
 * through one forwarder registered on the pager, which fans them out to an internal listener and
 * any added listeners. Selecting a tab marks its text or image views selected, can recolor its
 * background, then moves the pager or, with no pager, reports through OnTabListener.
 */
package com.valdemex.swiftshopper.widget.tablayout;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;

public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Allows complete control over the colors drawn in the tab layout. Set with
     * {@link #setCustomTabColorizer(TabColorizer)}.
     */
    public interface TabColorizer {

        int getIndicatorColor(int position);

        int getDividerColor(int position);

    }

    /**
     * Gap in dp kept between the left edge and a scrolled-to tab; the constructor converts it to
     * pixels.
     */
    private static final int TITLE_OFFSET_DIPS = 24;
    private final SlidingTabStrip mTabStrip;
    private ViewPager mViewPager;
    /**
     * Each pager event goes to every entry in insertion order. The constructor adds the internal
     * listener first, so the strip updates before any later listener. Duplicates are kept and
     * nothing removes entries.
     */
    private ArrayList<ViewPager.OnPageChangeListener> mPagerListeners = new ArrayList<>();
    private Context mContext;
    private int mTitleOffset;
    /**
     * Single outside listener that InternalViewPagerListener relays to after its own scrolling.
     */
    private ViewPager.OnPageChangeListener mViewPagerPageChangeListener;
    /**
     * Index of the last tab selected, or -1 for none; restored on attach when no pager is set.
     */
    private int mDefaultSelection;
    /**
     * Color resource ids, not color values; zero in either one turns off background coloring in
     * selected().
     */
    private int mSelectionColor;
    private int mDefaultColor;
    /**
     * Layout resource inflated for each tab; zero means no tabs are created.
     */
    private int mTabViewItem;
    /**
     * Id of the view inside each tab whose selected state is toggled when mIsBothView is false.
     */
    private int mSelectionViewId;
    /**
     * When true, every direct TextView and ImageView child of a tab is toggled and the tab
     * background is recolored, instead of the single mSelectionViewId view.
     */
    private boolean mIsBothView;
    private OnTabListener mTabListener;
    /**
     * Listener currently registered on mViewPager, kept so it can be removed when another pager is
     * set.
     */
    private ViewPager.OnPageChangeListener mPagerForwarder;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);
        // Make sure that the Tab Strips fills this View
        setFillViewport(true);
        this.mContext = context;
        this.mDefaultSelection = -1;
        // Example: at density 2.0 the 24 dp offset becomes 48 px.
        this.mTitleOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);

        mTabStrip = new SlidingTabStrip(mContext);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // Registered before any outside listener can be added, so it always runs first.
        mPagerListeners.add(new InternalViewPagerListener());
    }

    public void addPagerListener(ViewPager.OnPageChangeListener pagerListener) {
        // Listeners added here receive every page event of any pager set later, after the internal
        // listener.
        mPagerListeners.add(pagerListener);
    }

    /**
     * Set the custom {@link TabColorizer} to be used.
     * <p>
     * If you only require simple custmisation then you can use
     * {@link #setSelectedIndicatorColors(int...)} and
     * {@link #setDividerColors(int...)} to achieve similar effects.
     */
    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        mTabStrip.setCustomTabColorizer(tabColorizer);
    }

    /**
     * Sets the colors to be used for indicating the selected tab. These colors
     * are treated as a circular array. Providing one color will mean that all
     * tabs are indicated with the same color.
     */
    public void setSelectedIndicatorColors(int... colors) {
        mTabStrip.setSelectedIndicatorColors(colors);
    }

    /**
     * Sets the colors to be used for tab dividers. These colors are treated as
     * a circular array. Providing one color will mean that all tabs are
     * indicated with the same color.
     */
    public void setDividerColors(int... colors) {
        mTabStrip.setDividerColors(colors);
    }

    /**
     * Sets the background colors of the selected and unselected tabs.
     *
     * @param selectionColor color resource of the selected tab
     * @param defaultColor   color resource of the unselected tabs
     */
    public void setTabColors(@ColorRes int selectionColor, @ColorRes int defaultColor) {
        // Only the ids are stored. They are resolved with ContextCompat on each selection change
        // and take effect only when mIsBothView is true.
        mSelectionColor = selectionColor;
        mDefaultColor = defaultColor;
    }

    /**
     * Set the {@link ViewPager.OnPageChangeListener}. When using
     * {@link SlidingTabLayout} you are required to set any
     * {@link ViewPager.OnPageChangeListener} through this method. This is so that the
     * layout can update it's scroll position correctly.
     *
     * @see ViewPager#setOnPageChangeListener(ViewPager.OnPageChangeListener)
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        // Only one such listener is held, so a second call replaces the first; use
        // addPagerListener for several.
        this.mViewPagerPageChangeListener = pageChangeListener;
    }

    public void setOnTabListener(OnTabListener tabListener) {
        // Called with a tab index when a tab becomes selected and no ViewPager is set; with a
        // pager, paging happens instead.
        this.mTabListener = tabListener;
    }

    public void setCustomTabView(int tabViewItem, int selectionViewId, boolean isBothView) {
        // Call this before setViewPager or setTabStrip, because they read the layout id when
        // inflating.
        this.mTabViewItem = tabViewItem;
        this.mIsBothView = isBothView;
        this.mSelectionViewId = selectionViewId;
    }

    /**
     * Set the {@link ViewPager} that backs this view. This method should be called
     * after {@link ViewPager#setAdapter(PagerAdapter)} so that the pages contained
     * in the {@link ViewPager} can be used to populate this layout.
     *
     * @param viewPager the {@link ViewPager} which backs this view.
     */
    public void setViewPager(ViewPager viewPager) {
        // Existing tabs are dropped so a new pager never adds to an old tab set.
        if (mTabStrip != null && mTabStrip.getChildCount() > 0)
            mTabStrip.removeAllViews();

        // Unhooks the forwarder from the previous pager so that pager stops driving this layout.
        if (mViewPager != null && mPagerForwarder != null)
            mViewPager.removeOnPageChangeListener(mPagerForwarder);

        this.mViewPager = viewPager;

        // With null, the tabs stay cleared and no listener is registered.
        if (viewPager != null) {
            // One forwarder per pager fans each callback out to all mPagerListeners, so listeners
            // added later need no re-registration.
            mPagerForwarder = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i2) {
                    for (ViewPager.OnPageChangeListener listener : mPagerListeners)
                        listener.onPageScrolled(i, v, i2);
                }

                @Override
                public void onPageSelected(int i) {
                    for (ViewPager.OnPageChangeListener listener : mPagerListeners)
                        listener.onPageSelected(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    for (ViewPager.OnPageChangeListener listener : mPagerListeners)
                        listener.onPageScrollStateChanged(i);
                }
            };
            viewPager.addOnPageChangeListener(mPagerForwarder);
            // The pager must already have an adapter, since getAdapter is dereferenced without a
            // check.
            populateTabStrip();
        }
    }

    /**
     * Builds tabCount tabs without a pager, for use with OnTabListener; a count of zero or less
     * just clears the strip.
     */
    public void setTabStrip(int tabCount) {
        if (mTabStrip != null && mTabStrip.getChildCount() > 0)
            mTabStrip.removeAllViews();

        TabClickListener tabClickListener = new TabClickListener();
        for (int i = 0; i < tabCount; i++) {
            if (mTabViewItem != 0) {
                // Inflating with a null root drops the layout's own root params, so weight-1
                // params are set explicitly to share space evenly.
                View tabItem = LayoutInflater.from(mContext).inflate(mTabViewItem, null);
                tabItem.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                // TabClickListener reads this Integer tag back as the tab's index.
                tabItem.setTag(i);
                tabItem.setOnClickListener(tabClickListener);
                mTabStrip.addView(tabItem);
            }
        }
    }

    /**
     * Builds tabs the same way as setTabStrip, taking the count from the adapter; the caller has
     * already cleared the strip.
     */
    private void populateTabStrip() {
        final PagerAdapter adapter = mViewPager.getAdapter();
        TabClickListener tabClickListener = new TabClickListener();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (mTabViewItem != 0) {
                View tabItem = LayoutInflater.from(mContext).inflate(mTabViewItem, null);
                tabItem.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                tabItem.setTag(i);
                tabItem.setOnClickListener(tabClickListener);
                mTabStrip.addView(tabItem);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            if (mViewPager != null) {
                scrollToTab(mViewPager.getCurrentItem(), 0);
                for (int i = 0; i < mTabStrip.getChildCount(); i++) {

                    if (mTabStrip.getChildAt(mViewPager.getCurrentItem()) == (mTabStrip.getChildAt(i)))
                        selected(i, true);
                    else
                        selected(i, false);
                }
            } else {
                for (int i = 0; i < mTabStrip.getChildCount(); i++) {

                    if (mDefaultSelection != -1 && mTabStrip.getChildAt(mDefaultSelection) == (mTabStrip.getChildAt(i)))
                        selected(i, true);
                    else
                        selected(i, false);
                }
            }
        } catch (IllegalStateException exception) {
            // IllegalStateException is logged and swallowed so attaching does not crash.
            Crashlytics.logException(exception);
        }
    }

    /**
     * Resets the remembered selection, then deselects every tab because the condition can no
     * longer match; the pager's current item is left unchanged.
     */
    public void clearSelection() {
        mDefaultSelection = -1;
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {

            if (mDefaultSelection != -1 && mTabStrip.getChildAt(mDefaultSelection) == (mTabStrip.getChildAt(i)))
                selected(i, true);
            else
                selected(i, false);
        }
    }

    /**
     * Returns null for indexes outside the strip instead of throwing.
     */
    public View getTabAt(int tabIndex) {
        if (mTabStrip != null && tabIndex >= 0 && tabIndex < mTabStrip.getChildCount())
            return mTabStrip.getChildAt(tabIndex);
        return null;
    }

    /**
     * Scrolls so the tab starts mTitleOffset pixels from the left, plus positionOffset pixels of
     * swipe progress. Example: tab 2 with left 300, offset 0 and a 48 px title offset scrolls to
     * 252, while tab 0 with offset 0 scrolls to its own left edge.
     */
    private void scrollToTab(int tabIndex, int positionOffset) {
        final int tabStripChildCount = mTabStrip.getChildCount();
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        View selectedChild = mTabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;
            if (tabIndex > 0 || positionOffset > 0) {
                // If we're not at the first child and are mid-scroll, make sure we obey the offset
                targetScrollX -= mTitleOffset;
            }
            scrollTo(targetScrollX, 0);
        }
    }

    /**
     * Selects the tab at position and deselects the rest; an out-of-range position deselects all
     * of them. The selected tab then moves the pager or calls OnTabListener through selected().
     */
    public void selectTab(int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {

            if (mTabStrip.getChildAt(position) == (mTabStrip.getChildAt(i)))
                selected(i, true);
            else
                selected(i, false);
        }
    }

    /**
     * Applies one tab's selected or unselected look. For a selection it also drives the pager or
     * listener and remembers the index. Out-of-range positions are ignored.
     */
    private void selected(int position, boolean isSelect) {
        try {
            if (mTabStrip != null && position >= 0 && position < mTabStrip.getChildCount()) {
                if (mIsBothView) {

                    // The background is recolored only when both color resources have been set.
                    if (mSelectionColor != 0 && mDefaultColor != 0)
                        mTabStrip.getChildAt(position)
                                .setBackgroundColor(isSelect ? ContextCompat.getColor(mContext, mSelectionColor) : ContextCompat.getColor(mContext, mDefaultColor));

                    View view = mTabStrip.getChildAt(position);
                    // Only direct children are checked, so views nested deeper keep their state.
                    if (view instanceof ViewGroup) {
                        for (int j = 0; j < ((ViewGroup) view).getChildCount(); j++) {
                            if (((ViewGroup) view).getChildAt(j) instanceof TextView)
                                ((ViewGroup) view).getChildAt(j).setSelected(isSelect);
                            else if (((ViewGroup) view).getChildAt(j) instanceof ImageView)
                                ((ViewGroup) view).getChildAt(j).setSelected(isSelect);
                        }
                    }
                } else {
                    // If the id is not found, or the view is neither a TextView nor an ImageView,
                    // nothing is toggled.
                    if (mTabStrip.getChildAt(position).findViewById(mSelectionViewId) instanceof TextView)
                        mTabStrip.getChildAt(position).findViewById(mSelectionViewId).setSelected(isSelect);
                    else if (mTabStrip.getChildAt(position).findViewById(mSelectionViewId) instanceof ImageView)
                        mTabStrip.getChildAt(position).findViewById(mSelectionViewId).setSelected(isSelect);
                }

                // A pager takes precedence, so the tab listener is called only when no pager is
                // set. Deselection reaches neither.
                if (mViewPager != null && isSelect) {
                    mViewPager.setCurrentItem(position);
                    mDefaultSelection = position;
                } else if (mTabListener != null && isSelect) {
                    mTabListener.onClick(position);
                    mDefaultSelection = position;
                }
            }
        } catch (IllegalStateException exception) {
            Crashlytics.logException(exception);
        }
    }

    /**
     * Keeps the strip and scroll position following the pager, then relays each event to
     * mViewPagerPageChangeListener.
     */
    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {

        /**
         * Last reported scroll state, which onPageSelected uses to tell a settled change from one
         * made during a swipe.
         */
        private int mScrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = mTabStrip.getChildCount();
            if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount)) {
                return;
            }

            // Lets the strip follow swipe progress between position and position + 1.
            mTabStrip.onViewPagerPageChanged(position, positionOffset);

            View selectedTitle = mTabStrip.getChildAt(position);
            // Converts the fraction to pixels: 0.5 of a 200 px wide tab gives 100, so the strip
            // scrolls halfway toward the next tab.
            int extraOffset = (selectedTitle != null)
                    ? (int) (positionOffset * selectedTitle.getWidth())
                    : 0;
            scrollToTab(position, extraOffset);

            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mScrollState = state;

            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // While scrolling, onPageScrolled already moves the strip, so it is snapped here only
            // when the pager is idle.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                mTabStrip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0);
            }

            // Marks the new page's tab selected and the rest unselected; selected() also calls
            // setCurrentItem with the same index.
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                if (i == position) {
                    selected(i, true);
                } else {
                    selected(i, false);
                }
            }

            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageSelected(position);
                // The tab is selected again after the outside listener runs, which reapplies its
                // look.
                selected(position, true);
            }
        }
    }

    /**
     * Selects the clicked tab and deselects the rest; the selection then moves the pager or calls
     * OnTabListener.
     */
    private class TabClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // The tag is the Integer index set when the tab was inflated.
            int position = Integer.parseInt(String.valueOf(v.getTag()));

            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                if (i == position) {
                    selected(i, true);
                } else {
                    selected(i, false);
                }
            }
        }
    }

    /**
     * Receives the index of a tab selected while no ViewPager is attached.
     */
    public interface OnTabListener {
        void onClick(int position);
    }
}
