package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.R;

/**
 * Binds fragment_dashboard. The plan card is hidden on an in-store device, which is only used for
 * shopping.
 */
public class DashboardFragmentBindingImpl extends DashboardFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The plan card (slot 1) carries an expression, so it is found by its binding tag; the
        // other views are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_dashboard_shop, 2);
        sViewsWithIds.put(R.id.tv_dashboard_plan, 3);
        sViewsWithIds.put(R.id.tv_dashboard_shop, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DashboardFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DashboardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // DashboardFragmentViewModel is not observable, so no local field is registered.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[1]
            , (android.support.v7.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.cvDashboardPlan.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (40 == variableId) {
            // The cast unboxes, so a null value for id 40 throws NullPointerException.
            setIsInStoreDevice((boolean) variable);
        }
        else if (34 == variableId) {
            setViewModel((com.valdemex.swiftshopper.ss.viewmodel.DashboardFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsInStoreDevice(boolean IsInStoreDevice) {
        this.mIsInStoreDevice = IsInStoreDevice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.DashboardFragmentViewModel ViewModel) {
        // Only stores the model; executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isInStoreDevice = mIsInStoreDevice;
        int isInStoreDeviceViewGONEViewVISIBLE = 0;

        // 0x5 means an isInStoreDevice change or the initial pass.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(isInStoreDevice) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read isInStoreDevice ? View.GONE : View.VISIBLE
            isInStoreDeviceViewGONEViewVISIBLE = ((isInStoreDevice) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.cvDashboardPlan.setVisibility(isInStoreDeviceViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isInStoreDevice
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): isInStoreDevice ? View.GONE : View.VISIBLE
        flag 4 (0x10L): isInStoreDevice ? View.GONE : View.VISIBLE
    flag mapping end*/
}
