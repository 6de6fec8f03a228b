/*
 * Binds one UserCart to a cart list row, showing its quantity, its name with the first letter
 * upper-cased, and its price through a string resource format. A bit mask records what changed.
 * setObj and the cart's property callbacks (routed through onFieldChange to onChangeObj) set bits.
 * executeBindings then copies and clears the mask and rewrites only the text views whose bits are
 * set. Every read or write of the mask here is synchronized on the binding.
 */
package com.valdemex.swiftshopper.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class ListItemCartDataBindingImpl extends ListItemCartDataBinding   {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 12 of the bindings array are views found by id. Slots 0 to 3 are the root
        // layout and the name, price and quantity texts, found by their binding tags instead,
        // which is why only those four get setTag(null) below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundView, 4);
        sViewsWithIds.put(R.id.lny_scan_add_to_cart, 5);
        sViewsWithIds.put(R.id.lny_delete_got_it, 6);
        sViewsWithIds.put(android.R.id.button1, 7);
        sViewsWithIds.put(R.id.foregroundView, 8);
        sViewsWithIds.put(R.id.lny_cards, 9);
        sViewsWithIds.put(R.id.img_delete_item, 10);
        sViewsWithIds.put(R.id.img_item_add, 12);
        sViewsWithIds.put(R.id.img_item_remove, 11);
    }

    public ListItemCartDataBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 13-entry array (indexes 0 to 12), which
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListItemCartDataBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only slot 0, the observed cart, is tracked. The casts
        // must follow the superclass constructor's parameter order, so adding a view means
        // changing both.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.valdemex.swiftshopper.widget.bothsideswipemenu.BothSideCoordinatorLayout) bindings[0]
            , (com.valdemex.swiftshopper.widget.bothsideswipemenu.swipelayout.SwipeLayout) bindings[8]
            , (com.belmevan.android.themelibrary.customview.ThemeImageView) bindings[10]
            , (com.belmevan.android.themelibrary.customview.ThemeImageView) bindings[12]
            , (com.belmevan.android.themelibrary.customview.ThemeImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[3]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[1]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[2]
            );
        this.coordinatorLayout.setTag(null);
        this.quantity.setTag(null);
        this.txtItemName.setTag(null);
        this.txtItemPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and is inside all three masks in executeBindings
                // (0x15, 0x19, 0x13), so one pass rewrites price, quantity and name. A plain
                // assignment suffices because this bit covers any bits already pending.
                mDirtyFlags = 0x10L;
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
        // 31: variable id of obj
        if (31 == variableId) {
            setObj((com.valdemex.swiftshopper.database.dbmodel.UserCart) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable com.valdemex.swiftshopper.database.dbmodel.UserCart Obj) {
        // updateRegistration moves the change listener at local slot 0 from the old cart to the
        // new one, so later property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Obj);
        this.mObj = Obj;
        synchronized(this) {
            // 0x1 is inside every view mask, so replacing the cart, even with null, refreshes all
            // three texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
        {
            return onChangeObj((com.valdemex.swiftshopper.database.dbmodel.UserCart) object, fieldId);
        }
        }
        return false;
    }
    /**
     * Turns a property id into one dirty bit: 0 (whole object) gives 0x1, 32 (name) 0x2, 14
     * (price) 0x4 and 19 (quantity) 0x8. Returning true asks the base class for a rebind; an
     * unknown id returns false and nothing is redrawn.
     */
    private boolean onChangeObj(com.valdemex.swiftshopper.database.dbmodel.UserCart Obj, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // name
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // price
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // quantity
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a change that lands while views are
        // being written sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdemex.swiftshopper.database.dbmodel.UserCart obj = mObj;
        java.lang.String javaLangStringFormatTxtItemPriceResourcesGetStringRStringItemPriceFormatObjPrice = null;
        java.lang.String objNameStringValueOfObjQuantity = null;
        float objPrice = 0.0f;
        int objQuantity = 0;
        java.lang.String stringUpperCaseObjNameSubstring0 = null;
        java.lang.String objName = null;
        java.lang.String objNameSubstring0 = null;
        java.lang.String objNameSubstring01 = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 = cart replaced (0x1) | price (0x4) | full refresh (0x10). With a null cart,
            // objPrice stays 0.0f and the format is still applied to it.
            if ((dirtyFlags & 0x15L) != 0) {
                        if (obj != null) {
                            // read obj.price
                            objPrice = obj.getPrice();
                        }


                        // read String.format(txtItemPrice.getResources().getString(R.string.item_price_format), obj.getPrice())
                        javaLangStringFormatTxtItemPriceResourcesGetStringRStringItemPriceFormatObjPrice = java.lang.String.format(txtItemPrice.getResources().getString(R.string.item_price_format), objPrice);
            }
            // 0x19 = 0x1 | 0x8 | 0x10; a null cart shows "0". The name block below uses 0x13 = 0x1
            // | 0x2 | 0x10.
            if ((dirtyFlags & 0x19L) != 0) {



                        if (obj != null) {
                            // read obj.quantity
                            objQuantity = obj.getQuantity();
                        }
                        // read String.valueOf((obj != null) ? (obj.quantity) : (0))
                        objNameStringValueOfObjQuantity = java.lang.String.valueOf(objQuantity);
            }
            if ((dirtyFlags & 0x13L) != 0) {



                        if (obj != null) {
                            // read obj.name
                            objName = obj.getName();
                        }


                        // Math.min keeps an empty name from throwing, since "" splits into "" and
                        // "". "milk" splits into "m" and "ilk" and is shown as "Milk" once the
                        // first part is upper-cased.
                        if (objName != null) {
                            // read (obj.name).substring(0, 1)
                            objNameSubstring0 = (objName).substring(0, Math.min(1, objName.length()));
                            // read (obj.name).substring(1)
                            objNameSubstring01 = (objName).substring(Math.min(1, objName.length()));
                        }


                        if (objNameSubstring0 != null) {
                            // read ((obj.name).substring(0, 1)).toUpperCase()
                            stringUpperCaseObjNameSubstring0 = (objNameSubstring0).toUpperCase();
                        }
            }
        }
        // The same masks gate each write, so a text view is touched only when one of its inputs
        // changed in this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantity, objNameStringValueOfObjQuantity);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // A null cart or a null name sets the text to null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemName, objNameSubstring0 != null ? stringUpperCaseObjNameSubstring0 + objNameSubstring01 : null);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemPrice, javaLangStringFormatTxtItemPriceResourcesGetStringRStringItemPriceFormatObjPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
