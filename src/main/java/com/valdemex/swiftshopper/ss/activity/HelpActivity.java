/*
 * Walks the user through ten help pages in a ViewPager with swiping turned off, so onNextClick is
 * the only way forward. Moving past the last page or tapping skip finishes with RESULT_OK, while
 * the toolbar back arrow cancels. Building the views records a help analytics event, and tapping
 * the toolbar title opens the help video playlist through an ACTION_VIEW intent.
 */
package com.valdemex.swiftshopper.ss.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.databinding.HelpAB;
import com.valdemex.swiftshopper.service.data.AnalyticsIntentService;
import com.valdemex.swiftshopper.ss.fragment.HelpFragment;
import com.valdemex.swiftshopper.ss.viewmodel.HelpVM;

public class HelpActivity extends BaseNavigationActivity<HelpAB, HelpVM> {

    public static Intent getActivityIntent(Context context) {
        return new Intent(context, HelpActivity.class);
    }

    @Override
    protected HelpVM createViewModel() {
        return new HelpVM();
    }

    @Override
    protected void setViewModel(HelpAB binding, HelpVM viewModel) {
        binding.setViewModel(viewModel);
        setToolbar();
        initViews();
    }

    private void initViews() {
        binding.vpHelp.setAdapter(new HelpAdapter(getSupportFragmentManager()));
        binding.vpHelp.setPagingEnabled(false);
        // Sends the event each time the views are built, which is once per setViewModel call.
        AnalyticsIntentService.startHelpAnalytics(this);
    }

    private void setToolbar() {
        // The back arrow finishes with a cancel, unlike skip and done, which finish with OK.
        binding.customToolbar.builder()
                .setLeft1(R.drawable.ic_back, view -> finishWithResultCancel())
                .setTitle(getString(R.string.txt_for_help_videos),
                        view -> callViewPlayScreen());
    }

    public void onSkipClick(View v) {
        finishWithResultOk();
    }

    private void callViewPlayScreen() {
        launchActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.youtube.com/playlist?list=PLACEHOLDER_PLAYLIST_ID")));
    }

    public void onNextClick(View v) {
        // After a move forward, the button turns into Done when the new page is the last: from
        // page 8 the pager moves to 9, and 9 + 1 equals the count of 10. Tapping it again then
        // finds no next page and finishes with RESULT_OK.
        int nextIndex = binding.vpHelp.getCurrentItem() + 1;
        if (nextIndex < binding.vpHelp.getAdapter().getCount()) {
            binding.vpHelp.setCurrentItem(
                    binding.vpHelp.getCurrentItem() + 1);
            nextIndex = binding.vpHelp.getCurrentItem() + 1;
            if (nextIndex == binding.vpHelp.getAdapter().getCount()) {
                binding.txtNext.setText(R.string.btn_done);
            }
        } else {
            finishWithResultOk();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_help;
    }

    // Provides the help page fragments to the ViewPager
    public static class HelpAdapter extends FragmentPagerAdapter {
        HelpAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for positions without a stored fragment, and
            // keeps created pages in the fragment manager.
            return HelpFragment.getFragment(position);
        }

        @Override
        public int getCount() {
            // A fixed page count, so HelpFragment.getFragment receives positions 0 to 9.
            return 10;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }
}
