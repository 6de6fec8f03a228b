/*
 * Shows the selected shopping list, lets the user add, reorder, edit, scan and share its items,
 * and marks items that match nearby deals. ListsSingleton loads and syncs the lists and reports
 * back through EventBus events. The handlers for those events fill the draggable recycler adapter
 * and the view model, and they switch the controls on or off. Each non-empty item update starts a
 * location check, and a location fix starts a deal search whose names set each row's deal flag.
 * Drag swaps go to the local database first and then to the server, and sharing builds a Branch
 * short link and opens a share chooser.
 */
package com.valdemex.swiftshopper.ss.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.base.BaseDraggableRecyclerAdapter;
import com.valdemex.swiftshopper.base.BaseViewHolder;
import com.valdemex.swiftshopper.base.LocationFragment;
import com.valdemex.swiftshopper.common.activitys.LoginActivity;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty;
import com.valdemex.swiftshopper.databinding.ListItemListsDataBinding;
import com.valdemex.swiftshopper.databinding.ListsAB;
import com.valdemex.swiftshopper.model.api.ApiService;
import com.valdemex.swiftshopper.service.FileCopyIntentService;
import com.valdemex.swiftshopper.service.data.AnalyticsIntentService;
import com.valdemex.swiftshopper.service.data.ApiIntentService;
import com.valdemex.swiftshopper.service.data.FileDownloadIntentService;
import com.valdemex.swiftshopper.service.data.ListsSingleton;
import com.valdemex.swiftshopper.service.data.RetrofitUtils;
import com.valdemex.swiftshopper.service.data.ShareListSingleton;
import com.valdemex.swiftshopper.service.data.models.request.OrderListItemRequest;
import com.valdemex.swiftshopper.service.data.models.request.SearchDealsRequest;
import com.valdemex.swiftshopper.service.data.models.request.ShareList;
import com.valdemex.swiftshopper.service.data.models.success.Deal;
import com.valdemex.swiftshopper.service.data.models.success.OrderListItemResponse;
import com.valdemex.swiftshopper.service.data.models.success.SearchDealBean;
import com.valdemex.swiftshopper.service.data.models.success.UPCDetailsBean;
import com.valdemex.swiftshopper.ss.activity.CartActivity;
import com.valdemex.swiftshopper.ss.activity.CreateNewListActivity;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.ss.activity.ItemDetailsActivity;
import com.valdemex.swiftshopper.ss.activity.SSCaptureActivity;
import com.valdemex.swiftshopper.ss.activity.ScanToCartActivity;
import com.valdemex.swiftshopper.ss.dialogfragment.SelectListDialogFragment;
import com.valdemex.swiftshopper.ss.dialogfragment.SortByDialogFragment;
import com.valdemex.swiftshopper.ss.viewholder.ListsDataViewHolder;
import com.valdemex.swiftshopper.ss.viewmodel.ListsVM;
import com.valdemex.swiftshopper.utils.DateTimeUtility;
import com.valdemex.swiftshopper.utils.DialogUtils;
import com.valdemex.swiftshopper.utils.EmojiExcludeFilter;
import com.valdemex.swiftshopper.utils.MyLocationUtils;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.MyLocationUtils;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.Preferences;
import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.valdemex.swiftshopper.widget.recycleview.draghelper.SimpleItemTouchHelperCallback;
import com.google.gson.Gson;
import com.belmevan.android.themelibrary.util.ThemePreferences;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Screen fragment built on LocationFragment, which supplies getLocation and the location
 * callbacks. It is also the click listener for its header views, the editor-action listener for
 * the add-item field and the EasyPermissions callback target for the location request.
 */
public class ListsFragment extends LocationFragment<ListsAB, ListsVM> implements View.OnClickListener, TextView.OnEditorActionListener, EasyPermissions.PermissionCallbacks {

    /**
     * Adapter for the list rows, created in initViews. Its items are the UserListItemWithCartQty
     * objects last passed to setList, and drag moves come back through resetPositionOfListItem.
     */
    private BaseDraggableRecyclerAdapter<UserListItemWithCartQty, ListsDataViewHolder> mBaseRecyclerAdapter;
    /**
     * Names of the deals from the last successful search, after the retailer filter.
     * canDealsBeVisible matches item names against them, and while it is empty no row is marked.
     */
    private List<String> mResultList = new ArrayList<>();
    /**
     * Holds the pending deal-search subscription so onDestroyView can cancel it before the binding
     * goes away.
     */
    private final CompositeDisposable mDealsDisposable = new CompositeDisposable();

    /**
     * Set the first time the location-disabled dialog is requested, so that dialog is offered at
     * most once for each fragment instance.
     */
    private boolean mLocationDisabledDialogShown;

    /**
     * Returns a new instance with no arguments; all state comes from preferences, the database and
     * singleton events.
     */
    public static ListsFragment getFragment() {
        return new ListsFragment();
    }

