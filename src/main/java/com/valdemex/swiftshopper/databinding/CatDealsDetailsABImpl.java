/*
 * Concrete binding for the deals-details dialog layout, whose only data-driven output is the
 * visibility of the included loader, incLoader. The setters set bits in mDirtyFlags under the
 * object lock and call requestRebind. executeBindings later takes and clears those bits, writes
 * mVisibility into incLoader when the visibility bit or the full-refresh bit is present, and then
 * runs incLoader's own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each also act on incLoader, so parent and include are refreshed together.
 */
package com.valdemex.swiftshopper.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.CatDealsDetailsVM;
import com.valdemex.swiftshopper.widget.CustomToolbar;

public class CatDealsDetailsABImpl extends CatDealsDetailsAB {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Root slot 0 includes layout_loading_deals into slot 1; the toolbar and list take slots 2
        // and 3, which is why the constructor casts those indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_loading_deals"}, new int[]{1}, new int[]{R.layout.layout_loading_deals});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customToolbar, 2);
        sViewsWithIds.put(R.id.rvCatDealsDetails, 3);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * All bits set at first; the constructor's invalidateAll overwrites this with the full-refresh
     * bit 0x8.
     */
    private long mDirtyFlags = -1L;

    public CatDealsDetailsABImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CatDealsDetailsABImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, 0 for the include and 1 for the view model, as onFieldChange
        // dispatches them; bindings slot 1 goes up to become incLoader.
        super(bindingComponent, root, 2, (CustomToolbar) bindings[2], (LayoutLoadingDealsBinding) bindings[1],
                (RecyclerView) bindings[3]);
        mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);

        setRootTag(root);
        // Runs after incLoader is assigned in the base constructor, since it also invalidates the
        // include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit 0x8; executeBindings' mask 0x0c includes it, so a full
            // refresh still rewrites the loader visibility.
            mDirtyFlags = 0x8L;
        }
        incLoader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or the nested loader still has work queued.
        if (incLoader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            setVisibility((boolean) variable);
        } else if (34 == variableId) {
            // A null argument is accepted here and simply clears the stored view model.
            setViewModel((CatDealsDetailsVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CatDealsDetailsVM ViewModel) {
        // Stores the reference only; nothing is marked dirty, and executeBindings never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setVisibility(boolean Visibility) {
        this.mVisibility = Visibility;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Sends the same id that setVariable routes to setVisibility, so listeners observing this
        // binding see the change.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        incLoader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the include, so a change there sets bit 0x1 when the whole object
                // changed.
                return onChangeIncLoader((LayoutLoadingDealsBinding) object, fieldId);
            case 1:
                return onChangeViewModel((CatDealsDetailsVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncLoader(LayoutLoadingDealsBinding Inclo, int fieldId) {
        // Only field id 0, a whole-object change, marks bit 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(CatDealsDetailsVM ViewModel, int fieldId) {
        // Sets bit 0x2 for a whole-object view-model change; neither this bit nor 0x1 is in the
        // mask executeBindings tests.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically, so a concurrent setter's bit lands in the next
        // pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean viewModelVisibility = mVisibility;

        // Mask 0x0c is 0x4 | 0x8. For example, flags 0x4 from setVisibility give 0x4 & 0x0c = 0x4,
        // so the loader is updated; flags 0x2 give 0, so it is skipped.
        if ((dirtyFlags & 0x0cL) != 0) {
            incLoader.setVisibility(viewModelVisibility);
        }
        // Always runs the include's own bindings, even when this pass left its visibility
        // unchanged.
        executeBindingsOn(incLoader);
    }

    /* flag mapping
        flag 0 (0x1L): incLoader
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): visibility
        flag 3 (0x8L): null
    flag mapping end*/

}
