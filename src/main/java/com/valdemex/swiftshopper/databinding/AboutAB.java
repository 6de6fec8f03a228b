/*
 * Abstract binding for the activity_about layout. It holds the toolbar view from that layout and
 * an AboutVM view model, and offers static factories that either inflate the layout or wrap a view
 * that already shows it. Every factory passes the activity_about layout id to DataBindingUtil and
 * casts the result, so callers get a working instance without naming the subclass. The subclass
 * supplies setViewModel.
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

import com.valdemex.swiftshopper.ss.viewmodel.AboutVM;
import com.valdemex.swiftshopper.widget.CustomToolbar;

public abstract class AboutAB extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final, so the binding keeps the same toolbar instance for
   * its whole life.
   */
  @NonNull
  public final CustomToolbar customToolbar;

  /**
   * Exposed through getViewModel; subclasses write it in their setViewModel.
   */
  @Bindable
  protected AboutVM mViewModel;

  protected AboutAB(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CustomToolbar customToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
  }

  public abstract void setViewModel(@Nullable AboutVM viewModel);

  @Nullable
  public AboutVM getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true, the inflated layout is added to
   * root as a child.
   */
  @NonNull
  public static AboutAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (AboutAB)DataBindingUtil.<AboutAB>inflate(inflater, com.valdemex.swiftshopper.R.layout.activity_about, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the new view stays detached and gets no
   * layout params from a parent.
   */
  @NonNull
  public static AboutAB inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutAB inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (AboutAB)DataBindingUtil.<AboutAB>inflate(inflater, com.valdemex.swiftshopper.R.layout.activity_about, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from activity_about instead of inflating a new one.
   */
  public static AboutAB bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AboutAB bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (AboutAB)bind(bindingComponent, view, com.valdemex.swiftshopper.R.layout.activity_about);
  }
}
