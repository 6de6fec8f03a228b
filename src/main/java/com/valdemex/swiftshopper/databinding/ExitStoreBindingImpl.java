/*
 * Finds the exit-store dialog's root LinearLayout, logo, question text and two buttons by id and
 * hands them to ExitStoreBinding. No expression in the layout reads the view model. So
 * setViewModel stores the model without a rebind, no object is observed, and executeBindings only
 * clears the flags that invalidateAll set. hasPendingBindings therefore turns false after the
 * first binding pass.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class ExitStoreBindingImpl extends ExitStoreBinding {

  /**
   * The layout includes no other layouts, so mapBindings gets null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Every view is found by id; slot 0 is the root, so mapBindings is asked for 5 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_exit_store, 1);
    sViewsWithIds.put(R.id.tv_exit_store, 2);
    sViewsWithIds.put(R.id.btn_no, 3);
    sViewsWithIds.put(R.id.btn_yes, 4);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ExitStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot numbers must match both sViewsWithIds and the array indexes the private constructor
    // reads; for example, btn_no in slot 3 becomes btnNo.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ExitStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // ExitStoreViewModel is not observable, so no local field is registered.
    super(bindingComponent, root, 0
        , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[3]
        , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's binding tag was only a marker for mapBindings and is cleared once the view is
    // held.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves 0x2 set, so the binding counts as pending until executeBindings runs.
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
    // 34 is the id this binding maps to setViewModel; other ids return false.
    if (34 == variableId) {
      setViewModel((com.valdemex.swiftshopper.ss.viewmodel.ExitStoreViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.ExitStoreViewModel ViewModel) {
    // Only stores the model; executeBindings reads nothing from it.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local field is registered, so no change can ask for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the flags under the lock is the whole pass, and it is what makes
      // hasPendingBindings return false afterwards.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
