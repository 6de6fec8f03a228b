/*
 * Declares the binding type for layout_loyalty_card_detail. It holds the toolbar, footer, text
 * views, barcode view and divider image, together with a bindable LoyaltyCardDetailVM. Every
 * inflate and bind overload ends in DataBindingUtil with that layout id and casts the result to
 * this type. A subclass implements setViewModel and decides which views the model drives.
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
import android.widget.TextView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.LoyaltyCardDetailVM;
import com.valdemex.swiftshopper.widget.CustomToolbar;
import com.valdemex.swiftshopper.widget.barcode.AndroidBarcodeView;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public abstract class LoyaltyCardDetailAB extends ViewDataBinding {

    @NonNull
    public final CustomToolbar customToolbar;

    @NonNull
    public final android.widget.LinearLayout lnyFooter;

    @NonNull
    public final TextView txtDesc;

    @NonNull
    public final TextView txtExpDate;

    @NonNull
    public final ThemeTextView txtName;

    @NonNull
    public final AndroidBarcodeView viewBarcode;

    @NonNull
    public final ImageView zigzagGreenLine;

    /**
     * Bindable model returned by getViewModel; it is null until set.
     */
    @Bindable
    protected LoyaltyCardDetailVM mViewModel;

    /**
     * Only keeps the views it is handed, since finding them in the layout is the subclass's job;
     * _localFieldCount sizes the base class's table of observed objects.
     */
    protected LoyaltyCardDetailAB(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CustomToolbar customToolbar, LinearLayout lnyFooter, TextView txtDesc, TextView txtExpDate
        , ThemeTextView txtName, AndroidBarcodeView viewBarcode, ImageView zigzagGreenLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customToolbar = customToolbar;
        this.lnyFooter = lnyFooter;
        this.txtDesc = txtDesc;
        this.txtExpDate = txtExpDate;
        this.txtName = txtName;
        this.viewBarcode = viewBarcode;
        this.zigzagGreenLine = zigzagGreenLine;
    }
    public abstract void setViewModel(@Nullable                     LoyaltyCardDetailVM ViewModel);

    @Nullable
    public LoyaltyCardDetailVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LoyaltyCardDetailAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component argument, the default component from DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoyaltyCardDetailAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Casts whatever binding DataBindingUtil creates for layout_loyalty_card_detail. With
        // attachToRoot false, root only supplies layout parameters.
        return (LoyaltyCardDetailAB)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_loyalty_card_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoyaltyCardDetailAB inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoyaltyCardDetailAB inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false give back a root view that is not attached anywhere.
        return (LoyaltyCardDetailAB)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_loyalty_card_detail, null, false, bindingComponent);
    }
    public static LoyaltyCardDetailAB bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view is expected to be the root of this layout, so that the lookup by layout id yields a
     * LoyaltyCardDetailAB.
     */
    public static LoyaltyCardDetailAB bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (LoyaltyCardDetailAB)bind(bindingComponent, view, R.layout.layout_loyalty_card_detail);
    }
}
