/*
 * Declares the typed binding for the checkout-completed dialog layout. It holds one public final
 * reference per view that carries an id, plus a bindable view-model slot. The static inflate
 * overloads build a view tree from that layout and return its binding, and the bind overloads wrap
 * a tree that was already inflated. Callers then supply the view model through setViewModel, which
 * a subclass implements.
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

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.CheckoutCompletedVM;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public abstract class CheckoutCompletedAB extends ViewDataBinding {
  @NonNull
  public final ThemeTextView btnShowReceipt;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ThemeTextView tvCheckoutCompleteDialogFragment;

  /**
   * Backing field for getViewModel, written by the subclass's setViewModel; it stays null until
   * that is called.
   */
  @Bindable
  protected CheckoutCompletedVM mViewModel;

  /**
   * Receives views the subclass has already located, in field order; _localFieldCount tells the
   * base class how many observable slots to track.
   */
  protected CheckoutCompletedAB(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ThemeTextView btnShowReceipt, ImageView ivLogo,
      ThemeTextView tvCheckoutCompleteDialogFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowReceipt = btnShowReceipt;
    this.ivLogo = ivLogo;
    this.tvCheckoutCompleteDialogFragment = tvCheckoutCompleteDialogFragment;
  }

  public abstract void setViewModel(@Nullable CheckoutCompletedVM viewModel);

  @Nullable
  public CheckoutCompletedVM getViewModel() {
    return mViewModel;
  }

  /**
   * The root and attachToRoot are passed on unchanged, and the default binding component is filled
   * in.
   */
  @NonNull
  public static CheckoutCompletedAB inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout params and the new tree
   * is not added to it.
   */
  @NonNull
  public static CheckoutCompletedAB inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<CheckoutCompletedAB>inflate(inflater, R.layout.dialog_fragment_checkout_completed, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CheckoutCompletedAB inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container.
   */
  @NonNull
  public static CheckoutCompletedAB inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<CheckoutCompletedAB>inflate(inflater, R.layout.dialog_fragment_checkout_completed, null, false, bindingComponent);
  }

  public static CheckoutCompletedAB bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from the checkout-completed layout; the cast expects a binding
   * of this type for it.
   */
  public static CheckoutCompletedAB bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (CheckoutCompletedAB)bind(bindingComponent, view, R.layout.dialog_fragment_checkout_completed);
  }
}
