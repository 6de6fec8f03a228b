/*
 * Hosts a bottom navigation bar and swaps child fragments beneath it, in either a plan setup that
 * opens on the lists screen or a shop setup that opens on the cart-with-scan screen. The mode
 * comes from a fragment argument read in onCreate, which must run before initViews uses it. Tab
 * taps reach the fragment through a listener that either launches the check-in screen or replaces
 * the child fragment and reports it to the hosting activity. Back presses clear the child back
 * stack and rebuild the default tab.
 */
package com.valdemex.swiftshopper.ss.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseFragment;
import com.valdemex.swiftshopper.databinding.BottomTabsFragmentBinding;
import com.valdemex.swiftshopper.ss.activity.CheckInActivity;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.ss.viewmodel.BottomTabsFragmentViewModel;
import com.valdemex.swiftshopper.utils.instore.InStoreDeviceUtil;
import com.valdemex.swiftshopper.widget.CustomBottomNavigationView;

public class BottomTabsFragment extends BaseFragment<BottomTabsFragmentBinding, BottomTabsFragmentViewModel> {

    /* Defines */
    private static final String ARG_FROM = "From";

    /* Variables */
    public static final int FROM_PLAN = 1;
    public static final int FROM_SHOP = 2;
    /**
     * Read from the arguments in onCreate; it stays 0 when no arguments were set, and initViews
     * treats any value other than FROM_PLAN, 0 included, as the shop setup.
     */
    private int mFrom;

    /**
     * a static method for creating BottomTabsFragment instance and to pass the from param
     *
     * @param in int
     * @return BottomTabsFragment instance
     */
    public static BottomTabsFragment getFragment(int in) {
        Bundle bundle = new Bundle();
        // The mode travels as a fragment argument so it is restored with the fragment after
        // recreation, instead of living only in a field.
        bundle.putInt(ARG_FROM, in);
        BottomTabsFragment fragment = new BottomTabsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * a static method for creating BottomTabsFragment instance while passing the FROM_PLAN as from
     * param
     *
     * @return BottomTabsFragment instance
     */
    public static BottomTabsFragment getFragmentForPlan() {
        return getFragment(FROM_PLAN);
    }

    /**
     * a static method for creating BottomTabsFragment instance while passing the FROM_SHOP as from
     * param
     *
     * @return BottomTabsFragment instance
     */
    public static BottomTabsFragment getFragmentForShop() {
        return getFragment(FROM_SHOP);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments mFrom keeps its default 0, which leads initViews into the shop branch.
        if (bundle != null) {
            mFrom = bundle.getInt(ARG_FROM);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_bottom_tabs;
    }

    @Override
    protected BottomTabsFragmentViewModel createViewModel() {
        return new BottomTabsFragmentViewModel();
    }

    @Override
    protected void setViewModel(BottomTabsFragmentBinding binding, BottomTabsFragmentViewModel viewModel) {
        binding.setViewModel(viewModel);
        // Views are wired only once the binding has its view model, since initViews reads the
        // navigation view from the binding.
        initViews();
    }

    /**
     * init views
     */
    public void initViews() {
        // The navigation view gets the mode before its tabs are built, and the listener is
        // attached before the first child fragment is placed.
        binding.navigation.setFrom(mFrom);
        binding.navigation.setOnBottomTabSelectedListener(mOnBottomTabSelectedListener);
        // Example: getFragmentForPlan stores 1, so plan tabs and the lists screen are shown;
        // getFragmentForShop stores 2, and a missing argument leaves 0, so both of those show shop
        // tabs with the cart screen.
        if (mFrom == FROM_PLAN) {
            binding.navigation.setBottomTabsForPlan();
            ListsFragment listsFragment = ListsFragment.getFragment();
            replaceSubFragment(listsFragment);
        } else {
            binding.navigation.setBottomTabsForShop();
            CartWithScanFragment cartWithScanFragment = CartWithScanFragment.getFragment();
            replaceSubFragment(cartWithScanFragment);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The toolbar is set up for the tabs only while no fixed store check-in is present.
        if (InStoreDeviceUtil.getFixedStoreCheckInBean() == null) {
            setupToolbarForBottomTabs();
        }
    }

    /**
     * Also called from the cart screen after a cart change, so the activity's toolbar can refresh.
     */
    public void setupToolbarForBottomTabs() {
        ((DashboardActivity) mBaseNavigationActivity).setupToolbarForBottomTabs();
    }

    public void onBackPressed() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // popBackStack is asynchronous, so the entry count does not drop during the loop and one
        // pop is queued for each entry present at the start.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
            fragmentManager.popBackStack();
        }
        // Rebuilding puts the default tab and its first child fragment back in place.
        initViews();
    }

    public int getSelectedTabId() {
        return binding.navigation.getSelectedMenuId();
    }

    public void setSelectedTabId(int menuId) {
        binding.navigation.setSelectedItemId(menuId);
    }

    /**
     * Bridges tab selections from the custom navigation view into this fragment.
     */
    private CustomBottomNavigationView.OnBottomTabSelectedListener mOnBottomTabSelectedListener = new CustomBottomNavigationView.OnBottomTabSelectedListener() {
        @Override
        public void openActivity(Intent intent) {
            // request code 654: check-in screen
            launchActivity(CheckInActivity.getActivityIntent(context), CheckInActivity.RC_CHECK_IN);
        }

        @Override
        public void loadFragment(BaseFragment fragment) {
            // The activity is told about the new child only when it is attached, as
            // mBaseNavigationActivity can be null.
            replaceSubFragment(fragment);
            if (mBaseNavigationActivity != null) {
                mBaseNavigationActivity.subFragmentReplaced(fragment);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled check-in that still returned data makes the dashboard rebuild its views
        // with false.
        if (requestCode == CheckInActivity.RC_CHECK_IN && resultCode == Activity.RESULT_CANCELED && data != null) {
            ((DashboardActivity) requireActivity()).initViews(false);
        }
    }
}
