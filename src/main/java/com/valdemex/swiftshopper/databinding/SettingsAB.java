/*
 * Base type for the binding of layout activity_settings. It holds final references to nine views
 * and one bindable view model, and it offers static inflate and bind helpers. setViewModel is
 * abstract, so the implementing class controls what a new view model triggers, while getViewModel
 * returns the stored one. Each helper builds or finds the binding through DataBindingUtil for
 * activity_settings and casts it to this type.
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

public abstract class SettingsAB extends ViewDataBinding {

    /**
     * Written by the implementing class's setter and read back through getViewModel.
     */
    @Bindable
    protected com.valdemex.swiftshopper.ss.viewmodel.SettingsVM mViewModel;
    @NonNull
    public final com.belmevan.android.themelibrary.customview.ThemeTextView contactUs;
    @NonNull
    public final com.valdemex.swiftshopper.widget.CustomToolbar customToolbar;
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
    @NonNull
    public final com.belmevan.android.themelibrary.customview.ThemeSwitch swcNotification;
    /**
     * Plain View, kept without a more specific type.
     */
    @NonNull
    public final android.view.View viewDivider;

    /**
     * The parent receives the observable local field count; the views are stored unchanged, in
     * parameter order.
     */
    protected SettingsAB(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        com.belmevan.android.themelibrary.customview.ThemeTextView contactUs,
        com.valdemex.swiftshopper.widget.CustomToolbar customToolbar,
        com.belmevan.android.themelibrary.customview.ThemeRadioButton rbSettingsAisleNumber,
        com.belmevan.android.themelibrary.customview.ThemeRadioButton rbSettingsAlphabetically,
        com.belmevan.android.themelibrary.customview.ThemeRadioButton rbSettingsCategory,
        com.belmevan.android.themelibrary.customview.ThemeRadioButton rbSettingsDefault,
        android.widget.RadioGroup rgSettings,
        com.belmevan.android.themelibrary.customview.ThemeSwitch swcNotification,
        android.view.View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactUs = contactUs;
        this.customToolbar = customToolbar;
        this.rbSettingsAisleNumber = rbSettingsAisleNumber;
        this.rbSettingsAlphabetically = rbSettingsAlphabetically;
        this.rbSettingsCategory = rbSettingsCategory;
        this.rbSettingsDefault = rbSettingsDefault;
        this.rgSettings = rgSettings;
        this.swcNotification = swcNotification;
        this.viewDivider = viewDivider;
    }
    /**
     * Abstract, so whether a new view model marks views dirty is up to the implementing class.
     */
    public abstract void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.SettingsVM ViewModel);
    @Nullable
    public com.valdemex.swiftshopper.ss.viewmodel.SettingsVM getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the default component; with attachToRoot true the inflated view is also added to root,
     * and with false root only supplies layout parameters.
     */
    @NonNull
    public static SettingsAB inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingsAB inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if DataBindingUtil creates a binding of this type for
        // activity_settings.
        return (SettingsAB)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.valdemex.swiftshopper.R.layout.activity_settings, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and uses the default component.
     */
    @NonNull
    public static SettingsAB inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingsAB inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // With a null root and attachToRoot false, the inflated view is returned detached.
        return (SettingsAB)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.valdemex.swiftshopper.R.layout.activity_settings, null, false, bindingComponent);
    }
    /**
     * Uses the default component.
     */
    public static SettingsAB bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SettingsAB bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view is the root of an inflated activity_settings layout.
        return (SettingsAB)bind(bindingComponent, view, com.valdemex.swiftshopper.R.layout.activity_settings);
    }
}
