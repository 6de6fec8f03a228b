/*
 * Binds one deal row. setObj and setViewModel store their value, set a dirty bit and request a
 * rebind; executeBindings later reads the bits and refreshes only the views those bits cover. The
 * deal's name, custom price, retailer name, description and image go to the row views, and the
 * deal itself goes into txtAddToList's tag. The view model's isCheckIn picks the action label. The
 * view model is observed as local field 0, so its own change events also set bits through
 * onFieldChange. Every access to mDirtyFlags is synchronized on this, so a change made during a
 * pass is kept for the next pass.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valdemex.swiftshopper.R;

/**
 * Fills a deal row from a Deal and labels its action from the view model's check-in flag: the
 * flag is true when the user is not checked in, and then the action is scan to cart (as in the
 * deals rows of DealsDataViewHolder). The Deal is put in the action view's tag for the click
 * handler.
 */
public class ListItemNewDealsDataBindingImpl extends ListItemNewDealsDataBinding  {

    /**
     * This row has no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 6 are found by their tags; only the content layout is found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 7 is the slot where mapBindings stores the view found by this id, and the
        // constructor reads bindings[7] as llListItemDealsDataContent.
        sViewsWithIds.put(R.id.ll_list_item_deals_data_content, 7);
    }
    // views
    @NonNull
    private final com.belmevan.android.themelibrary.customview.ThemeTextView mboundView2;
    /**
     * The custom price view is the only text view whose visibility changes during binding.
     */
    @NonNull
    private final com.belmevan.android.themelibrary.customview.ThemeTextView mboundView3;
    @NonNull
    private final com.belmevan.android.themelibrary.customview.ThemeTextView mboundView4;
    @NonNull
    private final com.belmevan.android.themelibrary.customview.ThemeTextView mboundView5;

