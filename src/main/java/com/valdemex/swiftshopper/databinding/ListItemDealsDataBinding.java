/*
 * Binds one deal row layout to a single Deal. The abstract class holds the row's views and the
 * bound Deal. Its static inflate and bind methods create or wrap the layout's view tree and return
 * the concrete binding that the data binding library registers for this layout. Callers inflate or
 * bind once per row, then pass each Deal to setObj, and the subclass turns that into view updates.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.service.data.models.success.Deal;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public abstract class ListItemDealsDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDeals;

  @NonNull
  public final LinearLayout llListItemDealsDataContent;

  @NonNull
  public final LinearLayout lnyMain;

  /**
   * Read back through getObj and written only through the subclass's setObj, so that every change
   * also sets the dirty flag and schedules a rebind.
   */
  @Bindable
  protected Deal mObj;

  @NonNull
  public final ThemeTextView txtAddToList;

  protected ListItemDealsDataBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgDeals, LinearLayout llListItemDealsDataContent,
      LinearLayout lnyMain, ThemeTextView txtAddToList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDeals = imgDeals;
    this.llListItemDealsDataContent = llListItemDealsDataContent;
    this.lnyMain = lnyMain;
    this.txtAddToList = txtAddToList;
  }

  @Nullable
  public Deal getObj() {
    return mObj;
  }

  public abstract void setObj(@Nullable Deal obj);

  @NonNull
  public static ListItemDealsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set on DataBindingUtil, which may be null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemDealsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because the library returns the binding class registered for this layout id;
    // with attachToRoot false, root only supplies the layout parameters.
    return (ListItemDealsDataBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.list_item_deals_data, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemDealsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemDealsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container, and the caller must add the view itself.
    return (ListItemDealsDataBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.list_item_deals_data, null, false, bindingComponent);
  }

  public static ListItemDealsDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemDealsDataBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that already exists; it must have been inflated from this same layout for the
    // cast to hold.
    return (ListItemDealsDataBinding)bind(bindingComponent, view, R.layout.list_item_deals_data);
  }
}
