/*
 * Abstract binding for the fragment_bottom_tabs layout. It exposes a custom bottom navigation view
 * and holds a BottomTabsFragmentViewModel. The static inflate and bind overloads all pass this
 * layout id to DataBindingUtil, use the default component when none is given, and cast the result
 * to this type. The subclass supplies setViewModel.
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

import com.valdemex.swiftshopper.ss.viewmodel.BottomTabsFragmentViewModel;
import com.valdemex.swiftshopper.widget.CustomBottomNavigationView;

public abstract class BottomTabsFragmentBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor from the view the subclass found with the
   * navigation id.
   */
  @NonNull
  public final CustomBottomNavigationView navigation;

  /**
   * Exposed through getViewModel; the subclass's setViewModel writes it.
   */
  @Bindable
  protected BottomTabsFragmentViewModel mViewModel;

  /**
   * Takes the navigation view already located by the subclass. The value cannot change later
   * because the field is final.
   */
  protected BottomTabsFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomBottomNavigationView navigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
  }

  public abstract void setViewModel(@Nullable BottomTabsFragmentViewModel viewModel);

  @Nullable
  public BottomTabsFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomTabsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. When root is given but
   * attachToRoot is false, root only supplies layout params.
   */
  @NonNull
  public static BottomTabsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (BottomTabsFragmentBinding)DataBindingUtil.<BottomTabsFragmentBinding>inflate(inflater, com.valdemex.swiftshopper.R.layout.fragment_bottom_tabs, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BottomTabsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and attachToRoot false, so the inflated view comes back detached with no
   * parent layout params.
   */
  @NonNull
  public static BottomTabsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (BottomTabsFragmentBinding)DataBindingUtil.<BottomTabsFragmentBinding>inflate(inflater, com.valdemex.swiftshopper.R.layout.fragment_bottom_tabs, null, false, bindingComponent);
  }

  public static BottomTabsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_bottom_tabs; no new views are created.
   */
  public static BottomTabsFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (BottomTabsFragmentBinding)bind(bindingComponent, view, com.valdemex.swiftshopper.R.layout.fragment_bottom_tabs);
  }
}
