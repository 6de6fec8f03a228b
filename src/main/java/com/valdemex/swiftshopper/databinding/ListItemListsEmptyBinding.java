/*
 * Declares the binding for the empty-lists row layout, list_item_lists_empty. It keeps a ListsVM
 * in mObj, leaves setObj to a subclass, and offers static inflate and bind entry points. Each
 * overload without a component forwards to its sibling with DataBindingUtil's default component,
 * and all of them end in DataBindingUtil, which returns the concrete binding for that layout.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ListItemListsEmptyBinding extends ViewDataBinding {

    /**
     * Written only through the subclass's setObj; getObj returns it as is, possibly null.
     */
    @Bindable
    protected com.valdemex.swiftshopper.ss.viewmodel.ListsVM mObj;

    protected ListItemListsEmptyBinding(android.databinding.DataBindingComponent _bindingComponent,
                                        View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setObj(@Nullable com.valdemex.swiftshopper.ss.viewmodel.ListsVM Obj);

    @Nullable
    public com.valdemex.swiftshopper.ss.viewmodel.ListsVM getObj() {
        return mObj;
    }

    @NonNull
    public static ListItemListsEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemListsEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return android.databinding.DataBindingUtil.<ListItemListsEmptyBinding>inflate(inflater, com.valdemex.swiftshopper.R.layout.list_item_lists_empty, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemListsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemListsEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return android.databinding.DataBindingUtil.<ListItemListsEmptyBinding>inflate(inflater, com.valdemex.swiftshopper.R.layout.list_item_lists_empty, null, false, bindingComponent);
    }
    public static ListItemListsEmptyBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemListsEmptyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds an already inflated view; the cast assumes the view came from
        // list_item_lists_empty.
        return (ListItemListsEmptyBinding)bind(bindingComponent, view, com.valdemex.swiftshopper.R.layout.list_item_lists_empty);
    }
}
