/*
 * Shows the signed-in user's profile: a header with photo, blurred-style background image and
 * name, and a list of the user's activities. onCreate builds the toolbar and starts the profile
 * request through ApiIntentService, and the reply comes back as an EventBus event handled on the
 * main thread by getUserProfileSuccess or handleError. mProfilePending and mProfileMissed work
 * together across onStop and onStart so that a request still running when the activity stopped
 * listening is sent again on return. The toolbar's logout button confirms, then wipes preferences,
 * theme colour and the local database tables before opening the login screen.
 */
package com.valdemex.swiftshopper.ss.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.base.BaseRecyclerAdapter;
import com.valdemex.swiftshopper.common.activitys.LoginNotificationActivity;
import com.valdemex.swiftshopper.databinding.ProfileAB;
import com.valdemex.swiftshopper.service.data.ApiIntentService;
import com.valdemex.swiftshopper.service.data.models.success.Activity;
import com.valdemex.swiftshopper.service.data.models.success.UserProfile;
import com.valdemex.swiftshopper.ss.viewholder.ProfileDataViewHolder;
import com.valdemex.swiftshopper.ss.viewmodel.ProfileVM;
import com.valdemex.swiftshopper.utils.DialogUtils;
import com.valdemex.swiftshopper.utils.GlideUtils;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.Preferences;
import com.belmevan.android.themelibrary.util.ThemePreferences;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileActivity extends BaseNavigationActivity<ProfileAB, ProfileVM> {
    public static int RC_PROFILE = 11;
    private BaseRecyclerAdapter<Activity, ProfileDataViewHolder, ProfileDataViewHolder> mBaseRecyclerAdapter;
    /**
     * True from the moment a profile request is sent until either a success or an error event
     * arrives.
     */
    private boolean mProfilePending;
    /**
     * Set in onStop to whether a request was still pending, because the bus is unregistered from
     * then on; onStart sees it, clears it and repeats the request.
     */
    private boolean mProfileMissed;

    public static Intent getActivityIntent(Context context) {
        return new Intent(context, ProfileActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbar();
        getUserProfile();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_profile;
    }

    @Override
    protected void setViewModel(ProfileAB binding, ProfileVM viewModel) {
        binding.setViewModel(viewModel);
        viewModel.setBinding(binding);
        // The adapter built here is the one getUserProfileSuccess clears and refills, so it has to
        // exist before a profile result is handled.
        initViews();
    }

    private void setToolbar() {
        binding.customToolbar.builder()
                .setLeft1(R.drawable.ic_back, view -> back())
                .setLogo(CheckInPreference.getSmallLogo(this), view -> backToHome())
                .setRightView("", R.drawable.ic_ico_logout, 0, view -> DialogUtils.confirm(this,
                        R.string.dialog_logout_title,
                        R.string.dialog_logout_desc,
                        R.string.btn_logout,
                        (dialogInterface, i) -> logout(),
                        R.string.btn_cancel,
                        (dialogInterface, i) -> {
                        }));
    }

    /**
     * Runs on the thread of the dialog click, clearing stored preferences and theme first, then
     * each local table one after another, and only then opening the login screen.
     */
    private void logout() {
        Preferences.clearAllPreferences(ProfileActivity.this);
        ThemePreferences.clearThemeColor(ProfileActivity.this);
        MySwiftShopper.getInstance().getDatabase().commonDao().nukeUserList();
        MySwiftShopper.getInstance().getDatabase().commonDao().nukeUserListItem();
        MySwiftShopper.getInstance().getDatabase().commonDao().nukeUserCart();
        MySwiftShopper.getInstance().getDatabase().commonDao().nukeUserCheckin();
        MySwiftShopper.getInstance().getDatabase().commonDao().nukeLocationMaster();
        MySwiftShopper.getInstance().getDatabase().commonDao().nukeLoyaltyCard();
        MySwiftShopper.getInstance().getDatabase().commonDao().nukeFrequentlyPurchasedItems();
        MySwiftShopper.getInstance().getDatabase().commonDao().nukeRoleMaster();
        MySwiftShopper.getInstance().getDatabase().commonDao().nukeListActivity();
        launchActivity(LoginNotificationActivity.getActivityIntent(ProfileActivity.this), true);
    }

    private void initViews() {
        mBaseRecyclerAdapter = new BaseRecyclerAdapter<>(viewModel, R.layout.list_item_profile_data,
                ProfileDataViewHolder.class, R.layout.list_item_profile_data, ProfileDataViewHolder.class);
        binding.rcyProfile.setAdapter(mBaseRecyclerAdapter);
    }

    private void showLoading() {
        binding.setVisibility(true);
    }

    private void hideLoading() {
        binding.setVisibility(false);
    }

    @Override
    protected ProfileVM createViewModel() {
        return new ProfileVM();
    }

    private void getUserProfile() {
        showLoading();
        mProfilePending = true;
        // Loading stays visible and the pending flag stays set until one of the two subscriber
        // methods below receives the result.
        ApiIntentService.startGetUserProfile(this, viewModel.getUserProfile());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleError(final Throwable t) {
        mProfilePending = false;
        hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserProfileSuccess(UserProfile userProfile) {
        List<Activity> activities = userProfile.getActivities();
        // Drops the last activity before display, so a list of 5 shows 4; the size check keeps an
        // empty list from reaching remove(-1).
        if (activities.size() > 0)
            activities.remove(activities.size() - 1);
        mBaseRecyclerAdapter.clearItems();
        mBaseRecyclerAdapter.addItems(activities);
        mProfilePending = false;
        hideLoading();
        GlideUtils.loadCircleImageUrl(binding.imgPro, userProfile.getImage(), R.drawable.ss_profile_pic_holder_transparent);
        GlideUtils.loadBackgroundUrl(binding.imgProBg, userProfile.getImage());
        // Each name part goes through Validations.isNullThenEmpty, then both are joined with one
        // space as first name then last name.
        binding.tvProfileName.setText(String.format("%s %s", Validations.isNullThenEmpty(userProfile.getFirstname()),
                Validations.isNullThenEmpty(userProfile.getLastname())));
        // The profile picture frame gets its background only when an image value is present;
        // otherwise the layout's own background stays.
        if (Validations.isNotNull(userProfile.getImage()))
            binding.rlyProfPic.setBackgroundResource(R.drawable.profile_bg);
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerEventBus();
        if (mProfileMissed) {
            mProfileMissed = false;
            getUserProfile();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        unRegisterEventBus();
        mProfileMissed = mProfilePending;
    }
}
