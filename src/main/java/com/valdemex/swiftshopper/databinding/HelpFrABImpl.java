/*
 * Shows a HelpFrVM's image and description in imgDesc and txtDesc. setViewModel stores the model,
 * sets bit 0x1L, notifies listeners and requests a rebind, while invalidateAll sets 0x2L.
 * executeBindings takes both bits under the same lock and, if either is set, reads getImage and
 * getDescription from the model and pushes them to the two views. A null model pushes image 0 and
 * null text.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class HelpFrABImpl extends HelpFrAB {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no id map, all three views are found through their layout tags. The root lands in
        // slot 0, txtDesc in slot 1 and imgDesc in slot 2, matching the casts below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag: 0x1L viewModel changed, 0x2L full rebind
    private  long mDirtyFlags = -1L;

    public HelpFrABImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HelpFrABImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // The tags on all three views are cleared once mapping has used them.
        this.imgDesc.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x2L. The 0x3L mask in executeBindings covers it, so a full invalidation
            // repaints both views even when the model has not changed.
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
        if (34 == variableId) {
            setViewModel((com.valdemex.swiftshopper.ss.viewmodel.HelpFrVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.HelpFrVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps a pending full rebind. For example, just after construction the flags
            // are 0x2; setViewModel makes them 0x3, and a single pass then handles both.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified under property id 34, the same id that setVariable accepts.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelImage = 0;
        java.lang.String viewModelDescription = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, after the flags, so the whole pass works from a single model
        // reference.
        com.valdemex.swiftshopper.ss.viewmodel.HelpFrVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the defaults 0 and null are still applied below, so the views
                // are reset instead of keeping the previous model's values.
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }

            this.imgDesc.setImageResource(viewModelImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtDesc, viewModelDescription);
        }
    }
}
