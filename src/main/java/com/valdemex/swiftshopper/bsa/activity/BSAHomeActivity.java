/*
 * Shows the signed-in user's shopping lists as pages of a non-swipeable pager, one list per page,
 * with a trailing type 3 placeholder page used to create a new list. Each onResume fetches all
 * lists for the stored troop id, rebuilds mUserList through setUserListAdapter, and after a
 * one-second delay nextPreviousUserList moves the pager and hands the selected ListDetail to the
 * current UserListDetailFragment. Adding, renaming and deleting a list, and pulling down to
 * refresh, each change a single position of mUserList by request code instead of reloading
 * everything. Barcode results come back through onActivityResult into captureBarcode, which drops
 * repeated scans before forwarding them to the fragment. A Branch deep link (held in
 * MySwiftShopper.strDeeplinkData) or a QR-scanned list id (mListId) is fetched with
 * callGetSharedListApi after each list load and inserted before the placeholder.
 */
package com.valdemex.swiftshopper.bsa.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BSABaseActivity;
import com.valdemex.swiftshopper.bsa.adapter.ListPageAdapter;
import com.valdemex.swiftshopper.bsa.fragment.UserListDetailFragment;
import com.valdemex.swiftshopper.database.BSADatabaseManager;
import com.valdemex.swiftshopper.service.data.APIResultInterface;
import com.valdemex.swiftshopper.service.data.FetchServiceManager;
import com.valdemex.swiftshopper.service.data.models.bsa.AddUpdateListBean;
import com.valdemex.swiftshopper.service.data.models.bsa.GetListBean;
import com.valdemex.swiftshopper.service.data.models.bsa.GetSharedListBean;
import com.valdemex.swiftshopper.service.data.models.bsa.ItemDetail;
import com.valdemex.swiftshopper.service.data.models.bsa.ListDetail;
import com.valdemex.swiftshopper.service.data.models.bsa.Login;
import com.valdemex.swiftshopper.service.data.models.bsa.LoginBean;
import com.valdemex.swiftshopper.service.data.models.bsa.MessageBean;
import com.valdemex.swiftshopper.ss.activity.HomeActivity;
import com.valdemex.swiftshopper.utils.DialogGeneralAlert;
import com.valdemex.swiftshopper.utils.PreferenceManager;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.widget.viewpager.NonSwipeableViewPager;
import com.google.gson.Gson;

import io.branch.referral.Branch;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * BSA Home activity Used to display all user-list items
 * List types: 1 - all list, 2 - user list, 3 - tap to name placeholder
 */
