package com.valdemex.swiftshopper.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls {@link #onScrolledToEnd(int)} when the user scrolls to the last row of a list that holds
 * at least one full page (maxItemsPerRequest rows). It fires once per list size, so a further call
 * needs the list to have grown or shrunk, e.g. by the next page arriving.
 */
public abstract class InfiniteScrollListener extends RecyclerView.OnScrollListener {

    private final int mMaxItemsPerRequest;
    private final LinearLayoutManager mLayoutManager;
    private int mNotifiedItemCount = -1;

    public InfiniteScrollListener(int maxItemsPerRequest, LinearLayoutManager layoutManager) {
        mMaxItemsPerRequest = maxItemsPerRequest;
        mLayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = mLayoutManager;
        if (layoutManager == null) {
            if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                return;
            }
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }
        int itemCount = layoutManager.getItemCount();
        if (itemCount >= mMaxItemsPerRequest && itemCount != mNotifiedItemCount
                && layoutManager.findLastVisibleItemPosition() >= itemCount - 1) {
            mNotifiedItemCount = itemCount;
            onScrolledToEnd(layoutManager.findFirstVisibleItemPosition());
        }
    }

    /**
     * @param firstVisibleItemPosition adapter position of the first visible row
     */
    public abstract void onScrolledToEnd(int firstVisibleItemPosition);
}
