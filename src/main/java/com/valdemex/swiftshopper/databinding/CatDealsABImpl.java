/*
 * Concrete binding for the cat-deals fragment layout, whose only data-driven output is the
 * visibility of the included loading layout. The setters record changes as bits in mDirtyFlags
 * under the object lock and then call requestRebind. executeBindings later snapshots and clears
 * those bits. It pushes mVisibility into the included binding when the visibility bit or the
 * full-refresh bit is set, and then runs the included binding's own pending work. invalidateAll
 * and setLifecycleOwner are forwarded to the included binding so the two stay in step.
 */
package com.valdemex.swiftshopper.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.CatDealsVM;

public class CatDealsABImpl extends CatDealsAB {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots in all: root slot 0 includes layout_loading_deals into slot 1, and the two
        // id-bearing views fill slots 2 and 3, matching the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_loading_deals"}, new int[]{1}, new int[]{R.layout.layout_loading_deals});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_deals, 2);
        sViewsWithIds.put(R.id.rv_deals, 3);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final LayoutLoadingDealsBinding mboundView01;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the
     * full-refresh bit 0x4 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public CatDealsABImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CatDealsABImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, which onFieldChange treats as the view model.
        super(bindingComponent, root, 1, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2]);
        mboundView01 = (LayoutLoadingDealsBinding) bindings[1];
        // Makes this binding the include's container, so the include's rebinds are coordinated
        // through this one.
        setContainedBinding(mboundView01);

        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);

        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes the loader visibility even
        // though mVisibility is still false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment discards earlier bits; 0x4 alone suffices because
                // executeBindings tests the mask 0x6, which covers it.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if this binding has dirty bits or the include does.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            // The cast unboxes the argument, so a null passed for this id throws
            // NullPointerException.
            setVisibility((boolean) variable);
        }
        else if (34 == variableId) {
            setViewModel((CatDealsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisibility(boolean Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setViewModel(@Nullable CatDealsVM ViewModel) {
        // Only stores the reference: it sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings does not read it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CatDealsVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CatDealsVM ViewModel, int fieldId) {
        // Field id 0 means the whole object changed; any other id returns false and leaves the
        // flags untouched.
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
        // Copies and clears the flags under the lock, so a setter running at the same time sets a
        // fresh bit for the next pass and that change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean viewModelVisibility = mVisibility;

        // Example: after setVisibility alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so the
        // loader is updated. A view-model change alone sets 0x1, and 0x1 & 0x6 is 0, so the loader
        // is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            mboundView01.setVisibility(viewModelVisibility);
        }
        // Runs the include's own bindings on every pass, whether or not this pass changed its
        // visibility.
        executeBindingsOn(mboundView01);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): visibility
        flag 2 (0x4L): null
    flag mapping end*/
}
