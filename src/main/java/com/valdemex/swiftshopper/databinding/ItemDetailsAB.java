/*
 * Abstract binding for the activity_item_details layout. It holds the toolbar and tab views found
 * when the layout is inflated, and it stores the bound view model and a visibility flag. It also
 * offers static inflate and bind entry points. The two setters are abstract, so a concrete
 * subclass decides how a new value reaches the views, and the getters return whatever those
 * setters stored. Every factory routes through DataBindingUtil with the same layout id, so the
 * object returned is the binding the library creates for that layout, cast to this type.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.ItemDetailsVM;
import com.valdemex.swiftshopper.widget.CustomToolbar;

public abstract class ItemDetailsAB extends ViewDataBinding {
  // variables
  @Bindable
  protected ItemDetailsVM mViewModel;

  @Bindable
  protected boolean mVisibility;

  // IDs
  @NonNull
  public final CustomToolbar customToolbar;

  @NonNull
  public final TabLayout tlItemDetails;

  /**
   * localFieldCount is the number of observable fields the subclass tracks; the view arguments are
   * stored once and never reassigned.
   */
  protected ItemDetailsAB(DataBindingComponent bindingComponent, View root, int localFieldCount,
                          CustomToolbar customToolbar, TabLayout tlItemDetails) {
    super(bindingComponent, root, localFieldCount);
    this.customToolbar = customToolbar;
    this.tlItemDetails = tlItemDetails;
  }

  public abstract void setViewModel(@Nullable ItemDetailsVM mViewModel);

  public abstract void setVisibility(boolean visibility);

  @Nullable
  public ItemDetailsVM getViewModel() {
    return mViewModel;
  }

  public boolean getVisibility() {
    return mVisibility;
  }

  @NonNull
  public static ItemDetailsAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                      boolean attachToRoot) {
    // Delegates with the process-wide default component, so globally registered binding adapters
    // still apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailsAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemDetailsAB) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_item_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsAB inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailsAB inflate(@NonNull LayoutInflater inflater,
                                      @Nullable DataBindingComponent component) {
    // Passes a null parent with attach set to false, so the returned root view is detached and the
    // caller must add it to a hierarchy.
    return (ItemDetailsAB) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_item_details, null, false, component);
  }

  /**
   * Meant for a view already inflated from activity_item_details, and uses the same default
   * component as the inflate overloads.
   */
  public static ItemDetailsAB bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDetailsAB bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast succeeds only when the binding created for this layout id is an ItemDetailsAB
    // subtype.
    return (ItemDetailsAB)bind(component, view, R.layout.activity_item_details);
  }
}
