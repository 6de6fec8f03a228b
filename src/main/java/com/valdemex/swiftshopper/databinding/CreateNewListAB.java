/*
 * Declares the typed binding for the create-new-list activity layout. It has public final fields
 * for the toolbar, the list-name input and its layout wrapper, and three text actions, plus two
 * bindable values: a view model and a visibility flag. The static inflate overloads build the tree
 * from that layout, with or without a parent, and the bind overloads wrap a tree that was already
 * built. The subclass implements the two setters, and the getters read the fields those setters
 * write.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.CreateNewListVM;
import com.valdemex.swiftshopper.widget.CustomToolbar;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public abstract class CreateNewListAB extends ViewDataBinding {
  @NonNull
  public final CustomToolbar customToolbar;

  @NonNull
  public final TextInputEditText tielCreateNewList;

  @NonNull
  public final TextInputLayout tilCreateNewList;

  @NonNull
  public final TextView tvClearCheckedItems;

  @NonNull
  public final TextView tvCreateALink;

  @NonNull
  public final ThemeTextView tvDeleteThisList;

  /**
   * Written by the subclass's setViewModel; while it is null the bound list-name text stays empty.
   */
  @Bindable
  protected CreateNewListVM mViewModel;

  /**
   * Defaults to false until setVisibility is called; the subclass passes it to the included
   * loading view.
   */
  @Bindable
  protected boolean mVisibility;

  /**
   * Receives the six views already found by the subclass; _localFieldCount sets how many
   * observable slots the base class tracks.
   */
  protected CreateNewListAB(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CustomToolbar customToolbar, TextInputEditText tielCreateNewList,
      TextInputLayout tilCreateNewList, TextView tvClearCheckedItems, TextView tvCreateALink,
      ThemeTextView tvDeleteThisList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.tielCreateNewList = tielCreateNewList;
    this.tilCreateNewList = tilCreateNewList;
    this.tvClearCheckedItems = tvClearCheckedItems;
    this.tvCreateALink = tvCreateALink;
    this.tvDeleteThisList = tvDeleteThisList;
  }

  public abstract void setViewModel(@Nullable CreateNewListVM viewModel);

  @Nullable
  public CreateNewListVM getViewModel() {
    return mViewModel;
  }

  /**
   * Sets a value held by the binding rather than by any view; the subclass applies it to the
   * included loading view, not to this layout's root.
   */
  public abstract void setVisibility(boolean visibility);

  public boolean getVisibility() {
    return mVisibility;
  }

  @NonNull
  public static CreateNewListAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false and a non-null root, the root only supplies layout params.
   */
  @NonNull
  public static CreateNewListAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<CreateNewListAB>inflate(inflater, R.layout.activity_create_new_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CreateNewListAB inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static CreateNewListAB inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<CreateNewListAB>inflate(inflater, R.layout.activity_create_new_list, null, false, bindingComponent);
  }

  public static CreateNewListAB bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from activity_create_new_list and casts the result to this type.
   */
  public static CreateNewListAB bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (CreateNewListAB)bind(bindingComponent, view, R.layout.activity_create_new_list);
  }
}
