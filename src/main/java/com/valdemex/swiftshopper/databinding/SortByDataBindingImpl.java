/*
 * Keeps the sort-by dialog's four radio buttons checked according to a SortByViewModel. The
 * constructor gathers the dialog's views into a bindings array, passes them to the superclass and
 * marks all bindings dirty. setViewModel observes the model, onFieldChange sets one dirty bit per
 * reported property, and executeBindings consumes those bits under a lock, reads only the affected
 * booleans and applies them with setChecked. The flag layout and masks match the settings screen
 * binding, so the two must change together if their sort options change.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class SortByDataBindingImpl extends SortByDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the close button and radio group are found by id, in slots 5 and 6; slots 0 to 4
        // are the tagged views reset in the private constructor, so the array size 7 passed to
        // mapBindings exceeds the highest slot.
        sViewsWithIds.put(R.id.ib_select_list_close, 5);
        sViewsWithIds.put(R.id.rg_settings, 6);
    }

    public SortByDataBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SortByDataBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, passed as llSelectList; the 1 reserves one observable
        // slot for the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.belmevan.android.themelibrary.customview.ThemeRadioButton) bindings[4]
            , (com.belmevan.android.themelibrary.customview.ThemeRadioButton) bindings[2]
            , (com.belmevan.android.themelibrary.customview.ThemeRadioButton) bindings[3]
            , (com.belmevan.android.themelibrary.customview.ThemeRadioButton) bindings[1]
            , (android.widget.RadioGroup) bindings[6]
            );
        this.llSelectList.setTag(null);
        this.rbSettingsAisleNumber.setTag(null);
        this.rbSettingsAlphabetically.setTag(null);
        this.rbSettingsCategory.setTag(null);
        this.rbSettingsDefault.setTag(null);
        // Tags the root with this binding after the mapping tags are cleared, so later bind calls
        // on this view can locate it.
        setRootTag(root);
        // Runs once at construction so the first pass sets every button, even while the model is
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 5 alone (0x20) appears in every mask below, so it forces all four
                // properties to be read and written.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction until the first executeBindings clears the flags.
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
        // 34: viewModel
        if (34 == variableId) {
            setViewModel((com.valdemex.swiftshopper.ss.viewmodel.SortByViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.SortByViewModel ViewModel) {
        // Rebinds listener slot 0 to the new model, so only its property changes reach
        // onFieldChange from now on.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        // Flag 0x1 set just above makes the scheduled pass re-read all four properties from the
        // new model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A localFieldId other than 0 returns false, which means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.valdemex.swiftshopper.ss.viewmodel.SortByViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.valdemex.swiftshopper.ss.viewmodel.SortByViewModel ViewModel, int fieldId) {
        // fieldId 0 reports that the whole object changed, so every dependent button must be
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // defaultC
        if (fieldId == 2) {
            // Each property id sets its own bit so that executeBindings touches only that button;
            // for example defaultC (id 2) sets 0x2, which only the 0x23 mask contains.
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
        // Copying and zeroing under the lock means a change that arrives while the views are being
        // set is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelAlphabetically = false;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelAisleNumber = false;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelDefaultC = false;
        // The field is read once into a local, so one pass uses a single model even if
        // setViewModel runs meanwhile.
        com.valdemex.swiftshopper.ss.viewmodel.SortByViewModel ViewModel = mViewModel;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelCategory = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            // For example, dirtyFlags 0x4 (alphabetically only) passes 0x25 but fails 0x31, 0x23
            // and 0x29, so only isAlphabetically is called.
            if (((dirtyFlags & 0x25L) != 0)) {

                    // With no model the value stays false and the button is unchecked.
                    if (ViewModel != null) {
                        // read viewModel.alphabetically
                        androidDatabindingViewDataBindingSafeUnboxViewModelAlphabetically = ViewModel.isAlphabetically();
                    }
            }
            if (((dirtyFlags & 0x31L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.aisleNumber
                        androidDatabindingViewDataBindingSafeUnboxViewModelAisleNumber = ViewModel.isAisleNumber();
                    }
            }
            if (((dirtyFlags & 0x23L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.defaultC
                        androidDatabindingViewDataBindingSafeUnboxViewModelDefaultC = ViewModel.isDefaultC();
                    }
            }
            if (((dirtyFlags & 0x29L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.category
                        androidDatabindingViewDataBindingSafeUnboxViewModelCategory = ViewModel.isCategory();
                    }
            }
        }
        // Writes use the same masks as the reads, so a button whose value was not recomputed is
        // never overwritten with the default false.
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
