/*
 * Shows a dashboard with two cards whose labels and targets depend on check-in state. The plan
 * card always opens the plan tab; the shop card opens check-in or the shop tab. When a fixed-store
 * check-in bean exists, the fragment jumps straight to the shop tab, from both setViewModel and
 * onStart. The shopSwitchStarted flag stops that jump from running twice until onStop clears it.
 * Non-empty deeplink data sends the user to the plan tab during view setup.
 */
package com.valdemex.swiftshopper.ss.fragment;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseFragment;
import com.valdemex.swiftshopper.databinding.DashboardFragmentBinding;
import com.valdemex.swiftshopper.ss.activity.CheckInActivity;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.ss.viewmodel.DashboardFragmentViewModel;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.instore.InStoreDeviceUtil;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;

public class DashboardFragment extends BaseFragment<DashboardFragmentBinding, DashboardFragmentViewModel>
        implements View.OnClickListener {

    /**
     * Set by switchToShopOnTheFly and cleared in onStop, so the automatic jump to the shop tab
     * runs at most once per start-stop cycle, even though setViewModel and onStart both trigger
     * it.
     */
    private boolean shopSwitchStarted;

    public static Fragment getFragment() {

        return new DashboardFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_dashboard;
    }

    @Override
    protected DashboardFragmentViewModel createViewModel() {
        return new DashboardFragmentViewModel();
    }

    @Override
    protected void setViewModel(DashboardFragmentBinding binding, DashboardFragmentViewModel viewModel) {
        binding.setViewModel(viewModel);
        // Card listeners, labels, toolbar and the deeplink check are all set up before the
        // fixed-store test below, which may replace this fragment at once.
        initViews();
        if (InStoreDeviceUtil.getFixedStoreCheckInBean() != null) {
            //do shop on the fly
            switchToShopOnTheFly();
        }
    }

    private void initViews() {
        binding.cvDashboardPlan.setOnClickListener(this);
        binding.cvDashboardShop.setOnClickListener(this);
        // Both labels use the same CheckInPreference test as onClick. Not checked in shows plan
        // and shop; checked in shows shop_from_list and shop_on_the_fly.
        binding.tvDashboardPlan.setText(
                CheckInPreference.isNotCheckedIn(context) ?
                        R.string.plan : R.string.shop_from_list);
        binding.tvDashboardShop.setText(
                CheckInPreference.isNotCheckedIn(context) ?
                        R.string.shop : R.string.shop_on_the_fly);
        setupToolbar();
        // Runs last in initViews, after listeners and toolbar are in place.
        checkIfComingFromDeeplink();
    }

    private void checkIfComingFromDeeplink() {
        // Any non-empty deeplink string redirects to the plan tab. The string is only tested for
        // emptiness and is not cleared here.
        if (!TextUtils.isEmpty(Utility.strDeeplinkData)) {
            replaceFragment(BottomTabsFragment
                    .getFragmentForPlan(), true);
        }
    }

    private void setupToolbar() {
        // The toolbar is set up only when there is no fixed-store check-in. The cast requires the
        // host to be a DashboardActivity.
        if (InStoreDeviceUtil.getFixedStoreCheckInBean() == null) {
            ((DashboardActivity) mBaseNavigationActivity
            ).setupToolbarForDashboard();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The plan card opens the plan tab in place of this fragment whatever the check-in
            // state is.
            case R.id.cv_dashboard_plan:
                replaceFragment(BottomTabsFragment
                        .getFragmentForPlan(), true);
                break;
            case R.id.cv_dashboard_shop:
                // When not checked in, shop opens CheckInActivity. Otherwise it opens the shop tab
                // in place of this fragment.
                if (CheckInPreference.isNotCheckedIn(context))
                    launchActivity(CheckInActivity.getActivityIntent(context));
                else
                    replaceFragment(BottomTabsFragment
                            .getFragmentForShop(), true);

        }
    }

    private void switchToShopOnTheFly() {
        if (shopSwitchStarted) {
            return;
        }
        // The flag is set before replaceFragment, so a second call made while the switch is in
        // progress returns early.
        shopSwitchStarted = true;
        BottomTabsFragment.getFragmentForShop();
        replaceFragment(BottomTabsFragment
                .getFragmentForShop(), true);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so the binding follows the current in-store device state.
        binding.setIsInStoreDevice(InStoreDeviceUtil.isUsingInStoreDevice());


    }

    @Override
    public void onStart() {
        super.onStart();
        // Repeats the fixed-store jump on each start. The flag reset in onStop lets it fire again
        // after the fragment comes back.
        if (InStoreDeviceUtil.getFixedStoreCheckInBean() != null) {
            //do shop on the fly
            switchToShopOnTheFly();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the flag here re-arms the jump for the next onStart.
        shopSwitchStarted = false;
    }
}
