/*
 * Shows the user's past orders for the checked-in retailer as a paged list that grows as the user
 * scrolls. Each page is requested through StripeApiIntentService, and the answer arrives as an
 * EventBus event handled by onOrderHistorySuccess or handleError. mPageNumber and
 * mIsStopInfiniteScroll are shared by the request, the scroll listener, the refresh handler and
 * the event handlers. The flag is raised while a request is pending and lowered only when a
 * response reports another page. Pull-to-refresh resets both values and starts again from page 1.
 */
package com.valdemex.swiftshopper.ss.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.base.BaseRecyclerAdapter;
import com.valdemex.swiftshopper.databinding.PastOrderListAB;
import com.valdemex.swiftshopper.service.data.StripeApiIntentService;
import com.valdemex.swiftshopper.service.data.models.request.OrderHistoryRequest;
import com.valdemex.swiftshopper.service.data.models.success.OrderHistoryResponse;
import com.valdemex.swiftshopper.ss.viewholder.ListsEmptyViewHolder;
import com.valdemex.swiftshopper.ss.viewholder.OrderHistoryDataViewHolder;
import com.valdemex.swiftshopper.ss.viewmodel.PastOrderListVM;
import com.valdemex.swiftshopper.utils.OnInfiniteScrollListener;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Past orders list with pagination.
 *
 */
public class OrderHistoryActivity
        extends BaseNavigationActivity<PastOrderListAB, PastOrderListVM> {

    /**
     * Request code to start activity for result.
     */
    public static final int RC_ORDER_HISTORY = 224;

    /**
     * Given an empty-state layout and holder plus a row layout and holder; each page is appended
     * with addItems.
     */
    private BaseRecyclerAdapter<OrderHistoryResponse.TransactionListItem,
            ListsEmptyViewHolder, OrderHistoryDataViewHolder> mBaseRecyclerAdapter;
    /**
     * Number of the last page requested; 0 means none yet. getPastOrders pre-increments it, so the
     * first request asks for page 1.
     */
    private int mPageNumber = 0;
    private static final int PAGE_SIZE = 20;
    /**
     * True while a request is pending, after the last page, or after a failure, which makes
     * onLoadMore do nothing.
     */
    private boolean mIsStopInfiniteScroll;
    private OnInfiniteScrollListener mOnInfiniteScrollListener = new OnInfiniteScrollListener() {
        @Override
        public void onLoadMore() {
            if (!mIsStopInfiniteScroll) {
                getPastOrders();
            }
        }
    };

    /**
     * Get intent of this activity.
     */
    public static Intent getActivityIntent(Context context) {
        return new Intent(context, OrderHistoryActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_history;
    }

    @Override
    protected PastOrderListVM createViewModel() {
        return new PastOrderListVM();
    }

    @Override
    protected void setViewModel(PastOrderListAB binding, PastOrderListVM viewModel) {
        binding.setViewModel(viewModel);
        setToolbar();
        initViews();
        // The first page is requested as soon as the views exist.
        getPastOrders();
    }

    private void initViews() {
        final OrderHistoryActivity activity = OrderHistoryActivity.this;
        binding.srlOrderHistory.setOnRefreshListener(() -> activity.onRefresh());
        mBaseRecyclerAdapter = new BaseRecyclerAdapter<>(viewModel,
                R.layout.list_item_past_orders_empty, ListsEmptyViewHolder.class,
                R.layout.list_item_past_order, OrderHistoryDataViewHolder.class);
        binding.rlOrderHistory.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
        binding.rlOrderHistory.setAdapter(mBaseRecyclerAdapter);
        binding.rlOrderHistory.addOnScrollListener(mOnInfiniteScrollListener);
    }

    private void onRefresh() {
        // Hides the spinner at once. Paging is reset, the list cleared and page 1 requested again.
        binding.srlOrderHistory.setRefreshing(false);
        mIsStopInfiniteScroll = false;
        mPageNumber = 0;
        mBaseRecyclerAdapter.clearItems();
        getPastOrders();
    }

    private void getPastOrders() {
        // Raising the flag first keeps further scroll events from sending a second request while
        // this one is pending. The page number advances now, before any response arrives.
        mIsStopInfiniteScroll = true;
        showLoading();
        OrderHistoryRequest orderHistoryRequest = new OrderHistoryRequest();
        orderHistoryRequest.setUserId(UserPreferences.getUserId(this));
        orderHistoryRequest.setPageSize(PAGE_SIZE);
        orderHistoryRequest.setPageIndex(++mPageNumber);
        orderHistoryRequest.setRetailerId(getRetailerId());
        StripeApiIntentService.startOrderHistory(this, orderHistoryRequest);
    }

    private int getRetailerId() {
        return CheckInPreference.getRetailerId(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration spans onResume to onPause, so responses posted while the activity is paused
        // are not handled here.
        registerEventBus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unRegisterEventBus();
    }

    private void setToolbar() {
        final OrderHistoryActivity activity = OrderHistoryActivity.this;
        binding.customToolbar.builder().setLeft1(R.drawable.ic_back, view -> activity.onBackPressed())
                .setLogo(CheckInPreference.getSmallLogo(this), view -> activity.finishWithResultCancel())
                .setTitle(getString(R.string.order_history), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderHistorySuccess(OrderHistoryResponse orderHistoryResponse) {
        hideLoading();
        if (orderHistoryResponse.isStatus()) {
            // Rows are appended only when the status is true and the list is non-empty. Scrolling
            // is enabled again only when isNextPage is true. A false status leaves the flag
            // raised, so paging stays stopped until a refresh.
            if (orderHistoryResponse.getData().getTransactionlist().size() > 0) {
                mBaseRecyclerAdapter.addItems(orderHistoryResponse.getData().getTransactionlist());
                if (orderHistoryResponse.getData().isNextPage()) {
                    mIsStopInfiniteScroll = false;
                } else {
                    mIsStopInfiniteScroll = true;
                }
            } else {
                mIsStopInfiniteScroll = true;
            }
        }
    }

    private void showLoading() {
        binding.setVisibility(true);
    }

    private void hideLoading() {
        binding.setVisibility(false);
    }

    /**
     * The loader is hidden and the flag stays raised, so only pull-to-refresh sends another
     * request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleError(Throwable throwable) {
        hideLoading();
    }
}
