/*
 * Binds the past-order details screen. It maps the inflated view tree into typed fields and holds
 * a view model and a visibility flag. From these it writes the item count, sub total, tax and
 * total texts, plus the loading view's visibility. Setters and view-model property callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose bits are set. The included loading-view binding
 * is invalidated, checked for pending work, given the lifecycle owner and executed with this one,
 * so its state follows the parent's.
 */
package com.valdemex.swiftshopper.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valdemex.swiftshopper.R;

public class PastOrderDetailsABImpl extends PastOrderDetailsAB {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eighteen slots match the count passed to mapBindings. The included loading layout hangs
        // under the root at slot 0, and its binding lands in slot 6.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"layout_loading_view"},
                new int[]{6},
                new int[]{com.valdemex.swiftshopper.R.layout.layout_loading_view});
        // These views are found by id rather than by binding tag and fill slots 7 to 17. Slots 0
        // to 5 come from binding tags, and slot 6 comes from the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customToolbar, 7);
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
    }

    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final com.valdemex.swiftshopper.databinding.LayoutLoadingViewBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Dirty bits: 0x1 means the view model was replaced or all its properties changed, 0x2 is
     * visibility, 0x4, 0x8 and 0x10 are view-model field ids 19, 9 and 23, and 0x20 is full
     * invalidation. Starting at -1L keeps every bit set until the constructor's invalidateAll
     * narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public PastOrderDetailsABImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private PastOrderDetailsABImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observed field slots; slot 0 holds the view model that
        // setViewModel registers.
        super(bindingComponent, root, 1, (com.valdemex.swiftshopper.widget.CustomToolbar) bindings[7],
                (android.widget.ImageView) bindings[8], (android.support.v7.widget.RecyclerView) bindings[17], (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[10],
                (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[11], (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[2], (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[12],
                (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[13], (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[4], (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[3],
                (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[5], (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[15], (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[14],
                (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[16], (com.valdemex.swiftshopper.widget.barcode.AndroidBarcodeView) bindings[9]);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.valdemex.swiftshopper.databinding.LayoutLoadingViewBinding) bindings[6];
        // Registering the include as contained routes its rebind requests through this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvItemCountValue.setTag(null);
        this.tvSalesTaxValue.setTag(null);
        this.tvSubTotalValue.setTag(null);
        this.tvTotalValue.setTag(null);
        setRootTag(root);
        // This must run after mboundView01 is assigned, because invalidateAll also invalidates the
        // include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. 0x20 alone matches every mask tested in
            // executeBindings, so the next pass rewrites all bound views.
            mDirtyFlags = 0x20L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding or the included loading view has unapplied changes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 21 and 34 are the only variables handled; any other id returns false, so the caller
        // knows the variable does not belong here. A null value for id 21 throws
        // NullPointerException when it is unboxed.
        if (21 == variableId) {
            setVisibility((boolean) variable);
        } else if (34 == variableId) {
            setViewModel((com.valdemex.swiftshopper.ss.viewmodel.PastOrderDetailsVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisibility(boolean Visibility) {
        this.mVisibility = Visibility;
        synchronized (this) {
            // Only bit 0x2 is set, so the next pass touches just the loading view and leaves the
            // four texts alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.PastOrderDetailsVM ViewModel) {
        // Moves the slot-0 property listener from the old view model to this one, so its property
        // changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in every view-model mask, so replacing the model rewrites all four texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so that its observers follow the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the view model, is the only registered field; other slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.valdemex.swiftshopper.ss.viewmodel.PastOrderDetailsVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.valdemex.swiftshopper.ss.viewmodel.PastOrderDetailsVM ViewModel, int fieldId) {
        // Field id 0 means all properties changed and is treated like a new model. Ids 19, 9 and
        // 23 each set a single bit, so only the texts that depend on that property are rewritten.
        // Returning true asks for a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so a change arriving mid-pass sets
            // fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubTotalJavaLangStringFormatViewModelSubTotal = null;
        boolean visibility = mVisibility;
        float viewModelSubTotal = 0.0f;
        float stringFormatF = 0.0f;
        java.lang.String viewModelGetSubTotalStringFormatF = null;
        com.valdemex.swiftshopper.ss.viewmodel.PastOrderDetailsVM viewModel = mViewModel;
        java.lang.String stringValueOfViewModelQuantity = null;
        float viewModelTax = 0.0f;
        java.lang.String viewModelTaxJavaLangStringFormatViewModelTax = null;

        // 0x3d covers every view-model bit; when only visibility (0x2) is dirty, no strings are
        // built.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x39L) != 0) {
                // With a null view model, sub total and tax stay 0.0f, so all three amounts show
                // $0.00.
                if (viewModel != null) {
                    // read viewModel.subTotal
                    viewModelSubTotal = viewModel.getSubTotal();
                    // read viewModel.tax
                    viewModelTax = viewModel.getTax();
                }


                if ((dirtyFlags & 0x29L) != 0) {
                    // read String.format("$%.2f", viewModel.subTotal)
                    viewModelSubTotalJavaLangStringFormatViewModelSubTotal = java.lang.String.format("$%.2f", viewModelSubTotal);
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    // read String.format("$%.2f", viewModel.tax)
                    viewModelTaxJavaLangStringFormatViewModelTax = java.lang.String.format("$%.2f", viewModelTax);
                }
                // read (viewModel.subTotal) + (viewModel.tax)
                stringFormatF = (viewModelSubTotal) + (viewModelTax);
                // read String.format("$%.2f", (viewModel.subTotal) + (viewModel.tax))
                viewModelGetSubTotalStringFormatF = java.lang.String.format("$%.2f", stringFormatF);
            }

            if ((dirtyFlags & 0x25L) != 0) {
                // read "" + viewModel.quantity
                stringValueOfViewModelQuantity = "" + (viewModel != null ? viewModel.getQuantity() : 0);
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Hands the flag to the included binding's own visibility variable.
            this.mboundView01.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemCountValue, stringValueOfViewModelQuantity);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalesTaxValue, viewModelTaxJavaLangStringFormatViewModelTax);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTotalValue, viewModelSubTotalJavaLangStringFormatViewModelSubTotal);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalValue, viewModelGetSubTotalStringFormatF);
        }
        // Runs the include's pending bindings within this same pass, after its visibility has been
        // handed over above.
        executeBindingsOn(mboundView01);
    }
}
