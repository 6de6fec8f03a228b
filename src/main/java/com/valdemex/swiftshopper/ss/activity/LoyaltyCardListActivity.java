/*
 * Hosts the loyalty card screen. The base activity inflates the layout and binds a new
 * LoyaltyCardListVM, then setViewModel calls init, which builds the toolbar, stores a true flag in
 * LoyaltyCardPreferences and loads LoyaltyCardFragment into the activity.
 */
package com.valdemex.swiftshopper.ss.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.databinding.LoyaltyCardListAB;
import com.valdemex.swiftshopper.ss.fragment.LoyaltyCardFragment;
import com.valdemex.swiftshopper.ss.viewmodel.LoyaltyCardListVM;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.LoyaltyCardPreferences;

/**
 * {@link BaseNavigationActivity} which shows the list of loyalty card added by user.
 *
 */
public class LoyaltyCardListActivity
        extends BaseNavigationActivity<LoyaltyCardListAB, LoyaltyCardListVM> {

    /**
     * Get intent of this activity.
     */
    public static Intent getActivityIntent(Context context) {
        // The bundle stays empty, so the intent carries no extras for this activity to read.
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, LoyaltyCardListActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_loyalty_card;
    }

    @Override
    protected LoyaltyCardListVM createViewModel() {
        return new LoyaltyCardListVM();
    }

    @Override
    protected void setViewModel(LoyaltyCardListAB binding, LoyaltyCardListVM viewModel) {
        // init reaches the toolbar through the binding, so it runs only after the view model has
        // been bound.
        binding.setView(viewModel);
        init();
    }

    private void init() {
        final LoyaltyCardListActivity activity = LoyaltyCardListActivity.this;
        // Both the back icon and the logo finish the activity with a cancelled result; the title
        // gets no click handler.
        binding.customToolbar.builder().setLeft1(R.drawable.ic_back, view -> activity.finishWithResultCancel())
                .setLogo(CheckInPreference.getSmallLogo(this), view -> activity.finishWithResultCancel())
                .setTitle(getString(R.string.loyalty_card_title), null);
        // The flag is written every time the screen is set up, before the fragment is placed.
        LoyaltyCardPreferences.storePreference(this, true);
        replaceFragment(LoyaltyCardFragment.getFragment());
    }
}
