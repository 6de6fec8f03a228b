/*
 * Shows the details of one list item that it fetches from the server by id. init reads the id from
 * the intent, onPostCreate starts the request once views are bound, and the success callback
 * passes the response to initValue, which fills name, points, serving, description and the
 * allergen list on the UI thread. An id of 0, the default when the extra is missing, skips the
 * request and leaves the layout as inflated.
 */
package com.valdemex.swiftshopper.bsa.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BSABaseActivity;
import com.valdemex.swiftshopper.bsa.adapter.AllergensAdapter;
import com.valdemex.swiftshopper.service.data.APIResultInterface;
import com.valdemex.swiftshopper.service.data.FetchServiceManager;
import com.valdemex.swiftshopper.service.data.models.bsa.ListItemDetailBean;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.Validations;

import java.util.HashMap;
import java.util.Locale;

public class ItemDetailsActivity extends BSABaseActivity implements View.OnClickListener {

    private ImageView mImgBack;
    private TextView mTxtItemName;
    private TextView mTxtPrice;
    private TextView mTxtServings;
    private TextView mTxtDesc;
    private RelativeLayout mRlyAllergens;
    private RecyclerView mRcyList;
    /**
     * List-item id to fetch; 0 means none was supplied and no request is made.
     */
    private int mIntItemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bsa_item_details);

        init();
        initControl();
        initListener();
    }

    public void init() {
        mIntItemId = 0;
        if (getIntent() != null) {
            if (getIntent().hasExtra(getString(R.string.intent_screen_value))) {
                mIntItemId = getIntent().getIntExtra(getString(R.string.intent_screen_value), 0);
            }
        }
    }

    public void initControl() {
        mImgBack = (ImageView) findViewById(R.id.img_back);
        mTxtItemName = (TextView) findViewById(R.id.txt_item_name);
        mTxtPrice = (TextView) findViewById(R.id.txt_price);
        mTxtServings = (TextView) findViewById(R.id.txt_servings);
        mTxtDesc = (TextView) findViewById(R.id.txt_desc);
        mRlyAllergens = (RelativeLayout) findViewById(R.id.rly_allergens);
        mRcyList = (RecyclerView) findViewById(R.id.rcy_list);
        // Marks the allergen list's size as fixed.
        mRcyList.setHasFixedSize(true);
    }

    /**
     * Called from the network callback, so all view updates are posted to the UI thread; a
     * response without data only hides the allergen section.
     */
    public void initValue(ListItemDetailBean bean) {
        runOnUiThread(() -> {
            if (bean.getData() != null) {
                mTxtItemName.setText(Validations.isNullThenEmpty(bean.getData().getName()));
                // Points use two decimals and a "Pt" suffix, e.g. 4.5 shows as "4.50 Pt".
                mTxtPrice.setText(String.format(Locale.getDefault(), "%.2f Pt", bean.getData().getPoints()));
                // With a serving value the line reads "To <serving label> <value>" in the normal
                // text colour; without one it shows only the label in light gray as a placeholder.
                if (Validations.isNotNull(bean.getData().getServing())) {
                    mTxtServings.setText(String.format(Locale.getDefault(), "To %s %s",
                            getString(R.string.lab_serving), Validations.isNullThenEmpty(bean.getData().getServing())));
                    mTxtServings.setTextColor(ContextCompat.getColor(this, R.color.secondary_text));
                } else {
                    mTxtServings.setText(String.format(Locale.getDefault(), "To %s", getString(R.string.lab_serving)));
                    mTxtServings.setTextColor(ContextCompat.getColor(this, R.color.home_text_gray_light));
                }
                // A missing description is replaced by the description label in light gray,
                // matching the serving placeholder.
                if (Validations.isNotNull(bean.getData().getDescription())) {
                    mTxtDesc.setText(Validations.isNullThenEmpty(bean.getData().getDescription()));
                    mTxtDesc.setTextColor(ContextCompat.getColor(this, R.color.secondary_text));
                } else {
                    mTxtDesc.setText(getString(R.string.lbl_description));
                    mTxtDesc.setTextColor(ContextCompat.getColor(this, R.color.home_text_gray_light));
                }
                // The allergen section is shown only for a non-empty list, and each response gets
                // a new adapter.
                if (bean.getData().getAllergens() != null && bean.getData().getAllergens().size() > 0) {
                    mRlyAllergens.setVisibility(View.VISIBLE);
                    AllergensAdapter adapter = new AllergensAdapter(this, bean.getData().getAllergens());
                    mRcyList.setAdapter(adapter);
                } else {
                    mRlyAllergens.setVisibility(View.GONE);
                }
            } else {
                mRlyAllergens.setVisibility(View.GONE);
            }
        });
    }

    public void initListener() {
        mImgBack.setOnClickListener(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate, so init has already read the id; a zero id fetches
        // nothing.
        if (mIntItemId != 0) {
            callGetListItemApi(mIntItemId);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void callGetListItemApi(int listItemId) {
        if (Utility.isConnectivityAvailable(this)) {
            HashMap<String, Integer> param = new HashMap<>();
            param.put(getString(R.string.param_ListItemId), listItemId);
            FetchServiceManager manager = new FetchServiceManager(this, "https://portal.example/api/v2/Service/");
            Utility.onProgressShow(this);
            manager.getListItem(param, new APIResultInterface<ListItemDetailBean>() {
                @Override
                public void success(ListItemDetailBean listItemDetailBean) {
                    Utility.onProgressHide();
                    // A failed status shows the server's message and leaves the views untouched.
                    if (listItemDetailBean.isStatus()) {
                        initValue(listItemDetailBean);
                    } else {
                        showToast(listItemDetailBean.getMessage());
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
            // Without connectivity no request is made and the screen keeps its layout
            // placeholders.
            showToast(getString(R.string.msg_no_internet_available));
        }
    }
}
