/*
 * Shows account settings. The profile entry leads to the profile screen for socially logged-in
 * users and to login otherwise. Two switches mirror and persist the notification and scanner guide
 * bar preferences. When the profile screen comes back cancelled with data, this screen closes with
 * RESULT_OK for its own caller.
 */
package com.valdemex.swiftshopper.ss.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.common.activitys.LoginActivity;
import com.valdemex.swiftshopper.databinding.AccountSettingsAB;
import com.valdemex.swiftshopper.ss.viewmodel.AccountSettingsVM;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.NotificationPreferences;
import com.valdemex.swiftshopper.utils.preferences.ScannerGuideBarPreference;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;

public class AccountSettingActivity extends BaseNavigationActivity<AccountSettingsAB, AccountSettingsVM> implements View
        .OnClickListener {
    public static final int RC_ACCOUNT_SETTINGS = 225;

    public static Intent getActivityIntent(Context context) {
        return new Intent(context, AccountSettingActivity.class);
    }

    @Override
    protected AccountSettingsVM createViewModel() {
        return new AccountSettingsVM();
    }

    @Override
    protected void setViewModel(AccountSettingsAB binding, AccountSettingsVM viewModel) {
        binding.setViewModel(viewModel);
        initViews();
    }

    private void initViews() {
        setToolbar();
        binding.tvAccountSettingsProfile.setOnClickListener(this);
        // The switch is set from the stored preference before its listener is attached, so loading
        // the initial state does not write the preference back.
        binding.swcNotification.setChecked(NotificationPreferences.isNotificationOn(this));
        binding.swcNotification.setOnCheckedChangeListener((buttonView, isChecked) -> NotificationPreferences
                .saveNotificationStatus(AccountSettingActivity.this, isChecked));

        // The same order applies here, so the stored guide bar setting is only saved on a user
        // toggle.
        binding.swcScanner.setChecked(ScannerGuideBarPreference.isEnabled(this));
        binding.swcScanner.setOnCheckedChangeListener((buttonView, isChecked) -> ScannerGuideBarPreference.setEnabled
                (AccountSettingActivity.this, isChecked));

    }

    private void setToolbar() {
        binding.customToolbar.builder()
                             .setLeft1(R.drawable.ic_back, view -> back())
                             .setLogo(CheckInPreference.getSmallLogo(this), view -> backToHome())
                             .setTitle(getString(R.string.account_settings), null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_account_settings_profile:
                // Only social-login users reach the profile screen, which is launched for a
                // result. Everyone else goes to the normal login screen without a result.
                if (isUserSocialLoggedIn()) {
                    launchActivity(ProfileActivity.getActivityIntent(this), ProfileActivity.RC_PROFILE);
                } else {
                    launchActivity(LoginActivity.getActivityIntentForNormal(this));
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ProfileActivity.RC_PROFILE) {
            // A cancelled profile result counts only when it carries an Intent. In that case this
            // screen finishes with RESULT_OK, so the outcome passes up to whoever opened the
            // settings.
            if (resultCode == RESULT_CANCELED && data != null) {
                finishWithResultOk();
            }
        }
    }

    private boolean isUserSocialLoggedIn() {
        // Reads the social-login flag stored in user preferences.
        return UserPreferences.getIsSocialLogin(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_account_settings;
    }
}
