/*
 * Lets the user choose a store to check in to and, after a check-in, refreshes saved list items
 * with that store's product details before opening the dashboard. A location permission check
 * leads to getLocation, then onLocationSuccess, then a store request through ApiIntentService.
 * Results come back on EventBus subscribers, which fill the recycler adapter with stores that have
 * a non-zero id plus a trailing "no partner store" entry. A check-in result either shows a welcome
 * dialog when its retailer id is non-zero, or saves the check-in to preferences and the database.
 * Dismissing the dialog requests UPC details when the stored retailer store id is non-zero;
 * success updates list items and queues their image downloads. EventBus registration is tied to
 * onStart and onStop.
 */
package com.valdemex.swiftshopper.ss.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseRecyclerAdapter;
import com.valdemex.swiftshopper.base.LocationActivity;
import com.valdemex.swiftshopper.database.dbmodel.LocationMaster;
import com.valdemex.swiftshopper.database.dbmodel.UserCheckin;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.databinding.LayoutCheckInBinding;
import com.valdemex.swiftshopper.service.data.AnalyticsIntentService;
import com.valdemex.swiftshopper.service.data.ApiIntentService;
import com.valdemex.swiftshopper.service.data.ConnectivityInterceptor;
import com.valdemex.swiftshopper.service.data.ImageDownloadIntentService;
import com.valdemex.swiftshopper.service.data.models.parambean.CheckInParam;
import com.valdemex.swiftshopper.service.data.models.request.GetStores;
import com.valdemex.swiftshopper.service.data.models.request.StoreUPCDetailsBean;
import com.valdemex.swiftshopper.service.data.models.success.CheckInBean;
import com.valdemex.swiftshopper.service.data.models.success.GetStoresBean;
import com.valdemex.swiftshopper.service.data.models.success.Store;
import com.valdemex.swiftshopper.service.data.models.success.UPCDetailsBean;
import com.valdemex.swiftshopper.ss.dialogfragment.StoreWelcomeDialogFragment;
import com.valdemex.swiftshopper.ss.viewholder.CheckInDataViewHolder;
import com.valdemex.swiftshopper.ss.viewholder.ListsEmptyViewHolder;
import com.valdemex.swiftshopper.ss.viewmodel.CheckInListVM;
import com.valdemex.swiftshopper.utils.DialogUtils;
import com.valdemex.swiftshopper.utils.InfiniteScrollListener;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class CheckInActivity extends LocationActivity<LayoutCheckInBinding, CheckInListVM> implements EasyPermissions.PermissionCallbacks, SwipeRefreshLayout.OnRefreshListener, StoreWelcomeDialogFragment.DialogListener {
    public static final int RC_CHECK_IN = 654;

    /**
     * Checked in onActivityResult; a scan result under this code is expected to carry a
     * "UpcDetail" parcelable extra.
     */
    private static final int REQUEST_CODE_SCAN_BARCODE = 456;

    /**
     * Holds an empty-state view holder and a store row view holder; its contents come only from
     * setData (appends) and setDefaultStore (replaces).
     */
    private BaseRecyclerAdapter<Store, ListsEmptyViewHolder, CheckInDataViewHolder> mBaseRecyclerAdapter;


    public static Intent getActivityIntent(Context context) {
        return new Intent(context, CheckInActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_check_in;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs on every creation, including recreation, so each one records a page view.
        AnalyticsIntentService.startTrackPageView(CheckInActivity.this, getString(R.string.page_view_go_shop));
        setupToolbar();
        // Starts the location flow at once: with permission it shows loading and fetches the
        // location, otherwise it asks for permission.
        checkLocationPermission();
    }

    private void setupToolbar() {
        binding.customToolbar.builder()
                .setLeft1(R.drawable.ic_back, view -> back())
                .setLogo(CheckInPreference.getSmallLogo(this), view -> backToHome())
                .setTitle(getString(R.string.select_retailer), null);

    }


    @Override
    public void onLocationSuccess(Location location) {
        initializeLoadStoresByLocation(location);
    }

    @Override
    public void onResolutionNeeded(Exception e) {
        // The exception is passed on to the dialog so its Settings button can hand it to
        // resolveLocationSettings.
        e.printStackTrace();
        hideLoading();
        showLocationDisabledDialog(e);
    }

    @Override
    public void onLocationFailure(Exception e) {
        // Unlike the denial and cancel paths, this stops the spinner but puts no default store in
        // the list.
        hideLoading();
        e.printStackTrace();
    }

    @Override
    protected void setViewModel(LayoutCheckInBinding binding, CheckInListVM viewModel) {
        binding.setViewModel(viewModel);
        viewModel.setBinding(binding);
        // The adapter is created here, so the store result handlers depend on this having run
        // before they fire.
        initViews();
        showNoInternetConnection();
    }

    private InfiniteScrollListener createInfiniteScrollListener() {
        // Uses a threshold of 10 with the recycler's linear layout manager; reaching the end
        // reruns the permission check, which fetches the location and requests stores again.
        return new InfiniteScrollListener(10, (LinearLayoutManager) binding.rvCheckIn.getLayoutManager()) {
            @Override
            public void onScrolledToEnd(int firstVisibleItemPosition) {
                checkLocationPermission();
            }
        };
    }

    @Override
    protected CheckInListVM createViewModel() {
        return new CheckInListVM();
    }

    public void callGetStoresApi(Location location) {
        showLoading();
        // The request is built by GetStores from the location; the reply arrives in
        // onGetStoresSuccess or onGetStoresError.
        ApiIntentService.startGetStores(this, GetStores.fromLocationPageToken(this, location));
    }

    public void initViews() {
        // The first layout and holder pair serves the empty state; the second serves each store
        // row.
        mBaseRecyclerAdapter = new BaseRecyclerAdapter<>(viewModel, R.layout.list_item_checkin_empty,
                ListsEmptyViewHolder.class, R.layout.list_item_check_in, CheckInDataViewHolder.class
        );

        binding.rvCheckIn.setAdapter(mBaseRecyclerAdapter);
        // Pull-to-refresh is routed to onRefresh, which clears the list and reloads it.
        binding.srlCheckIn.setOnRefreshListener(this);

        binding.rvCheckIn.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }


    /*
     * Get Store List Section
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStoresSuccess(GetStoresBean getStoresBean) {
        hideLoading();
        setData(getStoresBean.getStores());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStoresError(ApiIntentService.GetStoresError getStoresError) {
        hideLoading();
        // An error still goes through setData with an empty list, so the default entry is shown on
        // its own.
        setData(new ArrayList<Store>());
    }

    /**
     * Id 0 is reserved for the default entry, so stores with id 0 are dropped before it is
     * appended; for example, ids [5, 0, 9] become [5, 9, default]. addItems appends, which is why
     * onRefresh clears the adapter first.
     */
    private void setData(List<Store> storeList) {
        List<Store> list = new ArrayList<>();

        for (Store store : storeList) {
            if (store.getRetailerStoreId() != 0) {
                list.add(store);
            }
        }

        addDefaultStore(list);
        mBaseRecyclerAdapter.addItems(list);
    }

    private void addDefaultStore(List<Store> list) {
        Store store = new Store();
        // Id 0 marks this entry as the no-partner choice and keeps it apart from filtered server
        // stores.
        store.setRetailerStoreId(0);
        store.setName(getString(R.string.no_partner_store));
        store.setImageResource(R.drawable.swift_shopper_green);
        list.add(store);
    }


    /*
     *     After Store Selection
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserCheckInSuccess(CheckInBean checkInBean) {
        hideLoading();
        AnalyticsIntentService.startTrackPageView(CheckInActivity.this, getString(R.string.page_view_check_in));

        // Only a non-null result with a non-zero retailer id gets the welcome dialog; every other
        // result is saved directly.
        if (checkInBean != null && checkInBean.getRetailerId() != 0) {
            showDialogFragment(StoreWelcomeDialogFragment.getDialogFragment(checkInBean));
        } else {
            storePreference(checkInBean);
        }
    }

    private void storePreference(CheckInBean checkInBean) {
        // The check-in is saved to preferences as JSON before the database writes and before the
        // theme is applied.
        CheckInPreference.storePreference(this, new Gson().toJson(checkInBean));

        LocationMaster locationMaster = LocationMaster.fromCheckInBean(checkInBean);
        // The inserted LocationMaster row id is needed as the foreign key of the UserCheckin row,
        // so this insert must come first.
        long fk_locationMaster = MySwiftShopper.getInstance().getDatabase().commonDao().insertLocationMaster(locationMaster);
        MySwiftShopper.getInstance().getDatabase().commonDao().insertUserCheckIn(UserCheckin.fromCheckInBean(this, checkInBean, fk_locationMaster));
        Utility.setAppTheme(this);

        AnalyticsIntentService.startCheckInAnalytics(this, UserPreferences.getUserFullName(this), checkInBean.getName());

        // The dashboard launches only after the preference, both database rows, the theme and the
        // analytics call are done.
        launchActivity(DashboardActivity.getActivityIntent(CheckInActivity.this));
    }


    /*
     * Detect Network Failure
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleError(Throwable throwable) {
        // Only a no-connectivity error shows the network notice, but loading is hidden for any
        // error posted to the bus.
        if (throwable instanceof ConnectivityInterceptor.NoConnectivityException) {
            showNoInternetConnection();
        }
        hideLoading();
    }

    private void showLoading() {
        // Loading is shown by flipping a visibility flag on the binding.
        binding.setVisibility(true);
    }

    private void hideLoading() {
        binding.setVisibility(false);
        // Also stops the pull-to-refresh spinner, which would otherwise keep spinning after a
        // refresh.
        binding.srlCheckIn.setRefreshing(false);
    }


    /*Permission Section Start*/
    private void checkLocationPermission() {
        // hasPermissions is true only when both fine and coarse location are granted; the request
        // uses code 111.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms)) {
            showLoading();
            getLocation();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.location_rationale), 111, perms);
        }
    }

    private void showLocationDisabledDialog(Exception e) {
        // Skips the dialog when the activity is finishing, since it could not be shown on a
        // closing window.
        if (!isFinishing()) {
            CheckInActivity activity = this;
            DialogUtils.confirm(this,
                    R.string.location_is_currently_disabled,
                    R.string.please_enable_access_to_location,
                    R.string.settings_title,
                    (dialog, i) -> {
                        dialog.dismiss();
                        // If the user resolves the settings, onResolveLocationSettingOk retries
                        // the location fetch.
                        activity.resolveLocationSettings(e);
                    },
                    R.string.btn_cancel,
                    (dialog, i) -> {
                        // Cancelling leaves the user with only the no-partner entry.
                        activity.setDefaultStore();
                    }
            );
        }
    }

    private void setDefaultStore() {
        ArrayList<Store> list = new ArrayList<>();
        addDefaultStore(list);
        // setList replaces the list, so any stores loaded earlier are dropped.
        mBaseRecyclerAdapter.setList(list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_SCAN_BARCODE && resultCode == RESULT_OK) {
            // A missing intent or a missing extra ends handling with no message.
            if (data == null || !data.hasExtra("UpcDetail")) {
                return;
            }

            UPCDetailsBean upcDetailsBean = data.getParcelableExtra("UpcDetail");
            if (upcDetailsBean == null) {
                return;
            }

            try {
                if (Validations.isNotNull(upcDetailsBean.getBarcode())) {
                    // The barcode text is parsed as JSON into check-in parameters; text that is
                    // not a JSON object makes Gson throw, which is caught below.
                    CheckInParam checkInParam = new Gson().fromJson(upcDetailsBean.getBarcode(), CheckInParam.class);
                    if (viewModel != null && checkInParam != null) {
                        viewModel.checkIn(this, checkInParam);
                    }
                }
            } catch (Exception e) {
                // Any exception in the block lands here, including one thrown from
                // viewModel.checkIn, and each one shows the same invalid-QR message.
                showToast(getString(R.string.msg_not_a_valid_qr_code));
            }
        }
    }

    @Override
    protected void onResolveLocationSettingOk() {
        // Retries the location fetch after the user has enabled location through the settings
        // prompt.
        showLoading();
        getLocation();
    }

    private void initializeLoadStoresByLocation(Location latLng) {
        callGetStoresApi(latLng);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Takes the same steps as checkLocationPermission when permission is already held.
        showLoading();
        getLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        hideLoading();
        // A settings dialog appears only when a permission is permanently denied; in either case
        // the list falls back to the default store.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this)
                    .setNegativeButton(R.string.btn_cancel)
                    .setPositiveButton(R.string.btn_settings)
                    .build()
                    .show();
        }
        setDefaultStore();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, CheckInActivity.this);

    }
    /*Permission Section End*/


    @Override
    public void onRefresh() {
        // Needed because setData appends; without clearing, each refresh would add stores again
        // and repeat the default entry.
        mBaseRecyclerAdapter.clearItems();
        checkLocationPermission();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is tied to the visible lifecycle, so the subscriber methods here receive
        // events only between onStart and onStop.
        registerEventBus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unRegisterEventBus();
    }


    @Override
    public void onDialogDismiss() {
        // When the stored retailer store id is 0, dismissing the dialog does nothing and the user
        // stays on this screen.
        if (CheckInPreference.getRetailerStoreId(this) != 0) {
            callStoreUPCDetailsAPI();
        }
    }

    private void callStoreUPCDetailsAPI() {
        showLoading();
        StoreUPCDetailsBean requestBean = new StoreUPCDetailsBean();

        // The request carries the checked-in store id, the private and shared list ids, and every
        // list item barcode from the database.
        requestBean.setRetailerStoreId(CheckInPreference.getRetailerStoreId(this));
        List<Integer> userListIdList = MySwiftShopper.getInstance().getDatabase().commonDao().getAllPrivateShareUserListIds();
        requestBean.setUserListIds(userListIdList);
        List<String> barcodes = MySwiftShopper.getInstance().getDatabase().commonDao().getUserListItemsBarcode();
        requestBean.setBarcodes(barcodes);

        // With no barcodes there is nothing to look up, so the network call is skipped and the
        // dashboard opens at once.
        if (barcodes.size() > 0) {
            ApiIntentService.startGetStoreUPCDetails(this, requestBean);
        } else {
            hideLoading();
            launchActivity(DashboardActivity.getActivityIntent(CheckInActivity.this));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStoreUPCDetailsSuccess(List<UPCDetailsBean> upcDetailsBeanList) {
        List<UserListItem> userListItemListFinal = new ArrayList<>();

        for (UPCDetailsBean upcDetailsBean : upcDetailsBeanList) {

            // Tax defaults to 0 and stays 0 when the text is absent or unparsable; for example,
            // "8.25" gives 8.25f and "abc" gives 0.
            float tax = 0.0f;
            try {
                if (Validations.isNotNull(upcDetailsBean.getTax())) {
                    tax = Float.parseFloat(upcDetailsBean.getTax());
                }
            } catch (NumberFormatException e) {
            }

            // With an image URL, the overload that also writes the URL is used; without one, the
            // other overload leaves the stored image value unchanged.
            if (Validations.isNotNull(upcDetailsBean.getImageURL())) {
                MySwiftShopper.getInstance().getDatabase().commonDao().updateUserListItem(
                        upcDetailsBean.getName(),
                        upcDetailsBean.getCategoryId(this),
                        upcDetailsBean.getDescription(),
                        upcDetailsBean.getSize(),
                        upcDetailsBean.getImageURL(),
                        tax,
                        upcDetailsBean.getPrice(),
                        upcDetailsBean.getItemLocation(),
                        upcDetailsBean.getBarcode());
            } else {
                MySwiftShopper.getInstance().getDatabase().commonDao().updateUserListItem(
                        upcDetailsBean.getName(),
                        upcDetailsBean.getCategoryId(this),
                        upcDetailsBean.getDescription(),
                        upcDetailsBean.getSize(),
                        tax,
                        upcDetailsBean.getPrice(),
                        upcDetailsBean.getItemLocation(),
                        upcDetailsBean.getBarcode());
            }

            // Items are read back by barcode after the update, and since several items can share a
            // barcode, all of them are collected.
            List<UserListItem> userListItemList = MySwiftShopper.getInstance().getDatabase().commonDao().getUserListItemByBarcode(upcDetailsBean.getBarcode());
            userListItemListFinal.addAll(userListItemList);
        }

        for (UserListItem userListItem : userListItemListFinal) {
            // One image download is started for each updated item, so a barcode shared by three
            // items starts three downloads.
            ImageDownloadIntentService.start(this, userListItem);
        }

        hideLoading();
        launchActivity(DashboardActivity.getActivityIntent(CheckInActivity.this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStoreUPCDetailsFailure(ApiIntentService.NoStoreUpcDetails noStoreUpcDetails) {
        // A failed lookup still opens the dashboard, with list items left as they were.
        hideLoading();
        launchActivity(DashboardActivity.getActivityIntent(CheckInActivity.this));
    }
}
