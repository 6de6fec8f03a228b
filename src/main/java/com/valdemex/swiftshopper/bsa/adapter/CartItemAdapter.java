/*
 * Drives the cart screen's list: each ItemDetail row shows name, points and quantity, and its add,
 * remove, delete and tap actions act on the cart stored through BSADatabaseManager. A quantity
 * change is applied to the in-memory item first, then persisted, and rolled back if the database
 * write fails. Increments are first checked against the user's point allowance read through
 * PreferenceManager. Deleting an item that has a list item id is reported to the server through
 * FetchServiceManager, and the item is removed locally only after a successful response. After
 * each successful change, refresh reads the cart totals from the database and passes them to
 * ListItemInterface, and removing the last real row closes the activity.
 */
package com.valdemex.swiftshopper.bsa.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.valdemex.swiftshopper.service.data.models.bsa.CheckListBean;
import com.valdemex.swiftshopper.service.data.models.bsa.ItemDetail;
import com.valdemex.swiftshopper.service.data.models.parambean.CheckListParam;
import com.valdemex.swiftshopper.utils.DialogGeneralAlert;
import com.valdemex.swiftshopper.utils.PreferenceManager;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.widget.bothsideswipemenu.BothSideCoordinatorLayout;
import com.valdemex.swiftshopper.widget.bothsideswipemenu.swipelayout.SwipeLayout;
import com.valdemex.swiftshopper.widget.recycleview.draghelper.ItemTouchHelperAdapter;
import com.valdemex.swiftshopper.widget.recycleview.draghelper.ItemTouchHelperViewHolder;
import com.valdemex.swiftshopper.widget.recycleview.draghelper.OnStartDragListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CartItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ItemTouchHelperAdapter {

    private DialogGeneralAlert mDialogGeneralAlert;
    /**
     * Used for inflation, dialogs, starting the detail screen and closing the screen once the cart
     * is empty.
     */
    Activity mActivity;
    /**
     * Rows to show; getItemViewType takes each entry's layout type, and type 1 is drawn with the
     * empty_item layout instead of a cart row.
     */
    List<ItemDetail> mList;
    private FetchServiceManager mServiceManager;

    private ListItemInterface mListener;
    private LayoutInflater mLayoutInflater;
    /**
     * Set in onAttachedToRecyclerView and null before that; while it is null, onItemClear skips
     * notifying.
     */
    private RecyclerView mListRecyclerView;
    BSADatabaseManager mDatabaseManager;

    /**
     * Replaces the list and then appends one more ItemDetail built with 1 to the caller's own list
     * object; no notify method is called here.
     */
    public void changeList(List<ItemDetail> mList) {
        this.mList = mList;
        this.mList.add(new ItemDetail(1));
    }

    /**
     * Only recomputes the totals from the database and pushes them to the listener; the rows are
     * not rebound.
     */
    public void setFooterDataNotify() {
        refresh();
    }

    @Override
    public void onItemDismiss(int position) {
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        return false;
    }

    public CartItemAdapter(Activity activity, List<ItemDetail> list, ListItemInterface listListener,
            OnStartDragListener startListener) {
        mList = list;
        mListener = listListener;
        mActivity = activity;
        mLayoutInflater = LayoutInflater.from(activity);
        // This service manager is used only by callCheckListApi.
        mServiceManager = new FetchServiceManager(mActivity, "http://api.example/api/v2/Service/");
        mDatabaseManager = BSADatabaseManager.getInstance(mActivity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 gets the empty_item layout; 0 and any other value get a full cart row.
        switch (viewType) {
            case 1:
                View emptyView = mLayoutInflater.inflate(R.layout.empty_item, parent, false);
                return new CartItemAdapter.EmptyHolder(emptyView);
            case 0:
            default:
                View dataView = mLayoutInflater.inflate(R.layout.cart_item_detail, parent, false);
                return new CartItemAdapter.MyViewHolder(dataView);
        }
    }

    private class EmptyHolder extends RecyclerView.ViewHolder {

        EmptyHolder(View itemView) {
            super(itemView);

        }
    }

    private class MyViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder,
            View.OnClickListener {

        private TextView mTxtDelete, mTxtItemName, mTxtItemPrice, mTxtQty;
        private ImageView mImgItemAdd, mImgItemRemove;
        private SwipeLayout mForegroundView;
        private BothSideCoordinatorLayout mCoordinatorLayout;

        private LinearLayout mLnyCards;
        /**
         * Adapter position captured by bindTo; the click handlers act on this stored index rather
         * than looking the position up at click time.
         */
        private int mPosition;

        public MyViewHolder(View itemView) {
            super(itemView);

            mTxtQty = itemView.findViewById(R.id.txt_qty);
            mTxtDelete = itemView.findViewById(R.id.txt_delete);
            mTxtItemName = itemView.findViewById(R.id.txt_item_name);
            mTxtItemPrice = itemView.findViewById(R.id.txt_item_price);
            mImgItemAdd = itemView.findViewById(R.id.img_item_add);
            mImgItemRemove = itemView.findViewById(R.id.img_item_remove);
            mForegroundView = itemView.findViewById(R.id.foregroundView);
            mLnyCards = itemView.findViewById(R.id.lny_cards);
            mCoordinatorLayout = itemView.findViewById(R.id.coordinatorLayout);
        }

        public void bindTo(final int position) {
            mPosition = position;
            // A single listener instance serves all four clickable views, and onClick tells them
            // apart by view id.
            mTxtDelete.setOnClickListener(this);
            mImgItemAdd.setOnClickListener(this);
            mImgItemRemove.setOnClickListener(this);
            mLnyCards.setOnClickListener(this);
            if (mList.get(position) != null) {
                mTxtItemName.setText(Validations.isNullThenEmpty(mList.get(position).getName()));
                // Points are shown with no decimals, e.g. 12.6 points becomes "13 Pts".
                mTxtItemPrice.setText(String.format(Locale.getDefault(), "%.0f Pts",
                        mList.get(position).getPoints()));
                mTxtQty.setText(String.valueOf(mList.get(position).getQuantity()));
            }
        }

        @Override
        public void onItemSelected() {
            if (mForegroundView != null) {
                mForegroundView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.drag_view_bg));
            }
        }

        @Override
        public void onItemClear() {
            if (mForegroundView != null) {
                mForegroundView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.text_white));
            }
            try {
                // Calling notifyDataSetChanged while the RecyclerView is computing layout throws
                // IllegalStateException, so the call is skipped then; any other exception is
                // logged to Crashlytics instead of being rethrown.
                if (mListRecyclerView != null && !mListRecyclerView.isComputingLayout()) {
                    notifyDataSetChanged();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_item_add:
                    callUpdateItemDB(mPosition, true, mCoordinatorLayout, mTxtQty);
                    break;
                case R.id.img_item_remove:
                    // A decrement is ignored at quantity 1, so this button never takes a quantity
                    // below 1; removing the item goes through the delete action.
                    if (mList.get(mPosition).getQuantity() > 1) {
                        callUpdateItemDB(mPosition, false, mCoordinatorLayout, mTxtQty);
                    }
                    break;
                case R.id.txt_delete:
                    // Deletion waits for confirmation: only the positive answer calls
                    // callDeleteItemDB, and closing or declining leaves the cart unchanged.
                    DialogGeneralAlert dialogGeneralAlert = new DialogGeneralAlert(mActivity,
                            false, new DialogGeneralAlert.OptionInterface() {
                        @Override
                        public void positiveAnswer() {
                            callDeleteItemDB(mPosition);
                        }

                        @Override
                        public void closeAnswer() {

                        }

                        @Override
                        public void negativeAnswer() {

                        }
                    });
                    dialogGeneralAlert.show();
                    dialogGeneralAlert.setTitleAndDesc(R.string.dialog_delete_list_title,
                            R.string.dialog_delete_list_item_desc);
                    dialogGeneralAlert.setButtonLabel(R.string.dialog_loyalty_no,
                            R.string.dialog_loyalty_yes);
                    mCoordinatorLayout.refreshForegroundView();
                    break;
                case R.id.lny_cards:
                    // Tapping the card opens the detail screen for the item's list item id.
                    callItemDetailScreen(mList.get(mPosition).getListItemId());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions outside the list fall back to the empty layout type.
        if (position >= 0 && position < mList.size()) {
            return mList.get(position).getLayoutType();
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Empty rows have nothing to bind.
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).bindTo(position);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            if (viewHolder != null && viewHolder.mCoordinatorLayout != null) {
                viewHolder.mCoordinatorLayout.sync();
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so onItemClear can check isComputingLayout before it notifies.
        mListRecyclerView = recyclerView;
    }

    public ItemDetail getItem(int position) {
        // Only an empty list returns null; an out-of-range position on a non-empty list still
        // throws.
        if (mList.size() > 0) {
            return mList.get(position);
        } else {
            return null;
        }
    }

    final void refresh() {
        int totalItem;
        double totalPrice;

        // The totals are read from the database cart rather than summed from mList.
        totalItem = mDatabaseManager.getCountUserCartTotalQuantity();
        totalPrice = mDatabaseManager.getCountUserCartTotalPrice();

        mListener.refrashTotalItemAndPrice(totalItem, totalPrice);
    }

    /*
     * Start ItemDetailsActivity
     */
    private void callItemDetailScreen(int param) {
        // The list item id goes into the extra keyed by the intent_screen_value string.
        Intent intent = new Intent(mActivity, ItemDetailsActivity.class);
        intent.putExtra(mActivity.getString(R.string.intent_screen_value), param);
        mActivity.startActivity(intent);
    }

    /**
     * @param flag     : true - Increment
     *                 : false - Decrement
     */
    private void callUpdateItemDB(int position, boolean flag,
                                  BothSideCoordinatorLayout coordinatorLayout, TextView quantityTextView) {
        // Out-of-range positions are ignored.
        if (position >= 0 && position < mList.size()) {
            boolean ret;
            ItemDetail details = mList.get(position);
            double pointAllowPerUser = PreferenceManager.getLoginDetail(mActivity)
                    .getData().getTroopPoints();
            double countPrice = mDatabaseManager.getCountUserCartTotalPrice();
            double countPoint = details.getPoints();
            // Allowance left after adding one more unit of this item: with an allowance of 100, a
            // cart total of 95 and item points of 10, this is 100 - (95 + 10) = -5, so an
            // increment shows the limit dialog.
            double arithmetic = pointAllowPerUser - (countPrice + countPoint);

            // Only increments are limited; a decrement always proceeds, even when the cart is
            // already over the allowance.
            if (arithmetic < 0 && flag) {
                pointLimitDialog();
            } else {
                // When isExitUserCart returns false, nothing is changed.
                if (mDatabaseManager.isExitUserCart(details)) {
                    if (flag) {
                        // The in-memory quantity changes before the write so that
                        // addUpdateUserCart persists the new value; if the write fails, the change
                        // is undone so the row and the database still agree.
                        details.setQuantity(details.getQuantity() + 1);
                        ret = mDatabaseManager.addUpdateUserCart(details);
                        if (ret) {
                            // details is the same object as mList.get(position), so this shows the
                            // updated quantity before the totals are refreshed.
                            quantityTextView.setText(String.valueOf(mList.get(position).getQuantity()));
                            coordinatorLayout.refreshForegroundView();
                            refresh();
                        } else {
                            details.setQuantity(details.getQuantity() - 1);
                        }
                    } else {
                        // Mirrors the increment path: decrement, persist, and restore the old
                        // quantity if the write fails.
                        details.setQuantity(details.getQuantity() - 1);
                        ret = mDatabaseManager.addUpdateUserCart(details);
                        if (ret) {
                            quantityTextView.setText(String.valueOf(mList.get(position).getQuantity()));
                            coordinatorLayout.refreshForegroundView();
                            refresh();
                        } else {
                            details.setQuantity(details.getQuantity() + 1);
                        }
                    }
                }
            }
        }
    }

    private void callDeleteItemDB(int position) {
        if (position >= 0 && position < mList.size()) {
            boolean ret;
            ItemDetail details = mList.get(position);
            if (mDatabaseManager.isExitUserCart(details)) {
                // Items with list item id 0 are deleted from the database directly; items with any
                // other id go through callCheckListApi, which deletes locally only after the
                // server call succeeds.
                if (details.getListItemId() == 0) {
                    ret = mDatabaseManager.deleteUserCart(details);
                    if (ret) {
                        mList.remove(position);
                        notifyDataSetChanged();
                        refresh();
                        // The screen closes when no rows remain or when only a single
                        // layout-type-1 entry is left, e.g. after the last product is deleted from
                        // a list that held it plus one such entry.
                        if (mList.size() <= 0 ||
                                mList.size() == 1 && mList.get(0).getLayoutType() == 1) {
                            mActivity.onBackPressed();
                        }
                    }
                } else {
                    callCheckListApi(position, details);
                }
            }
        }
    }

    /*
     * Check-List Service Call
     */
    private void callCheckListApi(int position, ItemDetail details) {
        // Without connectivity only a toast is shown, and the item stays in the cart.
        if (Utility.isConnectivityAvailable(mActivity)) {
            if (position >= 0 && position < mList.size()) {
                List<CheckListParam> list = new ArrayList<>();
                CheckListParam item = new CheckListParam();
                // The item is sent as not checked off, inside a one-element array of
                // CheckListParam that Gson serializes under the param_Details key.
                item.setIsCheckedOff(false);
                item.setListItemId(String.valueOf(mList.get(position).getListItemId()));
                list.add(item);
                if (list.size() > 0) {
                    HashMap<String, Object> params = new HashMap<>();
                    JsonArray array = new Gson().toJsonTree(list).getAsJsonArray();
                    params.put(mActivity.getString(R.string.param_Details), array);
                    // The progress indicator is hidden again in both the success and the failure
                    // callbacks.
                    Utility.onProgressShow(mActivity);
                    mServiceManager.checkListItems(params, new APIResultInterface<CheckListBean>() {
                        @Override
                        public void success(CheckListBean checkListBean) {
                            Utility.onProgressHide();
                            if (checkListBean.isStatus()) {
                                // The removal is posted to the UI thread because it changes the
                                // adapter's list and notifies the RecyclerView; position is the
                                // index captured when the call started.
                                mActivity.runOnUiThread(() -> {
                                    if (mDatabaseManager.deleteUserCart(details)) {
                                        mList.remove(position);
                                        notifyDataSetChanged();
                                        refresh();
                                        if (mList.size() <= 0 ||
                                                (mList.size() == 1 && mList.get(0).getLayoutType() == 1)) {
                                            mActivity.onBackPressed();
                                        }
                                    }
                                });
                            }
                            // The server message is shown whether or not status was true.
                            showToast(checkListBean.getMessage());
                        }

                        @Override
                        public void failure(String error) {
                            Utility.onProgressHide();
                            showToast(error);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
                }
            }
        } else {
            showToast(mActivity.getString(R.string.msg_no_internet_available));
        }
    }

    /**
     * Point limit alert dialog
     */
    private void pointLimitDialog() {
        // Kept in a field so the anonymous callbacks can dismiss this same dialog.
        mDialogGeneralAlert = new DialogGeneralAlert(mActivity, false, new DialogGeneralAlert.OptionInterface() {
            @Override
            public void positiveAnswer() {
                mDialogGeneralAlert.dismiss();
            }

            @Override
            public void negativeAnswer() {
                mDialogGeneralAlert.dismiss();
            }

            @Override
            public void closeAnswer() {
                mDialogGeneralAlert.dismiss();
            }
        });
        // The setters are applied after show() and end with a single-button layout; every answer
        // only dismisses the dialog.
        mDialogGeneralAlert.show();
        mDialogGeneralAlert.setTitleAndDesc(R.string.dialog_point_limit_title,
                R.string.dialog_point_limit_desc);
        mDialogGeneralAlert.setDescriptionGravity(Gravity.CENTER_HORIZONTAL |
                Gravity.CENTER_VERTICAL);
        mDialogGeneralAlert.setCloseButtonVisibility(View.GONE);
        mDialogGeneralAlert.setButtonLabel(R.string.dialog_image_picker_cancel,
                R.string.dialog_image_picker_ok);
        mDialogGeneralAlert.setOneButtom();
    }

    /**
     * Show toast message
     *
     * @param message toast message
     */
    public void showToast(String message) {
        // Callable from background callbacks because the toast is built inside runOnUiThread;
        // nothing is shown once the activity is finishing.
        if (mActivity != null) {
            mActivity.runOnUiThread(() -> {
                if (!mActivity.isFinishing()) {
                    try {
                        final View toastView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_toast, null);
                        TextView txtMessage = toastView.findViewById(R.id.txt_message);
                        txtMessage.setText(message);
                        Toast toast = new Toast(mActivity.getApplicationContext());
                        toast.setView(toastView);
                        toast.setGravity(Gravity.FILL_HORIZONTAL |
                                Gravity.BOTTOM, 0, 0);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.show();
                    } catch (WindowManager.BadTokenException exception) {
                        Utility.log(CartItemAdapter.class, "TOAST -----> " + exception.toString());
                    }
                }
            });
        }
    }

    /*
     * List Adapter Interface Callback
     */
    public interface ListItemInterface {
        /**
         * Receives the database cart totals after each successful change or setFooterDataNotify
         * call.
         */
        void refrashTotalItemAndPrice(int totalItem, double totalPrice);
    }
}
