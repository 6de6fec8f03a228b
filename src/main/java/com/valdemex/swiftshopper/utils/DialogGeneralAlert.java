/*
 * Shows a general alert dialog at full width, with a title, a description, positive and negative
 * buttons and a close icon. The constructor's user flag chooses the color of the title and
 * positive button. The setters change views that onCreate looks up, so they must be called after
 * onCreate has run. Each of the three controls dismisses the dialog first, then calls its own
 * OptionInterface callback.
 */
package com.valdemex.swiftshopper.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdemex.swiftshopper.R;

public class DialogGeneralAlert extends Dialog implements View.OnClickListener {
    private Activity mActivity;
    private OptionInterface mListener;
    private TextView mTxtTitle, mTxtDesc;
    private RelativeLayout mLayoutMain;
    private Button mBtnNegative, mBtnPositive;
    private ImageView mImgClose;
    /**
     * Set only in the constructor and read once in initControl to choose the theme color.
     */
    private boolean mIsSwiftShopperUser;

    public DialogGeneralAlert(Activity activity, boolean isUser, OptionInterface listener) {
        super(activity);
        this.mActivity = activity;
        this.mListener = listener;
        this.mIsSwiftShopperUser = isUser;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Must come before setContentView, as the no-title feature cannot be requested once
        // content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_general_alert);
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.copyFrom(window.getAttributes());
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        initControl();
        initControlListener();
    }

    /**
     * Initialize control.
     */
    private void initControl() {
        mTxtTitle = findViewById(R.id.txt_title);
        mTxtDesc = findViewById(R.id.txt_desc);
        mImgClose = findViewById(R.id.img_close);
        mBtnNegative = findViewById(R.id.btn_negative);
        mBtnPositive = findViewById(R.id.btn_positive);
        mLayoutMain = findViewById(R.id.container);

        // A true flag uses colorPrimary and a false flag uses primary_dark, for both the title and
        // the positive button; the negative button keeps its layout color.
        if(mIsSwiftShopperUser) {
            mTxtTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            mBtnPositive.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
        }
        else {
            mTxtTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.primary_dark));
            mBtnPositive.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.primary_dark));

        }
    }

    /**
     * Initialize click listener of control.
     */
    private void initControlListener() {

        mBtnNegative.setOnClickListener(this);
        mBtnPositive.setOnClickListener(this);
        mImgClose.setOnClickListener(this);
    }

    /**
     * Set title and description and show them.
     *
     * @param title
     * @param desc
     */
    public void setTitleAndDesc(String title, String desc) {

        mTxtTitle.setText(title);
        mTxtDesc.setText(desc);
    }

    /**
     * Set title and desc.
     *
     * @param titleResId
     * @param descResId
     */
    public void setTitleAndDesc(int titleResId, int descResId) {

        // Resource ids are resolved through the activity, so they must be string resources.
        mTxtTitle.setText(mActivity.getString(titleResId));
        mTxtDesc.setText(mActivity.getString(descResId));
    }

    /**
     * Change Button label.
     *
     * @param negative
     * @param postive
     */
    public void setButtonLabel(String negative, String postive) {

        mBtnNegative.setText(negative);
        mBtnPositive.setText(postive);
    }

    /**
     * For one button.
     */
    public void setOneButtom() {
        // GONE takes the negative button out of the layout entirely, leaving only the positive
        // one.
        mBtnNegative.setVisibility(View.GONE);
    }

    /**
     * Set a description Gravity.
     *
     * @param gravity
     */
    public void setDescriptionGravity(int gravity) {
        mTxtDesc.setGravity(gravity);
    }

    /**
     * Set a close button visibility.
     *
     * @param visibility
     */
    public void setCloseButtonVisibility(int visibility) {
        mImgClose.setVisibility(visibility);

        if (visibility == View.VISIBLE) {

            // The cast requires the container's parent to be a FrameLayout. The right margin of 10
            // dp, converted by Utility.dpToPx, is added only when the icon is shown; other values
            // leave the margin as it was.
            FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) mLayoutMain.getLayoutParams();
            param.setMargins(0, 0, Utility.dpToPx(10), 0);
            mLayoutMain.setLayoutParams(param);
        }
    }


    /**
     * Change Button label of Dialog from string resources.
     *
     * @param negative
     * @param postive
     */
    public void setButtonLabel(int negative, int postive) {

        mBtnNegative.setText(mActivity.getString(negative));
        mBtnPositive.setText(mActivity.getString(postive));
    }

    @Override
    public void onClick(View v) {

        // Views are told apart by id, so adding a control means adding a case here and registering
        // it in initControlListener.
        switch (v.getId()) {
            case R.id.btn_negative:
                dismiss();
                mListener.negativeAnswer();
                break;

            case R.id.btn_positive:
                dismiss();
                mListener.positiveAnswer();
                break;

            case R.id.img_close:
                dismiss();
                mListener.closeAnswer();
                break;
        }
    }

    /**
     * Each click on a button or the close icon results in exactly one of these callbacks, always
     * after the dialog is dismissed.
     */
    public interface OptionInterface {

        void positiveAnswer();

        void negativeAnswer();

        void closeAnswer();
    }
}
