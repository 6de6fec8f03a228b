/*
 * Shows a store-branded welcome dialog for a check-in, built from a CheckInBean passed in its
 * arguments. getDialogFragment puts the bean in the arguments and onCreate reads it back. Binding
 * setup then tints the views with the retailer color, adds a tappable terms link, and gives the
 * welcome HTML to the view model. The confirm button needs the acceptance checkbox ticked. When it
 * is, the location and check-in rows are saved, the dialog is dismissed, and the check-in is
 * stored as JSON along with the theme and analytics updates. Every dismissal notifies the host
 * through DialogListener, and the host must implement it.
 */
package com.valdemex.swiftshopper.ss.dialogfragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.CompoundButtonCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseDialogFragment;
import com.valdemex.swiftshopper.database.dbmodel.LocationMaster;
import com.valdemex.swiftshopper.database.dbmodel.UserCheckin;
import com.valdemex.swiftshopper.databinding.StoreWelcomeAB;
import com.valdemex.swiftshopper.service.data.AnalyticsIntentService;
import com.valdemex.swiftshopper.service.data.models.success.CheckInBean;
import com.valdemex.swiftshopper.ss.viewmodel.StoreWelcomeVM;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.google.gson.Gson;
import com.belmevan.android.themelibrary.util.ThemePreferences;

