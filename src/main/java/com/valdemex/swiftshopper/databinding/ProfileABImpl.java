/*
 * Binds the profile screen layout. It finds the views and the included loading layout once, then
 * passes the visibility flag to that loading layout whenever the flag changes. setVisibility marks
 * bit 0x2 and requests a rebind. executeBindings takes and clears the bits under the lock and
 * forwards the flag when bit 0x2 or the full-refresh bit 0x4 is set. The view model is stored for
 * getViewModel, but no value from it is bound here.
 */
package com.valdemex.swiftshopper.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class ProfileABImpl extends ProfileAB  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 holds the included loading layout's binding, and 2 to 7
        // are views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading_view"},
            new int[] {1},
            new int[] {com.valdemex.swiftshopper.R.layout.layout_loading_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customToolbar, 2);
        sViewsWithIds.put(R.id.img_pro_bg, 3);
        sViewsWithIds.put(R.id.rly_prof_pic, 4);
        sViewsWithIds.put(R.id.img_pro, 5);
        sViewsWithIds.put(R.id.tv_profile_name, 6);
        sViewsWithIds.put(R.id.rcy_profile, 7);
    }
    // views
    @Nullable
    private final com.valdemex.swiftshopper.databinding.LayoutLoadingViewBinding mboundView0;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView01;

    public ProfileABImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 sizes the array that mapBindings fills; the casts below index into it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProfileABImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, slot 0, which onFieldChange treats as the view model.
        super(bindingComponent, root, 1
            , (com.valdemex.swiftshopper.widget.CustomToolbar) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[6]
            );
        this.mboundView0 = (com.valdemex.swiftshopper.databinding.LayoutLoadingViewBinding) bindings[1];
        // Tracked as a child, so invalidateAll, hasPendingBindings, setLifecycleOwner and
        // executeBindings reach it; all four use it without a null check.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit 0x4, which the 0x6 mask covers. The first pass
                // after construction therefore forwards visibility even while it is still false.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter and returns false for an unknown id. Null
        // passed for id 21 fails when unboxed to boolean.
        if (21 == variableId) {
            setVisibility((boolean) variable);
        }
        else if (34 == variableId) {
            setViewModel((com.valdemex.swiftshopper.ss.viewmodel.ProfileVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisibility(boolean Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            // Example: setVisibility(true) sets bit 0x2. The next executeBindings finds 0x2 & 0x6
            // nonzero and hands true to the loading layout.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.ProfileVM ViewModel) {
        // Only stores the reference: no bit is set, no rebind is requested and no observer is
        // registered. getViewModel sees the new value at once, while the views are unaffected.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.valdemex.swiftshopper.ss.viewmodel.ProfileVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.valdemex.swiftshopper.ss.viewmodel.ProfileVM ViewModel, int fieldId) {
        // A whole-object change (field id 0) sets bit 0x1; any other field id returns false.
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
        synchronized(this) {
            // Copying and clearing in one locked step keeps a change made during the pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visibility = mVisibility;
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setVisibility(visibility);
        }
        // The included binding's pending work runs at the end of every pass, whether or not bit
        // 0x2 was set.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): visibility
        flag 2 (0x4L): null
    flag mapping end*/
}
