/*
 * Concrete binding for activity_about. The constructor collects the layout's views into an array,
 * passes the toolbar to the parent and marks everything dirty, which requests a first rebind. A
 * long bitmask guarded by this object's monitor records what needs rebinding: 0x1 for a reported
 * change on the view model, 0x2 for a full invalidation. executeBindings takes and clears the
 * mask, and hasPendingBindings reports whether it is non-zero.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class AboutABImpl extends AboutAB {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps a view id to its slot in the bindings array. Slot 0 holds the root layout, so the
    // toolbar takes slot 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.customToolbar, 1);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's call to invalidateAll replaces this with 0x2.
   */
  private long mDirtyFlags = -1L;
  public AboutABImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 sizes the bindings array: the root plus the toolbar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private AboutABImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observed-field slot, numbered 0, which onFieldChange treats as the view
    // model.
    super(bindingComponent, root, 1
        , (com.valdemex.swiftshopper.widget.CustomToolbar) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root layout's tag and then records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, once every view field is assigned, so the requested rebind only sees views that
    // are already set.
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
      setViewModel((com.valdemex.swiftshopper.ss.viewmodel.AboutVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.AboutVM ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.valdemex.swiftshopper.ss.viewmodel.AboutVM) object, fieldId);
    }
    return false;
  }
  /**
   * Example: flags are 0x2 after construction; a call with fieldId 0 leaves them at 0x3 and
   * returns true. Any other fieldId changes nothing and returns false.
   */
  private boolean onChangeViewModel(com.valdemex.swiftshopper.ss.viewmodel.AboutVM ViewModel, int fieldId) {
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
