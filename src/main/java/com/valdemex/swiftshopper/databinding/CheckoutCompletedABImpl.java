/*
 * Implements the checkout-completed binding. At construction it walks the inflated tree once to
 * find the root and the three id-bearing views, hands them to the parent constructor and schedules
 * a first binding pass. A long of dirty bits records what needs rebinding: invalidateAll sets the
 * full-rebind bit, a view-model change sets bit 0, and executeBindings takes and clears the bits
 * under the object lock. A binding pass writes nothing to the views.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class CheckoutCompletedABImpl extends CheckoutCompletedAB {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
   * root, so R.id.iv_logo lands in slot 1 and becomes ivLogo.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_logo, 1);
    sViewsWithIds.put(R.id.tv_checkout_complete_dialog_fragment, 2);
    sViewsWithIds.put(R.id.btn_show_receipt, 3);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CheckoutCompletedABImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a four-slot array: the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CheckoutCompletedABImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable slot, local field 0, which onFieldChange routes to the view
    // model.
    super(bindingComponent, root, 1
        , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag mapBindings used to find the root, then records this binding on the root so
    // later lookups of that view return it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 1 as the full-rebind marker, replacing any other pending bits;
        // requestRebind then schedules a pass that calls executeBindings.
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
    if (34 == variableId) {
      setViewModel((com.valdemex.swiftshopper.ss.viewmodel.CheckoutCompletedVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.CheckoutCompletedVM ViewModel) {

    // Only stores the reference; no bit is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.valdemex.swiftshopper.ss.viewmodel.CheckoutCompletedVM) object, fieldId); 
    }
    return false;
  }
  private boolean onChangeViewModel(com.valdemex.swiftshopper.ss.viewmodel.CheckoutCompletedVM ViewModel, int fieldId) {
    // Only fieldId 0 marks bit 0 and reports the change as handled; other field ids return false.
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
    // Reading and zeroing under the lock keeps a bit set by another thread from being lost between
    // the read and the reset.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
