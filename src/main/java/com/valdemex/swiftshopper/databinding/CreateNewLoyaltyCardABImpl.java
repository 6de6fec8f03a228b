/*
 * Keeps the loyalty-card form in step with CreateNewLoyaltyCardVM and its LoyaltyCard in both
 * directions. Changes reported by the view model or the card set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and writes only the
 * views whose values depend on a set bit. In the other direction, two text listeners copy what the
 * user types in the name and number fields back into the card, while the expiration date field is
 * only ever written. The view model is observed in local slot 1 and its current card in slot 0,
 * and each pass moves the slot 0 registration to the card it just read.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class CreateNewLoyaltyCardABImpl extends CreateNewLoyaltyCardAB  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 5 to 9 of the array that mapBindings fills. Slots 0 to 4
        // hold the root and the four views with expressions, which mapBindings finds by their
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customToolbar, 5);
        sViewsWithIds.put(R.id.til_card_number, 6);
        sViewsWithIds.put(R.id.til_card_name, 7);
        sViewsWithIds.put(R.id.til_expiration_date, 8);
        sViewsWithIds.put(R.id.view_barcode, 9);
    }
    /**
     * Bit 1 means the card was replaced, and bit 2 means the view model was set or replaced. Bits
     * 4, 8, 16 and 32 are card changes read by the number, name, expiration date and image views.
     * Bit 64 is a full refresh that also installs the text listeners. The field starts as all
     * ones, and the constructor's invalidateAll sets it to 64.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Runs when the card name field's text changes and writes the text into the current card
     * through setName. If the view model or its card is null, the edit is dropped. Nothing here
     * sets dirty bits, so the view is refreshed only if the card itself reports the change.
     */
    private android.databinding.InverseBindingListener tietCardNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loyaltyCard.name
            //         is viewModel.loyaltyCard.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(CreateNewLoyaltyCardABImpl.this.tietCardName);
            // localize variables for thread safety
            // viewModel.loyaltyCard
            com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard viewModelLoyaltyCard = null;
            // viewModel
            com.valdemex.swiftshopper.ss.viewmodel.CreateNewLoyaltyCardVM viewModel = CreateNewLoyaltyCardABImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.loyaltyCard != null
            boolean viewModelLoyaltyCardJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLoyaltyCard = viewModel.getLoyaltyCard();

                viewModelLoyaltyCardJavaLangObjectNull = (viewModelLoyaltyCard) != (null);
                if (viewModelLoyaltyCardJavaLangObjectNull) {

                    viewModelLoyaltyCard.setName(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same path as the name listener, but for the card number field, writing through
     * setCardNumber.
     */
    private android.databinding.InverseBindingListener tietCardNumberandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loyaltyCard.cardNumber
            //         is viewModel.loyaltyCard.setCardNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(CreateNewLoyaltyCardABImpl.this.tietCardNumber);
            // localize variables for thread safety
            // viewModel.loyaltyCard
            com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard viewModelLoyaltyCard = null;
            // viewModel
            com.valdemex.swiftshopper.ss.viewmodel.CreateNewLoyaltyCardVM viewModel = CreateNewLoyaltyCardABImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.loyaltyCard != null
            boolean viewModelLoyaltyCardJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLoyaltyCard = viewModel.getLoyaltyCard();

                viewModelLoyaltyCardJavaLangObjectNull = (viewModelLoyaltyCard) != (null);
                if (viewModelLoyaltyCardJavaLangObjectNull) {

                    viewModelLoyaltyCard.setCardNumber(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    public CreateNewLoyaltyCardABImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, the four tagged views and the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CreateNewLoyaltyCardABImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: 0 for the card and 1 for the view model. The
        // casts follow slot order: number input is slot 1, name 2, expiration date 3 and image 4.
        super(bindingComponent, root, 2
            , (com.valdemex.swiftshopper.widget.CustomToolbar) bindings[5]
            , (com.valdemex.swiftshopper.widget.AspectRatioImageView) bindings[4]
            , (android.support.design.widget.TextInputEditText) bindings[2]
            , (android.support.design.widget.TextInputEditText) bindings[1]
            , (android.support.design.widget.TextInputEditText) bindings[3]
            , (android.support.design.widget.TextInputLayout) bindings[7]
            , (android.support.design.widget.TextInputLayout) bindings[6]
            , (android.support.design.widget.TextInputLayout) bindings[8]
            , (com.valdemex.swiftshopper.widget.barcode.AndroidBarcodeView) bindings[9]
            );
        // Clears the lookup tags now that these views are held in fields; setRootTag then marks
        // the root with this binding.
        this.imgBarcode.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tietCardName.setTag(null);
        this.tietCardNumber.setTag(null);
        this.tietExpirationDate.setTag(null);
        setRootTag(root);
        // Sets bit 64, so the first executeBindings fills every view and installs both text
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 64 alone already passes every mask in
                // executeBindings.
                mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the constructor's 64 before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the only variable id accepted here; any other id returns false and changes
        // nothing.
        if (34 == variableId) {
            setViewModel((com.valdemex.swiftshopper.ss.viewmodel.CreateNewLoyaltyCardVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.CreateNewLoyaltyCardVM viewModel) {
        // Moves the slot 1 observer from the old view model to the new one, so a replaced model's
        // events stop arriving; passing null only removes the registration.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 2 is in all four value masks but not in 0x40, so the next pass rereads every
            // value without reinstalling the listeners.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids match the updateRegistration calls: 0 for the card and 1 for the view
        // model. A true result tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoyaltyCard((com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard) object, fieldId);
            case 1 :
                return onChangeViewModel((com.valdemex.swiftshopper.ss.viewmodel.CreateNewLoyaltyCardVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoyaltyCard(com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard ViewModelLoyaltyCard, int fieldId) {
        // fieldId 0 is the id used when the whole object reports a change, so bit 1 refreshes
        // every view that reads the card. For example, fieldId 41 sets bit 4: 4 & 0x47 is nonzero
        // while 4 & 0x4b, 0x53 and 0x63 are zero, so only the card number text is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 4;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 8;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 16;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 32;
            }
            return true;
        }
        // Unknown field ids are ignored and trigger no rebind.
        return false;
    }
    private boolean onChangeViewModel(com.valdemex.swiftshopper.ss.viewmodel.CreateNewLoyaltyCardVM ViewModel, int fieldId) {
        // Only a whole-object change of the view model sets bit 2; its individual property changes
        // refresh nothing here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by another thread during this pass
            // are kept for the next pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.loyaltyCard.name
        java.lang.String viewModelLoyaltyCardName = null;
        // viewModel.loyaltyCard.cardNumber
        java.lang.String viewModelLoyaltyCardCardNumber = null;
        // viewModel.loyaltyCard
        com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard viewModelLoyaltyCard = null;
        // viewModel.loyaltyCard.disExpityDate
        java.lang.String viewModelLoyaltyCardDisExpityDate = null;
        // viewModel
        com.valdemex.swiftshopper.ss.viewmodel.CreateNewLoyaltyCardVM viewModel = mViewModel;
        // viewModel.loyaltyCard.image
        java.lang.String viewModelLoyaltyCardImage = null;


        // 0x7f covers bits 1 through 64, so any dirty bit makes the pass reread the card from the
        // view model.
        if ((dirtyFlags & 0x7fL) != 0) {


            if (viewModel != null) {
                // read viewModel.loyaltyCard
                viewModelLoyaltyCard = viewModel.getLoyaltyCard();
            }
            // Reregisters slot 0 on the card just read. If the view model now returns another
            // card, the old one stops being observed; a null card or view model clears the
            // registration.
            updateRegistration(0, viewModelLoyaltyCard);


            // Each mask is the value's own bit plus 1, 2 and 64: 0x63 = 32|2|1|64 for the image,
            // 0x47 = 4|2|1|64 for the number, 0x53 = 16|2|1|64 for the expiration date, and 0x4b =
            // 8|2|1|64 for the name. With a null card the values stay null, and the views are
            // still written with null.
            if (((dirtyFlags & 0x63L) != 0) && (viewModelLoyaltyCard != null)) {
                // read viewModel.loyaltyCard.image
                viewModelLoyaltyCardImage = viewModelLoyaltyCard.getImage();
            }
            if (((dirtyFlags & 0x47L) != 0) && (viewModelLoyaltyCard != null)) {
                // read viewModel.loyaltyCard.cardNumber
                viewModelLoyaltyCardCardNumber = viewModelLoyaltyCard.getCardNumber();
            }
            if (((dirtyFlags & 0x53L) != 0) && (viewModelLoyaltyCard != null)) {
                // read viewModel.loyaltyCard.disExpityDate
                viewModelLoyaltyCardDisExpityDate = viewModelLoyaltyCard.getDisExpityDate();
            }
            if (((dirtyFlags & 0x4bL) != 0) && (viewModelLoyaltyCard != null)) {
                // read viewModel.loyaltyCard.name
                viewModelLoyaltyCardName = viewModelLoyaltyCard.getName();
            }
        }
        if ((dirtyFlags & 0x63L) != 0) {

            com.valdemex.swiftshopper.utils.bindings.ImageviewBinding.setNewLoyaltyCardUrl(this.imgBarcode, viewModelLoyaltyCardImage);
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tietCardName, viewModelLoyaltyCardName);
        }
        // Listeners are attached only on a full refresh, bit 64, so each is installed after
        // construction or invalidateAll rather than on every change.
        if ((dirtyFlags & 0x40L) != 0) {

            // Passing null for the before, on and after callbacks leaves only the inverse
            // listener, which writes the text back to the card.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tietCardName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tietCardNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tietCardNumber, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tietCardNumberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x47L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tietCardNumber, viewModelLoyaltyCardCardNumber);
        }
        // No inverse listener exists for the expiration date field, so edits typed there never
        // reach the card.
        if ((dirtyFlags & 0x53L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tietExpirationDate, viewModelLoyaltyCardDisExpityDate);
        }
    }
}
