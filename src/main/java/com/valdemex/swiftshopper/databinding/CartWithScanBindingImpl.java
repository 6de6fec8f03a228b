/*
 * Implements the scan-cart binding with a dirty-bit mask: setters and the view-model listener set
 * bits, and executeBindings later writes only the affected values into the views. Bits: 0x1 view
 * model, 0x2 visibility, 0x4 useLaserScanner, 0x8 checkoutEnabled, 0x10 price, 0x20 full
 * invalidation. The included loading-view binding is invalidated, checked, given the lifecycle
 * owner and run together with this one. The tap-to-scan background is set only on a full
 * invalidation, while each other view responds to its own bits.
 */
package com.valdemex.swiftshopper.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.CartWithScanViewModel;
import com.belmevan.android.themelibrary.customview.ThemeTextView;

public class CartWithScanBindingImpl extends CartWithScanBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // mapBindings gets ten slots. The include sits under the root view at slot 0 and its binding
    // fills slot 5, while views found only by id take slots 6 to 9.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
        new String[] {"layout_loading_view"},
        new int[] {5},
        new int[] {com.valdemex.swiftshopper.R.layout.layout_loading_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.valdemex.swiftshopper.R.id.divider, 6);
    sViewsWithIds.put(com.valdemex.swiftshopper.R.id.ll_cart_with_scan, 7);
    sViewsWithIds.put(com.valdemex.swiftshopper.R.id.txt_total_price, 8);
    sViewsWithIds.put(com.valdemex.swiftshopper.R.id.btn_checkout, 9);
  }

  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;

  @Nullable
  private final LayoutLoadingViewBinding mboundView01;

  @NonNull
  private final LinearLayout mboundView1;

  /**
   * All bits are set until the constructor's invalidateAll replaces the mask with 0x20.
   */
  private long mDirtyFlags = -1L;

  public CartWithScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private CartWithScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 means a single observed slot, slot 0, which holds the view model.
    super(bindingComponent, root, 1
        , (ThemeTextView) bindings[9]
        , (View) bindings[6]
        , (LinearLayout) bindings[7]
        , (RecyclerView) bindings[2]
        , (ThemeTextView) bindings[3]
        , (ThemeTextView) bindings[8]
        , (ThemeTextView) bindings[4]
        );
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (LayoutLoadingViewBinding) bindings[5];
    setContainedBinding(this.mboundView01);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Only views found by binding tags have their tags cleared. divider, llCartWithScan,
    // txtTotalPrice and btnCheckout are found by id, so they are not cleared.
    this.rcyCart.setTag(null);
    this.tvTapToScan.setTag(null);
    this.txtTotalQty.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 appears in every mask in executeBindings, so it alone refreshes every view,
        // including the background drawable, which has no other trigger.
        mDirtyFlags = 0x20L;
    }
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 21: visibility
    if (21 == variableId) {
      // A null Boolean for id 21 or 33 throws NullPointerException when unboxed. Any other unknown
      // id returns false and changes nothing.
      setVisibility((Boolean) variable);
    }
    // 33: useLaserScanner
    else if (33 == variableId) {
      setUseLaserScanner((Boolean) variable);
    }
    // 34: viewModel
    else if (34 == variableId) {
      setViewModel((CartWithScanViewModel) variable);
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
  public void setUseLaserScanner(boolean UseLaserScanner) {
    this.mUseLaserScanner = UseLaserScanner;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }
  public void setViewModel(@Nullable CartWithScanViewModel ViewModel) {
    // Moves the slot-0 listener to the new view model so that its property changes reach
    // onFieldChange.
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
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((CartWithScanViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(CartWithScanViewModel ViewModel, int fieldId) {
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
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // price
    else if (fieldId == 14) {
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
    synchronized(this) {
      // The mask is taken and cleared under the lock, so a change that arrives mid-pass sets a new
      // bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String valueOfViewModelPriceJavaLangStringFormatValueOfViewModelPriceDViewModelPrice = null;
    boolean viewModelCheckoutEnabled = false;
    float valueOfViewModelPrice = 0f;
    boolean visibility = false;
    boolean useLaserScanner = false;
    int tapToScanImageIdVisibility = 0;
    com.valdemex.swiftshopper.ss.viewmodel.CartWithScanViewModel viewModel = mViewModel;
    int checkoutVisibility = 0;
    int rcyCartVisibility = 0;

    visibility = mVisibility;
    useLaserScanner = mUseLaserScanner;
    // The scanner flag affects only tvTapToScan: true gives it the visibility value 8, and false
    // gives it 0.
    if ((dirtyFlags & 0x24L) != 0) {



        if ((dirtyFlags & 0x24L) != 0) {
            if(useLaserScanner) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
        }


        // read useLaserScanner ? 8 : 0
        tapToScanImageIdVisibility = ((useLaserScanner) ? (8) : (0));
    }
    if ((dirtyFlags & 0x39L) != 0) {



        // Price is read and formatted when the price bit, the view-model bit or full invalidation
        // is set. A null view model leaves the price at 0, which is formatted as zero with two
        // decimals in the default locale's style.
        if ((dirtyFlags & 0x31L) != 0) {


            if (viewModel != null) {
                // read viewModel.price
                valueOfViewModelPrice = viewModel.getPrice();
            }


            // read String.format("$%.2f", valueOfViewModelPrice)
            valueOfViewModelPriceJavaLangStringFormatValueOfViewModelPriceDViewModelPrice = java.lang.String.format("$%.2f", valueOfViewModelPrice);
        }
        // When checkout is enabled, the container at slot 1 gets 8 and the cart list gets 0. When
        // it is disabled, or the view model is null, the container gets 0 and the list gets 4.
        if ((dirtyFlags & 0x29L) != 0) {


            if (viewModel != null) {
                // read viewModel.checkoutEnabled
                viewModelCheckoutEnabled = viewModel.isCheckoutEnabled();
            }


            if((dirtyFlags & 0x29L) != 0) {
                if(viewModelCheckoutEnabled) {
                    dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }


            // read viewModel.checkoutEnabled ? 8 : 0
            checkoutVisibility = ((viewModelCheckoutEnabled) ? (8) : (0));
            // read viewModel.checkoutEnabled ? 0 : 4
            rcyCartVisibility = ((viewModelCheckoutEnabled) ? (0) : (4));
        }
    }

    if ((dirtyFlags & 0x22L) != 0) {

        this.mboundView01.setVisibility(visibility);
    }
    if ((dirtyFlags & 0x29L) != 0) {

        this.mboundView1.setVisibility(checkoutVisibility);
        this.rcyCart.setVisibility(rcyCartVisibility);
    }
    // This fires only on full invalidation, so the first pass after construction sets the barcode
    // background once.
    if ((dirtyFlags & 0x20L) != 0) {

        ViewBindingAdapter.setBackground(this.tvTapToScan, getDrawableFromResource(tvTapToScan, R.drawable.ic_barcode_on_sparow));
    }
    if ((dirtyFlags & 0x24L) != 0) {

        this.tvTapToScan.setVisibility(tapToScanImageIdVisibility);
    }
    // The formatted price string is written into txtTotalQty; for example, a price of 4.5 shows as
    // $4.50.
    if ((dirtyFlags & 0x31L) != 0) {

        TextViewBindingAdapter.setText(this.txtTotalQty, valueOfViewModelPriceJavaLangStringFormatValueOfViewModelPriceDViewModelPrice);
    }
    // Runs the included binding's pending pass after this binding's views have been updated.
    executeBindingsOn(mboundView01);
  }
}
