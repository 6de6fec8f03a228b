/*
 * Binds one GroupedDeal to a list row, showing either the ad zone or the title text, and filling
 * the title from the deal's name. setObj registers the deal as observable field 0, so its later
 * change notifications arrive through onFieldChange and set dirty bits; invalidateAll sets a bit
 * of its own. executeBindings takes and clears the bits under the lock and recomputes only what
 * they cover: mask 0xd for the ad and title visibility and mask 0xb for the title text.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.adadapted.android.sdk.ui.view.AaZoneView;
import com.valdemex.swiftshopper.service.data.models.success.GroupedDeal;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public class ListItemAllDealsDataBindingImpl extends ListItemAllDealsDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemAllDealsDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListItemAllDealsDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 reserves the single observable slot that setObj fills with the deal.
        super(bindingComponent, root, 1
                , (AaZoneView) bindings[2]
                , (ThemeTextView) bindings[1]
        );
        this.mainActivityAd.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTitle.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies inside both 0xd and 0xb, so a full invalidation recomputes the
            // visibility and the title text.
            mDirtyFlags = 0x8L;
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
        if (31 == variableId) {
            setObj((GroupedDeal) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setObj(@Nullable GroupedDeal Obj) {
        // Registering before storing moves the change listener from the previous deal to the new
        // one; passing null leaves nothing registered.
        updateRegistration(0, Obj);
        this.mObj = Obj;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeObj((GroupedDeal) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObj(GroupedDeal Obj, int fieldId) {
        // Field id 0 means the whole deal changed, so 0x1 refreshes both outputs. Id 3 sets 0x4,
        // which only mask 0xd includes, and id 32 sets 0x2, which only mask 0xb includes.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other field id schedules no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupedDeal obj = mObj;
        java.lang.String txtTitleJavaLangStringNull = null;
        boolean obj_displayAd = false;
        int txtTitleAndroidVisibilityGONEMainActivityAdAndroidVisibilityVISIBLEMainActivityAdAndroidVisibilityGONETxtTitleAndroidVisibilityVISIBLE = 0;
        int mainActivityAdAndroidVisibilityGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: setObj with a deal whose isDisplayAd returns true sets 0x1, and 0x1 & 0xd
            // is nonzero, so the ad becomes VISIBLE and the title GONE. With a null deal,
            // displayAd stays false, so the title shows and the ad is GONE.
            if ((dirtyFlags & 0xdL) != 0) {
                if (obj != null) {
                    // read obj.displayAd
                    obj_displayAd = obj.isDisplayAd();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (obj_displayAd) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }


                // obj.displayAd ? View.GONE : View.VISIBLE
                txtTitleAndroidVisibilityGONEMainActivityAdAndroidVisibilityVISIBLEMainActivityAdAndroidVisibilityGONETxtTitleAndroidVisibilityVISIBLE = ((obj_displayAd) ? (View.GONE) : (View.VISIBLE));
                // obj.displayAd ? View.VISIBLE : View.GONE
                mainActivityAdAndroidVisibilityGONE = ((obj_displayAd) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0xbL) != 0) {

                    if (obj != null) {
                        // read obj.name
                        txtTitleJavaLangStringNull = obj.getName();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mainActivityAd.setVisibility(mainActivityAdAndroidVisibilityGONE);
            this.txtTitle.setVisibility(txtTitleAndroidVisibilityGONEMainActivityAdAndroidVisibilityVISIBLEMainActivityAdAndroidVisibilityGONETxtTitleAndroidVisibilityVISIBLE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With a null deal, the name stays null and null is passed as the title text.
            TextViewBindingAdapter.setText(this.txtTitle, txtTitleJavaLangStringNull);
        }
    }
}
