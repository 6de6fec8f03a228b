/*
 * Declares the typed binding for the exit-store dialog layout. It holds the logo, the question
 * text, the two answer buttons and the ExitStoreViewModel variable. Every inflate and bind
 * overload ends in DataBindingUtil or ViewDataBinding with the layout id. Overloads without a
 * DataBindingComponent pass DataBindingUtil's default component on to the fuller overload.
 * ExitStoreBindingImpl supplies the views from the inflated layout and implements setViewModel.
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
import com.valdemex.swiftshopper.ss.viewmodel.ExitStoreViewModel;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

/**
 * Binding for R.layout.dialog_fragment_exit_store: the store logo, the question and the two
 * answer buttons. The view fields are set once in the constructor.
 */
public abstract class ExitStoreBinding extends ViewDataBinding {
  @NonNull
  public final ThemeTextView btnNo;

  @NonNull
  public final ThemeTextView btnYes;

  @NonNull
  public final ImageView ivExitStore;

  @NonNull
  public final ThemeTextView tvExitStore;

  @Bindable
  protected ExitStoreViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable objects the subclass registers;
   * ExitStoreBindingImpl passes 0.
   */
  protected ExitStoreBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ThemeTextView btnNo, ThemeTextView btnYes, ImageView ivExitStore,
      ThemeTextView tvExitStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivExitStore = ivExitStore;
    this.tvExitStore = tvExitStore;
  }

  /**
   * The getter below returns whatever the implementation stored in mViewModel.
   */
  public abstract void setViewModel(@Nullable ExitStoreViewModel viewModel);

  @Nullable
  public ExitStoreViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ExitStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExitStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ExitStoreBinding>inflate(inflater, R.layout.dialog_fragment_exit_store, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ExitStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExitStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view
    // itself.
    return DataBindingUtil.<ExitStoreBinding>inflate(inflater, R.layout.dialog_fragment_exit_store, null, false, bindingComponent);
  }

  public static ExitStoreBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without a component do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root inflated from dialog_fragment_exit_store.
   */
  public static ExitStoreBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ExitStoreBinding)bind(bindingComponent, view, R.layout.dialog_fragment_exit_store);
  }
}
