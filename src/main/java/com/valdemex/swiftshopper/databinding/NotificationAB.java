/*
 * Exposes the views of the login notification layout (a start button, a radio group and a view
 * pager) as final fields, and holds the view model that a concrete subclass receives through
 * setViewModel. The static inflate and bind overloads all end in DataBindingUtil with
 * R.layout.activity_login_notification, so callers get a typed binding without casting.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.LoginNotificationVM;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public abstract class NotificationAB extends ViewDataBinding {
  @NonNull
  public final ThemeTextView btnLetsStart;

  @NonNull
  public final RadioGroup rgLoginNotification;

  @NonNull
  public final ViewPager vpLoginNotification;

  @Bindable
  protected LoginNotificationVM mViewModel;

  /**
   * Called only by subclasses after the views have been located; each view argument is stored
   * unchanged, and _localFieldCount tells the base class how many observable fields it may
   * register.
   */
  protected NotificationAB(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ThemeTextView btnLetsStart, RadioGroup rgLoginNotification,
      ViewPager vpLoginNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLetsStart = btnLetsStart;
    this.rgLoginNotification = rgLoginNotification;
    this.vpLoginNotification = vpLoginNotification;
  }

  /**
   * Implemented by the concrete binding, which decides whether setting the model also marks it
   * dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable LoginNotificationVM viewModel);

  @Nullable
  public LoginNotificationVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<NotificationAB>inflate(inflater, R.layout.activity_login_notification, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NotificationAB inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationAB inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the view is not attached and its root gets no layout params
    // from a container.
    return DataBindingUtil.<NotificationAB>inflate(inflater, R.layout.activity_login_notification, null, false, bindingComponent);
  }

  public static NotificationAB bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NotificationAB bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an already inflated view; the cast holds only if the view was inflated from
    // activity_login_notification.
    return (NotificationAB)bind(bindingComponent, view, R.layout.activity_login_notification);
  }
}
