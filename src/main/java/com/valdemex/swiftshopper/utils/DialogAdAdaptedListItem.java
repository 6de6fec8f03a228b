/*
 * Shows ad content in a full-width dialog: a title from the content message, a logo loaded from
 * its image URL, and its payload listed in a RecyclerView through AdaptedAddItemAdapter. Taps on
 * list items go to the caller's OptionInterface.addItemListener, and the "No thanks" button
 * dismisses the dialog and calls noThanksListener. setAdContent uses views that onCreate looks up,
 * so it must be called after onCreate has run (through show or create).
 */
package com.valdemex.swiftshopper.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.adadapted.android.sdk.core.addit.Content;
import com.adadapted.android.sdk.core.atl.AddToListItem;
import com.valdemex.swiftshopper.R;

public class DialogAdAdaptedListItem extends Dialog implements View.OnClickListener {

    private Activity mActivity;
    private OptionInterface mListener;
    private TextView mTxtTitle, mBtnNoThanks;
    private ImageView mImgLogo;
    private RecyclerView mRcyList;
    private AdaptedAddItemAdapter mAdapter;

    public DialogAdAdaptedListItem(Activity activity, OptionInterface listener) {
        super(activity);
        this.mActivity = activity;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The no-title feature has to be requested before any content is set, which is why it
        // comes before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_add_item);
        // The current window attributes are copied first so only width and height change; width
        // becomes the full screen width and height fits the content.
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

        // Initialize components.
        mTxtTitle = findViewById(R.id.txt_title);
        mImgLogo = findViewById(R.id.img_logo);
        mRcyList = findViewById(R.id.rcy_list);
        mBtnNoThanks = findViewById(R.id.btn_no_thanks);

        // Set colors.
        mTxtTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        // Auto-measure lets the list size itself to its items inside the wrap-content dialog.
        layoutManager.setAutoMeasureEnabled(true);
        mRcyList.setLayoutManager(layoutManager);
        mRcyList.setHasFixedSize(false);
    }

    /**
     * Initialize click listener of control.
     */
    private void initControlListener() {
        // Click listener.
        mBtnNoThanks.setOnClickListener(this);
    }

    /**
     * Set title, image url and addit list item of dialog.
     *
     * @param content hold title, image and list of items.
     */
    public void setAdContent(Content content) {

        // Set title and logo.
        mTxtTitle.setText(content.getMessage());
        String url = content.getImage();
        GlideUtils.loadImageUrl(mImgLogo, url, R.drawable.ss_swift_nav_logo);

        // Setup list items using adapter
        mAdapter = new AdaptedAddItemAdapter(mActivity, (position, addItem) -> {

            // Call back listener to activity.
            if (mListener != null) {
                mListener.addItemListener(addItem);
            }

        });

        mRcyList.setAdapter(mAdapter);
        mAdapter.setListItem(content.getPayload());
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_no_thanks:
                // The dialog is closed before the callback runs, so the listener sees it already
                // dismissed.
                dismiss();
                mListener.noThanksListener();
                break;
        }
    }

    /**
     * The owner receives either a decline or one call for each item tapped; item taps do not
     * dismiss the dialog.
     */
    public interface OptionInterface {
        // No thanks listener.
        void noThanksListener();

        // Add item listener.
        void addItemListener(AddToListItem item);
    }
}
