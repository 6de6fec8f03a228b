/*
 * Concrete binding for the age-restriction dialog layout. The constructor maps the root and three
 * text views into an array, passes the text views to the parent and marks the binding dirty. With
 * no variables and no observed fields, only one dirty bit, 0x1, is used. executeBindings clears
 * it, and hasPendingBindings reports whether it is set.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class AgeRestrictionBindingImpl extends AgeRestrictionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; title, message and OK take slots 1, 2 and 3.
    sViewsWithIds.put(R.id.tv_warning_title, 1);
    sViewsWithIds.put(R.id.tv_warning_message, 2);
    sViewsWithIds.put(R.id.tv_ok, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * All bits set until the constructor's invalidateAll replaces the mask with 0x1.
   */
  private long mDirtyFlags = -1L;
  public AgeRestrictionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 4 sizes the array: the root plus three text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AgeRestrictionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in reverse (3, 2, 1) to match the parent's parameter order: OK, message,
    // title. The 0 means no observed fields.
    super(bindingComponent, root, 0
        , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[3]
        , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[2]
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
        // The only dirty bit here; no other code in this class sets a flag.
        mDirtyFlags = 0x1L;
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
    // The class holds no variables, so nothing is stored, and the method returns true for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed fields there are no cases, so every call returns false.
    switch (localFieldId) {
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
