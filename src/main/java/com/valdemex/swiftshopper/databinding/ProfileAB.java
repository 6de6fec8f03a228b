/*
 * Declares the binding contract for the activity_profile layout. It holds six view references
 * fixed at construction and two bindable variables whose setters subclasses supply. Static helpers
 * inflate the layout or bind an existing view and cast the result to this type. The overloads
 * without a component pass the default DataBindingComponent on to the full versions.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valdemex.swiftshopper.ss.viewmodel.ProfileVM;
import com.valdemex.swiftshopper.widget.CustomToolbar;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public abstract class ProfileAB extends ViewDataBinding {
  @NonNull
  public final CustomToolbar customToolbar;

  @NonNull
  public final ImageView imgPro;

  @NonNull
  public final ImageView imgProBg;

  @NonNull
  public final RecyclerView rcyProfile;

  @NonNull
  public final RelativeLayout rlyProfPic;

  @NonNull
  public final ThemeTextView tvProfileName;

  /**
   * Written only through the subclass setter; getVisibility returns the last value set, which is
   * false before any call.
   */
  @Bindable
  protected boolean mVisibility;

  /**
   * Null until setViewModel runs, so getViewModel can return null.
   */
  @Bindable
  protected ProfileVM mViewModel;

  /**
   * The subclass passes in views it has already found. _localFieldCount sets how many observable
   * slots the base class keeps.
   */
  protected ProfileAB(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CustomToolbar customToolbar, ImageView imgPro, ImageView imgProBg, RecyclerView rcyProfile,
      RelativeLayout rlyProfPic, ThemeTextView tvProfileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.imgPro = imgPro;
    this.imgProBg = imgProBg;
    this.rcyProfile = rcyProfile;
    this.rlyProfPic = rlyProfPic;
    this.tvProfileName = tvProfileName;
  }

  public abstract void setVisibility(boolean Visibility);

  public boolean getVisibility() {
    return mVisibility;
  }

  public abstract void setViewModel(@Nullable ProfileVM ViewModel);

  @Nullable
  public ProfileVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root view is not added to it.
    return (ProfileAB)DataBindingUtil.<ProfileAB>inflate(inflater, com.valdemex.swiftshopper.R.layout.activity_profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProfileAB inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileAB inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the layout is inflated detached and without parent layout parameters.
    return (ProfileAB)DataBindingUtil.<ProfileAB>inflate(inflater, com.valdemex.swiftshopper.R.layout.activity_profile, null, false, bindingComponent);
  }

  public static ProfileAB bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProfileAB bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (ProfileAB)bind(bindingComponent, view, com.valdemex.swiftshopper.R.layout.activity_profile);
  }
}
