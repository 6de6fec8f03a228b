/*
 * Finds the dashboard layout's views and keeps the view model reference, but fills no view from
 * the model. Construction maps eight slots, and invalidateAll sets bit 2 and requests a rebind.
 * executeBindings only clears the flags, so hasPendingBindings is true until that first pass and
 * false afterwards. No objects are observed, so field changes never mark anything dirty.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.DashboardActivityViewModel;

public class DashboardActivityBindingImpl extends DashboardActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 are found by id; slot 0 is the root drawer and slot 1 the inner
        // ConstraintLayout, both found by tag.
        sViewsWithIds.put(R.id.frameLayout, 2);
        sViewsWithIds.put(R.id.customToolbar, 3);
        sViewsWithIds.put(R.id.cl_side_menu, 4);
        sViewsWithIds.put(R.id.ib_side_menu_close, 5);
        sViewsWithIds.put(R.id.iv_side_menu, 6);
        sViewsWithIds.put(R.id.lv_dashboard, 7);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView1;
    public DashboardActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DashboardActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots are declared, so onFieldChange never receives a change to handle.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (com.valdemex.swiftshopper.widget.CustomToolbar) bindings[3]
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ListView) bindings[7]
            );
        this.drawerLayout.setTag(null);
        // Held only so its lookup tag can be cleared.
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 2;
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
        // 34 is the only variable id accepted; any other id returns false and changes nothing.
        if (34 == variableId) {
            setViewModel((com.valdemex.swiftshopper.ss.viewmodel.DashboardActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DashboardActivityViewModel viewModel) {
        // Only records the reference for getViewModel; it sets no dirty bit and requests no
        // rebind, since executeBindings reads nothing from it.
        this.mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is the pass's whole effect, and it is what makes
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, no change is ever accepted or turned into a rebind.
        return false;
    }
}
