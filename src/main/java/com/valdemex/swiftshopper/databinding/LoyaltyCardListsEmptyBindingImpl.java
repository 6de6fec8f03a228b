/*
 * Implements the empty-state binding. Because sViewsWithIds is null, mapBindings fills only slot 0
 * with the root LinearLayout. One observable slot is declared, and onFieldChange maps field id 0
 * on it to bit 0x1. setObj, however, only stores the model, and executeBindings clears the flags
 * without touching any view.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.valdemex.swiftshopper.ss.viewmodel.LoyaltyCardFrVM;

public class LoyaltyCardListsEmptyBindingImpl extends LoyaltyCardListsEmptyBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null means no child ids are looked up, which is why the bindings array has size 1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1;

  @NonNull
  private final LinearLayout mboundView0;
  public LoyaltyCardListsEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private LoyaltyCardListsEmptyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, slot 0, matches onFieldChange case 0.
    super(bindingComponent, root, 1);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 2L is bit 1, labelled null below; assigning it drops any other pending bits.
      mDirtyFlags = 2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // Only id 31 is routed to setObj; any other id returns false.
      if (31 == variableId) {
        setObj((LoyaltyCardFrVM) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setObj(@Nullable LoyaltyCardFrVM Obj) {
    // The model is not registered and no rebind is requested, so hasPendingBindings does not
    // change.
    this.mObj = Obj;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeObj((LoyaltyCardFrVM) object, fieldId);
    }
    return false;
  }

  private boolean onChangeObj(LoyaltyCardFrVM Obj, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Field id 0 sets bit 0x1; other ids leave the flags unchanged and return false.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags under the lock; the local copy is not read afterwards.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): obj
      flag 1 (0x2L): null
  flag mapping end*/
}
