/*
 * Abstract data-binding class for the deals fragment layout: it exposes the swipe-refresh
 * container and the deals list as final fields and holds the two bindable variables that the
 * concrete subclass reads. Every static inflate and bind overload ends in DataBindingUtil with the
 * fragment_deals layout id, which returns the concrete subclass; the overloads without a component
 * use the app's default binding component. Callers set the view model and visibility through the
 * abstract setters, which the subclass implements to schedule a rebind.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.DealsVM;

/**
 * Binding for R.layout.fragment_deals: the pull-to-refresh deals list and, through the visibility
 * variable, its loading view.
 */
public abstract class DealsAB extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDeals;

  @NonNull
  public final SwipeRefreshLayout srlDeals;

  /**
   * Read by getViewModel; only the subclass setter writes it.
   */
  @Bindable
  protected DealsVM mViewModel;

  /**
   * A primitive, so it reads false (loading view hidden) until setVisibility is called.
   */
  @Bindable
  protected boolean mVisibility;

  /**
   * The views arrive already looked up by the subclass; _localFieldCount is how many observables
   * the subclass watches, which is 0 here.
   */
  protected DealsAB(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDeals, SwipeRefreshLayout srlDeals) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDeals = rvDeals;
    this.srlDeals = srlDeals;
  }

  public abstract void setViewModel(@Nullable DealsVM viewModel);

  @Nullable
  public DealsVM getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation forwards this value to the included loading view.
   */
  public abstract void setVisibility(boolean visibility);

  public boolean getVisibility() {
    return mVisibility;
  }

  /**
   * Forwards with the default component, so it behaves as the four-argument form with a null-safe
   * default.
   */
  @NonNull
  public static DealsAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DealsAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DealsAB>inflate(inflater, R.layout.fragment_deals, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DealsAB inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given and the view is not attached, so the caller must add the root to a
   * hierarchy itself and no parent layout params are applied.
   */
  @NonNull
  public static DealsAB inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DealsAB>inflate(inflater, R.layout.fragment_deals, null, false, bindingComponent);
  }

  public static DealsAB bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root inflated from fragment_deals.
   */
  public static DealsAB bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The base bind returns a ViewDataBinding, hence the cast to this type.
    return (DealsAB)bind(bindingComponent, view, R.layout.fragment_deals);
  }
}
