/*
 * Implements the scan-to-cart binding, with a loading-view layout included as a child binding and
 * two booleans driving the views. visibility is passed to the child binding, and useLaserScanner
 * sets the inner CoordinatorLayout to View.GONE. The setters for those two values each set a dirty
 * bit and request a rebind. executeBindings takes the bits under the lock, applies only the
 * affected updates and then runs the child's own bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach the child, so parent and child stay in step.
 */
package com.valdemex.swiftshopper.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ScanToCartABImpl extends ScanToCartAB  {

    /**
     * Six slots; the entry for index 0, the root, places the included layout_loading_view binding
     * in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    static {
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading_view"},
            new int[] {2},
            new int[] {com.valdemex.swiftshopper.R.layout.layout_loading_view});
    }
    /**
     * Slots 3 to 5 are found by id; slot 1 is the inner CoordinatorLayout that the layout marks
     * for binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valdemex.swiftshopper.R.id.customToolbar, 3);
        sViewsWithIds.put(com.valdemex.swiftshopper.R.id.zScannerView, 4);
        sViewsWithIds.put(com.valdemex.swiftshopper.R.id.btn_item_has_no_code, 5);
    }
    /**
     * Child binding for the included loading view.
     */
    @Nullable
    private final com.valdemex.swiftshopper.databinding.LayoutLoadingViewBinding mboundView0;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView1;

    public ScanToCartABImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ScanToCartABImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // outerLayout is slot 0, which is the root itself.
        super(bindingComponent, root, 1
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[5]
            , (com.valdemex.swiftshopper.widget.CustomToolbar) bindings[3]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[4]
            );
        this.mboundView0 = (com.valdemex.swiftshopper.databinding.LayoutLoadingViewBinding) bindings[2];
        // Registers the child as contained in this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.support.design.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.outerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches both masks used in executeBindings (0xa and 0xc), so every view is
                // set on the next pass.
                mDirtyFlags = 0x8L;
        }
        // The child keeps its own flags, so it is invalidated separately.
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
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The two boolean ids unbox the argument, so null throws NullPointerException and a
        // non-Boolean throws ClassCastException.
        boolean variableSet = true;
        if (21 == variableId) {
            setVisibility((boolean) variable);
        }
        else if (33 == variableId) {
            setUseLaserScanner((boolean) variable);
        }
        else if (34 == variableId) {
            setViewModel((com.valdemex.swiftshopper.ss.viewmodel.ScanToCartVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisibility(boolean Visibility) {
        // Bit 0x2 covers only this value; property id 21 is reported to listeners before the
        // rebind is requested.
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setUseLaserScanner(boolean UseLaserScanner) {
        // Bit 0x4 covers only this value; property id 33 is reported before the rebind.
        this.mUseLaserScanner = UseLaserScanner;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.ScanToCartVM ViewModel) {
        // Stores the view model only, setting no bit and requesting no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both use one lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.valdemex.swiftshopper.ss.viewmodel.ScanToCartVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.valdemex.swiftshopper.ss.viewmodel.ScanToCartVM ViewModel, int fieldId) {
        // Only field id 0 sets 0x1; other ids return false and request no rebind.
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
        // Copy-and-clear in one locked step, so a change made during this pass sets bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visibility = mVisibility;
        boolean useLaserScanner = mUseLaserScanner;
        // Starts at 0, which is View.VISIBLE, and becomes View.GONE only when the laser scanner is
        // on.
        int useLaserScannerViewGONEViewVISIBLE = 0;

        // 0xc is 0x4 (useLaserScanner) plus 0x8 (everything). For example, flags of 0x2 from
        // setVisibility give 0x2 & 0xc = 0, so the container is left as it is.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (useLaserScanner) {
                    // Records the branch taken in the local copy, 0x20 for true and 0x10 for
                    // false; mDirtyFlags is not changed here.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // the camera scanner is hidden while a laser scanner is in use
            if (useLaserScanner) {
                useLaserScannerViewGONEViewVISIBLE = View.GONE;
            }
        }
        // 0xa is 0x2 plus 0x8, so after setVisibility the flags 0x2 pass this check and the value
        // reaches the loading view binding.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setVisibility(visibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With the laser scanner off the container gets 0 (visible); with it on it gets
            // View.GONE.
            this.mboundView1.setVisibility(useLaserScannerViewGONEViewVISIBLE);
        }
        // Runs the included binding's pending updates after this layout's own updates.
        executeBindingsOn(mboundView0);
    }
    // dirty bits: 0x1 viewModel, 0x2 visibility, 0x4 useLaserScanner, 0x8 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
