/*
 * Declares the binding type for the loyalty_card_lists_data row layout. It exposes eight views as
 * public final fields and holds two bindable variables: a LoyaltyCard as obj and a LoyaltyCardFrVM
 * as viewModel. The constructor only stores the views that the subclass extracted, and the setters
 * are abstract, so the subclass decides what is observed and redrawn. The static inflate and bind
 * helpers resolve R.layout.loyalty_card_lists_data through DataBindingUtil, falling back to the
 * default DataBindingComponent.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.ss.viewmodel.LoyaltyCardFrVM;
import com.valdemex.swiftshopper.widget.bothsideswipemenu.BothSideCoordinatorLayout;
import com.valdemex.swiftshopper.widget.bothsideswipemenu.swipelayout.SwipeLayout;
import com.belmevan.android.themelibrary.customview.ThemeImageView;

public abstract class LoyaltyCardListsDataBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the subclass's bindings array and is
   * annotated as never null.
   */
  @NonNull
  public final RelativeLayout backgroundView;

  @NonNull
  public final TextView button1;

  @NonNull
  public final BothSideCoordinatorLayout coordinatorLayout;

  @NonNull
  public final SwipeLayout foregroundView;

  @NonNull
  public final ThemeImageView imgLoyaltyCart;

  @NonNull
  public final LinearLayout lnyDeleteGotIt;

  @NonNull
  public final LinearLayout lnyScanAddToCart;

  @NonNull
  public final TextView txtLoyaltyName;

  /**
   * The card shown by this row; getObj returns null until setObj is called.
   */
  @Bindable
  protected LoyaltyCard mObj;

  /**
   * The view model held alongside the card, read back through getViewModel.
   */
  @Bindable
  protected LoyaltyCardFrVM mViewModel;

  protected LoyaltyCardListsDataBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout backgroundView, TextView button1,
      BothSideCoordinatorLayout coordinatorLayout, SwipeLayout foregroundView,
      ThemeImageView imgLoyaltyCart, LinearLayout lnyDeleteGotIt, LinearLayout lnyScanAddToCart,
      TextView txtLoyaltyName) {
    // The local field count passed up sets how many observable slots onFieldChange can receive.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.button1 = button1;
    this.coordinatorLayout = coordinatorLayout;
    this.foregroundView = foregroundView;
    this.imgLoyaltyCart = imgLoyaltyCart;
    this.lnyDeleteGotIt = lnyDeleteGotIt;
    this.lnyScanAddToCart = lnyScanAddToCart;
    this.txtLoyaltyName = txtLoyaltyName;
  }

  /**
   * Implementations store the card and decide which of its property changes trigger a redraw.
   */
  public abstract void setObj(@Nullable LoyaltyCard Obj);

  @Nullable
  public LoyaltyCard getObj() {
    return mObj;
  }

  /**
   * Implementations decide whether the view model is observed or only stored.
   */
  public abstract void setViewModel(@Nullable LoyaltyCardFrVM ViewModel);

  @Nullable
  public LoyaltyCardFrVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoyaltyCardListsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoyaltyCardListsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast throws ClassCastException if the layout is bound to some type other than a subclass
    // of this one.
    return (LoyaltyCardListsDataBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.loyalty_card_lists_data, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LoyaltyCardListsDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoyaltyCardListsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent, so the caller is responsible for attaching the row.
    return (LoyaltyCardListsDataBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.loyalty_card_lists_data, null, false, bindingComponent);
  }

  public static LoyaltyCardListsDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LoyaltyCardListsDataBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view tree instead of inflating; it must come from loyalty_card_lists_data.
    return (LoyaltyCardListsDataBinding)bind(bindingComponent, view, R.layout.loyalty_card_lists_data);
  }
}
