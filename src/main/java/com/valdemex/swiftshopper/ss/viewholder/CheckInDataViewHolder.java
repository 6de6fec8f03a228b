/*
 * Turns a tap anywhere on the row into a check-in by passing the clicked view to
 * CheckInListVM.startCheckIn; onBind does nothing.
 */
package com.valdemex.swiftshopper.ss.viewholder;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseViewHolder;
import com.valdemex.swiftshopper.databinding.ListItemCheckInBinding;
import com.valdemex.swiftshopper.ss.viewmodel.CheckInListVM;

public class CheckInDataViewHolder extends BaseViewHolder implements View.OnClickListener {

    public CheckInDataViewHolder(ViewDataBinding binding) {
        super(binding);
        initViews((ListItemCheckInBinding) binding);
    }

    private void initViews(ListItemCheckInBinding binding) {
        binding.llListItemCheckIn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_list_item_check_in:
                onCheckInLocationClick(view);
                break;
        }
    }

    /**
     * The attached view model must be a CheckInListVM, or this cast throws.
     */
    private void onCheckInLocationClick(View view) {
        ((CheckInListVM) viewModel).startCheckIn(view);
    }

    @Override
    protected void onBind(int position, Object viewModel, Object model) {

    }
}
