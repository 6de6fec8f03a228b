/*
 * Abstract binding for layout_check_in. It holds the toolbar, the swipe-refresh container and the
 * list view, and stores a CheckInListVM view model and a visibility flag. The setters are
 * abstract, and the getters return whatever a subclass setter stored. Static inflate and bind
 * overloads look up the binding for layout_check_in through DataBindingUtil, defaulting to the
 * global component, and cast it to this type.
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
import com.valdemex.swiftshopper.ss.viewmodel.CheckInListVM;
import com.valdemex.swiftshopper.widget.CustomToolbar;

public abstract class LayoutCheckInBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected CheckInListVM mViewModel;

  @Bindable
  protected boolean mVisibility;

  // IDs
  @NonNull
  public final CustomToolbar customToolbar;

  @NonNull
  public final RecyclerView rvCheckIn;

  @NonNull
  public final SwipeRefreshLayout srlCheckIn;

  /**
   * Assigns each view once. localFieldCount tells the base class how many observable slots the
   * subclass uses.
   */
  protected LayoutCheckInBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 CustomToolbar customToolbar, RecyclerView rvCheckIn,
                                 SwipeRefreshLayout srlCheckIn) {
    super(bindingComponent, root, localFieldCount);
    this.customToolbar = customToolbar;
    this.rvCheckIn = rvCheckIn;
    this.srlCheckIn = srlCheckIn;
  }

  public abstract void setViewModel(@Nullable CheckInListVM viewModel);

  /**
   * In LayoutCheckInBindingImpl this stores the value, sets a dirty bit, notifies observers and
   * requests a rebind.
   */
  public abstract void setVisibility(boolean visibility);

  @Nullable
  public CheckInListVM getViewModel() {
    return mViewModel;
  }

  public boolean getVisibility() {
    return mVisibility;
  }

  @NonNull
  public static LayoutCheckInBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, so globally registered binding adapters
    // still apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCheckInBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable DataBindingComponent component) {
    return (LayoutCheckInBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_check_in, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCheckInBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable DataBindingComponent component) {
    // Uses a null parent with no attach, so the root view comes back detached and the caller must
    // add it to a hierarchy.
    return (LayoutCheckInBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_check_in, null, false, component);
  }

  public static LayoutCheckInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCheckInBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must root an inflated layout_check_in; the cast holds only for a binding of this
    // type.
    return (LayoutCheckInBinding)bind(component, view, R.layout.layout_check_in);
  }
}
