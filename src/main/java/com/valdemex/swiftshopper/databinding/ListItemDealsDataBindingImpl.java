/*
 * Fills a deal row from one Deal. setObj stores the Deal and sets a dirty bit, and executeBindings
 * later reads the Deal, checking each nested part for null, then pushes the image, name, price,
 * category, retailer, aisle and description into the row's views. Bit 0x1 marks a new Deal and bit
 * 0x2 marks a full invalidation: either bit redoes every text and image field, but only 0x2
 * reapplies the background. The flags are read and cleared under a lock on the binding, so a
 * change that arrives during a pass sets fresh bits for the next pass.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class ListItemDealsDataBindingImpl extends ListItemDealsDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The layout yields ten view slots, and this table sends the content layout with that id to
    // slot 9, which the constructor passes on as llListItemDealsDataContent.
    sViewsWithIds.put(R.id.ll_list_item_deals_data_content, 9);
  }
  @NonNull
  private final com.belmevan.android.themelibrary.customview.ThemeTextView mboundView1;
  @NonNull
  private final com.belmevan.android.themelibrary.customview.ThemeTextView mboundView2;
  @NonNull
  private final com.belmevan.android.themelibrary.customview.ThemeTextView mboundView3;
  @NonNull
  private final com.belmevan.android.themelibrary.customview.ThemeTextView mboundView4;
  @NonNull
  private final com.belmevan.android.themelibrary.customview.ThemeTextView mboundView5;
  @NonNull
  private final com.belmevan.android.themelibrary.customview.ThemeTextView mboundView7;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll narrows the flags to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ListItemDealsDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's view tree and returns the views in a 10-slot array, which the
    // private constructor unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ListItemDealsDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are tracked (count 0), so onFieldChange never receives anything; slot 0
    // is the root LinearLayout, lnyMain.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[0]
        , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[8]
        );
    // Clearing the tags left by inflation frees each view's tag, and txtAddToList depends on this
    // because executeBindings later stores the Deal there.
    this.imgDeals.setTag(null);
    this.lnyMain.setTag(null);
    this.mboundView1 = (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[7];
    this.mboundView7.setTag(null);
    this.txtAddToList.setTag(null);
    setRootTag(root);
    // Queues a first pass, so the background is applied even if setObj is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, leaving only 0x2, which passes both the 0x3 data mask and the
        // 0x2 background mask.
        mDirtyFlags = 0x2L;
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
    // 31 is the same id that setObj passes to notifyPropertyChanged; any other id returns false to
    // tell the caller this layout has no such variable.
    if (31 == variableId) {
      setObj((com.valdemex.swiftshopper.service.data.models.success.Deal) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setObj(@Nullable com.valdemex.swiftshopper.service.data.models.success.Deal Obj) {
    this.mObj = Obj;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners hear of the change first, and requestRebind then schedules the pass instead of
    // running it inside this call.
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot and clears it under the lock, so bits set while this pass runs are kept
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.valdemex.swiftshopper.service.data.models.success.Deal obj = mObj;
    java.lang.String objDetailsDescription = null;
    java.lang.String objMetaAisle = null;
    java.lang.String objOfferCustomPrice = null;
    java.lang.String objCategory = null;
    java.lang.String objDetailsName = null;
    com.valdemex.swiftshopper.service.data.models.success.Meta objMeta = null;
    com.valdemex.swiftshopper.service.data.models.success.Details objDetails = null;
    java.lang.String objAssetsImageUrl = null;
    com.valdemex.swiftshopper.service.data.models.success.Assets objAssets = null;
    java.lang.String objRetailerName = null;
    int objOfferCustomPriceEmptyViewInvisibleViewVisible = 0;
    com.valdemex.swiftshopper.service.data.models.success.Retailer objRetailer = null;
    com.valdemex.swiftshopper.service.data.models.success.Offer objOffer = null;
    boolean objOfferCustomPriceEmpty = false;

    // Runs for bit 0x1 or 0x2; with a null Deal every local stays null, and the text views are
    // cleared below.
    if ((dirtyFlags & 0x3L) != 0) {


        if (obj != null) {
          // read obj.details
          objDetails = obj.getDetails();
          // read obj.category
          objCategory = obj.getCategory();
          // read obj.offer
          objOffer = obj.getOffer();
          // read obj.assets
          objAssets = obj.getAssets();
          // read obj.meta
          objMeta = obj.getMeta();
          // read obj.retailer
          objRetailer = obj.getRetailer();
        }


        // Each nested object is checked on its own, so a Deal with no offer still shows its name,
        // category and retailer.
        if (objDetails != null) {
          // read obj.details.description
          objDetailsDescription = objDetails.getDescription();
          // read obj.details.name
          objDetailsName = objDetails.getName();
        }
        if (objOffer != null) {
          // read obj.offer.customPrice
          objOfferCustomPrice = objOffer.getCustomPrice();
        }
        if (objAssets != null) {
          // read obj.assets.imageUrl
          objAssetsImageUrl = objAssets.getImageUrl();
        }
        if (objMeta != null) {
          // read obj.meta.aisle
          objMetaAisle = objMeta.getAisle();
        }
        if (objRetailer != null) {
          // read obj.retailer.name
          objRetailerName = objRetailer.getName();
        }


        // read TextUtils.isEmpty(obj.offer.customPrice)
        objOfferCustomPriceEmpty = android.text.TextUtils.isEmpty(objOfferCustomPrice);
        // Records in the local copy which branch applied: 0x8 for an empty custom price, 0x4
        // otherwise.
        if((dirtyFlags & 0x3L) != 0) {
          if(objOfferCustomPriceEmpty) {
                  dirtyFlags |= 0x8L;
          }
          else {
                  dirtyFlags |= 0x4L;
          }
        }


        // read TextUtils.isEmpty(obj.offer.customPrice) ? View.INVISIBLE : View.VISIBLE
        objOfferCustomPriceEmptyViewInvisibleViewVisible = ((objOfferCustomPriceEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Hands the view and a URL that may be null to the static image setter on Result.
      com.valdemex.swiftshopper.service.data.models.success.Result.setImageUrls(this.imgDeals, objAssetsImageUrl);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, objDetailsName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, objOfferCustomPrice);
      // INVISIBLE keeps the price's space in the row: a customPrice of "" or null gives INVISIBLE,
      // and "2.99" gives VISIBLE.
      this.mboundView2.setVisibility(objOfferCustomPriceEmptyViewInvisibleViewVisible);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, objCategory);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, objRetailerName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, objMetaAisle);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, objDetailsDescription);
      // Puts the Deal on the add-to-list view's tag, so code that holds only that view can read
      // which Deal the row shows; the tag is null when no Deal is set.
      this.txtAddToList.setTag(obj);
    }
    // The background depends on no variable, so only a full invalidation (bit 0x2) reapplies it,
    // and a new Deal alone does not.
    if ((dirtyFlags & 0x2L) != 0) {

      com.valdemex.swiftshopper.utils.bindings.LinearLayoutBinding.setBackground(this.lnyMain, getDrawableFromResource(lnyMain, R.drawable.deals_bg), true);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so there is never a field change to report.
    return false;
  }
}
