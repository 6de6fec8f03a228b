package com.valdemex.swiftshopper.widget.recycleview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valdemex.swiftshopper.R;

/**
 * Calls {@link #onLoadMore(int)} with the next page number (2, 3, ...) when the list is scrolled
 * to within VISIBLE_THRESHOLD rows of its end. After a call it waits until the list has grown
 * (the page, or a loading row, was added) before it can call again. When the list shrinks (a new
 * search), it starts again from page 1. For a grid (managerType other than
 * R.integer.manager_type_linear) the threshold counts whole grid rows.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager mLayoutManager;
    private final int mVisibleThreshold;
    private int mPreviousTotal;
    private boolean mLoading;
    private int mCurrentPage = 1;

    public EndlessRecyclerOnScrollListener(Context context, int managerType, LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        boolean linear = managerType == context.getResources().getInteger(R.integer.manager_type_linear);
        mVisibleThreshold = !linear && layoutManager instanceof GridLayoutManager
                ? VISIBLE_THRESHOLD * ((GridLayoutManager) layoutManager).getSpanCount()
                : VISIBLE_THRESHOLD;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = mLayoutManager.getItemCount();
        int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

        if (totalItemCount != mPreviousTotal) {
            if (totalItemCount < mPreviousTotal) {
                mCurrentPage = 1;
            }
            mLoading = false;
            mPreviousTotal = totalItemCount;
        }
        if (!mLoading && totalItemCount > 0
                && (totalItemCount - visibleItemCount) <= (firstVisibleItem + mVisibleThreshold)) {
            mCurrentPage++;
            mLoading = true;
            onLoadMore(mCurrentPage);
        }
    }

    public abstract void onLoadMore(int currentPage);
}
