/*
 * Maps the frequent-items fragment layout onto FrequentAB and drives its included loading view
 * from the visibility variable. setVisibility ORs 0x2 into mDirtyFlags and asks for a rebind.
 * executeBindings takes and clears the flags. When 0x2 or the initial 0x4 is set, it passes the
 * value to the included binding, then runs that binding's own pass. The view model is only stored.
 * The included binding shares invalidation, pending checks and the lifecycle owner with this one.
 */
package com.valdemex.swiftshopper.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class FrequentABImpl extends FrequentAB {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: 0 the root FrameLayout, 1 the included loading view, then sv_frequent,
    // srl_frequent and rv_frequent by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Index 0 puts the include in the root layout, and its binding goes into slot 1 of the array.
    sIncludes.setIncludes(0, 
      new String[] {"layout_loading_view"},
      new int[] {1},
      new int[] {R.layout.layout_loading_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sv_frequent, 2);
    sViewsWithIds.put(R.id.srl_frequent, 3);
    sViewsWithIds.put(R.id.rv_frequent, 4);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @Nullable
  private final com.valdemex.swiftshopper.databinding.LayoutLoadingViewBinding mboundView01;

  public FrequentABImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills five slots, one more than the highest index used, which is 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FrequentABImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No view here reads the view model (its search text is shown by the empty row), so nothing is
    // observed.
    super(bindingComponent, root, 0
        , (android.support.v7.widget.RecyclerView) bindings[4]
        , (android.support.v4.widget.SwipeRefreshLayout) bindings[3]
        , (android.support.v7.widget.SearchView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (com.valdemex.swiftshopper.databinding.LayoutLoadingViewBinding) bindings[1];
    // Makes this binding the container of the included one, so the included binding is rebound as
    // part of this one.
    setContainedBinding(this.mboundView01);
    setRootTag(root);
    // Leaves only 0x4 set, and 0x4 is in mask 0x6, so the first pass hands the default false to
    // the loading view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Invalidating the included binding too means its views are rebound when executeBindingsOn
    // runs.
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The included binding's pending work counts too, even when this binding's own flags are
    // clear.
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (21 == variableId) {
      // The Object is unboxed, so a null value throws NullPointerException.
      setVisibility((boolean) variable);
    }
    else if (34 == variableId) {
      setViewModel((com.valdemex.swiftshopper.ss.viewmodel.FrequentVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVisibility(boolean Visibility) {
    this.mVisibility = Visibility;
    synchronized(this) {
        // Example: the flags become 0x2, and 0x2 & 0x6 is not 0, so the next pass passes the new
        // value to the loading view.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.FrequentVM ViewModel) {
    // Only stores the model; executeBindings reads nothing from it.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same lifecycle owner.
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No object is registered, so no field change can ask for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean visibility = mVisibility;

    // 0x6 means a visibility change or the initial pass.
    if ((dirtyFlags & 0x6L) != 0) {

        this.mboundView01.setVisibility(visibility);
    }
    // Runs the included binding's pending work in this pass, so the value just passed to it takes
    // effect at once.
    executeBindingsOn(mboundView01);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): visibility
      flag 2 (0x4L): null
  flag mapping end*/
}
