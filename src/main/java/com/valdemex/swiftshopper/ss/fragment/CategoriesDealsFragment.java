/*
 * Shows nearby deals in a tabbed list and lets the user add a deal to a shopping list. Selecting a
 * tab or pulling to refresh cancels the running request, installs one of two adapters, resets
 * paging and then goes through the location-permission check to a device location. The location
 * callback requests the next page from one of three deal endpoints. Responses arrive on the main
 * thread, are filtered by the checked-in retailer, and are appended only if their tab tag still
 * matches the selected tab. Adding a deal goes through a list dialog, a confirmation, a
 * duplicate-name check and an image download, image copy or direct database insert, and EventBus
 * events end the loading state.
 */
package com.valdemex.swiftshopper.ss.fragment;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;
import android.location.Location;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.adadapted.android.sdk.ui.view.AaZoneView;
import com.crashlytics.android.Crashlytics;
import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseRecyclerAdapter;
import com.valdemex.swiftshopper.base.BaseViewHolder;
import com.valdemex.swiftshopper.base.LocationFragment;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.databinding.CategoriesDealsAB;
import com.valdemex.swiftshopper.databinding.ListItemAllDealsDataBinding;
import com.valdemex.swiftshopper.databinding.ListItemDealsEmptyBinding;
import com.valdemex.swiftshopper.databinding.ListItemNewDealsDataBinding;
import com.valdemex.swiftshopper.service.FileCopyIntentService;
import com.valdemex.swiftshopper.service.data.AnalyticsIntentService;
import com.valdemex.swiftshopper.service.data.ApiIntentService;
import com.valdemex.swiftshopper.service.data.FileDownloadIntentService;
import com.valdemex.swiftshopper.service.data.models.request.AllDealsRequest;
import com.valdemex.swiftshopper.service.data.models.request.CategoryDealsRequest;
import com.valdemex.swiftshopper.service.data.models.request.MyDealsRequest;
import com.valdemex.swiftshopper.service.data.models.success.Deal;
import com.valdemex.swiftshopper.service.data.models.success.DealBean;
import com.valdemex.swiftshopper.service.data.models.success.Details;
import com.valdemex.swiftshopper.service.data.models.success.GroupedDeal;
import com.valdemex.swiftshopper.service.data.models.success.Result;
import com.valdemex.swiftshopper.service.data.models.success.Retailer;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.ss.activity.DealsScanToCartActivity;
import com.valdemex.swiftshopper.ss.dialogfragment.CatDealsDetailsDialogFragment;
import com.valdemex.swiftshopper.ss.dialogfragment.SelectListDialogFragment;
import com.valdemex.swiftshopper.ss.viewholder.AllDealsDataViewHolder;
import com.valdemex.swiftshopper.ss.viewholder.DealsEmptyViewHolder;
import com.valdemex.swiftshopper.ss.viewholder.NewDealsDataViewHolder;
import com.valdemex.swiftshopper.ss.viewmodel.CategoriesDealsVM;
import com.valdemex.swiftshopper.utils.DateTimeUtility;
import com.valdemex.swiftshopper.utils.DialogUtils;
import com.valdemex.swiftshopper.utils.OnInfiniteScrollListener;
import com.valdemex.swiftshopper.utils.instore.InStoreDeviceUtil;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the click listener for the add-to-list buttons and as the EasyPermissions callback
 * target. It overrides the location callbacks declared by its base class, and those callbacks
 * drive every load.
 */
public class CategoriesDealsFragment extends LocationFragment<CategoriesDealsAB, CategoriesDealsVM> implements EasyPermissions.PermissionCallbacks, View.OnClickListener {
    private static final String TAG = "CategoriesDealsFragment";
    private static final String MSG = "No Record Found";
    /**
     * Text of the selected tab. It is compared case-insensitively with the tab labels to pick the
     * adapter, the endpoint and the empty text, and to drop responses meant for other tabs. It is
     * null until the first tab is selected.
     */
    String mCategoryName;
    /**
     * Location used by the most recent load. It is set in loadDeals and reused by the row click
     * handlers to build detail requests, and those handlers do nothing while it is still null.
     */
    Location mLocation;
    /**
     * Starts as an empty CompositeDisposable and is then replaced by each request's subscription,
     * so it holds only the latest request. Disposing it cancels that request.
     */
    private Disposable mDisposable;
    private BaseRecyclerAdapter<Deal, DealsEmptyViewHolder, NewDealsDataViewHolder> mDealsRecyclerAdapter;
    private BaseRecyclerAdapter<GroupedDeal, DealsEmptyViewHolder, AllDealsDataViewHolder> mAllDealsRecyclerAdapter;
    private OnInfiniteScrollListener mOnInfiniteScrollListener;
    /**
     * Shared error handler for all three deal requests: it prints the trace and ends both loading
     * indicators through handleError.
     */
    private Consumer<Throwable> mThrowableConsumer;
    /**
     * Index of the last requested page. The value -1 means nothing has loaded yet, so the first
     * increment in initializeLoadDeals requests page 0.
     */
    int mPageNumber = -1;
    /**
     * Guards the ad-content dialog. It is cleared the first time ad content opens the list dialog
     * and nothing in this class sets it back, so that dialog appears at most once per fragment
     * instance.
     */
    boolean mCanDialogBeVisible = true;


