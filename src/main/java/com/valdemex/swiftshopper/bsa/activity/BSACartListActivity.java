/*
 * Shows the user's cart from the local database and guards checkout against the troop's point
 * balance. init loads the items and initValue hands them to CartItemAdapter. The adapter reports
 * the quantity and price totals back through setFooterValue, which fills the footer and closes the
 * screen once the cart is empty. Pay opens the capture screen in checkout mode for a result. A
 * returned JSON value carrying a cashierId then opens BSACheckoutActivity, and this screen closes.
 */
package com.valdemex.swiftshopper.bsa.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BSABaseActivity;
import com.valdemex.swiftshopper.bsa.adapter.CartItemAdapter;
import com.valdemex.swiftshopper.database.BSADatabaseManager;
import com.valdemex.swiftshopper.service.data.models.bsa.ItemDetail;
import com.valdemex.swiftshopper.utils.PreferenceManager;
import com.valdemex.swiftshopper.widget.recycleview.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class BSACartListActivity extends BSABaseActivity implements View.OnClickListener {

    private ImageView mImgBack;
    private RecyclerView mRcyList;
    private TextView mTxtPay, mTxtTotalPrice, mTxtTotalItem;

    private List<ItemDetail> mList;
    private CartItemAdapter mCardItemAdapter;

    private BSADatabaseManager mDatabaseManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bsa_cart_list);
        init();
        initControl();
        initValue();
        initListener();
    }

    public void init() {
        mList = new ArrayList<>();
        mDatabaseManager = BSADatabaseManager.getInstance(this);
        // Replaces the empty list with the database result; if the query returns null,
        // setCartItemAdapter leaves the list unset.
        mList = mDatabaseManager.getAllUserCartItem();
    }

    public void initControl() {
        mImgBack = findViewById(R.id.img_back);
        mRcyList = findViewById(R.id.rcy_list);
        mTxtPay = findViewById(R.id.txt_pay);
        mTxtTotalItem = findViewById(R.id.txt_total_item);
        mTxtTotalPrice = findViewById(R.id.txt_total_price);
    }

    public void initValue() {
        WrapContentLinearLayoutManager mLinearLayoutManager = new WrapContentLinearLayoutManager(this);
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        mRcyList.setLayoutManager(mLinearLayoutManager);
        mRcyList.setHasFixedSize(false);
        
        setCartItemAdapter();
    }

    public void initListener() {
        mImgBack.setOnClickListener(this);
        mTxtPay.setOnClickListener(this);
        mRcyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.txt_pay:

                // Pay does nothing when the adapter is missing or holds no rows.
                if (mCardItemAdapter != null && mCardItemAdapter.getItemCount() > 0) {

                    double mTroopPoint = PreferenceManager.getLoginDetail(this).getData().getTroopPoints();
                    double mUserCartTotal = mDatabaseManager.getCountUserCartTotalPrice();

                    // The cart total may equal the balance but not exceed it. Example: 100 points
                    // with a 120 total gives -20 and shows the limit message, while a 100 total
                    // gives 0 and proceeds.
                    if ((mTroopPoint - mUserCartTotal) < 0) {
                        showToast(getString(R.string.msg_point_limit_over));
                    } else {
                        callCheckoutAndPaymentScreen();
                    }

                }

                break;
            default:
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

        if (requestCode == getResources().getInteger(R.integer.intent_req_code_scan_barcode)) {
            // Needs both RESULT_OK and the barcode extra; a cancelled scan or missing value leaves
            // the cart open unchanged.
            if (resultCode == Activity.RESULT_OK && data.hasExtra(getString(R.string.intent_user_list_item_barcode_value))) {
                String mStrCashierValue = data.getStringExtra(getString(R.string.intent_user_list_item_barcode_value));
                try {
                    JSONObject mJsonCashier = new JSONObject(mStrCashierValue);
                    // The scanned text must be a JSON object with an integer "cashierId"; parse
                    // errors are only printed and no checkout starts.
                    callCheckoutScreen(mJsonCashier.getInt("cashierId"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private void setCartItemAdapter() {
        if (mCardItemAdapter == null && mList != null) {
            // Created with an empty list, then filled through changeList; the first callback
            // forwards the totals to the footer and the second is left empty.
            mCardItemAdapter = new CartItemAdapter(this, new ArrayList<>(), (quantity, total_price) -> {
                setFooterValue(quantity, total_price);
            }, position -> {

            });

            mCardItemAdapter.changeList(mList);
            mRcyList.setAdapter(mCardItemAdapter);

            // Asks the adapter for fresh totals, which come back through setFooterValue.
            mCardItemAdapter.setFooterDataNotify();
        } else if (mCardItemAdapter != null && mList != null) {
            mCardItemAdapter.changeList(mList);
            mRcyList.setAdapter(mCardItemAdapter);
            mCardItemAdapter.setFooterDataNotify();
        }
    }

    public void setFooterValue(int quantity, double total_price) {
        mTxtTotalItem.setText(String.format(Locale.getDefault(), "%d", quantity));
        // The total is rounded to a whole number, so 12.4 shows as "12" and 12.6 as "13".
        mTxtTotalPrice.setText(String.format(Locale.getDefault(), "%.0f", total_price));

        // Closes the screen when no entries remain, or when the only entry left has layout type 1.
        if (mList.size() <= 0) {
            onBackPressed();
        } else if (mList.size() == 1 && mList.get(0).getLayoutType() == 1) {
            onBackPressed();
        }

    }

    private void callCheckoutAndPaymentScreen() {
        Intent cartListIntent = new Intent(this, BSACaptureActivity.class);
        cartListIntent.putExtra(getString(R.string.intent_screen_type), getString(R.string.value_check_out));
        // The result comes back to onActivityResult under the scan-barcode request code.
        startActivityForResult(cartListIntent, getResources().getInteger(R.integer.intent_req_code_scan_barcode));
    }

    private void callCheckoutScreen(int cashier_id) {
        Intent checkOutIntent = new Intent(this, BSACheckoutActivity.class);
        checkOutIntent.putExtra(getString(R.string.intent_screen_value), cashier_id);
        startActivity(checkOutIntent);
        // The cart finishes so that going back from checkout does not return to it.
        finish();
    }

}
