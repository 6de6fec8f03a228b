/*
 * Bottom navigation bar that keeps its own record of the selected tab and turns taps into fragment
 * loads or an activity launch through a listener supplied by the host. The result depends on the
 * check-in state in CheckInPreference: a go-shop tap before check-in restores the old selection
 * and opens the check-in screen. Taps do nothing until a listener is set. setFrom,
 * setBottomTabsForPlan and setBottomTabsForShop change which fragment go-shop loads, which tabs
 * exist and which one is checked. Shift mode is turned off by reflection during construction.
 */
package com.valdemex.swiftshopper.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;

import com.afollestad.aesthetic.AestheticBottomNavigationView;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseFragment;
import com.valdemex.swiftshopper.base.LocationFragment;
import com.valdemex.swiftshopper.ss.activity.CheckInActivity;
import com.valdemex.swiftshopper.ss.fragment.CartWithScanFragment;
import com.valdemex.swiftshopper.ss.fragment.CategoriesDealsFragment;
import com.valdemex.swiftshopper.ss.fragment.ListsFragment;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;

import java.lang.reflect.Field;

public class CustomBottomNavigationView extends AestheticBottomNavigationView implements BottomNavigationView.OnNavigationItemSelectedListener {

    private OnBottomTabSelectedListener mOnBottomTabSelectedListener;
    /**
     * Kept separately from the menu's checked state and starts on the lists tab.
     * onNavigationItemSelected compares against it to ignore repeat taps.
     */
    private int mSelectedMenuId = R.id.navigation_lists;
    /**
     * Read only for the go-shop tab: 1 loads the lists fragment there, and any other value loads
     * the cart-with-scan fragment.
     */
    private int mFrom;

    public CustomBottomNavigationView(Context context) {
        super(context);
        init();
    }

    public CustomBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public int getSelectedMenuId() {
        return mSelectedMenuId;
    }

    public void setOnBottomTabSelectedListener(OnBottomTabSelectedListener onBottomTabSelectedListener) {
        this.mOnBottomTabSelectedListener = onBottomTabSelectedListener;
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    private void init() {
        disableShiftMode();
        setOnNavigationItemSelectedListener(this);
    }

    public void setCartIcon() {
        // Only the first menu item is relabelled: cart icon and title when checked in, go-shop
        // icon and title otherwise.
        MenuItem item = getMenu().getItem(0);
        boolean checkedIn = isUserCheckedInAlready();
        item.setIcon(checkedIn ? R.drawable.ico_cart : R.drawable.ico_go_shop);
        item.setTitle(checkedIn ? R.string.tab_cart : R.string.tab_go_shop);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Tapping the tab already selected does nothing.
        if (mSelectedMenuId == item.getItemId()) {
            return false;
        }
        if (mOnBottomTabSelectedListener != null) {
            if (isUserCheckedInAlready()) {
                mSelectedMenuId = item.getItemId();
                switchFragment(mSelectedMenuId);
                item.setChecked(true);
            } else if (item.getItemId() == R.id.navigation_go_shop) {
                // The listener is removed while the previous tab is selected again, so
                // setSelectedItemId does not re-enter this method; mSelectedMenuId keeps the old
                // tab.
                setOnNavigationItemSelectedListener(null);
                setSelectedItemId(mSelectedMenuId);
                setOnNavigationItemSelectedListener(this);
                mOnBottomTabSelectedListener.openActivity(CheckInActivity.getActivityIntent(getContext()));
            } else {
                mSelectedMenuId = item.getItemId();
                switchFragment(mSelectedMenuId);
                item.setChecked(true);
            }
        }
        // Every branch returns false, so the view does not mark the item itself; the branches that
        // switch tabs check it with setChecked.
        return false;
    }

    private void switchFragment(int id) {
        // An id outside the three cases leaves this null, and null is passed on to loadFragment.
        LocationFragment fragment = null;
        switch (id) {
            case R.id.navigation_lists:
                fragment = ListsFragment.getFragment();
                break;

            case R.id.navigation_deals:
                fragment = CategoriesDealsFragment.getFragment();
                break;

            case R.id.navigation_go_shop:
                fragment = mFrom == 1 ? ListsFragment.getFragment() : CartWithScanFragment.getFragment();
                break;

        }
        // Reached only through onNavigationItemSelected after its non-null check on the listener.
        mOnBottomTabSelectedListener.loadFragment(fragment);
    }

    private boolean isUserCheckedInAlready() {
        return !CheckInPreference.isNotCheckedIn(getContext());
    }

    @SuppressLint("RestrictedApi")
    public void disableShiftMode() {
        // The first child is cast to the menu view. Its private mShiftingMode field is cleared by
        // reflection. Then each item stops shifting and has its checked state set again so it
        // redraws. If the field is missing or cannot be written, the error is logged and the item
        // loop is skipped.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShifting(false);
                // set once again checked value, so view will be updated
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            Log.e("BNVHelper", "Unable to get shift mode field", e);
        } catch (IllegalAccessException e) {
            Log.e("BNVHelper", "Unable to change value of shift mode", e);
        }
    }

    public void setDefaultTab() {
        // setSelectedItemId goes through onNavigationItemSelected, so the same check-in rules and
        // listener apply.
        setSelectedItemId(R.id.navigation_lists);
    }

    public void setDealsTab() {
        setSelectedItemId(R.id.navigation_deals);
    }

    public interface OnBottomTabSelectedListener {
        void loadFragment(BaseFragment fragment);

        void openActivity(Intent intent);
    }

    public void setFrom(int from) {
        this.mFrom = from;
    }

    /**
     * When not checked in, the lists tab stays and is selected. Otherwise the lists tab is removed
     * and go-shop is selected.
     */
    public void setBottomTabsForPlan() {
        // The deals title also switches between its two strings, and mSelectedMenuId is synced to
        // the checked tab so that a tap on that tab counts as a repeat.
        if (CheckInPreference.isNotCheckedIn(getContext())) {
            getMenu().findItem(R.id.navigation_lists).setChecked(true);
            getMenu().findItem(R.id.navigation_deals).setTitle(R.string.deals);
            mSelectedMenuId = R.id.navigation_lists;
        } else {
            getMenu().removeItem(R.id.navigation_lists);
            getMenu().findItem(R.id.navigation_deals).setTitle(R.string.tab_deals);
            getMenu().findItem(R.id.navigation_go_shop).setChecked(true);
            mSelectedMenuId = R.id.navigation_go_shop;
        }
    }

    public void setBottomTabsForShop() {
        // The lists tab is removed whatever the check-in state; only the deals title depends on
        // it, and go-shop is always checked and recorded.
        getMenu().removeItem(R.id.navigation_lists);
        if (CheckInPreference.isNotCheckedIn(getContext())) {
            getMenu().findItem(R.id.navigation_deals).setTitle(R.string.deals);
        } else {
            getMenu().findItem(R.id.navigation_deals).setTitle(R.string.tab_deals);
        }
        getMenu().findItem(R.id.navigation_go_shop).setChecked(true);
        mSelectedMenuId = R.id.navigation_go_shop;

    }

}
