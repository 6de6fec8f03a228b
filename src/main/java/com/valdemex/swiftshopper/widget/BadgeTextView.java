/*
 * Text view that takes the Aesthetic library's primary text colour while attached to a window and
 * measures its height under the same constraint as its width. The colour subscription opens in
 * onAttachedToWindow and is disposed in onDetachedFromWindow, so colour updates arrive only
 * between those calls.
 */
package com.valdemex.swiftshopper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.afollestad.aesthetic.Aesthetic;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class BadgeTextView extends AppCompatTextView {

    private Disposable textColorSubscription;

    public BadgeTextView(Context context) {
        super(context);
    }

    public BadgeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BadgeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Colours are observed on the main thread because setTextColor touches the view; the
        // Disposable is kept so that detach can end the stream.
        textColorSubscription = Aesthetic.get().textColorPrimary().observeOn(AndroidSchedulers.mainThread()).subscribe(this::setTextColor);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposing and clearing stops updates to a detached view; the null check covers a detach
        // with no matching attach.
        if (textColorSubscription != null) {
            textColorSubscription.dispose();
            textColorSubscription = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is reused as the height spec, so with an exact width the badge comes out
        // square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
