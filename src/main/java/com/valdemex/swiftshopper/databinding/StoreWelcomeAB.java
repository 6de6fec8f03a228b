/*
 * Declares the binding for the store welcome dialog layout, exposing the check box, two text views
 * and the web view as final fields. It also holds a bindable view model that subclasses set
 * through setViewModel. Every static inflate and bind overload resolves to the same layout
 * resource and casts the resulting binding to this type. Overloads called without a component use
 * the default DataBindingComponent.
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
import android.webkit.WebView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.StoreWelcomeVM;
import com.valdemex.swiftshopper.widget.ImageCheckBox;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public abstract class StoreWelcomeAB extends ViewDataBinding {

    @NonNull
    public final ImageCheckBox icbStoreWelcome;
    @NonNull
    public final ThemeTextView tvStoreWelcome;
    @NonNull
    public final ThemeTextView tvStoreWelcomeTermsAndConditions;
    @NonNull
    public final WebView wvStoreWelcome;
    /**
     * getViewModel reads this field; only the concrete subclass assigns it, inside setViewModel.
     */
    @Bindable
    protected StoreWelcomeVM mViewModel;

    protected StoreWelcomeAB(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageCheckBox icbStoreWelcome
            , ThemeTextView tvStoreWelcome
            , ThemeTextView tvStoreWelcomeTermsAndConditions
            , WebView wvStoreWelcome
    ) {
        // The view references come from the subclass's mapped binding array; localFieldCount tells
        // the base class how many observed slots to reserve.
        super(bindingComponent, root, localFieldCount);
        this.icbStoreWelcome = icbStoreWelcome;
        this.tvStoreWelcome = tvStoreWelcome;
        this.tvStoreWelcomeTermsAndConditions = tvStoreWelcomeTermsAndConditions;
        this.wvStoreWelcome = wvStoreWelcome;
    }

    @Nullable
    public StoreWelcomeVM getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations store the model, register it for change notifications and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable StoreWelcomeVM ViewModel);

    @NonNull
    public static StoreWelcomeAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StoreWelcomeAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, and the inflated view is
        // not added to it.
        return (StoreWelcomeAB) DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_store_welcome, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StoreWelcomeAB inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StoreWelcomeAB inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the inflated view gets no layout parameters from a container and
        // is not attached.
        return (StoreWelcomeAB) DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_store_welcome, null, false, bindingComponent);
    }

    public static StoreWelcomeAB bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static StoreWelcomeAB bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view that was inflated from the same layout resource.
        return (StoreWelcomeAB) bind(bindingComponent, view, R.layout.dialog_fragment_store_welcome);
    }
}
