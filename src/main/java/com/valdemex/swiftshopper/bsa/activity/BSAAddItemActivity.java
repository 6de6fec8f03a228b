/*
 * Provides a search screen for picking items to add to a list. The list id comes from the
 * launching intent. Each keystroke in the search box calls callSearchItemApi, and scrolling to the
 * end of the results calls it again with the same keyword to fetch the next page. Paging state is
 * held in mPage, mStrOldKeyword and mIsHasNextPage. Results reach the RecyclerView through
 * setSearchItemAdapter on the UI thread. Tapping a result posts that item with quantity 1 through
 * callAddListItem, and the barcode icon opens the capture screen for the same list.
 */
package com.valdemex.swiftshopper.bsa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BSABaseActivity;
import com.valdemex.swiftshopper.bsa.adapter.SearchItemAdapter;
import com.valdemex.swiftshopper.service.data.APIResultInterface;
import com.valdemex.swiftshopper.service.data.FetchServiceManager;
import com.valdemex.swiftshopper.service.data.models.bsa.AddUpdateItemBean;
import com.valdemex.swiftshopper.service.data.models.bsa.ItemDetail;
import com.valdemex.swiftshopper.service.data.models.bsa.Login;
import com.valdemex.swiftshopper.service.data.models.bsa.SearchItemBean;
import com.valdemex.swiftshopper.utils.PreferenceManager;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.widget.recycleview.EndlessRecyclerOnScrollListener;
import com.valdemex.swiftshopper.widget.recycleview.WrapContentLinearLayoutManager;

import java.util.HashMap;
import java.util.List;

public class BSAAddItemActivity extends BSABaseActivity implements View.OnClickListener {

    /**
     * Page size sent as the Size parameter of every search request.
     */
    private static final int SIZE = 10;
    /**
     * Page last requested; it is reset to 1 for a new keyword and incremented for a follow-up
     * page.
     */
    private int mPage = 0;

    private ImageView mImgBack;
    private EditText mEdtSearch;
    ImageView mImgSearchCancel, mImgScanBarcode;
    ProgressBar mPvSearch;
    private RecyclerView mRcySearchList;

    private SearchItemAdapter mSearchItemAdapter;

    private FetchServiceManager mServiceManager;

    // set intent value
    private int mIntListId;

    /**
     * Set before a load-more request and cleared in every outcome of callSearchItemApi, so scroll
     * events fired while a page is loading do not start a second request.
     */
    boolean mIsApiCall;
    /**
     * Taken from the last successful response; it decides whether a repeated keyword asks for the
     * next page or starts again at page 1.
     */
    boolean mIsHasNextPage;
    private String mStrOldKeyword;

