/*
 * Declares the typed binding for the contact-us activity layout, with each id-bearing view as a
 * public final field plus a bindable view-model slot. The views include a toolbar, three
 * guidelines and several plain and themed text views. The static inflate overloads build the tree
 * from that layout through DataBindingUtil, either under a given parent or with none, and the bind
 * overloads wrap a tree that was already built. Each overload without a DataBindingComponent
 * passes the default one, so both paths end in the same call.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.ContactUsVM;
import com.valdemex.swiftshopper.widget.CustomToolbar;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public abstract class ContactUsAB extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final CustomToolbar customToolbar;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ThemeTextView textView10;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final ThemeTextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final ThemeTextView tv4;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; it stays null until a view
   * model is supplied.
   */
  @Bindable
  protected ContactUsVM mViewModel;

  /**
   * The eleven views arrive already located and cast by the subclass. Their order here is
   * alphabetical by field name, not by layout position, so the subclass picks array slots to
   * match.
   */
  protected ContactUsAB(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout coordinatorLayout, CustomToolbar customToolbar,
      Guideline guideline, Guideline guideline1, Guideline guideline2,
      ThemeTextView textView10, TextView textView2, TextView textView7,
      ThemeTextView textView8, TextView textView9, ThemeTextView tv4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.customToolbar = customToolbar;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.textView10 = textView10;
    this.textView2 = textView2;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tv4 = tv4;
  }

  public abstract void setViewModel(@Nullable ContactUsVM viewModel);

  @Nullable
  public ContactUsVM getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false and a non-null root, root
   * only supplies layout params.
   */
  @NonNull
  public static ContactUsAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactUsAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ContactUsAB>inflate(inflater, R.layout.activity_contact_us, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ContactUsAB inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent, so the layout's root gets no layout params from a container.
   */
  @NonNull
  public static ContactUsAB inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ContactUsAB>inflate(inflater, R.layout.activity_contact_us, null, false, bindingComponent);
  }

  public static ContactUsAB bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view inflated from activity_contact_us; the cast expects a binding of this type for
   * it.
   */
  public static ContactUsAB bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ContactUsAB)bind(bindingComponent, view, R.layout.activity_contact_us);
  }
}
