/*
 * Abstract binding for the dialog_fragment_age_restriction layout. It exposes three text views: a
 * title, a message and an OK control. Unlike the view-model bindings here, it declares no bindable
 * variable. Its static overloads pass the layout id to DataBindingUtil, either inflating a fresh
 * view tree or wrapping an existing view, and cast the result to this type.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belmevan.android.themelibrary.customview.ThemeTextView;

public abstract class AgeRestrictionBinding extends ViewDataBinding {
  /**
   * The three text fields are final and assigned once in the constructor.
   */
  @NonNull
  public final ThemeTextView tvOk;

  @NonNull
  public final ThemeTextView tvWarningMessage;

  @NonNull
  public final ThemeTextView tvWarningTitle;

  /**
   * The arguments must already be the views with the matching ids; nothing is looked up here.
   */
  protected AgeRestrictionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ThemeTextView tvOk, ThemeTextView tvWarningMessage,
      ThemeTextView tvWarningTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOk = tvOk;
    this.tvWarningMessage = tvWarningMessage;
    this.tvWarningTitle = tvWarningTitle;
  }

  @NonNull
  public static AgeRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. Otherwise root, if given, only
   * supplies layout params.
   */
  @NonNull
  public static AgeRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (AgeRestrictionBinding)DataBindingUtil.<AgeRestrictionBinding>inflate(inflater, com.valdemex.swiftshopper.R.layout.dialog_fragment_age_restriction, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AgeRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned view is detached.
   */
  @NonNull
  public static AgeRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (AgeRestrictionBinding)DataBindingUtil.<AgeRestrictionBinding>inflate(inflater, com.valdemex.swiftshopper.R.layout.dialog_fragment_age_restriction, null, false, bindingComponent);
  }

  public static AgeRestrictionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from dialog_fragment_age_restriction instead of creating new
   * views.
   */
  public static AgeRestrictionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AgeRestrictionBinding)bind(bindingComponent, view, com.valdemex.swiftshopper.R.layout.dialog_fragment_age_restriction);
  }
}
