/*
 * Implements the loading-view binding by turning the inherited mVisibility flag into VISIBLE or
 * INVISIBLE on the progress RelativeLayout. Changes go through setVisibility or setVariable, which
 * mark dirty bits and request a rebind. The visibility is applied only once executeBindings
 * consumes those bits, and hasPendingBindings reports true until then.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.valdemex.swiftshopper.R;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public class LayoutLoadingViewBindingImpl extends LayoutLoadingViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only these two views are found by id; the root fills slot 0 of the three-slot array that
        // mapBindings returns.
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.text_view_content, 2);
    }


    public LayoutLoadingViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutLoadingViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[1]
                , (RelativeLayout) bindings[0]
                , (ThemeTextView) bindings[2]
        );
        this.relativeLayoutProgress.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 instead of ORing is enough, because executeBindings tests 0x1 and 0x2
            // together through the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from any change or invalidation until executeBindings resets the bits
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            setVisibility((boolean) variable);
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
        // Uses the same id 21 that setVariable accepts, so listeners on that property learn of the
        // change.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes an observable field count of 0, so no field notification can
        // arrive and none needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visibility = mVisibility;
        int visibilityViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (visibility) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // visibility ? View.VISIBLE : View.INVISIBLE
            visibilityViewVISIBLEViewINVISIBLE = ((visibility) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // After invalidateAll only 0x2 is set, and 0x2 & 0x3 is nonzero, so the first pass
            // applies the flag even if setVisibility was never called; the default false gives
            // INVISIBLE.
            this.relativeLayoutProgress.setVisibility(visibilityViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
