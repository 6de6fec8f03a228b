/*
 * Shows a non-cancelable welcome dialog whose terms text has two tappable links, and acts on the
 * user's choice to decline or agree. The factory packs a mode number and a UserBean into the
 * fragment arguments, and onCreate reads them back. Declining clears the stored user and tells the
 * host listener to skip login. Agreeing saves the user as JSON, starts a loyalty-card fetch and a
 * customer-creation request, then either finishes with an OK result or opens the dashboard. The
 * host context must implement DialogListener, which onAttach enforces.
 */
package com.valdemex.swiftshopper.common.dialogfragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseDialogFragment;
import com.valdemex.swiftshopper.common.viewmodel.WelcomeVM;
import com.valdemex.swiftshopper.databinding.WelcomeAB;
import com.valdemex.swiftshopper.service.data.ApiIntentService;
import com.valdemex.swiftshopper.service.data.StripeApiIntentService;
import com.valdemex.swiftshopper.service.data.models.request.CreateCustomerRequest;
import com.valdemex.swiftshopper.service.data.models.success.UserBean;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.utils.listener.DialogListener;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.google.gson.Gson;

public class WelcomeDialogFragment extends BaseDialogFragment<WelcomeAB, WelcomeVM> implements View.OnClickListener {
    /**
     * Mode value that makes agreeing finish with an OK result instead of launching the dashboard;
     * any other mode, including 0 when no arguments are read, opens the dashboard.
     */
    private static final int FOR_SHARE = 2;
    private static final String ARG_FOR = "For";
    private static final String ARG_USER = "User";
    private DialogListener mDialogListener;
    private UserBean mUserBean;
    private int mFor;

    /**
     * Values go through the arguments Bundle rather than fields, so the framework can restore them
     * when it recreates the fragment.
     */
    public static WelcomeDialogFragment getDialogFragment(int mFor, UserBean mUserBean) {
        Bundle args = new Bundle();
        WelcomeDialogFragment fragment = new WelcomeDialogFragment();
        args.putInt(ARG_FOR, mFor);
        args.putParcelable(ARG_USER, mUserBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected WelcomeVM createViewModel() {
        return new WelcomeVM();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press and outside taps cannot dismiss the dialog, so the two buttons in onClick are
        // the only way out.
        setCancelable(false);
        parseBundle();
    }

    /**
     * With no arguments, mFor stays 0 and mUserBean stays null, and agreeing then stores a
     * serialized null user.
     */
    private void parseBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mFor = bundle.getInt(ARG_FOR);
            mUserBean = bundle.getParcelable(ARG_USER);
        }
    }

    @Override
    protected void setViewModel(WelcomeAB binding, WelcomeVM viewModel) {
        binding.setViewModel(viewModel);
        // initViews reads views from the binding, so it must run after the binding has been set
        // here.
        initViews();
    }

    private void initViews() {
        SpannableString ss = new SpannableString(getString(R.string.term_and_policy_swift_shopper));
        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://shopapp.example/terms/"));
                launchActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.textColor));// set text color
                ds.setUnderlineText(true); // set to false to remove underline
            }
        };
        // indexOf gives the first match, or -1 if the phrase is missing, so the full string
        // resource must contain this phrase; e.g. a phrase found at index 11 with length 16 is
        // spanned over 11 to 27.
        int startPos = ss.toString().indexOf(getString(R.string.terms_of_service));
        ss.setSpan(termsSpan, startPos, startPos + getString(R.string.terms_of_service).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ClickableSpan privacySpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://shopapp.example/wp-content/uploads/2016/12/privacypolicy.html"));
                launchActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.textColor));// set text color
                ds.setUnderlineText(true); // set to false to remove underline
            }
        };
        // Located separately from the terms phrase, so the two phrases may appear in either order.
        int startPos12 = ss.toString().indexOf(getString(R.string.privacy_policy));
        ss.setSpan(privacySpan, startPos12, startPos12 + getString(R.string.privacy_policy).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.txtDesc.setText(ss);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and
        // the links would not respond.
        binding.txtDesc.setMovementMethod(LinkMovementMethod.getInstance());
        binding.btnCancle.setOnClickListener(this);
        binding.btnIAgree.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The Context, not a parent fragment, is cast, so the hosting component must implement
            // DialogListener or attaching fails with the rethrown ClassCastException.
            mDialogListener = (DialogListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling fragment must implement DialogListener interface");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both the dialog and its window can be null, for example when the fragment is not shown
        // as a dialog, so the layout is only set when both exist.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_fragment_welcome;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancle:
                // Stores an empty user preference and still marks social login before notifying
                // the listener, if one is attached.
                dismiss();
                UserPreferences.storePreference(context, "");
                UserPreferences.setIsSocialLogin(context, true);
                if (mDialogListener != null) {
                    mDialogListener.onSkipLogin();
                }
                break;
            case R.id.btn_i_agree:
                dismiss();
                // User data is written before the next two calls, which read the user id and email
                // back from UserPreferences.
                storePreferenceAndStartAnalytics();
                ApiIntentService.startGetUserLoyaltyCard(context, UserPreferences.getUserId(context));
                StripeApiIntentService.startCreateCustomer(context, CreateCustomerRequest.fromUser(UserPreferences.getEmail(context)));
                // Only the share mode returns to the caller; every other mode replaces the screen
                // with the dashboard.
                if (mFor == FOR_SHARE) {
                    finishWithResultOk();
                } else {
                    launchActivity(DashboardActivity.getActivityIntent(context), true);
                }
                break;
        }
    }

    /**
     * Only writes preferences: the user as Gson JSON, social login set to true and BSA login set
     * to false.
     */
    private void storePreferenceAndStartAnalytics() {
        UserPreferences.storePreference(context, new Gson().toJson(mUserBean));
        UserPreferences.setIsSocialLogin(context, true);
        UserPreferences.setIsBSALogin(context, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
