/*
 * Implements the select-list binding for a layout with no bound expressions. The constructor maps
 * eight view slots, clears the tags on the two marked containers and schedules one pass. The
 * setters store their values without marking anything dirty, and a view model field change only
 * sets bit 0x1. executeBindings just clears mDirtyFlags, so a pass changes no view and only ends
 * the pending state that hasPendingBindings reports.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class SelectListABImpl extends SelectListAB  {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 7 are found by id; slot 1 is llSelectList and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valdemex.swiftshopper.R.id.ib_select_list_close, 2);
        sViewsWithIds.put(com.valdemex.swiftshopper.R.id.tv_no_shared_list, 3);
        sViewsWithIds.put(com.valdemex.swiftshopper.R.id.ll_select_list_shared, 4);
        sViewsWithIds.put(com.valdemex.swiftshopper.R.id.tv_no_private_list, 5);
        sViewsWithIds.put(com.valdemex.swiftshopper.R.id.ll_select_list_private, 6);
        sViewsWithIds.put(com.valdemex.swiftshopper.R.id.btn_select_list, 7);
    }
    /**
     * Root LinearLayout in slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SelectListABImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SelectListABImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own parameter order, which differs from slot order;
        // btnSelectList, for example, is slot 7 but the first view argument.
        super(bindingComponent, root, 1
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[7]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The tag is cleared on the two views the layout marks for binding, the inner list
        // container and then the root.
        this.llSelectList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single rebind-everything bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including 0x4 from invalidateAll, stays pending until executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than 21 and 34; id 21 unboxes the argument, so null throws
        // NullPointerException.
        boolean variableSet = true;
        if (21 == variableId) {
            setVisibility((boolean) variable);
        }
        else if (34 == variableId) {
            setViewModel((com.valdemex.swiftshopper.ss.viewmodel.SelectListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisibility(boolean Visibility) {
        // Stores the value only; no bit is set and no rebind is requested.
        this.mVisibility = Visibility;
    }
    @Override
    public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.SelectListVM ViewModel) {
        // Stores the view model only; no bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.valdemex.swiftshopper.ss.viewmodel.SelectListVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.valdemex.swiftshopper.ss.viewmodel.SelectListVM ViewModel, int fieldId) {
        // Only field id 0 sets 0x1 and returns true; other ids return false and request no rebind.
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
        // nothing in this layout is bound to an expression
        synchronized(this) {
            // Clearing under the lock is what makes hasPendingBindings return false after a pass.
            mDirtyFlags = 0;
        }
    }
    // dirty bits: 0x1 viewModel, 0x4 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
