/*
 * Declares the binding type for layout_loyalty_card. It exposes the root LinearLayout and a
 * CustomToolbar as public final fields and holds a LoyaltyCardListVM under the name view. Every
 * static inflate and bind helper goes through DataBindingUtil with R.layout.layout_loyalty_card,
 * using the default DataBindingComponent when none is given, and casts the result to this type.
 * setView is left to the subclass.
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
import com.valdemex.swiftshopper.ss.viewmodel.LoyaltyCardListVM;
import com.valdemex.swiftshopper.widget.CustomToolbar;

public abstract class LoyaltyCardListAB extends ViewDataBinding {
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final CustomToolbar customToolbar;

  /**
   * Read by getView and written by subclasses in setView; it is null until a view model is set.
   */
  @Bindable
  protected LoyaltyCardListVM mView;

  protected LoyaltyCardListAB(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout coordinatorLayout, CustomToolbar customToolbar) {
    // _localFieldCount fixes how many observable slots the base class tracks for onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.customToolbar = customToolbar;
  }

  /**
   * Each subclass decides whether setting the view model also schedules a rebind.
   */
  public abstract void setView(@Nullable LoyaltyCardListVM View);

  @Nullable
  public LoyaltyCardListVM getView() {
    return mView;
  }

  @NonNull
  public static LoyaltyCardListAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoyaltyCardListAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast throws ClassCastException if the layout resource is bound to some type other than a
    // subclass of this one.
    return (LoyaltyCardListAB)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_loyalty_card, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LoyaltyCardListAB inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoyaltyCardListAB inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return (LoyaltyCardListAB)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_loyalty_card, null, false, bindingComponent);
  }

  public static LoyaltyCardListAB bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LoyaltyCardListAB bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view tree that is already inflated; the view must come from layout_loyalty_card for
    // the cast to hold.
    return (LoyaltyCardListAB)bind(bindingComponent, view, R.layout.layout_loyalty_card);
  }
}
