/*
 * Declares the typed binding for the frequent-items fragment layout. It exposes the search view,
 * the swipe-refresh layout and its list, and holds the FrequentVM and the visibility flag that
 * FrequentABImpl sets. The inflate overloads without a DataBindingComponent pass DataBindingUtil's
 * default component to the fuller ones, which inflate fragment_frequent. bind wraps a root already
 * inflated from that layout.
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
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.FrequentVM;

/**
 * Binding for R.layout.fragment_frequent: the search box, the pull-to-refresh list of frequently
 * purchased items and, through the visibility variable, the loading view.
 */
public abstract class FrequentAB extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFrequent;

  @NonNull
  public final SwipeRefreshLayout srlFrequent;

  @NonNull
  public final SearchView svFrequent;

  @Bindable
  protected FrequentVM mViewModel;

  /**
   * A primitive, so it reads false (loading view hidden) until setVisibility is called.
   */
  @Bindable
  protected boolean mVisibility;

  /**
   * The three views come from slots of the implementation's mapBindings array. FrequentABImpl
   * passes 0 for _localFieldCount, as it observes no object.
   */
  protected FrequentAB(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFrequent, SwipeRefreshLayout srlFrequent, SearchView svFrequent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFrequent = rvFrequent;
    this.srlFrequent = srlFrequent;
    this.svFrequent = svFrequent;
  }

  public abstract void setViewModel(@Nullable FrequentVM viewModel);

  @Nullable
  public FrequentVM getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation forwards this value to the included loading view.
   */
  public abstract void setVisibility(boolean visibility);

  /**
   * Returns the stored flag, not the loading view's current state; the view only follows after a
   * binding pass.
   */
  public boolean getVisibility() {
    return mVisibility;
  }

  @NonNull
  public static FrequentAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrequentAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the layout is added to root; otherwise root only supplies layout
    // parameters.
    return DataBindingUtil.<FrequentAB>inflate(inflater, R.layout.fragment_frequent, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FrequentAB inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrequentAB inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attaching, so the caller adds the returned root view.
    return DataBindingUtil.<FrequentAB>inflate(inflater, R.layout.fragment_frequent, null, false, bindingComponent);
  }

  public static FrequentAB bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root inflated from fragment_frequent.
   */
  public static FrequentAB bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (FrequentAB)bind(bindingComponent, view, R.layout.fragment_frequent);
  }
}
