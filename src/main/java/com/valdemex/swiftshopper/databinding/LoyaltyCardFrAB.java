/*
 * Declares the binding type for the frag_loyaltycards layout. It exposes the add-card button, the
 * card container, the RecyclerView list, the empty-state layout and a SwipeRefreshLayout, plus a
 * bindable LoyaltyCardFrVM. Every inflate and bind overload ends in DataBindingUtil with that
 * layout id and casts the result to this type, while a subclass supplies setViewModel.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.LoyaltyCardFrVM;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public abstract class LoyaltyCardFrAB extends ViewDataBinding {

    @NonNull
    public final ThemeTextView btnAddCard;

    @NonNull
    public final android.widget.LinearLayout layLoyaltyCard;

    @NonNull
    public final android.support.v7.widget.RecyclerView rcyList;

    @NonNull
    public final android.widget.RelativeLayout rlyLoyaltyCardEmpty;

    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srlDeals;

    /**
     * Bindable model returned by getViewModel; it is null until set.
     */
    @Bindable
    protected LoyaltyCardFrVM mViewModel;

    /**
     * Only keeps the views it is given; _localFieldCount goes to the base class as the number of
     * observed slots.
     */
    protected LoyaltyCardFrAB(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ThemeTextView btnAddCard, LinearLayout layLoyaltyCard, RecyclerView rcyList
        , RelativeLayout rlyLoyaltyCardEmpty, SwipeRefreshLayout srlDeals) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddCard = btnAddCard;
        this.layLoyaltyCard = layLoyaltyCard;
        this.rcyList = rcyList;
        this.rlyLoyaltyCardEmpty = rlyLoyaltyCardEmpty;
        this.srlDeals = srlDeals;
    }
    public abstract void setViewModel(@Nullable                     LoyaltyCardFrVM ViewModel);

    @Nullable
    public LoyaltyCardFrVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LoyaltyCardFrAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoyaltyCardFrAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters; the cast holds only when
        // the binding created for this layout is a LoyaltyCardFrAB.
        return (LoyaltyCardFrAB)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.frag_loyaltycards, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoyaltyCardFrAB inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoyaltyCardFrAB inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false give back a root view that is not attached anywhere.
        return (LoyaltyCardFrAB)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.frag_loyaltycards, null, false, bindingComponent);
    }
    public static LoyaltyCardFrAB bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view should be the root of a frag_loyaltycards layout, so that the lookup by layout id
     * yields this type.
     */
    public static LoyaltyCardFrAB bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (LoyaltyCardFrAB)bind(bindingComponent, view, R.layout.frag_loyaltycards);
    }
}
