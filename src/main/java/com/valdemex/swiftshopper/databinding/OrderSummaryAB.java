/*
 * Exposes the views of the order summary layout, among them a toolbar, a cart list and text views
 * for sales tax, subtotal, total, total price and total quantity, and holds two bindable
 * properties, a visibility flag and an order summary view model. Subclasses supply the located
 * views to the constructor and implement the two setters. The static inflate and bind overloads
 * all resolve to R.layout.activity_order_summary through DataBindingUtil, and the overloads taking
 * no component use the default one.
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
import android.widget.RelativeLayout;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.OrderSummaryVM;
import com.valdemex.swiftshopper.widget.CustomToolbar;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public abstract class OrderSummaryAB extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnBuyPwg;

  @NonNull
  public final CustomToolbar customToolbar;

  @NonNull
  public final ImageView imgGooglePayOverlay;

  @NonNull
  public final RecyclerView rcyCart;

  @NonNull
  public final ThemeTextView txtSalesTax;

  @NonNull
  public final ThemeTextView txtSubTotal;

  @NonNull
  public final ThemeTextView txtTotal;

  @NonNull
  public final ThemeTextView txtTotalPrice;

  @NonNull
  public final ThemeTextView txtTotalQty;

  /**
   * Defaults to false until setVisibility runs; getVisibility returns whatever the subclass last
   * stored.
   */
  @Bindable
  protected boolean mVisibility;

  /**
   * Null until set; subclasses store it here so getViewModel can return it.
   */
  @Bindable
  protected OrderSummaryVM mViewModel;

  /**
   * Each argument is stored as given; the views must come from the same inflated hierarchy as
   * _root, since the subclass reads these fields back when it writes text.
   */
  protected OrderSummaryAB(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnBuyPwg, CustomToolbar customToolbar, ImageView imgGooglePayOverlay,
      RecyclerView rcyCart, ThemeTextView txtSalesTax, ThemeTextView txtSubTotal,
      ThemeTextView txtTotal, ThemeTextView txtTotalPrice, ThemeTextView txtTotalQty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyPwg = btnBuyPwg;
    this.customToolbar = customToolbar;
    this.imgGooglePayOverlay = imgGooglePayOverlay;
    this.rcyCart = rcyCart;
    this.txtSalesTax = txtSalesTax;
    this.txtSubTotal = txtSubTotal;
    this.txtTotal = txtTotal;
    this.txtTotalPrice = txtTotalPrice;
    this.txtTotalQty = txtTotalQty;
  }

  /**
   * Abstract so the concrete binding can mark its dirty flags and schedule a rebind when the flag
   * changes.
   */
  public abstract void setVisibility(boolean visibility);

  public boolean getVisibility() {
    return mVisibility;
  }

  public abstract void setViewModel(@Nullable OrderSummaryVM viewModel);

  @Nullable
  public OrderSummaryVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrderSummaryAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderSummaryAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout params and the returned binding's root is
    // not added to it.
    return DataBindingUtil.<OrderSummaryAB>inflate(inflater, R.layout.activity_order_summary, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static OrderSummaryAB inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderSummaryAB inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent, so the inflated root has no layout params from a container and is not
    // attached.
    return DataBindingUtil.<OrderSummaryAB>inflate(inflater, R.layout.activity_order_summary, null, false, bindingComponent);
  }

  public static OrderSummaryAB bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OrderSummaryAB bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from activity_order_summary.
    return (OrderSummaryAB)bind(bindingComponent, view, R.layout.activity_order_summary);
  }
}
