/*
 * Shows a static empty state for the frequent items list. Its add image hands off to the view
 * model's add action, or, when no current list is stored in preferences, asks the user to create a
 * list first.
 */
package com.valdemex.swiftshopper.ss.viewholder;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseViewHolder;
import com.valdemex.swiftshopper.databinding.ListItemFrequentEmptyBinding;
import com.valdemex.swiftshopper.ss.activity.HomeActivity;
import com.valdemex.swiftshopper.ss.viewmodel.FrequentVM;
import com.valdemex.swiftshopper.utils.DialogUtils;
import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;

public class FrequentEmptyViewHolder extends BaseViewHolder implements View.OnClickListener {

    public FrequentEmptyViewHolder(ViewDataBinding binding) {
        super(binding);
        initViews((ListItemFrequentEmptyBinding) binding);
    }

    @Override
    protected void onBind(int position, Object data, Object payload) {
        //Nothing to bind
        //Static view
    }

    private void initViews(ListItemFrequentEmptyBinding binding) {
        // The click handler is set once at construction because onBind does nothing for this
        // static row.
        binding.imgAddItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(UserListPreferences.retrievePreference(v.getContext()))) {
            // Yes casts the context to HomeActivity and switches it to its default tab; no only
            // closes the dialog.
            DialogUtils.confirm(v.getContext(), R.string.dialog_title_new_list, R.string.dialog_desc_new_list, R.string.dialog_loyalty_yes, (dialog, which) -> {
                        HomeActivity homeActivity = (HomeActivity) v.getContext();
                        homeActivity.setDefaultTab();
                    }
                    , R.string.dialog_loyalty_no, (dialog, which) -> {

                    });
        } else {
            ((FrequentVM) viewModel).onAddClick();
        }
    }
}
