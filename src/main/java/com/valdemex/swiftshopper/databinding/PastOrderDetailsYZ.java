/*
 * Declares the binding for the past-order list item layout. It holds the price text view found in
 * that layout and the view model. It also offers static factories that either inflate the layout
 * or attach to an already inflated view. Overloads without a component use the default component,
 * each factory casts its result to this type, and the view-model setter is left to the subclass.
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

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.PastOrderDetailsVM;

public abstract class PastOrderDetailsYZ extends ViewDataBinding {

    /**
     * It is read through getViewModel; in this code only the subclass's setViewModel writes it.
     */
    @Bindable
    protected PastOrderDetailsVM mViewModel;
    @NonNull
    public final com.belmevan.android.themelibrary.customview.ThemeTextView price;

    protected PastOrderDetailsYZ(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , com.belmevan.android.themelibrary.customview.ThemeTextView price) {
        super(_bindingComponent, _root, _localFieldCount);
        this.price = price;
    }

    @NonNull
    public static PastOrderDetailsYZ inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PastOrderDetailsYZ inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PastOrderDetailsYZ)android.databinding.DataBindingUtil.inflate(inflater, R.layout
                .list_item_past_order_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PastOrderDetailsYZ inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PastOrderDetailsYZ inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given and nothing is attached, so the caller must add the returned root to
        // a hierarchy.
        return (PastOrderDetailsYZ)android.databinding.DataBindingUtil.inflate(inflater, R.layout.list_item_past_order_details,
                null, false, bindingComponent);
    }

    public static PastOrderDetailsYZ bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PastOrderDetailsYZ bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is expected to be the root of the list_item_past_order_details layout.
        return (PastOrderDetailsYZ)bind(bindingComponent, view, R.layout.list_item_past_order_details);
    }
    @Nullable
    public PastOrderDetailsVM getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable PastOrderDetailsVM ViewModel);
}
