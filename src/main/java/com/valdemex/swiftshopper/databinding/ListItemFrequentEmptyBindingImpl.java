/*
 * Keeps the search text view in step with the bound FrequentVM's search text. setViewModel and
 * change callbacks from the observed model set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, and if any of the three
 * is set it reads getSearchText and writes the result to txtSearch. The lock guards only the flag
 * word; mViewModel is read outside it.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.valdemex.swiftshopper.R;

public class ListItemFrequentEmptyBindingImpl extends ListItemFrequentEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the add-item image is found by id; it goes to slot 2 of the bindings array, while
        // slots 0 and 1 hold the tagged root and search text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_add_item, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ListItemFrequentEmptyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: root at 0, search text at 1, add-item image at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemFrequentEmptyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: just the view model, registered as field 0
        // in setViewModel.
        super(bindingComponent, root, 1
            , (com.belmevan.android.themelibrary.customview.ThemeImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.txtSearch.setTag(null);
        setRootTag(root);
        // Forces a first pass, so txtSearch is written even before any model is set, with null in
        // that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag with no property behind it; setting it alone still satisfies the
                // 0x7 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that the setters and change callbacks write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of viewModel
        if (34 == variableId) {
            // A value of any other type throws ClassCastException at this cast.
            setViewModel((com.valdemex.swiftshopper.ss.viewmodel.FrequentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.FrequentVM ViewModel) {
        // Registers the new model as local field 0 for change callbacks, so onFieldChange hears
        // about it; passing null only drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the viewModel variable changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only one registered; any other id falls through and returns
                // false, so no rebind is scheduled.
                return onChangeViewModel((com.valdemex.swiftshopper.ss.viewmodel.FrequentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.valdemex.swiftshopper.ss.viewmodel.FrequentVM ViewModel, int fieldId) {
        // 0: the whole view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 12: the search text changed
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchText = null;
        com.valdemex.swiftshopper.ss.viewmodel.FrequentVM viewModel = mViewModel;

        // All three flags lead to the same work. For example, a search-text change (0x2) re-reads
        // getSearchText exactly as a new model (0x1) or invalidateAll (0x4) does.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no model, viewModelSearchText stays null and txtSearch is set to null.
                if (viewModel != null) {
                    // read viewModel.searchText
                    viewModelSearchText = viewModel.getSearchText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs under the same test as the read above, so the text view is written exactly when
            // the value was recomputed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSearch, viewModelSearchText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.searchText
        flag 2 (0x4L): null
    flag mapping end*/
}
