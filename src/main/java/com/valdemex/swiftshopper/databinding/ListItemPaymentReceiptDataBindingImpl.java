/*
 * Builds the text of one cart row from a UserCart and writes it into txtItemName: the cart's name
 * with its first letter upper-cased, then its quantity in parentheses. setObj, or setVariable with
 * id 31, stores the cart, observes it in slot 0, sets a dirty bit and asks for a rebind.
 * onFieldChange turns change notices from the cart into more dirty bits. executeBindings takes and
 * clears those bits under the instance lock and rewrites the label. mDirtyFlags is the state all
 * of these share, and it is touched only inside synchronized(this).
 */
package com.valdemex.swiftshopper.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class ListItemPaymentReceiptDataBindingImpl extends ListItemPaymentReceiptDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the array that mapBindings fills: txt_item_amount goes to slot
        // 2 and txt_item_tax to slot 3, which is where the private constructor casts them from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_item_amount, 2);
        sViewsWithIds.put(R.id.txt_item_tax, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemPaymentReceiptDataBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are asked for: 0 is the root LinearLayout, 1 is the name text, and 2 and 3
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemPaymentReceiptDataBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives a single observable slot, index 0, which setObj uses for
        // the cart.
        super(bindingComponent, root, 1
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[2]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[1]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtItemName.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings writes the initial label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 rather than ORing it in. It is the one bit that setObj and
                // onChangeObj never set, and it still falls inside the 0xf mask that
                // executeBindings tests.
                mDirtyFlags = 0x8L;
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
        // Only id 31 is accepted. Any other id returns false and the binding is left unchanged. A
        // value that is not a UserCart fails the cast.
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
        // Points observable slot 0 at the new cart so that its later changes reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Obj);
        this.mObj = Obj;
        synchronized(this) {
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
    /**
     * Field id 0 sets 0x1, 32 sets 0x2 and 19 sets 0x4. Returning true signals that a rebind is
     * needed, and any other field id is ignored.
     */
    private boolean onChangeObj(com.valdemex.swiftshopper.database.dbmodel.UserCart Obj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 19) {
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
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives while
            // binding runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String objQuantity = null;
        java.lang.String objNameJavaLangString1JavaLangStringFalse = null;
        com.valdemex.swiftshopper.database.dbmodel.UserCart obj = mObj;
        java.lang.String objNameJavaLangString11 = null;
        java.lang.String objNameJavaLangString1 = null;
        int objQuantityJavaLangObjectNull1 = 0;
        java.lang.String objNameJavaLangString = null;

        // All four bits lead to the same full recompute of the label.
        if ((dirtyFlags & 0xfL) != 0) {



                // With no cart, the quantity stays 0 and the name stays null.
                if (obj != null) {
                    // read obj.quantity
                    objQuantityJavaLangObjectNull1 = obj.getQuantity();
                    // read obj.name
                    objNameJavaLangString = obj.getName();
                }


                if (objNameJavaLangString != null) {
                    // read obj.name.substring(1)
                    objNameJavaLangString1 = objNameJavaLangString.substring(Math.min(1, objNameJavaLangString.length()));
                    // read obj.name.substring(0, 1).toUpperCase()
                    objNameJavaLangString11 = objNameJavaLangString.substring(0, Math.min(1, objNameJavaLangString.length())).toUpperCase();
                }

            objQuantity = (objQuantityJavaLangObjectNull1) + ("");
            // Worked example: name "milk" with quantity 2 gives "Milk (2)".
            objNameJavaLangString1JavaLangStringFalse = (((((objNameJavaLangString11) + (objNameJavaLangString1))) + (" ")) + ("(")) + (objQuantity+(")"));
        }
        if ((dirtyFlags & 0xfL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemName, objNameJavaLangString1JavaLangStringFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
