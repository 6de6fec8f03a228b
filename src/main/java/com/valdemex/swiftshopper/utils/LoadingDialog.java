/*
 * A Dialog that shows a progress bar and an optional message over a transparent window. The
 * message setters store their value and apply it only once the message view exists, and onCreate
 * replays the stored values after inflating the layout. That lets callers set the message before
 * or after the dialog is shown.
 */
package com.valdemex.swiftshopper.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdemex.swiftshopper.R;

/**
 * a simple loading dialog with a transparent background which contains a progress wheel
 */

public class LoadingDialog extends Dialog {

    private CharSequence mMessage;
    private TextView mMessageView;
    private ProgressBar mProgressPvCircularInout;
    private Typeface mTypeface;
    private Activity mActivity;

    // Resource ID
    private int mResId = 0;

    public LoadingDialog(Activity activity){
        super(activity);
        // The activity is kept for color lookups in initView.
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background means that only the content of the inflated layout
            // is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        
        setContentView(R.layout.dialog_loading);
        // Looks up the platform message id in dialog_loading; if the layout has no such view, the
        // setters keep storing values but show nothing.
        mMessageView = (TextView) findViewById(android.R.id.message);
        // If setMessage("Saving") and setMessage with a resource id were both called before the
        // dialog was created, the resource text is shown, whichever was called first.
        if (mResId > 0) {
            setMessage(mResId);
        }else {
            if (mMessage != null) {
                setMessage(mMessage);
            }
        }
        if (mTypeface != null) {
            setTypeface(mTypeface);
        }
        // Runs after setContentView, because findViewById only finds views once the layout has
        // been inflated.
        initView();
    }

    private void setTypeface(Typeface typeface) {
        mTypeface = typeface;
        if (mMessageView != null) {
            mMessageView.setTypeface(mTypeface);
        }
    }

    public void setMessage(CharSequence message) {
        mMessage = message;
        if (mMessageView != null) {
            mMessageView.setText(message);
        }
    }

    public void setMessage(int resId) {
        mResId = resId;
        if (mMessageView != null) {
            mMessageView.setText(mResId);
        }
    }

    private void initView() {
        mProgressPvCircularInout = (ProgressBar) findViewById(R.id.progress_pv_circular_inout);
        mProgressPvCircularInout.setProgressDrawable(new ColorDrawable(ContextCompat.getColor(mActivity, R.color.colorControlNormal)));
        // MULTIPLY multiplies each color channel, so a white indeterminate drawable takes on
        // exactly the colorControlNormal color.
        mProgressPvCircularInout.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(mActivity, R.color.colorControlNormal), PorterDuff.Mode.MULTIPLY);

    }
}
