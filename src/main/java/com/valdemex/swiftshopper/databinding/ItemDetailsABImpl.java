/*
 * Concrete binding for activity_item_details. The constructor locates each view with mapBindings,
 * hands the toolbar and tab layout to the parent, and keeps the root, the content container and
 * the included loading-view binding, then marks everything dirty. The visibility setter records a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and pushes visibility into the nested loading binding before running that
 * binding's own pass. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the
 * nested binding so parent and child stay in step.
 */
package com.valdemex.swiftshopper.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.ItemDetailsVM;
import com.valdemex.swiftshopper.widget.CustomToolbar;

public class ItemDetailsABImpl extends ItemDetailsAB {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root, includes layout_loading_view, and that binding is placed at index 2. The 5
    // here must match the count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[]{"layout_loading_view"}, new int[]{2}, new int[]{R.layout.layout_loading_view});
    sViewsWithIds = new SparseIntArray();
    // Views with ids land at indexes 3 and 4; index 1, the content layout, is found by its tag
    // rather than an id.
    sViewsWithIds.put(R.id.customToolbar, 3);
    sViewsWithIds.put(R.id.tl_item_details, 4);
  }

  // views
  @NonNull
  private final CoordinatorLayout mRootLayout;
  @Nullable
  private final LayoutLoadingViewBinding mLoadingViewBinding;
  @NonNull
  private final LinearLayout mContentLayout;

  /**
   * Bit 0x1 marks a visibility change and 0x4 marks a full refresh. The initial -1 is replaced by
   * 0x4 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1;

  public ItemDetailsABImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemDetailsABImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomToolbar) bindings[3]
        , (TabLayout) bindings[4]
    );
    this.mRootLayout = (CoordinatorLayout) bindings[0];
    // Clears the tag that mapBindings used to find this view.
    this.mRootLayout.setTag(null);
    this.mLoadingViewBinding = (LayoutLoadingViewBinding) bindings[2];
    setContainedBinding(this.mLoadingViewBinding);
    this.mContentLayout = (LinearLayout) bindings[1];
    this.mContentLayout.setTag(null);
    // Tags the root with this binding so a lookup by view returns this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs, so earlier pending bits collapse into the single full-refresh
        // bit.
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
    // Pending work in the included loading view counts too, even when this binding's own flags are
    // zero.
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
      setViewModel((com.valdemex.swiftshopper.ss.viewmodel.ItemDetailsVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVisibility(boolean Visibility) {
    this.mVisibility = Visibility;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  public void setViewModel(@Nullable ItemDetailsVM ViewModel) {
    // Only stores the reference; unlike setVisibility, it sets no dirty bit and requests no
    // rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mLoadingViewBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
        // Copy-and-clear under the lock, so a setter that runs during this pass sets fresh bits
        // for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean visibility = mVisibility;

    // Mask 0x5 covers the visibility bit and the full-refresh bit. Flags 0x4 after construction
    // give 0x4 & 0x5 = 0x4, so the value is pushed; flags 0 skip the call.
    if ((dirtyFlags & 0x5L) != 0) {
        this.mLoadingViewBinding.setVisibility(visibility);
    }
    // Runs after the value is set, so the nested binding applies the new visibility in this same
    // pass.
    executeBindingsOn(mLoadingViewBinding);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor declared zero observed fields, so there is nothing to react to here.
    return false;
  }
}
