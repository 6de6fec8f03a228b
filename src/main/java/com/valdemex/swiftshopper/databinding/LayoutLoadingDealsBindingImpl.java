/*
 * Shows or hides a loading layout's RelativeLayout from one bound boolean. setVisibility stores
 * the value, sets dirty bit 0x1 and asks for a rebind. executeBindings later takes and clears the
 * dirty bits under the object's lock and applies the value to the layout. The dirty bits are the
 * shared state: 0x1 marks a changed boolean and 0x2 a full rebind.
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

public class LayoutLoadingDealsBindingImpl extends LayoutLoadingDealsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.text_view_content, 2);
    }


    public LayoutLoadingDealsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views under root into a three-slot array, and the private
        // constructor unpacks it by index, with slot 0 cast to the RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutLoadingDealsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[1]
                , (RelativeLayout) bindings[0]
                , (ThemeTextView) bindings[2]
        );
        // Clears the tag that marked this view for binding, so the view's own tag is free once the
        // binding exists.
        this.relativeLayoutProgress.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // The cast unboxes the argument, so a null or non-Boolean value throws instead of
            // making the method return false.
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
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a setter called during binding sets
            // fresh bits and schedules another pass rather than being lost.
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
        // Runs on either bit. For example, setVisibility(false) sets 0x1, and 0x1 & 0x3 is
        // nonzero, so the layout becomes INVISIBLE, which keeps its space, rather than GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.relativeLayoutProgress.setVisibility(visibilityViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