    /**
     * mapBindings walks the inflated tree once and returns an 8-slot array, filled from the views'
     * binding tags and from sViewsWithIds; the private constructor then casts each slot to its
     * view type.
     */
    public ListItemNewDealsDataBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemNewDealsDataBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is the view model, for its check-in flag.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[6]
            );
        // The binding tags that mapBindings used are cleared once the views are captured, which
        // leaves txtAddToList's tag free to hold the Deal.
        this.imgDeals.setTag(null);
        this.lnyMain.setTag(null);
        this.mboundView2 = (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.txtAddToList.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind() on the same view can
        // find it.
        setRootTag(root);
        // This marks the first pass (0x8), which falls inside both masks, so the first
        // executeBindings fills the deal views and the label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any pending bits instead of OR-ing them in, but 0x8
                // alone already makes the next pass redo every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x8 before the first pass, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable is not part of this layout;
        // a non-null value of the wrong type fails the cast.
        if (31 == variableId) {
            setObj((com.valdemex.swiftshopper.service.data.models.success.Deal) variable);
        }
        else if (34 == variableId) {
            setViewModel((com.valdemex.swiftshopper.ss.viewmodel.CategoriesDealsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.CategoriesDealsVM ViewModel) {
        // updateRegistration swaps the object observed in local field 0, so change events from the
        // previous view model stop reaching onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 & 0xb is nonzero while 0x1 & 0xc is zero, so a new view model recomputes the
            // label but leaves the deal views alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setObj(@Nullable com.valdemex.swiftshopper.service.data.models.success.Deal Obj) {
        // The Deal itself is not observed, so changes made inside it after this call show only
        // after another setObj or invalidateAll.
        this.mObj = Obj;
        synchronized(this) {
            // 0x4 & 0xc is 4 and 0x4 & 0xb is 0, so a new deal refreshes the row views and the tag
            // but keeps the current label.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only one local field exists, the view model; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.valdemex.swiftshopper.ss.viewmodel.CategoriesDealsVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.valdemex.swiftshopper.ss.viewmodel.CategoriesDealsVM ViewModel, int fieldId) {
        // fieldId 0 stands for a change of all properties and marks the whole view model; 29 sets
        // 0x2, the check-in bit in the flag mapping.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed; any other property
            // returns false and triggers none.
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass marks
            // a fresh rebind instead of having its bit wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one snapshot even
        // if a setter replaces it meanwhile.
        com.valdemex.swiftshopper.ss.viewmodel.CategoriesDealsVM viewModel = mViewModel;
        boolean viewModelCheckIn = false;
        java.lang.String viewModelCheckInTxtAddToListAndroidStringListsScanToCartTxtAddToListAndroidStringAddItemListTitle1 = null;
        com.valdemex.swiftshopper.service.data.models.success.Deal obj = mObj;
        com.valdemex.swiftshopper.service.data.models.success.Details objDetails = null;
        java.lang.String objDetailsName = null;
        java.lang.String objDetailsDescription = null;
        com.valdemex.swiftshopper.service.data.models.success.Offer objOffer = null;
        java.lang.String objOfferCustomPrice = null;
        boolean objOfferCustomPriceEmpty = false;
        int objOfferCustomPriceEmptyViewInvisibleViewVisible = 0;
        com.valdemex.swiftshopper.service.data.models.success.Assets objAssets = null;
        java.lang.String objAssetsImageUrl = null;
        com.valdemex.swiftshopper.service.data.models.success.Retailer objRetailer = null;
        java.lang.String objRetailerName = null;

        // 0xb means a viewModel or checkIn change, or the initial pass.
        if ((dirtyFlags & 0xbL) != 0) {

                // With no view model the flag stays false, so the label takes
                // add_item_list_title_1.
                if (viewModel != null) {
                    // read viewModel.checkIn
                    viewModelCheckIn = viewModel.isCheckIn();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelCheckIn) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.checkIn ? @string/lists_scan_to_cart : @string/add_item_list_title_1
                viewModelCheckInTxtAddToListAndroidStringListsScanToCartTxtAddToListAndroidStringAddItemListTitle1 = ((viewModelCheckIn) ? (txtAddToList.getResources().getString(R.string.lists_scan_to_cart)) : (txtAddToList.getResources().getString(R.string.add_item_list_title_1)));
        }
        // 0xc means an obj change or the initial pass.
        if ((dirtyFlags & 0xcL) != 0) {

                // Every nested read is guarded, so a null deal or a missing part leaves the
                // matching value null instead of throwing.
                if (obj != null) {
                    // read obj.details
                    objDetails = obj.getDetails();
                    // read obj.offer
                    objOffer = obj.getOffer();
                    // read obj.assets
                    objAssets = obj.getAssets();
                    // read obj.retailer
                    objRetailer = obj.getRetailer();
                }


                if (objDetails != null) {
                    // read obj.details.name
                    objDetailsName = objDetails.getName();
                    // read obj.details.description
                    objDetailsDescription = objDetails.getDescription();
                }
                if (objOffer != null) {
                    // read obj.offer.customPrice
                    objOfferCustomPrice = objOffer.getCustomPrice();
                }
                if (objAssets != null) {
                    // read obj.assets.imageUrl
                    objAssetsImageUrl = objAssets.getImageUrl();
                }
                if (objRetailer != null) {
                    // read obj.retailer.name
                    objRetailerName = objRetailer.getName();
                }


                // read TextUtils.isEmpty(obj.offer.customPrice)
                objOfferCustomPriceEmpty = android.text.TextUtils.isEmpty(objOfferCustomPrice);
            if((dirtyFlags & 0xcL) != 0) {
                if(objOfferCustomPriceEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read TextUtils.isEmpty(obj.offer.customPrice) ? View.INVISIBLE : View.VISIBLE
                objOfferCustomPriceEmptyViewInvisibleViewVisible = ((objOfferCustomPriceEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Deal views are written only when bit 0x4 or 0x8 is set; for example, a check-in change
        // (0x2) leaves the image and the texts untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            // The URL is passed to Result.setImageUrls as read, and it is null when the deal or
            // its assets are null.
            com.valdemex.swiftshopper.service.data.models.success.Result.setImageUrls(this.imgDeals, objAssetsImageUrl);
            TextViewBindingAdapter.setText(this.mboundView2, objDetailsName);
            TextViewBindingAdapter.setText(this.mboundView3, objOfferCustomPrice);
            // INVISIBLE rather than GONE keeps the price's space, so rows with and without a price
            // line up the same way.
            this.mboundView3.setVisibility(objOfferCustomPriceEmptyViewInvisibleViewVisible);
            TextViewBindingAdapter.setText(this.mboundView4, objRetailerName);
            TextViewBindingAdapter.setText(this.mboundView5, objDetailsDescription);
            // The tag becomes null when no deal is set, so a reused row does not keep the previous
            // deal.
            this.txtAddToList.setTag(obj);
        }
        // The label is written only when 0x1, 0x2 or 0x8 is set, so a deal change alone does not
        // reload the string resources.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.txtAddToList, viewModelCheckInTxtAddToListAndroidStringListsScanToCartTxtAddToListAndroidStringAddItemListTitle1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.checkIn
        flag 2 (0x4L): obj
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.checkIn ? @string/lists_scan_to_cart : @string/add_item_list_title_1
        flag 5 (0x20L): viewModel.checkIn ? @string/lists_scan_to_cart : @string/add_item_list_title_1
        flag 6 (0x40L): TextUtils.isEmpty(obj.offer.customPrice) ? View.INVISIBLE : View.VISIBLE
        flag 7 (0x80L): TextUtils.isEmpty(obj.offer.customPrice) ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