    /**
     * Records a page view on every attach, so reattaching the same instance counts again.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AnalyticsIntentService.startTrackPageView(context, getString(R.string.page_view_lists));
    }

    @Override
    protected ListsVM createViewModel() {
        return new ListsVM();
    }

    /**
     * Links the binding and the view model both ways before initViews, which reads both and starts
     * the first loads.
     */
    @Override
    protected void setViewModel(ListsAB binding, ListsVM viewModel) {
        binding.setViewModel(viewModel);
        viewModel.setBinding(binding);

        initViews();

        // The load still starts while offline; this only shows the no-connection state on top.
        if (!isInternetAvailable()) {
            showNoInternetConnection();
        }
    }

    /**
     * Wires the views, builds the adapter and its drag support, then starts the first list load
     * and sets the labels that depend on check-in state.
     */
    public void initViews() {
        // Registers before initializeLoadList starts loads whose results come back as bus events
        // handled by this fragment.
        registerEventBus();

        binding.tvListsShareYourList.setOnClickListener(this);
        binding.tvListsEdit.setOnClickListener(this);
        binding.tvTapToScan.setOnClickListener(this);

        // The anonymous subclass routes drag swaps to onPositionSwapped and replaces its contents
        // through a DiffUtil pass instead of a full refresh.
        mBaseRecyclerAdapter = new BaseDraggableRecyclerAdapter<UserListItemWithCartQty, ListsDataViewHolder>(viewModel, R.layout.list_item_lists_data, ListsDataViewHolder.class) {
            @Override
            public void onViewRecycled(BaseViewHolder holder) {
                super.onViewRecycled(holder);
                // Only rows of this holder type have the coordinatorLayout to sync when they are
                // recycled.
                if (holder instanceof ListsDataViewHolder) {
                    ((ListItemListsDataBinding) ((ListsDataViewHolder) holder).binding).coordinatorLayout.sync();
                }
            }

            @Override
            public void resetPositionOfListItem(List<UserListItemWithCartQty> items, int fromPosition, int toPosition) {
                onPositionSwapped(items, fromPosition, toPosition);
            }

            @Override
            public void onSetList(BaseDraggableRecyclerAdapter<UserListItemWithCartQty, ListsDataViewHolder> adapter, List<UserListItemWithCartQty> oldList, List<UserListItemWithCartQty> newList) {
                // The diff is worked out before the adapter's items change and dispatched after,
                // so the notifications match the new contents. Because the adapter's own list is
                // cleared before newList is copied in, a caller must pass a different list object;
                // onSearchDealSuccess builds a copy for this reason.
                DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new UserListItemDiffCallback(newList, oldList));
                adapter.getItems().clear();
                adapter.getItems().addAll(newList);
                diff.dispatchUpdatesTo(this);
            }
        };
        // The touch helper feeds drag moves to the adapter, and the adapter reports each swap
        // through resetPositionOfListItem.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mBaseRecyclerAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(binding.rcyList);
        binding.rcyList.setAdapter(mBaseRecyclerAdapter);
        binding.rcyList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        // A pull to refresh starts a full sync through refreshList.
        binding.srlLists.setOnRefreshListener(() -> refreshList());

        binding.tietLists.setOnEditorActionListener(this);
        // Strips emoji from typed item names before they reach the view model and the database.
        InputFilter[] filters = new InputFilter[]{new EmojiExcludeFilter()};
        binding.tietLists.setFilters(filters);

