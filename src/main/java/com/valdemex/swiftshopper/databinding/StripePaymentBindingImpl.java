/*
 * Binds the payment dialog layout and its included loading-view layout, and forwards one
 * visibility flag into the include. setVisibility or setVariable stores the flag, sets dirty bit
 * 0x1 and schedules a rebind, while invalidateAll sets bit 0x2 and also invalidates the include.
 * executeBindings takes and clears the bits under the object lock. It then passes the flag to the
 * include when either bit is set, and runs the include's pending bindings.
 */
package com.valdemex.swiftshopper.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.widget.CustomToolbar;
import com.belmevan.android.themelibrary.customview.ThemeTextView;
import com.stripe.android.view.CardMultilineWidget;

public class StripePaymentBindingImpl extends StripePaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, hosts the include, whose binding goes to slot 1. Slots 2 to 4 are
        // found by id and cast by index in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"layout_loading_view"},
                new int[]{1},
                new int[]{R.layout.layout_loading_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customToolbar, 2);
        sViewsWithIds.put(R.id.card_input_widget, 3);
        sViewsWithIds.put(R.id.tv_stripe_payment_continue, 4);
    }

    @Nullable
    private final LayoutLoadingViewBinding layoutLoadingView;
    @NonNull
    private final ConstraintLayout constraintLayout;
    /**
     * Every bit stays set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public StripePaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StripePaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardMultilineWidget) bindings[3]
                , (CustomToolbar) bindings[2]
                , (ThemeTextView) bindings[4]
        );
        this.layoutLoadingView = (LayoutLoadingViewBinding) bindings[1];
        // Makes the include a child binding so that it joins this binding's rebinds.
        setContainedBinding(this.layoutLoadingView);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // The include keeps its own flags, so its pending work is checked here too.
        if (layoutLoadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 21 is the one setVisibility reports through notifyPropertyChanged. A null value fails
        // when unboxed to boolean, and other ids return false.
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
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Sets the lifecycle owner.
     *
     * @param lifecycleOwner The lifecycle owner
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        layoutLoadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, which matches the local field count of 0, so this never requests
        // a rebind.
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
        // Mask 0x3 covers bit 0x1 (visibility) and bit 0x2 (invalidate all). After invalidateAll
        // the flags are 0x2, and 0x2 & 0x3 = 0x2, so the current flag is pushed even if
        // setVisibility was never called, carrying its default of false.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutLoadingView.setVisibility(VisibilityJavaLangObjectNull);
        }
        executeBindingsOn(layoutLoadingView);
    }

}
