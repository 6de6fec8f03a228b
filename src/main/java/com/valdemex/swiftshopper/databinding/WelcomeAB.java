/*
 * Declares the binding for the welcome dialog layout, exposing two text buttons, a logo image, and
 * title and description text views as final fields. It also holds a bindable view model that
 * subclasses set through setViewModel. The inflate and bind overloads all target that one layout
 * resource and cast the result to this type. They fall back to the default DataBindingComponent
 * when none is passed.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.common.viewmodel.WelcomeVM;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public abstract class WelcomeAB extends ViewDataBinding {

    @NonNull
    public final ThemeTextView btnCancle;
    @NonNull
    public final ThemeTextView btnIAgree;
    @NonNull
    public final AppCompatImageView imgLogo;
    @NonNull
    public final TextView txtDesc;
    @NonNull
    public final TextView txtTitle;
    /**
     * getViewModel returns this field; only a subclass's setViewModel assigns it.
     */
    @Bindable
    protected WelcomeVM mViewModel;

    protected WelcomeAB(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ThemeTextView btnCancle
            , ThemeTextView btnIAgree
            , AppCompatImageView imgLogo
            , TextView txtDesc
            , TextView txtTitle
    ) {
        // localFieldCount is the number of observed slots the base class reserves; the views come
        // from the subclass's mapped binding array.
        super(bindingComponent, root, localFieldCount);
        this.btnCancle = btnCancle;
        this.btnIAgree = btnIAgree;
        this.imgLogo = imgLogo;
        this.txtDesc = txtDesc;
        this.txtTitle = txtTitle;
    }

    @Nullable
    public WelcomeVM getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented by the concrete binding, which stores the model.
     */
    public abstract void setViewModel(@Nullable WelcomeVM ViewModel);

    @NonNull
    public static WelcomeAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WelcomeAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, and the view is not added
        // to it.
        return (WelcomeAB) DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_welcome, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WelcomeAB inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WelcomeAB inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is neither attached nor given a container's layout
        // parameters.
        return (WelcomeAB) DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_welcome, null, false, bindingComponent);
    }

    public static WelcomeAB bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WelcomeAB bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from the same layout.
        return (WelcomeAB) bind(bindingComponent, view, R.layout.dialog_fragment_welcome);
    }
}
