/*
 * Hosts the frequent-purchase list. Once the view model is bound, it builds the toolbar and then
 * adds FrequentFragment as the screen's content.
 */
package com.valdemex.swiftshopper.ss.activity;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.databinding.FrequentActivityAB;
import com.valdemex.swiftshopper.ss.fragment.FrequentFragment;
import com.valdemex.swiftshopper.ss.viewmodel.FrequentActivityVM;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;

public class FrequentActivity extends BaseNavigationActivity<FrequentActivityAB, FrequentActivityVM> {

    @Override
    protected FrequentActivityVM createViewModel() {
        return new FrequentActivityVM();
    }

    @Override
    protected void setViewModel(FrequentActivityAB viewBinding, FrequentActivityVM viewModel) {
        viewBinding.setView(viewModel);
        init();
    }

    private void init() {
        setToolbar();
        // The fragment is added inside setViewModel, so the content appears as soon as binding
        // completes.
        addFragment(FrequentFragment.getFragment());
    }

    private void setToolbar() {
        // Both the back arrow and the store logo finish with a cancelled result, so the caller
        // sees the same outcome either way.
        binding.customToolbar.builder()
                .setLeft1(
                        R.drawable.ic_back,
                        view -> finishWithResultCancel())
                .setLogo(CheckInPreference.getSmallLogo(FrequentActivity.this),
                        view -> finishWithResultCancel())
                .setTitle(getString(R.string.frequent_purchase), null);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_frequent;
    }
}
