/*
 * Declares the binding for the order history screen. It exposes the toolbar, the swipe-refresh
 * container and the recycler view as public fields, and holds a view model and a visibility flag
 * as bindable properties. Static factories inflate activity_order_history or bind an existing
 * view, using the default component when none is given. The getters return the stored values, and
 * both setters are left to the subclass.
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
import com.valdemex.swiftshopper.ss.viewmodel.PastOrderListVM;
import com.valdemex.swiftshopper.widget.CustomToolbar;

public abstract class PastOrderListAB extends ViewDataBinding {

    @Bindable
    protected PastOrderListVM mViewModel;
    @NonNull
    public final CustomToolbar customToolbar;
    /**
     * The subclass's executeBindings forwards this flag to the loading view; it is false until
     * setVisibility is called.
     */
    @Bindable
    protected boolean mVisibility;
    @NonNull
    public final RecyclerView rlOrderHistory;
    @NonNull
    public final SwipeRefreshLayout srlOrderHistory;

    /**
     * The subclass has already found the views in its binding slots; this constructor only stores
     * them.
     */
    protected PastOrderListAB(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , CustomToolbar customToolbar, RecyclerView rlOrderHistory, SwipeRefreshLayout srlOrderHistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customToolbar = customToolbar;
        this.rlOrderHistory = rlOrderHistory;
        this.srlOrderHistory = srlOrderHistory;
    }

    @NonNull
    public static PastOrderListAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PastOrderListAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PastOrderListAB)android.databinding.DataBindingUtil.inflate(inflater, R.layout
                .activity_order_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PastOrderListAB inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PastOrderListAB inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is passed and nothing is attached, so the caller adds the root view to a
        // hierarchy itself.
        return (PastOrderListAB)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_order_history,
                null, false, bindingComponent);
    }

    public static PastOrderListAB bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PastOrderListAB bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is expected to be the root of the activity_order_history layout.
        return (PastOrderListAB)bind(bindingComponent, view, R.layout.activity_order_history);
    }
    @Nullable
    public PastOrderListVM getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable PastOrderListVM ViewModel);
    public boolean getVisibility() {
        return mVisibility;
    }
    public abstract void setVisibility(boolean Visibility);
}
