/*
 * Binds the login layout to a LoginVM whose only bound value is the progress state, which drives
 * an included loading view. The constructor finds the views through mapBindings and then calls
 * invalidateAll to schedule a first pass. setViewModel and the observed-change callbacks OR bits
 * into mDirtyFlags under the instance lock. executeBindings takes and clears those bits, reads
 * isShowProgress when a relevant bit is set, and pushes the value to vLoading. It then runs the
 * included binding's own pending work.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.common.viewmodel.LoginVM;

public class LoginABImpl extends LoginAB  {

    /**
     * Describes the one include: the view at binding index 0 holds layout_loading_view, which
     * mapBindings places at index 1 of a 10-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading_view"},
            new int[] {1},
            new int[] {R.layout.layout_loading_view});
        // Views that have ids but no expressions, mapped to slots 2 through 9 so the constructor
        // can hand them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_skip, 2);
        sViewsWithIds.put(R.id.lny_or, 3);
        sViewsWithIds.put(R.id.txt_or, 4);
        sViewsWithIds.put(R.id.img_google_plus, 5);
        sViewsWithIds.put(R.id.img_twitter, 6);
        sViewsWithIds.put(R.id.img_facebook, 7);
        sViewsWithIds.put(R.id.txt_desc, 8);
        sViewsWithIds.put(R.id.guideline3, 9);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public LoginABImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills one array slot per view: slot 0 is the root, slot 1 the included
        // loading binding, and slots 2 to 9 the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoginABImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: id 0 for vLoading and id 1 for the view model,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.support.constraint.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[8]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[4]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[2]
            , (com.valdemex.swiftshopper.databinding.LayoutLoadingViewBinding) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the all-ones initializer of mDirtyFlags and replaces it with 0x8, so the
        // first pass applies the progress visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x8 is set only here, and it forces the progress binding on the next pass even when
        // no model is set; the included binding is invalidated as well, so both rebind together.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        vLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading binding counts as pending for this binding too.
        if (vLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 34 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (34 == variableId) {
            setViewModel((LoginVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoginVM ViewModel) {
        // Observing the new model in slot 1 sends its later property changes to onFieldChange case
        // 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included loading binding follows the same lifecycle.
        vLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVLoading((com.valdemex.swiftshopper.databinding.LayoutLoadingViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((LoginVM) object, fieldId);
        }
        return false;
    }
    /**
     * A change reported under field id 0 sets 0x1. That bit lies outside the 0xe mask, so
     * setVisibility is not redone, though executeBindingsOn still runs.
     */
    private boolean onChangeVLoading(com.valdemex.swiftshopper.databinding.LayoutLoadingViewBinding VLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(LoginVM ViewModel, int fieldId) {
        // Field id 0 marks the whole model dirty (0x2), and field id 5 sets 0x4, the showProgress
        // bit; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ViewModelShowProgress = false;
        com.valdemex.swiftshopper.common.viewmodel.LoginVM ViewModel = mViewModel;

        // Mask 0xe covers the model (0x2), showProgress (0x4) and full invalidation (0x8). For
        // example, setViewModel sets 0x2, and 0x2 & 0xe is nonzero, so isShowProgress is read;
        // with a null model the value stays false.
        if ((dirtyFlags & 0xeL) != 0) {
            if (ViewModel != null) {
                ViewModelShowProgress = ViewModel.isShowProgress();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.vLoading.setVisibility(ViewModelShowProgress);
        }
        // Runs the included binding's own pending bindings in the same pass, whatever bits were
        // set here.
        executeBindingsOn(vLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.showProgress
        flag 3 (0x8L): null
flag mapping end*/
}
