package com.valdemex.swiftshopper.widget.recycleview.draghelper;

import android.support.v7.widget.RecyclerView;

/**
 * Lets a row (e.g. from a drag handle) ask for a drag to start, via ItemTouchHelper.startDrag.
 */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