    public static CategoriesDealsFragment getFragment() {
        return new CategoriesDealsFragment();
    }

    /**
     * The scroll listener and the error consumer are created once per instance and are kept across
     * tab switches. Only the adapters are rebuilt, in reloadData.
     */
    public CategoriesDealsFragment() {
        this.mDisposable = new CompositeDisposable();
        this.mThrowableConsumer = throwable -> {
            throwable.printStackTrace();
            handleError(throwable);
        };
        this.mOnInfiniteScrollListener = createInfiniteScrollListener();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Records a page view each time the fragment attaches to a context.
        AnalyticsIntentService.startTrackPageView(context, getString(R.string.page_view_deals));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the cart badge and the toolbar only when the host is DashboardActivity; other
        // hosts are left unchanged.
        updateBadge();
        if (getActivity() instanceof DashboardActivity) {
            ((DashboardActivity) getActivity()).setupToolbarForBottomTabs(false);
        }
    }

    @Override
    protected CategoriesDealsVM createViewModel() {
        return new CategoriesDealsVM();
    }

    @Override
    protected void setViewModel(CategoriesDealsAB binding, CategoriesDealsVM viewmodel) {
        // Binds the view model into the layout, then wires the tabs, pull-to-refresh, scrolling
        // and check-in state.
        binding.setViewModel(viewmodel);
        initViews();
    }

    private void initViews() {

        // Tabs come from one of two string arrays: the in-store set when a fixed store check-in
        // exists, otherwise the regular set.
        Resources resources = context.getResources();
        String[] categoryTabs;
        //checking for device instore or not
        if (InStoreDeviceUtil.getFixedStoreCheckInBean() == null) {
            categoryTabs = resources.getStringArray(R.array.tab_categories);
        } else {
            categoryTabs = resources.getStringArray(R.array.instoredevice_tab_categories);
        }

        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Cancels any request still running for the previous tab before the new tab's load
                // starts.
                mDisposable.dispose();
                mCategoryName = tab.getText().toString();

                //Check internet is on or off then show message
                if (!isInternetAvailable()) {
                    showNoInternetConnection();
                }

                // reloadData runs even when offline. In that case initializeLoadDeals sees no
                // connection, skips the request and only hides the loader.
                reloadData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // The listener is registered before the tabs are added because TabLayout selects the first
        // tab added, and that selection triggers the first load.
        for (String tab : categoryTabs) {
            binding.tabs.addTab(binding.tabs.newTab().setText(tab));
        }
        binding.srlDeals.setOnRefreshListener(() -> refreshList());


        // Change animations are turned off so rows updated in place are redrawn without a
        // cross-fade. The cast assumes the list's animator is a SimpleItemAnimator.
        SimpleItemAnimator animator = (SimpleItemAnimator) binding.rvDeals.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        binding.rvDeals.setItemAnimator(animator);

        // The scroll listener stays attached across tab switches. reloadData disables it, and
        // updateListView re-enables it only for flat-list responses with a full page.
        binding.rvDeals.addOnScrollListener(mOnInfiniteScrollListener);
        // The view model receives true when the user is checked in.
        viewModel.setCheckIn(!CheckInPreference.isNotCheckedIn(context));
    }