        // The labels are set after the load starts. They depend only on check-in state, not on the
        // loaded data.
        initializeLoadList();
        setTextViewEstimatedTotal();
        setTextViewEditSortBy();
    }

    /**
     * Swaps the stored position values of the two dragged items in the database on a computation
     * thread, then sends the whole list's order to the server on a new thread when a connection is
     * available. Errors are printed and logged to Crashlytics.
     */
    private void onPositionSwapped(List<UserListItemWithCartQty> items, int fromPosition, int toPosition) {

        Observable.create((ObservableOnSubscribe<List<UserListItemWithCartQty>>) e -> {
            UserListItem userListItem = UserListItem.fromUserListWithCartQty(items.get(fromPosition));
            userListItem.setPosition(items.get(toPosition).getPosition());
            MySwiftShopper.getInstance().getDatabase().userListItemDao().update(userListItem);

            UserListItem userListItem1 = UserListItem.fromUserListWithCartQty(items.get(toPosition));
            userListItem1.setPosition(items.get(fromPosition).getPosition());
            MySwiftShopper.getInstance().getDatabase().userListItemDao().update(userListItem1);

            // The in-memory items now carry the swapped values, so the order request built from
            // this list matches the database.
            items.get(fromPosition).setPosition(userListItem.getPosition());
            items.get(toPosition).setPosition(userListItem1.getPosition());

            e.onNext(items);
            e.onComplete();
        }).subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.newThread())
                .subscribe(new Observer<List<UserListItemWithCartQty>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<UserListItemWithCartQty> items) {
                        // Offline swaps stay only in the local database; no server call is queued
                        // here.
                        if (Utility.isConnectivityAvailable(context)) {
                            callOrderListItemApi(items);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Fires the order request and ignores its response; only errors are printed.
     */
    private void callOrderListItemApi(List<UserListItemWithCartQty> items) {
        getOrderListItemApiObservable(items).subscribe(new Observer<OrderListItemResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OrderListItemResponse orderListItemResponse) {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds one request from the full item list, so the server receives every item's current
     * position, not just the two that moved. Both subscription and delivery run on new threads, so
     * nothing here touches the UI.
     */
    private Observable<OrderListItemResponse> getOrderListItemApiObservable(List<UserListItemWithCartQty> items) {
        OrderListItemRequest orderListItemRequest = OrderListItemRequest.fromUserListItemList(context, items);
        return provideApiInterface("https://admin.shop-app.example/api/v5/Service/").orderListItem(orderListItemRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread());
    }

    /**
     * Case-insensitive substring test: an item named "milk" matches a deal named "Organic Whole
     * Milk". The test only checks whether a deal name contains the item name, so an item named
     * "organic whole milk" does not match a deal named "Milk".
     */
    private boolean canDealsBeVisible(UserListItemWithCartQty userListItem) {
        if (mResultList.size() == 0) return false;
        for (String text : mResultList) {
            if (text.toLowerCase().contains(userListItem.getName().toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private void refreshList() {
        // The pull spinner stops at once; while the sync runs, progress shows through the loading
        // view that the status events switch on.
        binding.srlLists.setRefreshing(false);
        ListsSingleton.getInstance().initializeSyncData(getActivity());
    }

    /**
     * Handles results from the screens this fragment starts. Successful returns mostly reload the
     * current list, while cancelled returns either reload it or rebuild the dashboard, depending
     * on whether result data came back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Registers again so the loads started below can deliver their results to this fragment's
        // event handlers.
        registerEventBus();
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // A resolved location setting reloads the list; a non-empty list then leads
                // through checkLocationPermission to a new location request.
                case MyLocationUtils.REQUEST_CHECK_SETTINGS:
                case CreateNewListActivity.RC_CREATE_NEW_LIST:
                case ItemDetailsActivity.RC_ITEM_DETAILS:
                    ListsSingleton.getInstance().loadUserList(getActivity());
                    break;
                case ScanToCartActivity.RC_SCAN_TO_CART:
                    ListsSingleton.getInstance().loadUserList(getActivity());
                    break;
                case LoginActivity.RC_FOR_SHARE:
                    // After a login started for sharing, the share tap is simulated so the user
                    // does not have to press it again.
                    binding.tvListsShareYourList.performClick();
                    break;
                case SSCaptureActivity.RC_SCAN_TO_LIST:
                    resultOKScanBarcode(data);
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case CartActivity.RC_CART_ACTIVITY:
                    resultCancelCartActivity(data);
                    break;
                case CreateNewListActivity.RC_CREATE_NEW_LIST:
                case ItemDetailsActivity.RC_ITEM_DETAILS:
                case ScanToCartActivity.RC_SCAN_TO_CART:
                    // A cancel that carries data makes the dashboard rebuild itself; a cancel
                    // without data changes nothing here.
                    if (data != null) {
                        ((DashboardActivity) requireActivity()).initViews(false);
                    }
                    break;
                case SSCaptureActivity.RC_SCAN_TO_LIST:
                    if (data == null) {
                        ListsSingleton.getInstance().loadUserList(getActivity());
                    } else {
                        ((DashboardActivity) requireActivity()).initViews(false);
                    }
                    break;
                case LoginActivity.RC_START_FOR_DEEP_LINK:
                    // A login cancelled during deep-link handling drops the pending deep-link
                    // data, so onResume will not start a sync for it.
                    Utility.strDeeplinkData = null;
                    break;
            }
        }
    }

    /**
     * Without result data only the list is reloaded; with data the whole dashboard view is rebuilt
     * instead.
     */
    private void resultCancelCartActivity(Intent data) {
        if (data == null) {
            ListsSingleton.getInstance().loadUserList(getActivity());
        } else {
            ((DashboardActivity) requireActivity()).initViews(false);
        }
    }

    /**
     * A scanned code that comes back with details under "UpcDetail" is stored as a loyalty card,
     * and then a local data sync starts. A result without that extra does nothing.
     */
    private void resultOKScanBarcode(Intent data) {
        if (data != null && data.getExtras() != null) {
            UPCDetailsBean upcDetailsBean = data.getExtras().getParcelable("UpcDetail");
            if (upcDetailsBean != null) {
                MySwiftShopper.getInstance().getDatabase().loyaltyCardDao().insertLoyaltyCard(LoyaltyCard.fromUpcDetails(context, upcDetailsBean));
                ApiService.syncLocalData(context);
            }
        }
    }

    @Override
    protected void onResolveLocationSettingOk() {
        getLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending deep link triggers a sync on resume; initializeLoadList syncs only when there
        // is none, so the two paths split the work.
        if (Utility.strDeeplinkData != null && isInternetAvailable()) {
            ListsSingleton.getInstance().initializeSyncData(getActivity());
        }
        updateBadge();
    }

    /**
     * Always loads the stored list first. The server sync is started here only when no deep-link
     * data is pending and the device is online.
     */
    public void initializeLoadList() {
        ListsSingleton.getInstance().loadUserList(getActivity());
        if (Utility.strDeeplinkData == null && isInternetAvailable()) {
            ListsSingleton.getInstance().initializeSyncData(getActivity());
        }
    }

    /**
     * Receives each loaded item list. It sets whether the scan control shows for every item,
     * replaces the adapter contents and the total, and, for a non-empty list, goes on to the
     * location check that leads to deal matching.
     */
    private void updateUserListItemsView(List<UserListItemWithCartQty> userListItemWithCartQties) {

        boolean notCheckedIn = CheckInPreference.isNotCheckedIn(context);

        for (UserListItemWithCartQty userListItem : userListItemWithCartQties) {
            userListItem.setScanVisible(notCheckedIn);
        }

        // Items from a new load arrive without deal flags, so matches from an earlier search are
        // not shown again until a new search completes.
        mBaseRecyclerAdapter.setList(userListItemWithCartQties);

        viewModel.setEstimatedTotal(userListItemWithCartQties);

        // An empty list skips the location and deal search, since there are no names to match.
        if (mBaseRecyclerAdapter.getItemCount() > 0) {
            checkLocationPermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void checkLocationPermission() {
        String[] perms = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        // With either permission already granted the fix is requested straight away. Otherwise the
        // system prompt is shown at most once per install, as the stored flag stays set.
        if (EasyPermissions.hasPermissions(context, perms)) {
            getLocation();
        } else {
            // Only ask once; the preference records that the request was made
            if (!Preferences.getLocationPermissionPreference(context)) {
                Preferences.saveLocationPermissionPreference(context, true);
                EasyPermissions.requestPermissions(this, getString(R.string.location_rationale_custom),
                        111, perms);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NotNull List<String> perms) {
        getLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NotNull List<String> perms) {
        // When the user has denied the permission for good, this offers the app settings screen,
        // because the system prompt can no longer appear.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setNegativeButton(R.string.btn_cancel).setPositiveButton(R.string.btn_settings).build().show();
        }
    }

    @Override
    public void onLocationSuccess(Location location) {
        initializeLoadDeals(location);
    }

    @Override
    public void onResolutionNeeded(Exception e) {
        // A location request that needs a settings change ends the loading state and offers the
        // settings dialog.
        hideLoading();
        showLocationDisabledDialog(e);
    }

    @Override
    public void onLocationFailure(Exception e) {
        hideLoading();
        e.printStackTrace();
    }

    private void showLocationDisabledDialog(Exception e) {
        // The flag is set before the finishing check, so if the activity is finishing at that
        // moment the dialog is skipped and not offered again for this instance.
        if (!mLocationDisabledDialogShown) {
            mLocationDisabledDialogShown = true;
            if (!getActivity().isFinishing()) {
                DialogUtils.confirm(context, R.string.location_is_currently_disabled, R.string.please_enable_access_to_location,
                        R.string.settings_title,
                        (dialog, i) -> {
                            dialog.dismiss();
                            // Starts the settings resolution, whose result comes back through
                            // onActivityResult with REQUEST_CHECK_SETTINGS.
                            resolveLocationSettings(getActivity(), e);
                        }, R.string.btn_cancel, (dialog, i) -> {
                        });
            }
        }
    }

    private void initializeLoadDeals(Location location) {
        // Offline fixes are dropped; no deal search waits for the connection.
        if (isInternetAvailable()) {
            loadDeals(location);
        }
    }

    private void loadDeals(Location location) {
        // Searches deals for the current local list id near the given location.
        SearchDealsRequest searchDealsRequest = SearchDealsRequest.fromDealsBySearch(0, UserListPreferences.getUserListId(context), context, location);
        executeSearchDeals(searchDealsRequest);
    }

    private void executeSearchDeals(SearchDealsRequest searchDealsRequest) {
        // The request runs on the IO scheduler and delivers on the main thread, since
        // onSearchDealSuccess updates the adapter. Errors are only printed, so the rows keep their
        // last flags.
        mDealsDisposable.add(provideApiInterface("https://dealsapi.shop-app.example/api/v2/").getDealsBySearch(RetrofitUtils.provideOnlyJsonHeaders(context), searchDealsRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchDealSuccess, Throwable::printStackTrace));

    }

    @Override
    public void onDestroyView() {
        // Cancels any search still in flight so its result cannot reach a destroyed binding.
        mDealsDisposable.clear();
        super.onDestroyView();
    }

    /**
     * Keeps only the current retailer's deals when checked in, stores their names, marks each
     * shown item that matches, reports the matches and then pushes the updated list to the
     * adapter.
     */
    public void onSearchDealSuccess(SearchDealBean dealBean) {
        SearchDealBean bean = dealBean;
        filterDealsByRetailerId(bean);
        // A new list object, not a clear, so earlier matches never carry into this result.
        mResultList = new ArrayList<>();
        for (Deal deal : bean.getGroupedDeals()) {
            mResultList.add(deal.getDetails().getName());
        }
        // A copy is needed because the adapter clears its own list before adding the new one. The
        // items inside are the same objects, so the flags are set on the rows already shown.
        List<UserListItemWithCartQty> items = new ArrayList<>(mBaseRecyclerAdapter.getItems());
        for (UserListItemWithCartQty item : items) {
            item.setCanDealsBeVisible(canDealsBeVisible(item));
        }
        trackMatchedDeals(bean);
        mBaseRecyclerAdapter.setList(items);
    }


    /**
     * A retailer id of 0 keeps every deal. Otherwise the bean's deal list is rebuilt in place with
     * only the deals whose retailer id string equals the stored id, so a stored 42 keeps deals
     * with retailer id "42".
     */
    private void filterDealsByRetailerId(SearchDealBean bean) {
        if (getRetailerId() != 0) {
            List<Deal> dealLists = new ArrayList<>(bean.getGroupedDeals());
            bean.getGroupedDeals().clear();
            for (int i = 0; i < dealLists.size(); i++) {
                if (dealLists.get(i).getRetailer().getId().equals(String.valueOf(getRetailerId()))) {
                    bean.getGroupedDeals().add(dealLists.get(i));
                }
            }
        }
    }

    private int getRetailerId() {
        return CheckInPreference.getRetailerId(context);
    }

    /**
     * Sends one matched-deals event whose payload holds the list's server id and an array of the
     * deal ids and sources. A JSON error is printed and the event still goes out with what was
     * built up to that point.
     */
    private void trackMatchedDeals(SearchDealBean bean) {
        JSONArray jsonArrayOfDeals = new JSONArray();
        try {
            for (Deal deal : bean.getGroupedDeals()) {
                JSONObject jsonObjectOfDeal = new JSONObject();
                jsonObjectOfDeal.put(getString(R.string.event_deal_id), String.valueOf(deal.getDetails().getId()));
                jsonObjectOfDeal.put(getString(R.string.event_source), deal.getDetails().getSource());
                jsonArrayOfDeals.put(jsonObjectOfDeal);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObjectOfEventPayload = new JSONObject();
        try {
            jsonObjectOfEventPayload.put(getString(R.string.event_listId), String.valueOf(UserListPreferences.getServerId(context)));
            jsonObjectOfEventPayload.put(getString(R.string.event_listItemId), "");
            jsonObjectOfEventPayload.put(getString(R.string.event_deals_1), jsonArrayOfDeals);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsIntentService.startTrackEvent(context, getString(R.string.event_matched_deals), getString(R.string.event_deals), jsonObjectOfEventPayload.toString());
    }

    private void showLoading() {
        binding.setVisibility(true);
    }

    private void hideLoading() {
        binding.setVisibility(false);
    }

    /**
     * A not-checked-in user scans through SSCaptureActivity (result code 2123). Otherwise scanning
     * goes to ScanToCartActivity through the dashboard (result code 1017).
     */
    public void onScanToListClick() {
        // The keyboard closes before another screen opens over the list.
        hideKeyBoard();
        if (CheckInPreference.isNotCheckedIn(context)) {
            launchActivity(SSCaptureActivity.getActivityIntent(context, getString(R.string.value_add_item)), SSCaptureActivity.RC_SCAN_TO_LIST);
        } else {
            ((DashboardActivity) getActivity()).launchActivity(ScanToCartActivity.getActivityIntent(context, new UserListItem()), ScanToCartActivity.RC_SCAN_TO_CART);
        }
    }

    public void onSelectedListClick() {
        // Opens the list picker; a choice comes back through onListChange.
        showDialogFragment(this, SelectListDialogFragment.getDialogFragment());
    }

    @Override
    public void onClick(View view) {
        // Routes taps on the header views registered in initViews to their handlers.
        switch (view.getId()) {
            case R.id.tvTapToScan:
                onScanToListClick();
                break;
            case R.id.tv_lists_selected_list:
                onSelectedListClick();
                break;
            case R.id.tv_lists_edit:
                onEditClick(((TextView) view));
                break;
            case R.id.tv_lists_share_your_list:
                onShareYourListClick(view);
                break;
        }
    }

    public void onCreateNewListClick() {
        launchActivity(CreateNewListActivity.getActivityIntent(context, new UserList()), CreateNewListActivity.RC_CREATE_NEW_LIST);
    }

    private void onEditClick(TextView textView) {
        // Editing needs a selected list with a non-zero local id; without one the tap does
        // nothing.
        if (textView.getText().equals(getString(R.string.edit))) {
            if (viewModel.getUserList() != null && viewModel.getUserList().getUserListId() != 0) {
                launchActivity(CreateNewListActivity.getActivityIntent(context, viewModel.getUserList()), CreateNewListActivity.RC_CREATE_NEW_LIST);
            }
        } else {
            showSortByDialog();
        }
    }

    private void showSortByDialog() {
        showDialogFragment(this, SortByDialogFragment.getDialogFragment());
    }

    /**
     * Starts the share flow in ShareListSingleton, which reports through the ShareList and
     * ShareListSingleton events handled below.
     */
    private void onShareYourListClick(View view) {
        ShareListSingleton.getInstance().privateShare(getActivity());
    }

    /**
     * Any Throwable posted on the bus ends the loading state here after being printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleError(Throwable throwable) {
        throwable.printStackTrace();
        hideLoading();
    }

    /**
     * After a share request succeeds, this reloads the list, reads the list's name from the
     * database and builds the share link. The ids arrive as strings and must be numeric, or
     * Integer.parseInt throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareListSuccess(ShareList shareList) {
        ListsSingleton.getInstance().loadUserList(context);
        UserList userList = MySwiftShopper.getInstance().getDatabase().commonDao().getUserListById(UserListPreferences.getUserListId(context));
        showShareBottomSheet(UserPreferences.getUserId(context), Integer.parseInt(shareList.userListId), Integer.parseInt(shareList.shareTypeId)
                , userList.getName());
    }

    /**
     * Records the share, then builds a Branch link with the user id, list id and share type as
     * control parameters. The short link comes back asynchronously: if it is missing, the error
     * message is shown as a toast, and otherwise a plain-text share chooser opens with the link.
     */
    private void showShareBottomSheet(int userId, int listId, int listIdType, String userListName) {
        AnalyticsIntentService.startShareListAnalytics(context, UserPreferences.getUserFullName(context), userListName, String.valueOf(listIdType));
        LinkProperties linkProperties = new LinkProperties()
                .setFeature(context.getString(R.string.feature_Share))
                .addTag(context.getString(R.string.tag_Android))
                .setCampaign(context.getString(R.string.campaign_SwiftShopper))
                .addControlParameter(context.getString(R.string.param_user_id), String.valueOf(userId))
                .addControlParameter(context.getString(R.string.param_list_id), String.valueOf(listId))
                .addControlParameter(context.getString(R.string.param_type), String.valueOf(listIdType))
                .addControlParameter(context.getString(R.string.param_link_type), String.valueOf(1))
                .addControlParameter("$android_url", "https://play.google.com/store/apps/details?id=" + context.getPackageName())
                .addControlParameter("$ios_url", "custom/path/*")
                .addControlParameter("$desktop_url", "www.shop-app.example")
                .addControlParameter("$uri_redirect_mode", "1");

        BranchUniversalObject buo = new BranchUniversalObject();
        buo.generateShortUrl(context, linkProperties, (url, error) -> {
            // The loading state started by the share flow ends here on both outcomes.
            hideLoading();
            if (url == null) {
                showToast(error != null ? error.getMessage() : null);
                return;
            }
            Intent shareLinkIntent = new Intent();
            shareLinkIntent.setAction(Intent.ACTION_SEND);
            shareLinkIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " Share List");
            shareLinkIntent.putExtra(Intent.EXTRA_TEXT, "Hey checkout my list with " + context.getString(R.string.app_name) + "! \n" + url);
            shareLinkIntent.setType("text/plain");
            launchActivity(Intent.createChooser(shareLinkIntent, "Share Via"));
        });
    }

    /**
     * Stores the chosen list in preferences as JSON so later reads of the list id and server id
     * point to it, then loads that list.
     */
    public void onListChange(UserList userList) {
        UserListPreferences.storePreference(context, new Gson().toJson(userList));
        ListsSingleton.getInstance().loadUserList(getActivity());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action adds an item and is consumed; other actions return false and keep
        // their default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onDoneClick();
            return true;
        }
        return false;
    }

    private void onDoneClick() {
        // An entry that fails the check only shows a toast; the keyboard closes in both cases.
        if (Validations.isNotNull(binding.tietLists.getText().toString())) {
            saveUserListItem();
        } else {
            showToast(getString(R.string.enter_item_name_1));
        }
        hideKeyBoard();
    }

    /**
     * Adds the typed item to the current list unless an item with that name is already in it. The
     * new position is the item count plus one, so a list of 3 items gives the new item position 4.
     * The input item is then reset in both cases.
     */
    private void saveUserListItem() {
        if (MySwiftShopper.getInstance().getDatabase().commonDao().isUserListItemWithSameNameExists(viewModel.userListItemWithCartQty.getName(),
                UserListPreferences.getUserListId(context)) == 0) {
            UserListItem userListItem = UserListItem.fromUserListWithCartQty(viewModel.userListItemWithCartQty);
            userListItem.setUserListId(UserListPreferences.getUserListId(context));
            userListItem.setServerListId(UserListPreferences.getServerId(context));
            userListItem.setPosition(MySwiftShopper.getInstance().getDatabase().userListItemDao().getCountUserListItemsByListUserListId(UserListPreferences.getUserListId(context)) + 1);
            userListItem.setUserId(UserPreferences.getUserId(context));
            userListItem.setInsertDate(DateTimeUtility.getCurrentDateTimeInString());
            downloadOrCopyImageIfRequiredForInsert(userListItem);
            ListsSingleton.getInstance().loadUserList(getActivity());
        } else {
            ((BaseNavigationActivity) context).showToast(context.getString(R.string.item_already_exists, viewModel.userListItemWithCartQty.getName()));
        }
        // A fresh empty item is bound again, so the next entry starts clean on both paths.
        viewModel.userListItemWithCartQty = new UserListItemWithCartQty();
        binding.setViewModel(viewModel);
    }

    /**
     * An http or https image URL is handed to the download service and a file URL to the copy
     * service, and those services handle the insert. Any other or empty image is inserted here,
     * its new row id is stored on the item, and the add is sent to the server.
     */
    private void downloadOrCopyImageIfRequiredForInsert(UserListItem userListItem) {
        if (!TextUtils.isEmpty(userListItem.getImage()) && userListItem.getImage().startsWith("http")) {
            //Call Download Item Image Intent service
            FileDownloadIntentService.startFileDownloadForInsert(context, userListItem);
        } else if (!TextUtils.isEmpty(userListItem.getImage()) && userListItem.getImage().startsWith("file")) {
            //Start Copy To List Image intent
            FileCopyIntentService.startCopyForInsert(context, userListItem);
        } else {
            userListItem.setUserListItemId((int) MySwiftShopper.getInstance().getDatabase().commonDao().insertUserListItem(userListItem));
            ApiIntentService.startAddListItem(context, userListItem, false, true);
        }
    }

    /**
     * Needs the parent fragment to be a BottomTabsFragment; it refreshes the parent's toolbar on
     * every resume.
     */
    private void updateBadge() {
        ((BottomTabsFragment) getParentFragment()).setupToolbarForBottomTabs();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bus events reach this fragment only between onStart and onStop.
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unRegisterEventBus();
        // Closes the keyboard so it does not stay open over the next screen.
        hideKeyBoard();
    }

    /**
     * Reacts to ListsSingleton status codes: 1 shows loading, 3 opens login for deep-link
     * handling, 4 and 5 clear the list and switch the controls on or off, and 6 reloads the list.
     * Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListsSingletonStatus(ListsSingleton.ListSingletonStatus listSingletonStatus) {
        switch (listSingletonStatus.getStatus()) {
            case 1:
                showLoading();
                break;
            case 3:
                hideLoading();
                launchActivity(LoginActivity.getActivityIntentForNormal(context), LoginActivity.RC_START_FOR_DEEP_LINK);
                break;
            case 4:
                updateUI(true);
                break;
            case 5:
                updateUI(false);
                break;
            case 6:
                hideLoading();
                ListsSingleton.getInstance().loadUserList(getActivity());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserListItems(ListsSingleton.UserListItems userListItems) {
        // Each item list loaded by the singleton goes through the same update path as the initial
        // load.
        updateUserListItemsView(userListItems.userListItemWithCartQtyList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLists(ListsSingleton.UserLists userLists) {
        updateViewModel(userLists.userList);
    }

    private void updateViewModel(UserList list) {
        viewModel.setUserList(list);
    }

    /**
     * Empties the rows and resets the total to an empty list before the controls change, so no
     * stale items stay visible while the controls are off.
     */
    private void updateUI(boolean enable) {
        mBaseRecyclerAdapter.clearItems();
        viewModel.setEstimatedTotal(new ArrayList<>());
        toggleEnable(enable);
    }

    /**
     * A posted server UserListItem, not the database model of the same name, means an add
     * finished, and the list reloads to show it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addItemSuccess(com.valdemex.swiftshopper.service.data.models.success.UserListItem userListItem) {
        ListsSingleton.getInstance().loadUserList(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareListShowLoader(ShareListSingleton.ShareListShowLoader showLoader) {
        showLoading();
    }

    /**
     * Sharing needs a login; choosing login opens it with RC_FOR_SHARE, and its successful result
     * taps share again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareListUserNotLoggedIn(ShareListSingleton.ShareListUserNotLoggedIn userNotLoggedIn) {
        hideLoading();
        DialogUtils.confirm(context, R.string.app_name, R.string.share_confirm_desc, R.string.btn_cancel,
                (dialog, i) -> {
                }, R.string.btn_go_to_login,
                (dialog, i) -> launchActivity(LoginActivity.getActivityIntentForShare(context), LoginActivity.RC_FOR_SHARE));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareListEmptyList(ShareListSingleton.ShareListEmptyList emptyList) {
        hideLoading();
        showToast(getString(R.string.msg_your_list_is_empty));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareListSyncError(ShareListSingleton.ShareListSyncError syncError) {
        hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareListApiError(ShareListSingleton.ShareListApiError apiError) {
        hideLoading();
    }

    /**
     * Switches every input control of the screen together; when they are disabled, the list
     * selector turns into a create-a-list link.
     */
    private void toggleEnable(boolean enable) {
        toggleEnableSelectList(enable);
        toggleEnableScanButton(enable);
        toggleEnableEditButton(enable);
        toggleEnableShareButton(enable);
        toggleEnableEditText(enable);
    }

    /**
     * Enabled, the selector shows a theme-tinted drop-down arrow and opens the list picker.
     * Disabled, it reads create-a-list in the theme color, drops the arrow and opens the list
     * creator.
     */
    private void toggleEnableSelectList(boolean enable) {
        if (enable) {
            binding.tvListsSelectedList.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down), null);
            for (Drawable drawable : binding.tvListsSelectedList.getCompoundDrawables()) {
                if (drawable != null)
                    DrawableCompat.setTint(drawable, ThemePreferences.getThemeColor(context));
            }
            binding.tvListsSelectedList.setOnClickListener(view -> onSelectedListClick());
            binding.tvListsSelectedList.setTextColor(ContextCompat.getColor(context, R.color.text_color_primary));
        } else {
            binding.tvListsSelectedList.setText(R.string.create_a_list);
            binding.tvListsSelectedList.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            binding.tvListsSelectedList.setOnClickListener(view -> onCreateNewListClick());
            binding.tvListsSelectedList.setTextColor(ThemePreferences.getThemeColor(context));
        }
    }

    /**
     * Disabling also empties the field, so no half-typed name stays behind.
     */
    private void toggleEnableEditText(boolean enable) {
        binding.tietLists.setEnabled(enable);
        if (!enable) {
            binding.tietLists.setText("");
        }
    }

    /**
     * Disabled share and edit controls use the secondary text color for both text and icon;
     * enabled ones use the primary text color and a theme-tinted icon.
     */
    private void toggleEnableShareButton(boolean enable) {
        binding.tvListsShareYourList.setEnabled(enable);
        binding.tvListsShareYourList.setTextColor(enable ?
                ContextCompat.getColor(context, R.color.text_color_primary) :
                ContextCompat.getColor(context, R.color.text_color_secondary));
        for (Drawable drawable : binding.tvListsShareYourList.getCompoundDrawables()) {
            if (drawable != null)
                DrawableCompat.setTint(drawable, enable ? ThemePreferences.getThemeColor(context) :
                        ContextCompat.getColor(context, R.color.text_color_secondary));
        }
    }

    private void toggleEnableEditButton(boolean enable) {
        binding.tvListsEdit.setEnabled(enable);
        binding.tvListsEdit.setTextColor(enable ?
                ContextCompat.getColor(context, R.color.text_color_primary) :
                ContextCompat.getColor(context, R.color.text_color_secondary));
        for (Drawable drawable : binding.tvListsEdit.getCompoundDrawables()) {
            if (drawable != null)
                DrawableCompat.setTint(drawable, enable ? ThemePreferences.getThemeColor(context) :
                        ContextCompat.getColor(context, R.color.text_color_secondary));
        }
    }

    private void toggleEnableScanButton(boolean enable) {
        binding.tvTapToScan.setEnabled(enable);
    }

    /**
     * Not checked in, the label reads as an estimated total in the primary color; checked in, it
     * reads as a subtotal in the theme color.
     */
    private void setTextViewEstimatedTotal() {
        binding.tvListsEstimatedTotal.setText(CheckInPreference.isNotCheckedIn(context) ? R.string.estimate_total : R.string.sub_total);
        binding.tvListsEstimatedTotal.setTextColor(CheckInPreference.isNotCheckedIn(context) ? ContextCompat.getColor(context, R.color.text_color_primary) :
                ThemePreferences.getThemeColor(context));
    }

    /**
     * The label set here is what onEditClick checks. While not checked in it reads "edit" and opens
     * the list editor. Otherwise it reads "sort by" and opens the sort dialog.
     */
    private void setTextViewEditSortBy() {
        binding.tvListsEdit.setText(getString(CheckInPreference.isNotCheckedIn(context) ? R.string.edit : R.string.sort_by));
        // The icon follows the label: a leading edit icon for edit, and a trailing drop-down arrow
        // for sort by.
        if (CheckInPreference.isNotCheckedIn(context)) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_edit);
            DrawableCompat.setTint(drawable, ThemePreferences.getThemeColor(context));
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(binding.tvListsEdit, drawable, null, null, null);

        } else {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down);
            DrawableCompat.setTint(drawable, ThemePreferences.getThemeColor(context));
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(binding.tvListsEdit, null, null, drawable, null);
        }
    }

    public void onSortByChanged() {
        // Reloads the list so the items come back in the newly chosen order.
        ListsSingleton.getInstance().loadUserList(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_lists;
    }


    /**
     * Compares two item lists for the adapter's DiffUtil pass. Items count as the same row when
     * their userListItemId matches, and as unchanged when equals holds.
     */
    public class UserListItemDiffCallback extends DiffUtil.Callback {

        List<UserListItemWithCartQty> newUserListItemWithCartQties;
        List<UserListItemWithCartQty> oldUserListItemWithCartQties;

        public UserListItemDiffCallback(List<UserListItemWithCartQty> newUserListItemWithCartQties, List<UserListItemWithCartQty> oldUserListItemWithCartQties) {
            this.newUserListItemWithCartQties = newUserListItemWithCartQties;
            this.oldUserListItemWithCartQties = oldUserListItemWithCartQties;
        }

        @Override
        public int getOldListSize() {
            return oldUserListItemWithCartQties.size();
        }

        @Override
        public int getNewListSize() {
            return newUserListItemWithCartQties.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Id identity lets a reordered or edited item move or update in place instead of being
            // removed and inserted again.
            return oldUserListItemWithCartQties.get(oldItemPosition).getUserListItemId() == newUserListItemWithCartQties.get(newItemPosition).getUserListItemId();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Depends on the item's equals; if equals does not cover a shown field, a change to
            // that field does not rebind the row.
            return oldUserListItemWithCartQties.get(oldItemPosition).equals(newUserListItemWithCartQties.get(newItemPosition));
        }

        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            // The default payload is null, so every changed row rebinds in full.
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }
    }
}
