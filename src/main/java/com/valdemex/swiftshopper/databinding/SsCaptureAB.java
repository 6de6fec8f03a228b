/*
 * Declares the binding for the capture screen layout, exposing its custom toolbar and ZXing
 * scanner view as public final fields. It carries two bindable variables, a SsCaptureVM model and
 * a boolean visibility, whose setters a subclass implements to refresh the views. Every inflate
 * overload and both bind overloads resolve to layout_ss_capture through DataBindingUtil and cast
 * the result to this type.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class SsCaptureAB extends ViewDataBinding {
    @NonNull
    public final com.valdemex.swiftshopper.widget.CustomToolbar customToolbar;
    @NonNull
    public final me.dm7.barcodescanner.zxing.ZXingScannerView zScannerView;
    /**
     * Null until setViewModel stores a model; getViewModel returns that reference.
     */
    @Bindable
    protected com.valdemex.swiftshopper.ss.viewmodel.SsCaptureVM mViewModel;
    /**
     * A primitive boolean, so it reads false until setVisibility is called.
     */
    @Bindable
    protected boolean mVisibility;

    protected SsCaptureAB(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.valdemex.swiftshopper.widget.CustomToolbar customToolbar
        , me.dm7.barcodescanner.zxing.ZXingScannerView zScannerView
        ) {
        // Views arrive already resolved from the inflated layout; _localFieldCount sizes the
        // superclass's observable slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.customToolbar = customToolbar;
        this.zScannerView = zScannerView;
    }
    public abstract void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.SsCaptureVM viewModel);
    @Nullable
    public com.valdemex.swiftshopper.ss.viewmodel.SsCaptureVM getViewModel() {
        return mViewModel;
    }
    public abstract void setVisibility(boolean visibility);
    public boolean getVisibility() {
        return mVisibility;
    }
    @NonNull
    public static SsCaptureAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Uses the default binding component when the caller gives none.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SsCaptureAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if layout_ss_capture is bound to some other binding
        // class.
        return (SsCaptureAB)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.valdemex.swiftshopper.R.layout.layout_ss_capture, container, attachToParent, bindingComponent);
    }
    @NonNull
    public static SsCaptureAB inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SsCaptureAB inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, leaving the caller to place the root view.
        return (SsCaptureAB)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.valdemex.swiftshopper.R.layout.layout_ss_capture, null, false, bindingComponent);
    }
    public static SsCaptureAB bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SsCaptureAB bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds an already inflated view; the layout id decides which binding class is created.
        return (SsCaptureAB)bind(bindingComponent, view, com.valdemex.swiftshopper.R.layout.layout_ss_capture);
    }
}
