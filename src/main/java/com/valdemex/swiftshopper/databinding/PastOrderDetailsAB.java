/*
 * Exposes the views of the order details layout, including a toolbar, a logo image, an item list,
 * a barcode view and text views for barcode value, date and time, item count, payment type, sales
 * tax, subtotal, total, and item name, amount and tax, and holds a bindable view model and
 * visibility flag. A concrete subclass passes the located views to the protected constructor and
 * implements setViewModel and setVisibility, while the getters return the stored fields. Every
 * inflate and bind overload resolves to R.layout.activity_order_details through DataBindingUtil,
 * and those without a component argument use the default component.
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
import com.valdemex.swiftshopper.ss.viewmodel.PastOrderDetailsVM;
import com.valdemex.swiftshopper.widget.CustomToolbar;
import com.valdemex.swiftshopper.widget.barcode.AndroidBarcodeView;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public abstract class PastOrderDetailsAB extends ViewDataBinding {
  @NonNull
  public final CustomToolbar customToolbar;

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
   * False until the subclass's setVisibility stores a value.
   */
  @Bindable
  protected boolean mVisibility;

  /**
   * Null until setViewModel runs in the subclass.
   */
  @Bindable
  protected PastOrderDetailsVM mViewModel;

  /**
   * Views are stored in the order given; a subclass must keep this parameter order, since many
   * neighbours share the type ThemeTextView and a swap would compile but put text in the wrong
   * view.
   */
  protected PastOrderDetailsAB(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomToolbar customToolbar, ImageView ivLogo,
      RecyclerView rcyListItem, ThemeTextView tvBarcodeValue, ThemeTextView tvDateTime,
      ThemeTextView tvItemCountValue, ThemeTextView tvPaymentTypeValue, ThemeTextView tvSalesTax,
      ThemeTextView tvSalesTaxValue, ThemeTextView tvSubTotalValue, ThemeTextView tvTotalValue,
      ThemeTextView txtItemAmount, ThemeTextView txtItemName, ThemeTextView txtItemTax,
      AndroidBarcodeView viewBarcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.ivLogo = ivLogo;
    this.rcyListItem = rcyListItem;
    this.tvBarcodeValue = tvBarcodeValue;
    this.tvDateTime = tvDateTime;
    this.tvItemCountValue = tvItemCountValue;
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
   * The subclass decides how a new model is observed and when the views are refreshed.
   */
  public abstract void setViewModel(@Nullable PastOrderDetailsVM viewModel);

  @Nullable
  public PastOrderDetailsVM getViewModel() {
    return mViewModel;
  }

  public abstract void setVisibility(boolean visibility);

  public boolean getVisibility() {
    return mVisibility;
  }

  @NonNull
  public static PastOrderDetailsAB inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PastOrderDetailsAB inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated root is added to root; with false, root only
    // supplies layout params.
    return DataBindingUtil.<PastOrderDetailsAB>inflate(inflater, R.layout.activity_order_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PastOrderDetailsAB inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PastOrderDetailsAB inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root view is neither attached nor given container layout params.
    return DataBindingUtil.<PastOrderDetailsAB>inflate(inflater, R.layout.activity_order_details, null, false, bindingComponent);
  }

  public static PastOrderDetailsAB bind(@NonNull View view) {
    // Uses the default component when binding an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PastOrderDetailsAB bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from activity_order_details; if the view already
    // carries a binding, that binding is returned.
    return (PastOrderDetailsAB)bind(bindingComponent, view, R.layout.activity_order_details);
  }
}
