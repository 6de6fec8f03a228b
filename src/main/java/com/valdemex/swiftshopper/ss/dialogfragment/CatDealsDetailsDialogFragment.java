/*
 * Shows the deals of one grouped deal in a full dialog and, for an all-deals request, pages in
 * more deals from the deals web service as the list scrolls. The group passed in fills the list
 * first. Each scroll load raises a page counter and writes it, plus a store id picked from
 * check-in state, into whichever request came in the arguments. Each response is narrowed by the
 * saved retailer id, flattened into the adapter and reported to analytics. Add-to-list taps open
 * either the scan-to-cart screen or a list picker, and list choices are forwarded to the target
 * fragment.
 */
package com.valdemex.swiftshopper.ss.dialogfragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.afollestad.aesthetic.Aesthetic;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseDialogFragment;
import com.valdemex.swiftshopper.base.BaseRecyclerAdapter;
import com.valdemex.swiftshopper.base.BaseViewHolder;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.databinding.CatDealsDetailsAB;
import com.valdemex.swiftshopper.databinding.ListItemNewCatDealsDataBinding;
import com.valdemex.swiftshopper.service.data.AnalyticsIntentService;
import com.valdemex.swiftshopper.service.data.ConnectivityInterceptor;
import com.valdemex.swiftshopper.service.data.RetrofitUtils;
import com.valdemex.swiftshopper.service.data.models.request.AllDealsRequest;
import com.valdemex.swiftshopper.service.data.models.request.MyDealsRequest;
import com.valdemex.swiftshopper.service.data.models.success.Deal;
import com.valdemex.swiftshopper.service.data.models.success.DealBean;
import com.valdemex.swiftshopper.service.data.models.success.GroupedDeal;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.ss.activity.DealsScanToCartActivity;
import com.valdemex.swiftshopper.ss.fragment.CategoriesDealsFragment;
import com.valdemex.swiftshopper.ss.viewholder.DealsEmptyViewHolder;
import com.valdemex.swiftshopper.ss.viewholder.NewDealsDataViewHolder;
import com.valdemex.swiftshopper.ss.viewmodel.CatDealsDetailsVM;
import com.valdemex.swiftshopper.utils.OnInfiniteScrollListener;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CatDealsDetailsDialogFragment extends BaseDialogFragment<CatDealsDetailsAB, CatDealsDetailsVM> implements View.OnClickListener {

    /**
     * Message of the Throwable built when a response carries no grouped deals.
     */
    private static final String MSG = "No Record Found";
    /**
     * One key serves both request types; onCreate tells them apart with instanceof.
     */
    private static final String ARG_DEAL_PARAM = "DealParam";
    private static final String ARG_GROUPED_DEAL = "GroupedDeal";

    /**
     * At most one of these two is set in onCreate. Which one is set picks the endpoint, the page
     * field, the analytics section and whether paging is enabled.
     */
    private AllDealsRequest mAllDealsRequest;
    private MyDealsRequest mMyDealsRequest;
    private GroupedDeal mGroupedDeal;
    /**
     * Index of the last requested page. It starts at 0 because the first page comes from the group
     * passed in, so the first scroll load asks for page 1.
     */
    private int mPageNumber = 0;
    private BaseRecyclerAdapter<Deal, DealsEmptyViewHolder, NewDealsDataViewHolder> mDealsRecyclerAdapter;

    /**
     * Holds the theme colour subscription; it is cleared in onStop and refilled in onStart.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Holds the network calls; it is cleared in onDestroyView so replies cannot reach the binding
     * once the view is gone.
     */
    private CompositeDisposable mRequestDisposable = new CompositeDisposable();
    /**
     * Built at field init so the same listener instance is attached in setUpViews and re-enabled
     * after each page that brings deals.
     */
    private OnInfiniteScrollListener mOnInfiniteScrollListener = createInfiniteScrollListener();

    public static CatDealsDetailsDialogFragment getDialogFragment(GroupedDeal groupedDeal, final AllDealsRequest dealsRequest) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_GROUPED_DEAL, groupedDeal);
        bundle.putParcelable(ARG_DEAL_PARAM, dealsRequest);
        CatDealsDetailsDialogFragment fragment = new CatDealsDetailsDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses the same argument key as the all-deals factory; passing a MyDealsRequest leaves
     * infinite scrolling off.
     */
    public static CatDealsDetailsDialogFragment getDialogFragment(GroupedDeal groupedDeal, final MyDealsRequest dealsRequest) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_GROUPED_DEAL, groupedDeal);
        bundle.putParcelable(ARG_DEAL_PARAM, dealsRequest);
        CatDealsDetailsDialogFragment fragment = new CatDealsDetailsDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showLoading() {
        binding.setVisibility(true);
    }

    private void hideLoading() {
        binding.setVisibility(false);
    }

    private void handleError(Throwable throwable) {
        hideLoading();
    }

    /**
     * Shared error handler for both network calls: it prints the stack trace and then hides the
     * loader through handleError.
     */
    private Consumer<Throwable> mThrowableConsumer = throwable -> {
        throwable.printStackTrace();
        boolean noInternetStatus = throwable instanceof ConnectivityInterceptor.NoConnectivityException;
        handleError(throwable);
    };

    @Override
    protected CatDealsDetailsVM createViewModel() {
        return new CatDealsDetailsVM();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle args = getArguments();
            // A missing argument gives null, which fails instanceof, so mMyDealsRequest is then
            // assigned null and both requests stay unset.
            if (args.getParcelable(ARG_DEAL_PARAM) instanceof AllDealsRequest) {
                mAllDealsRequest = args.getParcelable(ARG_DEAL_PARAM);
            } else {
                mMyDealsRequest = args.getParcelable(ARG_DEAL_PARAM);
            }
            mGroupedDeal = args.getParcelable(ARG_GROUPED_DEAL);
        }
        setStyle(STYLE_NORMAL, R.style.DealsDialogTheme);
    }

    @Override
    protected void setViewModel(CatDealsDetailsAB binding, CatDealsDetailsVM viewModel) {
        binding.setViewModel(viewModel);
        // The loader starts hidden; only network calls and ShowHideLoading events turn it on.
        binding.setVisibility(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setToolbar reads mGroupedDeal's name, so the arguments must already have been read in
        // onCreate.
        setToolbar();
        // Must run before addItems, which writes into the adapter built here.
        setUpViews();
        addItems(mGroupedDeal);
    }

    private void setToolbar() {
        // Back dismisses the dialog; the logo opens the dashboard.
        binding.customToolbar.builder()
                .setLeft1(R.drawable.ic_back, v -> dismiss())
                .setLogo(CheckInPreference.getSmallLogo(context), v -> launchActivity(DashboardActivity.getActivityIntent(getContext(), false, false), true))
                .setTitle(mGroupedDeal.getName(), null);
    }

    private void setUpViews() {
        // The value passed is true when the user is checked in.
        viewModel.setCheckIn(!CheckInPreference.isNotCheckedIn(context));
        // The adapter pairs an empty-state layout with a deal row layout.
        mDealsRecyclerAdapter = new BaseRecyclerAdapter<Deal, DealsEmptyViewHolder, NewDealsDataViewHolder>(viewModel, R.layout.list_item_deals_empty, DealsEmptyViewHolder.class, R.layout.list_item_new_cat_deals_data, NewDealsDataViewHolder.class) {
            @Override
            protected void customBind(BaseViewHolder holder, int position, Deal model, Object viewModel) {
                super.customBind(holder, position, model, viewModel);
                ((ListItemNewCatDealsDataBinding) ((NewDealsDataViewHolder) holder).binding).txtAddToList.setOnClickListener(CatDealsDetailsDialogFragment.this);
            }
        };
        binding.rvCatDealsDetails.setAdapter(mDealsRecyclerAdapter);
        binding.rvCatDealsDetails.addOnScrollListener(mOnInfiniteScrollListener);
        // Only all-deals paging is switched on; a my-deals dialog shows just the group it was
        // given.
        if (mMyDealsRequest == null) {
            mOnInfiniteScrollListener.enableScrollToNextPage();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_add_to_list) {
            onAddToListClick(v);
        }
    }

    private void onAddToListClick(View v) {
        // The button's text picks the action. If it matches the scan-to-cart label (ignoring
        // case), the scan-to-cart screen opens with a UserListItem built from the tagged Deal. Any
        // other text opens the list picker as a dialog owned by this fragment.
        if (((TextView) v).getText().toString().equalsIgnoreCase(v.getContext().getString(R.string.lists_scan_to_cart))) {
            launchActivity(DealsScanToCartActivity.getActivityIntent(v.getContext(), UserListItem.fromResult(v.getContext(), (Deal) v.getTag()), (Deal) v.getTag()));

        } else {
            showDialogFragment(CatDealsDetailsDialogFragment.this,
                    SelectListDialogFragment.getDialogFragment(
                            UserListItem.fromResult(v.getContext(), (Deal) v.getTag()), (Deal) v.getTag()));
        }
    }

    private OnInfiniteScrollListener createInfiniteScrollListener() {
        return new OnInfiniteScrollListener() {
            @Override
            public void onLoadMore() {
                // The counter is raised before the load, so successive loads request pages 1, 2, 3
                // and so on.
                mPageNumber = mPageNumber + 1;
                loadDeals(mPageNumber);
            }
        };
    }

    private void loadDeals(int pageNumber) {
        // A request and a group are both needed; without them a scroll load still raises
        // mPageNumber but sends nothing.
        if ((mAllDealsRequest != null || mMyDealsRequest != null) && mGroupedDeal != null) {
            if (mAllDealsRequest != null) {
                // The request object from the arguments is changed in place. Each load overwrites
                // its page and store id before sending it.
                mAllDealsRequest.getQuery().setResultPage(pageNumber);
                // When not checked in, the store id comes from the group. Otherwise it comes from
                // the saved retailer store id, sent as text.
                if (CheckInPreference.isNotCheckedIn(binding.getRoot().getContext())) {
                    mAllDealsRequest.getContext().getStore().setStoreId(mGroupedDeal.getStoreId());
                } else {
                    mAllDealsRequest.getContext().getStore().setStoreId(String.valueOf(CheckInPreference.getRetailerStoreId(binding.getRoot().getContext())));
                }
                executeAllDealsByStore(mAllDealsRequest);
            }
            if (mMyDealsRequest != null) {
                // The my-deals query names its page field differently, but the same check-in rule
                // picks the store id.
                mMyDealsRequest.getQuery().setPage(pageNumber);
                if (CheckInPreference.isNotCheckedIn(binding.getRoot().getContext())) {
                    mMyDealsRequest.getContext().getStore().setStoreId(mGroupedDeal.getStoreId());
                } else {
                    mMyDealsRequest.getContext().getStore().setStoreId(String.valueOf(CheckInPreference.getRetailerStoreId(binding.getRoot().getContext())));
                }
                executeMyDealsByList(mMyDealsRequest);
            }
        }
    }

    public void executeAllDealsByStore(AllDealsRequest request) {
        showLoading();
        // Runs the call on the io scheduler and delivers on the main thread. The title passed is
        // the all-deals tab label, so onAllDealsSuccess takes its second branch.
        mRequestDisposable.add(provideApiInterface("https://dealsapi.shop.example/api/v2/").getAllDealsNearBy(RetrofitUtils.provideDealsTokenHeaders(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> onAllDealsSuccess(getString(R.string.tab_all_deals), bean, request), mThrowableConsumer));
    }

    private void onAllDealsSuccess(String screenTitle, DealBean dealBean, AllDealsRequest request) {
        // A null group list goes to the error path. Otherwise the tab name is chosen by comparing
        // the title with the tab labels, falling back to the query's category.
        if (dealBean.getGroupedDeals() != null) {
            if (screenTitle.equals(getString(R.string.tab_my_deals))) {
                dealBean.setCategoryTabName(getString(R.string.tab_my_deals));
            } else if (screenTitle.equals(getString(R.string.tab_all_deals))) {
                dealBean.setCategoryTabName(getString(R.string.tab_all_deals));
            } else {
                dealBean.setCategoryTabName(request.getQuery().getCategory());
            }
            updateListView(dealBean);
        } else {
            handleError(new Throwable(MSG));
        }
    }

    public void executeMyDealsByList(MyDealsRequest request) {
        showLoading();
        // Same flow as executeAllDealsByStore. The my-deals tab label is passed, so
        // onMyDealsSuccess takes its first branch.
        mRequestDisposable.add(provideApiInterface("https://dealsapi.shop.example/api/v2/").getMyDealsByList(RetrofitUtils.provideDealsTokenHeaders(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> onMyDealsSuccess(getString(R.string.tab_my_deals), bean, request), mThrowableConsumer));
    }

    private void onMyDealsSuccess(String screenTitle, DealBean dealBean, MyDealsRequest request) {
        if (dealBean.getGroupedDeals() != null) {
            if (screenTitle.equals(getString(R.string.tab_my_deals))) {
                dealBean.setCategoryTabName(getString(R.string.tab_my_deals));
            } else if (screenTitle.equals(getString(R.string.tab_all_deals))) {
                dealBean.setCategoryTabName(getString(R.string.tab_all_deals));
            } else {
                dealBean.setCategoryTabName(request.getQuery().getCategory());
            }
            updateListView(dealBean);
        } else {
            handleError(new Throwable(MSG));
        }
    }

    public void updateListView(DealBean dealBean) {
        // Order matters: the loader is hidden, the retailer filter rewrites the bean's group list
        // in place, and only then are the surviving groups flattened into the list.
        hideLoading();
        filterDealsByRetailerId(dealBean);
        addDatainAllAndMyDealTab(dealBean);
    }

    /**
     * Flattens every group's deals into one append. For example, groups with 3, 0 and 2 deals
     * append 5 deals and send two analytics events. enableScrollToNextPage is called only when the
     * page brought at least one deal.
     */
    private void addDatainAllAndMyDealTab(DealBean dealBean) {
        List<GroupedDeal> observable = dealBean.getGroupedDeals();
        List<Deal> deals = new ArrayList<>();
        for (GroupedDeal groupedDeal : observable) {
            deals.addAll(groupedDeal.getDeals());
            if (groupedDeal.getDeals().size() > 0) {
                trackDealsDisplayed(groupedDeal);
            }
        }
        if (deals.size() > 0) {
            if (mMyDealsRequest == null) {
                mOnInfiniteScrollListener.enableScrollToNextPage();
            }
            mDealsRecyclerAdapter.addItems(deals);
        }
    }

    private void addItems(GroupedDeal groupedDeal) {
        // An empty group adds nothing; for all-deals, paging was already enabled in setUpViews.
        if (groupedDeal.getDeals().size() > 0) {
            if (mMyDealsRequest == null) {
                mOnInfiniteScrollListener.enableScrollToNextPage();
            }
            mDealsRecyclerAdapter.addItems(groupedDeal.getDeals());
            trackDealsDisplayed(groupedDeal);
        }
    }

    /**
     * Sends one analytics event per group, holding an array of per-deal objects plus a section
     * label chosen by which request is set. A JSONException ends the loop early, but the event is
     * still sent with the deals added so far.
     */
    private void trackDealsDisplayed(GroupedDeal groupedDeal) {
        JSONArray array = new JSONArray();
        try {
            for (Deal deal : groupedDeal.getDeals()) {
                JSONObject dealJson = new JSONObject();
                dealJson.put(getString(R.string.event_deal_id), String.valueOf(deal.getDetails().getId()));
                dealJson.put(getString(R.string.event_source), deal.getDetails().getSource());
                dealJson.put(getString(R.string.event_deal_name), deal.getDetails().getName());
                dealJson.put(getString(R.string.event_deal_description), deal.getDetails().getDescription());
                dealJson.put(getString(R.string.event_deal_store_id), deal.getRetailer().getStoreIdInt());
                dealJson.put(getString(R.string.event_deal_retailer_id), deal.getRetailer().getIdInt());
                array.put(dealJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject dealJson = new JSONObject();
        try {
            dealJson.put(getString(R.string.event_deals_section), mAllDealsRequest != null ? getString(R.string.event_all_deals) : getString(R.string.event_my_deals));
            dealJson.put(getString(R.string.event_deals_1), array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsIntentService.startTrackEvent(context, getString(R.string.event_deals_displayed), getString(R.string.event_deals), dealJson.toString());
    }

    /**
     * Forwards the choice only when the target fragment is a CategoriesDealsFragment; the
     * selection is tracked either way.
     */
    public void onListSelected(UserList list, UserListItem item, Deal deal) {
        if (getTargetFragment() instanceof CategoriesDealsFragment) {
            ((CategoriesDealsFragment) getTargetFragment()).onListSelected(list, item, deal);
        }
        trackDealSelected(list, deal);
    }

    private void trackDealSelected(UserList list, Deal deal) {
        JSONObject dealJson = new JSONObject();
        try {
            // The deal id goes in raw here, while trackDealsDisplayed sends it as text.
            dealJson.put(getString(R.string.event_deal_id), deal.getDetails().getId());
            dealJson.put(getString(R.string.event_listId), String.valueOf(list.getServerId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsIntentService.startTrackEvent(context, getString(R.string.event_deal_selected), getString(R.string.event_deals), dealJson.toString());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Setting status and navigation bar colours needs API 21, so older devices keep the theme
        // defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Both bars follow the theme's primary colour for as long as the dialog is started.
            mCompositeDisposable.add(Aesthetic.get().colorPrimary().subscribe(color -> {
                getDialog().getWindow().setStatusBarColor(color);
                getDialog().getWindow().setNavigationBarColor(color);
            }));
        }
        // The event bus is subscribed only between onStart and onStop, so ShowHideLoading events
        // posted while the dialog is stopped are not received.
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unRegisterEventBus();
        mCompositeDisposable.clear();
    }

    @Override
    public void onDestroyView() {
        mRequestDisposable.clear();
        super.onDestroyView();
    }

    /**
     * Runs on the main thread. When canBeVisible is set it shows the loader and shows or hides the
     * loader text by canBeVisibleText; otherwise it hides the loader.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemInsertSuccess(ShowHideLoading showHideLoading) {
        if (showHideLoading.canBeVisible) {
            showLoading();
            binding.incLoader.textViewContent.setVisibility(showHideLoading.canBeVisibleText ? View.VISIBLE : View.GONE);
        } else {
            hideLoading();
        }
    }

    /**
     * Event payload for onItemInsertSuccess; both flags are set once in the constructor.
     */
    public static class ShowHideLoading {
        boolean canBeVisible, canBeVisibleText;

        public ShowHideLoading(boolean canBeVisible, boolean canBeVisibleText) {
            this.canBeVisible = canBeVisible;
            this.canBeVisibleText = canBeVisibleText;
        }
    }

    /**
     * Runs only when a retailer id is saved (non-zero). The groups are copied, the bean's list is
     * cleared, and each group with at least one deal whose retailer id string equals the saved id
     * is added back whole. The break stops a group being added twice. For example, with saved id
     * 7, a group whose deals have retailers "3" and "7" is kept with both deals, and a group with
     * only "3" is dropped.
     */
    private void filterDealsByRetailerId(DealBean dealBean) {
        if (getRetailerId() != 0) {
            List<GroupedDeal> deals = new ArrayList<>(dealBean.getGroupedDeals());
            dealBean.getGroupedDeals().clear();
            for (int j = 0; j < deals.size(); j++) {
                for (int k = 0; k < deals.get(j).getDeals().size(); k++) {
                    if (deals.get(j).getDeals().get(k).getRetailer().getId().equals(String.valueOf(getRetailerId()))) {
                        dealBean.getGroupedDeals().add(deals.get(j));
                        break;
                    }
                }
            }
        }
    }

    private int getRetailerId() {
        return CheckInPreference.getRetailerId(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_fragment_cat_deals_details;
    }
}
