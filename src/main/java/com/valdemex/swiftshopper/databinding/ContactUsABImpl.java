/*
 * Implements the contact-us binding. Its constructor resolves the whole tree once, through a table
 * from view id to array slot, casts each slot to the type of the matching parent field, then marks
 * everything for a first binding pass. Rebinding is tracked in a long of dirty bits guarded by the
 * object lock: invalidateAll sets the full-rebind bit, a change reported for the view model sets
 * bit 0, and executeBindings clears them all. A binding pass changes no view.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class ContactUsABImpl extends ContactUsAB {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root, so the ids take slots 1 through 11; for example, R.id.textView2 is slot 11
   * and becomes the textView2 field.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.customToolbar, 1);
    sViewsWithIds.put(R.id.coordinatorLayout, 2);
    sViewsWithIds.put(R.id.tv4, 3);
    sViewsWithIds.put(R.id.guideline, 4);
    sViewsWithIds.put(R.id.guideline1, 5);
    sViewsWithIds.put(R.id.guideline2, 6);
    sViewsWithIds.put(R.id.textView7, 7);
    sViewsWithIds.put(R.id.textView8, 8);
    sViewsWithIds.put(R.id.textView9, 9);
    sViewsWithIds.put(R.id.textView10, 10);
    sViewsWithIds.put(R.id.textView2, 11);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ContactUsABImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has twelve slots: the root plus eleven mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ContactUsABImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's field order, so slots are picked out of sequence, for example
    // slot 2 for coordinatorLayout before slot 1 for customToolbar.
    super(bindingComponent, root, 1
        , (android.support.constraint.ConstraintLayout) bindings[2]
        , (com.valdemex.swiftshopper.widget.CustomToolbar) bindings[1]
        , (android.support.constraint.Guideline) bindings[4]
        , (android.support.constraint.Guideline) bindings[5]
        , (android.support.constraint.Guideline) bindings[6]
        , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view, after the root's lookup tag has been cleared, so the
    // view can later be matched back to it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending bits with just the full-rebind marker, and requestRebind
        // schedules a pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Bindings count as pending while any dirty bit is set; executeBindings zeroes them.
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
    // Id 34 is the view-model variable here; any other id is refused with false.
    if (34 == variableId) {
      setViewModel((com.valdemex.swiftshopper.ss.viewmodel.ContactUsVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.ContactUsVM ViewModel) {

    // Stores the reference only, without marking a bit or scheduling a pass.
    this.mViewModel = ViewModel;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.valdemex.swiftshopper.ss.viewmodel.ContactUsVM) object, fieldId); 
    }
    return false;
  }
  private boolean onChangeViewModel(com.valdemex.swiftshopper.ss.viewmodel.ContactUsVM ViewModel, int fieldId) {
    // A change with fieldId 0 on the view model sets bit 0 and returns true, so the base class
    // schedules a rebind; other ids are ignored.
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
    // Swaps the flags out under the lock so no bit set concurrently is lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
