/*
 * Declares the binding base for one deal row without mapping any views itself. A subclass finds
 * the four views in the inflated row and passes them to the constructor, which keeps them in final
 * public fields. The bindable view model and deal are read through plain getters, but setting them
 * is left to the subclass through abstract setters. Every inflate and bind overload ends in
 * DataBindingUtil with list_item_new_deals_data, and the shorter ones fill in DataBindingUtil's
 * default component.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belmevan.android.themelibrary.customview.ThemeTextView;

/**
 * Base for one deal row of the deals tabs. It exposes the row's views and holds a Deal
 * with its CategoriesDealsVM for list_item_new_deals_data.
 */
public abstract class ListItemNewDealsDataBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView imgDeals;
    @NonNull
    public final android.widget.LinearLayout llListItemDealsDataContent;
    @NonNull
    public final android.widget.LinearLayout lnyMain;
    @NonNull
    public final com.belmevan.android.themelibrary.customview.ThemeTextView txtAddToList;
    // variables
    @Bindable
    protected com.valdemex.swiftshopper.ss.viewmodel.CategoriesDealsVM mViewModel;
    @Bindable
    protected com.valdemex.swiftshopper.service.data.models.success.Deal mObj;

    protected ListItemNewDealsDataBinding(android.databinding.DataBindingComponent _bindingComponent,
                                             View _root, int _localFieldCount,
                                             ImageView imgDeals, LinearLayout llListItemDealsDataContent,
                                             LinearLayout lnyMain, ThemeTextView txtAddToList) {
        // _localFieldCount goes to ViewDataBinding unchanged; it is the number of observable
        // fields the subclass tracks for change listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDeals = imgDeals;
        this.llListItemDealsDataContent = llListItemDealsDataContent;
        this.lnyMain = lnyMain;
        this.txtAddToList = txtAddToList;
    }
    /**
     * Abstract, so the subclass decides how a new model is stored and whether it triggers a
     * rebind; getViewModel only returns mViewModel, which is null until a setter assigns it.
     */
    public abstract void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.CategoriesDealsVM ViewModel);
    @Nullable
    public com.valdemex.swiftshopper.ss.viewmodel.CategoriesDealsVM getViewModel() {
        return mViewModel;
    }
    /**
     * As with setViewModel, getObj returns mObj as last stored, or null if no deal was ever set.
     */
    public abstract void setObj(@Nullable com.valdemex.swiftshopper.service.data.models.success.Deal Obj);
    @Nullable
    public com.valdemex.swiftshopper.service.data.models.success.Deal getObj() {
        return mObj;
    }

    @NonNull
    public static ListItemNewDealsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null, which the four-argument overload accepts.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemNewDealsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the row is not
        // added to it.
        return android.databinding.DataBindingUtil.<ListItemNewDealsDataBinding>inflate(inflater, com.valdemex.swiftshopper.R.layout.list_item_new_deals_data, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemNewDealsDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemNewDealsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The null parent and false mean the row gets no layout parameters from a parent until it
        // is added to one.
        return android.databinding.DataBindingUtil.<ListItemNewDealsDataBinding>inflate(inflater, com.valdemex.swiftshopper.R.layout.list_item_new_deals_data, null, false, bindingComponent);
    }
    public static ListItemNewDealsDataBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes view is the root of list_item_new_deals_data.
     */
    public static ListItemNewDealsDataBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells DataBindingUtil which generated binding to create for the view.
        return (ListItemNewDealsDataBinding)bind(bindingComponent, view, com.valdemex.swiftshopper.R.layout.list_item_new_deals_data);
    }
}
