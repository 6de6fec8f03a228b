package com.valdemex.swiftshopper.widget.recycleview.draghelper;

/**
 * An adapter whose rows can be reordered by drag or removed by swipe through
 * {@link SimpleItemTouchHelperCallback}.
 */
public interface ItemTouchHelperAdapter {

    /**
     * A dragged row passed over another one.
     *
     * @return true when the adapter moved the row, so the drag goes on from toPosition
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * A row was swiped away.
     */
    void onItemDismiss(int position);
}
