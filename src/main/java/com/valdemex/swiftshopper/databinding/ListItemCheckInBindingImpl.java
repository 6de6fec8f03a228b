/*
 * Fills a check-in row from a Store: the image through Store.setImageUrls, the name text, a
 * distance text with two decimals and " mi", and the store itself as the container's tag. setObj
 * sets dirty bit 0x2 and requests a rebind. executeBindings copies and clears the mask under the
 * instance lock. When 0x2 or the full-refresh bit 0x4 is set, it reads the store once and rewrites
 * all four views together. The view model is stored but feeds no view.
 */
package com.valdemex.swiftshopper.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valdemex.swiftshopper.service.data.models.success.Store;
import com.valdemex.swiftshopper.ss.viewmodel.CheckInListVM;

public class ListItemCheckInBindingImpl extends ListItemCheckInBinding   {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All four views come from binding tags, not ids: slot 0 is the container, 1 the image, 2
        // the name text and 3 the distance text.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public ListItemCheckInBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemCheckInBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed slot 0, which onFieldChange treats as the view
        // model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.ivListItemCheckIn.setTag(null);
        this.llListItemCheckIn.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtViewDistance.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and falls inside the 0x6 mask.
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
        // Id 31 is the store and 34 the view model; any other id returns false.
        boolean variableSet = true;
        // 31: variable id of obj, 34: variable id of viewModel
        if (31 == variableId) {
            setObj((Store) variable);
        }
        else if (34 == variableId) {
            setViewModel((CheckInListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable Store Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CheckInListVM ViewModel) {
        // Stores the reference only, with no slot registration, dirty bit or rebind request.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
        {
            return onChangeViewModel((CheckInListVM) object, fieldId);
        }
        }
        return false;
    }
    /**
     * A whole-object change sets 0x1 and asks for a rebind. 0x1 lies outside the 0x6 mask, so that
     * pass rewrites no view.
     */
    private boolean onChangeViewModel(CheckInListVM ViewModel, int fieldId) {
        // 0: whole object changed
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float objDistance = 0.0f;
        java.lang.String objDistanceF = null;
        Store obj = mObj;
        java.lang.String objName = null;

        // 0x6 = store set (0x2) | full refresh (0x4). A null store leaves distance 0 and name
        // null, giving "0.00 mi". A distance of 1.234f gives "1.23 mi", with the decimal separator
        // taken from the default locale.
        if ((dirtyFlags & 0x6L) != 0) {



                if (obj != null) {
                    // read obj.distance
                    objDistance = obj.getDistance();
                    // read obj.name
                    objName = obj.getName();
                }


                // read String.format("%.2f", obj.distance) + " mi"
                objDistanceF = java.lang.String.format("%.2f", objDistance) + " mi";
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs even for a null store, which is passed to setImageUrls and set as the tag
            // unchanged.
            com.valdemex.swiftshopper.service.data.models.success.Store.setImageUrls(this.ivListItemCheckIn, obj);
            this.llListItemCheckIn.setTag(obj);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, objName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtViewDistance, objDistanceF);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
