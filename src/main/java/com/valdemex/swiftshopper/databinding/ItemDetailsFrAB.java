/*
 * Abstract binding for fragment_item_details. It exposes the delete button, the item image and
 * nine text inputs of the item form as public final fields, plus a visibility flag that is the
 * layout's only variable. A concrete subclass fills the fields from the views it finds and
 * implements setVisibility, and getVisibility returns what that setter stored. The static inflate
 * and bind overloads all resolve through DataBindingUtil with the fragment_item_details layout id
 * and cast the result to this type. They use the default component unless the caller passes one
 * in.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.widget.AspectRatioImageView;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public abstract class ItemDetailsFrAB extends ViewDataBinding {
  // variables
  @Bindable
  protected boolean mVisibility;

  // IDs
  @NonNull
  public final ThemeTextView btnItemDetailsDelete;

  @NonNull
  public final AspectRatioImageView ivItemDetails;

  @NonNull
  public final TextInputEditText tietItemDetailsAsileNumber;

  @NonNull
  public final TextInputEditText tietItemDetailsCategory;

  @NonNull
  public final TextInputEditText tietItemDetailsDescription;

  @NonNull
  public final TextInputEditText tietItemDetailsPrice;

  @NonNull
  public final TextInputEditText tietItemDetailsQuantity;

  @NonNull
  public final TextInputEditText tietItemDetailsSize;

  @NonNull
  public final TextInputEditText tietItemDetailsTax;

  @NonNull
  public final TextInputEditText tietItemDetailsUpcCode;

  @NonNull
  public final TextInputEditText tietItemName;

  /**
   * Views are passed by position, and nine of them share the type TextInputEditText. Swapping two
   * of them in a subclass call would still compile but would attach the wrong view to a field, so
   * keep this parameter order in step with the subclass.
   */
  protected ItemDetailsFrAB(DataBindingComponent bindingComponent, View root, int localFieldCount,
                            ThemeTextView btnItemDetailsDelete, AspectRatioImageView ivItemDetails,
                            TextInputEditText tietItemDetailsAsileNumber,
                            TextInputEditText tietItemDetailsCategory,
                            TextInputEditText tietItemDetailsDescription,
                            TextInputEditText tietItemDetailsPrice,
                            TextInputEditText tietItemDetailsQuantity,
                            TextInputEditText tietItemDetailsSize,
                            TextInputEditText tietItemDetailsTax,
                            TextInputEditText tietItemDetailsUpcCode,
                            TextInputEditText tietItemName) {
    // localFieldCount tells the base class how many observable fields the subclass tracks.
    super(bindingComponent, root, localFieldCount);
    this.btnItemDetailsDelete = btnItemDetailsDelete;
    this.ivItemDetails = ivItemDetails;
    this.tietItemDetailsAsileNumber = tietItemDetailsAsileNumber;
    this.tietItemDetailsCategory = tietItemDetailsCategory;
    this.tietItemDetailsDescription = tietItemDetailsDescription;
    this.tietItemDetailsPrice = tietItemDetailsPrice;
    this.tietItemDetailsQuantity = tietItemDetailsQuantity;
    this.tietItemDetailsSize = tietItemDetailsSize;
    this.tietItemDetailsTax = tietItemDetailsTax;
    this.tietItemDetailsUpcCode = tietItemDetailsUpcCode;
    this.tietItemName = tietItemName;
  }

  /**
   * In ItemDetailsFrABImpl this stores the value, sets a dirty bit, notifies observers and
   * requests a rebind.
   */
  public abstract void setVisibility(boolean visibility);

  public boolean getVisibility() {
    return mVisibility;
  }

  @NonNull
  public static ItemDetailsFrAB inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, so globally registered binding adapters
    // still apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailsFrAB inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root, boolean attachToRoot,
                                        @Nullable DataBindingComponent component) {
    // The cast depends on the library creating a subtype of this class for the
    // fragment_item_details layout id.
    return (ItemDetailsFrAB) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_item_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsFrAB inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailsFrAB inflate(@NonNull LayoutInflater inflater,
                                        @Nullable DataBindingComponent component) {
    // Uses a null parent and no attach, so the returned root view is detached and the caller must
    // place it in a hierarchy.
    return (ItemDetailsFrAB) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_item_details, null, false, component);
  }

  public static ItemDetailsFrAB bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDetailsFrAB bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated fragment_item_details; the cast succeeds only for a
    // binding of this type.
    return (ItemDetailsFrAB)bind(component, view, R.layout.fragment_item_details);
  }
}
