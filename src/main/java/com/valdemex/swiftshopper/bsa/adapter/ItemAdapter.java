/*
 * Shows a shopping list of ItemDetail rows in a RecyclerView, where each row's visible quantity is
 * what is still needed: the list quantity minus the cart quantity that BSADatabaseManager reports
 * for that item. Taps on a row go through MyViewHolder.onClick to private methods that send the
 * change to a remote service through FetchServiceManager. On success, those methods change the
 * shared mList on the UI thread and call refresh, which sums remaining units and points and passes
 * the totals to the ListItemInterface listener. Binding a row also sends the item's checked-off
 * flag to the server whenever its remaining quantity crosses zero. changeList swaps mList without
 * any notify call.
 */
package com.valdemex.swiftshopper.bsa.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.bsa.activity.ItemDetailsActivity;
import com.valdemex.swiftshopper.database.BSADatabaseManager;
import com.valdemex.swiftshopper.service.data.APIResultInterface;
import com.valdemex.swiftshopper.service.data.FetchServiceManager;
import com.valdemex.swiftshopper.service.data.models.bsa.AddUpdateItemBean;
import com.valdemex.swiftshopper.service.data.models.bsa.CheckListBean;
import com.valdemex.swiftshopper.service.data.models.bsa.ItemDetail;
import com.valdemex.swiftshopper.service.data.models.bsa.Login;
import com.valdemex.swiftshopper.service.data.models.bsa.MessageBean;
import com.valdemex.swiftshopper.service.data.models.parambean.CheckListParam;
import com.valdemex.swiftshopper.utils.DialogGeneralAlert;
import com.valdemex.swiftshopper.utils.PreferenceManager;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.widget.bothsideswipemenu.BothSideCoordinatorLayout;
import com.valdemex.swiftshopper.widget.bothsideswipemenu.swipelayout.SwipeLayout;
import com.valdemex.swiftshopper.widget.recycleview.draghelper.ItemTouchHelperAdapter;
import com.valdemex.swiftshopper.widget.recycleview.draghelper.ItemTouchHelperViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements ItemTouchHelperAdapter {

  /**
   * Shared by the adapter and every MyViewHolder, and changed in place by the service callbacks
   * (quantity edits, removal), so the list passed in must support remove.
   */
  List<ItemDetail> mList;
  Activity mActivity;
  BSADatabaseManager mDatabaseManager;
  private ListItemInterface mListener;
  private FetchServiceManager mServiceManager;
  private LayoutInflater mLayoutInflater;
  /**
   * Set in onAttachedToRecyclerView and null until then; onItemClear checks it to avoid notifying
   * while a layout pass is running.
   */
  private RecyclerView mListRecyclerView;

  public ItemAdapter(Activity activity, List<ItemDetail> list, ListItemInterface listener) {
    this.mList = list;
    this.mListener = listener;
    this.mActivity = activity;

    mLayoutInflater = LayoutInflater.from(mActivity);

    // All three remote calls (update, delete, check-off) go through this one manager, built with a
    // fixed base address.
    mServiceManager = new FetchServiceManager(mActivity,
        "https://admin.storeservice.example/api/v2/Service/");
    // Source of the per-item cart quantity that is subtracted from the list quantity in every
    // remaining-quantity calculation below.
    mDatabaseManager = BSADatabaseManager.getInstance(mActivity);
  }

  /**
   * Replaces only the reference: rows are not rebound and totals are not recomputed until the
   * caller notifies or calls setFooterDataNotify.
   */
  public void changeList(List<ItemDetail> list) {
    this.mList = list;
  }

  /**
   * Recomputes the footer totals through refresh only; no row is rebound.
   */
  public void setFooterDataNotify() {
    refresh();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;
    // The view type comes from getItemViewType: 0 is a detail row, 1 is the empty placeholder, and
    // any other value falls back to a detail row.
    switch (viewType) {
      case 0:
        view = mLayoutInflater.inflate(R.layout.list_item_detail, parent, false);

        return new MyViewHolder(view);

      case 1:
        view = mLayoutInflater.inflate(R.layout.empty_item, parent, false);

        return new EmptyHolder(view);
      default:
        view = mLayoutInflater.inflate(R.layout.list_item_detail, parent, false);

        return new MyViewHolder(view);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    // EmptyHolder rows carry no data, so only detail rows are bound.
    if (holder instanceof MyViewHolder) {
      ((MyViewHolder) holder).bindTo(position);
    }
  }

  @Override
  public int getItemViewType(int position) {
    // The item supplies its own layout type; a null list or an out-of-range position yields 1, the
    // empty layout.
    try {
      if (mList != null && position >= 0 && position < mList.size()) {
        return mList.get(position).getLayoutType();
      }
      return 1;
    } catch (IndexOutOfBoundsException e) {
      Crashlytics.logException(e);
      return 1;
    }
  }

  @Override
  public int getItemCount() {
    return (mList == null) ? 0 : mList.size();
  }

  /**
   * Swipe-dismiss and drag moves are not applied here; onItemMove returns false and mList order
   * never changes.
   */
  @Override
  public void onItemDismiss(int position) {
  }

  @Override
  public boolean onItemMove(int fromPosition, int toPosition) {
    return false;
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    super.onViewRecycled(holder);
    // Calls sync on the row's swipe coordinator before the holder is reused; this is skipped for
    // empty holders and for rows whose layout has no coordinator view.
    if (holder instanceof MyViewHolder) {
      MyViewHolder myViewHolder = (MyViewHolder) holder;
      if (myViewHolder.mCoordinatorLayout != null) {
        myViewHolder.mCoordinatorLayout.sync();
      }
    }
  }

  @Override
  public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    mListRecyclerView = recyclerView;
  }

  /**
   * Returns null, rather than throwing, for a null list or an out-of-range position.
   */
  public ItemDetail getItem(int position) {
    try {
      if (mList != null && position >= 0 && position < mList.size()) {
        return mList.get(position);
      }
      return null;
    } catch (IndexOutOfBoundsException e) {
      Crashlytics.logException(e);
      return null;
    }
  }

  /**
   * Sums, over every item, the remaining quantity (list quantity minus cart quantity), with
   * negative values counted as zero. For example, quantity 5, cart 2 and 10 points adds 3 units
   * and 30.0 points, while quantity 2 with cart 4 adds nothing. A null or empty list reports 0 and
   * 0.0. The listener must be non-null.
   */
  final void refresh() {
    try {
      int totalQuantity = 0;
      double totalPrice = 0.0;
      if (mList != null && mList.size() > 0) {
        for (int i = 0; i < mList.size(); i++) {
          int usedQuantity = mList.get(i).getQuantity() - mDatabaseManager
              .getUserCartQuantity(mList.get(i));

          totalQuantity =
              totalQuantity + ((usedQuantity > 0) ? usedQuantity : 0);
          // Points are charged per remaining unit, so an item's contribution is remaining times
          // points.
          totalPrice = totalPrice + ((usedQuantity > 0) ? (usedQuantity * mList.get(i).getPoints())
              : 0.0);
        }
      }
      mListener.refrashTotalItemAndPrice(totalQuantity, totalPrice);
    } catch (IndexOutOfBoundsException e) {
      Crashlytics.logException(e);
    }
  }

  /**
   * Returns the live list, so callers see and share its changes; when mList is null, a new empty
   * list is returned and changes to it are not kept.
   */
  public List<ItemDetail> getCurrentListItem() {
    return (mList != null) ? mList : new ArrayList<>();
  }

  /*Show item detail*/
  private void callItemDetailScreen(int listItemId) {
    // The detail screen receives only the listItemId, under the key taken from the
    // intent_screen_value resource.
    Intent intent = new Intent(mActivity, ItemDetailsActivity.class);
    intent.putExtra(mActivity.getString(R.string.intent_screen_value), listItemId);
    mActivity.startActivity(intent);
  }

  /*call  update item*/
  private void callUpdateItemApi(final int position, boolean flag,
      BothSideCoordinatorLayout coordinatorLayout, TextView quantityTextView, TextView nameTextView,
      ImageView addImageView, ImageView removeImageView) {
    // Sends the current list quantity plus or minus one (flag true adds, false subtracts) before
    // anything changes locally; only a successful response with status true applies the same step
    // to mList.
    try {
      if (Utility.isConnectivityAvailable(mActivity)) {
        HashMap<String, Integer> paramMap = new HashMap<>();
        // The role, user and troop ids from the stored login go with every request.
        Login bean = PreferenceManager.getLoginDetail(mActivity).getData();
        paramMap.put(mActivity.getString(R.string.param_RoleId), bean.getRoleId());
        paramMap.put(mActivity.getString(R.string.param_UserId), bean.getUserId());
        paramMap.put(mActivity.getString(R.string.param_TroopId), bean.getTroopId());
        // ListItemId and Quantity are added only when position is in range. For example, a stored
        // quantity of 3 is sent as 4 when flag is true and as 2 when it is false.
        if (mList != null && position >= 0 && position < mList.size()) {
          paramMap.put(mActivity.getString(R.string.param_ListItemId), mList.get(position)
              .getListItemId());
          if (flag) {
            paramMap.put(mActivity.getString(R.string.param_Quantity),
                mList.get(position).getQuantity() + 1);
          } else {
            paramMap.put(mActivity.getString(R.string.param_Quantity),
                mList.get(position).getQuantity() - 1);
          }
        }

        // Both success and failure hide this progress indicator; onCompleted does nothing.
        Utility.onProgressShow(mActivity);

        mServiceManager.updateListItem(paramMap, new APIResultInterface<AddUpdateItemBean>() {
          @Override
          public void success(AddUpdateItemBean data) {
            Utility.onProgressHide();
            // When status is false, mList and the row are left unchanged, but the server message
            // is still shown.
            if (data.isStatus()) {
              // The service callback may arrive off the main thread, so list mutation and view
              // updates are posted to the UI thread.
              mActivity.runOnUiThread(() -> {
                try {
                  if (mList != null && position >= 0 && position < mList.size()) {
                    if (flag) {
                      mList.get(position).setQuantity(mList.get(position).getQuantity() + 1);
                    } else {
                      mList.get(position).setQuantity(mList.get(position).getQuantity() - 1);
                    }
                    // Remaining quantity after the step, shown as 0 when the cart already holds as
                    // many or more.
                    int usedQuantity = mList.get(position).getQuantity() - mDatabaseManager
                        .getUserCartQuantity(mList.get(position));

                    quantityTextView
                        .setText(String.valueOf((usedQuantity <= 0) ? 0 : usedQuantity));

                    // Same rule as bindTo and callCheckListApi: the name is struck through and
                    // both buttons are disabled when nothing remains or the item is checked off;
                    // otherwise the strike is cleared and the buttons are enabled.
                    if (mList.get(position).getQuantity() - mDatabaseManager
                        .getUserCartQuantity(mList.get(position)) > 0
                        && !mList.get(position).isIsCheckedOff()) {

                      nameTextView.setPaintFlags(
                          nameTextView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                      addImageView.setEnabled(true);
                      removeImageView.setEnabled(true);
                    } else {
                      nameTextView.setPaintFlags(
                          nameTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                      addImageView.setEnabled(false);
                      removeImageView.setEnabled(false);
                    }
                  }
                } catch (IndexOutOfBoundsException e) {
                  Crashlytics.logException(e);
                }
                // These run even when the position went out of range, so the swipe view and the
                // footer totals are refreshed in every success case.
                coordinatorLayout.refreshForegroundView();
                refresh();
              });
            }
            showToast(data.getMessage());
          }

          @Override
          public void failure(String errorMessage) {
            Utility.onProgressHide();
            showToast(errorMessage);
          }

          @Override
          public void onCompleted() {
            /*No Implementation*/
          }
        });
      } else {
        showToast(mActivity.getString(R.string.msg_no_internet_available));
      }
    } catch (IndexOutOfBoundsException e) {
      Crashlytics.logException(e);
    }
  }

  /*Delete Item*/
  private void callDeleteItemApi(final int position) {
    // On success with status true, removes the item at the position captured when the request was
    // made, then rebinds everything and recomputes totals.
    try {
      if (Utility.isConnectivityAvailable(mActivity)) {
        HashMap<String, Integer> paramMap = new HashMap<>();
        Login bean = PreferenceManager.getLoginDetail(mActivity).getData();
        paramMap.put(mActivity.getString(R.string.param_RoleId), bean.getRoleId());
        paramMap.put(mActivity.getString(R.string.param_UserId), bean.getUserId());
        paramMap.put(mActivity.getString(R.string.param_TroopId), bean.getTroopId());
        if (mList != null && position >= 0 && position < mList.size()) {
          paramMap.put(mActivity.getString(R.string.param_ListItemId), mList.get(position)
              .getListItemId());
        }

        Utility.onProgressShow(mActivity);

        mServiceManager.deleteListItem(paramMap, new APIResultInterface<MessageBean>() {
          @Override
          public void success(MessageBean data) {
            Utility.onProgressHide();
            if (data.isStatus()) {
              mActivity.runOnUiThread(() -> {
                try {
                  if (mList != null && position >= 0 && position < mList.size()) {
                    mList.remove(position);
                  }
                } catch (IndexOutOfBoundsException e) {
                  Crashlytics.logException(e);
                }
                // A full rebind is needed because removal shifts every later row, and each
                // holder's stored mPosition is only updated on bind.
                notifyDataSetChanged();
                refresh();
              });
            }
            showToast(data.getMessage());
          }

          @Override
          public void failure(String errorMessage) {
            Utility.onProgressHide();
            showToast(errorMessage);
          }

          @Override
          public void onCompleted() {
            /*No Implementation*/
          }
        });
      } else {
        showToast(mActivity.getString(R.string.msg_no_internet_available));
      }
    } catch (IndexOutOfBoundsException e) {
      Crashlytics.logException(e);
    }
  }

  //empty holder
  private class EmptyHolder extends RecyclerView.ViewHolder {

    /**
     * Holder for view type 1; it binds no data and sets no listeners.
     */
    EmptyHolder(View mMoneyAmount) {
      super(mMoneyAmount);
    }
  }

  /*Class to list item details*/
  private class MyViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder,
      View.OnClickListener {

    private TextView mTxtQty, mTxtDelete, mTxtServings;
    private TextView mTxtItemName;
    private TextView mTxtItemPrice;
    private ImageView mImgItemAdd, mImgItemRemove;
    private ImageView mImgAllergen;
    private SwipeLayout mForegroundView;
    private LinearLayout mLnyCards;
    private BothSideCoordinatorLayout mCoordinatorLayout;
    /**
     * Position from the last bindTo; onClick and the delete dialog act on this value, so it stays
     * correct only while rows are rebound after list changes.
     */
    private int mPosition;

    public MyViewHolder(View itemView) {
      super(itemView);
      mTxtQty = itemView.findViewById(R.id.txt_qty);
      mTxtDelete = itemView.findViewById(R.id.txt_delete);
      mTxtServings = itemView.findViewById(R.id.txt_servings);
      mTxtItemName = itemView.findViewById(R.id.txt_item_name);
      mTxtItemPrice = itemView.findViewById(R.id.txt_item_price);
      mImgItemAdd = itemView.findViewById(R.id.img_item_add);
      mImgItemRemove = itemView.findViewById(R.id.img_item_remove);
      mImgAllergen = itemView.findViewById(R.id.img_allergen);
      mForegroundView = itemView.findViewById(R.id.foregroundView);
      mLnyCards = itemView.findViewById(R.id.lny_cards);
      mCoordinatorLayout = itemView.findViewById(R.id.coordinatorLayout);
    }

    /*Bind item details*/
    public void bindTo(int position) {
      mPosition = position;
      mTxtDelete.setOnClickListener(this);
      mImgItemAdd.setOnClickListener(this);
      mImgItemRemove.setOnClickListener(this);
      mLnyCards.setOnClickListener(this);
      try {

        if (mList != null && mPosition >= 0 && mPosition < mList.size()
            && mList.get(mPosition) != null) {
          mTxtItemName.setText(Validations.isNullThenEmpty(mList.get(mPosition).getName()));
          // Points are formatted with no decimals, so 12.6 is shown as "13 Pts".
          mTxtItemPrice.setText(String
              .format(Locale.getDefault(), "%.0f Pts", mList.get(mPosition).getPoints()));
          // Remaining quantity for this row; a negative result is displayed as 0.
          int mQuantity = mList.get(mPosition).getQuantity() - mDatabaseManager
              .getUserCartQuantity(mList.get(mPosition));
          mTxtQty.setText(String.valueOf((mQuantity > 0) ? mQuantity : 0));

          if (Validations.isNotNull(mList.get(mPosition).getServing())) {
            // Items with allergens get the serving label with no leading separator, while items
            // without allergens get a "| " prefix before it.
            if (mList.get(mPosition).isHasAllergens()) {
              mTxtServings.setText(String
                  .format(Locale.getDefault(), "%s%s",
                      mActivity.getString(R.string.lab_serving),
                      Validations.isNullThenEmpty(mList.get(mPosition).getServing())));
            } else {
              mTxtServings.setText(String
                  .format(Locale.getDefault(), "| %s%s",
                      mActivity.getString(R.string.lab_serving),
                      Validations.isNullThenEmpty(mList.get(mPosition).getServing())));
            }
            mTxtServings.setTextColor(ContextCompat.getColor(mActivity, R.color.secondary_text));
          } else {
            mTxtServings.setText("");
          }

          // Keeps the checked-off flag in step with the remaining quantity. For example, quantity
          // 2 with 2 in the cart gives 0, so an unchecked item is marked checked off; a checked
          // item with units left is unmarked. The flag is set locally before the request, so a
          // later rebind does not send it again. When the flag already matches, no call is made.
          if (mQuantity <= 0 && !mList.get(mPosition).isIsCheckedOff()) {
            mList.get(mPosition).setIsCheckedOff(true);
            callCheckListApi(mPosition, mTxtItemName, mImgItemAdd, mImgItemRemove);
          } else if (mQuantity > 0 && mList.get(mPosition).isIsCheckedOff()) {
            mList.get(mPosition).setIsCheckedOff(false);
            callCheckListApi(mPosition, mTxtItemName, mImgItemAdd, mImgItemRemove);
          }

          if (mList.get(mPosition).isHasAllergens()) {
            mImgAllergen.setVisibility(View.VISIBLE);
          } else {
            mImgAllergen.setVisibility(View.GONE);
          }

          // Runs after the flag sync above: a row is active only while units remain and the item
          // is not checked off.
          if (mList.get(mPosition).getQuantity() - mDatabaseManager
              .getUserCartQuantity(mList.get(mPosition)) > 0 && !mList.get(mPosition)
              .isIsCheckedOff()) {

            mTxtItemName
                .setPaintFlags(mTxtItemName.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            mImgItemAdd.setEnabled(true);
            mImgItemRemove.setEnabled(true);
          } else {
            mTxtItemName.setPaintFlags(mTxtItemName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mImgItemAdd.setEnabled(false);
            mImgItemRemove.setEnabled(false);
          }
        }
      } catch (IndexOutOfBoundsException e) {
        Crashlytics.logException(e);
      }
    }

    @Override
    public void onItemSelected() {
      // Highlight colour while the row is being dragged; onItemClear restores white.
      if (mForegroundView != null) {
        mForegroundView.setBackgroundColor(
            ContextCompat.getColor(mActivity, R.color.drag_view_bg));
      }
    }

    @Override
    public void onItemClear() {
      if (mForegroundView != null) {
        mForegroundView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.text_white));
      }
      try {
        // RecyclerView throws IllegalStateException if it is notified while computing a layout, so
        // the rebind is skipped in that case and any exception is logged.
        if (mListRecyclerView != null && !mListRecyclerView.isComputingLayout()) {
          notifyDataSetChanged();
        }
      } catch (Exception e) {
        Crashlytics.logException(e);
      }
    }

    @Override
    public void onClick(View view) {
      switch (view.getId()) {
        case R.id.img_item_add:
          try {
            if (mList != null && mPosition >= 0 && mPosition < mList.size()) {
              callUpdateItemApi(mPosition, true, mCoordinatorLayout, mTxtQty, mTxtItemName,
                  mImgItemAdd, mImgItemRemove);
            }
          } catch (IndexOutOfBoundsException e) {
            Crashlytics.logException(e);
          }
          break;
        case R.id.img_item_remove:
          try {
            // Decrement is sent only while at least one unit remains, so the request never asks
            // for less than the cart already covers; add has no such condition.
            if (mList != null && mPosition >= 0 && mPosition < mList.size() && mList
                .get(mPosition).getQuantity() - mDatabaseManager
                .getUserCartQuantity(mList.get(mPosition)) > 0) {
              callUpdateItemApi(mPosition, false, mCoordinatorLayout, mTxtQty, mTxtItemName,
                  mImgItemAdd, mImgItemRemove);
            }
          } catch (IndexOutOfBoundsException e) {
            Crashlytics.logException(e);
          }
          break;
        case R.id.lny_cards:
          try {
            if (mList != null && mPosition >= 0 && mPosition < mList.size()) {
              callItemDetailScreen(mList.get(mPosition).getListItemId());
            }
          } catch (IndexOutOfBoundsException e) {
            Crashlytics.logException(e);
          }
          break;
        case R.id.txt_delete:
          try {
            if (mList != null && mPosition >= 0 && mPosition < mList.size()) {
              // Deletion needs confirmation: only the positive answer calls callDeleteItemApi,
              // using mPosition as it is when the answer is given, and closing or answering no
              // does nothing.
              DialogGeneralAlert generalAlert = new DialogGeneralAlert(mActivity, false,
                  new DialogGeneralAlert.OptionInterface() {
                    @Override
                    public void positiveAnswer() {
                      callDeleteItemApi(mPosition);
                    }

                    @Override
                    public void closeAnswer() {
                      /*Do nothing*/
                    }

                    @Override
                    public void negativeAnswer() {
                      /*Do nothing*/
                    }
                  });
              generalAlert.show();
              generalAlert
                  .setTitleAndDesc(R.string.dialog_delete_list_title,
                      R.string.dialog_delete_list_item_desc);
              // Label arguments are given in the order no, then yes.
              generalAlert.setButtonLabel(R.string.dialog_loyalty_no, R.string.dialog_loyalty_yes);
              // Runs right after the dialog opens, without waiting for the user's answer.
              mCoordinatorLayout.refreshForegroundView();
            }
          } catch (IndexOutOfBoundsException e) {
            Crashlytics.logException(e);
          }
          break;
      }
    }
  }

  /*Call Check list Api*/
  private void callCheckListApi(final int position, final TextView nameTextView,
      final ImageView addImageView, final ImageView removeImageView) {
    // Unlike the other calls, this one is skipped silently when offline or when the position is
    // out of range, and no toast is shown.
    try {
      if (Utility.isConnectivityAvailable(mActivity) && mList != null && position >= 0
          && position < mList.size()) {
        // Builds a one-element list holding the item's current checked-off flag and its listItemId
        // as a string; Gson turns it into a JSON array sent under the param_Details key.
        List<CheckListParam> arraylist = new ArrayList<>();
        CheckListParam listParam = new CheckListParam();
        listParam.setIsCheckedOff(mList.get(position).isIsCheckedOff());
        listParam.setListItemId(String.valueOf(mList.get(position).getListItemId()));
        arraylist.add(listParam);
        if (arraylist.size() > 0) {
          HashMap<String, Object> hashMap = new HashMap<>();

          hashMap.put(mActivity.getString(R.string.param_Details),
              new Gson().toJsonTree(arraylist).getAsJsonArray());

          Utility.onProgressShow(mActivity);

          mServiceManager.checkListItems(hashMap, new APIResultInterface<CheckListBean>() {
            @Override
            public void success(CheckListBean data) {
              Utility.onProgressHide();
              // The row is repainted from the current list state whatever the response says; it is
              // struck through and its buttons are disabled when nothing remains or the item is
              // checked off.
              mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  try {
                    if (mList != null && position >= 0 && position < mList.size()) {
                      if (mList.get(position).getQuantity() - mDatabaseManager
                          .getUserCartQuantity(mList.get(position)) <= 0 || mList.get(position)
                          .isIsCheckedOff()) {
                        nameTextView.setPaintFlags(
                            nameTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        addImageView.setEnabled(false);
                        removeImageView.setEnabled(false);
                      } else {
                        nameTextView.setPaintFlags(
                            nameTextView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                        addImageView.setEnabled(true);
                        removeImageView.setEnabled(true);
                      }
                    }
                  } catch (IndexOutOfBoundsException e) {
                    Crashlytics.logException(e);
                  }
                }
              });
            }

            @Override
            public void failure(String errorMessage) {
              // On failure, only the progress indicator is hidden; the local flag set by bindTo
              // stays as it is.
              Utility.onProgressHide();
            }

            @Override
            public void onCompleted() {
              /*No Implementation*/
            }
          });
        }
      }
    } catch (IndexOutOfBoundsException e) {
      Crashlytics.logException(e);
    }
  }

  /**
   * Show toast for display any messages
   *
   * @param message - toast message
   */
  public void showToast(String message) {
    // Can be called from service callbacks on any thread, so the toast is built on the UI thread
    // and skipped once the activity is finishing. It uses a custom layout, fills the width at the
    // bottom and shows for the short duration. A BadTokenException is logged rather than rethrown.
    if (mActivity != null) {
      mActivity.runOnUiThread(() -> {
        if (!mActivity.isFinishing()) {
          try {
            View layout = LayoutInflater.from(mActivity).inflate(R.layout.dialog_toast, null);
            TextView textView = layout.findViewById(R.id.txt_message);
            textView.setText(message);
            Toast toast = new Toast(mActivity.getApplicationContext());
            toast.setView(layout);
            toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
          } catch (WindowManager.BadTokenException e) {
            //use a log message
            Crashlytics.logException(e);
            Utility.log(CartItemAdapter.class, "TOAST -----> " + e.toString());
          }
        }
      });
    }
  }

  /**
   * Receives the totals from refresh: the count of remaining units and their total points.
   */
  public interface ListItemInterface {

    void refrashTotalItemAndPrice(int noOfItem, double totalPrice);
  }
}
