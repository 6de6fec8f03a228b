package com.valdemex.swiftshopper.widget.recycleview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * A vertical LinearLayoutManager that survives the adapter's data changing under a running
 * layout: the "Inconsistency detected" IndexOutOfBoundsException is logged instead of crashing,
 * and the next layout pass shows the current data.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = "WrapContentLinearLM";

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "Inconsistent adapter data during layout", e);
        }
    }

    /**
     * Off, because item animations replay the stale positions that cause the inconsistency.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
