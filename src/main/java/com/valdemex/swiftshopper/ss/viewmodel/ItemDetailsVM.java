/*
 * Declares a class whose constructor takes an ItemDetailsActivity but keeps nothing from it.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import com.valdemex.swiftshopper.ss.activity.ItemDetailsActivity;

public class ItemDetailsVM {

    public ItemDetailsVM(ItemDetailsActivity activity) {
    }
}
