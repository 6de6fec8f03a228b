/*
 * Declares the binding API for the dialog_fragment_cat_deals_details layout. It exposes a
 * CustomToolbar, a RecyclerView and a nested loading-layout binding named incLoader, and it holds
 * the bindable view model and visibility state. The static inflate and bind overloads mirror each
 * other, supplying DataBindingUtil's default component when the caller passes none. The concrete
 * subclass implements the two abstract setters that change the bound state.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.CatDealsDetailsVM;
import com.valdemex.swiftshopper.widget.CustomToolbar;

public abstract class CatDealsDetailsAB extends ViewDataBinding {
    @NonNull
    public final CustomToolbar customToolbar;
    @NonNull
    public final LayoutLoadingDealsBinding incLoader;
    @NonNull
    public final RecyclerView rvCatDealsDetails;
    @Bindable
    protected CatDealsDetailsVM mViewModel;
    @Bindable
    protected boolean mVisibility;

    protected CatDealsDetailsAB(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                CustomToolbar customToolbar, LayoutLoadingDealsBinding incLoader, RecyclerView rvCatDealsDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customToolbar = customToolbar;
        this.incLoader = incLoader;
        // Runs in the base constructor, so the include is registered as a child before the
        // subclass constructor calls invalidateAll on it.
        setContainedBinding(this.incLoader);
        this.rvCatDealsDetails = rvCatDealsDetails;
    }

    public abstract void setViewModel(@Nullable CatDealsDetailsVM viewModel);

    public abstract void setVisibility(boolean visibility);

    @Nullable
    public CatDealsDetailsVM getViewModel() {
        return mViewModel;
    }

    public boolean getVisibility() {
        return mVisibility;
    }

    @NonNull
    public static CatDealsDetailsAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil.getDefaultComponent(), which is null when no default component
        // was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CatDealsDetailsAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CatDealsDetailsAB>inflate(inflater, R.layout.dialog_fragment_cat_deals_details,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CatDealsDetailsAB inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CatDealsDetailsAB inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and attachToRoot false: the returned root is detached and must be added by the
        // caller.
        return DataBindingUtil.<CatDealsDetailsAB>inflate(inflater, R.layout.dialog_fragment_cat_deals_details,
                null, false, bindingComponent);
    }

    public static CatDealsDetailsAB bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CatDealsDetailsAB bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id picks the binding to create for the view; the cast narrows the
        // ViewDataBinding result to this type.
        return (CatDealsDetailsAB) bind(bindingComponent, view, R.layout.dialog_fragment_cat_deals_details);
    }
}
