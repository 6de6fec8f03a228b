/*
 * Declares the binding for the splash activity layout: it exposes no views, only a bindable
 * SplashVM. Every inflate overload and both bind overloads resolve to activity_splash through
 * DataBindingUtil and cast the result to this type, and a subclass supplies setViewModel.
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

public abstract class SplashAB extends ViewDataBinding {
    /**
     * Stays null until setViewModel stores a model; getViewModel returns it as is.
     */
    @Bindable
    protected com.valdemex.swiftshopper.common.viewmodel.SplashVM mViewModel;

    protected SplashAB(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        // The superclass reserves _localFieldCount observable slots for the root view.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable com.valdemex.swiftshopper.common.viewmodel.SplashVM viewModel);
    @Nullable
    public com.valdemex.swiftshopper.common.viewmodel.SplashVM getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static SplashAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Falls back to the default binding component when none is given.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SplashAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast fails with ClassCastException if activity_splash is bound to a different
        // binding class.
        return (SplashAB)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.valdemex.swiftshopper.R.layout.activity_splash, container, attachToParent, bindingComponent);
    }
    @NonNull
    public static SplashAB inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SplashAB inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, so the caller adds the returned root itself.
        return (SplashAB)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.valdemex.swiftshopper.R.layout.activity_splash, null, false, bindingComponent);
    }
    public static SplashAB bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SplashAB bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps an existing view instead of inflating; the layout id selects the binding class.
        return (SplashAB)bind(bindingComponent, view, com.valdemex.swiftshopper.R.layout.activity_splash);
    }
}
