/*
 * Binds one loyalty card row. mapBindings fills an eight-slot array, and the constructor passes
 * the views to the base in its parameter order. setObj registers the card in observable slot 0, so
 * its property changes reach onFieldChange, which turns field ids into bits of mDirtyFlags.
 * executeBindings reads the card's image and name only when their own bit, the obj bit or the
 * full-refresh bit is set, and pushes them to imgLoyaltyCart and txtLoyaltyName. The view model is
 * stored without being observed or redrawn.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.ss.viewmodel.LoyaltyCardFrVM;
import com.valdemex.swiftshopper.widget.bothsideswipemenu.BothSideCoordinatorLayout;
import com.valdemex.swiftshopper.widget.bothsideswipemenu.swipelayout.SwipeLayout;
import com.belmevan.android.themelibrary.customview.ThemeImageView;

public class LoyaltyCardListsDataBindingImpl extends LoyaltyCardListsDataBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps ids to slots 3 to 7; slots 1 and 2 have no entry here, yet the constructor reads them
    // as the image and name views.
    sViewsWithIds.put(R.id.backgroundView, 3);
    sViewsWithIds.put(R.id.lny_scan_add_to_cart, 4);
    sViewsWithIds.put(R.id.lny_delete_got_it, 5);
    sViewsWithIds.put(android.R.id.button1, 6);
    sViewsWithIds.put(R.id.foregroundView, 7);
  }

  private long mDirtyFlags = -1;

  public LoyaltyCardListsDataBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LoyaltyCardListsDataBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observable slots: 0 for obj and 1 for viewModel, matching the cases in onFieldChange.
    super(bindingComponent, root, 2, (RelativeLayout) bindings[3], (TextView) bindings[6],
        (BothSideCoordinatorLayout) bindings[0], (SwipeLayout) bindings[7], (ThemeImageView) bindings[1], (LinearLayout) bindings[5], (LinearLayout) bindings[4], (TextView) bindings[2]
        );
    this.coordinatorLayout.setTag(null);
    this.imgLoyaltyCart.setTag(null);
    this.txtLoyaltyName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 16L is bit 4, which is part of both the 0x15 and 0x19 masks, so the first pass sets both
      // the image and the name.
      mDirtyFlags = 16L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      if (31 == variableId) {
        setObj((LoyaltyCard) variable);
      }
      else if (34 == variableId) {
        setViewModel((LoyaltyCardFrVM) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setObj(@Nullable LoyaltyCard Obj) {
    // Registers the new card in slot 0 before storing it, so onChangeObj hears about its later
    // property changes.
    updateRegistration(0, Obj);
    this.mObj = Obj;
    synchronized(this) {
      // Bit 0x1 is in both masks, so a new card refreshes the image and the name together.
      mDirtyFlags |= 0x1L;
    }
    // Sends id 31, the same id that setVariable routes to setObj.
    notifyPropertyChanged(31);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable LoyaltyCardFrVM ViewModel) {
    // Only stored: slot 1 is never registered here, so onChangeViewModel is not reached through
    // this setter.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeObj((LoyaltyCard) object, fieldId);
      case 1 :
        return onChangeViewModel((LoyaltyCardFrVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeObj(LoyaltyCard Obj, int fieldId) {
    // For example, field id 18 sets 0x4, which hits only the 0x15 mask, so only the image is
    // redone. Id 32 sets 0x8, which hits only 0x19, so only the name is redone. Id 0 sets 0x1 and
    // redoes both. Any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 18) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 32) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(LoyaltyCardFrVM ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Bit 0x2 is in neither mask, so it marks the binding pending without changing any
            // view.
            mDirtyFlags |= 0x2L;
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
      // Copying then clearing under the lock means a change that arrives during this pass sets
      // fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String objImage = null;
    // Read once into a local so both getters see the same card even if setObj runs meanwhile.
    com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard obj = mObj;
    java.lang.String objName = null;

    // 0x1d is the union of 0x15 and 0x19, so both reads are skipped when only 0x2 is set.
    if ((dirtyFlags & 0x1dL) != 0) {
        if ((dirtyFlags & 0x15L) != 0) {

          // read obj.image
          objImage = (obj != null) ? obj.getImage() : null;
        }
        if ((dirtyFlags & 0x19L) != 0) {

          // read obj.name
          objName = (obj != null) ? obj.getName() : null;
        }
    }
    // With a null card, objImage stays null and setImageUrl receives null; the name likewise
    // passes null to setText.
    if ((dirtyFlags & 0x15L) != 0) {
      com.valdemex.swiftshopper.utils.bindings.ImageviewBinding.setImageUrl(this.imgLoyaltyCart, objImage);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.txtLoyaltyName, objName);
    }
  }
  /* flag mapping
      flag 0 (0x1L): obj
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): obj.image
      flag 3 (0x8L): obj.name
      flag 4 (0x10L): null
  flag mapping end*/
}
