/*
 * Concrete binding for the empty-lists row. It wraps the single root LinearLayout and accepts a
 * ListsVM as variable 31. No view reads the view model, so setObj only stores it and
 * executeBindings just clears the dirty flags without touching any view.
 */
package com.valdemex.swiftshopper.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ListItemListsEmptyBindingImpl extends ListItemListsEmptyBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null, so mapBindings collects only the root view, into slot 0.
        sViewsWithIds = null;
    }
    /**
     * -1 marks everything pending until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemListsEmptyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemListsEmptyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, the one onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // 31 is obj; any other id returns false and sets nothing.
        if (31 == variableId) {
            setObj((com.valdemex.swiftshopper.ss.viewmodel.ListsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable com.valdemex.swiftshopper.ss.viewmodel.ListsVM Obj) {
        // Stores the value without registering a listener or setting a dirty bit, so no rebind
        // follows.
        this.mObj = Obj;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObj((com.valdemex.swiftshopper.ss.viewmodel.ListsVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObj(com.valdemex.swiftshopper.ss.viewmodel.ListsVM Obj, int fieldId) {
        // Marks bit 0x1 on a whole-object change. executeBindings reads no bits, so this only
        // makes hasPendingBindings report true until the next pass.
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
        // Clears the pending flags under the lock; there is no view to update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
