/*
 * Binds the activity_help layout to a HelpVM and exposes three views as final fields: the custom
 * toolbar, the next TextView and the non-swipeable pager. Callers get an instance through the
 * static inflate or bind overloads. Every one of them ends in DataBindingUtil or the inherited
 * bind with R.layout.activity_help and hands back the subclass instance typed as HelpAB. The
 * subclass decides how setViewModel stores the model.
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
import android.widget.TextView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.HelpVM;
import com.valdemex.swiftshopper.widget.CustomToolbar;
import com.valdemex.swiftshopper.widget.viewpager.NonSwipeableViewPager;

public abstract class HelpAB extends ViewDataBinding {
  @NonNull
  public final CustomToolbar customToolbar;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final NonSwipeableViewPager vpHelp;

  /**
   * Read by getViewModel; it is assigned only through the subclass's setViewModel and is null
   * until then.
   */
  @Bindable
  protected HelpVM mViewModel;

  /**
   * The view references are fixed here for the binding's lifetime, because the fields are final.
   */
  protected HelpAB(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CustomToolbar customToolbar, TextView txtNext, NonSwipeableViewPager vpHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.txtNext = txtNext;
    this.vpHelp = vpHelp;
  }

  public abstract void setViewModel(@Nullable HelpVM viewModel);

  @Nullable
  public HelpVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HelpAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HelpAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated layout is added to root. With false, root is only
    // consulted by the inflater while the view stays detached.
    return DataBindingUtil.<HelpAB>inflate(inflater, R.layout.activity_help, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HelpAB inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HelpAB inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the returned root must be attached by the caller.
    return DataBindingUtil.<HelpAB>inflate(inflater, R.layout.activity_help, null, false, bindingComponent);
  }

  public static HelpAB bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HelpAB bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view's hierarchy was inflated from activity_help.
    return (HelpAB)bind(bindingComponent, view, R.layout.activity_help);
  }
}
