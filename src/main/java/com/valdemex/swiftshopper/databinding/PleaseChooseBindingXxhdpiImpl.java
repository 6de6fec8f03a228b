/*
 * Binds a payment-choice screen layout. It looks up the views and three included layouts once.
 * Whenever the view model or the visibility flag changes, it formats the sub total, the tax and
 * their sum as dollar strings, and shows or hides the llFlythru row and tvOr. Setters and observer
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose masks match. Each pass ends by
 * running the included bindings, so the divider and loading layouts refresh with this one.
 */
package com.valdemex.swiftshopper.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class PleaseChooseBindingXxhdpiImpl extends PleaseChooseBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 24 slots of the array that mapBindings fills are laid out as follows: 0 is the root,
        // 1 to 6 are the other bound views, 7 to 10 hold the included bindings, and 11 to 23 are
        // views found by id. The count must match the 24 passed in the constructor.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(24);
        // The root view at slot 0 holds two includes, stored at slots 9 and 10. The three arrays
        // line up by position: tag, target slot and layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"layout_divider_color_primary", "layout_loading_view"},
            new int[] {9, 10},
            new int[] {com.valdemex.swiftshopper.R.layout.layout_divider_color_primary,
                com.valdemex.swiftshopper.R.layout.layout_loading_view});
        // The views at slots 1 and 2 each hold one divider include, stored at slots 7 and 8.
        sIncludes.setIncludes(1, 
            new String[] {"layout_divider_color_primary"},
            new int[] {7},
            new int[] {com.valdemex.swiftshopper.R.layout.layout_divider_color_primary});
        sIncludes.setIncludes(2, 
            new String[] {"layout_divider_color_primary"},
            new int[] {8},
            new int[] {com.valdemex.swiftshopper.R.layout.layout_divider_color_primary});
        // Views that carry only an android id map to slots 11 to 23, so mapBindings can hand them
        // to the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customToolbar, 11);
        sViewsWithIds.put(R.id.tv_in_app_checkout1, 12);
        sViewsWithIds.put(R.id.tv_in_app_checkout2, 13);
        sViewsWithIds.put(R.id.ll_payment_method, 14);
        sViewsWithIds.put(R.id.iv_card_brand_icon, 15);
        sViewsWithIds.put(R.id.tv_payment_method, 16);
        sViewsWithIds.put(R.id.btn_buy_pwg, 17);
        sViewsWithIds.put(R.id.img_google_pay_overlay, 18);
        sViewsWithIds.put(R.id.tv_make_payment, 19);
        sViewsWithIds.put(R.id.tv_checkout, 20);
        sViewsWithIds.put(R.id.ll_subtotal, 21);
        sViewsWithIds.put(R.id.ll_tax, 22);
        sViewsWithIds.put(R.id.ll_total, 23);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final com.valdemex.swiftshopper.databinding.LayoutLoadingViewBinding mboundView01;
    @Nullable
    private final com.valdemex.swiftshopper.databinding.LayoutDividerColorPrimaryBinding mboundView1;
    @Nullable
    private final com.valdemex.swiftshopper.databinding.LayoutDividerColorPrimaryBinding mboundView2;

    public PleaseChooseBindingXxhdpiImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 24-entry array from the two static
        // tables. The private constructor then casts each slot to its view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private PleaseChooseBindingXxhdpiImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots. Slot 0 is the divider binding and slot 1 is the
        // view model, matching onFieldChange and the updateRegistration call in setViewModel.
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
        // Tags on the bound views are cleared once mapBindings has used them to locate the views.
        this.llFlypass.setTag(null);
        this.llFlythru.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.valdemex.swiftshopper.databinding.LayoutLoadingViewBinding) bindings[10];
        // The included binding is tracked as a child. invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings all use these fields without a null check.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (com.valdemex.swiftshopper.databinding.LayoutDividerColorPrimaryBinding) bindings[7];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (com.valdemex.swiftshopper.databinding.LayoutDividerColorPrimaryBinding) bindings[8];
        setContainedBinding(this.mboundView2);
        this.tvOr.setTag(null);
        this.tvSalesTaxValue.setTag(null);
        this.tvSubTotalValue.setTag(null);
        this.tvTotalValue.setTag(null);
        // Stores this binding on the root view; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits, including the all-ones
                // start value. Every mask tested in executeBindings includes 0x40, so the next
                // pass refreshes every bound view.
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated too, so a full refresh reaches the included layouts.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        divider.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first. The children are asked only when it has
            // none, and any child with pending work makes the answer true.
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
        boolean variableSet = true;
        // Routes a variable id to its typed setter and returns false for an unknown id. A wrong
        // type for a known id fails at the cast, and null passed for id 21 fails when unboxed to
        // boolean.
        if (21 == variableId) {
            setVisibility((boolean) variable);
        }
        else if (34 == variableId) {
            setViewModel((com.valdemex.swiftshopper.ss.viewmodel.PleaseChooseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisibility(boolean Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            // Bit 0x4 is tested only by the 0x44 mask, so this change updates the loading layout
            // and nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.PleaseChooseViewModel ViewModel) {
        // Registering at slot 1 makes later property changes on this view model arrive through
        // onFieldChange with localFieldId 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every view-model mask (0x72, 0x62, 0x52, 0x4a), so a new view model
            // refreshes all three amounts and the flyThru views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to each included binding so they follow the parent's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        divider.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the observed object by its slot. Returning true reports that the
        // change set a dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeDivider((com.valdemex.swiftshopper.databinding.LayoutDividerColorPrimaryBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.valdemex.swiftshopper.ss.viewmodel.PleaseChooseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDivider(com.valdemex.swiftshopper.databinding.LayoutDividerColorPrimaryBinding Divider, int fieldId) {
        // Only field id 0, the whole divider binding, is acted on; any other field id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.valdemex.swiftshopper.ss.viewmodel.PleaseChooseViewModel ViewModel, int fieldId) {
        // Each observed property maps to its own bit: id 0 (the whole object) to 0x2, 28 to 0x8, 9
        // to 0x10 and 23 to 0x20. For example, id 9 sets 0x10, which only the 0x52 and 0x72 masks
        // include, so only the sub total and total texts are rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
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
        // The bits are copied and cleared in one locked step. A change that arrives while the
        // views are being updated sets a fresh bit and is handled in a later pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the bits are taken. The view model may be null; then the amounts
        // stay 0 and flyThru stays false.
        boolean visibility = mVisibility;
        com.valdemex.swiftshopper.ss.viewmodel.PleaseChooseViewModel viewModel = mViewModel;
        java.lang.String viewModelTaxJavaLangStringFormatStringFPSFloatOneDecimalDecimalFormatSymbolsA01Dx = null;
        int viewModelFlyThruEnabledViewGONEViewVISIBLE = 0;
        java.lang.String viewModelSubTotalJavaLangStringFormatStringFPSFloatOneDecimalDecimalFormatSymbolsA01Dx = null;
        boolean viewModelFlyThruEnabled = false;
        java.lang.String viewModelTotalJavaLangStringFormatStringFPSFloatOneDecimalDecimalFormatSymbolsA01Dx = null;

        // 0x7a is the union of the amount mask 0x72 and the flyThru mask 0x4a, so view-model reads
        // are skipped when only visibility or the divider changed.
        if ((dirtyFlags & 0x7aL) != 0) {



                // Both amounts are read together even when only one changed, because the total
                // needs both.
                if ((dirtyFlags & 0x72L) != 0) {
                        float viewModelSubTotal = 0.0f;
                        float viewModelTax = 0.0f;
                        if (viewModel != null) {
                            // read viewModel.subTotal
                            viewModelSubTotal = viewModel.getSubTotal();
                            // read viewModel.tax
                            viewModelTax = viewModel.getTax();
                        }


                        // Example: subTotal 12.5 and tax 1.03 give "$1.03" here, "$12.50" below
                        // and a total of "$13.53". With a null view model all three read "$0.00".
                        // String.format uses the default locale, so the decimal separator may be a
                        // comma.
                        if ((dirtyFlags & 0x62L) != 0) {
                            // read String.format("$%.2f", viewModel.tax)
                            viewModelTaxJavaLangStringFormatStringFPSFloatOneDecimalDecimalFormatSymbolsA01Dx = java.lang.String.format("$%.2f", viewModelTax);
                        }
                        // The total is formatted on every pass where any 0x72 bit is set, the same
                        // mask that later writes tvTotalValue.
                        if ((dirtyFlags & 0x52L) != 0) {
                            // read String.format("$%.2f", viewModel.subTotal)
                            viewModelSubTotalJavaLangStringFormatStringFPSFloatOneDecimalDecimalFormatSymbolsA01Dx = java.lang.String.format("$%.2f", viewModelSubTotal);
                        }
                        // the total is the sub total plus the tax
                        viewModelTotalJavaLangStringFormatStringFPSFloatOneDecimalDecimalFormatSymbolsA01Dx = java.lang.String.format("$%.2f", viewModelSubTotal + viewModelTax);
                }
            // The flag maps to VISIBLE or GONE. GONE hides the views and also removes their space
            // from the layout.
            if ((dirtyFlags & 0x4aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.flyThruEnabled
                            viewModelFlyThruEnabled = viewModel.getFlyThruEnabled();
                        }
                if((dirtyFlags & 0x4aL) != 0) {
                    if(viewModelFlyThruEnabled) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.flyThruEnabled ? View.VISIBLE : View.GONE
                    viewModelFlyThruEnabledViewGONEViewVISIBLE = ((viewModelFlyThruEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        if ((dirtyFlags & 0x4aL) != 0) {

                // One value drives both views, so llFlythru and tvOr always appear or disappear
                // together.
                this.llFlythru.setVisibility(viewModelFlyThruEnabledViewGONEViewVISIBLE);
                this.tvOr.setVisibility(viewModelFlyThruEnabledViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // The visibility flag is handed to the included loading layout's binding.
            this.mboundView01.setVisibility(visibility);
        }
        // Each text view is written only when its own mask matches, so a tax-only change leaves
        // the sub total text untouched.
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalesTaxValue, viewModelTaxJavaLangStringFormatStringFPSFloatOneDecimalDecimalFormatSymbolsA01Dx);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTotalValue, viewModelSubTotalJavaLangStringFormatStringFPSFloatOneDecimalDecimalFormatSymbolsA01Dx);
        }
        if ((dirtyFlags & 0x72L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalValue, viewModelTotalJavaLangStringFormatStringFPSFloatOneDecimalDecimalFormatSymbolsA01Dx);
        }
        // The included bindings run last in every pass, whether or not any of this layout's bits
        // were set.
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
        flag 7 (0x80L): viewModel.flyThruEnabled ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.flyThruEnabled ? View.VISIBLE : View.GONE
    flag mapping end*/
}
