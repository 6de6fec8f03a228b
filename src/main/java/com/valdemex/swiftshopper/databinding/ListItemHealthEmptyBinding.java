/*
 * Base binding for the list_item_health_empty layout. It holds the whole HealthVM as the obj
 * variable and exposes no view fields. The inflate overloads pass that layout id to
 * DataBindingUtil, using the default component when none is given, and bind wraps an existing
 * view. The concrete subclass implements setObj.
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
import com.valdemex.swiftshopper.ss.viewmodel.HealthVM;

public abstract class ListItemHealthEmptyBinding extends ViewDataBinding {
    /**
     * The type is HealthVM itself, not HealthVM.Health as in the data row, so the two row bindings
     * cannot share an obj value. The field is null until setObj runs.
     */
    @Bindable
    protected HealthVM mObj;

    protected ListItemHealthEmptyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        // The implementation passes 0 here, meaning it registers no observable sources.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setObj(@Nullable HealthVM obj);

    @Nullable
    public HealthVM getObj() {
        return mObj;
    }

    @NonNull
    public static ListItemHealthEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemHealthEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true and root is non-null, the row is added to root; the binding
        // wraps the new root in either case.
        return DataBindingUtil.<ListItemHealthEmptyBinding>inflate(inflater, R.layout.list_item_health_empty, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemHealthEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemHealthEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so attaching the returned root is left to the caller.
        return DataBindingUtil.<ListItemHealthEmptyBinding>inflate(inflater, R.layout.list_item_health_empty, null, false, bindingComponent);
    }

    public static ListItemHealthEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemHealthEmptyBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from list_item_health_empty.
        return (ListItemHealthEmptyBinding)bind(bindingComponent, view, R.layout.list_item_health_empty);
    }
}