    /**
     * The order matters: views must be found in initControl before initListener attaches listeners
     * to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bsa_add_new_item);
        init();
        initControl();
        initValue();
        initListener();
    }

    public void init() {
        mIsApiCall = false;
        mIsHasNextPage = false;
        mStrOldKeyword = "";

        mServiceManager = new FetchServiceManager(this, "http://admin.example/api/v2/Service/");

        /* get intent value */
        if (getIntent() != null && getIntent().hasExtra(getString(R.string.intent_screen_value))) {
            // Without the extra, mIntListId keeps its default of 0, and that value is sent as the
            // list id when an item is added.
            mIntListId = getIntent().getIntExtra(getString(R.string.intent_screen_value), 0);
        }
    }

    public void initControl() {
        mImgBack = findViewById(R.id.img_back);
        mEdtSearch = findViewById(R.id.edt_search);
        mImgSearchCancel = findViewById(R.id.img_search_cancel);
        mImgScanBarcode = findViewById(R.id.img_scan_barcode);
        mPvSearch = findViewById(R.id.pv_search);
        mRcySearchList = findViewById(R.id.rcy_search_list);

        final WrapContentLinearLayoutManager mLinearLayoutManager = new WrapContentLinearLayoutManager(this);
        mLinearLayoutManager.setAutoMeasureEnabled(true);

        mRcySearchList.setLayoutManager(mLinearLayoutManager);
        mRcySearchList.setHasFixedSize(false);
        mRcySearchList.addOnScrollListener(new EndlessRecyclerOnScrollListener(this, getResources().getInteger(R.integer.manager_type_linear), mLinearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // Only asks for more when the last response reported a next page; the progress row
                // is shown even if a request is already running.
                if (mIsHasNextPage) {

                    if (mSearchItemAdapter != null) {
                        mSearchItemAdapter.setProgressBar();
                    }

                    if (!mIsApiCall) {
                        mIsApiCall = true;
                        // Passes the current text, which equals mStrOldKeyword, so
                        // callSearchItemApi takes the next-page branch.
                        callSearchItemApi(mEdtSearch.getText().toString());
                    }

                }
            }
        });
    }

    public void initValue() {

    }

    public void initListener() {
        mImgBack.setOnClickListener(this);
        mImgSearchCancel.setOnClickListener(this);
        mImgScanBarcode.setOnClickListener(this);

        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs a search on every text change, including the empty string after the cancel
                // icon clears the box.
                callSearchItemApi(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEdtSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {


            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftKeyboard(mEdtSearch);
                // Clearing the flag first forces callSearchItemApi into its first-page branch even
                // when the keyword is unchanged, so pressing search reloads from page 1.
                mIsHasNextPage = false;
                callSearchItemApi(textView.getText().toString());
                return true;
            }

            return false;
        });

        mEdtSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showSoftKeyboard(v);
            } else {
                hideSoftKeyboard();
            }
        });

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_search_cancel:
                mEdtSearch.setText("");
                break;
            case R.id.img_scan_barcode:
                callAddItemScreen();
                break;
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideSoftKeyboard();
        hideSoftKeyboard(mEdtSearch);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only the first display loads the unfiltered list (empty keyword); later resumes keep the
        // results already shown.
        if (mSearchItemAdapter == null) {
            callSearchItemApi("");
        }


    }

    final void setSearchItemAdapter(List<ItemDetail> mList) {
        // Search callbacks may arrive off the main thread, so adapter creation and updates are
        // posted to the UI thread.
        runOnUiThread(() -> {

            if (mSearchItemAdapter == null) {
                mSearchItemAdapter = new SearchItemAdapter((position, data) -> {

                    hideSoftKeyboard();
                    hideSoftKeyboard(mEdtSearch);

                    // Every tap adds quantity 1 of the tapped item to the list id received at
                    // start-up.
                    callAddListItem(mIntListId, data.getItemId(), 1);

                });
                mRcySearchList.setAdapter(mSearchItemAdapter);
                // The flag is false for page 1 and true for every later page.
                mSearchItemAdapter.setListItem(mList, (mPage == 1) ? false : true);
            } else {
                mSearchItemAdapter.setListItem(mList, (mPage == 1) ? false : true);
            }

        });
    }

    private void callSearchItemApi(String strKeyword) {

        if (Utility.isConnectivityAvailable(this)) {

            HashMap<String, Object> param = new HashMap<>();
            param.put(getString(R.string.param_Name), strKeyword);
            param.put(getString(R.string.param_Size), SIZE);

            // The keyword match ignores case. Example: after "Milk" returned page 1 with
            // hasNextPage true, a scroll call with "milk" sends page 2, while "milk2" resets to
            // page 1.
            if (mStrOldKeyword.equalsIgnoreCase(strKeyword) && mIsHasNextPage) {
                mPage++;
                param.put(getString(R.string.param_Page), mPage);
            } else {
                mPage = 0;
                mPage++;
                param.put(getString(R.string.param_Page), mPage);
                // The spinner replaces the cancel icon only for first-page searches; both
                // callbacks swap them back.
                mPvSearch.setVisibility(View.VISIBLE);
                mImgSearchCancel.setVisibility(View.GONE);
            }

            // Stored before the response arrives, so the next call compares against the keyword
            // last sent.
            mStrOldKeyword = strKeyword;

            mServiceManager.searchItem(param, new APIResultInterface<SearchItemBean>() {
                @Override
                public void success(SearchItemBean dataResponse) {

                    runOnUiThread(() -> {

                        if (mPvSearch.getVisibility() == View.VISIBLE) {
                            mPvSearch.setVisibility(View.GONE);
                        }

                        if (mImgSearchCancel.getVisibility() == View.GONE) {
                            mImgSearchCancel.setVisibility(View.VISIBLE);
                        }
                    });

                    // The page flag and list change only when the response status is true;
                    // otherwise the server message is shown and the old results stay.
                    if (dataResponse.isStatus()) {
                        mIsHasNextPage = dataResponse.getData().isHasNextPage();
                        setSearchItemAdapter(dataResponse.getData().getItems());
                    } else {
                        showToast(dataResponse.getMessage());
                    }

                    // Cleared here, in failure and in the offline branch, so load-more is not
                    // blocked after any single outcome.
                    mIsApiCall = false;

                }

                @Override
                public void failure(String msg_error_message) {

                    runOnUiThread(() -> {

                        if (mPvSearch.getVisibility() == View.VISIBLE) {
                            mPvSearch.setVisibility(View.GONE);
                        }

                        if (mImgSearchCancel.getVisibility() == View.GONE) {
                            mImgSearchCancel.setVisibility(View.VISIBLE);
                        }
                    });

                    showToast(msg_error_message);
                    mIsApiCall = false;

                }

                @Override
                public void onCompleted() {
                }
            });

        } else {
            showToast(getString(R.string.msg_no_internet_available));
            mIsApiCall = false;
        }

    }

    /**
     * Builds the request from the stored login's role, user and troop ids plus the list, item and
     * quantity, with a blocking progress shown until either callback hides it.
     */
    private void callAddListItem(int list_id, int item_id, int quantity) {
        if (Utility.isConnectivityAvailable(this)) {

            HashMap<String, Integer> param = new HashMap<>();
            Login mLoginDetail = PreferenceManager.getLoginDetail(this).getData();
            param.put(getString(R.string.param_RoleId), mLoginDetail.getRoleId());
            param.put(getString(R.string.param_UserId), mLoginDetail.getUserId());
            param.put(getString(R.string.param_TroopId), mLoginDetail.getTroopId());
            param.put(getString(R.string.param_ListId), list_id);
            param.put(getString(R.string.param_ItemId), item_id);
            param.put(getString(R.string.param_Quantity), quantity);

            Utility.onProgressShow(this);

            mServiceManager.addListItem(param, new APIResultInterface<AddUpdateItemBean>() {
                @Override
                public void success(AddUpdateItemBean dataResponse) {
                    Utility.onProgressHide();
                    showToast(dataResponse.getMessage());
                }

                @Override
                public void failure(String msg_error_message) {
                    Utility.onProgressHide();
                    showToast(msg_error_message);
                }

                @Override
                public void onCompleted() {

                }
            });

        } else {
            showToast(getString(R.string.msg_no_internet_available));
        }
    }

    private void callAddItemScreen() {
        try {
            Intent addItemIntent = new Intent(this, BSACaptureActivity.class);
            addItemIntent.putExtra(getString(R.string.intent_screen_type), getString(R.string.value_add_item));
            addItemIntent.putExtra(getString(R.string.intent_screen_value), mIntListId);
            // The list id is forwarded so the capture screen works on the same list; any exception
            // while starting it is only printed.
            startActivityForResult(addItemIntent, getResources().getInteger(R.integer.intent_req_code_add_item));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
