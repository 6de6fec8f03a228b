/*
 * Base binding for the list_item_health_data layout. It carries one HealthVM.Health item as the
 * obj variable and exposes no view fields. The inflate overloads pass that layout id to
 * DataBindingUtil, using the default component when none is given, and bind wraps a view already
 * inflated from that layout. The concrete subclass implements setObj.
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

public abstract class ListItemHealthDataBinding extends ViewDataBinding {
    /**
     * Stored by the subclass's setObj and returned unchanged by getObj; it is null until an item
     * is set.
     */
    @Bindable
    protected HealthVM.Health mObj;

    protected ListItemHealthDataBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        // The implementation passes 0 here, meaning it registers no observable sources.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setObj(@Nullable HealthVM.Health obj);

    @Nullable
    public HealthVM.Health getObj() {
        return mObj;
    }

    @NonNull
    public static ListItemHealthDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemHealthDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true and root is non-null, the inflated row is added to root; the
        // binding wraps the new root in either case.
        return DataBindingUtil.<ListItemHealthDataBinding>inflate(inflater, R.layout.list_item_health_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemHealthDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemHealthDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the caller must attach the returned root view itself.
        return DataBindingUtil.<ListItemHealthDataBinding>inflate(inflater, R.layout.list_item_health_data, null, false, bindingComponent);
    }

    public static ListItemHealthDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemHealthDataBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view came from list_item_health_data.
        return (ListItemHealthDataBinding)bind(bindingComponent, view, R.layout.list_item_health_data);
    }
}
