/*
 * Implements the check-out binding by recording pending work in a bit mask and applying it in
 * executeBindings. The setters for mIsTrunoEnabled and mVisibility each set one bit and request a
 * rebind, while invalidateAll sets the bit that stands for everything. executeBindings swaps the
 * mask out under the lock, switches three views between VISIBLE and GONE from mIsTrunoEnabled,
 * hands mVisibility to the included loading-view binding, and runs that binding last. The included
 * binding also follows this one for invalidation, pending checks and lifecycle owner.
 */
package com.valdemex.swiftshopper.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.CheckOutListVM;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public class LayoutCheckOutBindingImpl extends LayoutCheckOutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen slots hold the root, the views without ids, the included loading view at slot 5
        // and the nine views with ids at slots 6 to 14. The include sits inside the view at slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1,
                new String[]{"layout_loading_view"},
                new int[]{5},
                new int[]{R.layout.layout_loading_view});
        // Maps each layout id to its slot in the array that mapBindings fills and that the private
        // constructor then casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customToolbar, 6);
        sViewsWithIds.put(R.id.rotate_layout, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
        sViewsWithIds.put(R.id.rly_footer, 9);
        sViewsWithIds.put(R.id.img_delete, 10);
        sViewsWithIds.put(R.id.txt_status, 11);
        sViewsWithIds.put(R.id.img_retake, 12);
        sViewsWithIds.put(R.id.customFrameLayout, 13);
        sViewsWithIds.put(R.id.img_rotate, 14);
    }

    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @Nullable
    private final LayoutLoadingViewBinding mboundView11;
    @NonNull
    private final ThemeTextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final ThemeTextView mboundView4;

    /**
     * The bits are 0x1 for a view model field change, 0x2 for mIsTrunoEnabled, 0x4 for mVisibility
     * and 0x8 for full invalidation. The mask starts with all bits set until the constructor's
     * invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public LayoutCheckOutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private LayoutCheckOutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as localFieldCount, which gives the single observable slot that onFieldChange
        // handles as local field 0.
        super(bindingComponent, root, 1
                , (com.valdemex.swiftshopper.utils.CustomFrameLayout) bindings[13]
                , (com.valdemex.swiftshopper.widget.CustomToolbar) bindings[6]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[12]
                , (com.belmevan.android.themelibrary.customview.ThemeImageView) bindings[14]
                , (android.widget.LinearLayout) bindings[9]
                , (com.valdemex.swiftshopper.widget.RotateLayout) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (com.valdemex.swiftshopper.widget.CustomViewPager) bindings[8]
        );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.valdemex.swiftshopper.databinding.LayoutLoadingViewBinding) bindings[5];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first pass. Because mIsTrunoEnabled starts false, that pass sets views 2,
        // 3 and 4 to GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the mask instead of ORing into it, because 0x8 alone passes both the 0xa and
            // the 0xc checks in executeBindings.
            mDirtyFlags = 0x8L;
        }
        // Invalidates the included binding too, so its views are refreshed in the same pass.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work either here or in the included layout counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // For ids 25 and 21, variable must be a non-null Boolean because the cast result is
        // unboxed. Any id other than these three returns false.
        if (25 == variableId) {
            setIsTrunoEnabled((Boolean) variable);
        } else if (21 == variableId) {
            setVisibility((Boolean) variable);
        } else if (34 == variableId) {
            setViewModel((CheckOutListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsTrunoEnabled(boolean IsTrunoEnabled) {
        this.mIsTrunoEnabled = IsTrunoEnabled;
        synchronized (this) {
            // Bit 0x2 later selects the VISIBLE/GONE update for the three views, and
            // notifyPropertyChanged tells this binding's listeners about the change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setVisibility(boolean Visibility) {
        this.mVisibility = Visibility;
        synchronized (this) {
            // Bit 0x4 later makes executeBindings pass the new value to the included loading view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CheckOutListVM ViewModel) {
        // Only stores the reference: it sets no bit, requests no rebind, and executeBindings does
        // not read it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes with the same lifecycle owner.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 is handled, and it is treated as the view model.
                return onChangeViewModel((CheckOutListVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(CheckOutListVM ViewModel, int fieldId) {
        // fieldId 0 is the data binding id for a change to the whole object. It sets 0x1 and
        // returns true, and any other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the mask under the lock, so a setter that runs during the pass
            // marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isTrunoEnabled = mIsTrunoEnabled;
        boolean visibility = mVisibility;
        int isTrunoEnabledViewVISIBLEViewGONE = 0;
        // 0xa is 0x2 | 0x8, so the value is recomputed when mIsTrunoEnabled changed or everything
        // is invalid. For example, setIsTrunoEnabled(true) after the first pass leaves 0x2, so the
        // three views become VISIBLE, while 0x2 & 0xc is 0 and the loading view is left alone.
        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (isTrunoEnabled) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            isTrunoEnabledViewVISIBLEViewGONE = isTrunoEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0xc is 0x4 | 0x8, so only a change to mVisibility or a full invalidation reaches the
        // included layout.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView11.setVisibility(visibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView2.setVisibility(isTrunoEnabledViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(isTrunoEnabledViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(isTrunoEnabledViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work after its visibility has been set above.
        executeBindingsOn(mboundView11);
    }
}
