/*
 * Declares the binding type for the loyalty_card_lists_empty layout. It exposes no child views and
 * has a single bindable variable, a LoyaltyCardFrVM held under the name obj. The setter is left
 * abstract. The static inflate and bind helpers resolve R.layout.loyalty_card_lists_empty through
 * DataBindingUtil, use the default DataBindingComponent when none is passed, and cast the result
 * to this type.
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
import com.valdemex.swiftshopper.ss.viewmodel.LoyaltyCardFrVM;

public abstract class LoyaltyCardListsEmptyBinding extends ViewDataBinding {
  /**
   * Here obj holds the fragment view model type, not a LoyaltyCard as in the row binding.
   */
  @Bindable
  protected LoyaltyCardFrVM mObj;

  protected LoyaltyCardListsEmptyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // The count passed up fixes how many observable slots the subclass can route through
    // onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations decide whether setting the model is observed or only stored.
   */
  public abstract void setObj(@Nullable LoyaltyCardFrVM Obj);

  @Nullable
  public LoyaltyCardFrVM getObj() {
    return mObj;
  }

  @NonNull
  public static LoyaltyCardListsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoyaltyCardListsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast throws ClassCastException if the layout is bound to some type other than a subclass
    // of this one.
    return (LoyaltyCardListsEmptyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.loyalty_card_lists_empty, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LoyaltyCardListsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoyaltyCardListsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent; the caller must attach the returned root.
    return (LoyaltyCardListsEmptyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.loyalty_card_lists_empty, null, false, bindingComponent);
  }

  public static LoyaltyCardListsEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LoyaltyCardListsEmptyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view tree that is already inflated from loyalty_card_lists_empty.
    return (LoyaltyCardListsEmptyBinding)bind(bindingComponent, view, R.layout.loyalty_card_lists_empty);
  }
}
