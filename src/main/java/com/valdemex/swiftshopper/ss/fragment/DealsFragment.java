/*
 * Shows a paged list of deals for one user list item, fetched near the device's location. Each
 * page goes through checkLocationPermission, getLocation and onLocationSuccess. Then
 * initializeLoadDeals advances the page counter, and executeSearchDeals runs the request.
 * updateListView filters the result by the checked-in retailer, appends it and logs an analytics
 * event. Infinite scroll and pull-to-refresh go back through the same permission and location
 * path, and refresh first resets the counter and list. The fragment also adds an item to a user
 * list: it asks for confirmation, resolves duplicate names with a suffix, fills in the item fields
 * and then inserts the item directly or through the image download or copy services. EventBus
 * events then hide the loading indicator.
 */
package com.valdemex.swiftshopper.ss.fragment;

import android.Manifest;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.base.BaseRecyclerAdapter;
import com.valdemex.swiftshopper.base.LocationFragment;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.databinding.DealsAB;
import com.valdemex.swiftshopper.service.FileCopyIntentService;
import com.valdemex.swiftshopper.service.data.AnalyticsIntentService;
import com.valdemex.swiftshopper.service.data.ApiIntentService;
import com.valdemex.swiftshopper.service.data.FileDownloadIntentService;
import com.valdemex.swiftshopper.service.data.RetrofitUtils;
import com.valdemex.swiftshopper.service.data.models.request.SearchDealsRequest;
import com.valdemex.swiftshopper.service.data.models.success.Deal;
import com.valdemex.swiftshopper.service.data.models.success.SearchDealBean;
import com.valdemex.swiftshopper.ss.viewholder.DealsDataViewHolder;
import com.valdemex.swiftshopper.ss.viewholder.DealsEmptyViewHolder;
import com.valdemex.swiftshopper.ss.viewmodel.DealsVM;
import com.valdemex.swiftshopper.utils.DateTimeUtility;
import com.valdemex.swiftshopper.utils.DialogUtils;
import com.valdemex.swiftshopper.utils.InfiniteScrollListener;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class DealsFragment extends LocationFragment<DealsAB, DealsVM>
        implements EasyPermissions.PermissionCallbacks {

    /**
     * Bundle key written by getFragment and read back in onCreate.
     */
    private static final String ARG_USER_LIST_ITEM = "UserListItem";

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Holds in-flight deals searches. It is cleared on refresh and in onDestroyView, so a late
     * response does not append to a list that was emptied or whose view is gone.
     */
    private final CompositeDisposable mSearchDisposables = new CompositeDisposable();

    private BaseRecyclerAdapter<Deal, DealsEmptyViewHolder, DealsDataViewHolder>
            mBaseRecyclerAdapter;
    private UserListItem mUserListItem;
    /**
     * Last page requested, with -1 meaning none yet. initializeLoadDeals increments before
     * loading, so after a reset the first request asks for page 0. A failed request steps the
     * counter back so the same page is asked for again.
     */
    private int mPageNumber = -1;

    public static DealsFragment getFragment(UserListItem userListItem) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_USER_LIST_ITEM, userListItem);
        DealsFragment fragment = new DealsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mUserListItem stays null and is passed as is to the request builder.
        Bundle dealsBundle = getArguments();
        if (dealsBundle != null) {
            mUserListItem = dealsBundle.getParcelable(ARG_USER_LIST_ITEM);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_deals;
    }

    @Override
    protected DealsVM createViewModel() {
        return new DealsVM();
    }

    @Override
    protected void setViewModel(DealsAB binding, DealsVM viewModel) {
        binding.setViewModel(viewModel);
        initViews();
        // Starts the first page load through the permission and location path.
        checkLocationPermission();
    }

    private void initViews() {
        // Change animations are turned off so rows updated in place do not crossfade. The cast
        // assumes the recycler's animator is a SimpleItemAnimator.
        SimpleItemAnimator itemAnimator =
                (SimpleItemAnimator) binding.rvDeals.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        binding.rvDeals.setItemAnimator(itemAnimator);
        mBaseRecyclerAdapter =
                new BaseRecyclerAdapter<>(
                        viewModel,
                        R.layout.list_item_deals_empty, DealsEmptyViewHolder.class,
                        R.layout.list_item_deals_data, DealsDataViewHolder.class);
        binding.rvDeals.setAdapter(mBaseRecyclerAdapter);
        binding.rvDeals.addOnScrollListener(createInfiniteScrollListener());
        // Pull-to-refresh restarts paging from page 0; see refreshList.
        binding.srlDeals.setOnRefreshListener(() -> refreshList());
        AnalyticsIntentService.startDealsAnalytics(context, UserPreferences.getUserFullName(context));

    }

    /**
     * Create Infinite Scroll Listener here
     */
    private InfiniteScrollListener createInfiniteScrollListener() {
        return new InfiniteScrollListener(10,
                (LinearLayoutManager) binding.rvDeals.getLayoutManager()) {
            @Override
            public void onScrolledToEnd(int firstVisibleItemPosition) {
                // Reaching the end re-runs the full permission and location check, so each page
                // request uses a freshly obtained location.
                checkLocationPermission();
            }
        };
    }

    private void initializeLoadDeals(Location location) {
        // Offline, the counter is not advanced, so no page number is skipped when a later call
        // succeeds.
        if (isInternetAvailable()) {
            mPageNumber++;
            loadDeals(mPageNumber, location);
        }
    }

    private void refreshList() {
        // The swipe spinner is stopped at once, and loading is then shown through the binding
        // visibility flag instead.
        binding.srlDeals.setRefreshing(false);
        resetCounterAndList();
        checkLocationPermission();
    }

    private void resetCounterAndList() {
        // The counter is reset, pending searches are cancelled, and the adapter is emptied, so a
        // response still in flight cannot land in the emptied list.
        mPageNumber = -1;
        mSearchDisposables.clear();
        mBaseRecyclerAdapter.clearItems();
    }

    private void checkLocationPermission() {
        String coarseLocation = Manifest.permission.ACCESS_COARSE_LOCATION;
        String finePermission = Manifest.permission.ACCESS_FINE_LOCATION;
        // Location is fetched only when both fine and coarse permissions are held.
        if (EasyPermissions.hasPermissions(context,
                finePermission,
                coarseLocation)) {
            // Have Permissions, now get location
            showLoading();
            getLocation();
        } else {
            // Ask for both permissions in one dialog
            EasyPermissions.requestPermissions(this,
                    getString(R.string.location_rationale),
                    111,
                    finePermission,
                    coarseLocation);
        }
    }

    @Override
    public void onLocationSuccess(Location location) {
        hideLoading();
        // A page is requested only after a location has been obtained.
        initializeLoadDeals(location);
    }

    @Override
    public void onResolutionNeeded(Exception exception) {
        // Location settings need a user action. The dialog leads to resolveLocationSettings, and
        // an OK result comes back through onResolveLocationSettingOk.
        hideLoading();
        showLocationDisabledDialog(exception);
    }

    @Override
    public void onLocationFailure(Exception exception) {
        // On failure only the stack trace is printed. No page is requested and the counter stays
        // unchanged.
        hideLoading();
        exception.printStackTrace();
    }

    private void showLoading() {
        // The binding's visibility flag drives the loading indicator for the whole fragment.
        binding.setVisibility(true);
    }

    private void hideLoading() {
        binding.setVisibility(false);
    }

    private void showLocationDisabledDialog(Exception exception) {
        // The dialog is skipped while the activity is finishing.
        if (!getActivity().isFinishing()) {
            DialogUtils.confirm(
                    context,
                    R.string.location_is_currently_disabled,
                    R.string.please_enable_access_to_location,
                    R.string.settings_title,
                    (dialog, which) -> {
                        dialog.dismiss();
                        resolveLocationSettings(getActivity(), exception);
                    },
                    R.string.btn_cancel,
                    (dialog, which) -> {
                        // do nothing
                    });
        }
    }

    @Override
    protected void onResolveLocationSettingOk() {
        // After the user enables location, the same fetch resumes and onLocationSuccess continues
        // paging.
        showLoading();
        getLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is required so that EasyPermissions dispatches to this fragment's granted and
        // denied callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mCompositeDisposable.clear();
    }

    @Override
    public void onDestroyView() {
        // Searches are cancelled before the view is torn down, so updateListView is not called on
        // a destroyed binding.
        mSearchDisposables.clear();
        super.onDestroyView();
    }

    // =============================================================================================
    // Network Handling

    private void loadDeals(int pageNumber, Location location) {
        showLoading();

        executeSearchDeals(SearchDealsRequest.fromDealsBySearch(
                pageNumber,
                mUserListItem,
                context,
                location));
    }

    private void executeSearchDeals(SearchDealsRequest searchDealsRequest) {
        // Results are observed on the main thread so updateListView can touch views. Errors are
        // printed, loading is hidden and the page counter is stepped back.
        mSearchDisposables.add(provideApiInterface("https://deals-api.example/api/v2/")
                .getDealsBySearch(
                        RetrofitUtils.provideOnlyJsonHeaders(context),
                        searchDealsRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateListView, throwable -> {
                    throwable.printStackTrace();
                    hideLoading();
                    // Undoes the increment from initializeLoadDeals, so the next scroll or refresh
                    // asks for the same page again.
                    mPageNumber--;
                }));
    }

    // =============================================================================================
    // List Updating


    public void updateListView(SearchDealBean searchDealBean) {
        hideLoading();
        // Filtering mutates the bean before it is added. With a retailer check-in, only that
        // retailer's deals reach the list.
        filterDealsByRetailerId(searchDealBean);
        // addItems appends, so pages build up until a refresh clears the adapter.
        mBaseRecyclerAdapter.addItems(searchDealBean.getGroupedDeals());
        // The analytics event is sent only when at least one deal survives filtering.
        if (searchDealBean.getGroupedDeals().size() > 0) {
            trackDealsDisplayed(searchDealBean.getGroupedDeals());
        }
    }

    /**
     * Builds one JSON object per deal with its id, source, name, description, store id and
     * retailer id. A JSONException ends the loop, so later deals are left out while earlier ones
     * are still sent.
     */
    private void trackDealsDisplayed(List<Deal> groupedDeals) {
        JSONArray deals = new JSONArray();
        try {
            for (Deal deal : groupedDeals) {
                JSONObject data = new JSONObject();
                data.put(getString(R.string.event_deal_id),
                        String.valueOf(deal.getDetails().getId()));
                data.put(getString(R.string.event_source),
                        deal.getDetails().getSource());
                data.put(getString(R.string.event_deal_name),
                        deal.getDetails().getName());
                data.put(getString(R.string.event_deal_description),
                        deal.getDetails().getDescription());
                data.put(getString(R.string.event_deal_store_id),
                        deal.getRetailer().getStoreIdInt());
                data.put(getString(R.string.event_deal_retailer_id),
                        deal.getRetailer().getIdInt());
                deals.put(data);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        // Separate try block, so the event is still sent even if wrapping the deals array fails.
        JSONObject customArgs = new JSONObject();
        try {
            customArgs.put(getString(R.string.event_deals_section),
                    getString(R.string.event_edit_item_deals));
            customArgs.put(getString(R.string.event_deals_1), deals);

        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        AnalyticsIntentService.startTrackEvent(
                context,
                getString(R.string.event_deals_displayed),
                getString(R.string.event_deals),
                customArgs.toString());
    }

    /**
     * A retailer id of 0 means no check-in filter, and the bean is left untouched. Otherwise the
     * grouped list is emptied and refilled only with deals whose retailer id matches. For example,
     * retailer 42 keeps only deals whose retailer id string is "42". This changes the bean's own
     * list, so that list must be modifiable.
     */
    private void filterDealsByRetailerId(SearchDealBean searchDealBean) {

        if (getRetailerId() != 0) {

            // A copy is needed because the original list is cleared before the loop reads from it.
            List<Deal> deals = new ArrayList<>(searchDealBean.getGroupedDeals());
            searchDealBean.getGroupedDeals().clear();

            for (int dealCount = 0; dealCount < deals.size(); dealCount++) {
                // The deal's retailer id is a String, so the int preference value is converted to
                // a String before comparing.
                if (deals.get(dealCount).getRetailer().
                        getId().
                        equals(String.valueOf(getRetailerId()))) {

                    searchDealBean.getGroupedDeals().add(deals.get(dealCount));
                }
            }
        }
    }

    private int getRetailerId() {
        return CheckInPreference.getRetailerId(context);
    }

    // =============================================================================================
    // Event Handling

    @Override
    public void onStart() {
        super.onStart();
        // The EventBus subscription exists only between onStart and onStop. Events posted outside
        // that window are not delivered here.
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unRegisterEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleError(Throwable throwable) {
        hideLoading();
    }

    public void onListSelected(UserList list,
                               UserListItem item,
                               String suffix) {
        // Confirms with the item's name. Yes runs insertItem; no only dismisses the dialog.
        DialogUtils.confirm(context,
                R.string.txt_add_to_list,
                getString(R.string.ad_adpated_desc, item.getName()),
                R.string.dialog_loyalty_yes,
                (dialogInterface, i) -> {
                    insertItem(list, item, suffix);
                },
                R.string.dialog_loyalty_no,
                (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                });
    }


    private void insertItem(UserList currentUserList,
                            UserListItem selectedUserListItem,
                            String sourceId) {

        // A non-zero count means a same-named item already exists in the current list. If none
        // does, the item is inserted with its name unchanged.
        if (!(MySwiftShopper
                .getInstance()
                .getDatabase()
                .commonDao()
                .isUserListItemWithSameNameExists(
                        selectedUserListItem.getName(),
                        currentUserList.getUserListId())
                != 0)) {

            proceedWithInsert(currentUserList, selectedUserListItem);
        } else if (!(MySwiftShopper
                .getInstance()
                .getDatabase()
                .commonDao()
                .isUserListItemWithSameNameExists(selectedUserListItem.getName() +
                                "-" +
                                sourceId,
                        (selectedUserListItem.getUserListId() == 0) ?
                                currentUserList.getUserListId() :
                                selectedUserListItem.getUserListId())
                != 0)) {

            // The item object itself is renamed before insertion, so the suffixed name is what
            // gets stored and sent.
            selectedUserListItem.setName(
                    selectedUserListItem.getName() +
                            "-" +
                            sourceId);
            proceedWithInsert(currentUserList, selectedUserListItem);
        } else {
            ((BaseNavigationActivity) getContext()).showToast(
                    context.getString(
                            R.string.item_already_exists,
                            selectedUserListItem.getName()
                    ));
        }
    }

    private void proceedWithInsert(UserList currentUserList,
                                   UserListItem selectedUserListItem) {
        // An existing non-zero list id is kept. A value of 0 means unassigned, and the item then
        // goes into the current list.
        selectedUserListItem.setUserListId(
                (selectedUserListItem.getUserListId() == 0) ?
                        currentUserList.getUserListId() : selectedUserListItem.getUserListId());

        selectedUserListItem.setUserId(
                UserPreferences.getUserId(getContext()));

        selectedUserListItem.setServerListId(
                currentUserList.getServerId());

        selectedUserListItem.setInsertDate(
                DateTimeUtility.getCurrentDateTimeInString());

        // The item is placed at the end of the list. The count is read before insertion, so a list
        // with 3 items gives position 4.
        selectedUserListItem.setPosition(
                MySwiftShopper.getInstance().getDatabase().userListItemDao().
                        getCountUserListItemsByListUserListId(
                                selectedUserListItem.getUserListId()) + 1);

        // The database insert happens here only when there is no image. Otherwise the download or
        // copy service performs it.
        downloadOrCopyImageIfRequiredForInsert(selectedUserListItem);

    }

    private void downloadOrCopyImageIfRequiredForInsert(UserListItem userListItem) {
        // Loading stays visible until onFileDownloadStatus or onItemInsertSuccess hides it.
        showLoading();
        //if image is from server then download it and store it locally
        if (!TextUtils.isEmpty(userListItem.getImage()) &&
                userListItem.getImage().startsWith("http")) {
            FileDownloadIntentService.startFileDownloadForInsert(
                    context, userListItem);

            //if image is a local file then copy it
        } else if (!TextUtils.isEmpty(userListItem.getImage()) &&
                userListItem.getImage().startsWith("file")) {
            FileCopyIntentService.startCopyForInsert(
                    context, userListItem);

        } else {
            //if no image then insert directly in userItems
            userListItem.setUserListItemId(
                    (int) MySwiftShopper
                            .getInstance()
                            .getDatabase()
                            .commonDao()
                            .insertUserListItem(userListItem));

            ApiIntentService.startAddListItem(context, userListItem, false, false);

        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Same continuation as the already-granted branch of checkLocationPermission.
        showLoading();
        getLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        hideLoading();
        // Only when some permission is permanently denied does the fragment offer the app settings
        // screen. Otherwise it stops with no request made.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
            builder.setNegativeButton(R.string.btn_cancel)
                    .setPositiveButton(R.string.btn_settings)
                    .build()
                    .show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileDownloadStatus(FileDownloadIntentService.FileDownloadStatus fileDownloadStatus) {
        hideLoading();
        // Status 1 passes silently; any other status shows the service's message as a toast.
        if (fileDownloadStatus.getStatus() != 1) {
            showToast(fileDownloadStatus.getMessage());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemInsertSuccess(
            com.valdemex.swiftshopper.service.data.models.success.UserListItem userListItem) {
        // Reached after a direct or service-based insert completes, ending the loading state begun
        // in downloadOrCopyImageIfRequiredForInsert.
        hideLoading();
    }
}
