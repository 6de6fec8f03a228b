/*
 * Concrete binding for activity_account_settings. The constructor gathers the root and four
 * id-bearing views into an array, passes them to the parent and marks the binding dirty so the
 * first rebind is requested. A long bitmask guarded by this object's monitor tracks pending work:
 * 0x1 for a reported view-model change and 0x2 for a full invalidation. executeBindings swaps it
 * to zero, and hasPendingBindings reports whether it is non-zero.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class AccountSettingsABImpl extends AccountSettingsAB {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; the ids fill slots 1 to 4 in this order, and the constructor reads them
    // back by these numbers.
    sViewsWithIds.put(R.id.customToolbar, 1);
    sViewsWithIds.put(R.id.tv_account_settings_profile, 2);
    sViewsWithIds.put(R.id.swc_notification, 3);
    sViewsWithIds.put(R.id.swc_scanner, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * All bits set until the constructor's invalidateAll overwrites the mask with 0x2.
   */
  private long mDirtyFlags = -1L;
  public AccountSettingsABImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 sizes the array: the root plus four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AccountSettingsABImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: slot 1 is the toolbar, 3 the
    // notification switch, 4 the scanner switch and 2 the profile text. The 1 reserves
    // observed-field slot 0 for the view model.
    super(bindingComponent, root, 1
        , (com.valdemex.swiftshopper.widget.CustomToolbar) bindings[1]
        , (com.belmevan.android.themelibrary.customview.ThemeSwitch) bindings[3]
        , (com.belmevan.android.themelibrary.customview.ThemeSwitch) bindings[4]
        , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root layout's tag before the binding itself is recorded on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, after every view is in place, so the first requested rebind only sees views
    // that are already set.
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
    // 34 is the generated id of the "viewModel" variable
    if (34 == variableId) {
      setViewModel((com.valdemex.swiftshopper.ss.viewmodel.AccountSettingsVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.AccountSettingsVM ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.valdemex.swiftshopper.ss.viewmodel.AccountSettingsVM) object, fieldId);
    }
    return false;
  }
  /**
   * Example: with the mask at 0x2, fieldId 0 sets it to 0x3 and returns true; any other fieldId
   * leaves it alone and returns false.
   */
  private boolean onChangeViewModel(com.valdemex.swiftshopper.ss.viewmodel.AccountSettingsVM ViewModel, int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
