/*
 * Shows the about screen. The base navigation activity inflates activity_about, creates an AboutVM
 * and binds it, and the toolbar is then set up with a back action, the checked-in store's small
 * logo that returns home, and the about title.
 */
package com.valdemex.swiftshopper.ss.activity;

import android.content.Context;
import android.content.Intent;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.databinding.AboutAB;
import com.valdemex.swiftshopper.ss.viewmodel.AboutVM;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;

public class AboutActivity extends BaseNavigationActivity<AboutAB, AboutVM> {
    public static final int RC_ABOUT = 222;

    public static Intent getActivityIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @Override
    protected AboutVM createViewModel() {
        return new AboutVM();
    }

    @Override
    protected void setViewModel(AboutAB binding, AboutVM viewModel) {
        binding.setViewModel(viewModel);
        setToolbar();
    }

    /**
     * The title is passed no click handler, so only the back icon and logo react to taps.
     */
    private void setToolbar() {
        binding.customToolbar.builder()
                             .setLeft1(R.drawable.ic_back, view -> back())
                             .setLogo(CheckInPreference.getSmallLogo(this),view -> backToHome())
                             .setTitle(getString(R.string.about), null);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

}
