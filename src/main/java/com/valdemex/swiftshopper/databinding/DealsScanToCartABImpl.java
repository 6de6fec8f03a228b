/*
 * Binds the deals scan-to-cart screen. It writes the name of the view model's current deal into a
 * text view, and it shows or hides an included loading view from the visibility variable. Setters
 * and observed view-model changes OR bits into mDirtyFlags under the object lock, then ask for a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose bits
 * are set. The included loading binding is handled as part of this one, so invalidation, pending
 * checks, the lifecycle owner and each binding pass are passed on to it.
 */
package com.valdemex.swiftshopper.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.R;

/**
 * Concrete DealsScanToCartAB. The five-slot array from mapBindings is split between the inherited
 * toolbar and scanner fields and the private view fields below.
 */
public class DealsScanToCartABImpl extends DealsScanToCartAB {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots. The root (slot 0) holds one include, layout_loading_view, stored in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Index 0 puts the include in the root layout, and its binding lands in slot 2 of the array.
    sIncludes.setIncludes(0, 
      new String[] {"layout_loading_view"},
      new int[] {2},
      new int[] {R.layout.layout_loading_view});
    // Slot 1, the deal name, is found by its binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.customToolbar, 3);
    sViewsWithIds.put(R.id.zScannerView, 4);
  }
  // views
  @NonNull
  private final android.support.design.widget.CoordinatorLayout mboundView0;
  @Nullable
  private final com.valdemex.swiftshopper.databinding.LayoutLoadingViewBinding mboundView01;
  @NonNull
  private final com.belmevan.android.themelibrary.customview.ThemeTextView mboundView1;

  public DealsScanToCartABImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and puts each tagged view, each id-listed view and the
    // included binding into its slot. The count 5 has to exceed the highest slot used, which is 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DealsScanToCartABImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1: slot 0 observes the view model through updateRegistration.
    super(bindingComponent, root, 1
        , (com.valdemex.swiftshopper.widget.CustomToolbar) bindings[3]
        , (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[4]
        );
    this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
    // The binding tag only served mapBindings to find this view, so it is cleared once the view is
    // held in a field.
    this.mboundView0.setTag(null);
    this.mboundView01 = (com.valdemex.swiftshopper.databinding.LayoutLoadingViewBinding) bindings[2];
    // Makes this binding the container of the included binding, so the included one is rebound as
    // part of this binding.
    setContainedBinding(this.mboundView01);
    this.mboundView1 = (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[1];
    this.mboundView1.setTag(null);
    // Tags the root with this binding so that the binding can be looked up again from the view.
    setRootTag(root);
    // Leaves only the 0x8 bit set. 0x8 is in both masks 0xb and 0xc, so the first executeBindings
    // sets both the deal name and the loading view visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned, not ORed: 0x8 alone already makes every branch of executeBindings run.
        mDirtyFlags = 0x8L;
    }
    // The included binding is invalidated too, so its views are rebound when executeBindingsOn
    // runs at the end of the next pass.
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
    // Work pending in the included loading binding counts as well, even when this binding's own
    // flags are clear.
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 21 and 34 are the ids this binding maps to setVisibility and setViewModel. Any other id
    // changes nothing and returns false.
    if (21 == variableId) {
      // The Object is unboxed to boolean, so a null value throws NullPointerException.
      setVisibility((boolean) variable);
    }
    else if (34 == variableId) {
      setViewModel((com.valdemex.swiftshopper.ss.viewmodel.DealsScanToCartVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.DealsScanToCartVM ViewModel) {
    // Moves the observer of local field 0 to this model, so its later property changes reach
    // onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x1 falls only in mask 0xb, so the next pass rereads the deal name but leaves the
        // loading view alone.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }
  @Override
  public void setVisibility(boolean Visibility) {
    this.mVisibility = Visibility;
    synchronized(this) {
        // Bit 0x4 falls only in mask 0xc, so a visibility change updates the loading view without
        // rereading the deal name.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Hands the same owner to the included binding so both follow one lifecycle.
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0, the view model, is the only registered slot, so any other localFieldId returns false
    // and triggers no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.valdemex.swiftshopper.ss.viewmodel.DealsScanToCartVM) object, fieldId); 
    }
    return false;
  }
  /**
   * Returning true marks the change as relevant so a rebind follows. Any fieldId other than 0 or 1
   * sets no bit and returns false.
   */
  private boolean onChangeViewModel(com.valdemex.swiftshopper.ss.viewmodel.DealsScanToCartVM ViewModel, int fieldId) {
    // Field 0 (all properties) and 1 (deal) rebind the deal name; the item code and barcode flag
    // are not shown here.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 1) {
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
      // The flags are copied and cleared together under the lock. A setter that runs during the
      // view updates therefore sets fresh bits for the next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Variables are read once into locals so every view in this pass sees the same values.
    boolean visibility = mVisibility;
    com.valdemex.swiftshopper.ss.viewmodel.DealsScanToCartVM viewModel = mViewModel;
    com.valdemex.swiftshopper.service.data.models.success.Deal viewModelDeal = null;
    com.valdemex.swiftshopper.service.data.models.success.Details viewModelDealDetails = null;
    java.lang.String viewModelDealDetailsName = null;

    // 0xb means a viewModel or deal change, or the initial pass.
    if ((dirtyFlags & 0xbL) != 0) {

        // Each link of viewModel.deal.details.name is null-checked. A missing view model, deal or
        // details leaves the name null, and the text view is set to null text.
        if (viewModel != null) {
            // read viewModel.deal
            viewModelDeal = viewModel.getDeal();
        }

        if (viewModelDeal != null) {
            // read viewModel.deal.details
            viewModelDealDetails = viewModelDeal.getDetails();
        }

        if (viewModelDealDetails != null) {
            // read viewModel.deal.details.name
            viewModelDealDetailsName = viewModelDealDetails.getName();
        }
    }
    // 0xc means a visibility change or the initial pass.
    if ((dirtyFlags & 0xcL) != 0) {

        this.mboundView01.setVisibility(visibility);
    }
    if ((dirtyFlags & 0xbL) != 0) {

        // Example: after only setVisibility the flags are 0x4. Since 0x4 & 0xb is 0, this text is
        // not set again.
        TextViewBindingAdapter.setText(this.mboundView1, viewModelDealDetailsName);
    }
    // Runs the included binding's pending work now, so the visibility just passed to it takes
    // effect in this same pass.
    executeBindingsOn(mboundView01);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.deal
      flag 2 (0x4L): visibility
      flag 3 (0x8L): null
  flag mapping end*/
}
