/*
 * Shows an age-restriction warning dialog whose title and message come from its arguments bundle,
 * with an OK button that dismisses it. getDialogFragment stores the two strings, onCreate reads
 * them back, and initViews puts them into the binding's text views. Each time the dialog is
 * dismissed, the host is notified if the attached context implements OnDialogDismissListener.
 */
package com.valdemex.swiftshopper.ss.dialogfragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseDialogFragment;
import com.valdemex.swiftshopper.databinding.AgeRestrictionBinding;
import com.valdemex.swiftshopper.ss.viewmodel.AgeRestrictionViewModel;
import com.valdemex.swiftshopper.utils.instore.InStoreDeviceUtil;

public class AgeRestrictionDialogFragment extends BaseDialogFragment<AgeRestrictionBinding,
        AgeRestrictionViewModel> implements View.OnClickListener {


    private static final String ARG_TITLE = "Title";
    private static final String ARG_MESSAGE = "Message";

    private String mTitle;
    private String mMessage;

    private OnDialogDismissListener mOnDialogDismissListener;


    /**
     * Passes the strings through arguments rather than fields, so the title and message survive
     * when the system recreates the fragment.
     */
    public static AgeRestrictionDialogFragment getDialogFragment(String title, String message) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        AgeRestrictionDialogFragment fragment = new AgeRestrictionDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the interface, the listener stays null and a dismissal
        // notifies no one.
        if (context instanceof OnDialogDismissListener)
            mOnDialogDismissListener = (OnDialogDismissListener) context;
    }

    /**
     * Stops the dismiss callback from reaching the host; a later onAttach sets it again if the
     * context still implements the interface.
     */
    public void clearListener() {
        mOnDialogDismissListener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key leaves its field null, and the matching text view then shows empty
            // text.
            if (arguments.containsKey(ARG_TITLE)) {
                mTitle = arguments.getString(ARG_TITLE);
            }

            if (arguments.containsKey(ARG_MESSAGE)) {
                mMessage = arguments.getString(ARG_MESSAGE);
            }
        }
        InStoreDeviceUtil.applyInStoreDeviceScreenSettings(this);
    }

    @Override
    protected AgeRestrictionViewModel createViewModel() {
        return new AgeRestrictionViewModel();
    }

    @Override
    protected void setViewModel(AgeRestrictionBinding binding, AgeRestrictionViewModel viewModel) {
        initViews();
    }

    /**
     * Depends on mTitle and mMessage having been read in onCreate. Only tvOk gets this fragment as
     * its click listener, which is why onClick does not check which view was clicked.
     */
    private void initViews() {
        binding.tvWarningTitle.setText(mTitle);
        binding.tvWarningMessage.setText(mMessage);
        binding.tvOk.setOnClickListener(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // transparent window background so the layout's own shape shows
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs however the dialog closes, not only when the OK button is pressed.
        if (mOnDialogDismissListener != null)
            mOnDialogDismissListener.onDialogDismiss();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_fragment_age_restriction;
    }

    public interface OnDialogDismissListener {
        void onDialogDismiss();
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
