/*
 * Declares the binding type for the empty-cart row layout, holding one bindable CartVM and leaving
 * its setter to a concrete subclass. Every static inflate or bind overload ends in DataBindingUtil
 * with the list_item_cart_empty layout id. Overloads that take no DataBindingComponent pass
 * DataBindingUtil's default one.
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

import com.valdemex.swiftshopper.ss.viewmodel.CartVM;

public abstract class ListItemCartEmptyBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected CartVM mObj;

  // constructor
  protected ListItemCartEmptyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    // localFieldCount sizes the base class's table of observed values, which the subclass
    // addresses by slot index.
    super(bindingComponent, root, localFieldCount);
  }

  // getters
  @Nullable
  public CartVM getObj() {
      return mObj;
  }

    // abstract setters
  public abstract void setObj(@Nullable CartVM Obj);

    // static methods
  @NonNull
  public static ListItemCartEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ListItemCartEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When root is non-null it supplies layout parameters for the inflated view; attachToRoot true
    // also adds the view to root.
    return (ListItemCartEmptyBinding)DataBindingUtil.<ListItemCartEmptyBinding>inflate(inflater, com.valdemex.swiftshopper.R.layout.list_item_cart_empty, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ListItemCartEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ListItemCartEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false inflate the row unattached, with no parent layout parameters.
    return (ListItemCartEmptyBinding)DataBindingUtil.<ListItemCartEmptyBinding>inflate(inflater, com.valdemex.swiftshopper.R.layout.list_item_cart_empty, null, false, bindingComponent);
  }
  public static ListItemCartEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ListItemCartEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from list_item_cart_empty rather than inflating a new one.
    return (ListItemCartEmptyBinding)bind(bindingComponent, view, com.valdemex.swiftshopper.R.layout.list_item_cart_empty);
  }
}
