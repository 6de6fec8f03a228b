package com.valdemex.swiftshopper.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls {@link #onLoadMore()} when a list with a LinearLayoutManager is scrolled down to within
 * VISIBLE_THRESHOLD rows of its end. It is enabled from the start and can be switched off and on
 * with {@link #disableScrollToNextPage()} and {@link #enableScrollToNextPage()}. It fires once per
 * list size, so the next call waits until rows have been added or removed, or until it is enabled
 * again.
 */
public abstract class OnInfiniteScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 2;
    private boolean mEnabled = true;
    private int mNotifiedItemCount = -1;

    public abstract void onLoadMore();

    public void enableScrollToNextPage() {
        mEnabled = true;
        mNotifiedItemCount = -1;
    }

    public void disableScrollToNextPage() {
        mEnabled = false;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!mEnabled || dy <= 0 || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int itemCount = layoutManager.getItemCount();
        if (itemCount > 0 && itemCount != mNotifiedItemCount
                && layoutManager.findLastVisibleItemPosition() >= itemCount - 1 - VISIBLE_THRESHOLD) {
            mNotifiedItemCount = itemCount;
            onLoadMore();
        }
    }
}
