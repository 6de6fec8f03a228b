/*
 * Settings screen with a sort-order radio group, a notification switch and a contact-us email
 * action. The sort mode is stored as a localized string through SortPreferences: setSortMode maps
 * the stored string to one view-model flag at setup, and onCheckedChanged clears all four flags,
 * sets one and stores the matching string. The notification switch writes straight to
 * NotificationPreferences. The contact listener is attached only between onStart and onStop.
 */
package com.valdemex.swiftshopper.ss.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.RadioGroup;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.databinding.SettingsAB;
import com.valdemex.swiftshopper.ss.viewmodel.SettingsVM;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.NotificationPreferences;
import com.valdemex.swiftshopper.utils.preferences.SortPreferences;

public class SettingsActivity extends BaseNavigationActivity<SettingsAB, SettingsVM> implements RadioGroup.OnCheckedChangeListener {


    public static Intent getActivityIntent(Context context) {

        return new Intent(context, SettingsActivity.class);
    }

    @Override
    protected SettingsVM createViewModel() {
        return new SettingsVM();
    }

    /**
     * initViews runs here, after the view model has been bound, so the flags it sets reach the
     * layout.
     */
    @Override
    protected void setViewModel(final SettingsAB activityBinding, final SettingsVM viewModel) {

        activityBinding.setViewModel(viewModel);
        initViews();
    }

    private void initViews() {
        binding.rgSettings.setOnCheckedChangeListener(this);
        setSortMode();
        binding.swcNotification.setChecked(NotificationPreferences.isNotificationOn(this));
        binding.swcNotification.setOnCheckedChangeListener((buttonView, isChecked) -> {

            NotificationPreferences.saveNotificationStatus(SettingsActivity.this, isChecked);
        });

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_settings;
    }


    /**
     * The stored value is compared with the current locale's strings; an empty or unrecognized
     * value falls back to the default flag. For example, the empty string stored for the default
     * choice gives setDefaultC(true).
     */
    private void setSortMode() {
        String sortMode = SortPreferences.retrieveSortPreference(this);

        if (sortMode.equals(getString(R.string.category))) {
            viewModel.setCategory(true);
        } else if (sortMode.equals(getString(R.string.alphabetically))) {
            viewModel.setAlphabetically(true);
        } else if (sortMode.equals(getString(R.string.aisle_number))) {
            viewModel.setAisleNumber(true);
        } else {
            viewModel.setDefaultC(true);
        }
    }

    /**
     * Divider and radio group toggle together based on the group's current visibility; anything
     * other than GONE, including INVISIBLE, becomes GONE.
     */
    public void onSortOrderClick(View view) {
        int visible = binding.rgSettings.getVisibility();
        binding.viewDivider.setVisibility(visible == View.GONE ? View.VISIBLE : View.GONE);
        binding.rgSettings.setVisibility(visible == View.GONE ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbar();
    }


    @Override
    protected void onStart() {
        super.onStart();
        binding.contactUs.setOnClickListener(this::onContactUsClick);
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.contactUs.setOnClickListener(null);
    }

    /**
     * ACTION_SENDTO with a mailto: URI limits the chooser to email apps; if no activity can handle
     * it, a toast is shown instead.
     */
    public void onContactUsClick(View view) {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        String[] emailSupport = new String[]{"help@mail.example"};
        emailIntent.putExtra(Intent.EXTRA_EMAIL, emailSupport);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "ExampleApp");
        try {
            launchActivity(Intent.createChooser(emailIntent, getString(R.string.send_email_using)));
        } catch (ActivityNotFoundException ex) {
            showToast(getString(R.string.no_email_client_installed));
        }
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, @IdRes final int checkedId) {
        String sortMode = "";
        viewModel.setAlphabetically(false);
        viewModel.setCategory(false);
        viewModel.setAisleNumber(false);
        viewModel.setDefaultC(false);

        switch (checkedId) {
            case R.id.rb_settings_alphabetically:
                sortMode = getString(R.string.alphabetically);
                viewModel.setAlphabetically(true);
                break;
            case R.id.rb_settings_aisle_number:
                sortMode = getString(R.string.aisle_number);
                viewModel.setAisleNumber(true);
                break;
            case R.id.rb_settings_category:
                sortMode = getString(R.string.category);
                viewModel.setCategory(true);
                break;
            default:
                viewModel.setDefaultC(true);
                break;
        }

        SortPreferences.storeSortPreference(this, sortMode);

    }

    /**
     * Both the back icon and the logo close the screen with a cancelled result.
     */
    private void setToolbar() {
        binding.customToolbar.builder()
                .setLeft1(R.drawable.ic_back, view -> finishWithResultCancel())
                .setLogo(CheckInPreference.getSmallLogo(this), view -> finishWithResultCancel())
                .setTitle(getString(R.string.title_activity_settings), null);
    }
}
