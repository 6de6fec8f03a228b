/*
 * Declares the binding API for the fragment_categories_deals layout. It exposes the deals
 * RecyclerView, a SwipeRefreshLayout and a TabLayout, and holds a bindable view model and
 * visibility flag. The static inflate overloads forward to DataBindingUtil.inflate with that
 * layout resource, supplying the default binding component when none is passed. The bind overloads
 * wrap a view that is already inflated. The abstract setters are left for a concrete subclass that
 * records the change and requests a rebind.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.CategoriesDealsVM;

public abstract class CategoriesDealsAB extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvDeals;
    @NonNull
    public final SwipeRefreshLayout srlDeals;
    @NonNull
    public final TabLayout tabs;
    /**
     * Null until set; the getter returns the last stored reference without any check.
     */
    @Bindable
    protected CategoriesDealsVM mViewModel;
    /**
     * Defaults to false; the subclass applies it to the included loading view on rebind.
     */
    @Bindable
    protected boolean mVisibility;

    protected CategoriesDealsAB(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                RecyclerView rvDeals, SwipeRefreshLayout srlDeals, TabLayout tabs) {
        // Passes the local field count up so the base class can size its observer slots before the
        // view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDeals = rvDeals;
        this.srlDeals = srlDeals;
        this.tabs = tabs;
    }

    public abstract void setVisibility(boolean visibility);

    public boolean getVisibility() {
        return mVisibility;
    }

    public abstract void setViewModel(@Nullable CategoriesDealsVM viewModel);

    @Nullable
    public CategoriesDealsVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CategoriesDealsAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the component through DataBindingUtil.getDefaultComponent(), which is null when
        // no default has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoriesDealsAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                     boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CategoriesDealsAB>inflate(inflater, R.layout.fragment_categories_deals, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CategoriesDealsAB inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoriesDealsAB inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and attachToRoot false: the caller is responsible for placing the returned
        // root in a container.
        return DataBindingUtil.<CategoriesDealsAB>inflate(inflater, R.layout.fragment_categories_deals, null, false, bindingComponent);
    }

    public static CategoriesDealsAB bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CategoriesDealsAB bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id selects the binding to create; the cast narrows the generic
        // ViewDataBinding returned by the protected bind.
        return (CategoriesDealsAB)bind(bindingComponent, view, R.layout.fragment_categories_deals);
    }
}
