/*
 * Builds a checkout screen that lists the cart items stored in the local database, compares the
 * troop's point balance with the points those items cost, and submits the cart to the remote
 * checkout service. onCreate runs init, initControl, initValue and initListener in that order,
 * because initValue reads the beans loaded in init and the views found in initControl. Each
 * onResume asks the server for the troop's current points, writes them into the stored login
 * details and re-runs initValue. The adapter's totals callback sets mIsValid, which the confirm
 * button checks before checkout; a successful checkout empties the cart table, updates the stored
 * points and clears the stored check-in.
 */
package com.valdemex.swiftshopper.bsa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BSABaseActivity;
import com.valdemex.swiftshopper.bsa.adapter.CheckoutItemAdapter;
import com.valdemex.swiftshopper.database.BSADatabaseManager;
import com.valdemex.swiftshopper.service.data.APIResultInterface;
import com.valdemex.swiftshopper.service.data.FetchServiceManager;
import com.valdemex.swiftshopper.service.data.models.bsa.CheckinBean;
import com.valdemex.swiftshopper.service.data.models.bsa.CheckoutBean;
import com.valdemex.swiftshopper.service.data.models.bsa.ItemDetail;
import com.valdemex.swiftshopper.service.data.models.bsa.LoginBean;
import com.valdemex.swiftshopper.service.data.models.bsa.TroopBean;
import com.valdemex.swiftshopper.service.data.models.parambean.Item;
import com.valdemex.swiftshopper.utils.DateTimeUtility;
import com.valdemex.swiftshopper.utils.DialogGeneralAlert;
import com.valdemex.swiftshopper.utils.PreferenceManager;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.widget.recycleview.WrapContentLinearLayoutManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class BSACheckoutActivity extends BSABaseActivity implements View.OnClickListener {

    private ImageView mImgback;
    private TextView mImgPaymentConfirmed;
    private RecyclerView mRcyList;
    private CheckoutItemAdapter mAdapter;
    private List<ItemDetail> mList;
    /**
     * Source of the cart rows shown and sent at checkout; its table is cleared only after the
     * server accepts a checkout.
     */
    BSADatabaseManager mDatabaseManager;
    private TextView mTxtPoints;
    private TextView mTxtOpeningPoints;
    private TextView mTxtItemPoints;
    private TextView mTxtItemTotal;
    private TextView mTxtRedeemPoints;
    private TextView mTxtOpendate;
    private TextView mTxtCloseDate;
    private TextView mTxtClosingPoints;
    /**
     * Stored login details; its troop points are changed in place and re-saved as JSON after both
     * the troop refresh and a successful checkout, so later screens read the new balance.
     */
    LoginBean mLoginBean;
    /**
     * Supplies the check-in id sent with checkout; reloaded from preferences when the check-in
     * screen returns.
     */
    private CheckinBean mCheckinBean;
    /**
     * Starts true in init and is recomputed by the adapter's totals callback; false means the
     * items cost more points than the troop holds, which blocks checkout.
     */
    private boolean mIsValid;
    /**
     * Cashier id from the launching intent; stays 0 when the extra is absent and is sent as-is
     * with checkout.
     */
    private int mCashierId;
    /**
     * Single reference shared by both dialog builders; their callbacks dismiss through this field,
     * so each new dialog replaces the previous reference.
     */
    private DialogGeneralAlert mDialogGeneralAlert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bsa_check_out);

        init();
        initControl();
        initValue();
        initListener();
    }

    public void init() {
        if (getIntent() != null) {
            if (getIntent().hasExtra(getString(R.string.intent_screen_value)))
                mCashierId = getIntent().getIntExtra(getString(R.string.intent_screen_value), 0);
        }
        // A null adapter makes the next setAdapter call build and attach a new one instead of only
        // notifying.
        mAdapter = null;
        mIsValid = true;
        mList = new ArrayList<>();
        mDatabaseManager = BSADatabaseManager.getInstance(this);
        mLoginBean = PreferenceManager.getLoginDetail(this);
        mCheckinBean = PreferenceManager.getCheckInDetail(this);
    }

    public void initControl() {
        mTxtCloseDate = (TextView) findViewById(R.id.txt_close_date);
        mTxtClosingPoints = (TextView) findViewById(R.id.txt_closing_points);
        mTxtRedeemPoints = (TextView) findViewById(R.id.txt_redeem_points);
        mTxtOpeningPoints = (TextView) findViewById(R.id.txt_opening_points);
        mTxtItemPoints = (TextView) findViewById(R.id.txt_item_points);
        mTxtItemTotal = (TextView) findViewById(R.id.txt_item_total);
        mRcyList = (RecyclerView) findViewById(R.id.rcy_list);
        mTxtPoints = (TextView) findViewById(R.id.txt_points);
        mTxtOpendate = (TextView) findViewById(R.id.txt_open_date);
        mImgback = (ImageView) findViewById(R.id.img_back);
        mImgPaymentConfirmed = (TextView) findViewById(R.id.img_payment_confirmed);
    }

    public void initValue() {
        // initValue runs again after every successful troop refresh, so the cart is re-read from
        // the database and the labels recomputed each time.
        mList = mDatabaseManager.getAllUserCartItem();
        WrapContentLinearLayoutManager layoutManager2 = new WrapContentLinearLayoutManager((this));
        layoutManager2.setAutoMeasureEnabled(true);
        mRcyList.setLayoutManager(layoutManager2);
        mRcyList.setHasFixedSize(false);
        mRcyList.setNestedScrollingEnabled(false);
        setAdapter();
        // The close date is always the current time; the open date below comes from the stored
        // check-in.
        mTxtCloseDate.setText(DateTimeUtility.getCheckoutCurrentDateTimeInString());
        // Open date is filled only for a successful stored check-in; otherwise the label keeps its
        // layout text.
        if (mCheckinBean.isStatus()) {
            mTxtOpendate.setText(DateTimeUtility.covertDateAndTimeFormatA(mCheckinBean.getData().getCheckinDate(),
                    "MM/dd/yyy hh:mm:ss", "hh:mm aa, dd-MMM-yyyy"));
        }
        // Points are shown with two decimals in the default locale, so a balance of 12.5 displays
        // as "12.50"; opening points equal current points until checkout changes them.
        if (mLoginBean.isStatus()) {
            mTxtPoints.setText(String.format(Locale.getDefault(), "%.2f", mLoginBean.getData().getTroopPoints()));
            mTxtOpeningPoints.setText(String.format(Locale.getDefault(), "%.2f", mLoginBean.getData().getTroopPoints()));
        }
    }

    public void initListener() {
        mImgback.setOnClickListener(this);
        mImgPaymentConfirmed.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;

            case R.id.img_payment_confirmed:
                // mIsValid reflects the adapter's last reported total, so an over-limit cart shows
                // a toast and never reaches the server.
                if (mIsValid) {
                    callCheckoutApi();
                } else {
                    showToast(getString(R.string.msg_point_limit_over));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the check-in request code matters: after the capture screen returns, the fresh
        // check-in is loaded so a retried checkout sends its id.
        if (requestCode == getResources().getInteger(R.integer.intent_req_code_check_in)) {
            mCheckinBean = PreferenceManager.getCheckInDetail(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so the screen is
        // drawn once from stored points and again when the server's value arrives.
        callGetTroop();
    }

    private void setAdapter() {
        if (mAdapter == null) {
            // Totals callback: with 50.00 troop points and items worth 62.5, it shows "items 3",
            // "62.50", "- 62.50" and a closing balance of "-12.50", and sets mIsValid to false
            // because 50.00 - 62.5 < 0.
            mAdapter = new CheckoutItemAdapter(this, mList, (totalItems, totalPoints) -> {
                mTxtItemTotal.setText(String.format(Locale.getDefault(), "items %d", totalItems));
                mTxtItemPoints.setText(String.format(Locale.getDefault(), "%.2f", totalPoints));
                mTxtRedeemPoints.setText(String.format(Locale.getDefault(), "- %.2f", totalPoints));
                if (mLoginBean.isStatus()) {
                    mIsValid = (mLoginBean.getData().getTroopPoints() - totalPoints) >= 0;
                    mTxtClosingPoints.setText(String.format(Locale.getDefault(), "%.2f", (mLoginBean.getData().getTroopPoints() - totalPoints)));
                }
            });
            mRcyList.setAdapter(mAdapter);
            mAdapter.setFooterDataNotify();
        } else {
            mAdapter.notifyDataSetChanged();
            mAdapter.setFooterDataNotify();
        }
    }

    private void callCheckoutApi() {
        if (Utility.isConnectivityAvailable(this)) {
            FetchServiceManager manager = new FetchServiceManager(this, "https://portal.example/api/v2/Service/");
            List<Item> itemList = new ArrayList<>();
            // Copies the id, list-item id, quantity and points of each cart row into request Item
            // objects in list order.
            for (int i = 0; i < mList.size(); i++) {
                Item item = new Item();
                item.setListItemId(mList.get(i).getListItemId());
                item.setItemId(mList.get(i).getItemId());
                item.setQuantity(mList.get(i).getQuantity());
                item.setPoints(mList.get(i).getPoints());
                itemList.add(item);
            }
            // Keys come from string resources; the check-in and login data must both be loaded,
            // since their getData() results are dereferenced here.
            HashMap<String, Object> param = new HashMap<>();
            param.put(getString(R.string.param_CheckinId), mCheckinBean.getData().getCheckinId());
            param.put(getString(R.string.param_RoleId), mLoginBean.getData().getRoleId());
            param.put(getString(R.string.param_UserId), mLoginBean.getData().getUserId());
            param.put(getString(R.string.param_TroopId), mLoginBean.getData().getTroopId());
            param.put(getString(R.string.param_CashierId), mCashierId);
            param.put(getString(R.string.param_Items), itemList);

            // The progress indicator is hidden at the start of both success and failure, before
            // any branch runs.
            Utility.onProgressShow(this);
            manager.checkoutUser(param, new APIResultInterface<CheckoutBean>() {
                @Override
                public void success(CheckoutBean checkoutBean) {
                    Utility.onProgressHide();
                    // Order matters: the cart is cleared and the server's remaining points saved
                    // before the stored check-in is dropped and the success dialog shown.
                    if (checkoutBean.isStatus()) {
                        showToast(checkoutBean.getMessage());
                        mDatabaseManager.clearDataBaseTable();
                        mLoginBean.getData().setTroopPoints(checkoutBean.getData().getPointsRemaining());
                        String loginPayload = new Gson().toJson(mLoginBean);
                        PreferenceManager.saveLoginDetails(BSACheckoutActivity.this, loginPayload);
                        PreferenceManager.clearCheckInDetail(BSACheckoutActivity.this);
                        runOnUiThread(() -> checkOutSuccessfully());
                    } else if (Validations.isEqual(checkoutBean.getMessage(), "Invalid Checkin")) {
                        // The check-in is no longer accepted; offer to check in again
                        runOnUiThread(() -> checkInDialog());
                    } else {
                        // Any other rejection only shows the server's message; cart and stored
                        // data stay unchanged.
                        showToast(checkoutBean.getMessage());
                    }
                }

                @Override
                public void failure(String message) {
                    Utility.onProgressHide();
                    showToast(message);
                }

                @Override
                public void onCompleted() {

                }
            });
        } else {
            showToast(getString(R.string.msg_no_internet_available));
        }
    }

    private void callGetTroop() {
        if (Utility.isConnectivityAvailable(this)) {
            // The role id is sent as the fixed value 2, not the logged-in user's role.
            HashMap<String, Integer> param = new HashMap<>();
            param.put(getString(R.string.param_TroopId), mLoginBean.getData().getTroopId());
            param.put(getString(R.string.param_RoleId), 2);
            FetchServiceManager manager = new FetchServiceManager(this, "https://portal.example/api/v2/Service/");
            Utility.onProgressShow(this);
            manager.getTroop(param, new APIResultInterface<TroopBean>() {
                @Override
                public void success(TroopBean troopBean) {
                    Utility.onProgressHide();
                    if (troopBean.isStatus()) {
                        // Work moves to the UI thread because initValue touches views; the new
                        // points are persisted before the screen is rebuilt from them.
                        runOnUiThread(() -> {
                            mLoginBean.getData().setTroopPoints(troopBean.getData().getTroopPoints());
                            String json = new Gson().toJson(mLoginBean);
                            PreferenceManager.saveLoginDetails(BSACheckoutActivity.this, json);
                            initValue();
                        });
                    } else {
                        showToast(troopBean.getMessage());
                    }
                }

                @Override
                public void failure(String message) {
                    Utility.onProgressHide();
                    showToast(message);
                }

                @Override
                public void onCompleted() {

                }
            });
        } else {
            showToast(getString(R.string.msg_no_internet_available));
        }
    }

    /**
     * One-button success dialog; the positive choice dismisses it and finishes this screen through
     * onBackPressed.
     */
    final void checkOutSuccessfully() {
        mDialogGeneralAlert = new DialogGeneralAlert(BSACheckoutActivity.this, false, new DialogGeneralAlert.OptionInterface() {
            @Override
            public void positiveAnswer() {
                mDialogGeneralAlert.dismiss();
                onBackPressed();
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
        mDialogGeneralAlert.show();
        // Title, labels and layout options are applied after show().
        mDialogGeneralAlert.setTitleAndDesc(R.string.dialog_checkout_title, R.string.dialog_checkout_desc);
        mDialogGeneralAlert.setDescriptionGravity(Gravity.CENTER);
        mDialogGeneralAlert.setCloseButtonVisibility(View.GONE);
        mDialogGeneralAlert.setButtonLabel(R.string.dialog_image_picker_cancel, R.string.dialog_image_picker_ok);
        mDialogGeneralAlert.setOneButtom();
    }

    /**
     * Offers a new check-in after the server rejects the current one; the positive choice opens
     * the capture screen, and the close button is hidden.
     */
    final void checkInDialog() {
        mDialogGeneralAlert = new DialogGeneralAlert(BSACheckoutActivity.this, false, new DialogGeneralAlert.OptionInterface() {
            @Override
            public void positiveAnswer() {
                mDialogGeneralAlert.dismiss();
                callCheckInScreen();
            }

            @Override
            public void negativeAnswer() {
                mDialogGeneralAlert.dismiss();
            }

            @Override
            public void closeAnswer() {

            }
        });
        mDialogGeneralAlert.show();
        mDialogGeneralAlert.setTitleAndDesc(R.string.dialog_bsa_checkin_title, R.string.dialog_bsa_checkin_desc);
        mDialogGeneralAlert.setButtonLabel(R.string.btn_cancel, R.string.menu_checkin);
        mDialogGeneralAlert.setDescriptionGravity(Gravity.CENTER);
        mDialogGeneralAlert.setCloseButtonVisibility(View.GONE);
    }

    /**
     * Started for a result with the check-in request code, so onActivityResult reloads the stored
     * check-in when it returns.
     */
    private void callCheckInScreen() {
        Intent intent = new Intent(getApplicationContext(), BSACaptureActivity.class);
        intent.putExtra(getString(R.string.intent_screen_type), getString(R.string.value_check_in));
        startActivityForResult(intent, getResources().getInteger(R.integer.intent_req_code_check_in));
    }
}
