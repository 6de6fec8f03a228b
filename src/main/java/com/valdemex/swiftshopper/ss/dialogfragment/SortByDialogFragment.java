/*
 * Shows a bottom dialog of radio buttons for the list sort order: default, alphabetical, aisle
 * number or category. It stores the choice in SortPreferences and notifies the target
 * ListsFragment. setViewModel first restores the stored choice into the view model's four flags
 * and then wires the listeners. onCheckedChanged resets the four flags, sets one, saves the
 * matching string and notifies the target. Any registered click, whether on a radio button or the
 * close button, dismisses the dialog.
 */
package com.valdemex.swiftshopper.ss.dialogfragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseDialogFragment;
import com.valdemex.swiftshopper.databinding.SortByDataBinding;
import com.valdemex.swiftshopper.ss.fragment.ListsFragment;
import com.valdemex.swiftshopper.ss.viewmodel.SortByViewModel;
import com.valdemex.swiftshopper.utils.preferences.SortPreferences;

public class SortByDialogFragment extends BaseDialogFragment<SortByDataBinding, SortByViewModel> implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    public static SortByDialogFragment getDialogFragment() {
        return new SortByDialogFragment();
    }

    @Override
    protected SortByViewModel createViewModel() {
        return new SortByViewModel();
    }

    @Override
    protected void setViewModel(SortByDataBinding binding, SortByViewModel viewModel) {
        binding.setViewModel(viewModel);
        // The stored choice is written into the view model before initViews attaches the
        // listeners.
        setSortMode();
        initViews();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = super.onCreateDialog(savedInstanceState);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return mDialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // set the animations to use on showing and hiding the dialog
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.windowAnimations = R.style.DialogAnimation;

                window.setAttributes(params);
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_fragment_sort_by;
    }

    private void initViews() {
        binding.rgSettings.setOnCheckedChangeListener(this);
        // The radio buttons also get click listeners, so tapping one both triggers the group's
        // change handling and dismisses the dialog through onClick.
        binding.rbSettingsDefault.setOnClickListener(this);
        binding.rbSettingsAlphabetically.setOnClickListener(this);
        binding.rbSettingsAisleNumber.setOnClickListener(this);
        binding.rbSettingsCategory.setOnClickListener(this);
        binding.ibSelectListClose.setOnClickListener(this);
    }

    private void setSortMode() {
        String sortBy = SortPreferences.retrieveSortPreference(context);
        // The stored value is compared with the localized resource strings. Any value that matches
        // none of them, including the one written for the default option, selects default.
        if (sortBy.equals(getString(R.string.category)))
            viewModel.setCategory(true);
        else if (sortBy.equals(getString(R.string.alphabetically)))
            viewModel.setAlphabetically(true);
        else if (sortBy.equals(getString(R.string.aisle_number)))
            viewModel.setAisleNumber(true);
        else
            viewModel.setDefaultC(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int resId) {
        // Stays empty for the default button or any unmatched id, and that empty value is what
        // gets stored.
        String sortBy = "";
        // All four flags are cleared first so that exactly one is true after the switch.
        viewModel.setAlphabetically(false);
        viewModel.setCategory(false);
        viewModel.setAisleNumber(false);
        viewModel.setDefaultC(false);
        switch (resId) {
            case R.id.rb_settings_alphabetically:
                sortBy = getString(R.string.alphabetically);
                viewModel.setAlphabetically(true);
                break;
            case R.id.rb_settings_aisle_number:
                sortBy = getString(R.string.aisle_number);
                viewModel.setAisleNumber(true);
                break;
            case R.id.rb_settings_category:
                sortBy = getString(R.string.category);
                viewModel.setCategory(true);
                break;
            default:
                viewModel.setDefaultC(true);
        }
        SortPreferences.storeSortPreference(context, sortBy);
        // The target is notified after the preference is saved, so it can read the new value.
        sendResponseToTargetFragment();
    }

    private void sendResponseToTargetFragment() {
        // The target fragment is cast to ListsFragment; with no target, the change is only saved
        // in preferences.
        if (getTargetFragment() != null) {
            ((ListsFragment) getTargetFragment()).onSortByChanged();
        }
    }

    @Override
    public void onClick(View view) {
        // Every registered click closes the dialog; the sort change itself is handled in
        // onCheckedChanged.
        dismiss();
    }
}
