/*
 * Holds typed references to the views of the loyalty-card creation screen and the view model they
 * show, and offers static entry points that either inflate the activity_create_new_loyalty_card
 * layout or attach to a root already inflated from it. Every inflate and bind overload ends in
 * DataBindingUtil with that same layout id. The library then builds the concrete subclass it
 * registers for the layout, and that subclass fills these fields through the protected
 * constructor. Callers pass a view model to setViewModel, which the subclass implements.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.CreateNewLoyaltyCardVM;
import com.valdemex.swiftshopper.widget.AspectRatioImageView;
import com.valdemex.swiftshopper.widget.CustomToolbar;
import com.valdemex.swiftshopper.widget.barcode.AndroidBarcodeView;

public abstract class CreateNewLoyaltyCardAB extends ViewDataBinding {

    @NonNull
    public final CustomToolbar customToolbar;

    @NonNull
    public final AspectRatioImageView imgBarcode;

    @NonNull
    public final TextInputEditText tietCardName;

    @NonNull
    public final TextInputEditText tietCardNumber;

    @NonNull
    public final TextInputEditText tietExpirationDate;

    @NonNull
    public final TextInputLayout tilCardName;

    @NonNull
    public final TextInputLayout tilCardNumber;

    @NonNull
    public final TextInputLayout tilExpirationDate;

    @NonNull
    public final AndroidBarcodeView viewBarcode;

    @Bindable
    protected CreateNewLoyaltyCardVM mViewModel;

    /**
     * Only stores the views the subclass found; _localFieldCount tells the base class how many
     * observable objects the subclass will register.
     */
    protected CreateNewLoyaltyCardAB(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CustomToolbar customToolbar, AspectRatioImageView imgBarcode, TextInputEditText tietCardName
        , TextInputEditText tietCardNumber, TextInputEditText tietExpirationDate, TextInputLayout tilCardName
        , TextInputLayout tilCardNumber, TextInputLayout tilExpirationDate, AndroidBarcodeView viewBarcode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customToolbar = customToolbar;
        this.imgBarcode = imgBarcode;
        this.tietCardName = tietCardName;
        this.tietCardNumber = tietCardNumber;
        this.tietExpirationDate = tietExpirationDate;
        this.tilCardName = tilCardName;
        this.tilCardNumber = tilCardNumber;
        this.tilExpirationDate = tilExpirationDate;
        this.viewBarcode = viewBarcode;
    }

    /**
     * The subclass also moves its change observer to the new model and schedules a rebind, so the
     * fields follow the new model's card.
     */
    public abstract void setViewModel(@Nullable CreateNewLoyaltyCardVM viewModel);

    @Nullable
    public CreateNewLoyaltyCardVM getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the library's default binding component; with attachToRoot false, root only supplies
     * layout parameters for the inflated root view.
     */
    @NonNull
    public static CreateNewLoyaltyCardAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CreateNewLoyaltyCardAB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_create_new_loyalty_card, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    @NonNull
    public static CreateNewLoyaltyCardAB inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CreateNewLoyaltyCardAB inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CreateNewLoyaltyCardAB>inflate(inflater, R.layout.activity_create_new_loyalty_card, null, false, bindingComponent);
    }

    /**
     * Wraps a view tree that was already inflated from this layout, using the default binding
     * component.
     */
    public static CreateNewLoyaltyCardAB bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds because the library creates this type's subclass for this layout id.
     */
    public static CreateNewLoyaltyCardAB bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CreateNewLoyaltyCardAB) bind(bindingComponent, view, R.layout.activity_create_new_loyalty_card);
    }
}
