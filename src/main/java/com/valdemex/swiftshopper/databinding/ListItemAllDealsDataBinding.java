/*
 * Declares the binding for list_item_all_deals_data: an ad zone view, a title text view and a
 * bindable GroupedDeal. Callers get an instance from the inflate or bind factories, which route
 * through DataBindingUtil with the default component unless one is given. They then call setObj so
 * the subclass can put the deal onto the two views.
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

import com.adadapted.android.sdk.ui.view.AaZoneView;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.service.data.models.success.GroupedDeal;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public abstract class ListItemAllDealsDataBinding extends ViewDataBinding {
    @NonNull
    public final AaZoneView mainActivityAd;
    @NonNull
    public final ThemeTextView txtTitle;
    /**
     * getObj reads this back; it stays null until setObj is called, and null is an accepted value.
     */
    @Bindable
    protected GroupedDeal mObj;

    protected ListItemAllDealsDataBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , AaZoneView mainActivityAd
            , ThemeTextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainActivityAd = mainActivityAd;
        this.txtTitle = txtTitle;
    }

    /**
     * The implementation stores the deal and requests a rebind; the views do not change until the
     * pending bindings run.
     */
    public abstract void setObj(@Nullable GroupedDeal Obj);

    @Nullable
    public GroupedDeal getObj() {
        return mObj;
    }

    @NonNull
    public static ListItemAllDealsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemAllDealsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListItemAllDealsDataBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_all_deals_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemAllDealsDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemAllDealsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false for attachToRoot, so the returned root has no parent
        // until the caller adds it.
        return (ListItemAllDealsDataBinding) DataBindingUtil.<ListItemAllDealsDataBinding>inflate(inflater, R.layout.list_item_all_deals_data, null, false, bindingComponent);
    }

    public static ListItemAllDealsDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches a binding to an existing view inflated from list_item_all_deals_data rather than
     * inflating again.
     */
    public static ListItemAllDealsDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ListItemAllDealsDataBinding) bind(bindingComponent, view, R.layout.list_item_all_deals_data);
    }
}
