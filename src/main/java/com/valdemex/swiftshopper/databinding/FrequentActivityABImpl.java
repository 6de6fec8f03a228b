/*
 * Maps the frequent-items activity layout onto FrequentActivityAB, with the root LinearLayout in
 * slot 0 and the toolbar found by id in slot 1. No expression reads the view variable. So setView
 * only stores it, nothing is observed, and executeBindings just clears the flags that
 * invalidateAll set.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class FrequentActivityABImpl extends FrequentActivityAB {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 must match the index the private constructor casts to CustomToolbar.
    sViewsWithIds.put(R.id.customToolbar, 1);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FrequentActivityABImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and customToolbar at 1. The fragment container is not bound.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FrequentActivityABImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.valdemex.swiftshopper.widget.CustomToolbar) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's binding tag served only mapBindings and is cleared once the view is held.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets only 0x2, so the binding counts as pending until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 11 is the id of the "view" variable.
    if (11 == variableId) {
      setView((com.valdemex.swiftshopper.ss.viewmodel.FrequentActivityVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setView(@Nullable com.valdemex.swiftshopper.ss.viewmodel.FrequentActivityVM View) {
    // Only stores the model; executeBindings reads nothing from it.
    this.mView = View;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No object is registered, so no field change can ask for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the flags under the lock is the whole pass, and it ends hasPendingBindings.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): view
      flag 1 (0x2L): null
  flag mapping end*/
}
