/*
 * Shows the cart for the current check-in and routes the user to checkout. Each resume rebuilds
 * the adapter, reloads the items through the view model's reactive stream, rebuilds the toolbar
 * and registers the laser scanner listener; pause undoes the registration and drops pending
 * subscriptions. A laser read opens ScanToCartActivity, and an OK result from it is added to the
 * cart and the list reloaded. Confirming the exit dialog marks all listed items deleted, sends
 * analytics, clears a non-fixed check-in and returns to the dashboard.
 */
package com.valdemex.swiftshopper.ss.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.support.annotation.NonNull;
import android.view.View;

import com.datalogic.decode.ReadListener;
import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseRecyclerAdapter;
import com.valdemex.swiftshopper.base.BaseViewHolder;
import com.valdemex.swiftshopper.base.LocationActivity;
import com.valdemex.swiftshopper.database.dbmodel.LocationMaster;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.databinding.CartActivityAB;
import com.valdemex.swiftshopper.databinding.ListItemCartDataBinding;
import com.valdemex.swiftshopper.model.api.ApiService;
import com.valdemex.swiftshopper.service.data.AnalyticsIntentService;
import com.valdemex.swiftshopper.service.data.models.success.UPCDetailsBean;
import com.valdemex.swiftshopper.ss.dialogfragment.ExitStoreDialogFragment;
import com.valdemex.swiftshopper.ss.fragment.CartWithScanFragment;
import com.valdemex.swiftshopper.ss.viewholder.CartDataViewHolder;
import com.valdemex.swiftshopper.ss.viewholder.CartEmptyViewHolder;
import com.valdemex.swiftshopper.ss.viewmodel.CartVM;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.instore.InStoreDeviceUtil;
import com.valdemex.swiftshopper.utils.instore.LaserScanner;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.belmevan.android.themelibrary.util.ThemePreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class CartActivity extends LocationActivity<CartActivityAB, CartVM> implements View.OnClickListener,
        ExitStoreDialogFragment.OnExitStoreDialogListener {
    public static final int RC_CART_ACTIVITY = 121;
    /**
     * Results with this code carry a scanned loyalty card under the "UpcDetail" extra.
     */
    public static final int REQUEST_SCAN_BARCODE = 1012;
    private BaseRecyclerAdapter<UserCart, CartEmptyViewHolder, CartDataViewHolder> mBaseRecyclerAdapter;
    /**
     * This is cleared rather than disposed on pause, so it keeps accepting subscriptions on the
     * next resume.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Active only between onResume and onPause. Each read opens ScanToCartActivity with the
     * scanned value for a result.
     */
    private ReadListener mLaserReadListener = result -> launchActivity(ScanToCartActivity.getActivityIntent
            (CartActivity.this, result), ScanToCartActivity.RC_SCAN_TO_CART);

    public static Intent getActivityIntent(Context context) {
        return new Intent(context, CartActivity.class);
    }

    @Override
    protected CartVM createViewModel() {
        return new CartVM();
    }

    @Override
    protected void setViewModel(CartActivityAB binding, CartVM viewModel) {
        binding.setViewModel(viewModel);
        viewModel.setmBinding(binding);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter must exist before loadList, because updateListView writes into it.
        initViews();
        loadList();
        setupToolbarForDashboard();
        LaserScanner.registerListener(mLaserReadListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LaserScanner.unregisterListener(mLaserReadListener);
        mCompositeDisposable.clear();
    }

    public void setupToolbarForDashboard() {
        // When not checked in, the toolbar has no right-hand action. Otherwise it offers exit
        // store, or clear cart when a fixed store check-in bean exists.
        if (CheckInPreference.isNotCheckedIn(this)) {
            binding.customToolbar.builder()
                                 .setLeft1(R.drawable.ic_back, view -> back())
                                 .setLogo(CheckInPreference.getSmallLogo(this), view -> backToHome());
        } else {
            // Either label opens the same ExitStoreDialogFragment, and confirming it reaches
            // onExitStore.
            binding.customToolbar.builder()
                                 .setLeft1(R.drawable.ic_back, view -> back())
                                 .setLogo(CheckInPreference.getSmallLogo(this), view -> backToHome())
                                 .setRightView(getString(InStoreDeviceUtil.getFixedStoreCheckInBean() == null ?
                                         R.string.exit_store :
                                         R.string.clear_cart), 0, 0, view -> onCancelCartClick());
        }
    }

    private void onCancelCartClick() {
        showDialogFragment(ExitStoreDialogFragment.getDialogFragment());
    }


    private void cancelCart() {
        // The order matters: the event is logged first, then clearCart reads the adapter's current
        // items, and only then does checkoutUser navigate away.
        trackPurchaseCancelled();
        clearCart();
        checkoutUser();
    }

    private void showLoading() {
        binding.setVisibility(true);
    }

    private void hideLoading() {
        binding.setVisibility(false);
    }

    private void trackPurchaseCancelled() {
        AnalyticsIntentService.startTrackEvent(this, getString(R.string.event_purchase_cancelled),
                getString(R.string.event_checkout));
    }

    private void clearCart() {
        // The items are the ones last loaded into the adapter. Each is flagged deleted before the
        // whole list goes to the DAO.
        List<UserCart> cartItems = mBaseRecyclerAdapter.getItems();
        for (UserCart userCart : cartItems) {
            userCart.setDeleted(true);
        }

        MySwiftShopper.getInstance()
                      .getDatabase()
                      .commonDao()
                      .clearCartItems(cartItems);
        LocationMaster locationMaster =
                MySwiftShopper.getInstance()
                              .getDatabase()
                              .commonDao()
                              .getLocationMaster(CheckInPreference.getCheckinPlaceId(this));
        // The loyalty card name stays empty when the check-in place has no location master or its
        // card id matches no stored card.
        String loyaltyCardName = "";
        if (locationMaster != null) {
            LoyaltyCard loyaltyCard = MySwiftShopper.getInstance()
                                                    .getDatabase()
                                                    .loyaltyCardDao()
                                                    .getLoyaltyCard(locationMaster.loyaltyCardId);
            if (loyaltyCard != null) {
                loyaltyCardName = loyaltyCard.getName();
            }
        }
        AnalyticsIntentService.startCheckoutAnalytics(this, UserPreferences.getUserFullName(this), CheckInPreference
                .getCheckinName(this), loyaltyCardName);
    }

    private void checkoutUser() {
        // Only a check-in without a fixed-store bean is ended. The check-in preference is emptied
        // and the default theme restored; a fixed-store device stays checked in and just returns
        // to the dashboard.
        if (InStoreDeviceUtil.getFixedStoreCheckInBean() == null) {
            CheckInPreference.storePreference(CartActivity.this, "");
            ThemePreferences.clearThemeColor(this);
            Utility.setAppTheme(this);
        }
        launchActivity(DashboardActivity.getActivityIntent(this));
    }

    public void initViews() {
        // A new adapter is created on every resume, with separate layouts and view holders for the
        // empty state and for cart rows.
        mBaseRecyclerAdapter =
                new BaseRecyclerAdapter<UserCart, CartEmptyViewHolder, CartDataViewHolder>(viewModel,
                        R.layout.list_item_cart_empty,
                        CartEmptyViewHolder.class,
                        R.layout.list_item_cart_data,
                        CartDataViewHolder.class) {
                    @Override
                    public void onViewRecycled(@NonNull BaseViewHolder holder) {
                        super.onViewRecycled(holder);
                        if (holder instanceof CartDataViewHolder) {
                            ((ListItemCartDataBinding) ((CartDataViewHolder) holder).binding).coordinatorLayout.sync();
                        }
                    }
                };
        binding.rcyCart.setAdapter(mBaseRecyclerAdapter);

        Utility.applyRecylclerViewDivider(this, binding.rcyCart);
        binding.btnCheckout.setOnClickListener(this);
    }

    private void loadList() {
        // The loading view stays visible until either updateListView or handleError hides it.
        showLoading();
        // Results are delivered on the main thread because both handlers touch views. The
        // subscription is tracked so onPause can cancel it.
        mCompositeDisposable.add(viewModel.getCartItems().observeOn(AndroidSchedulers.mainThread()).subscribe(this::updateListView, this::handleError));
    }

    private void handleError(Throwable throwable) {
        throwable.printStackTrace();
        hideLoading();
        showToast(throwable.getMessage());
    }

    private void updateListView(List<UserCart> userCart) {
        Utility.applyRecylclerViewDivider(this, binding.rcyCart);
        mBaseRecyclerAdapter.setList(userCart);
        // Total and count are recomputed from the same list that was just shown.
        viewModel.setTotalAndCount(userCart);
        hideLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_checkout:
                // With Truno enabled, FlyPass goes to the choice screen and otherwise FlyThru goes
                // to checkout; with neither set, only a toast is shown. Without Truno, checkout
                // opens in its cart mode.
                if (CheckInPreference.isTrunoEnabled(this)) {
                    if (CheckInPreference.isFlyPassEnabled(this)) {
                        launchActivity(PleaseChooseActivity.getActivityIntent(this), PleaseChooseActivity.RC_PLEASE_CHOOSE);
                    } else if (CheckInPreference.isFlyThruEnabled(this)) {
                        launchActivity(CheckOutActivity.getActivityIntentForPleaseChoose(this), CheckOutActivity.REQUEST_CHECKOUT);
                    } else {
                        showToast(getString(R.string.no_checkout_configuration_for_store));
                    }
                } else {
                    launchActivity(CheckOutActivity.getActivityIntentForCart(this), CheckOutActivity.REQUEST_CHECKOUT);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from either the choice screen or checkout closes the cart with RESULT_OK.
        if (requestCode == PleaseChooseActivity.RC_PLEASE_CHOOSE || requestCode == CheckOutActivity.REQUEST_CHECKOUT) {
            if (resultCode == RESULT_OK) {
                finishWithResultOk();
            }
        } else if (requestCode == REQUEST_SCAN_BARCODE) {
            if (data!=null&&data.getExtras() != null) {
                UPCDetailsBean upcDetailBean = data.getExtras().getParcelable("UpcDetail");

                // The loyalty card is stored only on RESULT_OK with a parsed bean, and local data
                // is then synced.
                if (upcDetailBean != null && resultCode == RESULT_OK) {
                    MySwiftShopper.getInstance().getDatabase().loyaltyCardDao().insertLoyaltyCard
                            (LoyaltyCard.fromUpcDetails(this, upcDetailBean));

                    ApiService.syncLocalData(CartActivity.this);
                }

            }
        } else if (requestCode == ScanToCartActivity.RC_SCAN_TO_CART && resultCode == RESULT_OK &&
                data != null) {
            // Adds the scanned item using the inherited location helper, then reloads the list so
            // totals include it.
            CartWithScanFragment.addItemToCart(mMyLocationUtils, this, data, null, null);
            loadList();
        }
    }

    /**
     * None of the location callbacks do anything on this screen.
     */
    @Override
    protected void onResolveLocationSettingOk() {

    }

    @Override
    public void onLocationSuccess(Location mCurrentLocation) {

    }

    @Override
    public void onLocationFailure(Exception e) {

    }

    @Override
    public void onResolutionNeeded(Exception e) {

    }

    @Override
    public void onBackPressed() {
        // The system back press is routed through the base back() instead of the default
        // behaviour.
        back();
    }

    @Override
    public void onExitStore() {
        // Confirmation from the exit-store dialog clears the cart and checks the user out.
        cancelCart();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cart;
    }


}
