/*
 * Abstract data-binding class for the deal scan-to-cart layout, exposing the custom toolbar and
 * the ZXing camera scanner view as final fields and holding the bindable view model and visibility
 * flag. The concrete subclass implements both setters and is what DataBindingUtil returns from
 * every inflate and bind overload, each of which passes the layout_deals_scan_to_cart id; the
 * overloads without a component use the app's default binding component.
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
import com.valdemex.swiftshopper.ss.viewmodel.DealsScanToCartVM;
import com.valdemex.swiftshopper.widget.CustomToolbar;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Binding for R.layout.layout_deals_scan_to_cart: the toolbar, the camera scanner, the name of the
 * deal being scanned and, through the visibility variable, the loading view.
 */
public abstract class DealsScanToCartAB extends ViewDataBinding {
  /**
   * Final and set once in the constructor from the view the subclass found in the layout; the
   * scanner view below is set the same way.
   */
  @NonNull
  public final CustomToolbar customToolbar;

  @NonNull
  public final ZXingScannerView zScannerView;

  @Bindable
  protected DealsScanToCartVM mViewModel;

  /**
   * A primitive, so it reads false until the first setVisibility call.
   */
  @Bindable
  protected boolean mVisibility;

  /**
   * _localFieldCount is the number of observables the subclass watches; the two views arrive
   * already found.
   */
  protected DealsScanToCartAB(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomToolbar customToolbar, ZXingScannerView zScannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.zScannerView = zScannerView;
  }

  /**
   * The implementation observes the model, so a later setDeal shows the new deal's name.
   */
  public abstract void setViewModel(@Nullable DealsScanToCartVM viewModel);

  @Nullable
  public DealsScanToCartVM getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation forwards this value to the included loading view.
   */
  public abstract void setVisibility(boolean visibility);

  public boolean getVisibility() {
    return mVisibility;
  }

  @NonNull
  public static DealsScanToCartAB inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DealsScanToCartAB inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DealsScanToCartAB>inflate(inflater, R.layout.layout_deals_scan_to_cart, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DealsScanToCartAB inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default binding component to the unattached form below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DealsScanToCartAB inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and no attachment, the caller must add the root itself and no parent
    // layout params are applied.
    return DataBindingUtil.<DealsScanToCartAB>inflate(inflater, R.layout.layout_deals_scan_to_cart, null, false, bindingComponent);
  }

  public static DealsScanToCartAB bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root inflated from layout_deals_scan_to_cart.
   */
  public static DealsScanToCartAB bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The base bind returns a ViewDataBinding, hence the cast; a view from another layout yields a
    // different binding type and the cast fails.
    return (DealsScanToCartAB)bind(bindingComponent, view, R.layout.layout_deals_scan_to_cart);
  }
}
