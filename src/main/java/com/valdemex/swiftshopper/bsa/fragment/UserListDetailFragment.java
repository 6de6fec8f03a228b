/*
 * Adds scanned products to the user's cart for one shopping list shown in a RecyclerView. The host
 * activity passes the list in through onResumeFragment, and setItemAdapter pads it and binds it to
 * an ItemAdapter. A scan is first matched against the list's barcodes. On a match, the local item
 * goes to the cart; otherwise the item is fetched from the remote service by barcode and added
 * from the response. Both add paths check the user's points against the cart total, then insert a
 * new cart row or raise an existing row's quantity by one, update the home badge, beep and show a
 * toast.
 */
package com.valdemex.swiftshopper.bsa.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BSABaseFragment;
import com.valdemex.swiftshopper.bsa.activity.BSAHomeActivity;
import com.valdemex.swiftshopper.bsa.adapter.ItemAdapter;
import com.valdemex.swiftshopper.database.BSADatabaseManager;
import com.valdemex.swiftshopper.service.data.APIResultInterface;
import com.valdemex.swiftshopper.service.data.FetchServiceManager;
import com.valdemex.swiftshopper.service.data.models.bsa.Data;
import com.valdemex.swiftshopper.service.data.models.bsa.GetItemBean;
import com.valdemex.swiftshopper.service.data.models.bsa.ItemDetail;
import com.valdemex.swiftshopper.service.data.models.bsa.ListDetail;
import com.valdemex.swiftshopper.service.data.models.bsa.LoginBean;
import com.valdemex.swiftshopper.utils.BeepSoundpool;
import com.valdemex.swiftshopper.utils.DialogGeneralAlert;
import com.valdemex.swiftshopper.utils.FragmentLifecycle;
import com.valdemex.swiftshopper.utils.LoadingDialog;
import com.valdemex.swiftshopper.utils.PreferenceManager;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.widget.recycleview.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;


/**
 * Must be hosted by a BSAHomeActivity, because the adapter callback and both add paths cast
 * mContext to that class to call setFooterValue and setHomeBadge.
 */
public class UserListDetailFragment extends BSABaseFragment implements FragmentLifecycle<ListDetail> {

    private Context mContext;
    private Activity mActivity;

    private RecyclerView mRcyUserList;
    private ItemAdapter mItemAdapter;
    private FetchServiceManager mServiceManager;
    private LoadingDialog mLoading = null;
    private BSADatabaseManager mDatabaseManager;
    private TextView mTxtDesc;
    private LoginBean mLoginBean;
    private DialogGeneralAlert mDialogGeneralAlert;
    /**
     * The list being displayed: it comes from onResumeFragment or the saved-state bundle, and
     * setItemAdapter appends padding entries to its items in place.
     */
    private ListDetail mListDetail;
    private BeepSoundpool mBeepSoundpool;

