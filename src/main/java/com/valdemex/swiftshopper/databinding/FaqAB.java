/*
 * Declares the typed binding for the FAQ activity layout. It exposes the custom toolbar and holds
 * the FaqVM variable, which FaqABImpl stores. The inflate overloads without a DataBindingComponent
 * pass DataBindingUtil's default component to the fuller overloads, which inflate activity_faq.
 * bind reuses a root that is already inflated.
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
import com.valdemex.swiftshopper.ss.viewmodel.FaqVM;
import com.valdemex.swiftshopper.widget.CustomToolbar;

/**
 * Binding for R.layout.activity_faq. It exposes the toolbar and holds the FaqVM of the screen.
 */
public abstract class FaqAB extends ViewDataBinding {
  @NonNull
  public final CustomToolbar customToolbar;

  @Bindable
  protected FaqVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register;
   * FaqABImpl passes 0.
   */
  protected FaqAB(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CustomToolbar customToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
  }

  public abstract void setViewModel(@Nullable FaqVM viewModel);

  @Nullable
  public FaqVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FaqAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FaqAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return DataBindingUtil.<FaqAB>inflate(inflater, R.layout.activity_faq, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FaqAB inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FaqAB inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach, so the caller adds the returned root view.
    return DataBindingUtil.<FaqAB>inflate(inflater, R.layout.activity_faq, null, false, bindingComponent);
  }

  public static FaqAB bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root inflated from activity_faq.
   */
  public static FaqAB bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (FaqAB)bind(bindingComponent, view, R.layout.activity_faq);
  }
}
