package com.valdemex.swiftshopper.widget.recycleview.draghelper;

/**
 * A view holder that shows when its row is picked up for a drag and when it is put down.
 */
public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
