/*
 * Declares the typed binding for the frequent-items activity layout. It exposes the custom toolbar
 * and holds a FrequentActivityVM under the variable named view, so its accessors are setView and
 * getView. The inflate overloads without a DataBindingComponent pass DataBindingUtil's default
 * component to the fuller ones, which inflate activity_frequent. bind wraps a root that is already
 * inflated.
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
import com.valdemex.swiftshopper.ss.viewmodel.FrequentActivityVM;
import com.valdemex.swiftshopper.widget.CustomToolbar;

/**
 * Binding for R.layout.activity_frequent. It exposes the toolbar and holds the screen's
 * FrequentActivityVM in the "view" variable.
 */
public abstract class FrequentActivityAB extends ViewDataBinding {
  @NonNull
  public final CustomToolbar customToolbar;

  @Bindable
  protected FrequentActivityVM mView;

  /**
   * FrequentActivityABImpl passes 0 for _localFieldCount, as it observes nothing.
   */
  protected FrequentActivityAB(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomToolbar customToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
  }

  public abstract void setView(@Nullable FrequentActivityVM view);

  @Nullable
  public FrequentActivityVM getView() {
    return mView;
  }

  @NonNull
  public static FrequentActivityAB inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrequentActivityAB inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the layout is added to root; otherwise root only supplies layout
    // parameters.
    return DataBindingUtil.<FrequentActivityAB>inflate(inflater, R.layout.activity_frequent, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FrequentActivityAB inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrequentActivityAB inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attaching, so the caller adds the returned root view itself.
    return DataBindingUtil.<FrequentActivityAB>inflate(inflater, R.layout.activity_frequent, null, false, bindingComponent);
  }

  public static FrequentActivityAB bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root inflated from activity_frequent.
   */
  public static FrequentActivityAB bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (FrequentActivityAB)bind(bindingComponent, view, R.layout.activity_frequent);
  }
}
