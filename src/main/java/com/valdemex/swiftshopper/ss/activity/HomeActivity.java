/*
 * Hosts the bottom-navigation home screen, where a tab either swaps the shown fragment or launches
 * an activity whose result is handled as a check-in. On a successful check-in, onActivityResult
 * may switch to the deals tab, and it starts list sync. On create it wires the navigation, starts
 * an anonymous login when online with no stored user id, and starts the AdAdapted SDK with this
 * activity as the content listener. When no SNS endpoint is stored, login first fetches the
 * Firebase token, runs AWS registration, then retries. Each resume redraws the cart icon and a
 * badge that sums the quantities of undeleted cart items.
 */
package com.valdemex.swiftshopper.ss.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.internal.BottomNavigationItemView;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adadapted.android.sdk.AdAdapted;
import com.adadapted.android.sdk.core.addit.Content;
import com.adadapted.android.sdk.core.atl.AddToListItem;
import com.adadapted.android.sdk.ui.messaging.AaSdkAdditContentListener;
import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseFragment;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.databinding.HomeAB;
import com.valdemex.swiftshopper.firebase.FirebaseUtils;
import com.valdemex.swiftshopper.service.amazon.AWSRegistration;
import com.valdemex.swiftshopper.service.data.ApiIntentService;
import com.valdemex.swiftshopper.service.data.ListsSingleton;
import com.valdemex.swiftshopper.service.data.models.request.LoginAnonymous;
import com.valdemex.swiftshopper.service.data.models.success.UserBean;
import com.valdemex.swiftshopper.ss.fragment.ListsFragment;
import com.valdemex.swiftshopper.ss.viewmodel.HomeVM;
import com.valdemex.swiftshopper.utils.DialogAdAdaptedListItem;
import com.valdemex.swiftshopper.utils.MyLocationUtils;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.NotificationDeviceTokenPreference;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.valdemex.swiftshopper.widget.CustomBottomNavigationView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseNavigationActivity<HomeAB, HomeVM> implements AaSdkAdditContentListener {

    /**
     * Request code for every activity launched from the bottom navigation, so onActivityResult can
     * tell those results apart.
     */
    private static final int RC_CHECK_IN = 654;
    /**
     * Null until the navigation listener loads its first fragment; after that it holds the
     * fragment most recently loaded.
     */
    public Fragment mCurrentFragment = null;
    /**
     * Starts true and is set to false only in addItemListener, never back to true. After any ad
     * item is added, later "no thanks" choices skip acknowledging content.
     */
    boolean mIsAddContent = true;


    /**
     * Only builds the intent with clear-top and clear-task flags; the caller must start it.
     */
    public static Intent getActivityIntent(Context context) {
        return new Intent(context, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sync starts on every successful check-in result, but the deals tab is chosen only when a
        // nonzero retailer id is stored.
        if (requestCode == RC_CHECK_IN && resultCode == Activity.RESULT_OK) {
            // The tab switch is posted to run 300 ms later instead of inline.
            if (CheckInPreference.getRetailerId(this) != 0)
                new Handler().postDelayed(() -> binding.navigation.setDealsTab(), 300);

            ListsSingleton.getInstance().initializeSyncData(this);

        } else if(requestCode == MyLocationUtils.REQUEST_CHECK_SETTINGS){
            Fragment fragment = findFragment(ListsFragment.class);
            if(fragment != null && fragment.isVisible()){
                ((ListsFragment) fragment).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Launched activities use RC_CHECK_IN, so a successful result from any of them is treated as a
     * check-in.
     */
    private CustomBottomNavigationView.OnBottomTabSelectedListener mOnBottomTabSelectedListener = new CustomBottomNavigationView.OnBottomTabSelectedListener() {
        @Override
        public void openActivity(Intent intent) {
            launchActivity(intent, RC_CHECK_IN, false);
        }

        @Override
        public void loadFragment(BaseFragment fragment) {
            mCurrentFragment = fragment;
            replaceFragment(fragment);
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press outside the focused EditText's visible rectangle, focus clears and the
        // keyboard hides. The event still reaches super, so the tapped view gets it too.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect outRect = new Rect();
                view.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    view.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews uses binding, so it must run after super.onCreate.
        initViews();
        startSyncService();
        initAdAdapted(getApplication());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_home;
    }

    @Override
    protected HomeVM createViewModel() {
        return new HomeVM();
    }

    @Override
    protected void setViewModel(HomeAB viewDataBinding, HomeVM viewModel) {
        viewDataBinding.setViewModel(viewModel);
        viewModel.setBinding(viewDataBinding);
    }

    private void initViews() {
        binding.navigation.setOnBottomTabSelectedListener(mOnBottomTabSelectedListener);
        // The listener is attached before the default tab is selected, so that selection can reach
        // it.
        binding.navigation.setDefaultTab();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Registration spans onStart to onStop, so the @Subscribe handlers below get events only
        // while the screen is started.
        registerEventBus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unRegisterEventBus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawn on each resume, so cart changes made on other screens show when the user
        // returns.
        updateCartIcon();
    }

    public void updateCartIcon() {
        binding.navigation.setCartIcon();
        setCartBadge();
    }

    private void setCartBadge() {
        // When checked in, the badge shows the total quantity of undeleted cart items. For
        // example, items with quantities 2 and 3 show "5". An empty cart removes the badge.
        if (!CheckInPreference.isNotCheckedIn(this)) {
            List<UserCart> list = MySwiftShopper.getInstance().getDatabase().userCartDao().getUndeletedCartItems();
            // The badge is looked up by id, so an existing badge is reused or removed rather than
            // inflated twice.
            TextView textView = findViewById(R.id.tv_badge_count);
            if (list.size() == 0) {
                if (textView != null)
                    ((BottomNavigationItemView) textView.getParent()).removeView(textView);
            } else {
                if (textView == null) {
                    BottomNavigationItemView itemView = findViewById(R.id.navigation_go_shop);
                    // The badge is inflated without attaching, forced to wrap-content size, then
                    // added to the go-shop item by hand.
                    textView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_badge_count, itemView, false);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textView.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    textView.setLayoutParams(params);
                    itemView.addView(textView);
                }
                int count = 0;
                for (UserCart cart : list) {
                    count += cart.getQuantity();
                }

                textView.setText(String.valueOf(count));
            }
        } else {
            // When not checked in, the badge is removed, and a selected go-shop tab falls back to
            // the lists tab.
            TextView textView = findViewById(R.id.tv_badge_count);
            if (textView != null) {
                ((BottomNavigationItemView) textView.getParent()).removeView(textView);
            }

            if (binding.navigation.getSelectedMenuId() == R.id.navigation_go_shop) {
                binding.navigation.setSelectedItemId(R.id.navigation_lists);
            }
        }
    }

    private void startSyncService() {
        if (isInternetAvailable()) {
            // A stored user id of 0 means no user yet; only then is anonymous login started.
            if (UserPreferences.getUserId(this) == 0)
                initiateLoginAnonymous();
        }
    }

    private void initiateLoginAnonymous() {
        if (isInternetAvailable()) {
            // With a stored endpoint ARN, login goes straight to the service. Otherwise
            // registration runs, and on completion it calls this method again, which rechecks
            // connectivity and the stored ARN.
            if (Validations.isNotNull(NotificationDeviceTokenPreference.retrieveAWSSNSEndpointARN(this)))
                callLoginAnonymous(LoginAnonymous.fromContext(this));
            else
                checkRegistration();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(UserBean success) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    private void handleError(Throwable error) {

    }

    private void callLoginAnonymous(LoginAnonymous request) {
        // The login request runs in ApiIntentService, not in this activity.
        ApiIntentService.startLoginAnonymous(this, request);
    }


    private void checkRegistration() {
        FirebaseUtils.getFirebaseDeviceToken()
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String token) {
                        // An empty token and a stream error both show the same toast and end the
                        // attempt, with no retry.
                        if (TextUtils.isEmpty(token)) {
                            showToast(R.string.no_device_token);
                        } else {
                            // The FCM token is saved before AWS registration begins.
                            NotificationDeviceTokenPreference.saveFCMDeviceToken(HomeActivity.this, token);
                            AWSRegistration.initializeAWSRegistration(
                                    HomeActivity.this, new AWSRegistration.AWSRegistrationListener() {
                                        @Override
                                        public void onComplete() {
                                            initiateLoginAnonymous();
                                        }

                                        @Override
                                        public void onFailure(Throwable throwable) {
                                            // A registration failure only shows its message; login
                                            // is not attempted.
                                            showToast(throwable.getMessage());
                                        }
                                    });

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(R.string.no_device_token);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
    public void initAdAdapted(Context context){

        // This activity is the content listener, and onCreate passes the application as the start
        // context.
        AdAdapted.init()
                .setSdkAdditContentListener(this)
                .start(context); // this is the Android App Context
    }

    @Override
    public void onContentAvailable(Content content) {
        // Null content shows no dialog.
        if (content != null) {

            DialogAdAdaptedListItem dialog = new DialogAdAdaptedListItem(this, new DialogAdAdaptedListItem.OptionInterface() {
                @Override
                public void noThanksListener() {
                    // Content is acknowledged on decline only while no ad item has ever been added
                    // in this activity.
                    if (mIsAddContent) {
                        content.acknowledge();
                    }
                }

                @Override
                public void addItemListener(AddToListItem item) {
                    mIsAddContent = false;
                }
            });

            dialog.show();
            // The content is set after show, on the already displayed dialog.
            dialog.setAdContent(content);
        }
    }

    /**
     * Public, so other code can return the navigation to its default tab.
     */
    public void setDefaultTab() {
        binding.navigation.setDefaultTab();
    }
}
