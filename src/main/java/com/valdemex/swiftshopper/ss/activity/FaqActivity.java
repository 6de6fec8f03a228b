/*
 * Shows the FAQ screen, opened from the dashboard side menu for a result under RC_FAQ. After its
 * view model is bound, it builds a toolbar with a back arrow, the store's small logo and the FAQ
 * title.
 */
package com.valdemex.swiftshopper.ss.activity;

import android.content.Context;
import android.content.Intent;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.databinding.FaqAB;
import com.valdemex.swiftshopper.ss.viewmodel.FaqVM;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;

public class FaqActivity extends BaseNavigationActivity<FaqAB, FaqVM> {

    /**
     * The dashboard matches this code in onActivityResult and rebuilds its views after a cancel
     * that carries data.
     */
    public static final int RC_FAQ = 223;

    public static Intent getActivityIntent(Context context) {
        return new Intent(context, FaqActivity.class);
    }

    @Override
    protected FaqVM createViewModel() {
        return new FaqVM();
    }

    @Override
    protected void setViewModel(FaqAB viewBinding, FaqVM viewModel) {
        viewBinding.setViewModel(viewModel);
        setToolbar();
    }

    private void setToolbar() {
        // The back arrow calls back(), and the store logo calls backToHome().
        binding.customToolbar.builder()
                .setLeft1(
                        R.drawable.ic_back,
                        view -> back())
                .setLogo(CheckInPreference.getSmallLogo(FaqActivity.this),
                        view -> backToHome())
                .setTitle(getString(R.string.faq), null);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_faq;
    }
}
