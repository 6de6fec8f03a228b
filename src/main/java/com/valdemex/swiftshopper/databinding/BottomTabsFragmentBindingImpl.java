/*
 * Concrete binding for fragment_bottom_tabs. The constructor collects the root and the navigation
 * view into an array, passes the navigation view to the parent and marks everything dirty, which
 * requests a first rebind. A long bitmask guarded by this object's monitor records pending work.
 * Only bit 0x2, the full invalidation, is ever set here. executeBindings clears the mask, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class BottomTabsFragmentBindingImpl extends BottomTabsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so the navigation view takes slot 1.
    sViewsWithIds.put(R.id.navigation, 1);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  public BottomTabsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 2 sizes the array: the root plus the navigation view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private BottomTabsFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 observed-field slots, unlike the About and account-settings bindings, so
    // onFieldChange below has no case to handle.
    super(bindingComponent, root, 0
        , (com.valdemex.swiftshopper.widget.CustomBottomNavigationView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Written as a whole value rather than OR-ed in, so any earlier pending bits are replaced
        // by this single flag.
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
    // Only id 34 is accepted; any other id returns false and nothing is stored.
    boolean variableSet = true;
    // 34 is the generated id of the "viewModel" variable
    if (34 == variableId) {
      setViewModel((com.valdemex.swiftshopper.ss.viewmodel.BottomTabsFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.BottomTabsFragmentViewModel ViewModel) {
    // Only stores the reference. It does not touch the dirty mask or request a rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes and clears the mask in one synchronized step, so hasPendingBindings returns false
    // until invalidateAll runs again.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
