/*
 * Implements the order history binding. It maps a five-slot tree: a CoordinatorLayout root, an
 * included loading view and three views found by id. It drives a single expression, the loading
 * view's visibility. setVisibility sets a dirty bit and requests a rebind. executeBindings takes
 * the bits under the lock, forwards the flag to the included binding, then runs that binding's own
 * pass. Invalidation, pending checks and the lifecycle owner are passed to the include so both
 * stay in step.
 */
package com.valdemex.swiftshopper.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valdemex.swiftshopper.R;

public class PastOrderListABImpl extends PastOrderListAB {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The include's binding fills slot 1 under the root at slot 0, and slots 2 to 4 come from
        // the id map.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_loading_view"},
                new int[]{1},
                new int[]{com.valdemex.swiftshopper.R.layout.layout_loading_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customToolbar, 2);
        sViewsWithIds.put(R.id.srl_order_history, 3);
        sViewsWithIds.put(R.id.rl_order_history, 4);
    }

    /**
     * Mind the names as they stand: mboundView0 is the included binding and mboundView01 is the
     * root layout.
     */
    @Nullable
    private final com.valdemex.swiftshopper.databinding.LayoutLoadingViewBinding mboundView0;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView01;
    /**
     * Bits: 0x1 means the view model's field id 0 changed, 0x2 is visibility, and 0x4 is full
     * invalidation. -1L keeps all bits set until the constructor's invalidateAll assigns 0x4.
     */
    private long mDirtyFlags = -1L;

    public PastOrderListABImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PastOrderListABImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1, (com.valdemex.swiftshopper.widget.CustomToolbar) bindings[2],
                (android.support.v7.widget.RecyclerView) bindings[4], (android.support.v4.widget.SwipeRefreshLayout) bindings[3]);
        this.mboundView0 = (com.valdemex.swiftshopper.databinding.LayoutLoadingViewBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // This runs after mboundView0 is assigned, because invalidateAll also invalidates the
        // include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside the 0x6 mask, so the next pass reapplies visibility.
            mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 21 goes to setVisibility, 34 goes to setViewModel, and other ids return false. A null
        // value for id 21 throws NullPointerException when it is unboxed.
        if (21 == variableId) {
            setVisibility((boolean) variable);
        } else if (34 == variableId) {
            setViewModel((com.valdemex.swiftshopper.ss.viewmodel.PastOrderListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisibility(boolean Visibility) {
        this.mVisibility = Visibility;
        synchronized (this) {
            // Only bit 0x2 is set; notifyPropertyChanged tells observers of this binding that the
            // property changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.PastOrderListVM ViewModel) {
        // This only stores the reference: no listener is registered, no bit is set and no rebind
        // is requested. executeBindings reads nothing from the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so that its observers follow the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.valdemex.swiftshopper.ss.viewmodel.PastOrderListVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.valdemex.swiftshopper.ss.viewmodel.PastOrderListVM ViewModel, int fieldId) {
        // Field id 0 sets bit 0x1, which no mask in executeBindings tests, so the pass it triggers
        // changes no view.
        if (fieldId == 0) {
            synchronized (this) {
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
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen under the lock, so changes arriving during the pass
            // mark another pass rather than being lost.
            mDirtyFlags = 0;
        }
        boolean visibility = mVisibility;
        // Example: after construction the flags are 0x4, and 0x4 & 0x6 = 0x4, so the default false
        // visibility reaches the include on the first pass.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setVisibility(visibility);
        }
        // Runs the include's pending bindings within this pass, after the visibility has been
        // handed over.
        executeBindingsOn(mboundView0);
    }
}
