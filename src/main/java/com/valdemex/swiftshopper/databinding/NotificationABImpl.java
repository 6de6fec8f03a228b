/*
 * Locates the views of the login notification layout through mapBindings and hands them to
 * NotificationAB, then tracks which parts need rebinding in a dirty-flag word guarded by the
 * object's monitor. invalidateAll sets bit 0x2, a change of field 0 on the registered view model
 * sets bit 0x1, and executeBindings reads and clears the word in one synchronized step.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class NotificationABImpl extends NotificationAB {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array; slot 0 is the root, found by its tag, so only
   * slots 1 to 3 appear here.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vp_login_notification, 1);
    sViewsWithIds.put(R.id.rg_login_notification, 2);
    sViewsWithIds.put(R.id.btn_lets_start, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x2
   * before any binding pass.
   */
  private long mDirtyFlags = -1L;

  public NotificationABImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 4 slots: the root plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private NotificationABImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count, matching the single registration slot 0 that onFieldChange
    // handles.
    super(bindingComponent, root, 1
        , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[3]
        , (android.widget.RadioGroup) bindings[2]
        , (android.support.v4.view.ViewPager) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root layout.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so later bind calls on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Held while writing the flags so a concurrent hasPendingBindings or executeBindings sees a
    // whole value.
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
    // Only variable id 34 is accepted; any other id leaves the binding unchanged and returns false
    // so the caller can treat it as unknown.
    if (34 == variableId) {
      setViewModel((com.valdemex.swiftshopper.ss.viewmodel.LoginNotificationVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.LoginNotificationVM ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.valdemex.swiftshopper.ss.viewmodel.LoginNotificationVM) object, fieldId);
    }
    return false;
  }
  /**
   * Any field id other than 0 is ignored and returns false, which tells the base class no rebind
   * is needed.
   */
  private boolean onChangeViewModel(com.valdemex.swiftshopper.ss.viewmodel.LoginNotificationVM ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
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
    // Reading and clearing under the lock means a flag set by another thread after this point
    // survives to the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