    /**
     * Rebuilds the list for the selected tab: it picks an adapter, logs analytics, resets paging
     * and starts the chain of permission, location and request. Grouped store rows are used for My
     * Deals, and for All Deals when not checked in. A flat Deal list is used for category tabs,
     * and for All Deals when checked in.
     */
    private void reloadData() {
        // Paging stays off until a flat-list response shows there may be another page.
        mOnInfiniteScrollListener.disableScrollToNextPage();
        //Grouped deals adapter for the all deals tab when not checked in, and for the my deals tab
        if ((CheckInPreference.isNotCheckedIn(context) && mCategoryName.equalsIgnoreCase(context.getString(R.string.tab_all_deals)))
                || (mCategoryName.equalsIgnoreCase(context.getString(R.string.tab_my_deals)))) {

            mAllDealsRecyclerAdapter = new BaseRecyclerAdapter<GroupedDeal, DealsEmptyViewHolder, AllDealsDataViewHolder>(viewModel,
                    R.layout.list_item_deals_empty,
                    DealsEmptyViewHolder.class,
                    R.layout.list_item_all_deals_data,
                    AllDealsDataViewHolder.class) {

                @Override
                protected void customBind(BaseViewHolder holder, int position, GroupedDeal data, Object payload) {
                    super.customBind(holder, position, data, payload);
                    if (holder instanceof AllDealsDataViewHolder) {
                        ((AllDealsDataViewHolder) holder).binding.getRoot().setOnClickListener(v -> {
                            // The details dialog gets a request built like this tab's page
                            // request, with mPageNumber in the second page argument. Clicks are
                            // ignored until a location has been received.
                            if (mCategoryName.equalsIgnoreCase(context.getString(R.string.tab_all_deals)) && mLocation != null) {
                                showDialogFragment(CategoriesDealsFragment.this, CatDealsDetailsDialogFragment.getDialogFragment(data, AllDealsRequest.fromAllDealsLocation(context, mLocation, 0, mPageNumber)));
                            } else if (mCategoryName.equalsIgnoreCase(context.getString(R.string.tab_my_deals)) && mLocation != null) {
                                showDialogFragment(CategoriesDealsFragment.this, CatDealsDetailsDialogFragment.getDialogFragment(data, MyDealsRequest.fromMyDealsByListLocation(context, mLocation, 0, mPageNumber)));
                            }
                        });

                        // Only My Deals rows flagged as ad rows host the ad zone.
                        // addDatainAllAndMyDealTab inserts such a row at the top.
                        if (mCategoryName.equalsIgnoreCase(context.getString(R.string.tab_my_deals)) && mLocation != null) {
                            if (data.isDisplayAd()) {
                                ((ListItemAllDealsDataBinding) holder.binding).mainActivityAd.init("YOUR_ADADAPTED_ZONE_ID");

                                // Failures while starting the ad zone are logged to Crashlytics
                                // and swallowed, so row binding still completes.
                                try {
                                ((ListItemAllDealsDataBinding) holder.binding).mainActivityAd.onStart(new AaZoneView.Listener() {
                                    @Override
                                    public void onZoneHasAds(boolean hasAds) {
                                        // Hides the ad view when the zone reports no ads or
                                        // loading fails, and shows it once an ad loads.
                                        if (!hasAds) {
                                            ((ListItemAllDealsDataBinding) holder.binding).mainActivityAd.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onAdLoaded() {
                                        ((ListItemAllDealsDataBinding) holder.binding).mainActivityAd.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onAdLoadFailed() {
                                        ((ListItemAllDealsDataBinding) holder.binding).mainActivityAd.setVisibility(View.GONE);
                                    }
                                }, (s, adContent) -> {
                                    // The first content item is mapped onto a Result (title as
                                    // name, barcode as UPC) and a Deal (brand as retailer name,
                                    // tracking id as deal id). The list dialog, insertItem and
                                    // trackDealSelected can then handle it like any deal. Any
                                    // further items are ignored.
                                    if (adContent.getItems() != null) {
                                        if ((adContent.getItems().size() > 0) && mCanDialogBeVisible) {
                                            mCanDialogBeVisible = false;
                                            Result result = new Result();
                                            result.setName(adContent.getItems().get(0).getTitle());
                                            result.setUpc(adContent.getItems().get(0).getBarCode());

                                            Deal deal = new Deal();
                                            Retailer retailer = new Retailer();
                                            retailer.setName(adContent.getItems().get(0).getBrand());
                                            deal.setRetailer(retailer);

                                            Details details = new Details();
                                            details.setId(adContent.getItems().get(0).getTrackingId());
                                            deal.setDetails(details);
                                            showDialogFragment(CategoriesDealsFragment.this, SelectListDialogFragment.getDialogFragment(UserListItem.fromResult(context, result),
                                                    deal));
                                        }
                                    }
                                    // Content is acknowledged whether or not a dialog was shown,
                                    // including when its item list is null.
                                    adContent.acknowledge();
                                });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Crashlytics.logException(e);
                                }


                            }
                        }
                    }
                }

                @Override
                protected void customEmptyBind(BaseViewHolder holder, Object payload) {
                    // The empty row's wording differs between My Deals and All Deals.
                    super.customEmptyBind(holder, payload);
                    ((ListItemDealsEmptyBinding) ((DealsEmptyViewHolder) holder).binding).tvListItemDealsEmpty.setText(mCategoryName.equalsIgnoreCase
                            (context.getString(R.string.tab_my_deals)) ? context.getString(R.string.txt_deals_desc_empty_1) :
                            context.getString(R.string.txt_deals_desc_empty));
                }
            };
            binding.rvDeals.setAdapter(mAllDealsRecyclerAdapter);
        } else {
            mDealsRecyclerAdapter = new BaseRecyclerAdapter<Deal, DealsEmptyViewHolder, NewDealsDataViewHolder>(viewModel,
                    R.layout.list_item_deals_empty,
                    DealsEmptyViewHolder.class,
                    R.layout.list_item_new_deals_data,
                    NewDealsDataViewHolder.class) {

                @Override
                protected void customBind(BaseViewHolder holder, int position, Deal data, Object payload) {
                    // Each bound row's add-to-list text sends its clicks to this fragment's
                    // onClick.
                    if (holder instanceof NewDealsDataViewHolder) {
                        ((ListItemNewDealsDataBinding) ((NewDealsDataViewHolder) holder).binding).txtAddToList.setOnClickListener(CategoriesDealsFragment.this);
                    }
                }
            };
            binding.rvDeals.setAdapter(mDealsRecyclerAdapter);
        }

        // Which analytics event fires depends on the host activity, not on the selected tab.
        if (getActivity() instanceof DashboardActivity) {
            AnalyticsIntentService.startAllDealsAnalytics(context, UserPreferences.getUserFullName(context));
        } else {
            AnalyticsIntentService.startDealsAnalytics(context, UserPreferences.getUserFullName(context));
        }
        // Both adapter fields are reset when non-null, including one left over from an earlier
        // tab. Either way mPageNumber returns to -1, so the next load asks for page 0.
        if (mAllDealsRecyclerAdapter != null) {
            mPageNumber = -1;
            mAllDealsRecyclerAdapter.clearItems();
        }

        if (mDealsRecyclerAdapter != null) {
            mPageNumber = -1;
            mDealsRecyclerAdapter.clearItems();
        }

        // Loading continues asynchronously through the permission check, getLocation,
        // onLocationSuccess and initializeLoadDeals.
        checkLocationPermission();
    }

    @Override
    public void onClick(View v) {
        // Only the add-to-list text is handled; clicks on any other view are ignored.
        if (v.getId() == R.id.txt_add_to_list) {
            onAddToListClick(v);
        }
    }

    /**
     * The button label picks the action: if it equals the scan-to-cart text, the scan-to-cart
     * screen opens; otherwise the list dialog opens. Both paths read the Deal from the view's tag,
     * so the tag must hold a Deal or the cast throws.
     */
    private void onAddToListClick(View v) {


        if (((TextView) v).getText().toString().equalsIgnoreCase(v.getContext().getString(R.string.lists_scan_to_cart))) {
            launchActivity(DealsScanToCartActivity.getActivityIntent(v.getContext(),
                    UserListItem.fromResult(v.getContext(), (Deal) v.getTag()), (Deal) v.getTag()));
        } else {
            showDialogFragment(this, SelectListDialogFragment.getDialogFragment(UserListItem.fromResult(v.getContext(), (Deal) v.getTag()),
                    (Deal) v.getTag()));
        }
    }

    /**
     * Requires both fine and coarse location. With both granted, loading starts at once. Otherwise
     * EasyPermissions asks with request code 111, and the answer arrives in onPermissionsGranted
     * or onPermissionsDenied. The scroll listener also calls this for every next page.
     */
    private void checkLocationPermission() {
        String[] perms = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(context, perms)) {
            showLoading();
            getLocation();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.location_rationale), 111, perms);
        }
    }

