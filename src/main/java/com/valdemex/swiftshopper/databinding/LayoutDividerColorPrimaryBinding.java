/*
 * Provides the typed entry points for the divider layout, which has no view fields and no
 * variables. Every inflate and bind overload resolves to R.layout.layout_divider_color_primary.
 * The overloads without a DataBindingComponent fill in DataBindingUtil's default component and
 * delegate to the full form.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdemex.swiftshopper.R;

public abstract class LayoutDividerColorPrimaryBinding extends ViewDataBinding {

    /**
     * Passes localFieldCount straight to ViewDataBinding and stores nothing else.
     */
    protected LayoutDividerColorPrimaryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * When isRoot is true the divider is attached to viewGroup; when it is false, viewGroup only
     * supplies layout parameters.
     */
    @NonNull
    public static LayoutDividerColorPrimaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean isRoot) {
        return inflate(inflater, viewGroup, isRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDividerColorPrimaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean isRoot, @Nullable DataBindingComponent component) {
        return (LayoutDividerColorPrimaryBinding) DataBindingUtil.<LayoutDividerColorPrimaryBinding>inflate(inflater, R.layout.layout_divider_color_primary, viewGroup, isRoot, component);
    }

    /**
     * Inflates detached and with no parent, so the caller places the root itself.
     */
    @NonNull
    public static LayoutDividerColorPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDividerColorPrimaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (LayoutDividerColorPrimaryBinding) DataBindingUtil.<LayoutDividerColorPrimaryBinding>inflate(inflater, R.layout.layout_divider_color_primary, null, false, component);
    }

    /**
     * Wraps a view already inflated from the divider layout, and the cast assumes that layout.
     */
    public static LayoutDividerColorPrimaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutDividerColorPrimaryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (LayoutDividerColorPrimaryBinding) bind(component, view, R.layout.layout_divider_color_primary);
    }
}
