/*
 * Declares the binding for the list_item_past_orders_empty layout, which exposes no view fields
 * and one bindable ListsVM variable. Static inflate and bind factories build the binding for that
 * layout, and each shorter overload uses DataBindingUtil's default component.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.valdemex.swiftshopper.R;

public abstract class ListItemPastOrdersEmptyBinding extends android.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected com.valdemex.swiftshopper.ss.viewmodel.ListsVM mObj;

    /**
     * Only the root and the observed-field count reach the base class; no child views are kept.
     */
    protected ListItemPastOrdersEmptyBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * The subclass decides whether storing the model also schedules a rebind.
     */
    public abstract void setObj(@Nullable com.valdemex.swiftshopper.ss.viewmodel.ListsVM Obj);

    /**
     * Returns the last stored model, or null before any setObj.
     */
    @Nullable
    public com.valdemex.swiftshopper.ss.viewmodel.ListsVM getObj() {
        return mObj;
    }

    @NonNull
    public static ListItemPastOrdersEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemPastOrdersEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot true adds the view to root at once; false uses root only for layout
        // parameters.
        return android.databinding.DataBindingUtil.<ListItemPastOrdersEmptyBinding>inflate(inflater, R.layout.list_item_past_orders_empty, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemPastOrdersEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemPastOrdersEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and left unattached.
        return android.databinding.DataBindingUtil.<ListItemPastOrdersEmptyBinding>inflate(inflater, R.layout.list_item_past_orders_empty, null, false, bindingComponent);
    }
    public static ListItemPastOrdersEmptyBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemPastOrdersEmptyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be inflated from list_item_past_orders_empty for the cast to fit.
        return (ListItemPastOrdersEmptyBinding)bind(bindingComponent, view, R.layout.list_item_past_orders_empty);
    }
}
