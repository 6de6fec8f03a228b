/*
 * Declares the typed view handles and the two bindable values, visibility and view model, for the
 * fragment_lists layout, together with static factories that inflate or bind that layout.
 * Subclasses must supply setVisibility and setViewModel so that a change can mark dirty state and
 * request a rebind. The getters simply return the protected fields. Each factory overload without
 * a DataBindingComponent forwards to its counterpart, passing DataBindingUtil's default component.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valdemex.swiftshopper.ss.viewmodel.ListsVM;

public abstract class ListsAB extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout clLists1;
    @NonNull
    public final android.view.View divider1;
    @NonNull
    public final android.widget.LinearLayout llLists;
    @NonNull
    public final android.widget.LinearLayout llListsTotal;
    @NonNull
    public final android.support.v7.widget.RecyclerView rcyList;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srlLists;
    @NonNull
    public final android.support.design.widget.TextInputEditText tietLists;
    @NonNull
    public final android.widget.TextView tvListsEdit;
    @NonNull
    public final com.belmevan.android.themelibrary.customview.ThemeTextView tvListsEstimatedTotal;
    @NonNull
    public final com.belmevan.android.themelibrary.customview.ThemeTextView tvListsSelectedList;
    @NonNull
    public final android.widget.TextView tvListsShareYourList;
    @NonNull
    public final com.belmevan.android.themelibrary.customview.ThemeTextView tvTapToScan;
    @NonNull
    public final com.belmevan.android.themelibrary.customview.ThemeTextView txtTotal;
    @Bindable
    protected boolean mVisibility;
    @Bindable
    protected ListsVM mViewModel;

    /**
     * Each view handle is assigned once from the views the subclass located. localFieldCount is
     * handed to ViewDataBinding and sets how many observable slots exist.
     */
    protected ListsAB(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout clLists1
        , android.view.View divider1
        , android.widget.LinearLayout llLists
        , android.widget.LinearLayout llListsTotal
        , android.support.v7.widget.RecyclerView rcyList
        , android.support.v4.widget.SwipeRefreshLayout srlLists
        , android.support.design.widget.TextInputEditText tietLists
        , android.widget.TextView tvListsEdit
        , com.belmevan.android.themelibrary.customview.ThemeTextView tvListsEstimatedTotal
        , com.belmevan.android.themelibrary.customview.ThemeTextView tvListsSelectedList
        , android.widget.TextView tvListsShareYourList
        , com.belmevan.android.themelibrary.customview.ThemeTextView tvTapToScan
        , com.belmevan.android.themelibrary.customview.ThemeTextView txtTotal
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clLists1 = clLists1;
        this.divider1 = divider1;
        this.llLists = llLists;
        this.llListsTotal = llListsTotal;
        this.rcyList = rcyList;
        this.srlLists = srlLists;
        this.tietLists = tietLists;
        this.tvListsEdit = tvListsEdit;
        this.tvListsEstimatedTotal = tvListsEstimatedTotal;
        this.tvListsSelectedList = tvListsSelectedList;
        this.tvListsShareYourList = tvListsShareYourList;
        this.tvTapToScan = tvTapToScan;
        this.txtTotal = txtTotal;
    }
    /**
     * Left abstract so that the implementation can record a dirty bit and request a rebind along
     * with storing the value.
     */
    public abstract void setVisibility(boolean Visibility);
    public boolean getVisibility() {
        return mVisibility;
    }

    public abstract void setViewModel(@Nullable ListsVM ViewModel);
    @Nullable
    public ListsVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ListsAB inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListsAB inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates fragment_lists under the given parent. attachToRoot decides whether the new
        // view is added to that parent.
        return (ListsAB)android.databinding.DataBindingUtil.<ListsAB>inflate(inflater, com.valdemex.swiftshopper.R.layout.fragment_lists, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListsAB inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListsAB inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must place the returned root
        // view itself.
        return (ListsAB)android.databinding.DataBindingUtil.<ListsAB>inflate(inflater, com.valdemex.swiftshopper.R.layout.fragment_lists, null, false, bindingComponent);
    }
    public static ListsAB bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListsAB bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view that already exists instead of inflating one. The view is expected to be
        // the root of the fragment_lists layout.
        return (ListsAB)bind(bindingComponent, view, com.valdemex.swiftshopper.R.layout.fragment_lists);
    }

}
