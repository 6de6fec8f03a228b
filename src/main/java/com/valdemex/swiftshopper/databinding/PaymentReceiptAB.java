/*
 * Declares the typed binding for the payment receipt layout. It holds a final reference to each
 * view the layout exposes, plus two bindable variables: the receipt view model and a visibility
 * flag. Static inflate and bind overloads create or attach an instance for
 * R.layout.activity_payment_receipt through DataBindingUtil. The setters are abstract;
 * PaymentReceiptABImpl implements them and turns variable changes into view updates on the next
 * binding pass.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.PaymentReceiptVM;
import com.valdemex.swiftshopper.utils.CustomFrameLayout;
import com.valdemex.swiftshopper.widget.barcode.AndroidBarcodeView;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public abstract class PaymentReceiptAB extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor, from the hierarchy the subclass
     * located, and is final, so callers can keep these references for the binding's whole
     * lifetime.
     */
    @NonNull
    public final CustomFrameLayout customFrameLayout;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final RecyclerView rcyListItem;

    @NonNull
    public final ThemeTextView tvBarcodeValue;

    @NonNull
    public final ThemeTextView tvDateTime;

    @NonNull
    public final ThemeTextView tvItemCountValue;

    @NonNull
    public final ThemeTextView tvPaymentReceiptTitle;

    @NonNull
    public final ThemeTextView tvPaymentTypeValue;

    @NonNull
    public final ThemeTextView tvSalesTax;

    @NonNull
    public final ThemeTextView tvSalesTaxValue;

    @NonNull
    public final ThemeTextView tvSubTotalValue;

    @NonNull
    public final ThemeTextView tvTotalValue;

    @NonNull
    public final ThemeTextView txtItemAmount;

    @NonNull
    public final ThemeTextView txtItemName;

    @NonNull
    public final ThemeTextView txtItemTax;

    @NonNull
    public final AndroidBarcodeView viewBarcode;

    /**
     * Last view model passed to setViewModel, returned by getViewModel and read by the subclass
     * when it rebuilds the receipt texts; null until one is set.
     */
    @Bindable
    protected PaymentReceiptVM mViewModel;

    /**
     * Last flag passed to setVisibility, false until set; the subclass hands it to the included
     * loading layout's binding on each pass where it changed.
     */
    @Bindable
    protected boolean mVisibility;

    /**
     * Receives the binding component, the root view, the number of observed slots and each located
     * view from the subclass. The superclass call runs first, then every view reference is stored.
     */
    protected PaymentReceiptAB(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CustomFrameLayout customFrameLayout, ImageView ivLogo, RecyclerView rcyListItem, ThemeTextView tvBarcodeValue, ThemeTextView tvDateTime, ThemeTextView tvItemCountValue, ThemeTextView tvPaymentReceiptTitle, ThemeTextView tvPaymentTypeValue, ThemeTextView tvSalesTax, ThemeTextView tvSalesTaxValue, ThemeTextView tvSubTotalValue, ThemeTextView tvTotalValue, ThemeTextView txtItemAmount, ThemeTextView txtItemName, ThemeTextView txtItemTax, AndroidBarcodeView viewBarcode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customFrameLayout = customFrameLayout;
        this.ivLogo = ivLogo;
        this.rcyListItem = rcyListItem;
        this.tvBarcodeValue = tvBarcodeValue;
        this.tvDateTime = tvDateTime;
        this.tvItemCountValue = tvItemCountValue;
        this.tvPaymentReceiptTitle = tvPaymentReceiptTitle;
        this.tvPaymentTypeValue = tvPaymentTypeValue;
        this.tvSalesTax = tvSalesTax;
        this.tvSalesTaxValue = tvSalesTaxValue;
        this.tvSubTotalValue = tvSubTotalValue;
        this.tvTotalValue = tvTotalValue;
        this.txtItemAmount = txtItemAmount;
        this.txtItemName = txtItemName;
        this.txtItemTax = txtItemTax;
        this.viewBarcode = viewBarcode;
    }

    /**
     * In the shown subclass the setters only store the value, mark it dirty and request a rebind,
     * so views change on the next binding pass rather than inside this call.
     */
    public abstract void setViewModel(@Nullable PaymentReceiptVM viewModel);

    public abstract void setVisibility(boolean visibility);

    public boolean getVisibility() {
        return mVisibility;
    }

    @Nullable
    public PaymentReceiptVM getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; with attachToRoot false the parent only supplies layout
     * parameters and the caller adds the returned root itself.
     */
    @NonNull
    public static PaymentReceiptAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All inflate overloads reach DataBindingUtil.inflate with the same layout id, differing only
     * in parent, attach flag and component.
     */
    @NonNull
    public static PaymentReceiptAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable DataBindingComponent component) {
        return (PaymentReceiptAB) DataBindingUtil.<PaymentReceiptAB>inflate(inflater, R.layout.activity_payment_receipt, root,
                attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching, using the default component.
     */
    @NonNull
    public static PaymentReceiptAB inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaymentReceiptAB inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (PaymentReceiptAB) DataBindingUtil.<PaymentReceiptAB>inflate(inflater, R.layout.activity_payment_receipt, null, false,
                component);
    }

    /**
     * Wraps a view already inflated from activity_payment_receipt instead of inflating a new one,
     * using the default component.
     */
    public static PaymentReceiptAB bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the layout id so the binding created for the view matches this layout, then casts the
     * result to this type.
     */
    public static PaymentReceiptAB bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (PaymentReceiptAB) bind(component, view, R.layout.activity_payment_receipt);
    }
}
