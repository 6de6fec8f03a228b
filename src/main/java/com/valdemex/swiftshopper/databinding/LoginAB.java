/*
 * Declares the typed view handles and the bindable LoginVM for the activity_login layout, together
 * with static factories that inflate it or bind an existing view. The constructor stores each view
 * once and registers the included loading-view binding vLoading as a contained binding, so
 * vLoading is managed together with this one. A subclass supplies setViewModel so that assigning
 * the view model can mark state dirty and trigger a rebind.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valdemex.swiftshopper.common.viewmodel.LoginVM;

public abstract class LoginAB extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.constraint.Guideline guideline3;
    @NonNull
    public final android.widget.ImageView imgFacebook;
    @NonNull
    public final android.widget.ImageView imgGooglePlus;
    @NonNull
    public final android.widget.ImageView imgTwitter;
    @NonNull
    public final android.widget.LinearLayout lnyOr;
    @NonNull
    public final com.belmevan.android.themelibrary.customview.ThemeTextView txtDesc;
    @NonNull
    public final com.belmevan.android.themelibrary.customview.ThemeTextView txtOr;
    @NonNull
    public final com.belmevan.android.themelibrary.customview.ThemeTextView txtSkip;
    @NonNull
    public final LayoutLoadingViewBinding vLoading;
    /**
     * Written by the subclass's setViewModel and read back by getViewModel.
     */
    @Bindable
    protected LoginVM mViewModel;

    /**
     * Receives views the subclass has already located. localFieldCount is passed up to
     * ViewDataBinding and sets the number of observable slots.
     */
    protected LoginAB(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.constraint.Guideline guideline3
        , android.widget.ImageView imgFacebook
        , android.widget.ImageView imgGooglePlus
        , android.widget.ImageView imgTwitter
        , android.widget.LinearLayout lnyOr
        , com.belmevan.android.themelibrary.customview.ThemeTextView txtDesc
        , com.belmevan.android.themelibrary.customview.ThemeTextView txtOr
        , com.belmevan.android.themelibrary.customview.ThemeTextView txtSkip
        , LayoutLoadingViewBinding vLoading
    ) {
        super(bindingComponent, root, localFieldCount);
        this.guideline3 = guideline3;
        this.imgFacebook = imgFacebook;
        this.imgGooglePlus = imgGooglePlus;
        this.imgTwitter = imgTwitter;
        this.lnyOr = lnyOr;
        this.txtDesc = txtDesc;
        this.txtOr = txtOr;
        this.txtSkip = txtSkip;
        this.vLoading = vLoading;
        // Registers vLoading as a contained binding of this one.
        setContainedBinding(this.vLoading);
    }
    /**
     * Left abstract so that the implementation can record a change and request a rebind when it
     * stores the view model.
     */
    public abstract void setViewModel(@Nullable LoginVM ViewModel);
    @Nullable
    public LoginVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LoginAB inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginAB inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LoginAB)android.databinding.DataBindingUtil.<LoginAB>inflate(inflater, com.valdemex.swiftshopper.R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoginAB inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginAB inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_login with no parent, so the caller must attach the returned root
        // view.
        return (LoginAB)android.databinding.DataBindingUtil.<LoginAB>inflate(inflater, com.valdemex.swiftshopper.R.layout.activity_login, null, false, bindingComponent);
    }
    public static LoginAB bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LoginAB bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view that already exists instead of inflating one. The view is expected to be
        // the root of activity_login.
        return (LoginAB)bind(bindingComponent, view, com.valdemex.swiftshopper.R.layout.activity_login);
    }

}
