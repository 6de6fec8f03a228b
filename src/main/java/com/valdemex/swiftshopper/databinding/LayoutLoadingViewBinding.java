/*
 * Holds typed references to three views of layout_loading_view and a bindable visibility flag, and
 * offers static factories that inflate or bind that layout through DataBindingUtil. Each overload
 * without a component argument delegates to the matching one that takes a component, passing
 * DataBindingUtil.getDefaultComponent(). Both paths therefore end in one DataBindingUtil call
 * whose result is cast to this type.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.valdemex.swiftshopper.R;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public abstract class LayoutLoadingViewBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout relativeLayoutProgress;
    @NonNull
    public final ThemeTextView textViewContent;
    /**
     * getVisibility reads this flag; subclasses write it in setVisibility, which also requests the
     * rebind that carries it onto the views.
     */
    @Bindable
    protected boolean mVisibility;

    /**
     * _localFieldCount is the number of observable objects the subclass will register; the three
     * views are stored as given and exposed directly to callers.
     */
    protected LayoutLoadingViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ProgressBar progressBar
            , RelativeLayout relativeLayoutProgress
            , ThemeTextView textViewContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.relativeLayoutProgress = relativeLayoutProgress;
        this.textViewContent = textViewContent;
    }

    public abstract void setVisibility(boolean Visibility);

    public boolean getVisibility() {
        return mVisibility;
    }

    @NonNull
    public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutLoadingViewBinding) DataBindingUtil.inflate(inflater, R.layout.layout_loading_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, so the caller must add getRoot() to a
        // view hierarchy itself.
        return (LayoutLoadingViewBinding) DataBindingUtil.<LayoutLoadingViewBinding>inflate(inflater, R.layout.layout_loading_view, null, false, bindingComponent);
    }

    public static LayoutLoadingViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from layout_loading_view instead of inflating a new one.
     */
    public static LayoutLoadingViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutLoadingViewBinding) bind(bindingComponent, view, R.layout.layout_loading_view);
    }
}
