/*
 * Binds a frequently-purchased row to a FrequentlyPurchasedItems entry and a FrequentVM. The
 * abstract class exposes the add icon, the name and price views, and both variables. Its static
 * inflate and bind methods create or wrap the layout's view tree and return the concrete binding.
 * Callers set the item through setObj and the view model through setViewModel, and the subclass
 * decides which of these changes refresh the views.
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
import android.widget.TextView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.FrequentlyPurchasedItems;
import com.valdemex.swiftshopper.ss.viewmodel.FrequentVM;
import com.belmevan.android.themelibrary.customview.ThemeImageView;

public abstract class ListItemFrequentDataBinding extends ViewDataBinding {
  @NonNull
  public final ThemeImageView addImg;

  @NonNull
  public final TextView txtItemName;

  @NonNull
  public final TextView txtItemPrize;

  /**
   * The row's item, written through setObj and read back by getObj.
   */
  @Bindable
  protected FrequentlyPurchasedItems mObj;

  /**
   * The row's view model, written through setViewModel and read back by getViewModel.
   */
  @Bindable
  protected FrequentVM mViewModel;

  protected ListItemFrequentDataBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ThemeImageView addImg, TextView txtItemName, TextView txtItemPrize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImg = addImg;
    this.txtItemName = txtItemName;
    this.txtItemPrize = txtItemPrize;
  }

  @Nullable
  public FrequentVM getViewModel() {
    return mViewModel;
  }

  @Nullable
  public FrequentlyPurchasedItems getObj() {
    return mObj;
  }

  public abstract void setObj(@Nullable FrequentlyPurchasedItems obj);

  public abstract void setViewModel(@Nullable FrequentVM viewModel);

  @NonNull
  public static ListItemFrequentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemFrequentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because the library returns the binding registered for this layout; with
    // attachToRoot false, root only supplies the layout parameters.
    return (ListItemFrequentDataBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.list_item_frequent_data, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemFrequentDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemFrequentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return (ListItemFrequentDataBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.list_item_frequent_data, null, false, bindingComponent);
  }

  public static ListItemFrequentDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemFrequentDataBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must have been inflated from this layout for the cast to hold.
    return (ListItemFrequentDataBinding)bind(bindingComponent, view, R.layout.list_item_frequent_data);
  }
}
