/*
 * Toolbar layout made of two left image buttons, a logo, a title and a right text view, set up
 * through chained setters that each return this. The children are inflated and looked up once in
 * initialize, which every constructor calls. Calling builder first hides all five parts, so only
 * the parts set afterwards show. Every setter except setLogo hides its part when given a zero
 * resource or empty text.
 */
package com.valdemex.swiftshopper.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.utils.GlideUtils;

public class CustomToolbar extends ConstraintLayout {
    private ImageButton mIbLeft1;
    private ImageButton mIbLeft2;
    private ImageView mIvLogo;
    private TextView mTvTitle;
    private TextView mTvRight;

    public CustomToolbar(Context context) {
        super(context);
        initialize(context);
    }

    public CustomToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public CustomToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        // Inflating with this view as parent attaches the layout's views under it, so the
        // findViewById calls below can find them.
        inflate(context, R.layout.layout_custom_toolbar, this);

        mIbLeft1 = findViewById(R.id.ib_layout_custom_toolbar_left_1);
        mIbLeft2 = findViewById(R.id.ib_layout_custom_toolbar_left_2);
        mIvLogo = findViewById(R.id.iv_layout_custom_toolbar_logo);
        mTvTitle = findViewById(R.id.tv_layout_custom_toolbar_title);
        mTvRight = findViewById(R.id.tv_layout_custom_toolbar_right);
    }

    public CustomToolbar builder() {
        mIbLeft1.setVisibility(GONE);
        mIbLeft2.setVisibility(GONE);
        mIvLogo.setVisibility(GONE);
        mTvTitle.setVisibility(GONE);
        mTvRight.setVisibility(GONE);
        return this;
    }

    public CustomToolbar setLeft1(@DrawableRes int resId, OnClickListener listener) {
        // A zero id only hides the button; its old image and click listener stay in place.
        if (resId == 0) {
            mIbLeft1.setVisibility(GONE);
        } else {
            mIbLeft1.setVisibility(VISIBLE);
            mIbLeft1.setImageResource(resId);
            mIbLeft1.setOnClickListener(listener);
        }
        return this;
    }

    public CustomToolbar setLeft2(@DrawableRes int resId, OnClickListener listener) {
        if (resId == 0) {
            mIbLeft2.setVisibility(GONE);
        } else {
            mIbLeft2.setVisibility(VISIBLE);
            mIbLeft2.setImageResource(resId);
            mIbLeft2.setOnClickListener(listener);
        }
        return this;
    }

    public CustomToolbar setLogo(String url, OnClickListener listener) {
        // Shown whatever the url is; toolbar_icon is passed to GlideUtils along with the url.
        mIvLogo.setVisibility(VISIBLE);
        GlideUtils.loadImageUrl(mIvLogo, url, R.drawable.toolbar_icon);
        mIvLogo.setOnClickListener(listener);
        return this;
    }

    public CustomToolbar setTitle(String title, OnClickListener listener) {
        // A null or empty title hides the view and leaves its old text and listener in place.
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(GONE);
        } else {
            mTvTitle.setVisibility(VISIBLE);
            mTvTitle.setText(title);
            mTvTitle.setOnClickListener(listener);
        }
        return this;
    }

    public CustomToolbar setRightView(String btnText, @DrawableRes int leftDrawableRes, @DrawableRes int rightDrawable, OnClickListener listener) {
        // Hidden only when the text and both drawables are all absent. Any one of them keeps it
        // visible: an icon with null text shows just the icon.
        if (TextUtils.isEmpty(btnText) && rightDrawable == 0 && leftDrawableRes == 0) {
            mTvRight.setVisibility(View.GONE);
        } else {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText(btnText);
            mTvRight.setOnClickListener(listener);
            // Zero ids for top and bottom mean no drawable on those sides; each drawable is sized
            // by its intrinsic bounds.
            mTvRight.setCompoundDrawablesWithIntrinsicBounds(leftDrawableRes, 0, rightDrawable, 0);
        }
        return this;
    }

    public void hideLogo() {
        mIvLogo.setVisibility(View.GONE);
    }

}
