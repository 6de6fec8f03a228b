/*
 * Base type for the binding of layout dialog_fragment_select_list. It keeps final references to
 * seven views and two bindable values, and it supplies static inflate and bind helpers. The
 * setters are abstract, so the implementing class decides whether a change triggers a rebind. The
 * getters return the stored value. Every helper goes through DataBindingUtil with
 * dialog_fragment_select_list and casts its result to this type.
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

public abstract class SelectListAB extends ViewDataBinding {

    /**
     * Set through the abstract setter and read back by getViewModel.
     */
    @Bindable
    protected com.valdemex.swiftshopper.ss.viewmodel.SelectListVM mViewModel;
    /**
     * Stored by the implementing class without scheduling a rebind.
     */
    @Bindable
    protected boolean mVisibility;
    @NonNull
    public final com.belmevan.android.themelibrary.customview.ThemeTextView btnSelectList;
    @NonNull
    public final android.widget.ImageButton ibSelectListClose;
    @NonNull
    public final android.widget.LinearLayout llSelectList;
    @NonNull
    public final android.widget.LinearLayout llSelectListPrivate;
    @NonNull
    public final android.widget.LinearLayout llSelectListShared;
    @NonNull
    public final android.widget.TextView tvNoPrivateList;
    @NonNull
    public final android.widget.TextView tvNoSharedList;

    protected SelectListAB(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        com.belmevan.android.themelibrary.customview.ThemeTextView btnSelectList,
        android.widget.ImageButton ibSelectListClose, android.widget.LinearLayout llSelectList,
        android.widget.LinearLayout llSelectListPrivate,
        android.widget.LinearLayout llSelectListShared, android.widget.TextView tvNoPrivateList,
        android.widget.TextView tvNoSharedList) {
        // The local field count sets how many observable objects the parent may watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSelectList = btnSelectList;
        this.ibSelectListClose = ibSelectListClose;
        this.llSelectList = llSelectList;
        this.llSelectListPrivate = llSelectListPrivate;
        this.llSelectListShared = llSelectListShared;
        this.tvNoPrivateList = tvNoPrivateList;
        this.tvNoSharedList = tvNoSharedList;
    }
    /**
     * Abstract, so the implementing class decides what a new view model triggers.
     */
    public abstract void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.SelectListVM ViewModel);
    @Nullable
    public com.valdemex.swiftshopper.ss.viewmodel.SelectListVM getViewModel() {
        return mViewModel;
    }
    /**
     * Abstract, so the implementing class decides whether a new value reaches any view.
     */
    public abstract void setVisibility(boolean Visibility);
    public boolean getVisibility() {
        return mVisibility;
    }
    /**
     * Uses the default component; with attachToRoot true the inflated view is also added to root.
     */
    @NonNull
    public static SelectListAB inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectListAB inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if DataBindingUtil creates a binding of this type for
        // dialog_fragment_select_list.
        return (SelectListAB)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.valdemex.swiftshopper.R.layout.dialog_fragment_select_list, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and uses the default component.
     */
    @NonNull
    public static SelectListAB inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectListAB inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // With a null root and attachToRoot false, the inflated view is returned detached.
        return (SelectListAB)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.valdemex.swiftshopper.R.layout.dialog_fragment_select_list, null, false, bindingComponent);
    }
    /**
     * Uses the default component.
     */
    public static SelectListAB bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SelectListAB bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated dialog_fragment_select_list for the static bind
        // in ViewDataBinding to build or find this binding.
        return (SelectListAB)bind(bindingComponent, view, com.valdemex.swiftshopper.R.layout.dialog_fragment_select_list);
    }
}
