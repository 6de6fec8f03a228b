/*
 * Defines the binding for fragment_cart_with_scan. Public fields give access to the bound views.
 * Three bindable inputs, a visibility flag, a laser-scanner flag and a CartWithScanViewModel, are
 * kept in protected fields, and the concrete subclass supplies their setters. Each inflate or bind
 * overload that has no DataBindingComponent substitutes DataBindingUtil's default and calls the
 * overload that takes one, which passes the layout id on. The owner inflates or binds once, then
 * updates the views only through the three setters.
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
import android.widget.LinearLayout;

import com.valdemex.swiftshopper.ss.viewmodel.CartWithScanViewModel;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public abstract class CartWithScanBinding extends ViewDataBinding {
  @NonNull
  public final ThemeTextView btnCheckout;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llCartWithScan;

  @NonNull
  public final RecyclerView rcyCart;

  @NonNull
  public final ThemeTextView tvTapToScan;

  @NonNull
  public final ThemeTextView txtTotalPrice;

  @NonNull
  public final ThemeTextView txtTotalQty;

  /**
   * These are bindable inputs. The getters return the last value stored, and the subclass setters
   * write each field before marking it dirty.
   */
  @Bindable
  protected boolean mVisibility;

  @Bindable
  protected boolean mUseLaserScanner;

  @Bindable
  protected CartWithScanViewModel mViewModel;

  /**
   * Stores the views that the subclass has already found. _localFieldCount is the number of
   * observable slots the subclass will use.
   */
  protected CartWithScanBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ThemeTextView btnCheckout, View divider, LinearLayout llCartWithScan,
      RecyclerView rcyCart, ThemeTextView tvTapToScan, ThemeTextView txtTotalPrice,
      ThemeTextView txtTotalQty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckout = btnCheckout;
    this.divider = divider;
    this.llCartWithScan = llCartWithScan;
    this.rcyCart = rcyCart;
    this.tvTapToScan = tvTapToScan;
    this.txtTotalPrice = txtTotalPrice;
    this.txtTotalQty = txtTotalQty;
  }

  public abstract void setVisibility(boolean visibility);

  public boolean getVisibility() {
    return this.mVisibility;
  }

  /**
   * The implementation uses this flag to decide the visibility of the tap-to-scan view.
   */
  public abstract void setUseLaserScanner(boolean useLaserScanner);

  public boolean getUseLaserScanner() {
    return this.mUseLaserScanner;
  }

  public abstract void setViewModel(@Nullable CartWithScanViewModel viewModel);

  @Nullable
  public CartWithScanViewModel getViewModel() {
    return this.mViewModel;
  }

  @NonNull
  public static CartWithScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CartWithScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot has LayoutInflater's meaning: when true, the inflated view is added to root.
    return DataBindingUtil.<CartWithScanBinding>inflate(inflater, com.valdemex.swiftshopper.R.layout.fragment_cart_with_scan, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CartWithScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CartWithScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return DataBindingUtil.<CartWithScanBinding>inflate(inflater, com.valdemex.swiftshopper.R.layout.fragment_cart_with_scan, null, false, bindingComponent);
  }

  public static CartWithScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CartWithScanBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast only holds for views that were inflated from fragment_cart_with_scan.
    return (CartWithScanBinding)bind(bindingComponent, view, com.valdemex.swiftshopper.R.layout.fragment_cart_with_scan);
  }
}
