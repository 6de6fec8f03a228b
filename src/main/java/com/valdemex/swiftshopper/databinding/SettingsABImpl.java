/*
 * Keeps the settings screen's four sort radio buttons checked in step with a SettingsVM view
 * model. The constructor collects the layout's views into a bindings array, hands them to the
 * superclass and marks everything dirty. setViewModel registers the model for change callbacks,
 * and onFieldChange turns each reported property into a bit of mDirtyFlags. executeBindings then
 * takes and clears those bits under a lock, reads only the affected boolean properties and calls
 * setChecked on the matching buttons. Every read or write of mDirtyFlags is synchronized on the
 * instance, while the view updates run outside the lock.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class SettingsABImpl extends SettingsAB {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array for views that are found by id rather than by
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 10 are filled by id lookup; slots 0 to 5 are the views whose tags the private
        // constructor resets, so the array size of 11 passed to mapBindings must exceed the
        // highest slot, 10.
        sViewsWithIds.put(R.id.view_divider, 6);
        sViewsWithIds.put(R.id.customToolbar, 7);
        sViewsWithIds.put(R.id.rg_settings, 8);
        sViewsWithIds.put(R.id.swc_notification, 9);
        sViewsWithIds.put(R.id.contactUs, 10);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    /**
     * Root child container kept only so its tag can be cleared; no binding expression writes to
     * it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public SettingsABImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 11 sizes the array that mapBindings fills from the root view before the
        // private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SettingsABImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, slot 0, which setViewModel later fills with the
        // view model.
        super(bindingComponent, root, 1
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[10]
            , (com.valdemex.swiftshopper.widget.CustomToolbar) bindings[7]
            , (com.belmevan.android.themelibrary.customview.ThemeRadioButton) bindings[5]
            , (com.belmevan.android.themelibrary.customview.ThemeRadioButton) bindings[3]
            , (com.belmevan.android.themelibrary.customview.ThemeRadioButton) bindings[4]
            , (com.belmevan.android.themelibrary.customview.ThemeRadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[8]
            , (com.belmevan.android.themelibrary.customview.ThemeSwitch) bindings[9]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Tags were used only to find these views during mapping, so they are reset to null once
        // the views are captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rbSettingsAisleNumber.setTag(null);
        this.rbSettingsAlphabetically.setTag(null);
        this.rbSettingsCategory.setTag(null);
        this.rbSettingsDefault.setTag(null);
        // The root is tagged with this binding so that later lookups on the same view can find it.
        setRootTag(root);
        // Forces the first executeBindings pass to set all four buttons, even before a view model
        // is supplied.
        invalidateAll();
    }

    /**
     * Sets only flag 5 (0x20). Every mask tested in executeBindings includes 0x20, so all four
     * properties are re-read and all four buttons are updated.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings to consume it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than the view model's, so a caller can tell that this layout
     * has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34: viewModel
        if (34 == variableId) {
            setViewModel((com.valdemex.swiftshopper.ss.viewmodel.SettingsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.SettingsVM ViewModel) {
        // Moves the slot 0 listener to the new model. Property changes on it then arrive in
        // onFieldChange with localFieldId 0; a null model leaves the slot empty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel variable, id 34, changed.
        notifyPropertyChanged(34);
        // Schedules executeBindings, where flag 0x1 causes all four properties to be re-read.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so a change reported from any other slot is ignored and does
        // not cause a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.valdemex.swiftshopper.ss.viewmodel.SettingsVM) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property change on the view model to one dirty bit and returns true so a rebind
     * follows; unknown fieldIds return false and are ignored.
     */
    private boolean onChangeViewModel(com.valdemex.swiftshopper.ss.viewmodel.SettingsVM ViewModel, int fieldId) {
        // Field id 0 signals that the whole object changed, so flag 0x1 is set, which every mask
        // in executeBindings includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // defaultC
        if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // alphabetically
        if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // category
        if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // aisleNumber
        if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared atomically, so a change reported while the views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay false when the view model is null, so a missing model leaves all four buttons
        // unchecked.
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelAlphabetically = false;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelAisleNumber = false;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelDefaultC = false;
        com.valdemex.swiftshopper.ss.viewmodel.SettingsVM ViewModel = mViewModel;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelCategory = false;

        // 0x3f covers flags 0 to 5, so reading is skipped when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x25 is flags 0, 2 and 5. A new model, an alphabetically change or invalidateAll
            // each cause a re-read; a category change (0x8) alone does not.
            if (((dirtyFlags & 0x25L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.alphabetically
                        androidDatabindingViewDataBindingSafeUnboxViewModelAlphabetically = ViewModel.isAlphabetically();
                    }
            }
            // 0x31 is flags 0, 4 and 5: model, aisleNumber and invalidateAll.
            if (((dirtyFlags & 0x31L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.aisleNumber
                        androidDatabindingViewDataBindingSafeUnboxViewModelAisleNumber = ViewModel.isAisleNumber();
                    }
            }
            // 0x23 is flags 0, 1 and 5: model, defaultC and invalidateAll.
            if (((dirtyFlags & 0x23L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.defaultC
                        androidDatabindingViewDataBindingSafeUnboxViewModelDefaultC = ViewModel.isDefaultC();
                    }
            }
            // 0x29 is flags 0, 3 and 5: model, category and invalidateAll.
            if (((dirtyFlags & 0x29L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.category
                        androidDatabindingViewDataBindingSafeUnboxViewModelCategory = ViewModel.isCategory();
                    }
            }
        }
        // Each button is written under the same mask that guarded its read, so a button is updated
        // only when its value was actually recomputed.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSettingsAisleNumber, androidDatabindingViewDataBindingSafeUnboxViewModelAisleNumber);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSettingsAlphabetically, androidDatabindingViewDataBindingSafeUnboxViewModelAlphabetically);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSettingsCategory, androidDatabindingViewDataBindingSafeUnboxViewModelCategory);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSettingsDefault, androidDatabindingViewDataBindingSafeUnboxViewModelDefaultC);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.defaultC
        flag 2 (0x4L): viewModel.alphabetically
        flag 3 (0x8L): viewModel.category
        flag 4 (0x10L): viewModel.aisleNumber
        flag 5 (0x20L): null
    flag mapping end*/
}
