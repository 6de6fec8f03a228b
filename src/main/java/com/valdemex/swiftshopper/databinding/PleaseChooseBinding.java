/*
 * Declares the typed binding for the please-choose layout, holding final references to its views
 * plus two bindable variables: a PleaseChooseViewModel and a visibility flag. The divider field is
 * itself a nested binding for an included layout and is registered as contained in this one.
 * Static inflate and bind overloads create or attach an instance for
 * R.layout.activity_please_choose through DataBindingUtil. The setters are left abstract for a
 * subclass to implement.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.PleaseChooseViewModel;
import com.valdemex.swiftshopper.widget.CustomToolbar;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public abstract class PleaseChooseBinding extends ViewDataBinding {

    /**
     * Each field is assigned exactly once in the constructor from the hierarchy a subclass
     * located, and is final afterwards.
     */
    @NonNull
    public final RelativeLayout btnBuyPwg;

    @NonNull
    public final CustomToolbar customToolbar;

    /**
     * Unlike the other fields this holds a binding rather than a view; the divider's own views are
     * reached through it.
     */
    @NonNull
    public final LayoutDividerColorPrimaryBinding divider;

    @NonNull
    public final ImageView imgGooglePayOverlay;

    @NonNull
    public final ImageView ivCardBrandIcon;

    @NonNull
    public final LinearLayout llFlypass;

    @NonNull
    public final LinearLayout llFlythru;

    @NonNull
    public final LinearLayout llPaymentMethod;

    @NonNull
    public final LinearLayout llSubtotal;

    @NonNull
    public final LinearLayout llTax;

    @NonNull
    public final LinearLayout llTotal;

    @NonNull
    public final ThemeTextView tvCheckout;

    @NonNull
    public final ThemeTextView tvInAppCheckout1;

    @NonNull
    public final ThemeTextView tvInAppCheckout2;

    @NonNull
    public final ThemeTextView tvMakePayment;

    @NonNull
    public final ThemeTextView tvOr;

    @NonNull
    public final ThemeTextView tvPaymentMethod;

    @NonNull
    public final ThemeTextView tvSalesTaxValue;

    @NonNull
    public final ThemeTextView tvSubTotalValue;

    @NonNull
    public final ThemeTextView tvTotalValue;

    /**
     * Last view model given to setViewModel and returned by getViewModel; null until one is set.
     */
    @Bindable
    protected PleaseChooseViewModel mViewModel;

    /**
     * Flag given to setVisibility and returned by getVisibility; false until set.
     */
    @Bindable
    protected boolean mVisibility;

    /**
     * Takes the binding component, root, number of observed slots and each located view, and
     * stores every argument after the superclass call.
     */
    protected PleaseChooseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout btnBuyPwg, CustomToolbar customToolbar, LayoutDividerColorPrimaryBinding divider, ImageView imgGooglePayOverlay, ImageView ivCardBrandIcon, LinearLayout llFlypass, LinearLayout llFlythru, LinearLayout llPaymentMethod, LinearLayout llSubtotal, LinearLayout llTax, LinearLayout llTotal, ThemeTextView tvCheckout, ThemeTextView tvInAppCheckout1, ThemeTextView tvInAppCheckout2, ThemeTextView tvMakePayment, ThemeTextView tvOr, ThemeTextView tvPaymentMethod, ThemeTextView tvSalesTaxValue, ThemeTextView tvSubTotalValue, ThemeTextView tvTotalValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuyPwg = btnBuyPwg;
        this.customToolbar = customToolbar;
        this.divider = divider;
        // Marks the divider binding as contained in this one, right after the field is assigned,
        // so the nested binding is tied to this binding instead of standing alone.
        setContainedBinding(this.divider);;
        this.imgGooglePayOverlay = imgGooglePayOverlay;
        this.ivCardBrandIcon = ivCardBrandIcon;
        this.llFlypass = llFlypass;
        this.llFlythru = llFlythru;
        this.llPaymentMethod = llPaymentMethod;
        this.llSubtotal = llSubtotal;
        this.llTax = llTax;
        this.llTotal = llTotal;
        this.tvCheckout = tvCheckout;
        this.tvInAppCheckout1 = tvInAppCheckout1;
        this.tvInAppCheckout2 = tvInAppCheckout2;
        this.tvMakePayment = tvMakePayment;
        this.tvOr = tvOr;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvSalesTaxValue = tvSalesTaxValue;
        this.tvSubTotalValue = tvSubTotalValue;
        this.tvTotalValue = tvTotalValue;
    }

    /**
     * Abstract, so a subclass decides how storing the view model turns into view updates.
     */
    public abstract void setViewModel(@Nullable PleaseChooseViewModel viewModel);

    /**
     * Abstract like setViewModel; getVisibility only returns the stored field.
     */
    public abstract void setVisibility(boolean visibility);

    public boolean getVisibility() {
        return mVisibility;
    }

    @Nullable
    public PleaseChooseViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; with attachToRoot false the parent only supplies layout
     * parameters and the caller adds the returned root.
     */
    @NonNull
    public static PleaseChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload and the no-parent one both call DataBindingUtil.inflate with
     * activity_please_choose; the other two overloads delegate to them.
     */
    @NonNull
    public static PleaseChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable DataBindingComponent component) {
        return (PleaseChooseBinding) DataBindingUtil.<PleaseChooseBinding>inflate(inflater, R.layout.activity_please_choose, root,
                attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching, using the default component.
     */
    @NonNull
    public static PleaseChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PleaseChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (PleaseChooseBinding) DataBindingUtil.<PleaseChooseBinding>inflate(inflater, R.layout.activity_please_choose, null, false,
                component);
    }

    /**
     * Binds a view already inflated from activity_please_choose instead of inflating a new one,
     * using the default component.
     */
    public static PleaseChooseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the layout id so the binding created for the view matches this layout, then casts the
     * result to this type.
     */
    public static PleaseChooseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (PleaseChooseBinding) bind(component, view, R.layout.activity_please_choose);
    }
}
