/*
 * Shows one loyalty card in the detail layout: the card's name goes to txtName, its card number to
 * txtDesc, and a fixed background is applied once to the barcode container. setViewModel observes
 * the model in slot 1. Each pass reads the model's current LoyaltyCard and observes it in slot 0,
 * so replacing the card or changing its fields sets bits in mDirtyFlags. executeBindings takes
 * those bits under the lock and updates only the views whose masks they hit.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.LoyaltyCardDetailVM;

public class LoyaltyCardDetailABImpl extends LoyaltyCardDetailAB  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-mapped views take slots 4 to 8; slots 1 to 3 hold the views bound by expressions,
        // which are found without ids.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customToolbar, 4);
        sViewsWithIds.put(R.id.lny_footer, 5);
        sViewsWithIds.put(R.id.txt_exp_date, 6);
        sViewsWithIds.put(R.id.view_barcode, 7);
        sViewsWithIds.put(R.id.zigzag_green_line, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public LoyaltyCardDetailABImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoyaltyCardDetailABImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the current LoyaltyCard and 1 for the view model, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.valdemex.swiftshopper.widget.CustomToolbar) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[1]
            , (com.valdemex.swiftshopper.widget.barcode.AndroidBarcodeView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        // Clearing the tags on the root and on each expression-bound view frees the tags the
        // layout used to locate them.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.txtDesc.setTag(null);
        this.txtName.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil lookup can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is set only here and is the only bit that reapplies the barcode background;
                // it also falls within the 0x1b and 0x17 masks, so both texts rebind as well.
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
        // Only variable id 34, the id setViewModel passes to notifyPropertyChanged, is accepted;
        // other ids return false.
        if (34 == variableId) {
            setViewModel((LoyaltyCardDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoyaltyCardDetailVM ViewModel) {
        // Observing the new model in slot 1 sends its property changes to onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoyaltyCard((com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard) object, fieldId);
            case 1 :
                return onChangeViewModel((LoyaltyCardDetailVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoyaltyCard(com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard ViewModelLoyaltyCard, int fieldId) {
        // Field id 0 sets 0x1. Field id 32 sets 0x4, which only the 0x17 mask for txtName
        // contains. Field id 41 sets 0x8, which only the 0x1b mask for txtDesc contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(LoyaltyCardDetailVM ViewModel, int fieldId) {
        // Field 0 sets 0x2 for the model. Field 26 sets 0x1, the loyaltyCard bit, so the next pass
        // reads the card again and re-observes it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so changes that arrive during this pass set bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLoyaltyCardCardNumber = null;
        com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard viewModelLoyaltyCard = null;
        com.valdemex.swiftshopper.ss.viewmodel.LoyaltyCardDetailVM viewModel = mViewModel;
        java.lang.String viewModelLoyaltyCardName = null;

        // 0x1f is every bit, so any change re-reads the card and points slot 0 at it. With a null
        // model, the card and both strings stay null.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (viewModel != null) {
                // read viewModel.loyaltyCard
                viewModelLoyaltyCard = viewModel.getLoyaltyCard();
            }
            updateRegistration(0, viewModelLoyaltyCard);


            // For example, field 41 on the card sets 0x8. Since 0x8 & 0x1b is nonzero, the card
            // number is read and txtDesc is updated, while 0x8 & 0x17 is zero, so txtName is left
            // alone.
            if (((dirtyFlags & 0x1bL) != 0) && viewModelLoyaltyCard != null) {
                // read viewModel.loyaltyCard.cardNumber
                viewModelLoyaltyCardCardNumber = viewModelLoyaltyCard.getCardNumber();
            }
            if (((dirtyFlags & 0x17L) != 0) && viewModelLoyaltyCard != null) {
                // read viewModel.loyaltyCard.name
                viewModelLoyaltyCardName = viewModelLoyaltyCard.getName();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            com.valdemex.swiftshopper.utils.bindings.LinearLayoutBinding.setbackground(this.mboundView3, getDrawableFromResource(this.mboundView3, R.drawable.loyalty_barcode_bg), true);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtDesc, viewModelLoyaltyCardCardNumber);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, viewModelLoyaltyCardName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loyaltyCard
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.loyaltyCard.cardNumber
        flag 3 (0x8L): viewModel.loyaltyCard.name
        flag 4 (0x10L): null
flag mapping end*/
}
