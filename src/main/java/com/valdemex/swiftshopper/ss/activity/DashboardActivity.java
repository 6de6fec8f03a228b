/*
 * Hosts the main screen. It sets up either a side-menu drawer or a bottom-tab toolbar, depending
 * on whether InStoreDeviceUtil.getFixedStoreCheckInBean() returns a value, and then shows the
 * dashboard fragment. Results from the side-menu screens, the cart, location settings and
 * scan-to-cart come back through onActivityResult, which forwards them to visible fragments,
 * resets the views or runs checkout. A laser-scanner listener is active only between onResume and
 * onPause. Each scan opens the scan-to-cart screen, whose result adds the item to the cart and
 * redraws the cart badge. On create, when online and no user id is stored, an anonymous login
 * starts, registering a device token first if no endpoint is stored.
 */
package com.valdemex.swiftshopper.ss.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.afollestad.aesthetic.Aesthetic;
import com.datalogic.decode.ReadListener;
import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseFragment;
import com.valdemex.swiftshopper.base.LocationActivity;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.databinding.DashboardActivityBinding;
import com.valdemex.swiftshopper.firebase.FirebaseUtils;
import com.valdemex.swiftshopper.service.amazon.AWSRegistration;
import com.valdemex.swiftshopper.service.data.ApiIntentService;
import com.valdemex.swiftshopper.service.data.models.request.LoginAnonymous;
import com.valdemex.swiftshopper.service.data.models.success.UserBean;
import com.valdemex.swiftshopper.ss.dialogfragment.ExitStoreDialogFragment;
import com.valdemex.swiftshopper.ss.fragment.BottomTabsFragment;
import com.valdemex.swiftshopper.ss.fragment.CartWithScanFragment;
import com.valdemex.swiftshopper.ss.fragment.CategoriesDealsFragment;
import com.valdemex.swiftshopper.ss.fragment.DashboardFragment;
import com.valdemex.swiftshopper.ss.fragment.ListsFragment;
import com.valdemex.swiftshopper.ss.viewmodel.DashboardActivityViewModel;
import com.valdemex.swiftshopper.utils.DialogUtils;
import com.valdemex.swiftshopper.utils.MyLocationUtils;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.instore.InStoreDeviceUtil;
import com.valdemex.swiftshopper.utils.instore.LaserScanner;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.NotificationDeviceTokenPreference;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.belmevan.android.themelibrary.util.ThemePreferences;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DashboardActivity extends LocationActivity<DashboardActivityBinding, DashboardActivityViewModel>
        implements AdapterView.OnItemClickListener,
        View.OnClickListener,
        ExitStoreDialogFragment.OnExitStoreDialogListener {

    /**
     * specifies whether the dashboard is in its initial load state
     */
    private boolean mInitialLoad = true;

    /**
     * subscription to the primary colour stream used by the side menu
     */
    private Disposable mColorDisposable;

    /**
     * Runs for each decoded laser scan while this activity is resumed and sends the result to
     * ScanToCartActivity. Its answer returns to onActivityResult under RC_SCAN_TO_CART.
     */
    private ReadListener mLaserReadListener = result -> launchActivity(
            ScanToCartActivity.getActivityIntent(DashboardActivity.this, result),
            ScanToCartActivity.RC_SCAN_TO_CART);

    private static final String getExtraKeyInitialLoad() {
        // Prefixing the package name keeps the extra key distinct from other apps' extras.
        // setViewModel reads the value back with a default of true.
        return MySwiftShopper.getInstance().getPackageName() + ".DashboardActivity.INITIAL_LOAD";
    }

    public static Intent getActivityIntent(Context context) {
        // Shorthand for the first-tab dashboard launched on a fresh task that clears any existing
        // instances.
        return getActivityIntent(context, true, true);
    }

    public static Intent getActivityIntent(
            Context context,
            boolean startDashboardFragment,
            boolean closeAllExistingInstances) {
        Intent intent = new Intent(context, DashboardActivity.class);
        if (closeAllExistingInstances) {
            // Together these flags start a new task and clear the old one, so this activity
            // becomes the only entry and Back does not return to the screens that launched it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // A false value makes initViews start in the non-first-tab state, which changes the
        // toolbar and back handling.
        intent.putExtra(getExtraKeyInitialLoad(), startDashboardFragment);
        return intent;
    }

    @Override
    protected DashboardActivityViewModel createViewModel() {
        return new DashboardActivityViewModel();
    }

    @Override
    protected void setViewModel(
            DashboardActivityBinding binding,
            DashboardActivityViewModel model) {
        binding.setViewModel(model);

        // Defaults to true both when there is no intent and when the extra is missing, so a plain
        // launch behaves like getActivityIntent(context).
        boolean startDashboardFragment = true;
        Intent intent = getIntent();
        if (intent != null) {
            startDashboardFragment = intent.getBooleanExtra(getExtraKeyInitialLoad(), true);
        }
        initViews(startDashboardFragment);
    }

    @Override
    public void subFragmentReplaced(BaseFragment fragment) {
        // Once the categories/deals fragment is shown, the screen leaves its first-tab state. This
        // affects onBackPressed and the no-argument setupToolbarForBottomTabs().
        if (fragment instanceof CategoriesDealsFragment) {
            mInitialLoad = false;
        }
        super.subFragmentReplaced(fragment);
    }

    public void initViews(boolean firstTab) {
        // The flag is kept for later calls: setupToolbarForBottomTabs() and onBackPressed both
        // read it.
        mInitialLoad = firstTab;
        // With no fixed store check-in, the side-menu drawer is used. With one, the drawer is
        // locked closed and the bottom-tab toolbar replaces it.
        if (InStoreDeviceUtil.getFixedStoreCheckInBean() == null) {
            setupDrawer();
        } else {
            disableDrawer();
            setupToolbarForBottomTabs(firstTab);
        }
        // The dashboard fragment is shown in both branches, after the navigation chrome is in
        // place.
        replaceFragment(DashboardFragment.getFragment());
    }

    private void disableDrawer() {
        binding.drawerLayout
                .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Fills the side menu from the items_side_menu array; that array's order must match the
     * position switch in onItemClick. It also tints the menu from the theme's primary colour
     * stream and keeps the subscription so it can be disposed later.
     */
    private void setupDrawer() {

        binding.lvDashboard.setAdapter(new ArrayAdapter<>(
                DashboardActivity.this,
                R.layout.layout_list_item_side_menu,
                R.id.tv_list_item_side_menu,
                getResources().getStringArray(R.array.items_side_menu)));
        binding.lvDashboard.setOnItemClickListener(DashboardActivity.this);

        binding.ibSideMenuClose.setOnClickListener(DashboardActivity.this);

        Aesthetic.get()
                .colorPrimary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // setupDrawer runs again on every initViews call without a fixed check-in,
                        // so the previous colour subscription is disposed before the new one is
                        // stored, leaving only one live at a time.
                        if (mColorDisposable != null) {
                            mColorDisposable.dispose();
                        }
                        mColorDisposable = d;
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Keeps the colour's red, green and blue but forces alpha to 243 of 255,
                        // about 95% opaque. For example, 0xFF3366CC becomes 0xF33366CC.
                        binding.clSideMenu
                                .setBackgroundColor(Color.argb(
                                        243,
                                        Color.red(integer),
                                        Color.green(integer),
                                        Color.blue(integer)));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void openCartActivity() {
        // The cart's answer comes back under RC_CART_ACTIVITY, where OK runs checkout and a cancel
        // may reset the screen.
        launchActivity(CartActivity.getActivityIntent(this),
                CartActivity.RC_CART_ACTIVITY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate and starts an anonymous login only when online and the stored
        // user id is 0.
        startSyncService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means scans reach this activity only while
        // it is in the foreground.
        LaserScanner.registerListener(mLaserReadListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LaserScanner.unregisterListener(mLaserReadListener);
    }

    @Override
    public void onDestroy() {
        // Ends the colour stream so it no longer writes to this activity's views once it is
        // destroyed.
        if (mColorDisposable != null) {
            mColorDisposable.dispose();
            mColorDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResolveLocationSettingOk() {
        // do nothing
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A location-settings result goes to a visible ListsFragment first, otherwise to a visible
        // CategoriesDealsFragment. If neither is visible, the result is dropped.
        if (requestCode == MyLocationUtils.REQUEST_CHECK_SETTINGS) {
            Fragment fragment = findFragmentFromSub(ListsFragment.class);
            if ((fragment != null) && (fragment.isVisible())) {
                ((ListsFragment) fragment).onActivityResult(
                        requestCode,
                        resultCode,
                        data);
            } else {
                fragment = findFragmentFromSub(CategoriesDealsFragment.class);
                if ((fragment != null) && (fragment.isVisible())) {
                    ((CategoriesDealsFragment) fragment).onActivityResult(
                            requestCode,
                            resultCode,
                            data);
                }
            }
        } else if (requestCode == CartActivity.RC_CART_ACTIVITY) {
            // RESULT_OK from the cart screen runs checkout(), which empties the stored cart and
            // check-in and returns to the dashboard.
            if (resultCode == Activity.RESULT_OK) {
                checkout();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancel that carries data resets the screen: the whole back stack is popped and
                // the dashboard fragment is shown again. A cancel without data is forwarded to a
                // visible ListsFragment.
                if (data != null) {
                    try {
                        getSupportFragmentManager().popBackStack(
                                null,
                                FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        replaceFragment(DashboardFragment.getFragment());
                    } catch (IllegalStateException exp) {
                        // popBackStack throws IllegalStateException once the activity state has
                        // been saved. Here the exception is only logged and the screen stays as it
                        // was.
                        Utility.log(getClass(), "Illegal State Exception", exp);
                    }
                } else {
                    Fragment fragment = findFragmentFromSub(ListsFragment.class);
                    if ((fragment != null) && (fragment.isVisible())) {
                        ((ListsFragment) fragment).onActivityResult(
                                requestCode,
                                resultCode,
                                data);
                    }
                }
            }
        } else if ((requestCode == AboutActivity.RC_ABOUT)
                || (requestCode == AccountSettingActivity.RC_ACCOUNT_SETTINGS)
                || (requestCode == OrderHistoryActivity.RC_ORDER_HISTORY)
                || (requestCode == FaqActivity.RC_FAQ)
                || (requestCode == ContactUsActivity.RC_CONTACT_US)) {
            // Side-menu screens ask for a reset by cancelling with data. The views are then
            // rebuilt in the non-first-tab state; other results from them are ignored.
            if ((resultCode == Activity.RESULT_CANCELED) && (data != null)) {
                initViews(false);
            }
        } else if (requestCode == ScanToCartActivity.RC_SCAN_TO_CART && resultCode == Activity.RESULT_OK && (data != null)) {
            // Adds the scanned item using the returned data, then redraws the bottom-tab toolbar
            // so the cart badge shows the new total.
            CartWithScanFragment.addItemToCart(
                    mMyLocationUtils,
                    this,
                    data,
                    CartWithScanFragment.getFragment(),
                    getBottomTabsFragment());
            setupToolbarForBottomTabs(mInitialLoad);
        }
    }

    @Override
    public void onResolutionNeeded(final Exception exception) {
        // Method intentionally left blank
    }

    @Override
    public void onLocationFailure(Exception exp) {
        // Method intentionally left blank
    }

    @Override
    public void onLocationSuccess(Location location) {
        // Method intentionally left blank
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Positions follow the items_side_menu order: 0 account settings, 1 order history, 2 FAQ,
        // 3 contact us, 4 about, 5 rate this app. Screens 0 to 4 are started for a result and
        // handled in onActivityResult.
        switch (position) {
            case 0:
                launchActivity(AccountSettingActivity.getActivityIntent(DashboardActivity.this),
                        AccountSettingActivity.RC_ACCOUNT_SETTINGS);
                break;
            case 1:
                launchActivity(OrderHistoryActivity.getActivityIntent(DashboardActivity.this),
                        OrderHistoryActivity.RC_ORDER_HISTORY);
                break;
            case 2:
                launchActivity(FaqActivity.getActivityIntent(DashboardActivity.this),
                        FaqActivity.RC_FAQ);
                break;
            case 3:
                launchActivity(ContactUsActivity.getActivityIntent(DashboardActivity.this),
                        ContactUsActivity.RC_CONTACT_US);
                break;
            case 4:
                launchActivity(AboutActivity.getActivityIntent(DashboardActivity.this),
                        AboutActivity.RC_ABOUT);
                break;
            case 5:
                showRateThisAppDialog();
                break;
            default:
                // Method intentionally left blank
                break;
        }
        // The drawer closes for every position, including unknown ones and those that start
        // another screen.
        closeDrawer();
    }

    private void showRateThisAppDialog() {
        // The rate-now button opens the app's store page; later dismisses the dialog with no other
        // effect.
        DialogUtils.confirm(this,
                R.string.rate_this_app,
                R.string.if_you_enjoy,
                R.string.rate_now,
                (dialogInterface, i) -> Utility.openAppInPlayStore(DashboardActivity.this),
                R.string.later,
                (dialogInterface, i) -> {
                    // do nothing
                });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ib_side_menu_close) {
            closeDrawer();
        }
    }

    private void closeDrawer() {
        binding.drawerLayout
                .closeDrawer(GravityCompat.START);
    }

    private void openDrawer() {
        binding
                .drawerLayout.openDrawer(GravityCompat.START);
    }

    private BottomTabsFragment getBottomTabsFragment() {
        // Returns the first BottomTabsFragment in the fragment manager's list, or null if none is
        // added.
        BottomTabsFragment bottomTabsFragment = null;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BottomTabsFragment) {
                bottomTabsFragment = (BottomTabsFragment) fragment;
                break;
            }
        }
        return bottomTabsFragment;
    }

    @Override
    public void onBackPressed() {
        // An open drawer is always closed first. Otherwise the outcome depends on the back stack,
        // the fragment at index 1, whether a fixed store check-in exists, and mInitialLoad.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
        } else {
            FragmentManager fm = getSupportFragmentManager();
            // With nothing on the back stack, back ends here: the default action when not checked
            // in, otherwise the exit-store dialog.
            if ((fm == null) || (fm.getBackStackEntryCount() <= 0)) {
                if (CheckInPreference.isNotCheckedIn(this)) {
                    super.onBackPressed();
                } else {
                    cancelCartClick();
                }
                return;
            }
            List<Fragment> fragments = fm.getFragments();
            if ((fragments == null) || (fragments.size() <= 1)) {
                super.onBackPressed();
                return;
            }
            // Only the fragment at index 1 of the manager's list is checked. If it is not a
            // BottomTabsFragment, the default back action runs.
            Fragment fragment = fragments.get(1);
            if ((fragment == null) || (!(fragment instanceof BottomTabsFragment))) {
                super.onBackPressed();
                return;
            }
            BottomTabsFragment bottomTabsFragment = (BottomTabsFragment) fragment;
            // Without a fixed check-in, back on the deals tab resets the bottom tabs through
            // initViews and stays on this screen; any other tab takes the default back action.
            if (InStoreDeviceUtil.getFixedStoreCheckInBean() == null) {
                if (bottomTabsFragment.getSelectedTabId()
                        != R.id.navigation_deals) {
                    super.onBackPressed();
                    return;
                }
                bottomTabsFragment.initViews();
                return;
            }
            // With a fixed check-in, the first-tab state takes the default back action.
            if (mInitialLoad) {
                super.onBackPressed();
                return;
            }
            // Otherwise back toggles tabs instead of leaving: deals goes to go-shop and any other
            // tab goes to deals. The toolbar is then redrawn in the non-first-tab layout.
            if (bottomTabsFragment.getSelectedTabId()
                    == R.id.navigation_deals) {
                bottomTabsFragment.setSelectedTabId(R.id.navigation_go_shop);
            } else {
                bottomTabsFragment.setSelectedTabId(R.id.navigation_deals);
            }
            setupToolbarForBottomTabs(false);
        }
    }

    public void cancelCartClick() {
        // The dialog answers through onExitStore, which runs checkout().
        showDialogFragment(ExitStoreDialogFragment.getDialogFragment());
    }

    private void checkout() {
        // Clears the local cart table and stores an empty check-in. It then drops the saved theme
        // colour and reapplies the app theme, and finally rebuilds the dashboard toolbar and
        // fragment.
        MySwiftShopper.getInstance()
                .getDatabase()
                .commonDao()
                .nukeUserCart();
        CheckInPreference.storePreference(this, "");
        ThemePreferences.clearThemeColor(this);
        Utility.setAppTheme(this);
        setupToolbarForDashboard();
        replaceFragment(DashboardFragment.getFragment());
    }

    public int updateCartCount() {
        // The query runs synchronously on the calling thread, which is the main thread when the
        // toolbar is drawn.
        List<UserCart> userCarts = MySwiftShopper.getInstance()
                .getDatabase()
                .userCartDao()
                .getUndeletedCartItems();
        int cartNumber = 0;
        // Sums quantities, not rows: two undeleted items with quantities 3 and 2 give 5.
        for (UserCart cart : userCarts) {
            cartNumber += cart.getQuantity();
        }
        return cartNumber;
    }

    /**
     * Receives error events from the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    private void handleError(Throwable throwable) {

    }

    /**
     * Receives login success events from the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(UserBean userBean) {

    }

    private void startSyncService() {
        // Only when online and the stored user id is 0 does an anonymous login start.
        if (isInternetAvailable() && UserPreferences.getUserId(this) == 0) {
            initiateLoginAnonymous();
        }
    }

    private void initiateLoginAnonymous() {
        if (!isInternetAvailable()) {
            return;
        }

        // If an endpoint ARN is already stored, the login request is sent at once. Otherwise the
        // device token is fetched and registered first, and registration's onComplete calls this
        // method again.
        if (Validations.isNotNull(NotificationDeviceTokenPreference
                .retrieveAWSSNSEndpointARN(this))) {
            LoginAnonymous loginAnonymous = LoginAnonymous.fromContext(this);
            callLoginAnonymous(loginAnonymous);
        } else {
            checkRegistration();
        }
    }

    private void callLoginAnonymous(LoginAnonymous loginAnonymous) {
        // The request is handed to an intent service, so this call returns before the login
        // finishes.
        ApiIntentService.startLoginAnonymous(this, loginAnonymous);
    }

    private void checkRegistration() {
        FirebaseUtils
                .getFirebaseDeviceToken()
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String token) {
                        // An empty token or a failed fetch shows the no-device-token toast and
                        // stops the login chain.
                        if (TextUtils.isEmpty(token)) {
                            showToast(R.string.no_device_token);
                        } else {
                            // Save the device token
                            NotificationDeviceTokenPreference.saveFCMDeviceToken(DashboardActivity.this,
                                    token);
                            // The token is saved before AWS registration begins. On failure, only
                            // the error message is shown as a toast and no login is attempted.
                            AWSRegistration.initializeAWSRegistration(DashboardActivity.this,
                                    new AWSRegistration.AWSRegistrationListener() {
                                        @Override
                                        public void onComplete() {
                                            initiateLoginAnonymous();
                                        }

                                        @Override
                                        public void onFailure(Throwable exp) {
                                            showToast(exp.getMessage());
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

    @Override
    protected int getLayout() {
        return R.layout.activity_dashboard;
    }

    @Override
    public void onExitStore() {
        // Exiting the store runs the same reset as a completed cart.
        checkout();
    }

    public void setupToolbarForDashboard() {
        // Defaults to the variant that keeps the menu icon.
        setupToolbarForDashboard(false);
    }

    public void setupToolbarForDashboard(boolean showDark) {
        // When not checked in, the toolbar shows the menu icon and a blank logo with no exit
        // action. When checked in, it shows the store's small logo and an exit-store action. The
        // menu icon is hidden only when a fixed store check-in exists and showDark is true.
        if (CheckInPreference.isNotCheckedIn(this)) {
            binding.customToolbar.builder()
                    .setLeft2(
                            R.drawable.ic_menu,
                            view -> openDrawer())
                    .setLogo("", null);
        } else {
            if ((null == InStoreDeviceUtil.getFixedStoreCheckInBean()) || (!showDark)) {
                binding.customToolbar.builder()
                        .setLeft2(
                                R.drawable.ic_menu,
                                view -> openDrawer())
                        .setLogo(CheckInPreference.getSmallLogo(DashboardActivity.this),
                                null)
                        .setRightView(getString(R.string.exit_store), 0, 0,
                                view -> cancelCartClick());
            } else {
                binding.customToolbar.builder()
                        .setLeft2(0, null)
                        .setLogo(CheckInPreference.getSmallLogo(DashboardActivity.this),
                                null)
                        .setRightView(getString(R.string.exit_store), 0, 0,
                                view -> cancelCartClick());
            }
        }
    }

    public void setupToolbarForBottomTabs() {
        setupToolbarForBottomTabs(mInitialLoad);
    }

    public void setupToolbarForBottomTabs(boolean firstTab) {
        // Returns early if the binding has no toolbar view.
        if (null == binding.customToolbar) {
            return;
        }
        // When not checked in, the toolbar shows a back arrow and a logo that reloads the
        // non-first-tab views, and no cart badge.
        if (CheckInPreference.isNotCheckedIn(this)) {
            binding.customToolbar.builder()
                    .setLeft1(
                            R.drawable.ic_back,
                            view -> onBackPressed())
                    .setLogo(CheckInPreference.getSmallLogo(DashboardActivity.this),
                            view -> initViews(false));
        } else {
            // The cart count is read only when checked in, where the cart icon is shown.
            int cartNumber = updateCartCount();
            // The first tab with a fixed check-in hides the back arrow, and its logo reloads the
            // first-tab views; every other case shows back and reloads the non-first-tab views.
            // The badge caps display at 99: a count of 100 shows the more_than_99 string, while 99
            // shows "99".
            if ((null != InStoreDeviceUtil.getFixedStoreCheckInBean()) && (firstTab)) {
                binding.customToolbar.builder()
                        .setLeft1(0, null)
                        .setLogo(CheckInPreference.getSmallLogo(DashboardActivity.this),
                                view -> initViews(true))
                        .setRightView(
                                (cartNumber > 99) ? getString(R.string.more_than_99) : String.valueOf(cartNumber),
                                0,
                                R.drawable.ic_cart_icon,
                                view -> openCartActivity());
            } else {
                binding.customToolbar.builder()
                        .setLeft1(
                                R.drawable.ic_back,
                                view -> onBackPressed())
                        .setLogo(CheckInPreference.getSmallLogo(DashboardActivity.this),
                                view -> initViews(false))
                        .setRightView(
                                (cartNumber > 99) ? getString(R.string.more_than_99) : String.valueOf(cartNumber),
                                0,
                                R.drawable.ic_cart_icon,
                                view -> openCartActivity());
            }
        }
    }
}
