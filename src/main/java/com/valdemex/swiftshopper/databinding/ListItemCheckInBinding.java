/*
 * Declares the binding type for a check-in list row: three views as public final fields, plus a
 * bindable CheckInListVM and a bindable Store whose setters a concrete subclass implements. The
 * static inflate overloads create list_item_check_in through DataBindingUtil, and the bind
 * overloads wrap an existing view. Overloads without a DataBindingComponent use DataBindingUtil's
 * default one.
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

import com.valdemex.swiftshopper.service.data.models.success.Store;
import com.valdemex.swiftshopper.ss.viewmodel.CheckInListVM;

public abstract class ListItemCheckInBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected CheckInListVM mViewModel;
  @Bindable
  protected Store mObj;
  // views
  @NonNull
  public final android.widget.ImageView ivListItemCheckIn;
  @NonNull
  public final android.widget.LinearLayout llListItemCheckIn;
  @NonNull
  public final android.widget.TextView txtViewDistance;

  // constructor
  protected ListItemCheckInBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.ImageView ivListItemCheckIn, android.widget.LinearLayout llListItemCheckIn, android.widget.TextView txtViewDistance) {
    // The base class receives the root and the observed-slot count. The three views are then
    // stored once; being final, they are never reassigned.
    super(bindingComponent, root, localFieldCount);
    this.ivListItemCheckIn = ivListItemCheckIn;
    this.llListItemCheckIn = llListItemCheckIn;
    this.txtViewDistance = txtViewDistance;
  }

  // getters
  @Nullable
  public CheckInListVM getViewModel() {
      return mViewModel;
  }
  @Nullable
  public Store getObj() {
      return mObj;
  }

    // abstract setters
  public abstract void setViewModel(@Nullable CheckInListVM ViewModel);
  /**
   * Implemented by the subclass, which decides whether setting the store schedules a rebind.
   */
  public abstract void setObj(@Nullable Store Obj);

    // static methods
  @NonNull
  public static ListItemCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ListItemCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When root is non-null it supplies the row's layout parameters; attachToRoot true also adds
    // the row to root.
    return (ListItemCheckInBinding)DataBindingUtil.<ListItemCheckInBinding>inflate(inflater, com.valdemex.swiftshopper.R.layout.list_item_check_in, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ListItemCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ListItemCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the row gets no parent layout parameters until it is added
    // somewhere.
    return (ListItemCheckInBinding)DataBindingUtil.<ListItemCheckInBinding>inflate(inflater, com.valdemex.swiftshopper.R.layout.list_item_check_in, null, false, bindingComponent);
  }
  public static ListItemCheckInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ListItemCheckInBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Casts the base-class result; the layout id ties the view to list_item_check_in.
    return (ListItemCheckInBinding)bind(bindingComponent, view, com.valdemex.swiftshopper.R.layout.list_item_check_in);
  }
}
