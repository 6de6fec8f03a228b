/*
 * Implements the list item binding by mapping a two-slot tree, a CoordinatorLayout root and the
 * price text view, while tracking dirty bits. setViewModel only stores the reference, and
 * executeBindings only clears the bits. So no binding pass ever writes a view in this layout, and
 * price keeps whatever text it gets elsewhere.
 */
package com.valdemex.swiftshopper.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class PastOrderDetailsYZImpl extends PastOrderDetailsYZ {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. The price view is found by id at slot 1, and the root
        // fills slot 0.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.price, 1);
    }

    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    /**
     * Bits: 0x1 means the view model's field id 0 changed, and 0x2 means full invalidation. -1L
     * keeps all bits set until the constructor assigns 0x2.
     */
    private long mDirtyFlags = -1L;

    public PastOrderDetailsYZImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PastOrderDetailsYZImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[1]);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // From here, hasPendingBindings reports true until the next executeBindings clears the
            // bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 34 is handled; any other id returns false.
        if (34 == variableId) {
            setViewModel((com.valdemex.swiftshopper.ss.viewmodel.PastOrderDetailsVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.PastOrderDetailsVM ViewModel) {
        // This only stores the reference. It registers no listener, sets no bit and requests no
        // rebind, so onFieldChange is not reached through this setter.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.valdemex.swiftshopper.ss.viewmodel.PastOrderDetailsVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.valdemex.swiftshopper.ss.viewmodel.PastOrderDetailsVM ViewModel, int fieldId) {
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
            // Clearing the bits is the whole pass, since no view in this layout reads them.
            mDirtyFlags = 0;
        }
    }
}
