/*
 * Fills a past-order row from one order-history item: shop title, display date, formatted total,
 * and an image set through the item's static setImageUrls. The item is not observed. setObj only
 * stores it, sets a dirty bit and asks for a rebind, and onFieldChange ignores every change, so
 * edits inside an already-bound item reach the screen only after setObj or invalidateAll.
 * executeBindings takes and clears the bits under the object lock and rewrites all four views
 * whenever either bit is set.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class ListItemPastOrderBindingImpl extends ListItemPastOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // past_order_items gets slot 5; it has an id but no expression, so it is passed on as a
        // view reference and never written here.
        sViewsWithIds.put(R.id.past_order_items, 5);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ListItemPastOrderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root LinearLayout, 1 the image, 2 the title, 3 the date, 4 the total
        // and 5 the items text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemPastOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since the item is never registered for changes.
        super(bindingComponent, root, 0
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[3]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[5]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[2]
            );
        this.PastOrderDate.setTag(null);
        this.fullTotalSpendMoney.setTag(null);
        this.llListItemPastOrder.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.shoppingMallTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for a full rebind; together with the item bit 0x1 it forms the
                // 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending bit means executeBindings has not run since the last setObj or
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setObj((com.valdemex.swiftshopper.service.data.models.success.OrderHistoryResponse.TransactionListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable com.valdemex.swiftshopper.service.data.models.success.OrderHistoryResponse.TransactionListItem Obj) {
        // There is no updateRegistration call, so the row reacts only when the item is replaced.
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered objects, no field change can arrive, and false means no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen together under the lock, so a setObj during binding
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null item the price stays 0 and is still formatted, while the date and title
        // become null.
        double objPrice = 0d;
        java.lang.String objDisplayDate = null;
        com.valdemex.swiftshopper.service.data.models.success.OrderHistoryResponse.TransactionListItem Obj = mObj;
        java.lang.String FullTotalSpendMoneyAndroidStringItemPriceFormatJavaLangStringFullTotalSpendMoneyGetResourcesGetStringRIdItemPriceFormatObjPrice = null;
        java.lang.String objRetailerName = null;

        // One mask covers all views, so any pending bit rebuilds every value.
        if ((dirtyFlags & 0x3L) != 0) {


                // read obj.displayDate
                objDisplayDate = (Obj != null) ? Obj.getDisplayDate() : null;
                // read obj.retailerName
                objRetailerName = (Obj != null) ? Obj.getRetailerName() : null;
                // read obj.price
                objPrice = (Obj != null) ? Obj.getPrice() : 0d;
                // read String.format(@string/item_price_format, obj.price)
                FullTotalSpendMoneyAndroidStringItemPriceFormatJavaLangStringFullTotalSpendMoneyGetResourcesGetStringRIdItemPriceFormatObjPrice = String.format(fullTotalSpendMoney.getResources().getString(R.string.item_price_format), java.lang.Double.valueOf(objPrice));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.PastOrderDate, objDisplayDate);
            TextViewBindingAdapter.setText(this.fullTotalSpendMoney, FullTotalSpendMoneyAndroidStringItemPriceFormatJavaLangStringFullTotalSpendMoneyGetResourcesGetStringRIdItemPriceFormatObjPrice);
            // The item is passed as is, null included, and setImageUrls decides what the image
            // shows.
            com.valdemex.swiftshopper.service.data.models.success.OrderHistoryResponse.TransactionListItem.setImageUrls(this.mboundView1, Obj);
            TextViewBindingAdapter.setText(this.shoppingMallTitle, objRetailerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): obj
        flag 1 (0x2L): null
    flag mapping end*/
}
