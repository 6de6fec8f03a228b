/*
 * Declares the views and the bindable order-history item for the list_item_past_order layout, plus
 * static factories that inflate or bind that layout. Storing the item and scheduling its rebind is
 * left to a subclass through setObj, while getObj just returns the last stored item. Every inflate
 * and bind overload without a component argument delegates with DataBindingUtil's default
 * component.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.valdemex.swiftshopper.R;

public abstract class ListItemPastOrderBinding extends android.databinding.ViewDataBinding {
    /**
     * The public view fields are final and set once in the constructor, from the slots the
     * subclass maps out of the layout.
     */
    @NonNull
    public final com.belmevan.android.themelibrary.customview.ThemeTextView PastOrderDate;
    @NonNull
    public final com.belmevan.android.themelibrary.customview.ThemeTextView fullTotalSpendMoney;
    @NonNull
    public final android.widget.LinearLayout llListItemPastOrder;
    @NonNull
    public final com.belmevan.android.themelibrary.customview.ThemeTextView pastOrderItems;
    @NonNull
    public final com.belmevan.android.themelibrary.customview.ThemeTextView shoppingMallTitle;
    // variables
    @Bindable
    protected com.valdemex.swiftshopper.service.data.models.success.OrderHistoryResponse.TransactionListItem mObj;

    /**
     * localFieldCount is the number of observed objects the subclass tracks; it is passed straight
     * to the base ViewDataBinding.
     */
    protected ListItemPastOrderBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , com.belmevan.android.themelibrary.customview.ThemeTextView PastOrderDate
        , com.belmevan.android.themelibrary.customview.ThemeTextView fullTotalSpendMoney
        , android.widget.LinearLayout llListItemPastOrder
        , com.belmevan.android.themelibrary.customview.ThemeTextView pastOrderItems
        , com.belmevan.android.themelibrary.customview.ThemeTextView shoppingMallTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.PastOrderDate = PastOrderDate;
        this.fullTotalSpendMoney = fullTotalSpendMoney;
        this.llListItemPastOrder = llListItemPastOrder;
        this.pastOrderItems = pastOrderItems;
        this.shoppingMallTitle = shoppingMallTitle;
    }
    /**
     * Storing the item and asking for a rebind is the subclass's job; this class only declares the
     * method.
     */
    public abstract void setObj(@Nullable com.valdemex.swiftshopper.service.data.models.success.OrderHistoryResponse.TransactionListItem Obj);

    /**
     * Returns the stored field with no rebind; it is null until setObj runs.
     */
    @Nullable
    public com.valdemex.swiftshopper.service.data.models.success.OrderHistoryResponse.TransactionListItem getObj() {
        return mObj;
    }

    @NonNull
    public static ListItemPastOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root at once; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemPastOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ListItemPastOrderBinding>inflate(inflater, R.layout.list_item_past_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemPastOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the row is inflated unattached and without parent layout parameters.
     */
    @NonNull
    public static ListItemPastOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ListItemPastOrderBinding>inflate(inflater, R.layout.list_item_past_order, null, false, bindingComponent);
    }
    public static ListItemPastOrderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must come from list_item_past_order; the result is cast to this type.
     */
    public static ListItemPastOrderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ListItemPastOrderBinding)bind(bindingComponent, view, R.layout.list_item_past_order);
    }
}
