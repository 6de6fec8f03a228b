/*
 * Shows a confirmation dialog for leaving the store and, when the user confirms, tells the hosting
 * activity through OnExitStoreDialogListener. The listener is taken from the host context in
 * onAttach. The view is set up once the inherited base class hands over the binding through
 * setViewModel. The picture and message depend on the stored check-in logo and on whether a fixed
 * in-store device check-in exists. Both buttons close the dialog.
 */
package com.valdemex.swiftshopper.ss.dialogfragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseDialogFragment;
import com.valdemex.swiftshopper.databinding.ExitStoreBinding;
import com.valdemex.swiftshopper.ss.activity.CartActivity;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.ss.viewmodel.ExitStoreViewModel;
import com.valdemex.swiftshopper.utils.GlideUtils;
import com.valdemex.swiftshopper.utils.instore.InStoreDeviceUtil;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;

public class ExitStoreDialogFragment extends BaseDialogFragment<ExitStoreBinding, ExitStoreViewModel> implements View.OnClickListener {
    /**
     * Set only when the attaching context implements the listener, otherwise it stays null.
     */
    private OnExitStoreDialogListener mOnExitStoreDialogListener;

    public static ExitStoreDialogFragment getDialogFragment() {
        return new ExitStoreDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnExitStoreDialogListener) {
            mOnExitStoreDialogListener = (OnExitStoreDialogListener) context;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = super.onCreateDialog(savedInstanceState);
        Window window = mDialog.getWindow();
        if (window != null) {
            // Clears the default window background so only what the layout draws is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return mDialog;
    }

    @Override
    protected ExitStoreViewModel createViewModel() {
        return new ExitStoreViewModel();
    }

    @Override
    protected void setViewModel(ExitStoreBinding binding, ExitStoreViewModel viewModel) {
        // The binding and view model arguments are not used directly; this is simply the point
        // where the inherited binding is ready for initViews.
        initViews();
    }

    private void initViews() {
        // An empty or missing small logo falls back to the bundled drawable; otherwise the logo
        // URL is loaded through GlideUtils.
        if (TextUtils.isEmpty(CheckInPreference.getSmallLogo(context)))
            binding.ivExitStore.setImageResource(R.drawable.ic_swift_attended_checkout);
        else
            GlideUtils.loadImageUrl(binding.ivExitStore, CheckInPreference.getSmallLogo(context));

        // When a fixed store check-in exists, the message is replaced with the cancel-cart
        // wording; otherwise the layout's own text stays.
        if (InStoreDeviceUtil.getFixedStoreCheckInBean() != null)
            binding.tvExitStore.setText(getString(R.string.dialog_instoredevice_desc_cancel_cart));
        binding.btnNo.setOnClickListener(this);
        binding.btnYes.setOnClickListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_fragment_exit_store;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Confirming notifies the listener only when the host is a CartActivity or
            // DashboardActivity; with no break, execution runs on into the btn_no case and then to
            // dismiss.
            case R.id.btn_yes:
                if (mBaseNavigationActivity instanceof CartActivity) {
                    mOnExitStoreDialogListener.onExitStore();
                } else if (mBaseNavigationActivity instanceof DashboardActivity) {
                    mOnExitStoreDialogListener.onExitStore();
                }
            case R.id.btn_no:
        }
        // Reached for every click, whichever button was pressed.
        dismiss();
    }

    public interface OnExitStoreDialogListener {
        void onExitStore();
    }
}
