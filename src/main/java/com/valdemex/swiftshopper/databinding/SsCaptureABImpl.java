/*
 * Binds the capture screen layout and an included loading-view layout, and forwards one visibility
 * flag into the include. setVisibility records the flag as dirty bit 0x1 and schedules a rebind,
 * while invalidateAll sets bit 0x4 and also invalidates the include. executeBindings takes and
 * clears the bits under the object lock. It then passes the flag to the include when either bit is
 * set, and runs the include's own pending bindings.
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

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.SsCaptureVM;
import com.valdemex.swiftshopper.widget.CustomToolbar;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class SsCaptureABImpl extends SsCaptureAB {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"layout_loading_view"},
                new int[]{1},
                new int[]{R.layout.layout_loading_view});
        // The private constructor casts the bindings array by these slot numbers (2 toolbar, 3
        // scanner, 1 include, 0 root), so the numbers here and there must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customToolbar, 2);
        sViewsWithIds.put(R.id.zScannerView, 3);
    }

    @Nullable
    private final LayoutLoadingViewBinding layoutLoadingView;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Every bit stays set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public SsCaptureABImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SsCaptureABImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomToolbar) bindings[2]
                , (ZXingScannerView) bindings[3]
        );
        this.layoutLoadingView = (LayoutLoadingViewBinding) bindings[1];
        // Registers the include as a child binding so that it joins this binding's rebinds.
        setContainedBinding(this.layoutLoadingView);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        layoutLoadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as well, because executeBindings drives it.
        if (layoutLoadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A null variable for id 21 fails when it is unboxed to boolean; any unmatched id returns
        // false.
        if (21 == variableId) {
            setVisibility((boolean) variable);
        } else if (34 == variableId) {
            setViewModel((SsCaptureVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisibility(boolean Visibility) {
        this.mVisibility = Visibility;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SsCaptureVM ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Sets the lifecycle owner.
     *
     * @param lifecycleOwner The lifecycle owner
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutLoadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the superclass got a local field count of 0, so no field
        // change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean VisibilityJavaLangObjectNull = false;

        VisibilityJavaLangObjectNull = this.mVisibility;
        // Mask 0x5 accepts either the visibility bit or the invalidate-all bit. After
        // setVisibility(true) the flags are 0x1, and 0x1 & 0x5 is nonzero, so the include receives
        // true.
        if ((dirtyFlags & 0x5L) != 0) {
            this.layoutLoadingView.setVisibility(VisibilityJavaLangObjectNull);
        }
        executeBindingsOn(layoutLoadingView);
    }

}
