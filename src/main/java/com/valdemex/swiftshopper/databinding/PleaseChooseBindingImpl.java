/*
 * Binds a checkout screen's view tree to a PleaseChooseViewModel and a boolean visibility variable
 * through Android data binding. The public constructor has mapBindings fill a 24-slot array from
 * the inflated root. The private constructor then passes most slots to PleaseChooseBinding and
 * keeps the root and three included child bindings itself. Setters and onFieldChange only set bits
 * in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits, reads
 * the view model once and writes only the views whose bits are set. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also forward to the four included
 * child bindings.
 */
package com.valdemex.swiftshopper.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class PleaseChooseBindingImpl extends PleaseChooseBinding  {

    /**
     * Per parent slot, lists the names of the layouts included there, the array slots their
     * bindings go to and their layout resources; mapBindings reads this to create each child
     * binding.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped from view id to a slot from 11 to
     * 23, so mapBindings can store them in the array without a layout tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 24 must equal the count passed to mapBindings and cover the highest slot used,
        // 23; a smaller value would leave later slots unfillable.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(24);
        // The parent in slot 1 includes one divider whose binding lands in slot 7; slot 2 below
        // does the same with slot 8.
        sIncludes.setIncludes(1, 
            new String[] {"layout_divider_color_primary"},
            new int[] {7},
            new int[] {com.valdemex.swiftshopper.R.layout.layout_divider_color_primary});
        sIncludes.setIncludes(2, 
            new String[] {"layout_divider_color_primary"},
            new int[] {8},
            new int[] {com.valdemex.swiftshopper.R.layout.layout_divider_color_primary});
        // The root in slot 0 includes a divider, stored in slot 9 and handed to the superclass as
        // divider, and the loading view, stored in slot 10.
        sIncludes.setIncludes(0, 
            new String[] {"layout_divider_color_primary", "layout_loading_view"},
            new int[] {9, 10},
            new int[] {com.valdemex.swiftshopper.R.layout.layout_divider_color_primary, com.valdemex.swiftshopper.R.layout.layout_loading_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valdemex.swiftshopper.R.id.customToolbar, 11);
        sViewsWithIds.put(com.valdemex.swiftshopper.R.id.tv_in_app_checkout1, 12);
        sViewsWithIds.put(com.valdemex.swiftshopper.R.id.tv_in_app_checkout2, 13);
        sViewsWithIds.put(com.valdemex.swiftshopper.R.id.ll_payment_method, 14);
        sViewsWithIds.put(com.valdemex.swiftshopper.R.id.iv_card_brand_icon, 15);
        sViewsWithIds.put(com.valdemex.swiftshopper.R.id.tv_payment_method, 16);
        sViewsWithIds.put(com.valdemex.swiftshopper.R.id.btn_buy_pwg, 17);
        sViewsWithIds.put(com.valdemex.swiftshopper.R.id.img_google_pay_overlay, 18);
        sViewsWithIds.put(com.valdemex.swiftshopper.R.id.tv_make_payment, 19);
        sViewsWithIds.put(com.valdemex.swiftshopper.R.id.tv_checkout, 20);
        sViewsWithIds.put(com.valdemex.swiftshopper.R.id.ll_subtotal, 21);
        sViewsWithIds.put(com.valdemex.swiftshopper.R.id.ll_tax, 22);
        sViewsWithIds.put(com.valdemex.swiftshopper.R.id.ll_total, 23);
    }
    /**
     * Root ConstraintLayout taken from slot 0; only its layout tag is cleared, it receives no
     * bound values.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Binding of the included loading view from slot 10; the visibility variable is forwarded to
     * it in executeBindings.
     */
    @Nullable
    private final com.valdemex.swiftshopper.databinding.LayoutLoadingViewBinding mboundView01;
    /**
     * Divider bindings from slots 7 and 8; this class sets no variables on them, it only
     * invalidates, rebinds and passes the lifecycle owner to them.
     */
    @Nullable
    private final com.valdemex.swiftshopper.databinding.LayoutDividerColorPrimaryBinding mboundView1;
    @Nullable
    private final com.valdemex.swiftshopper.databinding.LayoutDividerColorPrimaryBinding mboundView2;

    /**
     * mapBindings walks the view tree once and returns the filled array before the private
     * constructor casts each slot to its expected type.
     */
    public PleaseChooseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private PleaseChooseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: id 0 is the divider binding and id 1 the
        // view model, matching the cases in onFieldChange. Each cast throws ClassCastException if
        // the layout places a different view type in that slot.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[17]
            , (com.valdemex.swiftshopper.widget.CustomToolbar) bindings[11]
            , (com.valdemex.swiftshopper.databinding.LayoutDividerColorPrimaryBinding) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[20]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[12]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[13]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[19]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[3]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[16]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[5]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[4]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[6]
            );
        // Clears the layout tags that mapBindings used to locate these bound views, so the tag
        // property is left free.
        this.llFlypass.setTag(null);
        this.llFlythru.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.valdemex.swiftshopper.databinding.LayoutLoadingViewBinding) bindings[10];
        // Registers this binding as the container of the child, so rebind requests from the child
        // are routed through this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (com.valdemex.swiftshopper.databinding.LayoutDividerColorPrimaryBinding) bindings[7];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (com.valdemex.swiftshopper.databinding.LayoutDividerColorPrimaryBinding) bindings[8];
        setContainedBinding(this.mboundView2);
        this.tvOr.setTag(null);
        this.tvSalesTaxValue.setTag(null);
        this.tvSubTotalValue.setTag(null);
        this.tvTotalValue.setTag(null);
        // Ties the root view to this binding so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x40 and schedules the first bind of every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is part of every mask tested in executeBindings,
                // so this single bit forces all views to be rewritten, while any pending divider
                // bit 0x1 is dropped.
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated as well so the next pass rebinds them even if nothing in
        // them changed.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        divider.invalidateAll();
        mboundView01.invalidateAll();
        // Schedules executeBindings instead of running it immediately, so several invalidations
        // before the next frame produce one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit here wins at once; otherwise each child is asked in turn and the
            // first with pending work returns true, so false means all five are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (divider.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the two handled, telling the caller the variable
        // does not belong to this layout. Passing null for id 21 throws NullPointerException when
        // the cast unboxes it to boolean.
        boolean variableSet = true;
        // visibility
        if (21 == variableId) {
            setVisibility((boolean) variable);
        }
        // viewModel
        else if (34 == variableId) {
            setViewModel((com.valdemex.swiftshopper.ss.viewmodel.PleaseChooseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisibility(boolean visibility) {
        // Stores the value, marks bit 0x4 and notifies id 21, the id setVariable maps to
        // visibility; executeBindings forwards it to the loading view when mask 0x44 matches.
        this.mVisibility = visibility;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.PleaseChooseViewModel ViewModel) {
        // Moves the property-change listener for local field 1 onto the new model, so its later
        // notifications reach onFieldChange case 1; the old model stops reporting here.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies in every view-model mask (0x4a, 0x52, 0x62, 0x72), so swapping the
            // model refreshes the fly-through visibility and all three amounts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to all four children so their observations follow the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        divider.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot and fieldId the property id the observed object
        // reported; true asks the framework for a rebind, false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeDivider((com.valdemex.swiftshopper.databinding.LayoutDividerColorPrimaryBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.valdemex.swiftshopper.ss.viewmodel.PleaseChooseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDivider(com.valdemex.swiftshopper.databinding.LayoutDividerColorPrimaryBinding Divider, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Gives each reported property its own bit so executeBindings rewrites only the views derived
     * from it. Id 0 means the whole object changed and sets 0x2, which all view-model masks
     * include; any other unlisted id returns false and causes no rebind.
     */
    private boolean onChangeViewModel(com.valdemex.swiftshopper.ss.viewmodel.PleaseChooseViewModel ViewModel, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // flyThruEnabled
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // subTotal
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // tax
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change reported while views are being
        // written sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVisibility and mViewModel once into locals, so the whole pass works from one
        // snapshot even if a setter runs meanwhile.
        boolean visibility = mVisibility;
        java.lang.String tvSalesTaxValueTax = null;
        boolean viewModelGetFlyThruEnabledViewModelGetPayToQRViewModelFlyThruEnabledViewModelGetPayToManagerViewModelVisibilityGONEViewModelVisibilityVISIBLE = false;
        float javaLangStringTaxJavaLangObjectViewModelTax = 0.0f;
        int viewModelGetFlyThruEnabledViewModelGetPayToQRVisibilityVISIBLEViewModelVisibilityGONE = 0;
        java.lang.String tvTotalValueSubTotal = null;
        java.lang.String tvSubTotalValueSubTotal = null;
        float javaLangStringTvSubTotalValueSubTotalViewModelSubTotal = 0.0f;
        float javaLangStringTvSubTotalValueSubTotalJavaLangStringTaxJavaLangObjectViewModelTax = 0.0f;
        com.valdemex.swiftshopper.ss.viewmodel.PleaseChooseViewModel viewModel = mViewModel;

        // 0x7a is the union of bits 0x2, 0x8, 0x10, 0x20 and 0x40; when only visibility (0x4) or
        // the divider (0x1) is dirty, the view model is not read at all.
        if ((dirtyFlags & 0x7aL) != 0) {
            if((dirtyFlags & 0x4aL) != 0) {
                // With a null view model the flag keeps its default false, so llFlythru and tvOr
                // end up GONE.
                if (viewModel != null) {
                    // read viewModel.getFlyThruEnabled()
                    viewModelGetFlyThruEnabledViewModelGetPayToQRViewModelFlyThruEnabledViewModelGetPayToManagerViewModelVisibilityGONEViewModelVisibilityVISIBLE = viewModel.getFlyThruEnabled();
                }
                if(viewModelGetFlyThruEnabledViewModelGetPayToQRViewModelFlyThruEnabledViewModelGetPayToManagerViewModelVisibilityGONEViewModelVisibilityVISIBLE) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                    // true gives View.VISIBLE and false gives View.GONE; GONE also removes the
                    // views from layout, not just hides them.
                    viewModelGetFlyThruEnabledViewModelGetPayToQRVisibilityVISIBLEViewModelVisibilityGONE = ((viewModelGetFlyThruEnabledViewModelGetPayToQRViewModelFlyThruEnabledViewModelGetPayToManagerViewModelVisibilityGONEViewModelVisibilityVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0x72L) != 0) {
                // Both amounts are read whenever either changes, because the total needs both;
                // with a null view model they stay 0.0f and every amount shows "$0.00".
                if (viewModel != null) {
                    // read viewModel.getSubTotal()
                    javaLangStringTvSubTotalValueSubTotalViewModelSubTotal = viewModel.getSubTotal();
                    // read viewModel.getTax()
                    javaLangStringTaxJavaLangObjectViewModelTax = viewModel.getTax();
                }
                // Mask 0x52 is subTotal, viewModel or full invalidation; for example 12.5f formats
                // as "$12.50". String.format uses the default locale, so the decimal separator can
                // be a comma.
                if((dirtyFlags & 0x52L) != 0) {
                    // read String.format("$%.2f", viewModel.getSubTotal())
                    tvSubTotalValueSubTotal = java.lang.String.format("$%.2f", javaLangStringTvSubTotalValueSubTotalViewModelSubTotal);
                }
                // Mask 0x62 is tax, viewModel or full invalidation; for example 1.03f formats as
                // "$1.03".
                if((dirtyFlags & 0x62L) != 0) {
                    // read String.format("$%.2f", viewModel.getTax())
                    tvSalesTaxValueTax = java.lang.String.format("$%.2f", javaLangStringTaxJavaLangObjectViewModelTax);
                }
                    // read (viewModel.getSubTotal()) + (viewModel.getTax())
                    javaLangStringTvSubTotalValueSubTotalJavaLangStringTaxJavaLangObjectViewModelTax = (javaLangStringTvSubTotalValueSubTotalViewModelSubTotal) + (javaLangStringTaxJavaLangObjectViewModelTax);
                    // read String.format("$%.2f", (viewModel.getSubTotal()) + (viewModel.getTax()))
                    tvTotalValueSubTotal = java.lang.String.format("$%.2f", javaLangStringTvSubTotalValueSubTotalJavaLangStringTaxJavaLangObjectViewModelTax);
            }
        }

        // One int drives both views, so llFlythru and tvOr always appear and disappear together.
        if ((dirtyFlags & 0x4aL) != 0) {
            this.llFlythru.setVisibility(viewModelGetFlyThruEnabledViewModelGetPayToQRVisibilityVISIBLEViewModelVisibilityGONE);
            this.tvOr.setVisibility(viewModelGetFlyThruEnabledViewModelGetPayToQRVisibilityVISIBLEViewModelVisibilityGONE);
        }
        // Mask 0x44 is the visibility bit or full invalidation; the boolean becomes the loading
        // view binding's own variable rather than being applied to a View here.
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView01.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one.
            TextViewBindingAdapter.setText(this.tvSalesTaxValue, tvSalesTaxValueTax);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubTotalValue, tvSubTotalValueSubTotal);
        }
        // The total was computed in the 0x72 block as float subtotal plus tax, for example 12.5f +
        // 1.03f formatting as "$13.53"; it is rewritten when either amount, the model or 0x40 is
        // dirty.
        if ((dirtyFlags & 0x72L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalValue, tvTotalValueSubTotal);
        }
        // The four children are bound after this layout's own views on every pass, whether or not
        // any of this binding's bits were set.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(divider);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): divider
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): visibility
        flag 3 (0x8L): viewModel.flyThruEnabled
        flag 4 (0x10L): viewModel.subTotal
        flag 5 (0x20L): viewModel.tax
        flag 6 (0x40L): null
    flag mapping end*/
}
