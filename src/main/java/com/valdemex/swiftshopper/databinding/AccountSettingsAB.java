/*
 * Abstract binding for the activity_account_settings layout. It exposes the toolbar, two switches
 * and a profile text view from that layout, and holds an AccountSettingsVM view model. The static
 * inflate and bind overloads all pass this layout id to DataBindingUtil and cast the result to
 * this type. The overloads without a component use DataBindingUtil's default. The subclass locates
 * the views and supplies setViewModel.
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

import com.valdemex.swiftshopper.ss.viewmodel.AccountSettingsVM;
import com.valdemex.swiftshopper.widget.CustomToolbar;
import com.belmevan.android.themelibrary.customview.ThemeSwitch;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public abstract class AccountSettingsAB extends ViewDataBinding {
  /**
   * The four view fields are final and set only in the constructor, so they cannot be swapped
   * after binding.
   */
  @NonNull
  public final CustomToolbar customToolbar;

  @NonNull
  public final ThemeSwitch swcNotification;

  @NonNull
  public final ThemeSwitch swcScanner;

  @NonNull
  public final ThemeTextView tvAccountSettingsProfile;

  /**
   * Exposed through getViewModel; the subclass's setViewModel writes it.
   */
  @Bindable
  protected AccountSettingsVM mViewModel;

  /**
   * Does no lookup of its own: each argument must already be the view with the matching id,
   * because the fields are final and cannot be corrected later.
   */
  protected AccountSettingsAB(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomToolbar customToolbar, ThemeSwitch swcNotification,
      ThemeSwitch swcScanner, ThemeTextView tvAccountSettingsProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.swcNotification = swcNotification;
    this.swcScanner = swcScanner;
    this.tvAccountSettingsProfile = tvAccountSettingsProfile;
  }

  public abstract void setViewModel(@Nullable AccountSettingsVM viewModel);

  @Nullable
  public AccountSettingsVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccountSettingsAB inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a fresh view tree. When attachToRoot is true it is added to root. When root is given
   * but attachToRoot is false, root only supplies layout params.
   */
  @NonNull
  public static AccountSettingsAB inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (AccountSettingsAB)DataBindingUtil.<AccountSettingsAB>inflate(inflater, com.valdemex.swiftshopper.R.layout.activity_account_settings, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AccountSettingsAB inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root view is detached and has no parent layout
   * params.
   */
  @NonNull
  public static AccountSettingsAB inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (AccountSettingsAB)DataBindingUtil.<AccountSettingsAB>inflate(inflater, com.valdemex.swiftshopper.R.layout.activity_account_settings, null, false, bindingComponent);
  }

  public static AccountSettingsAB bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view inflated from activity_account_settings. No new views are created.
   */
  public static AccountSettingsAB bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AccountSettingsAB)bind(bindingComponent, view, com.valdemex.swiftshopper.R.layout.activity_account_settings);
  }
}
