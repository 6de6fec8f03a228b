/*
 * Binds the fragment_help layout to a HelpFrVM and exposes an ImageView and a TextView as final
 * fields. The static inflate and bind overloads all resolve to DataBindingUtil or the inherited
 * bind with R.layout.fragment_help and return the result typed as HelpFrAB. The subclass
 * implements setViewModel and, through it, decides when the image and text are refreshed.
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
import android.widget.TextView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.HelpFrVM;

public abstract class HelpFrAB extends ViewDataBinding {
  @NonNull
  public final ImageView imgDesc;

  @NonNull
  public final TextView txtDesc;

  /**
   * Read by getViewModel and written by the subclass's setViewModel; it is null before the first
   * assignment.
   */
  @Bindable
  protected HelpFrVM mViewModel;

  protected HelpFrAB(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDesc, TextView txtDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDesc = imgDesc;
    this.txtDesc = txtDesc;
  }

  public abstract void setViewModel(@Nullable HelpFrVM viewModel);

  @Nullable
  public HelpFrVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HelpFrAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so this overload and the four-argument one share
    // adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HelpFrAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Whether the inflated view joins root depends on attachToRoot; the returned binding owns the
    // views either way.
    return DataBindingUtil.<HelpFrAB>inflate(inflater, R.layout.fragment_help, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HelpFrAB inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HelpFrAB inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the caller is responsible for attaching the returned root view.
    return DataBindingUtil.<HelpFrAB>inflate(inflater, R.layout.fragment_help, null, false, bindingComponent);
  }

  public static HelpFrAB bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HelpFrAB bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the view coming from fragment_help.
    return (HelpFrAB)bind(bindingComponent, view, R.layout.fragment_help);
  }
}
