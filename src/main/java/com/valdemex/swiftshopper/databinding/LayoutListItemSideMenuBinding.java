/*
 * Exposes the side-menu list item layout, whose only view reference is the TextView
 * tvListItemSideMenu, together with static factories. The inflate overloads go through
 * DataBindingUtil with R.layout.layout_list_item_side_menu, and the bind overloads go through
 * ViewDataBinding.bind. The forms without a DataBindingComponent use DataBindingUtil's default
 * component, and there are no bindable variables.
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
import android.widget.TextView;

import com.valdemex.swiftshopper.R;

public abstract class LayoutListItemSideMenuBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvListItemSideMenu;

    /**
     * Stores the TextView once, and the field is final.
     */
    protected LayoutListItemSideMenuBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvListItemSideMenu
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvListItemSideMenu = tvListItemSideMenu;
    }

    /**
     * isRoot decides whether the row is attached to viewGroup right away or only takes its layout
     * parameters.
     */
    @NonNull
    public static LayoutListItemSideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean isRoot) {
        return inflate(inflater, viewGroup, isRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutListItemSideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean isRoot, @Nullable DataBindingComponent component) {
        return (LayoutListItemSideMenuBinding) DataBindingUtil.<LayoutListItemSideMenuBinding>inflate(inflater, R.layout.layout_list_item_side_menu, viewGroup, isRoot, component);
    }

    /**
     * Inflates with no parent, and the root is not attached.
     */
    @NonNull
    public static LayoutListItemSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutListItemSideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (LayoutListItemSideMenuBinding) DataBindingUtil.<LayoutListItemSideMenuBinding>inflate(inflater, R.layout.layout_list_item_side_menu, null, false, component);
    }

    /**
     * Binds a view that already holds this layout. The result is cast, so view should come from
     * R.layout.layout_list_item_side_menu.
     */
    public static LayoutListItemSideMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutListItemSideMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (LayoutListItemSideMenuBinding) bind(component, view, R.layout.layout_list_item_side_menu);
    }
}
