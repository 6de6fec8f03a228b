/*
 * Concrete help-screen binding. The constructor locates three views by id and two LinearLayouts by
 * slot, passes the id-mapped views to HelpAB and marks the binding dirty with 0x2L. invalidateAll,
 * hasPendingBindings and executeBindings share the dirty-flag word under synchronized(this). The
 * only view work is applying a bottom background to mboundView1 when that full-rebind bit is set,
 * so setting a view model triggers nothing.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class HelpABImpl extends HelpAB {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The mapped slots are 2 to 4. Slot 1 is absent from this map, so mboundView1 is reached
        // through its layout tag instead; with the root in slot 0 the array size below is 5.
        sViewsWithIds.put(R.id.customToolbar, 2);
        sViewsWithIds.put(R.id.vp_help, 3);
        sViewsWithIds.put(R.id.txt_next, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public HelpABImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HelpABImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.valdemex.swiftshopper.widget.CustomToolbar) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (com.valdemex.swiftshopper.widget.viewpager.NonSwipeableViewPager) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Both LinearLayouts have their tags cleared once mapping has consumed them.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Because this sets 0x2L, the background in executeBindings is applied on the first pass
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the single bit and drops whatever was pending before, including the initial
            // -1L.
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
        // Only id 34 is handled; other ids make the method return false without touching the
        // model.
        if (34 == variableId) {
            setViewModel((com.valdemex.swiftshopper.ss.viewmodel.HelpVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.HelpVM ViewModel) {
        // Stores the model only. No dirty bit is set, so this alone does not lead to the
        // background being reapplied.
        this.mViewModel = ViewModel;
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
            // Clearing under the lock lets hasPendingBindings report false once this pass has
            // taken the flags.
            mDirtyFlags = 0;
        }

        // 0x2L is set only by invalidateAll, so the background is applied on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // The drawable is resolved from mboundView1's own resources on each full rebind and
            // passed to setBackgroundHelp together with false.
            com.valdemex.swiftshopper.utils.bindings.LinearLayoutBinding.setBackgroundHelp(this.mboundView1, getDrawableFromResource(mboundView1, R.drawable.ss_bottom_bg), false);
        }
    }
}
