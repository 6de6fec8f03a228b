/*
 * Holds one order-summary row: the four views found in list_item_order_summary_data and the
 * UserCart they show. The static inflate and bind methods return the concrete subclass that
 * DataBindingUtil creates for that layout, and that subclass's setObj stores the cart that getObj
 * returns.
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
import android.widget.LinearLayout;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

/**
 * Binding for R.layout.list_item_order_summary_data: one cart line of the order summary, filled
 * from a UserCart.
 */
public abstract class ListItemOrderSummaryDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lnyCards;

  @NonNull
  public final ThemeTextView quantity;

  @NonNull
  public final ThemeTextView txtItemName;

  @NonNull
  public final ThemeTextView txtItemPrice;

  /**
   * This field is written only through the subclass's setObj; getObj returns it as stored, and it
   * is null before any set.
   */
  @Bindable
  protected UserCart mObj;

  /**
   * The views are fixed at construction; _localFieldCount tells the base class how many observed
   * objects the subclass tracks.
   */
  protected ListItemOrderSummaryDataBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lnyCards, ThemeTextView quantity,
      ThemeTextView txtItemName, ThemeTextView txtItemPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnyCards = lnyCards;
    this.quantity = quantity;
    this.txtItemName = txtItemName;
    this.txtItemPrice = txtItemPrice;
  }

  /**
   * The implementation observes the cart, so later changes of its name, price or quantity show.
   */
  public abstract void setObj(@Nullable UserCart obj);

  @Nullable
  public UserCart getObj() {
    return mObj;
  }

  @NonNull
  public static ListItemOrderSummaryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set on DataBindingUtil, or null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemOrderSummaryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ListItemOrderSummaryDataBinding>inflate(inflater, R.layout.list_item_order_summary_data, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemOrderSummaryDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemOrderSummaryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent inflates a detached row, so the caller must add it to a container itself.
    return DataBindingUtil.<ListItemOrderSummaryDataBinding>inflate(inflater, R.layout.list_item_order_summary_data, null, false, bindingComponent);
  }

  public static ListItemOrderSummaryDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root inflated from list_item_order_summary_data.
   */
  public static ListItemOrderSummaryDataBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // A view inflated from a different layout does not yield this binding type, and the cast then
    // fails.
    return (ListItemOrderSummaryDataBinding)bind(bindingComponent, view, R.layout.list_item_order_summary_data);
  }
}
