/*
 * Holds an empty-state row made of a LinearLayout root and one text view, with a slot for a
 * DealsVM. setObj only stores the view model, and executeBindings clears the dirty flags without
 * updating any view, so the row shows what the layout itself defines. onFieldChange turns change
 * id 0 on observable slot 0 into bit 0x1.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class ListItemDealsEmptyBindingImpl extends ListItemDealsEmptyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The text view with this id goes to slot 1 of the two-slot array, and slot 0 holds the root.
    sViewsWithIds.put(R.id.tv_list_item_deals_empty, 1);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ListItemDealsEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ListItemDealsEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable field slot is reserved, and onFieldChange treats that slot 0 as the DealsVM.
    super(bindingComponent, root, 1
        , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 stays set, and hasPendingBindings reports true until executeBindings clears
        // it.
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
    // 31 is the id this layout gives Obj; any other id returns false.
    if (31 == variableId) {
      setObj((com.valdemex.swiftshopper.ss.viewmodel.DealsVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setObj(@Nullable com.valdemex.swiftshopper.ss.viewmodel.DealsVM Obj) {
    // Only stores the reference: no dirty bit is set, no listener is notified and no rebind is
    // requested.
    this.mObj = Obj;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeObj((com.valdemex.swiftshopper.ss.viewmodel.DealsVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeObj(com.valdemex.swiftshopper.ss.viewmodel.DealsVM Obj, int fieldId) {
    // Only field id 0 sets bit 0x1 and returns true; any other id returns false, so no rebind
    // follows.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing together under the lock leaves hasPendingBindings false once this
      // pass runs.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
