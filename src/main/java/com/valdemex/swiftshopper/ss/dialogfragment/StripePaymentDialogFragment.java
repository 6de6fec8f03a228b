/*
 * Full-screen add-card dialog that reads card details from a card input widget, turns them into a
 * Stripe token, and hands the token to the host PleaseChooseActivity. onCreate sets the theme,
 * onCreateDialog builds the dialog with it and forces the keyboard open, and onStart stretches the
 * window to fill the screen. The continue button validates the card, shows a loading state and
 * requests the token asynchronously. The callbacks ignore results once the fragment is detached.
 * Both Back and success reapply the in-store device screen settings.
 */
package com.valdemex.swiftshopper.ss.dialogfragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseDialogFragment;
import com.valdemex.swiftshopper.databinding.StripePaymentBinding;
import com.valdemex.swiftshopper.ss.activity.PleaseChooseActivity;
import com.valdemex.swiftshopper.ss.viewmodel.StripePaymentViewModel;
import com.valdemex.swiftshopper.utils.instore.InStoreDeviceUtil;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

public class StripePaymentDialogFragment extends BaseDialogFragment<StripePaymentBinding, StripePaymentViewModel> implements View.OnClickListener {
    /**
     * No arguments are needed, because the card details are read from the widget at click time.
     */
    public static StripePaymentDialogFragment getDialogFragment() {
        return new StripePaymentDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A full-screen light theme without an action bar; onCreateDialog passes it on through
        // getTheme().
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppCompat_Light_NoActionBar);
    }

    @Override
    protected StripePaymentViewModel createViewModel() {
        return new StripePaymentViewModel();
    }


    /**
     * method to set toolbar
     */
    private void setToolbar() {
        // The back icon closes the dialog through the overridden dismiss, which also hides the
        // keyboard.
        binding.customToolbar.builder().setLeft1(R.drawable.ic_back, v -> dismiss())
                .setTitle(getString(R.string.title_add_card), null)
                .hideLogo();
    }

    @Override
    protected void setViewModel(StripePaymentBinding binding, StripePaymentViewModel viewModel) {
        initViews(binding);
    }

    private void initViews(StripePaymentBinding binding) {
        binding.tvStripePaymentContinue.setOnClickListener(this);
        setToolbar();

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Overriding onBackPressed lets the in-store screen settings be applied again after Back
        // closes the dialog, the same step the success path takes.
        Dialog dialog = new AppCompatDialog(getContext(), getTheme()) {
            @Override
            public void onBackPressed() {
                super.onBackPressed();
                InStoreDeviceUtil.applyInStoreDeviceScreenSettings(getActivity());
            }
        };
        final Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // The keyboard is forced visible so the card fields can be typed into at once.
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setStatusBarAndNavigationBar(dialog);
        return dialog;
    }

    /**
     * Creates a Stripe token from the entered card details.
     *
     * @param view view which is clicked.
     */
    @Override
    public void onClick(View view) {
        final Card card = binding.cardInputWidget.getCard();
        // A null card or one that fails validateCard stops here with a toast, so no token request
        // is made.
        if (card != null && card.validateCard()) {
            showLoading();
            final Stripe stripe = new Stripe(context, "YOUR_STRIPE_PUBLISHABLE_KEY");
            // createToken is asynchronous; the loading state stays on until one of the callbacks
            // hides it.
            stripe.createToken(
                    card,
                    new TokenCallback() {
                        public void onSuccess(Token token) {
                            // Dismissed with Back while the token was on its way: the payment was
                            // cancelled.
                            if (!isAdded()) {
                                return;
                            }
                            hideLoading();
                            ((PleaseChooseActivity)getActivity()).onStripeSuccess(token);
                            hideKeyBoard();
                            InStoreDeviceUtil.applyInStoreDeviceScreenSettings(getActivity());
                            dismiss();
                        }

                        public void onError(Exception error) {
                            if (!isAdded()) {
                                return;
                            }
                            hideLoading();
                            // The error's localized message is shown as is, and the dialog stays
                            // open so the card can be corrected.
                            Toast.makeText(getContext(), error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
        } else {
            showToast("Please enter valid card details.");
        }
    }

    private void showLoading() {
        // Sets the layout's bound visibility flag, which shows the loading state while the token
        // request runs.
        binding.setVisibility(true);
    }

    private void hideLoading() {
        binding.setVisibility(false);
    }

    @Override
    public void dismiss() {
        // Hides the keyboard before the dialog goes, since the window forces it visible.
        hideKeyBoard();
        super.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                final WindowManager.LayoutParams attributes = window.getAttributes();
                // Bottom gravity, full width and height, and the DialogAnimation window animation
                // make the dialog cover the screen.
                attributes.gravity = Gravity.BOTTOM;
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.windowAnimations = R.style.DialogAnimation;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_fragment_stripe_payment;
    }
}
