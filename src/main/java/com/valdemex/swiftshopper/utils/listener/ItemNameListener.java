/*
 * Callback through which an item name string is passed to a listener.
 */
package com.valdemex.swiftshopper.utils.listener;

public interface ItemNameListener {
    void onItemName(String itemName);
}
