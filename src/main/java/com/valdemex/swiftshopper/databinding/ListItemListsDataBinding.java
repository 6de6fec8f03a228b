/*
 * Base binding for the list_item_lists_data row, which carries one UserListItemWithCartQty as obj
 * and a ListsVM as viewModel. It exposes eighteen views as final fields so callers can reach them
 * directly, among them a BothSideCoordinatorLayout, a SwipeLayout, a RelativeLayout, add and
 * remove images, a checkbox, and name, price, aisle and quantity texts. The two variables are set
 * through abstract setters implemented by the concrete subclass. Every inflate and bind overload
 * passes the list_item_lists_data layout id to DataBindingUtil.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty;
import com.valdemex.swiftshopper.ss.viewmodel.ListsVM;
import com.valdemex.swiftshopper.widget.bothsideswipemenu.BothSideCoordinatorLayout;
import com.valdemex.swiftshopper.widget.bothsideswipemenu.swipelayout.SwipeLayout;
import com.belmevan.android.themelibrary.customview.ThemeCheckbox;
import com.belmevan.android.themelibrary.customview.ThemeImageView;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public abstract class ListItemListsDataBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout backgroundView;
    @NonNull
    public final TextView button1;
    @NonNull
    public final ThemeCheckbox checkboxGotIt;
    /**
     * Typed as BothSideCoordinatorLayout rather than a plain layout, so callers can use that
     * class's own API without casting.
     */
    @NonNull
    public final BothSideCoordinatorLayout coordinatorLayout;
    /**
     * A SwipeLayout, while backgroundView is a plain RelativeLayout; code that needs swipe
     * handling must go through this field.
     */
    @NonNull
    public final SwipeLayout foregroundView;
    @NonNull
    public final AppCompatImageView imgFavourite;
    @NonNull
    public final ThemeImageView imgItemAdd;
    @NonNull
    public final ThemeImageView imgItemRemove;
    @NonNull
    public final ImageView imgOffer;
    @NonNull
    public final ImageView imgScan;
    @NonNull
    public final AppCompatImageView ivListItemListsDataDeals;
    @NonNull
    public final LinearLayout lnyCards;
    @NonNull
    public final LinearLayout lnyDeleteGotIt;
    @NonNull
    public final LinearLayout lnyScanAddToCart;
    @NonNull
    public final TextView txtItemAisleNumber;
    @NonNull
    public final ThemeTextView txtItemName;
    @NonNull
    public final TextView txtItemPrice;
    @NonNull
    public final TextView txtItemQty;
    /**
     * Set only by the subclass's setObj and returned unchanged by getObj; it is null until an item
     * is bound.
     */
    @Bindable
    protected UserListItemWithCartQty mObj;
    /**
     * Independent of mObj; each getter returns only what its own setter stored.
     */
    @Bindable
    protected ListsVM mViewModel;

    /**
     * The subclass passes views from its bindings array in exactly this parameter order. Swapping
     * two arguments of the same type, such as two of the TextViews, still compiles but wires the
     * wrong widget to a field.
     */
    protected ListItemListsDataBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout backgroundView, TextView button1, ThemeCheckbox checkboxGotIt,
        BothSideCoordinatorLayout coordinatorLayout, SwipeLayout foregroundView,
        AppCompatImageView imgFavourite, ThemeImageView imgItemAdd, ThemeImageView imgItemRemove,
        ImageView imgOffer, ImageView imgScan, AppCompatImageView ivListItemListsDataDeals,
        LinearLayout lnyCards, LinearLayout lnyDeleteGotIt, LinearLayout lnyScanAddToCart,
        TextView txtItemAisleNumber, ThemeTextView txtItemName, TextView txtItemPrice,
        TextView txtItemQty) {
        // _localFieldCount tells the base class how many observable sources the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.button1 = button1;
        this.checkboxGotIt = checkboxGotIt;
        this.coordinatorLayout = coordinatorLayout;
        this.foregroundView = foregroundView;
        this.imgFavourite = imgFavourite;
        this.imgItemAdd = imgItemAdd;
        this.imgItemRemove = imgItemRemove;
        this.imgOffer = imgOffer;
        this.imgScan = imgScan;
        this.ivListItemListsDataDeals = ivListItemListsDataDeals;
        this.lnyCards = lnyCards;
        this.lnyDeleteGotIt = lnyDeleteGotIt;
        this.lnyScanAddToCart = lnyScanAddToCart;
        this.txtItemAisleNumber = txtItemAisleNumber;
        this.txtItemName = txtItemName;
        this.txtItemPrice = txtItemPrice;
        this.txtItemQty = txtItemQty;
    }

    /**
     * Abstract; what a new item triggers is decided by the concrete subclass.
     */
    public abstract void setObj(@Nullable UserListItemWithCartQty obj);

    @Nullable
    public UserListItemWithCartQty getObj() {
        return mObj;
    }

    /**
     * Abstract, like setObj; the subclass's setter decides whether the model is observed for
     * changes.
     */
    public abstract void setViewModel(@Nullable ListsVM viewModel);

    @Nullable
    public ListsVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ListItemListsDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemListsDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true and root is non-null, the row is added to root; the binding
        // wraps the new root in either case.
        return DataBindingUtil.<ListItemListsDataBinding>inflate(inflater, R.layout.list_item_lists_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemListsDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemListsDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching; the caller must add the returned root view to a
        // container.
        return DataBindingUtil.<ListItemListsDataBinding>inflate(inflater, R.layout.list_item_lists_data, null, false, bindingComponent);
    }

    public static ListItemListsDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemListsDataBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from list_item_lists_data; the eighteen view
        // fields come from that layout's views.
        return (ListItemListsDataBinding)bind(bindingComponent, view, R.layout.list_item_lists_data);
    }
}
