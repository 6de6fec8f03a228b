/*
 * Binds the activity_home layout to a HomeVM and exposes the custom toolbar, a content container
 * and the bottom navigation view as final fields. Instances come only from the static inflate and
 * bind overloads. Each passes R.layout.activity_home to DataBindingUtil or the inherited bind and
 * returns the subclass typed as HomeAB. Storing the model is left to the abstract setViewModel.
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
import com.valdemex.swiftshopper.ss.viewmodel.HomeVM;
import com.valdemex.swiftshopper.widget.CustomBottomNavigationView;
import com.valdemex.swiftshopper.widget.CustomToolbar;

public abstract class HomeAB extends ViewDataBinding {
  @NonNull
  public final CustomToolbar customToolbar;

  /**
   * Declared as a plain View, so the cast in the subclass accepts whatever view type carries this
   * id.
   */
  @NonNull
  public final View frameLayout;

  @NonNull
  public final CustomBottomNavigationView navigation;

  /**
   * Returned by getViewModel; it is only assigned through the subclass's setViewModel and starts
   * out null.
   */
  @Bindable
  protected HomeVM mViewModel;

  protected HomeAB(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CustomToolbar customToolbar, View frameLayout, CustomBottomNavigationView navigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.frameLayout = frameLayout;
    this.navigation = navigation;
  }

  public abstract void setViewModel(@Nullable HomeVM viewModel);

  @Nullable
  public HomeVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults the binding component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The caller controls attachment: with attachToRoot false the inflated root is returned
    // without being added to root.
    return DataBindingUtil.<HomeAB>inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HomeAB inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeAB inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Parentless inflation; the caller must place the returned root view in a container.
    return DataBindingUtil.<HomeAB>inflate(inflater, R.layout.activity_home, null, false, bindingComponent);
  }

  public static HomeAB bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeAB bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast expects a view that was inflated from activity_home.
    return (HomeAB)bind(bindingComponent, view, R.layout.activity_home);
  }
}