    public UserListDetailFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast means the attaching context must be an Activity; mActivity is later used to
        // build the beep pool, the alert dialog and the loading dialog.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.user_list_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: init supplies the list and managers, initControl finds the views, and
        // only then can initValue bind the adapter to the RecyclerView.
        init(savedInstanceState);
        initControl(view);
        initValue();
        initListener();
    }


    public void init(Bundle bundle) {
        if (bundle != null) {
            // A list in the saved state replaces any list already passed through onResumeFragment,
            // and with no bundle the existing mListDetail is kept.
            mListDetail = bundle.getParcelable(mContext.getString(R.string.intent_screen_value));
        }

        mBeepSoundpool = new BeepSoundpool(mActivity);
        mServiceManager = new FetchServiceManager(mContext, "https://admin.shop-service.example/api/v2/Service/");
        mDatabaseManager = BSADatabaseManager.getInstance(mContext);
    }

    public void initControl(View view) {
        mTxtDesc = view.findViewById(R.id.txt_desc);
        mRcyUserList = view.findViewById(R.id.rcy_user_list);
    }

    public void initValue() {
        WrapContentLinearLayoutManager gridLayoutManager = new WrapContentLinearLayoutManager(mContext);
        gridLayoutManager.setAutoMeasureEnabled(true);
        mRcyUserList.setLayoutManager(gridLayoutManager);
        // Tells the RecyclerView its size may change with the adapter's contents, so adding the
        // padding rows or switching lists re-measures it.
        mRcyUserList.setHasFixedSize(false);
        setItemAdapter();
    }

    public void initListener() {
        mRcyUserList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    private void setItemAdapter() {
        try {
            // The adapter is built once, on the first call that has a list; later calls take the
            // else branch and reuse it with the new items.
            if (mItemAdapter == null && mListDetail != null) {
                // The callback forwards each position and value reported by the adapter to the
                // host activity's footer.
                mItemAdapter = new ItemAdapter(mActivity, new ArrayList<>(), (pos, value) -> {
                    ((BSAHomeActivity) mContext).setFooterValue(pos, value);
                });

                // Appends two entries of layout type 1 only when the last item has some other
                // type, so repeated calls do not pad twice. For example, three items ending in
                // type 0 become five, and a second call sees type 1 at the end and leaves five.
                if (mListDetail.getItems() != null && mListDetail.getItems().size() > 0
                        && mListDetail.getItems().get(mListDetail.getItems().size() - 1).getLayoutType() != 1) {
                    mListDetail.getItems().add(new ItemDetail(1));
                    mListDetail.getItems().add(new ItemDetail(1));
                }

                mItemAdapter.changeList(mListDetail.getItems());
                mRcyUserList.setAdapter(mItemAdapter);
                mItemAdapter.setFooterDataNotify();

            } else if (mItemAdapter != null && mListDetail != null) {

                if (mListDetail.getItems() != null && mListDetail.getItems().size() > 0
                        && mListDetail.getItems().get(mListDetail.getItems().size() - 1).getLayoutType() != 1) {
                    mListDetail.getItems().add(new ItemDetail(1));
                    mListDetail.getItems().add(new ItemDetail(1));
                }

                mItemAdapter.changeList(mListDetail.getItems());
                mRcyUserList.setAdapter(mItemAdapter);
                mItemAdapter.setFooterDataNotify();
            }

            // The description text shows only when the adapter has no rows. A list with at least
            // one real item never triggers it, because that list also carries the two padding
            // entries.
            if (mItemAdapter != null && mItemAdapter.getItemCount() > 0) {
                mTxtDesc.setVisibility(View.GONE);
            } else {
                mTxtDesc.setVisibility(View.VISIBLE);
            }
        } catch (IndexOutOfBoundsException e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onBarcodeScan(String barcodeFormat, String barcodeNo) {
        try {

            int position = -1;

            // A null first entry is treated like an empty list, so the loop is skipped and the
            // scan goes to the service lookup.
            if (mItemAdapter != null && mItemAdapter.getCurrentListItem() != null && mItemAdapter.getCurrentListItem().size() > 0 && mItemAdapter.getCurrentListItem().get(0) != null) {

                for (int i = 0; i < mItemAdapter.getCurrentListItem().size(); i++) {
                    // Linear search that stops at the first entry whose barcode matches; if
                    // barcodes repeat, the earliest one wins.
                    if (Validations.isEqual(mItemAdapter.getCurrentListItem().get(i).getBarcode(), barcodeNo)) {
                        position = i;
                        break;
                    }
                }
            }

            // Repeats the bounds check and compares the barcode again, ignoring case, before
            // adding the local item.
            if (mItemAdapter != null && position >= 0 && position < mItemAdapter.getCurrentListItem().size() && barcodeNo.equalsIgnoreCase(mItemAdapter.getCurrentListItem().get(position).getBarcode())) {
                addItemInCart(position, barcodeFormat, barcodeNo);
            } else {

                // The remote lookup runs only while the fragment is visible and both format and
                // number are non-null, so scans sent to a hidden page are dropped.
                if (Validations.isNotNull(barcodeFormat) && Validations.isNotNull(barcodeNo) && isVisible()) {
                    callGetItem(barcodeFormat, barcodeNo);
                }
            }

        } catch (IndexOutOfBoundsException e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResumeFragment(ListDetail listDetail) {
        mListDetail = listDetail;

        // Before onViewCreated has run, the list is only stored and is bound later by initValue;
        // afterwards the adapter is refreshed at once.
        if (mRcyUserList != null) {
            setItemAdapter();
        }
    }

    private void addItemInCart(int position, String barcodeFormat, String barcodeNo) {
        try {

            if (mItemAdapter.getCurrentListItem() != null && position >= 0 && position < mItemAdapter.getCurrentListItem().size()) {

                ItemDetail currentItemDetail = mItemAdapter.getCurrentListItem().get(position);

                // Reads the login details again on every add, so the current points balance is
                // used for the limit check.
                mLoginBean = PreferenceManager.getLoginDetail(mContext);

                // Refuses the add if this item's points would push the cart total above the user's
                // points. With 100 points, a cart total of 90 and an item worth 15, 100 − 105 =
                // −5, so the dialog is shown; an item worth 10 gives exactly 0 and is allowed.
                if (mLoginBean.getData().getTroopPoints() - (mDatabaseManager.getCountUserCartTotalPrice() + currentItemDetail.getPoints()) < 0) {
                    pointLimitDialog();
                } else if (mDatabaseManager.isExitUserCart(currentItemDetail)) {
                    ItemDetail itemDetail = mDatabaseManager.getUserCart(currentItemDetail);

                    if (itemDetail != null) {
                        itemDetail.setQuantity(itemDetail.getQuantity() + 1);

                        // The refresh, badge, sound and toast follow only when the database write
                        // returns true; a failed write gives the user no feedback.
                        if (mDatabaseManager.addUpdateUserCart(itemDetail)) {
                            mItemAdapter.notifyDataSetChanged();
                            mItemAdapter.setFooterDataNotify();
                            ((BSAHomeActivity) mContext).setHomeBadge();
                            mBeepSoundpool.playSound();
                            showToast(mContext.getString(R.string.msg_cart_item_added_successfully));
                        }
                    }
                } else if (mDatabaseManager.addUpdateUserCart(currentItemDetail)) {
                    mItemAdapter.notifyDataSetChanged();
                    mItemAdapter.setFooterDataNotify();
                    ((BSAHomeActivity) mContext).setHomeBadge();
                    mBeepSoundpool.playSound();
                    showToast(mContext.getString(R.string.msg_cart_item_added_successfully));
                }
            }

        } catch (IndexOutOfBoundsException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Variant used after a service lookup: the item comes from the response Data and is not a row
     * of the displayed list, so the adapter is not notified. A new cart row is written through the
     * overload that also takes the scanned barcode.
     */
    private void addItemInCartDirect(Data data, String barcodeFormat, String barcodeNo) {
        try {
            mLoginBean = PreferenceManager.getLoginDetail(mContext);

            // Applies the same points rule as addItemInCart, using the points returned by the
            // service.
            if (mLoginBean.getData().getTroopPoints() - (mDatabaseManager.getCountUserCartTotalPrice() + data.getPoints()) < 0) {
                pointLimitDialog();
            } else if (mDatabaseManager.isExitUserCart(data)) {
                ItemDetail itemDetail = mDatabaseManager.getUserCart(data);

                if (itemDetail != null) {
                    itemDetail.setQuantity(itemDetail.getQuantity() + 1);

                    if (mDatabaseManager.addUpdateUserCart(itemDetail)) {
                        ((BSAHomeActivity) mContext).setHomeBadge();
                        mBeepSoundpool.playSound();
                        showToast(mContext.getString(R.string.msg_cart_item_added_successfully));
                    }
                }
            } else if (mDatabaseManager.addUpdateUserCart(data, barcodeNo)) {
                ((BSAHomeActivity) mContext).setHomeBadge();
                mBeepSoundpool.playSound();
                showToast(mContext.getString(R.string.msg_cart_item_added_successfully));
            }
        } catch (IndexOutOfBoundsException e) {
            Crashlytics.logException(e);
        }
    }

    private void pointLimitDialog() {
        // All three callbacks only dismiss the dialog, because it just informs the user and takes
        // no action.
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
        // The title, text, gravity and buttons are set after show(), on the dialog that is already
        // open.
        mDialogGeneralAlert.show();
        mDialogGeneralAlert.setTitleAndDesc(R.string.dialog_point_limit_title, R.string.dialog_point_limit_desc);
        mDialogGeneralAlert.setDescriptionGravity(Gravity.CENTER);
        mDialogGeneralAlert.setCloseButtonVisibility(View.GONE);
        mDialogGeneralAlert.setButtonLabel(R.string.dialog_image_picker_cancel, R.string.dialog_image_picker_ok);
        mDialogGeneralAlert.setOneButtom();
    }

    /*    Call Service Methods Section    */

    private void callGetItem(final String barcodeFormat, final String barcodeNo) {

        try {
            // Falls back to getContext() in case onAttach has not set mContext, since the method
            // needs a context to check connectivity and read string resources.
            if (mContext == null) {
                mContext = getContext();
            }

            if (Utility.isConnectivityAvailable(mContext)) {
                HashMap<String, String> params = new HashMap<>();
                params.put(mContext.getString(R.string.param_Barcode), barcodeNo);

                // The blocking dialog opens before the request and is closed in both success and
                // failure, so neither outcome leaves it on screen.
                onProgressShow();

                mServiceManager.getItem(params, new APIResultInterface<GetItemBean>() {
                    @Override
                    public void success(GetItemBean response) {

                        onProgressHide();
                        // A null response or one with a false status is reported to the user as an
                        // unknown item.
                        if (response != null && response.isStatus()) {

                            addItemInCartDirect(response.getData(), barcodeFormat, barcodeNo);
                        } else {
                            showToast(mContext.getString(R.string.msg_scan_item_not_found));
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void failure(String error) {
                        onProgressHide();
                        // The error text from the service manager is shown to the user as is.
                        showToast(error);
                    }
                });
            } else {
                // With no connection, the user sees the same message as for an unknown item, so
                // the two cases look alike.
                showToast(mContext.getString(R.string.msg_scan_item_not_found));
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /*    Call Service Methods Section    */

    private void onProgressShow() {
        try {
            // The dialog is reused while it exists, so repeated calls do not stack several
            // dialogs.
            if (mLoading == null) {
                mLoading = new LoadingDialog(mActivity);
            }

            mLoading.setCancelable(false);
            mLoading.setMessage(R.string.msg_wait);
            mLoading.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void onProgressHide() {
        try {
            if (mLoading != null) {
                mLoading.dismiss();
            }

            // Clears the reference even if none was showing, so the next onProgressShow builds a
            // fresh dialog for the current activity.
            mLoading = null;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }
}
