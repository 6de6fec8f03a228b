/*
 * Binds one shopping-list row. It observes a UserListItemWithCartQty item and pushes the item's
 * name, price, aisle, quantity, checked-off state and badge visibilities into the row's views.
 * Setters and property callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, recomputes just the values
 * whose bits are set, then writes them to the views. Bit 0x400 means everything and is included in
 * every mask executeBindings tests. The list view model is stored but feeds no view.
 */
package com.valdemex.swiftshopper.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class ListItemListsDataBindingImpl extends ListItemListsDataBinding {

    /**
     * Null, so mapBindings maps no included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 12–17 of the bindings array. These views are only handed to the
        // superclass, while slots 0–11 are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundView, 12);
        sViewsWithIds.put(R.id.lny_scan_add_to_cart, 13);
        sViewsWithIds.put(R.id.lny_delete_got_it, 14);
        sViewsWithIds.put(R.id.foregroundView, 15);
        sViewsWithIds.put(R.id.checkbox_got_it, 16);
        sViewsWithIds.put(R.id.lny_cards, 17);
    }
    /**
     * Starts with every bit set so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x400.
     */
    private long mDirtyFlags = -1L;

    public ListItemListsDataBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings to collect 18 views, slots 0–17, from the inflated root into the array
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ListItemListsDataBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable local fields: 0 for obj and 1 for the view model, matching
        // the cases in onFieldChange. The casts must stay in the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (com.belmevan.android.themelibrary.customview.ThemeCheckbox) bindings[16]
            , (com.valdemex.swiftshopper.widget.bothsideswipemenu.BothSideCoordinatorLayout) bindings[0]
            , (com.valdemex.swiftshopper.widget.bothsideswipemenu.swipelayout.SwipeLayout) bindings[15]
            , (android.support.v7.widget.AppCompatImageView) bindings[8]
            , (com.belmevan.android.themelibrary.customview.ThemeImageView) bindings[11]
            , (com.belmevan.android.themelibrary.customview.ThemeImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that mapBindings used to locate these views; button1's tag is later
        // reused to hold the current item.
        this.button1.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.imgFavourite.setTag(null);
        this.imgItemAdd.setTag(null);
        this.imgItemRemove.setTag(null);
        this.imgOffer.setTag(null);
        this.imgScan.setTag(null);
        this.ivListItemListsDataDeals.setTag(null);
        this.txtItemAisleNumber.setTag(null);
        this.txtItemName.setTag(null);
        this.txtItemPrice.setTag(null);
        this.txtItemQty.setTag(null);
        // Links the root view back to this binding so a later bind on the same view finds it.
        setRootTag(root);
        // Schedules the first full bind so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is included in every mask that executeBindings tests, so this one bit
                // forces all values to be recomputed and written.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x2 from the view model, even though executeBindings
            // writes nothing for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 and 34 are the variable ids for obj and viewModel. A value of the wrong type throws
        // ClassCastException from the cast, and unknown ids return false so the caller knows
        // nothing was set.
        if (31 == variableId) {
            setObj((com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty) variable);
        }
        else if (34 == variableId) {
            setViewModel((com.valdemex.swiftshopper.ss.viewmodel.ListsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty Obj) {
        // Moves the property listener in local field 0 to the new item, so later onChangeObj calls
        // come from this item.
        updateRegistration(0, Obj);
        this.mObj = Obj;
        synchronized(this) {
            // Bit 0x1 is part of every property mask, so replacing the item refreshes all of its
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.ListsVM ViewModel) {

        // Only stores the reference: no observer is registered and no dirty bit is set, so
        // assigning a view model requests no rebind.
        this.mViewModel = ViewModel;


    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObj((com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty) object, fieldId);
            case 1 :
                return onChangeViewModel((com.valdemex.swiftshopper.ss.viewmodel.ListsVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObj(com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty Obj, int fieldId) {
        // fieldId 0 means every property of the item changed and maps to 0x1, the same bit setObj
        // uses. Each other id maps to one bit that refreshes one group of views. For example, 19
        // sets 0x200, which only the quantity mask 0x601 includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        // Ids 27 and 22 both feed the checked-off mask 0x40d, but only 27 (0x4) is in 0x405, which
        // also drives the add/remove enabled state and the name strike-through.
        if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        // Unknown property ids return false, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModel(com.valdemex.swiftshopper.ss.viewmodel.ListsVM ViewModel, int fieldId) {
        // Only a whole-object change is tracked, and its bit 0x2 is left out of every mask in
        // executeBindings.
        if (fieldId == 0) {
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
        // Takes and clears the flags under the lock, so changes that arrive during this pass set
        // fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int objScanVisibleViewVISIBLEViewGONE = 0;
        java.lang.String objAisleNumber = null;
        int objQuantityInt0 = 0;
        java.lang.String objName = null;
        java.lang.String name3xPrice = null;
        java.lang.String objectPlusAisleObjAisleNumber = null;
        java.lang.String stringIsEmptyObjAisleNumberObjectPlusAisleObjAisleNumber = null;
        float objPrice = 0f;
        boolean objScanVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxObjCheckedOff = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxObjScanVisible = false;
        boolean objCheckedOffOrScanHidden = false;
        int objCanDealsBeVisibleViewGONEViewVISIBLE = 0;
        int objCanOffersBeVisibleViewGONEViewVISIBLE = 0;
        int objCanHealthBeVisibleViewGONEViewVISIBLE = 0;
        int stringIsEmptyObjAisleNumberViewGONEViewVISIBLE = 0;
        // Reads mObj once so the whole pass uses one item. Each getter below falls back to false,
        // 0, 0f or null when it is null.
        com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty obj = mObj;
        boolean objCheckedOff = false;
        boolean objCanDealsBeVisible = false;
        boolean objCanOffersBeVisible = false;
        boolean objCanHealthBeVisible = false;
        boolean stringIsEmptyObjAisleNumber = false;

        // 0x7fd is every tracked bit except 0x2, the view-model bit.
        if ((dirtyFlags & 0x7fdL) != 0) {


            if ((dirtyFlags & 0x481L) != 0) {
                    // read obj.canOffersBeVisible
                    objCanOffersBeVisible = ((obj != null) ? obj.getCanOffersBeVisible() : false);
                // Bits from 0x800 up are never stored in mDirtyFlags; they mark, in the local copy
                // only, which branch of a condition this pass took.
                if((dirtyFlags & 0x481L) != 0) {
                    if(objCanOffersBeVisible) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read obj.canOffersBeVisible ? View.VISIBLE : View.GONE
                    objCanOffersBeVisibleViewGONEViewVISIBLE = ((objCanOffersBeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x501L) != 0) {
                    // read obj.canHealthBeVisible
                    objCanHealthBeVisible = ((obj != null) ? obj.getCanHealthBeVisible() : false);
                if((dirtyFlags & 0x501L) != 0) {
                    if(objCanHealthBeVisible) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read obj.canHealthBeVisible ? View.VISIBLE : View.GONE
                    objCanHealthBeVisibleViewGONEViewVISIBLE = ((objCanHealthBeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x441L) != 0) {
                    // read obj.canDealsBeVisible
                    objCanDealsBeVisible = ((obj != null) ? obj.getCanDealsBeVisible() : false);
                if((dirtyFlags & 0x441L) != 0) {
                    if(objCanDealsBeVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read obj.canDealsBeVisible ? View.VISIBLE : View.GONE
                    objCanDealsBeVisibleViewGONEViewVISIBLE = ((objCanDealsBeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Quantity is re-read only for a new item, a full invalidate, or property 19 (0x200).
            if ((dirtyFlags & 0x601L) != 0) {

                    // read obj.quantity()
                    objQuantityInt0 = ((obj != null) ? obj.getQuantity() : 0);
            }
            // Read for both 0x4 and 0x8 changes because the scan icon depends on it. The negated
            // value is only computed when 0x4, 0x1 or 0x400 is set.
            if ((dirtyFlags & 0x40dL) != 0) {
                    // read obj.checkedOff
                    objCheckedOff = ((obj != null) ? obj.isCheckedOff() : false);
                if((dirtyFlags & 0x40dL) != 0) {
                    if(objCheckedOff) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            // 0x800 marks "not checked off", which is the only case in which
                            // scanVisible is read below.
                            dirtyFlags |= 0x800L;
                    }
                }


                if((dirtyFlags & 0x405L) != 0) {
                        // read !obj.checkedOff
                        androidxDatabindingViewDataBindingSafeUnboxObjCheckedOff = !objCheckedOff;
                }
            }
            if ((dirtyFlags & 0x421L) != 0) {
                    // read obj.aisleNumber
                    objAisleNumber = ((obj != null) ? obj.getAisleNumber() : null);


                    // read "Aisle " + obj.aisleNumber
                    objectPlusAisleObjAisleNumber = ("Aisle " + objAisleNumber);


                    // read TextUtils.isEmpty(obj.aisleNumber)
                    stringIsEmptyObjAisleNumber = android.text.TextUtils.isEmpty(objAisleNumber);
                if((dirtyFlags & 0x421L) != 0) {
                    if(stringIsEmptyObjAisleNumber) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read TextUtils.isEmpty(obj.aisleNumber) ? View.GONE : View.VISIBLE
                    stringIsEmptyObjAisleNumberViewGONEViewVISIBLE = ((stringIsEmptyObjAisleNumber) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x411L) != 0) {

                    // read obj.name
                    objName = ((obj != null) ? obj.getName() : null);
            }
            if ((dirtyFlags & 0x401L) != 0) {

                    // read obj.price
                    objPrice = ((obj != null) ? obj.getPrice() : 0f);


                    // read String.format(@string/item_price_format, obj.price)
                    name3xPrice = java.lang.String.format(txtItemPrice.getResources().getString(R.string.item_price_format), objPrice);
            }        }

        // Runs only when checkedOff was found false above; when it is true, the scan state does
        // not matter.
        if ((dirtyFlags & 0x800L) != 0) {



                // read obj.scanVisible
                objScanVisible = ((obj != null) ? obj.isScanVisible() : false);


                // read !obj.scanVisible
                androidxDatabindingViewDataBindingSafeUnboxObjScanVisible = !objScanVisible;
        }
        if ((dirtyFlags & 0x40dL) != 0) {

                // read obj.checkedOff ? true : !obj.scanVisible
                objCheckedOffOrScanHidden = ((objCheckedOff) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxObjScanVisible));

            if((dirtyFlags & 0x40dL) != 0) {
                if(objCheckedOffOrScanHidden) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // read obj.checkedOff ? true : !obj.scanVisible ? View.GONE : View.VISIBLE
                objScanVisibleViewVISIBLEViewGONE = ((objCheckedOffOrScanHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x421L) != 0) {

                // read TextUtils.isEmpty(obj.aisleNumber) ? "" : "Aisle " + obj.aisleNumber
                stringIsEmptyObjAisleNumberObjectPlusAisleObjAisleNumber = ((stringIsEmptyObjAisleNumber) ? ("") : (objectPlusAisleObjAisleNumber));
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // button1's tag holds the current item and is rewritten, together with the price text,
            // whenever the item is replaced or fully invalidated.
            this.button1.setTag(obj);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemPrice, name3xPrice);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            this.imgFavourite.setVisibility(objCanHealthBeVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            // Add and remove are disabled while the item is checked off, and the same flag is
            // passed to setStriker for the name.
            this.imgItemAdd.setEnabled(androidxDatabindingViewDataBindingSafeUnboxObjCheckedOff);
            this.imgItemRemove.setEnabled(androidxDatabindingViewDataBindingSafeUnboxObjCheckedOff);
            com.valdemex.swiftshopper.utils.bindings.TextviewBindings.setStriker(this.txtItemName, objCheckedOff);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            this.imgOffer.setVisibility(objCanOffersBeVisibleViewGONEViewVISIBLE);
        }
        // Scan visibility is rewritten when checkedOff changes through property 27 or 22, or when
        // the whole item changes.
        if ((dirtyFlags & 0x40dL) != 0) {

            this.imgScan.setVisibility(objScanVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            this.ivListItemListsDataDeals.setVisibility(objCanDealsBeVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemAisleNumber, stringIsEmptyObjAisleNumberObjectPlusAisleObjAisleNumber);
            this.txtItemAisleNumber.setVisibility(stringIsEmptyObjAisleNumberViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemName, objName);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Passes the quantity boxed, 0 for a null item, along with the item itself to
            // setQuantity.
            com.valdemex.swiftshopper.utils.bindings.TextviewBindings.setQuantity(this.txtItemQty, java.lang.Integer.valueOf(objQuantityInt0), obj);
        }
    }
}
