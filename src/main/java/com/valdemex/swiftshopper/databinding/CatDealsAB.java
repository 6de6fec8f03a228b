/*
 * Declares the binding API for the fragment_cat_deals layout. It exposes the deals RecyclerView
 * and SwipeRefreshLayout, and holds the bindable view model and visibility flag. The static
 * inflate overloads all reach DataBindingUtil.inflate with that layout resource, filling in the
 * default binding component when none is given. The bind overloads attach to a view that is
 * already inflated. A concrete subclass supplies the two setters, which record changes and
 * schedule a rebind.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.CatDealsVM;

public abstract class CatDealsAB extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvDeals;
    @NonNull
    public final SwipeRefreshLayout srlDeals;
    /**
     * Null until a view model is set; getViewModel returns whatever reference was last stored.
     */
    @Bindable
    protected CatDealsVM mViewModel;
    /**
     * False by default until setVisibility runs; the subclass copies it onto the included loading
     * layout on the next rebind.
     */
    @Bindable
    protected boolean mVisibility;

    protected CatDealsAB(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                         RecyclerView rvDeals, SwipeRefreshLayout srlDeals) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDeals = rvDeals;
        this.srlDeals = srlDeals;
    }

    public abstract void setVisibility(boolean visibility);

    public boolean getVisibility() {
        return mVisibility;
    }

    public abstract void setViewModel(@Nullable CatDealsVM viewModel);

    @Nullable
    public CatDealsVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CatDealsAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent(), so callers that pass no component get the
        // app-wide default, which is null when none was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CatDealsAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                     boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CatDealsAB>inflate(inflater, R.layout.fragment_cat_deals, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CatDealsAB inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CatDealsAB inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
        // container itself.
        return DataBindingUtil.<CatDealsAB>inflate(inflater, R.layout.fragment_cat_deals, null, false, bindingComponent);
    }

    public static CatDealsAB bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CatDealsAB bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the library which binding to build for the view; the cast narrows
        // the ViewDataBinding that the protected bind returns.
        return (CatDealsAB)bind(bindingComponent, view, R.layout.fragment_cat_deals);
    }
}
