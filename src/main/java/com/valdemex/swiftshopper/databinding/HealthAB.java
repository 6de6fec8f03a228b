/*
 * Binds the fragment_health layout to a HealthVM and exposes its RecyclerView and
 * SwipeRefreshLayout as final fields, assigned once by the constructor. Callers obtain an instance
 * only through the static inflate and bind overloads. Each overload ends in DataBindingUtil or the
 * inherited bind with R.layout.fragment_health and returns the concrete binding typed as HealthAB.
 * Storing the view model is left to the subclass's setViewModel.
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
import com.valdemex.swiftshopper.ss.viewmodel.HealthVM;

public abstract class HealthAB extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHealth;

  @NonNull
  public final SwipeRefreshLayout srlHealth;

  /**
   * Backing field for getViewModel; it is written only by a subclass's setViewModel and stays null
   * until then.
   */
  @Bindable
  protected HealthVM mViewModel;

  protected HealthAB(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHealth, SwipeRefreshLayout srlHealth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHealth = rvHealth;
    this.srlHealth = srlHealth;
  }

  public abstract void setViewModel(@Nullable HealthVM viewModel);

  @Nullable
  public HealthVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HealthAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the process-wide default component, so this form uses the same binding adapters as
    // the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HealthAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<HealthAB>inflate(inflater, R.layout.fragment_health, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HealthAB inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the view hierarchy ends up detached, as the
    // two-argument form below shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HealthAB inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and attachToRoot false mean the caller must add the returned root view to a
    // container itself.
    return DataBindingUtil.<HealthAB>inflate(inflater, R.layout.fragment_health, null, false, bindingComponent);
  }

  public static HealthAB bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HealthAB bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that is already inflated; the cast relies on the view having come from
    // fragment_health.
    return (HealthAB)bind(bindingComponent, view, R.layout.fragment_health);
  }
}
