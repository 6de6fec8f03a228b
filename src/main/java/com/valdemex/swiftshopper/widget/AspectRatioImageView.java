/*
 * Image view whose height is computed from its measured width and a width:height ratio read from
 * XML attributes. The default is 3:2 when either attribute is missing or zero. Every constructor
 * leads to the three-argument one, which reads the ratio. The setters change the ratio later, and
 * onMeasure applies it on the next measure pass.
 */
package com.valdemex.swiftshopper.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.valdemex.swiftshopper.R;
import com.belmevan.android.themelibrary.customview.ThemeImageView;

public class AspectRatioImageView extends ThemeImageView {

    private int mWidthRatio;
    private int mHeightRatio;

    public AspectRatioImageView(Context context) {
        this(context, null);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView);
        try {
            // styleable indices: 1 = width ratio, 0 = height ratio
            mWidthRatio = attributes.getInteger(1, 0);
            mHeightRatio = attributes.getInteger(0, 0);

            // Both values fall back together, so a lone non-zero value from XML is discarded and a
            // zero from XML never reaches the division in onMeasure.
            if (mWidthRatio == 0 || mHeightRatio == 0) {
                mWidthRatio = 3;
                mHeightRatio = 2;
            }

        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            attributes.recycle();
        }
    }

    public void setWidthRatio(int widthRatio) {
        this.mWidthRatio = widthRatio;
    }

    public void setHeightRatio(int heightRatio) {
        this.mHeightRatio = heightRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the height spec is replaced, with an EXACTLY spec of width * heightRatio /
        // widthRatio in integer math. Multiplying first keeps precision: a 300px width at 3:2
        // gives 300*2/3 = 200px.
        super.onMeasure(widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec) * mHeightRatio / mWidthRatio, View.MeasureSpec.EXACTLY));
    }

}
