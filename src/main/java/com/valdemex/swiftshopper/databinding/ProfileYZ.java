/*
 * Declares the binding contract for the list_item_profile_data layout. It holds four view
 * references set once by the constructor and two bindable variables, a ProfileVM and an Activity
 * model object, whose setters subclasses provide. Static inflate and bind helpers cast the
 * library's result to this type. The overloads without a DataBindingComponent pass the default
 * one.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdemex.swiftshopper.service.data.models.success.Activity;
import com.valdemex.swiftshopper.ss.viewmodel.ProfileVM;
import com.belmevan.android.themelibrary.customview.ThemeImageView;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public abstract class ProfileYZ extends ViewDataBinding {
  @NonNull
  public final ThemeImageView imageTimeLine;

  @NonNull
  public final RelativeLayout relativeLayoutTimeline;

  @NonNull
  public final ThemeTextView txtViewCount;

  @NonNull
  public final TextView txtViewDitalsList;

  /**
   * Null until setViewModel runs; getViewModel returns whatever the subclass last stored.
   */
  @Bindable
  protected ProfileVM mViewModel;

  /**
   * Activity here is the app's model class imported from the service data package, not the Android
   * Activity.
   */
  @Bindable
  protected Activity mObj;

  /**
   * _localFieldCount is handed to the base class to size its observable slots; the subclass
   * supplies the views after mapping.
   */
  protected ProfileYZ(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ThemeImageView imageTimeLine, RelativeLayout relativeLayoutTimeline,
      ThemeTextView txtViewCount, TextView txtViewDitalsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTimeLine = imageTimeLine;
    this.relativeLayoutTimeline = relativeLayoutTimeline;
    this.txtViewCount = txtViewCount;
    this.txtViewDitalsList = txtViewDitalsList;
  }

  public abstract void setViewModel(@Nullable ProfileVM ViewModel);

  @Nullable
  public ProfileVM getViewModel() {
    return mViewModel;
  }

  public abstract void setObj(@Nullable Activity Obj);

  @Nullable
  public Activity getObj() {
    return mObj;
  }

  @NonNull
  public static ProfileYZ inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileYZ inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, the parent only supplies layout parameters and the row is returned
    // unattached.
    return (ProfileYZ)DataBindingUtil.<ProfileYZ>inflate(inflater, com.valdemex.swiftshopper.R.layout.list_item_profile_data, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProfileYZ inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileYZ inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so no parent layout parameters apply.
    return (ProfileYZ)DataBindingUtil.<ProfileYZ>inflate(inflater, com.valdemex.swiftshopper.R.layout.list_item_profile_data, null, false, bindingComponent);
  }

  public static ProfileYZ bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProfileYZ bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated view of this layout rather than creating a new one.
    return (ProfileYZ)bind(bindingComponent, view, com.valdemex.swiftshopper.R.layout.list_item_profile_data);
  }
}
