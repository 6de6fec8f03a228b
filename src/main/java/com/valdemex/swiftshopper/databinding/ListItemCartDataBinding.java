/*
 * Declares the binding for list_item_cart_data, exposing thirteen of its views as final fields
 * plus a bindable UserCart. Static inflate and bind factories go through DataBindingUtil on that
 * layout and cast the result, using the default component when none is passed. setObj is left
 * abstract, so the subclass decides how the cart entry reaches the views.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.widget.bothsideswipemenu.BothSideCoordinatorLayout;
import com.valdemex.swiftshopper.widget.bothsideswipemenu.swipelayout.SwipeLayout;
import com.belmevan.android.themelibrary.customview.ThemeImageView;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public abstract class ListItemCartDataBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout backgroundView;
    @NonNull
    public final TextView button1;
    @NonNull
    public final BothSideCoordinatorLayout coordinatorLayout;
    @NonNull
    public final SwipeLayout foregroundView;
    @NonNull
    public final ThemeImageView imgDeleteItem;
    @NonNull
    public final ThemeImageView imgItemAdd;
    @NonNull
    public final ThemeImageView imgItemRemove;
    @NonNull
    public final LinearLayout lnyCards;
    @NonNull
    public final LinearLayout lnyDeleteGotIt;
    @NonNull
    public final LinearLayout lnyScanAddToCart;
    @NonNull
    public final ThemeTextView quantity;
    @NonNull
    public final ThemeTextView txtItemName;
    @NonNull
    public final ThemeTextView txtItemPrice;
    /**
     * Null until setObj stores a value; getObj returns whatever was last stored, including null.
     */
    @Bindable
    protected UserCart mObj;

    /**
     * ThemeImageView, LinearLayout and ThemeTextView each appear three times among these
     * parameters, so swapping two of the same type would compile and silently put the wrong view
     * in a field.
     */
    protected ListItemCartDataBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout backgroundView
            , TextView button1
            , BothSideCoordinatorLayout coordinatorLayout
            , SwipeLayout foregroundView
            , ThemeImageView imgDeleteItem
            , ThemeImageView imgItemAdd
            , ThemeImageView imgItemRemove
            , LinearLayout lnyCards
            , LinearLayout lnyDeleteGotIt
            , LinearLayout lnyScanAddToCart
            , ThemeTextView quantity
            , ThemeTextView txtItemName
            , ThemeTextView txtItemPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.button1 = button1;
        this.coordinatorLayout = coordinatorLayout;
        this.foregroundView = foregroundView;
        this.imgDeleteItem = imgDeleteItem;
        this.imgItemAdd = imgItemAdd;
        this.imgItemRemove = imgItemRemove;
        this.lnyCards = lnyCards;
        this.lnyDeleteGotIt = lnyDeleteGotIt;
        this.lnyScanAddToCart = lnyScanAddToCart;
        this.quantity = quantity;
        this.txtItemName = txtItemName;
        this.txtItemPrice = txtItemPrice;
    }

    /**
     * The implementation must store the value in mObj for getObj to return it, and must request a
     * rebind for the views to change.
     */
    public abstract void setObj(@Nullable UserCart Obj);

    @Nullable
    public UserCart getObj() {
        return mObj;
    }

    @NonNull
    public static ListItemCartDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which the app may have set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemCartDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated row is added to root at once; otherwise root
        // only supplies layout parameters.
        return (ListItemCartDataBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_cart_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemCartDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemCartDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Creates the row with no parent, so the caller must attach getRoot() itself.
        return (ListItemCartDataBinding) DataBindingUtil.<ListItemCartDataBinding>inflate(inflater, R.layout.list_item_cart_data, null, false, bindingComponent);
    }

    public static ListItemCartDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemCartDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must already come from list_item_cart_data; this wraps it rather than inflating
        // a new one.
        return (ListItemCartDataBinding) bind(bindingComponent, view, R.layout.list_item_cart_data);
    }
}