    /**
     * Public entry point that receives the chosen list, the item and the deal. Nothing is inserted
     * until the user confirms, and declining only closes the dialog.
     */
    public void onListSelected(UserList list, UserListItem listItem, Deal deal) {
        DialogUtils.confirm(context, R.string.txt_add_to_list,
                getString(R.string.ad_adpated_desc, listItem.getName()),
                R.string.dialog_loyalty_yes,
                (dialogInterface, i) -> insertItem(list, listItem, deal),
                R.string.dialog_loyalty_no,
                (dialog, i) -> dialog.dismiss());
    }


    /**
     * Keeps names unique within the target list. If "Milk" exists and the retailer is named
     * "Corner", the item is retried as "Milk-Corner". If that name exists too, a toast names the
     * unsuffixed item and nothing is inserted. The selection event is tracked before the check, so
     * it is sent even when the insert is refused.
     */
    private void insertItem(UserList list, UserListItem listItem, Deal deal) {
        trackDealSelected(list, deal);
        // Both name lookups query the database synchronously on the calling thread, here the
        // dialog's button handler.
        int matchedItems = MySwiftShopper.getInstance().getDatabase().commonDao().isUserListItemWithSameNameExists(listItem.getName(), list.getUserListId());
        if (matchedItems == 0)
            proceedWithInsert(list, listItem);
        else {
            matchedItems = MySwiftShopper.getInstance().getDatabase().commonDao().isUserListItemWithSameNameExists(listItem.getName() + "-" + deal.getRetailer().getName(), list.getUserListId());
            if (matchedItems == 0) {
                listItem.setName(listItem.getName() + "-" + deal.getRetailer().getName());
                proceedWithInsert(list, listItem);
            } else
                showToast(getString(R.string.item_already_exists, listItem.getName()));
        }
    }

