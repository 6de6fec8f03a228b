/*
 * Defines the binding for the cart screen's layout, activity_cart. Public final fields give direct
 * access to the bound views. Two bindable inputs, a visibility flag and a CartVM view model, live
 * in protected fields, and the concrete subclass supplies their setters. Each inflate or bind
 * overload that has no DataBindingComponent fills in DataBindingUtil's default and calls the
 * overload that takes one, which passes the layout id on. Callers inflate or bind once, then drive
 * the screen through setViewModel and setVisibility.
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

import com.valdemex.swiftshopper.ss.viewmodel.CartVM;
import com.valdemex.swiftshopper.widget.CustomToolbar;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public abstract class CartActivityAB extends ViewDataBinding {
  @NonNull
  public final ThemeTextView btnCheckout;

  @NonNull
  public final CustomToolbar customToolbar;

  @NonNull
  public final RecyclerView rcyCart;

  @NonNull
  public final ThemeTextView tvSalesTaxValue;

  @NonNull
  public final ThemeTextView tvSubTotalValue;

  @NonNull
  public final ThemeTextView tvTotalValue;

  @NonNull
  public final ThemeTextView txtTotalPrice;

  @NonNull
  public final ThemeTextView txtTotalQty;

  /**
   * The subclass setVisibility writes this before it marks the value dirty, and the binding pass
   * reads it back.
   */
  @Bindable
  protected boolean mVisibility;

  @Bindable
  protected CartVM mViewModel;

  /**
   * Stores views that the subclass has already located. _localFieldCount tells the base class how
   * many observable slots the subclass will register listeners in.
   */
  protected CartActivityAB(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ThemeTextView btnCheckout, CustomToolbar customToolbar, RecyclerView rcyCart,
      ThemeTextView tvSalesTaxValue, ThemeTextView tvSubTotalValue, ThemeTextView tvTotalValue,
      ThemeTextView txtTotalPrice, ThemeTextView txtTotalQty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckout = btnCheckout;
    this.customToolbar = customToolbar;
    this.rcyCart = rcyCart;
    this.tvSalesTaxValue = tvSalesTaxValue;
    this.tvSubTotalValue = tvSubTotalValue;
    this.tvTotalValue = tvTotalValue;
    this.txtTotalPrice = txtTotalPrice;
    this.txtTotalQty = txtTotalQty;
  }

  /**
   * The implementation stores the flag and schedules a rebind instead of writing to any view
   * directly.
   */
  public abstract void setVisibility(boolean visibility);

  public boolean getVisibility() {
    return this.mVisibility;
  }

  public abstract void setViewModel(@Nullable CartVM viewModel);

  @Nullable
  public CartVM getViewModel() {
    return this.mViewModel;
  }

  @NonNull
  public static CartActivityAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CartActivityAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates activity_cart and returns its binding. attachToRoot has LayoutInflater's meaning:
    // when true, the new view is added to root.
    return DataBindingUtil.<CartActivityAB>inflate(inflater, com.valdemex.swiftshopper.R.layout.activity_cart, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CartActivityAB inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CartActivityAB inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return DataBindingUtil.<CartActivityAB>inflate(inflater, com.valdemex.swiftshopper.R.layout.activity_cart, null, false, bindingComponent);
  }

  public static CartActivityAB bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CartActivityAB bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that has already been inflated. The cast only holds if the view came from
    // activity_cart.
    return (CartActivityAB)bind(bindingComponent, view, com.valdemex.swiftshopper.R.layout.activity_cart);
  }
}
