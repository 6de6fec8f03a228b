/*
 * Declares the three text views and the bindable UserCart for the list_item_payment_receipt_data
 * layout, together with static factories that inflate or bind that layout. setObj is left to a
 * subclass, and getObj returns whatever was last stored. Overloads without a component argument
 * pass on DataBindingUtil's default component.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.valdemex.swiftshopper.R;

/**
 * Keeps final references to the amount, name and tax text views of one receipt line.
 */
public abstract class ListItemPaymentReceiptDataBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final com.belmevan.android.themelibrary.customview.ThemeTextView txtItemAmount;
    @NonNull
    public final com.belmevan.android.themelibrary.customview.ThemeTextView txtItemName;
    @NonNull
    public final com.belmevan.android.themelibrary.customview.ThemeTextView txtItemTax;
    // variables
    @Bindable
    protected com.valdemex.swiftshopper.database.dbmodel.UserCart mObj;

    /**
     * The three views arrive from the subclass's mapped bindings and are stored unchanged;
     * localFieldCount goes to the base class.
     */
    protected ListItemPaymentReceiptDataBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , com.belmevan.android.themelibrary.customview.ThemeTextView txtItemAmount
        , com.belmevan.android.themelibrary.customview.ThemeTextView txtItemName
        , com.belmevan.android.themelibrary.customview.ThemeTextView txtItemTax
        ) {
        super(bindingComponent, root, localFieldCount);
        this.txtItemAmount = txtItemAmount;
        this.txtItemName = txtItemName;
        this.txtItemTax = txtItemTax;
    }
    /**
     * Takes the cart to bind; the annotation allows null.
     */
    public abstract void setObj(@Nullable com.valdemex.swiftshopper.database.dbmodel.UserCart Obj);

    /**
     * Returns the last stored cart, or null before setObj.
     */
    @Nullable
    public com.valdemex.swiftshopper.database.dbmodel.UserCart getObj() {
        return mObj;
    }

    @NonNull
    public static ListItemPaymentReceiptDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemPaymentReceiptDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot true adds the row to root immediately; false only borrows root's layout
        // parameters.
        return android.databinding.DataBindingUtil.<ListItemPaymentReceiptDataBinding>inflate(inflater, R.layout.list_item_payment_receipt_data, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemPaymentReceiptDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemPaymentReceiptDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the row is inflated detached.
        return android.databinding.DataBindingUtil.<ListItemPaymentReceiptDataBinding>inflate(inflater, R.layout.list_item_payment_receipt_data, null, false, bindingComponent);
    }
    public static ListItemPaymentReceiptDataBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemPaymentReceiptDataBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be inflated from list_item_payment_receipt_data for the cast to succeed.
        return (ListItemPaymentReceiptDataBinding)bind(bindingComponent, view, R.layout.list_item_payment_receipt_data);
    }
}
