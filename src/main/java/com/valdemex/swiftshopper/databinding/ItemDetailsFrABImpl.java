/*
 * Concrete binding for fragment_item_details. The constructor maps the layout's views into an
 * array, passes eleven of them to the parent and keeps the root frame and the included
 * loading-view binding. It then marks everything dirty so the first pass pushes the current
 * visibility. setVisibility records a dirty bit and schedules a rebind. executeBindings clears the
 * bits under the lock, forwards visibility to the loading binding when a relevant bit is set, and
 * then lets that binding execute. Invalidation, pending-state checks and lifecycle owner are each
 * forwarded to the nested binding.
 */
package com.valdemex.swiftshopper.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.widget.AspectRatioImageView;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public class ItemDetailsFrABImpl extends ItemDetailsFrAB {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Thirteen slots: index 0 is the root, index 1 is the included loading binding, and indexes 2
    // to 12 are the views with ids. Adding a view means raising both this size and the count given
    // to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, new String[]{"layout_loading_view"}, new int[]{1}, new int[]{R.layout.layout_loading_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tiet_item_name, 2);
    sViewsWithIds.put(R.id.tiet_item_details_quantity, 3);
    sViewsWithIds.put(R.id.tiet_item_details_category, 4);
    sViewsWithIds.put(R.id.tiet_item_details_price, 5);
    sViewsWithIds.put(R.id.tiet_item_details_tax, 6);
    sViewsWithIds.put(R.id.tiet_item_details_asile_number, 7);
    sViewsWithIds.put(R.id.tiet_item_details_size, 8);
    sViewsWithIds.put(R.id.tiet_item_details_upc_code, 9);
    sViewsWithIds.put(R.id.tiet_item_details_description, 10);
    sViewsWithIds.put(R.id.iv_item_details, 11);
    sViewsWithIds.put(R.id.btn_item_details_delete, 12);
  }

  // views
  @NonNull
  private final FrameLayout mRootLayout;
  @Nullable
  private final LayoutLoadingViewBinding mLoadingViewBinding;

  /**
   * Bit 0x1 marks a visibility change and 0x2 marks a full refresh; the initial -1 is overwritten
   * by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1;

  public ItemDetailsFrABImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ItemDetailsFrABImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not index order. For example,
    // bindings[12] (the delete button) comes first and bindings[2] (the item name) comes last.
    super(bindingComponent, root, 0
        , (ThemeTextView) bindings[12]
        , (AspectRatioImageView) bindings[11]
        , (TextInputEditText) bindings[7]
        , (TextInputEditText) bindings[4]
        , (TextInputEditText) bindings[10]
        , (TextInputEditText) bindings[5]
        , (TextInputEditText) bindings[3]
        , (TextInputEditText) bindings[8]
        , (TextInputEditText) bindings[6]
        , (TextInputEditText) bindings[9]
        , (TextInputEditText) bindings[2]
    );
    this.mLoadingViewBinding = (LayoutLoadingViewBinding) bindings[1];
    // Registers the included binding as a child of this one.
    setContainedBinding(this.mLoadingViewBinding);
    this.mRootLayout = (FrameLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root view.
    this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs, so any earlier bits collapse into the full-refresh bit.
        mDirtyFlags = 0x2L;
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
    // Pending work in the loading view keeps this binding pending even when its own flags are
    // zero.
    if (mLoadingViewBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 21: visibility
    if (21 == variableId) {
      // Unboxes the Boolean, so a null value throws NullPointerException; any other id returns
      // false below.
      setVisibility((Boolean) variable);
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
    // Only marks and schedules the change; the view updates when executeBindings runs.
    notifyPropertyChanged(21);
    super.requestRebind();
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
        // Copy-and-clear under the lock, so a change made during the pass sets bits for the next
        // pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean visibility = mVisibility;

    // Mask 0x3 matches either bit. Flags 0x2 after construction or 0x1 after a setter both pass,
    // and flags 0 skip the call.
    if ((dirtyFlags & 0x3L) != 0) {
        this.mLoadingViewBinding.setVisibility(visibility);
    }
    // Runs after the value is handed over, so the loading view reflects it in the same pass.
    executeBindingsOn(mLoadingViewBinding);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed fields declared, no field change is ever handled.
    return false;
  }
}
