/*
 * Declares the handle for the deal-loading layout, with final references to a ProgressBar, a
 * RelativeLayout and a ThemeTextView plus one bindable boolean, mVisibility. Subclasses must
 * implement setVisibility, while getVisibility returns the stored field, which is false until it
 * is set. The inflate and bind factories all target R.layout.layout_loading_deals and fall back to
 * DataBindingUtil's default component when none is passed.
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

public abstract class LayoutLoadingDealsBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout relativeLayoutProgress;
    @NonNull
    public final ThemeTextView textViewContent;
    // variables
    @Bindable
    protected boolean mVisibility;

    /**
     * Stores the three views found in the layout, and they cannot be reassigned later.
     */
    protected LayoutLoadingDealsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ProgressBar progressBar, RelativeLayout relativeLayoutProgress, ThemeTextView textViewContent) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.relativeLayoutProgress = relativeLayoutProgress;
        this.textViewContent = textViewContent;
    }

    /**
     * Implementations define how the stored value reaches the views.
     */
    public abstract void setVisibility(boolean visibility);

    public boolean getVisibility() {
        return mVisibility;
    }

    /**
     * isRoot chooses between attaching the root to viewGroup and only taking its layout
     * parameters.
     */
    @NonNull
    public static LayoutLoadingDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean isRoot) {
        return inflate(inflater, viewGroup, isRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLoadingDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean isRoot, @Nullable DataBindingComponent component) {
        return (LayoutLoadingDealsBinding) DataBindingUtil.<LayoutLoadingDealsBinding>inflate(inflater, R.layout.layout_loading_deals, viewGroup, isRoot, component);
    }

    /**
     * Inflates without a parent, so the caller adds the root to a hierarchy.
     */
    @NonNull
    public static LayoutLoadingDealsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLoadingDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (LayoutLoadingDealsBinding) DataBindingUtil.<LayoutLoadingDealsBinding>inflate(inflater, R.layout.layout_loading_deals, null, false, component);
    }

    /**
     * Binds to an existing view. The result is cast to this type, so view should hold this layout.
     */
    public static LayoutLoadingDealsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLoadingDealsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (LayoutLoadingDealsBinding) bind(component, view, R.layout.layout_loading_deals);
    }
}