public class BSAHomeActivity extends BSABaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    // region Variables
    private ImageView mImgDelete, mImgMenu, mImgCartList, mImgScanBarcode1, mImgScan, mImgQrCode;
    /**
     * Header controls; mRlyMenu is the drop-down menu that img_menu toggles, and mRlyPrevious and
     * mRlyNext step through the pages with wrap-around.
     */
    private RelativeLayout mRlyMenu, mRlyPrevious, mRlyNext;
    /**
     * mTxtTapToName shows the current list's name and swaps with mEdtTapToName for editing;
     * mTxtCardBadge shows the cart's total quantity.
     */
    private TextView mTxtMenuLists, mTxtMenuProfile, mTxtMenuHelp, mTxtSearch, mTxtTapToName, mTxtTotalItem, mTxtTotalPrice, mTxtCardBadge;
    private EditText mEdtTapToName;

    SwipeRefreshLayout mSwipeRefreshLayout;
    private NonSwipeableViewPager mViewPager;
    private ListPageAdapter mPageAdapter;
    private UserListDetailFragment mFragment;

    /**
     * mIsBackPress arms the double-press exit and is reset in onResume. mIsBarcodeScan is set just
     * before the scanner opens and cleared one second after captureBarcode, or at once when the
     * scanner returns without a code; while it is set, captureBarcode accepts results and onResume
     * skips the full reload.
     */
    private boolean mIsBackPress, mIsBarcodeScan;
    /**
     * Time of the scanner launch or of the last accepted scan; captureBarcode measures elapsed
     * time from it. callScanScreen sets it before setting mIsBarcodeScan can matter, so
     * captureBarcode never reads it unset.
     */
    private Calendar mDate;
    /**
     * Backing list for the pager. After a full load it ends with exactly one type 3 placeholder,
     * and code 2 inserts keep that placeholder last.
     */
    ArrayList<ListDetail> mUserList;
    /**
     * Index into mUserList of the page shown; it can be -1 after the previous arrow on an empty
     * list, so readers check the range first.
     */
    int mUserListCurrentItem;
    /**
     * Last barcode type and value passed to the fragment, compared by captureBarcode to drop
     * duplicates; clearScanBarcodeValue empties both.
     */
    private String mStrBarcodeType, mStrBarcodeValue;
    /**
     * Both animations are shared by animationEditText and animationTextView, and each of those
     * replaces their listeners before starting, so only the last caller's listeners fire.
     */
    private Animation mAnimFadeOut, mAnimFadeIn;
    private FetchServiceManager mServiceManager;
    private BSADatabaseManager mDatabaseManager;
    // endregion

    // region Entry point
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initControl looks up views, and initValue and initListener
        // use those views, so this order cannot change.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bsa_home);
        init();
        initControl();
        initValue();
        initListener();
    }
    // endregion

    // region Intialization
    public void init() {
        mIsBackPress = false;
        mIsBarcodeScan = false;
        mStrBarcodeType = "";
        mStrBarcodeValue = "";
        mUserListCurrentItem = 0;
        mUserList = new ArrayList<>();
        // All server calls of this screen go through this one manager.
        mServiceManager = new FetchServiceManager(this, "https://service.example/api/v2/Service/");
        // Local database used for cart counts in onClick and setHomeBadge.
        mDatabaseManager = BSADatabaseManager.getInstance(this);
        mAnimFadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        mAnimFadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
    }

    public void initControl() {
        // Views are looked up once here; every later method assumes these fields are non-null.
        mImgMenu = (ImageView) findViewById(R.id.img_menu);
        mImgDelete = (ImageView) findViewById(R.id.img_delete);
        mRlyMenu = (RelativeLayout) findViewById(R.id.rly_menu);
        mTxtMenuLists = (TextView) findViewById(R.id.txt_menu_lists);
        mTxtMenuProfile = (TextView) findViewById(R.id.txt_menu_profile);
        mTxtMenuHelp = (TextView) findViewById(R.id.txt_menu_help);
        mImgCartList = (ImageView) findViewById(R.id.img_cart_list);
        mTxtSearch = (TextView) findViewById(R.id.txt_search);
        mImgScanBarcode1 = (ImageView) findViewById(R.id.img_scan_barcode1);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mTxtTapToName = (TextView) findViewById(R.id.txt_tap_to_name);
        mEdtTapToName = (EditText) findViewById(R.id.edt_tap_to_name);
        mRlyNext = (RelativeLayout) findViewById(R.id.rly_next);
        mRlyPrevious = (RelativeLayout) findViewById(R.id.rly_previous);
        mViewPager = (NonSwipeableViewPager) findViewById(R.id.view_pager);
        mTxtTotalPrice = (TextView) findViewById(R.id.txt_total_price);
        mTxtTotalItem = (TextView) findViewById(R.id.txt_total_item);
        mTxtCardBadge = (TextView) findViewById(R.id.txt_cardbadge);
        mImgScan = (ImageView) findViewById(R.id.img_scan);
        mImgQrCode = (ImageView) findViewById(R.id.img_qr_code);
    }

    public void initValue() {
        // Reads the stored login; getData() must be non-null here. Role id 2 gets the crossed-off
        // delete icon, and INVISIBLE keeps its layout space for other roles.
        if (PreferenceManager.getLoginDetail(this).getData().getRoleId() == 2) {
            mImgDelete.setVisibility(View.VISIBLE);
        } else {
            mImgDelete.setVisibility(View.INVISIBLE);
        }
    }

    public void initListener() {
        // Every click listener is this activity, so all taps are dispatched in onClick by view id.
        mImgMenu.setOnClickListener(this);
        mImgDelete.setOnClickListener(this);
        mTxtMenuLists.setOnClickListener(this);
        mTxtMenuProfile.setOnClickListener(this);
        mTxtMenuHelp.setOnClickListener(this);
        mImgCartList.setOnClickListener(this);
        mImgScanBarcode1.setOnClickListener(this);
        mTxtSearch.setOnClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mTxtTapToName.setOnClickListener(this);
        mRlyPrevious.setOnClickListener(this);
        mRlyNext.setOnClickListener(this);
        mImgScan.setOnClickListener(this);
        mImgQrCode.setOnClickListener(this);

        /* OnLong Press hold for delete the particular list*/
        final BSAHomeActivity activity = BSAHomeActivity.this;
        // Long press on the list name offers to delete the current list, but only for lists that
        // are neither type 1 nor type 3 and only when a network is available.
        mTxtTapToName.setOnLongClickListener(v -> {
            if (activity.mUserList != null && activity.mUserListCurrentItem >= 0 && activity.mUserListCurrentItem < activity.mUserList.size()) {
                if (activity.mUserList.get(activity.mUserListCurrentItem).getListType() != 3 && activity.mUserList.get(activity.mUserListCurrentItem).getListType() != 1) {
                    if (Utility.isConnectivityAvailable(activity)) {
                        DialogGeneralAlert mDialogGeneralAlert = new DialogGeneralAlert(activity, false, new DialogGeneralAlert.OptionInterface() {
                            @Override
                            public void positiveAnswer() {
                                // The index is read when the user confirms, not when the dialog
                                // opened; callDeleteListApi then removes that position on success.
                                activity.callDeleteListApi(activity.mUserList.get(activity.mUserListCurrentItem).getListId(), activity.mUserListCurrentItem);
                            }

                            @Override
                            public void closeAnswer() {

                            }

                            @Override
                            public void negativeAnswer() {

                            }
                        });
                        // The dialog is shown only while the activity is alive; title and button
                        // labels are applied to it afterwards.
                        if (!activity.isFinishing()) {
                            mDialogGeneralAlert.show();
                        }
                        mDialogGeneralAlert.setTitleAndDesc(R.string.dialog_delete_list_title, R.string.dialog_delete_list_desc);
                        mDialogGeneralAlert.setButtonLabel(R.string.dialog_loyalty_no, R.string.dialog_loyalty_yes);
                    } else {
                        activity.showToast(activity.getString(R.string.msg_no_internet_available));
                    }
                    return true;
                }
            }
            // A long press that asked to delete is consumed, so the click handler (the name
            // editor) does not also run when the finger lifts; any other long press is left to it.
            return false;
        });

        // On Done the editor is swapped back to the label, with the typed text copied over, and
        // then the name is validated and sent. A type 3 placeholder creates a new list; any other
        // page renames its list. Both cases return false, so the keyboard keeps its default Done
        // handling.
        mEdtTapToName.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_DONE) { // pressed done
                try {
                    // The edit text is cleared only when the fade-in starts, so the typed name is
                    // still readable in the checks and calls right after this line.
                    animationTextView(true);
                    if (activity.checkAddListValidation() && activity.mUserList != null && activity.mUserListCurrentItem >= 0 && activity.mUserListCurrentItem < activity.mUserList.size()) {
                        if (activity.mUserList.get(activity.mUserListCurrentItem).getListType() == 3) {
                            if (Utility.isConnectivityAvailable(activity)) {
                                activity.callAddListApi(activity.mEdtTapToName.getText().toString().trim());
                            } else {
                                activity.showToast(activity.getString(R.string.msg_no_internet_available));
                            }
                        } else {
                            if (Utility.isConnectivityAvailable(activity)) {
                                activity.callUpdateListApi(activity.mUserList.get(activity.mUserListCurrentItem).getListId(), activity.mEdtTapToName.getText().toString().trim(), activity.mUserListCurrentItem);
                            } else {
                                activity.showToast(activity.getString(R.string.msg_no_internet_available));
                            }
                        }
                    }
                } catch (NullPointerException e) {
                    // A null pointer here is logged to Crashlytics and the local log and
                    // swallowed, so the editor action never crashes the screen.
                    Crashlytics.logException(e);
                    Utility.log(HomeActivity.class, "Error -> " + e.toString());
                }
                return false;
            }
            return false;
        });
    }
    // endregion

    // region onClick
    @Override
    public void onClick(View view) {
        // Each case is keyed on the view id registered in initListener.
        switch (view.getId()) {
            case R.id.img_menu:
                // Toggles the menu: GONE becomes VISIBLE, and any other state, INVISIBLE included,
                // becomes GONE.
                if (mRlyMenu.getVisibility() == View.GONE) {
                    mRlyMenu.setVisibility(View.VISIBLE);
                } else {
                    mRlyMenu.setVisibility(View.GONE);
                }
                break;
            case R.id.img_delete:
                try {
                    // Deleting crossed-off items is refused with a toast on the placeholder and on
                    // type 1, and allowed on any other type; exceptions are logged, not thrown.
                    if (mUserList.size() > 0 && mUserListCurrentItem >= 0 && mUserListCurrentItem < mUserList.size()) {
                        if (mUserList.get(mUserListCurrentItem).getListType() == 3) {
                            showToast(getString(R.string.msg_list_tap_to_list_delete));
                        } else if (mUserList.get(mUserListCurrentItem).getListType() == 1) {
                            showToast(getString(R.string.msg_list_all_delete));
                        } else {
                            deleteCrossedOffItems();
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case R.id.txt_menu_lists:
                // Each menu entry first hides the menu so it does not stay open over the next
                // screen.
                mRlyMenu.setVisibility(View.GONE);
                break;
            case R.id.txt_menu_profile:
                mRlyMenu.setVisibility(View.GONE);
                callLeaderProfileScreen();
                break;
            case R.id.txt_menu_help:
                mRlyMenu.setVisibility(View.GONE);
                callHelpScreen();
                break;
            case R.id.img_cart_list:
                // The cart screen opens only if the database holds at least one cart row;
                // otherwise a toast explains why.
                if (mDatabaseManager.getCountUserCart() > 0) {
                    callCartListScreen();
                } else {
                    showToast(getString(R.string.msg_cart_item_list_null));
                }
                break;
            case R.id.txt_search:
                callAddNewItemScreen();
                break;
            case R.id.img_scan_barcode1:
                callAddItemScreen();
                break;
            case R.id.img_scan_barcode:
                callAddItemScreen();
                break;
            case R.id.txt_tap_to_name:
                // The name becomes editable unless the label shows the home_all_list text.
                if (!Validations.isEqual(mTxtTapToName.getText().toString().trim(), getString(R.string.home_all_list))) {
                    animationEditText();
                }
                break;
            case R.id.rly_next:
                // An open editor is closed without copying its text (false), so moving pages drops
                // an unfinished name.
                if (mEdtTapToName.getVisibility() == View.VISIBLE) {
                    animationTextView(false);
                    hideSoftKeyboard();
                }
                // Wraps from the last page to the first; for example with 4 entries, index 3 goes
                // to 0.
                if (mUserListCurrentItem + 1 < mUserList.size()) {
                    mUserListCurrentItem = mUserListCurrentItem + 1;
                } else {
                    mUserListCurrentItem = 0;
                }
                nextPreviousUserList(mUserListCurrentItem);
                break;
            case R.id.rly_previous:
                if (mEdtTapToName.getVisibility() == View.VISIBLE) {
                    animationTextView(false);
                    hideSoftKeyboard();
                }
                // Wraps from the first page to the last; with 4 entries, index 0 goes to 3. With
                // an empty list the index becomes -1 and nextPreviousUserList does nothing.
                if (mUserListCurrentItem > 0) {
                    mUserListCurrentItem = mUserListCurrentItem - 1;
                } else {
                    mUserListCurrentItem = mUserList.size() - 1;
                }
                nextPreviousUserList(mUserListCurrentItem);
                break;
            case R.id.img_scan:
                // Scanning needs an active check-in; without one the check-in screen opens
                // instead.
                if (PreferenceManager.getCheckInDetail(this).isStatus()) {
                    callScanScreen();
                } else {
                    callCheckInScreen();
                }
                break;
            case R.id.img_qr_code:
                callQrCodeScanScreen();
                break;
            default:
                break;
        }
    }
    // endregion

    // region Override method
    @Override
    public void onBackPressed() {
        // First back press only arms the exit and shows a toast; a second press before the next
        // onResume closes the screen.
        if (mIsBackPress) {
            super.onBackPressed();
            finish();
        } else {
            mIsBackPress = true;
            showToast(getString(R.string.msg_application_close));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Starts a Branch session with the intent's data URI. When the link carries a list id and
        // start code and is accepted, they are stored as "listId,startCode" in
        // MySwiftShopper.strDeeplinkData for callGetAllListApi to pick up. On an error, or with no
        // object or no metadata, the stored value is left as it was.
        Branch.getInstance().initSession((branchUniversalObject, linkProperties, error) -> {
            String mListId, mStartCode;
            String mUserId = "";
            mListId = mStartCode = "";
            if (error != null) {
                Utility.log(HomeActivity.class, "BranchTestBed branch init failed. Caused by -" + error.getMessage());
            } else {
                Utility.log(HomeActivity.class, "BranchTestBed branch init complete!");
                if (branchUniversalObject != null) {
                    if (branchUniversalObject.getMetadata() != null) {
                        if (branchUniversalObject.getMetadata().containsKey(getString(R.string.param_list_id))) {
                            mListId = branchUniversalObject.getMetadata().get(getString(R.string.param_list_id));
                        }
                        if (branchUniversalObject.getMetadata().containsKey(getString(R.string.param_type))) {
                            mStartCode = branchUniversalObject.getMetadata().get(getString(R.string.param_type));
                        }
                        if (branchUniversalObject.getMetadata().containsKey(getString(R.string.param_user_id))) {
                            mUserId = branchUniversalObject.getMetadata().get(getString(R.string.param_user_id));
                        }
                        String mLinkType = "";
                        if (branchUniversalObject.getMetadata().containsKey(getString(R.string.param_link_type))) {
                            mLinkType = branchUniversalObject.getMetadata().get(getString(R.string.param_link_type));
                        }

                        // Link type "2" is accepted with any start code; other link types are
                        // accepted only when the start code is "0", and anything else clears the
                        // stored value.
                        if (Validations.isEqual(mLinkType, "2")) {
                            if (Validations.isNotNull(mListId) && Validations.isNotNull(mStartCode)) {
                                MySwiftShopper.strDeeplinkData = mListId + "," + mStartCode;
                                // The Branch user session is reset only after a link is stored.
                                Branch.getInstance().resetUserSession();
                            } else {
                                MySwiftShopper.strDeeplinkData = null;
                            }
                        } else {
                            if (Validations.isEqual(mStartCode, "0")) {
                                if (Validations.isNotNull(mListId) && Validations.isNotNull(mStartCode)) {
                                    MySwiftShopper.strDeeplinkData = mListId + "," + mStartCode;
                                    Branch.getInstance().resetUserSession();
                                } else {
                                    MySwiftShopper.strDeeplinkData = null;
                                }
                            } else {
                                MySwiftShopper.strDeeplinkData = null;
                            }
                        }
                    }
                }
            }
        }, this.getIntent().getData(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Replacing the intent makes the next onStart hand the new link's data to Branch.
        this.setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so on return from the scanner with a code the
        // flag is still set and the full list reload is skipped. captureBarcode clears the flag
        // one second later.
        if (!mIsBarcodeScan) {
            // Each return to the screen reloads every list, which resets the pages from the
            // server.
            callGetAllListApi();
        }
        mIsBackPress = false;
    }

    /**
     * Only type 2 lists are refetched; on any other page the spinner is stopped at once. The
     * spinner is stopped again in callGetListApi's callbacks.
     */
    @Override
    public void onRefresh() {
        /* Swipe Refresh to call get api for current selected List */
        if (mUserList != null && mUserListCurrentItem >= 0 && mUserListCurrentItem < mUserList.size() && mUserList.get(mUserListCurrentItem).getListType() == 2) {
            mSwipeRefreshLayout.setRefreshing(true);
            callGetListApi(mUserList.get(mUserListCurrentItem).getListId(), mUserListCurrentItem);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * List id read from a QR scan result; 0 means none pending. callGetAllListApi fetches it after
     * the reload that follows onActivityResult, and callGetSharedListApi resets it to 0 once that
     * id has been requested.
     */
    private int mListId = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes come from integer resources. A QR result stores its list id, or 0 when the
        // extra is absent.
        if (requestCode == getResources().getInteger(R.integer.intent_req_code_value_qr_code_scan) && resultCode == RESULT_OK && data != null) {
            int mListId = data.getIntExtra(getString(R.string.intent_user_list_item_barcode_value), 0);
            if (mListId != 0) {
                this.mListId = mListId;
            } else {
                this.mListId = 0;
            }
        } else if (requestCode == getResources().getInteger(R.integer.intent_req_code_scan_barcode) && resultCode == RESULT_OK && data != null) {
            // A scan with a code is forwarded; mIsBarcodeScan is still set because onResume has
            // not run yet.
            captureBarcode(data.getStringExtra(getString(R.string.intent_user_list_item_barcode_type)), data.getStringExtra(getString(R.string.intent_user_list_item_barcode_value)));
        } else if (requestCode == getResources().getInteger(R.integer.intent_req_code_scan_barcode)) {
            // A scanner closed without a code never reaches captureBarcode, which clears the flag.
            mIsBarcodeScan = false;
        }
    }

    // caputre barcode value and passed to the particular fragment to add item based on the condition
    public void captureBarcode(String strBarcodeType, String strBarcodeValue) {
        /** If duplicate value scan then item not updated */
        if (mIsBarcodeScan) {
            // Elapsed whole seconds since mDate, kept as the remainder modulo 60.
            Calendar mNowDate = Calendar.getInstance();
            long difference = (mNowDate.getTimeInMillis() - mDate.getTimeInMillis()) / 1000;
            long seconds = difference % 60;

            /* check scan time is greater than 10 >
                    condition clear previous values add new values and call fragment */
            if (seconds > 10) {
                mDate = Calendar.getInstance();
                if (mFragment != null) {
                    mStrBarcodeType = strBarcodeType;
                    mStrBarcodeValue = strBarcodeValue;
                    mFragment.onBarcodeScan(strBarcodeType, strBarcodeValue);
                }
            } else {
                /* check previous values are not empty|null
                * Condition clear previous values add new values and call fragment
                */
                if (Validations.isNull(mStrBarcodeValue) && Validations.isNull(mStrBarcodeType)) {
                    mDate = Calendar.getInstance();
                    if (mFragment != null) {
                        mStrBarcodeType = strBarcodeType;
                        mStrBarcodeValue = strBarcodeValue;
                        mFragment.onBarcodeScan(strBarcodeType, strBarcodeValue);
                    }
                } else {
                    if (Validations.isNotEqual(mStrBarcodeValue, strBarcodeValue) || Validations.isNotEqual(mStrBarcodeType, strBarcodeType)) {
                        mDate = Calendar.getInstance();
                        if (mFragment != null) {
                            mStrBarcodeType = strBarcodeType;
                            mStrBarcodeValue = strBarcodeValue;
                            mFragment.onBarcodeScan(strBarcodeType, strBarcodeValue);
                        }
                    }
                }
            }

            // check delay time one second than allow for next scan
            new Handler().postDelayed(() -> mIsBarcodeScan = false, 1000);
        }
    }
    // endregion

    // region private method
    /**
     * Called this method to see animation for edittext.
     */
    private void animationEditText() {
        // Fades the label out, then shows the editor and fades it in. The editor is prefilled with
        // the current name, cursor at its end, unless the label shows the placeholder text.
        mAnimFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTxtTapToName.setVisibility(View.GONE);
                mEdtTapToName.setVisibility(View.VISIBLE);
                mEdtTapToName.startAnimation(mAnimFadeIn);
                if (!Validations.isEqual(mTxtTapToName.getText().toString().trim(), getString(R.string.home_tap_to_name))) {
                    mEdtTapToName.setText(mTxtTapToName.getText().toString().trim());
                    mEdtTapToName.setSelection(mTxtTapToName.getText().toString().trim().length());
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mAnimFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            // Once visible, the editor is raised above the label and the keyboard is opened on it.
            @Override
            public void onAnimationEnd(Animation animation) {
                mEdtTapToName.bringToFront();
                showSoftKeyboard(mEdtTapToName);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mTxtTapToName.startAnimation(mAnimFadeOut);
    }

    /**
     * Called this method to see animation for textview.
     *
     * @param isTextSet boolean value for temp visible
     */
    private void animationTextView(boolean isTextSet) {
        // Reverses animationEditText: fades the editor out, then shows the label and fades it in.
        mAnimFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTxtTapToName.setVisibility(View.VISIBLE);
                mEdtTapToName.setVisibility(View.GONE);
                mTxtTapToName.startAnimation(mAnimFadeIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mAnimFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // With isTextSet the trimmed typed text replaces the label; the editor is emptied
                // in both cases so the next edit starts from the label.
                if (isTextSet) {
                    mTxtTapToName.setText(mEdtTapToName.getText().toString().trim());
                }
                mTxtTapToName.bringToFront();
                mEdtTapToName.setText("");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mEdtTapToName.startAnimation(mAnimFadeOut);
    }

    /**
     * Called this method to check add list validation.
     *
     * @return boolean value for validation
     */
    private boolean checkAddListValidation() {
        // An empty name stops the add or rename with a toast. The name actually sent is the
        // trimmed text.
        if (Validations.isNull(mEdtTapToName.getText().toString())) {
            showToast(getString(R.string.msg_add_list_name_null));
            return false;
        }
        return true;
    }
    // endregion

    // region Page adapter
    public void setData() {
        // Hands the list at mUserListCurrentItem to the fragment on the pager's current page;
        // nextPreviousUserList moves the pager first so both indices point at the same list.
        // mFragment is kept so captureBarcode can reach the page shown. Any exception is logged to
        // Crashlytics.
        try {
            if (mPageAdapter != null && mViewPager.getCurrentItem() >= 0 && mViewPager.getCurrentItem() < mPageAdapter.getCount()) {
                mFragment = (UserListDetailFragment) mPageAdapter.getItem(mViewPager.getCurrentItem());
                mFragment.onResumeFragment(mUserList.get(mUserListCurrentItem));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Applies a change to mUserList on the main thread, then creates the adapter on first use and
     * selects a page one second later. Callers pass the position the new or changed list sits at.
     */
    final void setUserListAdapter(List<ListDetail> listDetails, boolean mIsNotify, int mCurrentPosition, int requestCode) {
        final BSAHomeActivity mActivity = BSAHomeActivity.this;
        runOnUiThread(() -> {
            /*
            * Based on request code update adapter list
            * 0- Update all list item data.
            * 1, 3- Update single position data
            * 2- Add data before the last (tap to name) item
            * 4- Remove single position data
            * */
            switch (requestCode) {
                case 0:
                    // A full load is rebuilt from scratch with the placeholder appended; for
                    // example two server lists A and B give [A, B, placeholder], and an empty
                    // reply gives [placeholder].
                    mUserList = new ArrayList<>();
                    if (listDetails.size() > 0) {
                        mUserList.addAll(listDetails);
                        mUserList.add(new ListDetail(3, getString(R.string.home_tap_to_name)));
                    } else {
                        mUserList.add(new ListDetail(3, getString(R.string.home_tap_to_name)));
                    }
                    break;
                case 1:
                    if (mUserList.size() > 0 && mCurrentPosition < mUserList.size() && listDetails.size() > 0) {
                        mUserList.set(mCurrentPosition, listDetails.get(0));
                    }
                    break;
                case 2:
                    if (mUserList.size() >= 1) {
                        if (listDetails.size() > 0) {
                            // Inserts before the placeholder: [A, placeholder] plus C gives [A, C,
                            // placeholder]. Callers pass mUserList.size() - 1 computed before the
                            // insert, which is the index C lands at (1 here).
                            mUserList.add((mUserList.size()) - 1, listDetails.get(0));
                        }
                    }
                    break;
                case 3:
                    if (mUserList.size() > 0 && mCurrentPosition < mUserList.size() && listDetails.size() > 0) {
                        mUserList.set(mCurrentPosition, listDetails.get(0));
                    }
                    break;
                case 4:
                    if (mUserList.size() > 0 && mCurrentPosition < mUserList.size()) {
                        mUserList.remove(mCurrentPosition);
                    }
                    break;
                default:
                    break;
            }

            // The adapter is created once with paging disabled, so pages change only through the
            // arrows and code.
            if (mPageAdapter == null) {
                mPageAdapter = new ListPageAdapter(mActivity, mUserList, getSupportFragmentManager());
                mViewPager.setAdapter(mPageAdapter);
                mViewPager.setPagingEnabled(false);
            }

            if (mIsNotify) {
                mPageAdapter.notifyDataSetChanged();
            }

            Log.e("List", "Size->" + mUserList.size());

            // After the delay, a removal (code 4) shows the first page; any other code shows
            // mCurrentPosition.
            new Handler().postDelayed(() -> {
                if (requestCode == 4) {
                    nextPreviousUserList(0);
                } else {
                    nextPreviousUserList(mCurrentPosition);
                }
            }, 1000);
        });
    }

    private void nextPreviousUserList(int mCurrentPosition) {
        // Positions outside the list are ignored, which covers an empty list and an index of -1.
        if (mCurrentPosition >= 0 && mCurrentPosition < mUserList.size()) {
            mTxtTapToName.setText(Validations.isNullThenEmpty(mUserList.get(mCurrentPosition).getName()));
            // for last to first case
            if ((mViewPager.getCurrentItem() + 1) == mUserList.size() && mCurrentPosition == 0) {
                mViewPager.setCurrentItem(mCurrentPosition, false);
            } else {
                // for first to last case
                if (mViewPager.getCurrentItem() == 0 && (mCurrentPosition + 1) == mUserList.size()) {
                    mViewPager.setCurrentItem(mCurrentPosition, false);
                } else {
                    mViewPager.setCurrentItem(mCurrentPosition, true);
                }
            }
            mUserListCurrentItem = mCurrentPosition;
            // The name is saved as the last visited list, which setRefreshListPosition matches on
            // the first load.
            PreferenceManager.saveLastVisitedUserList(this, mUserList.get(mUserListCurrentItem).getName());
            setData();
        }
    }

    /**
     * Called this method to set position based on last visit list.
     *
     * @param listDetails list details
     * @return position list item
     */
    public int setRefreshListPosition(List<ListDetail> listDetails) {
        // Called only when mUserList is empty, on the first load. The server list has no
        // placeholder, but the placeholder is appended at the end, so the matched index is the
        // same in mUserList. For example, saved name "groceries" and lists ["Party", "Groceries"]
        // give 1.
        String mLastVisitedUserList = PreferenceManager.getLastVisitedUserList(this);
        boolean isFirstItem = true;
        if (Validations.isNotNull(mLastVisitedUserList)) {
            if (listDetails != null) {
                for (int index = 0; index < listDetails.size(); index++) {
                    if (listDetails.get(index).getName().equalsIgnoreCase(mLastVisitedUserList)) {
                        // A match returns its index. With no saved name or no match, the
                        // position is 0. Names are compared ignoring case.
                        // mUserListCurrentItem is set as a side effect.
                        mUserListCurrentItem = index;
                        isFirstItem = false;
                        break;
                    }
                }
            }
        }

        if (isFirstItem) {
            mUserListCurrentItem = 0;
        }
        Log.e("LastVisibleItem", "Pos->" + mUserListCurrentItem);
        return mUserListCurrentItem;
    }


    public void setFooterValue(int itemCount, double totalPrice) {
        // Counts are printed with the device locale; the price is rounded to a whole number by
        // %.0f, so 12.49 shows as 12 and 12.5 as 13.
        mTxtTotalItem.setText(String.format(Locale.getDefault(), "%d", itemCount));
        mTxtTotalPrice.setText(String.format(Locale.getDefault(), "%.0f", totalPrice));
        /* set total badge */
        setHomeBadge();
    }

    /**
     * Reads the total cart quantity from the database on the main thread; zero or less hides the
     * badge while keeping its space.
     */
    public void setHomeBadge() {
        runOnUiThread(() -> {
            int mCartItemCount = mDatabaseManager.getCountUserCartTotalQuantity();
            if (mCartItemCount > 0) {
                mTxtCardBadge.setText(String.format(Locale.getDefault(), "%d", mCartItemCount));
                mTxtCardBadge.setVisibility(View.VISIBLE);
            } else {
                mTxtCardBadge.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void clearScanBarcodeValue() {
        // Emptying both values makes captureBarcode accept the next scan as a first scan.
        mStrBarcodeType = "";
        mStrBarcodeValue = "";
    }
    // endregion

    // region Server interaction

    /**
     * Called this api to get all the list from server for particular user
     */
    private void callGetAllListApi() {
        // Offline, a toast is shown but pending shared lists are still requested below.
        if (Utility.isConnectivityAvailable(this)) {
            HashMap<String, Integer> param = new HashMap<>();
            LoginBean mLoginBean = PreferenceManager.getLoginDetail(this);
            param.put(getString(R.string.param_TroopId), mLoginBean.getData().getTroopId());
            Utility.onProgressShow(BSAHomeActivity.this);
            // The reply's troop points are written back into the stored login JSON, then all lists
            // are rebuilt with code 0. The first load selects the last visited list, later loads
            // keep the current index. getData() of the reply must be non-null for the rebuild.
            mServiceManager.getList(param, new APIResultInterface<GetListBean>() {
                @Override
                public void success(GetListBean getListBean) {
                    Utility.onProgressHide();
                    if (getListBean.isStatus()) {
                        /* update troop point in pref manager */
                        LoginBean mLoginBeanPref = PreferenceManager.getLoginDetail(BSAHomeActivity.this.getApplicationContext());
                        if (mLoginBeanPref != null && mLoginBeanPref.getData() != null) {
                            if (getListBean.getData() != null) {
                                mLoginBeanPref.getData().setTroopPoints(getListBean.getData().getTroopPoints());
                                String loginDetail = new Gson().toJson(mLoginBeanPref);
                                PreferenceManager.saveLoginDetails(BSAHomeActivity.this.getApplicationContext(), loginDetail);
                            }
                        }
                        /* set list adapter */
                        if (mUserList == null || mUserList.size() == 0) {
                            setUserListAdapter(getListBean.getData().getList(), false, setRefreshListPosition(getListBean.getData().getList()), 0);
                        } else {
                            setUserListAdapter(getListBean.getData().getList(), false, mUserListCurrentItem, 0);
                        }

                    } else {
                        showToast(getListBean.getMessage());
                    }

                    // After success, failure or no network alike, a pending Branch link is served
                    // first; the QR list id is tried here only when no link is stored, and
                    // otherwise is reached through callGetSharedListApi's chaining.
                    if (MySwiftShopper.strDeeplinkData != null) {
                        LoginBean loginBean1;
                        loginBean1 = PreferenceManager.getLoginDetail(BSAHomeActivity.this);
                        branchDeepLink(MySwiftShopper.strDeeplinkData, loginBean1.getData().getTroopId());
                    } else if (mListId != 0) {
                        callGetSharedListApi(String.valueOf(mListId), String.valueOf(PreferenceManager.getLoginDetail(BSAHomeActivity.this).getData().getTroopId()));
                    }
                }

                @Override
                public void failure(String message) {
                    Utility.onProgressHide();
                    showToast(message);

                    if (MySwiftShopper.strDeeplinkData != null) {
                        LoginBean loginBean1;
                        loginBean1 = PreferenceManager.getLoginDetail(BSAHomeActivity.this);
                        branchDeepLink(MySwiftShopper.strDeeplinkData, loginBean1.getData().getTroopId());
                    } else if (mListId != 0) {
                        callGetSharedListApi(String.valueOf(mListId), String.valueOf(PreferenceManager.getLoginDetail(BSAHomeActivity.this).getData().getTroopId()));
                    }
                }

                @Override
                public void onCompleted() {

                }
            });
        } else {
            showToast(getString(R.string.msg_no_internet_available));

            if (MySwiftShopper.strDeeplinkData != null) {
                LoginBean loginBean1;
                loginBean1 = PreferenceManager.getLoginDetail(BSAHomeActivity.this);
                branchDeepLink(MySwiftShopper.strDeeplinkData, loginBean1.getData().getTroopId());
            } else if (mListId != 0) {
                callGetSharedListApi(String.valueOf(mListId), String.valueOf(PreferenceManager.getLoginDetail(BSAHomeActivity.this).getData().getTroopId()));
            }
        }
    }

    /**
     * Called this api to get the list from server for particular user
     */
    private void callGetListApi(int listId, final int currentPosition) {
        // Refetches one list by troop id and list id; no progress dialog is shown because the
        // swipe spinner is already running.
        if (Utility.isConnectivityAvailable(this)) {
            HashMap<String, Integer> param = new HashMap<>();
            LoginBean mLoginBean = PreferenceManager.getLoginDetail(this);
            param.put(getString(R.string.param_TroopId), mLoginBean.getData().getTroopId());
            param.put(getString(R.string.param_ListId), listId);
            mServiceManager.getList(param, new APIResultInterface<GetListBean>() {
                @Override
                public void success(GetListBean getListBean) {
                    // dismiss swipe refresh
                    runOnUiThread(() -> mSwipeRefreshLayout.setRefreshing(false));
                    if (getListBean.isStatus()) {
                        /* update troop point in pref manager */
                        LoginBean mLoginBeanPref = PreferenceManager.getLoginDetail(BSAHomeActivity.this.getApplicationContext());
                        if (mLoginBeanPref != null && mLoginBeanPref.getData() != null) {
                            if (getListBean.getData() != null) {
                                mLoginBeanPref.getData().setTroopPoints(getListBean.getData().getTroopPoints());
                                String loginDetail = new Gson().toJson(mLoginBeanPref);
                                PreferenceManager.saveLoginDetails(BSAHomeActivity.this.getApplicationContext(), loginDetail);
                            }
                        }
                        if (mUserList != null && currentPosition >= 0 && currentPosition < mUserList.size()) {
                            // Code 1 replaces the page at currentPosition with the first list in
                            // the reply, and the adapter is notified.
                            setUserListAdapter(getListBean.getData().getList(), true, currentPosition, 1);
                        }
                    } else {
                        showToast(getListBean.getMessage());
                    }
                }

                @Override
                public void failure(String message) {
                    // dismiss swipe refresh
                    runOnUiThread(() -> mSwipeRefreshLayout.setRefreshing(false));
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
     * Called this api to add the list to server for particular leader
     *
     * @param listName name of the list
     */
    private void callAddListApi(String listName) {
        // Creates a list for the stored role, user and troop. On success the returned list goes in
        // before the placeholder (code 2); the server message is shown whether or not the status
        // is true.
        if (Utility.isConnectivityAvailable(this)) {
            HashMap<String, Object> param = new HashMap<>();
            Login mLogindetail = PreferenceManager.getLoginDetail(this).getData();
            param.put(getString(R.string.param_RoleId), mLogindetail.getRoleId());
            param.put(getString(R.string.param_UserId), mLogindetail.getUserId());
            param.put(getString(R.string.param_TroopId), mLogindetail.getTroopId());
            param.put(getString(R.string.param_Name), listName);
            Utility.onProgressShow(BSAHomeActivity.this);
            mServiceManager.addList(param, new APIResultInterface<AddUpdateListBean>() {
                @Override
                public void success(AddUpdateListBean mAddUpdateListBean) {
                    Utility.onProgressHide();
                    if (mAddUpdateListBean.isStatus()) {
                        if (mUserList != null) {
                            List<ListDetail> listDetails = new ArrayList<>();
                            listDetails.add(mAddUpdateListBean.getData());
                            setUserListAdapter(listDetails, true, mUserList.size() - 1, 2);
                        }
                    }
                    showToast(mAddUpdateListBean.getMessage());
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
     * Called this method to update particular list to server.
     */
    private void callUpdateListApi(int listId, String listName, final int currentPosition) {
        // Renames a list by list id, without a troop id. On success code 3 replaces the page at
        // currentPosition with the returned list.
        if (Utility.isConnectivityAvailable(this)) {
            HashMap<String, Object> param = new HashMap<>();
            Login mLogindetail = PreferenceManager.getLoginDetail(this).getData();
            param.put(getString(R.string.param_RoleId), mLogindetail.getRoleId());
            param.put(getString(R.string.param_UserId), mLogindetail.getUserId());
            param.put(getString(R.string.param_ListId), listId);
            param.put(getString(R.string.param_Name), listName);
            Utility.onProgressShow(BSAHomeActivity.this);
            mServiceManager.updateList(param, new APIResultInterface<AddUpdateListBean>() {
                @Override
                public void success(AddUpdateListBean mAddUpdateListBean) {
                    Utility.onProgressHide();
                    if (mAddUpdateListBean.isStatus()) {
                        if (mUserList != null && currentPosition >= 0 && currentPosition < mUserList.size()) {
                            List<ListDetail> listDetails = new ArrayList<>();
                            listDetails.add(mAddUpdateListBean.getData());
                            setUserListAdapter(listDetails, true, currentPosition, 3);
                        }
                    }
                    showToast(mAddUpdateListBean.getMessage());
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
     * Called this method to delete particular list from server.
     */
    final void callDeleteListApi(int listId, final int currentPosition) {
        // Deletes a list by list id. On success code 4 removes its page and the first page is
        // shown one second later.
        if (Utility.isConnectivityAvailable(this)) {
            HashMap<String, Integer> param = new HashMap<>();
            Login mLogindetail = PreferenceManager.getLoginDetail(this).getData();
            param.put(getString(R.string.param_RoleId), mLogindetail.getRoleId());
            param.put(getString(R.string.param_UserId), mLogindetail.getUserId());
            param.put(getString(R.string.param_ListId), listId);
            Utility.onProgressShow(BSAHomeActivity.this);
            mServiceManager.deleteList(param, new APIResultInterface<MessageBean>() {
                @Override
                public void success(MessageBean messageBean) {
                    Utility.onProgressHide();
                    if (messageBean.isStatus()) {
                        if (mUserList != null && currentPosition >= 0 && currentPosition < mUserList.size()) {
                            setUserListAdapter(new ArrayList<>(), true, currentPosition, 4);
                        }
                    }
                    showToast(messageBean.getMessage());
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
    // endregion

    // region navigation
    private void callLeaderProfileScreen() {
        // The profile screen opens only when a network is available.
        if (Utility.isConnectivityAvailable(this)) {
            startActivity(new Intent(this, LeaderProfileActivity.class));
        } else {
            showToast(getString(R.string.msg_no_internet_available));
        }
    }

    private void callHelpScreen() {
        // Opens the help video playlist in whatever app handles ACTION_VIEW for that web link.
        Intent showVideoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/playlist?list=PLmMMNHC5a6D4Wi_2Nh_3dHlKXTwJ2vKIZ"));
        startActivity(showVideoIntent);
    }

    private void callCartListScreen() {
        startActivity(new Intent(this, BSACartListActivity.class));
    }

    private void callCheckInScreen() {
        // The capture screen is reused for several modes, chosen by the screen type extra. No
        // branch in onActivityResult compares against the check-in or add-item request codes.
        Intent intent = new Intent(this, BSACaptureActivity.class);
        intent.putExtra(getString(R.string.intent_screen_type), getString(R.string.value_check_in));
        startActivityForResult(intent, getResources().getInteger(R.integer.intent_req_code_check_in));
    }

    private void callQrCodeScanScreen() {
        Intent intent = new Intent(getApplicationContext(), BSACaptureActivity.class);
        intent.putExtra(getString(R.string.intent_screen_type), getString(R.string.value_qr_code_scan));
        startActivityForResult(intent, getResources().getInteger(R.integer.intent_req_code_value_qr_code_scan));
    }

    private void callAddItemScreen() {
        try {
            // Adding items needs a real list: the placeholder and type 1 are refused with a toast,
            // and the list id is passed to the capture screen.
            if (mUserList.size() > 0 && mUserListCurrentItem >= 0 && mUserListCurrentItem < mUserList.size()) {
                if (mUserList.get(mUserListCurrentItem).getListType() == 3) {
                    showToast(getString(R.string.msg_list_tap_to_list));
                } else if (mUserList.get(mUserListCurrentItem).getListType() == 1) {
                    showToast(getString(R.string.msg_list_all));
                } else {
                    Intent mIntent = new Intent(BSAHomeActivity.this, BSACaptureActivity.class);
                    mIntent.putExtra(getString(R.string.intent_screen_type), getString(R.string.value_add_item));
                    mIntent.putExtra(getString(R.string.intent_screen_value), mUserList.get(mUserListCurrentItem).getListId());
                    startActivityForResult(mIntent, getResources().getInteger(R.integer.intent_req_code_add_item));
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void callScanScreen() {
        try {
            if (mUserList.size() > 0 && mUserListCurrentItem >= 0 && mUserListCurrentItem < mUserList.size()) {
                if (mUserList.get(mUserListCurrentItem).getListType() == 3) {
                    showToast(getString(R.string.msg_list_tap_to_list));
                } else if (mUserList.get(mUserListCurrentItem).getListType() == 1) {
                    showToast(getString(R.string.msg_list_all));
                } else {
                    // Flag, cleared values and start time are all set before the scanner opens,
                    // because captureBarcode reads them when the result arrives.
                    mIsBarcodeScan = true;
                    clearScanBarcodeValue();
                    mDate = Calendar.getInstance();
                    Intent intent = new Intent(BSAHomeActivity.this, BSACaptureActivity.class);
                    intent.putExtra(getString(R.string.intent_screen_type), getString(R.string.value_scan_barcode));
                    startActivityForResult(intent, getResources().getInteger(R.integer.intent_req_code_scan_barcode));
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void callAddNewItemScreen() {
        try {
            // Same checks as callAddItemScreen, but opens the manual add screen, using the
            // add-item request code as well.
            if (mUserList.size() > 0 && mUserListCurrentItem >= 0 && mUserListCurrentItem < mUserList.size()) {
                if (mUserList.get(mUserListCurrentItem).getListType() == 3) {
                    showToast(getString(R.string.msg_list_tap_to_list));
                } else if (mUserList.get(mUserListCurrentItem).getListType() == 1) {
                    showToast(getString(R.string.msg_list_all));
                } else {
                    Intent mIntent = new Intent(BSAHomeActivity.this, BSAAddItemActivity.class);
                    mIntent.putExtra(getString(R.string.intent_screen_value), mUserList.get(mUserListCurrentItem).getListId());
                    startActivityForResult(mIntent, getResources().getInteger(R.integer.intent_req_code_add_item));
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    // endregion

    // region delete selected crossed off item
    private DialogGeneralAlert mDialogGeneralAlert;

    /**
     * Asks for confirmation, then deletes every crossed-off item of the current list in one
     * request; a true status reloads all lists. The close button is hidden, so only yes and no are
     * offered.
     */
    private void deleteCrossedOffItems() {
        // delete api call for all crossed off item
        mDialogGeneralAlert = new DialogGeneralAlert(BSAHomeActivity.this, false, new DialogGeneralAlert.OptionInterface() {
            @Override
            public void positiveAnswer() {
                // get delete items
                List<String> listItemList = new ArrayList<>();
                // Checked-off items are collected only from the list on the page shown.
                for (ItemDetail item : mUserList.get(mUserListCurrentItem).getItems()) {
                    // Item ids are sent as strings in a single list parameter.
                    if (item.isIsCheckedOff()) {
                        listItemList.add(String.valueOf(item.getListItemId()));
                    }
                }
                if (listItemList.size() > 0 && Utility.isConnectivityAvailable(BSAHomeActivity.this)) {
                    HashMap<String, Object> param = new HashMap<>();
                    Login mLogindetail = PreferenceManager.getLoginDetail(BSAHomeActivity.this).getData();
                    param.put(getString(R.string.param_UserId), mLogindetail.getUserId());
                    param.put(getString(R.string.param_TroopId), mLogindetail.getTroopId());
                    param.put(getString(R.string.param_ListItemId), listItemList);
                    Utility.onProgressShow(BSAHomeActivity.this);
                    mServiceManager.deleteListItems(param, new APIResultInterface<MessageBean>() {
                        @Override
                        public void success(MessageBean messageBean) {
                            Utility.onProgressHide();
                            showToast(messageBean.getMessage());
                            if (messageBean.isStatus()) {
                                callGetAllListApi();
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
                    // An empty selection is reported before the network state, so with nothing
                    // crossed off the user sees that message even offline.
                    if (listItemList.size() <= 0) {
                        showToast(getString(R.string.msg_crossed_off_list_item_empty));
                    } else {
                        showToast(getString(R.string.msg_no_internet_available));
                    }
                }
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
        mDialogGeneralAlert.setTitleAndDesc(R.string.dialog_delete_crossed_off_item_title, R.string.dialog_delete_crossed_off_item_desc);
        mDialogGeneralAlert.setDescriptionGravity(Gravity.CENTER);
        mDialogGeneralAlert.setCloseButtonVisibility(View.GONE);
    }
    // endregion

    // region Branch deep linking
    public void branchDeepLink(String strDeeplinkData, int troopId) {
        // Expects the "listId,startCode" form stored in onStart and uses only the list id; for
        // "57,0" the shared list "57" is requested. Empty text or text without a comma is ignored.
        if (!TextUtils.isEmpty(strDeeplinkData)) {
            if (strDeeplinkData.contains(",")) {
                String[] parts = strDeeplinkData.split(",");
                if (parts.length >= 2) {
                    String mListId = parts[0];
                    callGetSharedListApi(mListId, String.valueOf(troopId));
                }
            }
        }
    }

    private void callGetSharedListApi(final String listId, String troopId) {
        // No connectivity check is made here; a failed request ends in failure() with a toast.
        if (listId != null && troopId != null) {
            HashMap<String, String> param = new HashMap<>();
            param.put(getString(R.string.param_ListId), listId);
            param.put(getString(R.string.param_TroopId), troopId);
            Utility.onProgressShow(this);
            mServiceManager.getSharedList(param, new APIResultInterface<GetSharedListBean>() {
                @Override
                public void success(GetSharedListBean mGetSharedListBean) {
                    Utility.onProgressHide();
                    // A true status inserts the shared list before the placeholder through
                    // refreshScreen.
                    if (mGetSharedListBean.isStatus()) {
                        refreshScreen(mGetSharedListBean.getData());
                    } else {
                        showToast(mGetSharedListBean.getMessage());
                    }

                    /* Call Api for another deep linked list */
                    if (mListId != 0) {
                        if (listId.equalsIgnoreCase(String.valueOf(mListId))) {
                            mListId = 0;
                        } else {
                            callGetSharedListApi(String.valueOf(mListId), String.valueOf(PreferenceManager.getLoginDetail(BSAHomeActivity.this).getData().getTroopId()));
                        }
                    }
                }

                @Override
                public void failure(String message) {
                    Utility.onProgressHide();
                    // On failure the pending QR id is cleared only if it was this request, so a
                    // failed deep-link fetch does not start the QR fetch.
                    if (mListId != 0) {
                        if (listId.equalsIgnoreCase(String.valueOf(mListId))) {
                            mListId = 0;
                        }
                    }
                    showToast(message);
                }

                @Override
                public void onCompleted() {
                }
            });
        }
    }

    public void refreshScreen(ListDetail mListDetailData) {
        // A null list is ignored; otherwise it is inserted with code 2 at the index just before
        // the placeholder, and that page is shown after the delay.
        if (mListDetailData != null) {
            List<ListDetail> listDetails = new ArrayList<>();
            listDetails.add(mListDetailData);
            setUserListAdapter(listDetails, true, mUserList.size() - 1, 2);
        }
    }
    // endregion
}