public class StoreWelcomeDialogFragment extends BaseDialogFragment<StoreWelcomeAB, StoreWelcomeVM> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Bundle key under which getDialogFragment stores the CheckInBean and onCreate reads it back.
     */
    public static final String ARG_CHECK_IN_BEAN = "CheckInBean";
    private CheckInBean mCheckInBean;
    /**
     * Host callback set in onAttach; onDismiss calls it whenever the dialog closes, whether or not
     * the check-in was confirmed.
     */
    private DialogListener mDialogListener;

    public StoreWelcomeDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory rather than the constructor: onCreate fills mCheckInBean only from these
     * arguments, and initViews, loadData and the click handlers dereference it without a null
     * check.
     */
    public static StoreWelcomeDialogFragment getDialogFragment(CheckInBean checkInBean) {
        StoreWelcomeDialogFragment fragment = new StoreWelcomeDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_CHECK_IN_BEAN, checkInBean);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A transparent window background leaves only the layout's own drawn shape visible, not
        // the default dialog frame.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    protected StoreWelcomeVM createViewModel() {
        return new StoreWelcomeVM();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCheckInBean = getArguments().getParcelable(ARG_CHECK_IN_BEAN);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The attaching context must implement DialogListener; any other host fails here with
            // the rethrown ClassCastException.
            mDialogListener = (DialogListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling fragment must implement DialogListener interface");
        }
    }


    @Override
    protected void setViewModel(StoreWelcomeAB binding, StoreWelcomeVM viewModel) {
        // The view model is bound before initViews and loadData run, because both work through
        // binding and the view model and both also need mCheckInBean from onCreate.
        binding.setViewModel(viewModel);
        initViews();
        loadData();
    }

    private void initViews() {
        // The confirm button's background and the checkbox take the retailer color so the dialog
        // matches the store being checked into.
        DrawableCompat.setTint(binding.tvStoreWelcome.getBackground(), mCheckInBean.getRetailerColor(context));
        binding.tvStoreWelcome.setOnClickListener(this);
        binding.icbStoreWelcome.setThemeColor(mCheckInBean.getRetailerColor(context));

        // The text is the accept string and the terms string joined by one space. The span starts
        // one character past the first string's length, skipping that space, and runs to the end,
        // so only the terms text is clickable. For example, if the first string had 12 characters,
        // the span would cover index 13 to the full length.
        SpannableString spannableString = new SpannableString(String.format("%s %s", getString(R.string.i_accept_the), getString(R.string.terms_and_conditions)));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                String strUrl = mCheckInBean.getTermsURL();
                if (!Validations.isNull(strUrl) && Uri.parse(strUrl) != null) {
                    if (!strUrl.startsWith("http") && !strUrl.startsWith("https")) {
                        strUrl = "http://" + strUrl;
                    }
                    launchActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strUrl)));
                } else {
                    showToast("Terms & Conditions link is broken.");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link text blue, whatever color the surrounding text uses.
                ds.setColor(Color.BLUE);
            }
        }, getString(R.string.i_accept_the).length() + 1, String.format("%s %s", getString(R.string.i_accept_the), getString(R.string.terms_and_conditions)).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvStoreWelcomeTermsAndConditions.setText(spannableString);
        // LinkMovementMethod routes taps on the text to the ClickableSpan; without it the span
        // would not respond. The transparent highlight hides the press flash over the link.
        binding.tvStoreWelcomeTermsAndConditions.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvStoreWelcomeTermsAndConditions.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        applyTintModeToDrawable(buttonView, isChecked);
    }

    /**
     * In both states the button drawable is tried first, then the background, then a tint list.
     * When checked, the first one found gets the retailer color. When unchecked, the color filter
     * is cleared from the drawable's current state or from the background; if neither exists, the
     * retailer tint list is set.
     */
    public void applyTintModeToDrawable(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(button);
            if (buttonDrawable != null) {
                DrawableCompat.setTint(buttonDrawable, mCheckInBean.getRetailerColor(context));
            } else {
                Drawable bgDrawable = button.getBackground();
                if (bgDrawable != null) {
                    DrawableCompat.setTint(bgDrawable, mCheckInBean.getRetailerColor(context));
                } else {
                    CompoundButtonCompat.setButtonTintList(button, ColorStateList.valueOf(mCheckInBean.getRetailerColor(context)));
                }
            }
        } else {
            Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(button);
            if (buttonDrawable != null) {
                DrawableCompat.clearColorFilter(buttonDrawable.getCurrent());
            } else {
                Drawable bgDrawable = button.getBackground();
                if (bgDrawable != null) {
                    DrawableCompat.clearColorFilter(bgDrawable);
                } else {
                    CompoundButtonCompat.setButtonTintList(button, ColorStateList.valueOf(mCheckInBean.getRetailerColor(context)));
                }
            }
        }
    }

    private void loadData() {
        // The welcome HTML goes to the view model, which the layout is bound to in setViewModel.
        viewModel.setHtml(mCheckInBean.getRetailerWelcomeHtml());
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_store_welcome) {
            // Confirming requires the ticked checkbox; otherwise only a toast with the terms
            // message appears and nothing is saved.
            if (binding.icbStoreWelcome.isChecked()) {
                // The row id returned by this insert links the UserCheckin inserted next, so the
                // location must be inserted first.
                long locationMasterId = MySwiftShopper.getInstance().
                        getDatabase().
                        commonDao().
                        insertLocationMaster(LocationMaster.fromCheckInBean(mCheckInBean));

                MySwiftShopper.getInstance().
                        getDatabase().
                        commonDao().
                        insertUserCheckIn(UserCheckin.fromCheckInBean(context,
                                mCheckInBean,
                                locationMasterId));

                dismiss();
                // storePreference runs after dismiss() and works only through the context field,
                // not the dialog's views.
                storePreference();
            } else {
                showToast(getString(R.string.txt_terms_and_conditions));
            }
        }
    }

    private void storePreference() {
        // The check-in is saved as Gson JSON. The theme color set at the end of this method is
        // read back from CheckInPreference, so this write must come first.
        CheckInPreference.storePreference(context, new Gson().toJson(mCheckInBean));
        Utility.setAppTheme(context);
        AnalyticsIntentService.startCheckInAnalytics(context, UserPreferences.getUserFullName(context), mCheckInBean.getName());
        ThemePreferences.setThemeColor(context, CheckInPreference.getRetailerColor(context));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for every way the dialog closes, including the confirm path, so the host is
        // notified in all cases.
        super.onDismiss(dialog);

        if (mDialogListener != null) {
            mDialogListener.onDialogDismiss();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_fragment_store_welcome;
    }

    /**
     * The host's onDialogDismiss is the only notice it gets that the welcome dialog has closed.
     */
    public interface DialogListener {
        void onDialogDismiss();
    }
}
