/*
 * Fills a frequently-purchased row from its item. setObj stores the item, sets dirty bit 0x2 and
 * schedules a pass, and executeBindings then formats the price, capitalises the first character of
 * the name and stores the item on the add icon's tag. Bit 0x4 marks a full invalidation and bit
 * 0x1 marks a change reported by the watched FrequentVM. Only 0x2 and 0x4 fall inside the 0x6 mask
 * that refreshes the views. The flags are read and cleared under a lock on the binding.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class ListItemFrequentDataBindingImpl extends ListItemFrequentDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id table is given, so no view is looked up by id alone.
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ListItemFrequentDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The four slots are the root (0), the name (1), the price (2) and the add icon (3), as the
    // private constructor unpacks them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ListItemFrequentDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot is reserved, and onFieldChange treats that slot 0 as the FrequentVM.
    super(bindingComponent, root, 1
        , (com.belmevan.android.themelibrary.customview.ThemeImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.addImg.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtItemName.setTag(null);
    this.txtItemPrize.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone passes the 0x6 mask, so the first pass fills the name and price even before an
        // item is set.
        mDirtyFlags = 0x4L;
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
    // 31 selects the item and 34 the view model; any other id returns false.
    if (31 == variableId) {
      setObj((com.valdemex.swiftshopper.database.dbmodel.FrequentlyPurchasedItems) variable);
    }
    else if (34 == variableId) {
      setViewModel((com.valdemex.swiftshopper.ss.viewmodel.FrequentVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setObj(@Nullable com.valdemex.swiftshopper.database.dbmodel.FrequentlyPurchasedItems Obj) {
    this.mObj = Obj;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.FrequentVM ViewModel) {
    // Only stores the reference: no dirty bit is set and no rebind is requested, so the views are
    // not refreshed by this call.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.valdemex.swiftshopper.ss.viewmodel.FrequentVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.valdemex.swiftshopper.ss.viewmodel.FrequentVM ViewModel, int fieldId) {
    // Change id 0 sets bit 0x1, and returning true makes the library request a rebind, but 0x1
    // lies outside the 0x6 mask, so the row's views keep their content.
    if (fieldId == 0) {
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
    synchronized(this) {
      // Takes a snapshot and clears it under the lock, so bits set during this pass are kept for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    float objPrice = 0f;
    com.valdemex.swiftshopper.database.dbmodel.FrequentlyPurchasedItems obj = mObj;
    java.lang.String javaLangStringFormatObjPrice = null;
    java.lang.String objNameSubstring01 = null;
    java.lang.String objNameSubstring1 = null;
    java.lang.String objName = null;
    java.lang.String objNameSubstring01ToUpperCase = null;
    java.lang.String objNameSubstring01ToUpperCaseObjNameSubstring1 = null;

    // With a null item, the price stays 0f and is still formatted, while the name stays null, so
    // the name text is cleared.
    if ((dirtyFlags & 0x6L) != 0) {


        if (obj != null) {
          // read obj.price
          objPrice = obj.getPrice();
          // read obj.name
          objName = obj.getName();
        }


        // read String.format(txtItemPrize.getResources().getString(R.string.item_price_format), obj.price)
        javaLangStringFormatObjPrice = java.lang.String.format(txtItemPrize.getResources().getString(R.string.item_price_format), objPrice);
        // Math.min keeps both substrings in range when the name is empty: "" gives "" + "" = "",
        // and "milk" gives "M" + "ilk" = "Milk".
        if (objName != null) {
          // read obj.name.substring(0, 1)
          objNameSubstring01 = objName.substring(0, Math.min(1, objName.length()));
          // read obj.name.substring(1)
          objNameSubstring1 = objName.substring(Math.min(1, objName.length()));
        }
        if (objNameSubstring01 != null) {
          // read obj.name.substring(0, 1).toUpperCase()
          objNameSubstring01ToUpperCase = objNameSubstring01.toUpperCase();
        }
        // name with its first letter capitalised
        objNameSubstring01ToUpperCaseObjNameSubstring1 = objName != null ? objNameSubstring01ToUpperCase + objNameSubstring1 : null;
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Puts the item on the add icon's tag, so code that holds only that view can read which item
      // the row shows.
      this.addImg.setTag(obj);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemName, objNameSubstring01ToUpperCaseObjNameSubstring1);
      // The price text is the item_price_format resource applied to the float price, or to 0f when
      // no item is set.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemPrize, javaLangStringFormatObjPrice);
    }
  }
}
