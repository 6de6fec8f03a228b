/*
 * Declares the binding for the payment dialog layout, exposing the card entry widget, the toolbar
 * and the continue text view as final fields. It also holds a bindable visibility flag that
 * subclasses update through setVisibility. Each inflate and bind overload targets that one layout
 * resource and casts the result to this type. The default DataBindingComponent is used when none
 * is given.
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
import com.valdemex.swiftshopper.widget.CustomToolbar;
import com.belmevan.android.themelibrary.customview.ThemeTextView;
import com.stripe.android.view.CardMultilineWidget;

public abstract class StripePaymentBinding extends ViewDataBinding {

    @NonNull
    public final CardMultilineWidget cardInputWidget;
    @NonNull
    public final CustomToolbar customToolbar;
    @NonNull
    public final ThemeTextView tvStripePaymentContinue;
    /**
     * Defaults to false; getVisibility returns it, and the subclass writes it before requesting a
     * rebind.
     */
    @Bindable
    protected boolean mVisibility;

    protected StripePaymentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CardMultilineWidget cardInputWidget
            , CustomToolbar customToolbar
            , ThemeTextView tvStripePaymentContinue
    ) {
        // The subclass supplies the three views from its mapped binding array.
        super(bindingComponent, root, localFieldCount);
        this.cardInputWidget = cardInputWidget;
        this.customToolbar = customToolbar;
        this.tvStripePaymentContinue = tvStripePaymentContinue;
    }

    public boolean getVisibility() {
        return mVisibility;
    }

    /**
     * Implementations store the flag, mark it dirty and schedule a rebind.
     */
    public abstract void setVisibility(boolean Visibility);

    @NonNull
    public static StripePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StripePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, and the view is not added
        // to it.
        return (StripePaymentBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_stripe_payment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StripePaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StripePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout detached, with no parent container.
        return (StripePaymentBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_stripe_payment, null, false, bindingComponent);
    }

    public static StripePaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static StripePaymentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from the same layout.
        return (StripePaymentBinding) bind(bindingComponent, view, R.layout.dialog_fragment_stripe_payment);
    }
}
