/*
 * Concrete binding for layout_check_in. The constructor maps views into an array, gives the
 * toolbar, list and refresh container to the parent and keeps the root and the included loading
 * binding, then marks everything dirty. State changes are recorded as bits in mDirtyFlags: one for
 * a view-model change reported through onFieldChange, one for visibility and one for a full
 * refresh. executeBindings clears the bits under the lock and forwards visibility to the loading
 * binding only when the visibility or full-refresh bit is set. It then lets that binding run its
 * own pass.
 */
package com.valdemex.swiftshopper.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.CheckInListVM;
import com.valdemex.swiftshopper.widget.CustomToolbar;

public class LayoutCheckInBindingImpl extends LayoutCheckInBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Index 0 is the root and includes layout_loading_view at index 1; the 5 must equal the count
    // given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[]{"layout_loading_view"}, new int[]{1}, new int[]{R.layout.layout_loading_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.customToolbar, 2);
    sViewsWithIds.put(R.id.srl_check_in, 3);
    sViewsWithIds.put(R.id.rv_check_in, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mRootLayout;
  @Nullable
  private final LayoutLoadingViewBinding mLoadingViewBinding;

  /**
   * Bit 0x1 marks a view-model field change, 0x2 a visibility change and 0x4 a full refresh; the
   * initial -1 is replaced by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1;

  public LayoutCheckInBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutCheckInBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed slot is declared; onFieldChange treats slot 0 as the view model.
    super(bindingComponent, root, 1
        , (CustomToolbar) bindings[2]
        , (RecyclerView) bindings[4]
        , (SwipeRefreshLayout) bindings[3]
    );
    this.mLoadingViewBinding = (LayoutLoadingViewBinding) bindings[1];
    setContainedBinding(this.mLoadingViewBinding);
    this.mRootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root.
    this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs, so pending bits collapse into the full-refresh bit.
        mDirtyFlags = 0x4L;
    }
    mLoadingViewBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the loading view keeps this binding pending.
    if (mLoadingViewBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 21: visibility, 34: viewModel
    if (21 == variableId) {
      // Unboxes the Boolean, so a null value throws NullPointerException.
      setVisibility((Boolean) variable);
    }
    else if (34 == variableId) {
      setViewModel((com.valdemex.swiftshopper.ss.viewmodel.CheckInListVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVisibility(boolean Visibility) {
    this.mVisibility = Visibility;
    synchronized(this) {
        // Uses bit 0x2 here, unlike the item-details bindings, because 0x1 belongs to the view
        // model.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  public void setViewModel(@Nullable CheckInListVM ViewModel) {
    // Only stores the reference; it sets no dirty bit, requests no rebind and registers nothing
    // for slot 0.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mLoadingViewBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Returning true tells the base class the change was recorded and a rebind is needed.
            return onChangeViewModel((CheckInListVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(CheckInListVM ViewModel, int fieldId) {
    // Field id 0 is the id data binding uses when the whole observable changed; other field ids
    // are ignored.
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
    synchronized (this) {
        // Copy-and-clear under the lock, so a change during the pass sets bits for the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean visibility = mVisibility;

    // Mask 0x6 covers visibility and full refresh but not the view-model bit. Flags 0x1 alone give
    // 0x1 & 0x6 = 0, so the call is skipped, while flags 0x3 give 0x2 and the value is pushed.
    if ((dirtyFlags & 0x6L) != 0) {
        this.mLoadingViewBinding.setVisibility(visibility);
    }
    // Runs after the value is handed over, and runs even when the mask test fails, so the loading
    // view's own pending bindings still execute.
    executeBindingsOn(mLoadingViewBinding);
  }
}
