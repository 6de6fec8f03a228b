package com.valdemex.swiftshopper.ss.viewholder;

import android.databinding.ViewDataBinding;

import com.valdemex.swiftshopper.base.BaseViewHolder;

/**
 * Static placeholder shown for an empty list. There is nothing to bind.
 */
public class ListsEmptyViewHolder extends BaseViewHolder {

    public ListsEmptyViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    protected void onBind(int position, Object data, Object payload) {
        //Nothing to bind
        //Static view
    }
}
