/*
 * Binds the deals list's empty-state layout to a DealsVM. The class exposes the message text view
 * and the view model, and the static inflate and bind methods create or wrap the layout's view
 * tree and return the concrete binding registered for it.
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
import com.valdemex.swiftshopper.ss.viewmodel.DealsVM;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public abstract class ListItemDealsEmptyBinding extends ViewDataBinding {
  /**
   * Written through the subclass's setObj and read back by getObj.
   */
  @Bindable
  protected DealsVM mObj;

  @NonNull
  public final ThemeTextView tvListItemDealsEmpty;

  protected ListItemDealsEmptyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ThemeTextView tvListItemDealsEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvListItemDealsEmpty = tvListItemDealsEmpty;
  }
  @Nullable
  public DealsVM getObj() {
    return mObj;
  }

  public abstract void setObj(@Nullable DealsVM obj);

  @NonNull
  public static ListItemDealsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ListItemDealsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because the library returns the binding registered for this layout; with
    // attachToRoot false, root only supplies the layout parameters.
    return (ListItemDealsEmptyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.list_item_deals_empty, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ListItemDealsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ListItemDealsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return (ListItemDealsEmptyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.list_item_deals_empty, null, false, bindingComponent);
  }
  public static ListItemDealsEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ListItemDealsEmptyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must have been inflated from this layout for the cast to hold.
    return (ListItemDealsEmptyBinding)bind(bindingComponent, view, R.layout.list_item_deals_empty);
  }
}
