/*
 * Declares the binding type for the activity_loyalty_card layout, exposing its toolbar view and a
 * bindable LoyaltyCardListVM. Every static inflate and bind overload ends in DataBindingUtil with
 * that layout id and casts the result to this type, while a subclass supplies setView.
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

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.LoyaltyCardListVM;
import com.valdemex.swiftshopper.widget.CustomToolbar;

public abstract class LoyaltyCardAB extends ViewDataBinding {

    @NonNull
    public final CustomToolbar customToolbar;




    /**
     * Bindable holder for the list view model; it stays null until set, and getView returns it as
     * is.
     */
    @Bindable
    protected LoyaltyCardListVM mView;

    /**
     * The local field count tells the base class how many observable slots the subclass uses.
     */
    protected LoyaltyCardAB(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CustomToolbar customToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customToolbar = customToolbar;
    }
    public abstract void setView(@Nullable LoyaltyCardListVM View);

    @Nullable
    public LoyaltyCardListVM getView() {
        return mView;
    }

    @NonNull
    public static LoyaltyCardAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument fall back to the default component set on
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoyaltyCardAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when the binding created for this layout is a LoyaltyCardAB. With
        // attachToRoot false, root only supplies layout parameters and the view stays detached.
        return (LoyaltyCardAB)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_loyalty_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoyaltyCardAB inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoyaltyCardAB inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false give back a root view that is not attached anywhere.
        return (LoyaltyCardAB)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_loyalty_card, null, false, bindingComponent);
    }
    /**
     * The view has to be the root of an inflated activity_loyalty_card layout, so that the lookup
     * by layout id yields this type.
     */
    public static LoyaltyCardAB bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LoyaltyCardAB bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (LoyaltyCardAB)bind(bindingComponent, view, R.layout.activity_loyalty_card);
    }
}
