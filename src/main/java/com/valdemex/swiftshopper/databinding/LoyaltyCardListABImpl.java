/*
 * Implements the layout_loyalty_card binding. The constructor maps the root and the customToolbar
 * id into a two-slot array and hands both views to the base. No observable fields are tracked
 * (count 0, and onFieldChange always returns false). mDirtyFlags therefore changes only through
 * invalidateAll and is cleared by executeBindings, which updates no views.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.LoyaltyCardListVM;
import com.valdemex.swiftshopper.widget.CustomToolbar;

public class LoyaltyCardListABImpl extends LoyaltyCardListAB  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Puts the toolbar in slot 1; slot 0 is the root, which the constructor casts to LinearLayout.
    sViewsWithIds.put(R.id.customToolbar, 1);
  }

  private long mDirtyFlags = -1;

  public LoyaltyCardListABImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LoyaltyCardListABImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no objects are observed, matching onFieldChange.
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (CustomToolbar) bindings[1]);
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 2L is bit 1, labelled null below; assigning it replaces any other pending bits.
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
      // Only id 11 is accepted; any other id returns false and changes nothing.
      if (11 == variableId) {
        setView((LoyaltyCardListVM) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setView(@Nullable LoyaltyCardListVM View) {
    // Stored without a rebind request, so hasPendingBindings is not affected.
    this.mView = View;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so no change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags under the lock; the local copy is not used afterwards.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): view
      flag 1 (0x2L): null
  flag mapping end*/
}
