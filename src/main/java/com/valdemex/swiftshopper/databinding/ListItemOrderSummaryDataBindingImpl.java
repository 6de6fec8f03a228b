/*
 * Binds one UserCart to an order-summary row, showing its quantity, its name with the first letter
 * upper-cased and its price with tax added. setObj stores the cart, subscribes to its property
 * changes and raises a dirty bit, and onChangeObj turns each changed property into its own bit.
 * executeBindings takes and clears the bits under the object lock. It then rebuilds and sets only
 * the texts whose bits are set, so a price change leaves the name and quantity untouched.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class ListItemOrderSummaryDataBindingImpl extends ListItemOrderSummaryDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only lny_cards has an id and no expression; it takes slot 4 of the bindings array, which
        // is the LinearLayout handed to the parent constructor.
        sViewsWithIds.put(R.id.lny_cards, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ListItemOrderSummaryDataBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root FrameLayout, 1 to 3 are the text views and 4 is the card
        // layout registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemOrderSummaryDataBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the cart at local id 0, matching the updateRegistration(0,
        // ...) call in setObj.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[3]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[1]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quantity.setTag(null);
        this.txtItemName.setTag(null);
        this.txtItemPrice.setTag(null);
        setRootTag(root);
        // Starts with a full bind so the row shows its texts before any cart change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside all three text masks (0x13, 0x15, 0x19), so the next pass
                // rebuilds every text; it replaces the pending bits rather than adding to them.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the id used for the obj variable here and in notifyPropertyChanged; any other id
        // is reported as not set.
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
        // Moves the change listener at local id 0 to the new cart, so its property changes come
        // back through onFieldChange.
        updateRegistration(0, Obj);
        this.mObj = Obj;
        synchronized(this) {
            // Bit 0x1 is in every text mask, so a new cart, null included, refreshes all three
            // texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObj((com.valdemex.swiftshopper.database.dbmodel.UserCart) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated BR ids of the changed properties
    private boolean onChangeObj(com.valdemex.swiftshopper.database.dbmodel.UserCart Obj, int fieldId) {
        // Id 0 stands for all properties at once, so it sets the bit that rebuilds every text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            // Property 32 sets 0x2, which only the name mask 0x13 contains.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 14) {
            // Property 14 sets 0x4, found only in the price mask 0x15.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 19) {
            // Property 19 sets 0x8, found only in the quantity mask 0x19.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property is ignored and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a change during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String objQuantity = null;
        com.valdemex.swiftshopper.database.dbmodel.UserCart Obj = mObj;
        java.lang.String objPriceWithTax = null;
        java.lang.String objName = null;
        java.lang.String objNameCapitalized = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                if((dirtyFlags & 0x15L) != 0) {
                        // A null cart gives 0 for both price and tax. For example, price 10 and
                        // tax 20 give 10 + 20 * 10 / 100 = 12, which is then passed to the
                        // item_price_format resource.
                        float objPrice = (Obj != null) ? Obj.getPrice() : 0.0f;
                        float objTax = (Obj != null) ? Obj.getTax() : 0.0f;
                        // price plus tax given as a percentage of the price
                        objPriceWithTax = String.format(txtItemPrice.getResources().getString(R.string.item_price_format), java.lang.Float.valueOf(objPrice + objTax * objPrice / 100.0f));
                }
                if((dirtyFlags & 0x19L) != 0) {
                        // A null cart shows "0".
                        objQuantity = java.lang.String.valueOf((Obj != null) ? Obj.getQuantity() : 0);
                }
                if((dirtyFlags & 0x13L) != 0) {
                        objName = (Obj != null) ? Obj.getName() : null;
                        java.lang.String objNameFirst = null;
                        java.lang.String objNameRest = null;
                        if (objName != null) {
                            // Math.min keeps an empty name safe: "" splits into "" and "" and
                            // stays "", while "apple" splits into "a" and "pple" and becomes
                            // "Apple". A null name leaves the text null.
                            objNameFirst = objName.substring(0, Math.min(1, objName.length()));
                            objNameRest = objName.substring(Math.min(1, objName.length()));
                        }
                        // first letter upper-cased, the rest unchanged
                        objNameCapitalized = (objNameFirst != null) ? objNameFirst.toUpperCase() + objNameRest : null;
                }
        }
        // Each view is written only when its own mask matched, so texts whose values did not
        // change are not reset.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.quantity, objQuantity);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.txtItemName, objNameCapitalized);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.txtItemPrice, objPriceWithTax);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): obj
        flag 1 (0x2L): obj field 32, rebinds the name
        flag 2 (0x4L): obj field 14, rebinds the price
        flag 3 (0x8L): obj field 19, rebinds the quantity
        flag 4 (0x10L): null
    flag mapping end*/
}
