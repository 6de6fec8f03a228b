/*
 * Fills the order summary views from an OrderSummaryVM and forwards a visibility flag to an
 * included loading view binding. Setters and change callbacks set bits in mDirtyFlags and request
 * a rebind; executeBindings then takes and clears the bits under the lock and recomputes only the
 * strings whose bits are set. Bit 0x1 is the whole view model, 0x2 the visibility flag, 0x4, 0x8
 * and 0x10 are view model field ids 19, 14 and 10, and 0x20 is invalidateAll. The included binding
 * is invalidated, checked for pending work, run and given the same lifecycle owner along with this
 * one.
 */
package com.valdemex.swiftshopper.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class OrderSummaryABImpl extends OrderSummaryAB {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // The bindings array has 12 slots; slot 7 receives the binding of the included
    // layout_loading_view, which sits inside the root view at slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, 
      new String[] {"layout_loading_view"},
      new int[] {7},
      new int[] {com.valdemex.swiftshopper.R.layout.layout_loading_view});
  }
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 8 to 11 are views found by id; slots 1 to 6 are found by their binding tags and slot 0
    // is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.customToolbar, 8);
    sViewsWithIds.put(R.id.rcy_cart, 9);
    sViewsWithIds.put(R.id.btn_buy_pwg, 10);
    sViewsWithIds.put(R.id.img_google_pay_overlay, 11);
  }
  // views
  @NonNull
  private final android.support.design.widget.CoordinatorLayout mboundView0;
  @Nullable
  private final com.valdemex.swiftshopper.databinding.LayoutLoadingViewBinding mboundView7;
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  /**
   * Overwritten with 0x20 by the constructor's call to invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public OrderSummaryABImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private OrderSummaryABImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast order follows the superclass parameters, so slot 5 is the sales tax text, 4 the
    // subtotal, 6 the total, 2 the total price and 3 the quantity.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[10]
        , (com.valdemex.swiftshopper.widget.CustomToolbar) bindings[8]
        , (android.widget.ImageView) bindings[11]
        , (android.support.v7.widget.RecyclerView) bindings[9]
        , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[5]
        , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[4]
        , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[6]
        , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[2]
        , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[3]
        );
    this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView7 = (com.valdemex.swiftshopper.databinding.LayoutLoadingViewBinding) bindings[7];
    // Registers the included binding as a child of this one so its rebinding is driven from here.
    setContainedBinding(this.mboundView7);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Clears the tags used to locate these text views, which executeBindings writes.
    this.txtSalesTax.setTag(null);
    this.txtSubTotal.setTag(null);
    this.txtTotal.setTag(null);
    this.txtTotalPrice.setTag(null);
    this.txtTotalQty.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    // Also invalidates the included binding so it is fully rebound on the next pass.
    mboundView7.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending here even when this binding has no
    // flags set.
    if (mboundView7.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (21 == variableId) {
      // The cast unboxes the value, so passing null for id 21 throws a NullPointerException.
      setVisibility((boolean) variable);
    }
    else if (34 == variableId) {
      setViewModel((com.valdemex.swiftshopper.ss.viewmodel.OrderSummaryVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVisibility(boolean Visibility) {
    this.mVisibility = Visibility;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding that property 21 changed, then schedules a rebind that
    // applies bit 0x2 to the loading view.
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.OrderSummaryVM ViewModel) {
    // Moves the change listener in slot 0 to the new model so its property notifications reach
    // onFieldChange; a null model leaves the slot unregistered.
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
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the included binding on the same lifecycle owner as this one.
    mboundView7.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.valdemex.swiftshopper.ss.viewmodel.OrderSummaryVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.valdemex.swiftshopper.ss.viewmodel.OrderSummaryVM ViewModel, int fieldId) {
    // Field 0 marks the whole view model dirty; 19, 14 and 10 set only their own bits, so later
    // only the texts that depend on them are reformatted.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      case 19: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
      case 14: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
      case 10: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    float viewModelSalesTax = 0f;
    float viewModelPrice = 0f;
    com.valdemex.swiftshopper.ss.viewmodel.OrderSummaryVM viewModel = mViewModel;
    java.lang.String txtSalesTax = null;
    java.lang.String txtTotal = null;
    java.lang.String txtTotalPriceJavaLangObjectJavaLangStringMFormatStringViewModelQuantity = null;
    int viewModelQuantity = 0;
    java.lang.String txtSubTotal = null;
    boolean visibility = mVisibility;
    java.lang.String formattedSalesTax = null;
    java.lang.String formattedPrice = null;

    // 0x3d covers every bit except 0x2, so a visibility-only change skips all formatting.
    if ((dirtyFlags & 0x3dL) != 0) {



      // 0x39 leaves out bit 0x4, so a change of field 19 alone reads neither tax nor price. A null
      // view model leaves both at 0f, giving "$0.00" texts; with price 12.5 and salesTax 1.0 the
      // subtotal below is "$11.50".
      if ((dirtyFlags & 0x39L) != 0) {

        if (viewModel != null) {
          // read viewModel.salesTax
          viewModelSalesTax = viewModel.getSalesTax();
          // read viewModel.price
          viewModelPrice = viewModel.getPrice();
        }
        // Entered for bits 0x20, 0x10 or 0x1; salesTax 1.0 gives "$1.00", with the decimal
        // separator taken from the default locale.
        if ((dirtyFlags & 0x31L) != 0) {

          // read String.format("$%.2f", viewModel.salesTax)
          formattedSalesTax = java.lang.String.format("$%.2f", viewModelSalesTax);

          // read (String.format("$%.2f", viewModel.salesTax))
          txtSalesTax = (formattedSalesTax);
        }


        // read viewModel.price - viewModel.salesTax
        txtSubTotal = java.lang.String.format("$%.2f", viewModelPrice - viewModelSalesTax);
        // Entered for bits 0x20, 0x8 or 0x1; price 12.5 becomes "$12.50".
        if ((dirtyFlags & 0x29L) != 0) {

          // read String.format("$%.2f", viewModel.price)
          formattedPrice = java.lang.String.format("$%.2f", viewModelPrice);

          // read (String.format("$%.2f", viewModel.price))
          txtTotal = (formattedPrice);
        }
      }
      // Runs for bits 0x20, 0x4 or 0x1; quantity 3 gives "Total Items 3", and a null view model
      // gives "Total Items 0".
      if ((dirtyFlags & 0x25L) != 0) {

            if (viewModel != null) {
              // read viewModel.quantity
              viewModelQuantity = viewModel.getQuantity();
            }

        // read String.format("Total Items %d", viewModel.quantity)
        txtTotalPriceJavaLangObjectJavaLangStringMFormatStringViewModelQuantity = java.lang.String.format("Total Items %d", viewModelQuantity);
      }
    }
    // Only a visibility change or a full invalidation passes the flag to the included loading
    // view.
    if ((dirtyFlags & 0x22L) != 0) {

      this.mboundView7.setVisibility(visibility);
    }
    // Each text is written only when its bits are set, so a change of field 19 alone touches only
    // txtTotalPrice.
    if ((dirtyFlags & 0x31L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSalesTax, txtSalesTax);
    }
    if ((dirtyFlags & 0x39L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubTotal, txtSubTotal);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTotalQty, txtSubTotal);
    }
    if ((dirtyFlags & 0x29L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTotal, txtTotal);
    }
    if ((dirtyFlags & 0x25L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTotalPrice, txtTotalPriceJavaLangObjectJavaLangStringMFormatStringViewModelQuantity);
    }
    // Runs the included binding's pending work as part of this pass, after this binding's own
    // views are set.
    executeBindingsOn(mboundView7);
  }
}
