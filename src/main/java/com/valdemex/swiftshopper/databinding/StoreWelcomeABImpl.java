/*
 * Binds the store welcome dialog so that its web view shows HTML taken from an observed view
 * model. setViewModel registers the model in observed slot 0, marks bit 0x1 and schedules a
 * rebind. Later change notifications from the model reach onFieldChange, which sets bit 0x1 or 0x2
 * depending on the property id. executeBindings takes and clears the bits and, when any of its
 * three bits is set, reads the model's HTML and hands it to StoreWelcomeVM.loadHtml together with
 * the web view.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.StoreWelcomeVM;
import com.valdemex.swiftshopper.widget.ImageCheckBox;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public class StoreWelcomeABImpl extends StoreWelcomeAB {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only three views are found by id; the web view in slot 1 is located through its tag,
        // which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icb_store_welcome, 2);
        sViewsWithIds.put(R.id.tv_store_welcome_terms_and_conditions, 3);
        sViewsWithIds.put(R.id.tv_store_welcome, 4);
    }


    @NonNull
    private final LinearLayout linearLayout;
    private long mDirtyFlags = -1L;

    public StoreWelcomeABImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StoreWelcomeABImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that updateRegistration(0,
        // ...) uses.
        super(bindingComponent, root, 1
                , (ImageCheckBox) bindings[2]
                , (ThemeTextView) bindings[4]
                , (ThemeTextView) bindings[3]
                , (WebView) bindings[1]
        );
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.wvStoreWelcome.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means invalidate everything, and it falls inside the 0x7 mask used by
            // executeBindings.
            mDirtyFlags = 0x4L;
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
        if (34 == variableId) {
            setViewModel((StoreWelcomeVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StoreWelcomeVM ViewModel) {
        // Moves the slot-0 change listener onto the new model before the model is stored.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((StoreWelcomeVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(StoreWelcomeVM ViewModel, int fieldId) {
        // Property id 0 sets bit 0x1 and id 16 sets bit 0x2; any other id returns false and
        // schedules no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelHtml = null;
        StoreWelcomeVM viewModel = mViewModel;

        // Any of bits 0x1, 0x2 or 0x4 triggers a reload. With no model, the HTML stays null and
        // loadHtml still runs with that null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.html
                viewModelHtml = viewModel.getHtml();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            StoreWelcomeVM.loadHtml(this.wvStoreWelcome, viewModelHtml);
        }
    }

}
