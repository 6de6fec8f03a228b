/*
 * Declares the binding surface for the sort-by dialog layout: public final references to its close
 * button, list container, radio group and four sort radio buttons, plus a bindable
 * SortByViewModel. Each inflate overload and each bind overload resolves to the
 * dialog_fragment_sort_by layout through DataBindingUtil and casts the result to this type. A
 * concrete subclass fills the view references through the protected constructor and decides how
 * setViewModel refreshes the views.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Abstract so that the view wiring and the refresh logic live in a subclass, while callers rely
 * only on these fields and the static factories.
 */
public abstract class SortByDataBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton ibSelectListClose;
    @NonNull
    public final android.widget.LinearLayout llSelectList;
    @NonNull
    public final com.belmevan.android.themelibrary.customview.ThemeRadioButton rbSettingsAisleNumber;
    @NonNull
    public final com.belmevan.android.themelibrary.customview.ThemeRadioButton rbSettingsAlphabetically;
    @NonNull
    public final com.belmevan.android.themelibrary.customview.ThemeRadioButton rbSettingsCategory;
    @NonNull
    public final com.belmevan.android.themelibrary.customview.ThemeRadioButton rbSettingsDefault;
    @NonNull
    public final android.widget.RadioGroup rgSettings;
    /**
     * Holds the last model given to setViewModel. It stays null until a model is set, and
     * getViewModel returns it unchanged.
     */
    @Bindable
    protected com.valdemex.swiftshopper.ss.viewmodel.SortByViewModel mViewModel;

    /**
     * _localFieldCount tells the superclass how many observable slots to reserve; the views are
     * passed in already resolved from the inflated layout.
     */
    protected SortByDataBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton ibSelectListClose
        , android.widget.LinearLayout llSelectList
        , com.belmevan.android.themelibrary.customview.ThemeRadioButton rbSettingsAisleNumber
        , com.belmevan.android.themelibrary.customview.ThemeRadioButton rbSettingsAlphabetically
        , com.belmevan.android.themelibrary.customview.ThemeRadioButton rbSettingsCategory
        , com.belmevan.android.themelibrary.customview.ThemeRadioButton rbSettingsDefault
        , android.widget.RadioGroup rgSettings
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibSelectListClose = ibSelectListClose;
        this.llSelectList = llSelectList;
        this.rbSettingsAisleNumber = rbSettingsAisleNumber;
        this.rbSettingsAlphabetically = rbSettingsAlphabetically;
        this.rbSettingsCategory = rbSettingsCategory;
        this.rbSettingsDefault = rbSettingsDefault;
        this.rgSettings = rgSettings;
    }
    public abstract void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.SortByViewModel viewModel);
    @Nullable
    public com.valdemex.swiftshopper.ss.viewmodel.SortByViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static SortByDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Uses the application-wide default binding component when the caller supplies none.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SortByDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if the inflated layout is bound to some other binding
        // class.
        return (SortByDataBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.valdemex.swiftshopper.R.layout.dialog_fragment_sort_by, container, attachToParent, bindingComponent);
    }
    @NonNull
    public static SortByDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SortByDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return (SortByDataBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.valdemex.swiftshopper.R.layout.dialog_fragment_sort_by, null, false, bindingComponent);
    }
    public static SortByDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SortByDataBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds an already inflated view rather than inflating a new one; the layout id picks
        // which binding class is created.
        return (SortByDataBinding)bind(bindingComponent, view, com.valdemex.swiftshopper.R.layout.dialog_fragment_sort_by);
    }
}