    private void proceedWithInsert(UserList list, UserListItem listItem) {
        // A list id already set on the item is kept. Zero means unset, and the chosen list's id is
        // used instead.
        listItem.setUserListId(listItem.getUserListId() == 0 ? list.getUserListId() : listItem.getUserListId());
        listItem.setUserId(UserPreferences.getUserId(getContext()));
        listItem.setServerListId(list.getServerId());
        listItem.setInsertDate(DateTimeUtility.getCurrentDateTimeInString());
        // Appends at the end of the list: with 4 items already in the list, the new item gets
        // position 5.
        listItem.setPosition(MySwiftShopper.getInstance().getDatabase().userListItemDao().
                getCountUserListItemsByListUserListId(listItem.getUserListId()) + 1);
        // Insertion continues in downloadOrCopyImageIfRequiredForInsert, which may hand the item
        // to a background service.
        downloadOrCopyImageIfRequiredForInsert(listItem);
    }

    /**
     * If put throws, the object is left partly filled, but the event is still sent.
     */
    private void trackDealSelected(UserList list, Deal deal) {
        JSONObject object = new JSONObject();
        try {
            object.put(getString(R.string.event_deal_id), deal.getDetails().getId());
            object.put(getString(R.string.event_listId), list.getServerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsIntentService.startTrackEvent(context, getString(R.string.event_deal_selected), getString(R.string.event_deals), object.toString());
    }


    /**
     * A remote "http" image goes to the download service and a local "file" image goes to the copy
     * service, each together with the item. With no image, or any other scheme, the item is
     * inserted here; its row id is narrowed from long to int and stored, and the server add is
     * started.
     */
    private void downloadOrCopyImageIfRequiredForInsert(UserListItem listItem) {
        showLoading();
        // Loading is shown here and also, through EventBus, in the details dialog.
        // onItemInsertSuccess and handleError hide both, while onFileDownloadStatus hides only
        // this screen's loader.
        postShowLoadingEvent();
        if (!TextUtils.isEmpty(listItem.getImage()) && listItem.getImage().startsWith("http")) {
            FileDownloadIntentService.startFileDownloadForInsert(getContext(), listItem);
        } else if (!TextUtils.isEmpty(listItem.getImage()) && listItem.getImage().startsWith("file")) {
            FileCopyIntentService.startCopyForInsert(getContext(), listItem);
        } else {
            int userListItemId = (int) MySwiftShopper.getInstance().getDatabase().commonDao().insertUserListItem(listItem);
            listItem.setUserListItemId(userListItemId);
            ApiIntentService.startAddListItem(getContext(), listItem, false, false);
        }
    }

    private void postShowLoadingEvent() {
        EventBus.getDefault().post(new CatDealsDetailsDialogFragment.ShowHideLoading(true, false));
    }

    private void postHideLoadingEvent() {
        EventBus.getDefault().post(new CatDealsDetailsDialogFragment.ShowHideLoading(false, false));
    }

    private void updateBadge() {
        if (getActivity() instanceof DashboardActivity) {
            ((DashboardActivity) getActivity()).updateCartCount();
        }
    }

    /**
     * Any status other than 1 shows its message as a toast. Only this screen's loader is hidden
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileDownloadStatus(FileDownloadIntentService.FileDownloadStatus status) {
        hideLoading();
        if (status.getStatus() != 1) {
            showToast(status.getMessage());
        }
    }

    /**
     * Any posted list-item response ends both loaders; the payload itself is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemInsertSuccess(com.valdemex.swiftshopper.service.data.models.success.UserListItem addItemToListResponse) {
        hideLoading();
        postHideLoadingEvent();
    }

    private void showLoading() {
        binding.setVisibility(true);
    }

    private void hideLoading() {
        binding.setVisibility(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribers receive events only between onStart and onStop, so events posted while the
        // fragment is stopped are not delivered to it.
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unRegisterEventBus();
    }

    @Override
    public void onDestroyView() {
        // Cancels the latest request so its callbacks do not reach the binding after the view is
        // destroyed.
        mDisposable.dispose();
        super.onDestroyView();
    }

    /**
     * Used both as the request error consumer and as an EventBus subscriber for posted Throwables.
     * Either way it only ends the loaders, and the error message is not shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleError(Throwable throwable) {
        hideLoading();
        postHideLoadingEvent();
    }

    @Override
    public void onLocationSuccess(Location location) {
        // Each delivered location loads exactly one page, whether it came from a tab selection, a
        // refresh or load-more.
        initializeLoadDeals(location);
    }

    @Override
    public void onResolutionNeeded(Exception e) {
        // The location settings need changing, so the loader stops and the user is offered a
        // resolution. Cancelling leaves the cleared list empty.
        hideLoading();
        showLocationDisabledDialog(e);
    }

    @Override
    public void onLocationFailure(Exception e) {
        // The failure is only printed, and the list stays as it was.
        hideLoading();
        e.printStackTrace();
    }

    private void showLocationDisabledDialog(Exception e) {
        // No dialog is shown once the activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        DialogUtils.confirm(context,
                R.string.location_is_currently_disabled,
                R.string.please_enable_access_to_location,
                R.string.settings_title, (dialog, which) -> {
                    dialog.dismiss();
                    resolveLocationSettings(getActivity(), e);
                }, R.string.btn_cancel, (dialog, which) -> {
                });
    }

    @Override
    protected void onResolveLocationSettingOk() {
        // Runs after the user accepts the settings resolution, and retries the location request so
        // loading resumes.
        showLoading();
        getLocation();
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Continues the chain just as checkLocationPermission does when the permissions are
        // already held.
        showLoading();
        getLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial leads to the app settings dialog. A plain denial does nothing,
        // and the list stays empty.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setNegativeButton(R.string.btn_cancel)
                    .setPositiveButton(R.string.btn_settings)
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_categories_deals;
    }

    /**
     * Advances the page only when a request will actually be sent, so an offline attempt does not
     * skip a page.
     */
    private void initializeLoadDeals(Location location) {
        if (isInternetAvailable()) {
            mPageNumber = mPageNumber + 1;
            loadDeals(mPageNumber, location);
        } else {
            hideLoading();
        }
    }

    private void refreshList() {
        // The swipe spinner is stopped at once; the screen's own loader shows progress during the
        // reload.
        binding.srlDeals.setRefreshing(false);
        mDisposable.dispose();
        reloadData();
    }

    private void loadDeals(int pageNumber, Location location) {
        // Stored before the request so row clicks build their detail requests from the same
        // location.
        this.mLocation = location;
        showLoading();
        if (mCategoryName.equalsIgnoreCase(context.getString(R.string.tab_all_deals))) {
            // The page number goes into a different argument depending on check-in state. Page 2
            // sends (2, 0) when checked in and (0, 2) when not.
            executeAllDealsNearBy(AllDealsRequest.fromAllDealsLocation(context, location, (CheckInPreference.isNotCheckedIn(context) ? 0 : pageNumber), (CheckInPreference.isNotCheckedIn(context) ? pageNumber : 0)));
        } else if (mCategoryName.equalsIgnoreCase(context.getString(R.string.tab_my_deals))) {
            // My Deals puts the page in the second page argument, like All Deals when not checked
            // in.
            executeMyDealsByList(MyDealsRequest.fromMyDealsByListLocation(context, location, 0, pageNumber));
        } else {
            // Any other tab is a category, and its label is sent as the category name.
            executeDealsByCategory(CategoryDealsRequest.fromDealsByCategoryLocation(pageNumber, mCategoryName, context, location));
        }
    }

    public void executeAllDealsNearBy(AllDealsRequest allDealsRequest) {
        // Runs on the IO scheduler and delivers on the main thread. The subscription replaces
        // mDisposable, so the next tab switch or refresh can cancel it. The All Deals label
        // becomes the response's tab tag.
        mDisposable = provideApiInterface("https://dealsapi.example/api/v2/").getAllDealsNearBy(provideDealsTokenHeaders(), allDealsRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dealBean -> {
                    onAllDealsSuccess(getString(R.string.tab_all_deals), dealBean, allDealsRequest);
                }, mThrowableConsumer);
    }

    public void executeMyDealsByList(MyDealsRequest myDealsRequest) {
        // Same flow as executeAllDealsNearBy, with the My Deals label as the tab tag.
        mDisposable = provideApiInterface("https://dealsapi.example/api/v2/").getMyDealsByList(provideDealsTokenHeaders(), myDealsRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dealBean -> {
                    onMyDealsSuccess(getString(R.string.tab_my_deals), dealBean, myDealsRequest);
                }, mThrowableConsumer);
    }

    private void executeDealsByCategory(CategoryDealsRequest categoryDealsRequest) {
        // The empty tag makes onCategoryDealsSuccess take the tab name from the request's
        // category.
        mDisposable = provideApiInterface("https://dealsapi.example/api/v2/").getDealsByCategory(provideDealsTokenHeaders(), categoryDealsRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dealBean -> {
                    onCategoryDealsSuccess("", dealBean, categoryDealsRequest);
                }, mThrowableConsumer);
    }

    /**
     * Here "context" is the String tag, shadowing the Context field. The tag, or the request's
     * category, is written into the response so updateListView can drop it if another tab was
     * selected meanwhile. A null grouped-deal list counts as an error and only ends the loaders.
     */
    private void onAllDealsSuccess(String context, DealBean response, AllDealsRequest allDealsRequest) {
        if (response.getGroupedDeals() != null) {
            if (context.equals(getString(R.string.tab_my_deals))) {
                response.setCategoryTabName(getString(R.string.tab_my_deals));
            } else if (context.equals(getString(R.string.tab_all_deals))) {
                response.setCategoryTabName(getString(R.string.tab_all_deals));
            } else {
                response.setCategoryTabName(allDealsRequest.getQuery().getCategory());
            }
            updateListView(response);
        } else {
            handleError(new Throwable(MSG));
        }
    }

    /**
     * Same tagging as onAllDealsSuccess. executeMyDealsByList always passes the My Deals label, so
     * the first branch is the one taken.
     */
    private void onMyDealsSuccess(String context, DealBean response, MyDealsRequest myDealsRequest) {
        if (response.getGroupedDeals() != null) {
            if (context.equals(getString(R.string.tab_my_deals))) {
                response.setCategoryTabName(getString(R.string.tab_my_deals));
            } else if (context.equals(getString(R.string.tab_all_deals))) {
                response.setCategoryTabName(getString(R.string.tab_all_deals));
            } else {
                response.setCategoryTabName(myDealsRequest.getQuery().getCategory());
            }
            updateListView(response);
        } else {
            handleError(new Throwable(MSG));
        }
    }

    /**
     * executeDealsByCategory passes an empty tag, so the final branch tags the response with the
     * requested category name.
     */
    private void onCategoryDealsSuccess(String context, DealBean response, CategoryDealsRequest allDealsRequest) {
        if (response.getGroupedDeals() != null) {
            if (context.equals(getString(R.string.tab_my_deals))) {
                response.setCategoryTabName(getString(R.string.tab_my_deals));
            } else if (context.equals(getString(R.string.tab_all_deals))) {
                response.setCategoryTabName(getString(R.string.tab_all_deals));
            } else {
                response.setCategoryTabName(allDealsRequest.getQuery().getCategory());
            }
            updateListView(response);
        } else {
            handleError(new Throwable(MSG));
        }
    }

    /**
     * Appends a response only if its tab tag equals the selected tab, ignoring case; otherwise it
     * is discarded after the loader is hidden. Grouped tabs go to addDatainAllAndMyDealTab.
     * Everything else, including All Deals while checked in, uses the flat adapter and shows only
     * the first group's deals.
     */
    public void updateListView(DealBean dealBean) {
        hideLoading();
        filterDealsByRetailerId(dealBean);
        if (CheckInPreference.isNotCheckedIn(context) && dealBean.getCategoryTabName().equalsIgnoreCase(mCategoryName)
                && mCategoryName.equalsIgnoreCase(context.getString(R.string.tab_all_deals))) {
            addDatainAllAndMyDealTab(dealBean);
        } else if (dealBean.getCategoryTabName().equalsIgnoreCase(mCategoryName)
                && mCategoryName.equalsIgnoreCase(context.getString(R.string.tab_my_deals))) {
            addDatainAllAndMyDealTab(dealBean);
        } else if (dealBean.getCategoryTabName().equalsIgnoreCase(mCategoryName)) {
            // A first group with fewer than 10 deals is taken as the last page. For example, 7
            // deals disable paging, while 10 or more allow the next load.
            if (dealBean.getGroupedDeals() == null || dealBean.getGroupedDeals().size() == 0
                    || dealBean.getGroupedDeals().get(0).getDeals() == null || dealBean.getGroupedDeals().get(0).getDeals().size() < 10) {
                mOnInfiniteScrollListener.disableScrollToNextPage();
            } else {
                mOnInfiniteScrollListener.enableScrollToNextPage();
            }
            // Only the first group is shown and tracked; any other groups in the response are
            // ignored.
            if (dealBean.getGroupedDeals().size() > 0) {
                mDealsRecyclerAdapter.addItems(dealBean.getGroupedDeals().get(0).getDeals());
                trackDealsDisplayed(dealBean.getGroupedDeals().get(0));
            }
        }
    }

    /**
     * Retailer id 0 means no filter. Otherwise a group is kept whole if any of its deals belongs
     * to the checked-in retailer, with ids compared as strings. With retailer 12, a group holding
     * deals from retailers "5" and "12" is kept, including the "5" deal. The break adds each group
     * at most once.
     */
    private void filterDealsByRetailerId(DealBean dealBean) {
        if (getRetailerId() != 0) {
            // The original list is copied first because it is cleared and then refilled from the
            // copy.
            List<GroupedDeal> groupedDeals = new ArrayList<>(dealBean.getGroupedDeals());
            dealBean.getGroupedDeals().clear();

            for (int i = 0; i < groupedDeals.size(); i++) {
                for (int j = 0; j < groupedDeals.get(i).getDeals().size(); j++) {
                    if (groupedDeals.get(i).getDeals().get(j).getRetailer().getId().equals(String.valueOf(getRetailerId()))) {
                        dealBean.getGroupedDeals().add(groupedDeals.get(i));
                        break;
                    }
                }
            }
        }
    }

    private int getRetailerId() {
        return CheckInPreference.getRetailerId(context);
    }

    /**
     * Paging is turned off for every grouped response. When the list already has rows and the
     * response holds exactly one group, that group's deals are appended to the row with the same
     * store id, ignoring case, and a group with no matching row is dropped. Otherwise all groups
     * are added as new rows.
     */
    private void addDatainAllAndMyDealTab(DealBean dealBean) {
        mOnInfiniteScrollListener.disableScrollToNextPage();
        if (mAllDealsRecyclerAdapter.getListSize() > 0 && (dealBean.getGroupedDeals() != null & dealBean.getGroupedDeals().size() == 1)) {
            for (int i = 0; i < mAllDealsRecyclerAdapter.getListSize(); i++) {
                GroupedDeal groupedDeal = mAllDealsRecyclerAdapter.getItems().get(i);
                if ((groupedDeal != null) && (groupedDeal.getStoreId() != null)
                        && (groupedDeal.getStoreId().equalsIgnoreCase(dealBean.getGroupedDeals().get(0).getStoreId()))) {
                    // Appends to the matched row's own deal list in place and stops at the first
                    // match.
                    mAllDealsRecyclerAdapter.getItems().get(i).getDeals().addAll(dealBean.getGroupedDeals().get(0).getDeals());
                    break;
                }
            }
        } else {
            mAllDealsRecyclerAdapter.addItems(dealBean.getGroupedDeals());
            if (mCategoryName.equalsIgnoreCase(context.getString(R.string.tab_my_deals))
                    && (mAllDealsRecyclerAdapter.getItems().size() > 0)
                    && !mAllDealsRecyclerAdapter.getItems().get(0).isDisplayAd()) {
                // For My Deals, the GroupedDeal(true) row is put at index 0, which customBind
                // treats as the ad slot. It is skipped when the first row already reports
                // isDisplayAd, so repeated loads add it only once.
                mAllDealsRecyclerAdapter.getItems().add(0, new GroupedDeal(true));
                mAllDealsRecyclerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Each load-more goes through the full permission and location path, so every page uses a
     * fresh location and advances mPageNumber by one.
     */
    private OnInfiniteScrollListener createInfiniteScrollListener() {
        return new OnInfiniteScrollListener() {
            @Override
            public void onLoadMore() {
                checkLocationPermission();
            }
        };
    }

    /**
     * Reports one group's deals as a JSON array with the id, source, name, description, store id
     * and retailer id of each, tagged with the category section. If a put throws, the loop stops,
     * but the deals added so far are still sent.
     */
    private void trackDealsDisplayed(GroupedDeal groupedDeal) {
        JSONArray dealArray = new JSONArray();
        try {
            for (Deal deal : groupedDeal.getDeals()) {
                JSONObject object = new JSONObject();
                object.put(getString(R.string.event_deal_id), String.valueOf(deal.getDetails().getId()));
                object.put(getString(R.string.event_source), deal.getDetails().getSource());
                object.put(getString(R.string.event_deal_name), deal.getDetails().getName());
                object.put(getString(R.string.event_deal_description), deal.getDetails().getDescription());
                object.put(getString(R.string.event_deal_store_id), deal.getRetailer().getStoreIdInt());
                object.put(getString(R.string.event_deal_retailer_id), deal.getRetailer().getIdInt());
                dealArray.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(getString(R.string.event_deals_section), getString(R.string.event_category_deals, mCategoryName));
            jsonObject.put(getString(R.string.event_deals_1), dealArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsIntentService.startTrackEvent(context, getString(R.string.event_deals_displayed), getString(R.string.event_deals), jsonObject.toString());
    }
}
