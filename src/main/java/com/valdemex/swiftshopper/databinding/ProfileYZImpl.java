/*
 * Binds a RelativeLayout to an Activity model, showing the model's count as text in one text view
 * and its display name in another. Each setter writes its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock, and
 * it touches the views only when a bit it depends on is set. mapBindings locates the views once
 * and passes them to the parent constructor, which keeps them as fields.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class ProfileYZImpl extends ProfileYZ  {

    /**
     * No other layouts are included, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 and 4 of the bindings array; slot 0 is the root, and slots 1 and 2
     * are the views the layout marks for binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_layout_timeline, 3);
        sViewsWithIds.put(R.id.image_time_line, 4);
    }
    /**
     * Root view in slot 0; it is held here so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ProfileYZImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, matching the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProfileYZImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; local field 0 is the view model, which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (com.belmevan.android.themelibrary.customview.ThemeImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags on the bound views are cleared once the views are mapped; setRootTag then tags the
        // root with this binding so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        this.txtViewCount.setTag(null);
        this.txtViewDitalsList.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with the single rebind-everything bit, so the
        // first pass sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any narrower bits already pending, since 0x4
                // already covers them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 31 or 34, which tells the caller this layout has no
        // such variable; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (31 == variableId) {
            setObj((com.valdemex.swiftshopper.service.data.models.success.Activity) variable);
        }
        else if (34 == variableId) {
            setViewModel((com.valdemex.swiftshopper.ss.viewmodel.ProfileVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable com.valdemex.swiftshopper.service.data.models.success.Activity Obj) {
        // The field is written before the bit is set, so a rebind that sees 0x2 also reads the new
        // object.
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.ProfileVM ViewModel) {
        // Stores the view model only; no bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.valdemex.swiftshopper.ss.viewmodel.ProfileVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.valdemex.swiftshopper.ss.viewmodel.ProfileVM ViewModel, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; other field ids return false, so no
        // rebind follows.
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
        // The bits are copied and cleared in one locked step, so a setter that runs while the
        // views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringOfActivityCount = null;
        java.lang.String activityDisplayName = null;
        com.valdemex.swiftshopper.service.data.models.success.Activity obj = mObj;
        int activityCount = 0;

        // 0x6 is 0x2 (obj) plus 0x4 (everything). After setObj the flags are 0x2, and 0x2 & 0x6 =
        // 0x2, so both texts are refreshed; a lone 0x1 gives 0 and the views are left alone.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null obj the count stays 0 and the name stays null, so the count view
                // shows "0" and the name view is given null.
                if (obj != null) {
                    // read obj.count
                    activityCount = obj.count;
                    // read obj.displayName
                    activityDisplayName = obj.displayName;
                }

                // read String.valueOf(obj.count)
                javaLangStringOfActivityCount = java.lang.String.valueOf(activityCount);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtViewCount, javaLangStringOfActivityCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtViewDitalsList, activityDisplayName);
        }
    }
    // dirty bits: 0x1 viewModel, 0x2 obj, 0x4 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
