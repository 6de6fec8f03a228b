/*
 * Implements the cart-screen binding by recording which inputs changed in a bit mask and writing
 * only the affected values into the views on the next binding pass. Setters and the view-model
 * listener (onFieldChange) set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears the mask, reads the needed CartVM properties, formats the money and quantity
 * strings, and writes them to the views. Invalidation, pending checks, the lifecycle owner and
 * binding passes are all forwarded to the included loading-view binding. Bits: 0x1 view model, 0x2
 * visibility, 0x4 checkoutEnabled, 0x8 quantity, 0x10 subTotal, 0x20 tax, 0x40 full invalidation.
 */
package com.valdemex.swiftshopper.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valdemex.swiftshopper.ss.viewmodel.CartVM;
import com.valdemex.swiftshopper.widget.CustomToolbar;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public class CartActivityABImpl extends CartActivityAB {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // mapBindings gets 13 slots. The include declared here sits inside the view at slot 1, and its
    // binding lands in slot 9.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1, 
        new String[] {"layout_loading_view"},
        new int[] {9},
        new int[] {com.valdemex.swiftshopper.R.layout.layout_loading_view});
    // Views that are found only by id, not by a binding tag, get slots 10 to 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.valdemex.swiftshopper.R.id.customToolbar, 10);
    sViewsWithIds.put(com.valdemex.swiftshopper.R.id.txt_total_price, 11);
    sViewsWithIds.put(com.valdemex.swiftshopper.R.id.btn_checkout, 12);
  }

  // views
  @NonNull
  private final android.support.design.widget.CoordinatorLayout mboundView0;

  @NonNull
  private final FrameLayout mboundView1;

  @Nullable
  private final LayoutLoadingViewBinding mboundView11;

  @NonNull
  private final LinearLayout mboundView2;

  @NonNull
  private final LinearLayout mboundView3;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x40 before
   * any binding pass runs.
   */
  private long mDirtyFlags = -1L;

  public CartActivityABImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private CartActivityABImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 means a single observed slot, slot 0, which setViewModel fills with the view model.
    super(bindingComponent, root, 1
        , (ThemeTextView) bindings[12]
        , (CustomToolbar) bindings[10]
        , (RecyclerView) bindings[4]
        , (ThemeTextView) bindings[7]
        , (ThemeTextView) bindings[6]
        , (ThemeTextView) bindings[8]
        , (ThemeTextView) bindings[11]
        , (ThemeTextView) bindings[5]
        );
    this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
    // Clears the tags that mapBindings used to locate the bound views. The views found only by id
    // (toolbar, total price, checkout button) are not cleared here.
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (LayoutLoadingViewBinding) bindings[9];
    // Registers the included layout's binding as a child of this binding.
    setContainedBinding(this.mboundView11);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.rcyCart.setTag(null);
    this.tvSalesTaxValue.setTag(null);
    this.tvSubTotalValue.setTag(null);
    this.tvTotalValue.setTag(null);
    this.txtTotalQty.setTag(null);
    setRootTag(root);
    // Schedules a first full pass so the views show their initial values even if no setter is ever
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns the mask rather than OR-ing into it. Every mask tested in executeBindings
        // contains 0x40, so this bit alone refreshes every view.
        mDirtyFlags = 0x40L;
    }
    mboundView11.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a pass is still owed. The included binding is asked only when this
        // binding has nothing pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 21: visibility
    if (21 == variableId) {
      // The argument is unboxed, so a null value for visibility throws NullPointerException. Any
      // id other than 21 or 34 changes nothing and returns false.
      setVisibility((Boolean) variable);
    }
    // 34: viewModel
    else if (34 == variableId) {
      setViewModel((CartVM) variable);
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
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  public void setViewModel(@Nullable CartVM ViewModel) {
    // Moves the observer in slot 0 from the old view model to the new one, so that property
    // changes on it reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Every mask that reads the view model includes bit 0x1, so swapping the view model
      // refreshes every CartVM-derived view but not the loading view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the included binding the same owner, so its observers follow the same lifecycle.
    mboundView11.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((CartVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(CartVM ViewModel, int fieldId) {
    // whole view model
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // checkoutEnabled
    else if (fieldId == 4) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // quantity
    else if (fieldId == 19) {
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
    synchronized(this) {
      // The mask is taken and cleared under the lock. A change that arrives while views are being
      // written then sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean visibility = false;
    java.lang.String tvSalesTaxValueJavaLangStringFormatTvSalesTaxValueTaxViewModelTax = null;
    int boundView30 = 0;
    java.lang.String txtTotalQtyJavaLangStringFormatDViewModelQuantity = null;
    java.lang.String tvSubTotalValueJavaLangStringFormatTvSubTotalValueSubTotalViewModelSubTotal = null;
    int quantity = 0;
    float subTotal = 0f;
    float tax = 0f;
    int rcyCartVisibility = 0;
    java.lang.String tvTotalValueJavaLangStringFormatTvTotalValueTotalViewModelSubTotalViewModelTax = null;
    float total = 0f;
    boolean viewModelCheckoutEnabled = false;
    CartVM viewModel = mViewModel;

    visibility = mVisibility;
    // 0x7d covers every bit except visibility, so a change to visibility alone skips all
    // view-model reads.
    if ((dirtyFlags & 0x7dL) != 0) {



        // Checkout state drives two visibilities. When checkout is enabled, the cart list is
        // VISIBLE and the container at slot 3 gets 8; when it is disabled, the list is INVISIBLE
        // and the container gets 0. A null view model counts as disabled.
        if ((dirtyFlags & 0x45L) != 0) {
          if (viewModel != null) {
            // read viewModel.checkoutEnabled
            viewModelCheckoutEnabled = viewModel.getCheckoutEnabled();
          }


          if((dirtyFlags & 0x45L) != 0) {
            if(viewModelCheckoutEnabled) {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
            }
          }


          // read viewModel.checkoutEnabled ? 8 : 0
          boundView30 = ((viewModelCheckoutEnabled) ? 8 : 0);
          // read viewModel.checkoutEnabled ? View.VISIBLE : View.INVISIBLE
          rcyCartVisibility = ((viewModelCheckoutEnabled) ? View.VISIBLE : View.INVISIBLE);
        }
        // subTotal and tax are read together whenever either one changes, because the total needs
        // both even when only one is dirty.
        if ((dirtyFlags & 0x71L) != 0) {


            if (viewModel != null) {
                // read viewModel.subTotal
                subTotal = viewModel.getSubTotal();
                // read viewModel.tax
                tax = viewModel.getTax();
            }
        }
            // Each string is rebuilt only when its own input bit, the view-model bit or 0x40 is
            // set. String.format uses the default locale, so the decimal separator follows the
            // device's settings.
            if ((dirtyFlags & 0x51L) != 0) {

                    // read String.format("$%.2f", subTotal)
                    tvSubTotalValueJavaLangStringFormatTvSubTotalValueSubTotalViewModelSubTotal = java.lang.String.format("$%.2f", subTotal);
            }
        if ((dirtyFlags & 0x61L) != 0) {

                // read String.format("$%.2f", tax)
                tvSalesTaxValueJavaLangStringFormatTvSalesTaxValueTaxViewModelTax = java.lang.String.format("$%.2f", tax);
        }
        if ((dirtyFlags & 0x71L) != 0) {

                // Example: a subTotal of 12.5 and a tax of 1.03 give a float total of about 13.53,
                // which the format rounds to $13.53. With a null view model, all three amounts
                // stay 0.
                total = subTotal + tax;
                // read String.format("$%.2f", subTotal + tax)
                tvTotalValueJavaLangStringFormatTvTotalValueTotalViewModelSubTotalViewModelTax = java.lang.String.format("$%.2f", total);
        }
        // Quantity is formatted with %d, so 3 shows as 3; a null view model leaves it at 0.
        if ((dirtyFlags & 0x49L) != 0) {

                if (viewModel != null) {
                    // read viewModel.quantity
                    quantity = viewModel.getQuantity();
                }

                // read String.format("%d", viewModel.quantity)
                txtTotalQtyJavaLangStringFormatDViewModelQuantity = java.lang.String.format("%d", quantity);
        }
    }

    // The write phase tests the same masks as the read phase, so a view is only written when the
    // value computed for it above is fresh.
    if ((dirtyFlags & 0x42L) != 0) {

        this.mboundView11.setVisibility(visibility);
    }
    if ((dirtyFlags & 0x45L) != 0) {

        this.mboundView3.setVisibility(boundView30);
        this.rcyCart.setVisibility(rcyCartVisibility);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        TextViewBindingAdapter.setText(this.tvSalesTaxValue, tvSalesTaxValueJavaLangStringFormatTvSalesTaxValueTaxViewModelTax);
    }
    if ((dirtyFlags & 0x51L) != 0) {

        TextViewBindingAdapter.setText(this.tvSubTotalValue, tvSubTotalValueJavaLangStringFormatTvSubTotalValueSubTotalViewModelSubTotal);
    }
    if ((dirtyFlags & 0x71L) != 0) {

        TextViewBindingAdapter.setText(this.tvTotalValue, tvTotalValueJavaLangStringFormatTvTotalValueTotalViewModelSubTotalViewModelTax);
    }
    if ((dirtyFlags & 0x49L) != 0) {

        TextViewBindingAdapter.setText(this.txtTotalQty, txtTotalQtyJavaLangStringFormatDViewModelQuantity);
    }
    // Runs the included binding's pending pass after this binding's own views have been updated.
    executeBindingsOn(mboundView11);
  }
}
