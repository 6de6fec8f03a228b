/*
 * Shows a full-screen, non-cancelable confirmation after checkout, with a logo, a description and
 * one button. The factory's arguments supply the button label, description, payment method and a
 * Stripe response. The button opens the payment receipt screen when its text matches the
 * show-receipt label and otherwise dismisses the dialog. On every dismissal the host context is
 * told, if it implements DialogListener.
 */
package com.valdemex.swiftshopper.ss.dialogfragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseDialogFragment;
import com.valdemex.swiftshopper.databinding.CheckoutCompletedAB;
import com.valdemex.swiftshopper.service.data.models.success.StripeResponse;
import com.valdemex.swiftshopper.ss.activity.PaymentReceiptActivity;
import com.valdemex.swiftshopper.ss.viewmodel.CheckoutCompletedVM;
import com.valdemex.swiftshopper.utils.GlideUtils;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;

public class CheckoutCompletedDialogFragment extends BaseDialogFragment<CheckoutCompletedAB, CheckoutCompletedVM> implements View.OnClickListener {

    private static final String ARG_DESCRIPTION = "Description";
    private static final String ARG_PAYMENT_METHOD = "PaymentMethod";
    /**
     * These two keys are public, unlike the other two.
     */
    public static final String STRIPE_DATA = "StripeData";
    public static final String BUTTON_LABEL = "ButtonLabel";

    /**
     * Callback the host may implement to learn when this dialog closes.
     */
    public interface DialogListener {
        void onDialogDismiss();
    }

    private DialogListener mDialogListener;

    public static CheckoutCompletedDialogFragment getDialogFragment(String buttonLabel, StripeResponse stripeResponse, String desc, String method) {
        CheckoutCompletedDialogFragment checkoutCompletedDialogFragment = new CheckoutCompletedDialogFragment();
        Bundle args = new Bundle();
        args.putString(BUTTON_LABEL, buttonLabel);
        args.putString(ARG_DESCRIPTION, desc);
        args.putString(ARG_PAYMENT_METHOD, method);
        args.putParcelable(STRIPE_DATA, stripeResponse);
        checkoutCompletedDialogFragment.setArguments(args);
        return checkoutCompletedDialogFragment;
    }

    @Override
    protected CheckoutCompletedVM createViewModel() {
        return new CheckoutCompletedVM();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that doesn't implement DialogListener is left with a null listener and gets
            // no dismiss callback.
            mDialogListener = (DialogListener) context;
        } catch (ClassCastException e) {
            mDialogListener = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Adds a white background and a full-screen size on top of the base dialog; a null window
        // is left as is.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }

    @Override
    protected void setViewModel(CheckoutCompletedAB binding, CheckoutCompletedVM viewModel) {
        binding.setViewModel(viewModel);
        // Back presses and outside touches cannot close it, so the button is the only way out of
        // the dialog.
        setCancelable(false);
        initViews();
        loadData();
    }

    private void initViews() {
        binding.btnShowReceipt.setOnClickListener(this);
        if (getArguments() != null) {
            // An absent key leaves the layout's own text in place.
            if (getArguments().containsKey(BUTTON_LABEL)) {
                binding.btnShowReceipt.setText(getArguments().getString(BUTTON_LABEL));
            }
            if (getArguments().containsKey(ARG_DESCRIPTION)) {
                binding.tvCheckoutCompleteDialogFragment.setText(getArguments().getString(ARG_DESCRIPTION));
            }
        }
    }

    private void loadData() {
        // Loads the small logo saved at check-in, with the toolbar icon as the fallback image.
        GlideUtils.loadImageUrl(binding.ivLogo, CheckInPreference.getSmallLogo(getContext()), R.drawable.toolbar_icon);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_show_receipt) {
            StripeResponse stripeResponse = null;
            String paymentMethod = "";
            if (getArguments() != null) {
                if (getArguments().containsKey(STRIPE_DATA)) {
                    stripeResponse = getArguments().getParcelable(STRIPE_DATA);
                }
                if (getArguments().containsKey(ARG_PAYMENT_METHOD)) {
                    paymentMethod = getArguments().getString(ARG_PAYMENT_METHOD);
                }
            }
            // The label passed to the factory picks the mode. Missing arguments send a null Stripe
            // response and an empty payment method to the receipt screen.
            if (binding.btnShowReceipt.getText().toString().equalsIgnoreCase(getString(R.string.lab_show_receipt))) {
                launchActivity(PaymentReceiptActivity.getActivityIntent(getContext(), stripeResponse, paymentMethod), PaymentReceiptActivity.REQUEST_PAYMENT_RECEIPT);
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is called after the base dismiss handling, for the button's dismiss as well
        // as any other close.
        super.onDismiss(dialog);
        if (mDialogListener != null) {
            mDialogListener.onDialogDismiss();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_fragment_checkout_completed;
    }
}
