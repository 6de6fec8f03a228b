/*
 * Concrete home binding. Its constructor maps the toolbar, the container and the navigation view
 * by id, passes them to HomeAB, clears the root LinearLayout's tag and marks the binding dirty.
 * invalidateAll, hasPendingBindings and executeBindings coordinate through one dirty-flag word
 * under synchronized(this). executeBindings only consumes those flags, and setViewModel merely
 * stores the model, so neither updates a view.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class HomeABImpl extends HomeAB {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The values are array slots after the root in slot 0: 1 is frameLayout, 2 the toolbar and
        // 3 the navigation view, which is why the size passed below is 4.
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.customToolbar, 2);
        sViewsWithIds.put(R.id.navigation, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public HomeABImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HomeABImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.valdemex.swiftshopper.widget.CustomToolbar) bindings[2]
                , (View) bindings[1]
                , (com.valdemex.swiftshopper.widget.CustomBottomNavigationView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves 0x2L pending, so hasPendingBindings reports true until the first pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier value with the single bit 0x2L instead of ORing into it.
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
        // Id 34 is the only accepted variable; any other id leaves the model untouched and returns
        // false.
        if (34 == variableId) {
            setViewModel((com.valdemex.swiftshopper.ss.viewmodel.HomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.HomeVM ViewModel) {
        // Only keeps the reference; no flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed local fields, since 0 is passed as the field count above.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting under the lock lets hasPendingBindings return false after this pass.
            mDirtyFlags = 0;
        }
    }
}
