/*
 * Binds a layout whose root is a RelativeLayout with five id-tagged child views. The constructor
 * finds those views through mapBindings and passes them to the LoyaltyCardFrAB base. All state is
 * in mDirtyFlags, guarded by synchronized(this). invalidateAll and view-model change callbacks set
 * bits, hasPendingBindings reports whether any bit is set, and executeBindings takes and clears
 * them without writing to any view.
 */
package com.valdemex.swiftshopper.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.LoyaltyCardFrVM;

public class LoyaltyCardFrABImpl extends LoyaltyCardFrAB {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each id maps to a fixed slot in the bindings array, and the constructor's casts rely on
        // these numbers. For example, btn_add_card in slot 2 becomes the ThemeTextView argument,
        // so a slot change here must be matched there.
        sViewsWithIds.put(R.id.lay_loyalty_card, 1);
        sViewsWithIds.put(R.id.btn_add_card, 2);
        sViewsWithIds.put(R.id.srl_deals, 3);
        sViewsWithIds.put(R.id.rcy_list, 4);
        sViewsWithIds.put(R.id.rly_loyalty_card_empty, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LoyaltyCardFrABImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 covers slot 0 for the root plus the five id slots, 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LoyaltyCardFrABImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single observable slot, handled as localFieldId 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction with every binding marked dirty, so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bits are replaced by 0x2, the bit
                // labelled null in the mapping below.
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
            setViewModel((LoyaltyCardFrVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoyaltyCardFrVM ViewModel) {
        // Only stores the reference: no observer is registered and no rebind is requested, so this
        // call does not change hasPendingBindings.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LoyaltyCardFrVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LoyaltyCardFrVM ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the viewModel bit 0x1; any other id returns false and leaves the
            // flags untouched.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then clearing under the lock keeps bits set by another thread after this
            // point for the next pass; the copy is not read afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
