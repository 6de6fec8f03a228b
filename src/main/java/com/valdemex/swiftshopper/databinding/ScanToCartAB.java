/*
 * Base type for the binding of layout_scan_to_cart. It holds final references to four views and
 * three bindable values, and it offers static inflate and bind helpers. The value setters are
 * abstract, so the implementing class decides how each change marks work and schedules a rebind.
 * The getters return the last stored value. Each helper goes through DataBindingUtil with
 * layout_scan_to_cart and casts the result to this type.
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

public abstract class ScanToCartAB extends ViewDataBinding {

    /**
     * Read by the implementing class to choose the visibility of the inner scanner container.
     */
    @Bindable
    protected boolean mUseLaserScanner;
    /**
     * Stored by the implementing class without marking any view dirty.
     */
    @Bindable
    protected com.valdemex.swiftshopper.ss.viewmodel.ScanToCartVM mViewModel;
    /**
     * Passed on by the implementing class to the included loading view binding.
     */
    @Bindable
    protected boolean mVisibility;
    @NonNull
    public final com.belmevan.android.themelibrary.customview.ThemeTextView btnItemHasNoCode;
    @NonNull
    public final com.valdemex.swiftshopper.widget.CustomToolbar customToolbar;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout outerLayout;
    @NonNull
    public final me.dm7.barcodescanner.zxing.ZXingScannerView zScannerView;

    /**
     * The local field count tells the parent how many observable objects this binding may watch;
     * the four views come from the slots the implementing class maps.
     */
    protected ScanToCartAB(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        com.belmevan.android.themelibrary.customview.ThemeTextView btnItemHasNoCode,
        com.valdemex.swiftshopper.widget.CustomToolbar customToolbar,
        android.support.design.widget.CoordinatorLayout outerLayout,
        me.dm7.barcodescanner.zxing.ZXingScannerView zScannerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnItemHasNoCode = btnItemHasNoCode;
        this.customToolbar = customToolbar;
        this.outerLayout = outerLayout;
        this.zScannerView = zScannerView;
    }
    public abstract void setUseLaserScanner(boolean UseLaserScanner);
    public boolean getUseLaserScanner() {
        return mUseLaserScanner;
    }
    public abstract void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.ScanToCartVM ViewModel);
    @Nullable
    public com.valdemex.swiftshopper.ss.viewmodel.ScanToCartVM getViewModel() {
        return mViewModel;
    }
    public abstract void setVisibility(boolean Visibility);
    public boolean getVisibility() {
        return mVisibility;
    }
    /**
     * Uses the default component; with attachToRoot true the inflated view is also added to root.
     */
    @NonNull
    public static ScanToCartAB inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScanToCartAB inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if DataBindingUtil creates a binding of this type for
        // layout_scan_to_cart.
        return (ScanToCartAB)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.valdemex.swiftshopper.R.layout.layout_scan_to_cart, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and uses the default component.
     */
    @NonNull
    public static ScanToCartAB inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScanToCartAB inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // With a null root and attachToRoot false, the inflated view is returned detached.
        return (ScanToCartAB)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.valdemex.swiftshopper.R.layout.layout_scan_to_cart, null, false, bindingComponent);
    }
    /**
     * Uses the default component.
     */
    public static ScanToCartAB bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ScanToCartAB bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated layout_scan_to_cart, because the static bind in
        // ViewDataBinding looks up or builds the binding for that layout.
        return (ScanToCartAB)bind(bindingComponent, view, com.valdemex.swiftshopper.R.layout.layout_scan_to_cart);
    }
}
