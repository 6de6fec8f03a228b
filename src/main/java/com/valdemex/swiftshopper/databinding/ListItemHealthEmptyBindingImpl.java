/*
 * Concrete binding for the health empty row. It maps the root LinearLayout and a ThemeTextView,
 * and fills that text view with a fixed string resource. The text is written only on a pass where
 * flag 0x2 is set, and only invalidateAll sets it. The HealthVM given to setObj is stored but not
 * read by executeBindings.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.valdemex.swiftshopper.R;

public class ListItemHealthEmptyBindingImpl extends ListItemHealthEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; both are found through their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final com.belmevan.android.themelibrary.customview.ThemeTextView mboundView1;

    public ListItemHealthEmptyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has size 2: root at slot 0, text view at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemHealthEmptyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange never receives callbacks.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[1];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding uses; setting it schedules a pass that
                // rewrites the text.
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
        // variable id of obj
        if (31 == variableId) {
            // A value that is not a HealthVM throws ClassCastException at this cast.
            setObj((com.valdemex.swiftshopper.ss.viewmodel.HealthVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(@Nullable com.valdemex.swiftshopper.ss.viewmodel.HealthVM Obj) {
        // Stores the model without setting a flag, so it does not cause the text to be rewritten.
        this.mObj = Obj;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so the text is written on the first pass and after any
        // later invalidateAll call.
        if ((dirtyFlags & 0x2L) != 0) {

            // The string is resolved from the text view's own resources, so it follows the
            // configuration in effect when the pass runs.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1.getResources().getString(R.string.txt_nutrition_desc_empty_1));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
