/*
 * Concrete receipt binding: it maps the inflated layout into nineteen slots, stores the views,
 * nests the loading view's binding and keeps the receipt texts in step with a PaymentReceiptVM.
 * Setters and view model property changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock, rebuilds only the
 * strings whose inputs changed, and writes them into the item count, subtotal, tax and total
 * views. It then runs the loading view binding. setViewModel registers the model so its property
 * changes arrive in onFieldChange.
 */
package com.valdemex.swiftshopper.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.PaymentReceiptVM;

public class PaymentReceiptABImpl extends PaymentReceiptAB {

    /**
     * Describes the one included layout: the view in slot 0 contains layout_loading_view, whose
     * binding is placed in slot 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7 to 18; slots 0 to 5 are not listed here and are located without an
     * id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading_view"},
            new int[] {6},
            new int[] {R.layout.layout_loading_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_payment_receipt_title, 7);
        sViewsWithIds.put(R.id.iv_logo, 8);
        sViewsWithIds.put(R.id.view_barcode, 9);
        sViewsWithIds.put(R.id.tv_barcode_value, 10);
        sViewsWithIds.put(R.id.tv_date_time, 11);
        sViewsWithIds.put(R.id.tv_payment_type_value, 12);
        sViewsWithIds.put(R.id.tv_sales_tax, 13);
        sViewsWithIds.put(R.id.txt_item_name, 14);
        sViewsWithIds.put(R.id.txt_item_amount, 15);
        sViewsWithIds.put(R.id.txt_item_tax, 16);
        sViewsWithIds.put(R.id.rcy_list_item, 17);
        sViewsWithIds.put(R.id.customFrameLayout, 18);
    }
    @NonNull
    private final FrameLayout mRootLayout;
    @Nullable
    private final LayoutLoadingViewBinding mLayoutLoadingView;
    @NonNull
    private final LinearLayout mContentLayout;

    /**
     * mapBindings walks the root's hierarchy once and fills a 19-entry array, one entry per slot.
     * The private constructor then unpacks that array by index.
     */
    public PaymentReceiptABImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PaymentReceiptABImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 because only the view model is observed, at slot 0. Slot indexes
        // here must match the static tables, e.g. slot 2 is the item count text and slot 5 the
        // total.
        super(bindingComponent, root, 1
            , (com.valdemex.swiftshopper.utils.CustomFrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[10]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[11]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[2]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[7]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[12]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[13]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[4]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[3]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[5]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[15]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[14]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[16]
            , (com.valdemex.swiftshopper.widget.barcode.AndroidBarcodeView) bindings[9]
            );
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tags mapBindings used to locate these bound views, for the root, the content
        // layout and the four value texts.
        this.mRootLayout.setTag(null);
        this.mLayoutLoadingView = (com.valdemex.swiftshopper.databinding.LayoutLoadingViewBinding) bindings[6];
        // Registers the loading binding as contained in this one; invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings below also forward to it.
        setContainedBinding(this.mLayoutLoadingView);
        this.mContentLayout = (android.widget.LinearLayout) bindings[1];
        this.mContentLayout.setTag(null);
        this.tvItemCountValue.setTag(null);
        this.tvSalesTaxValue.setTag(null);
        this.tvSubTotalValue.setTag(null);
        this.tvTotalValue.setTag(null);
        // invalidateAll comes last, after every field is assigned, and schedules the first full
        // binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns bit 0x20 instead of OR-ing it. Every mask tested in executeBindings includes
        // 0x20, so this one bit already forces all texts and the loading flag to be rewritten.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        mLayoutLoadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any of this binding's own bits is set or if the loading binding
        // has pending bindings of its own; the lock covers only the read of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mLayoutLoadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the two handled, so a caller can tell the variable
        // is not part of this layout.
        boolean variableSet = true;
        // 21: visibility, 34: viewModel
        if (21 == variableId) {
            setVisibility((boolean) variable);
        }
        else if (34 == variableId) {
            setViewModel((PaymentReceiptVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x2, so the next pass updates just the loading view and leaves every receipt
     * text untouched.
     */
    public void setVisibility(boolean Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * updateRegistration(0, ...) observes the new view model in slot 0 in place of any earlier
     * one, so its property changes reach onFieldChange with localFieldId 0. Bit 0x1 makes every
     * view-model text rebuild.
     */
    public void setViewModel(@Nullable PaymentReceiptVM ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included binding so both follow the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mLayoutLoadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered; a change from any other slot is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PaymentReceiptVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PaymentReceiptVM ViewModel, int fieldId) {
        // fieldId 0 sets the same bit as setViewModel, so every view-model text rebuilds. The
        // other handled ids set one bit each; for example, a tax change later rebuilds only the
        // tax and total texts. Unknown ids mark nothing and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 19) {
            // quantity
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 9) {
            // subTotal
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 23) {
            // tax
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes that arrive while views are being
        // written set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String salesTaxJavaLangStringFormatFloat = null;
        float salesTax = 0f;
        boolean visibility = false;
        float subtotal = 0f;
        java.lang.String itemCountJavaLangStringValueOfInt = null;
        com.valdemex.swiftshopper.ss.viewmodel.PaymentReceiptVM viewModel = null;
        int itemCount = 0;
        java.lang.String totalJavaLangStringFormatFloat = null;
        java.lang.String subtotalJavaLangStringFormatFloat = null;
        float subtotalPlusSalesTax = 0f;

        visibility = this.mVisibility;
        viewModel = this.mViewModel;
        // 0x3d covers every bit except visibility (0x1, 0x4, 0x8, 0x10, 0x20), so a
        // visibility-only change skips all view model reads.
        if ((dirtyFlags & 0x3dL) != 0) {

                // 0x39 means view model, subtotal, tax or full refresh. A tax change (0x10) lands
                // here: both values are read, the tax string (0x31) and the total are built, but
                // the subtotal string (0x29) is not.
                if ((dirtyFlags & 0x39L) != 0) {
                    // With a null view model both floats stay 0, so the subtotal, tax and total
                    // texts show zero amounts.
                    if(viewModel != null) {
                        // read viewModel.subTotal
                        subtotal = viewModel.getSubTotal();
                        // read viewModel.tax
                        salesTax = viewModel.getTax();
                    }


                    // The total is rebuilt on every pass through this branch because it uses both
                    // values. For example, subtotal 10.5 and tax 0.84 give 11.34, formatted with
                    // two decimals in the default locale as $11.34.
                    if ((dirtyFlags & 0x29L) != 0) {
                        // read String.format("$%.2f", viewModel.subTotal)
                        subtotalJavaLangStringFormatFloat = java.lang.String.format("$%.2f", subtotal);
                    }
                    if ((dirtyFlags & 0x31L) != 0) {
                        // read String.format("$%.2f", viewModel.tax)
                        salesTaxJavaLangStringFormatFloat = java.lang.String.format("$%.2f", salesTax);
                    }

                        // read viewModel.subTotal + viewModel.tax
                        subtotalPlusSalesTax = subtotal + salesTax;
                        // read String.format("$%.2f", viewModel.subTotal + viewModel.tax)
                        totalJavaLangStringFormatFloat = java.lang.String.format("$%.2f", subtotalPlusSalesTax);
                }
                // 0x25 means view model, quantity or full refresh; a null view model leaves
                // itemCount at 0, shown as "0".
                if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.quantity
                        itemCount = viewModel.getQuantity();
                    }
                        // read String.valueOf(viewModel.quantity)
                        itemCountJavaLangStringValueOfInt = java.lang.String.valueOf(itemCount);
                }
            }
        // 0x22 means visibility or full refresh, so a view model change never touches the loading
        // view.
        if ((dirtyFlags & 0x22L) != 0) {

            this.mLayoutLoadingView.setVisibility(visibility);
        }
        // Each write-back mask equals the mask used to build that string above, so a text view is
        // only written on a pass where its string was just built.
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemCountValue, itemCountJavaLangStringValueOfInt);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalesTaxValue, salesTaxJavaLangStringFormatFloat);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTotalValue, subtotalJavaLangStringFormatFloat);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalValue, totalJavaLangStringFormatFloat);
        }

        // Runs the loading binding's pending work after this binding's own views, including any
        // visibility just handed to it.
        executeBindingsOn(mLayoutLoadingView);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x20 before
     * any pass runs. Every later read or write happens under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): visibility
        flag 2 (0x4L): viewModel.quantity
        flag 3 (0x8L): viewModel.subTotal
        flag 4 (0x10L): viewModel.tax
        flag 5 (0x20L): null
    flag mapping end*/
}
