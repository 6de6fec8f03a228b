/*
 * Handles one deal item: it scans a barcode with the device's laser scanner or the camera preview,
 * checks the scan against the item's barcode, and asks the server for product details. It then
 * adds the product to the local cart and crosses off the shopping-list item. Camera and laser
 * reads both go to captureBarcode, which starts ApiIntentService.startGetUPCDetails on a match.
 * The reply arrives through the event bus in getUpcDetailSuccess, which calls addItemToCart and
 * sends an analytics event. Most add paths end in crossOffUserListItem, which finishes the
 * activity with an OK result. mIsDialogShown and onDialogDismiss decide when the camera restarts
 * after a dialog closes.
 */
package com.valdemex.swiftshopper.ss.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.datalogic.decode.DecodeResult;
import com.datalogic.decode.ReadListener;
import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.base.LocationActivity;
import com.valdemex.swiftshopper.database.CommonDao;
import com.valdemex.swiftshopper.database.dbmodel.ListActivity;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty;
import com.valdemex.swiftshopper.databinding.DealsScanToCartAB;
import com.valdemex.swiftshopper.service.data.AnalyticsIntentService;
import com.valdemex.swiftshopper.service.data.ApiIntentService;
import com.valdemex.swiftshopper.service.data.ImageDownloadIntentService;
import com.valdemex.swiftshopper.service.data.ListsSingleton;
import com.valdemex.swiftshopper.service.data.models.request.CheckListItems;
import com.valdemex.swiftshopper.service.data.models.request.UPCDetails;
import com.valdemex.swiftshopper.service.data.models.success.Deal;
import com.valdemex.swiftshopper.service.data.models.success.UPCDetailsBean;
import com.valdemex.swiftshopper.ss.dialogfragment.AgeRestrictionDialogFragment;
import com.valdemex.swiftshopper.ss.viewmodel.DealsScanToCartVM;
import com.valdemex.swiftshopper.utils.DateTimeUtility;
import com.valdemex.swiftshopper.utils.DialogUtils;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.instore.InStoreDeviceUtil;
import com.valdemex.swiftshopper.utils.instore.LaserScanner;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.ScannerGuideBarPreference;
import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;
import com.valdemex.swiftshopper.widget.CustomToolbar;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class DealsScanToCartActivity extends LocationActivity<DealsScanToCartAB, DealsScanToCartVM> implements EasyPermissions.PermissionCallbacks, AgeRestrictionDialogFragment.OnDialogDismissListener, ReadListener{

    /**
     * Request code passed to EasyPermissions for the camera request; onPermissionsGranted does not
     * check it, so any granted request starts the camera.
     */
    private static final int CAMERA_REQUEST_ID = 100;
    /**
     * Extra key for the list item the scan must match; set by getActivityIntent and read by
     * parseIntent.
     */
    private static final String ARG_USER_LIST_ITEM = "UserListItem";
    /**
     * The item the scanned barcode is compared against in captureBarcode; it is also the base for
     * toUserListItem when the server reply is turned into a list item.
     */
    private UserListItem mDealItem;
    private AlertDialog mAlertDialog;
    /**
     * True while an age, price or mismatch dialog is up; onResume then skips restarting the
     * camera, and onRead closes the dialog before handling a new laser read.
     */
    private boolean mIsDialogShown;
    private AgeRestrictionDialogFragment mDialogFragment;
    /**
     * Format of the last matching scan, kept so getUpcDetailSuccess can hand it to addItemToCart
     * after the server round trip.
     */
    private String mBarcodeType = null;
    /**
     * Set on each camera-device onResume to whether a dialog was open; onDialogDismiss reads it to
     * stop the camera before running onResume again.
     */
    private boolean mDidResumeWhileDialogShown = false;
    /**
     * Once set, startCameraOrGetCameraPermission stops asking for the camera, so the system prompt
     * is not shown again after the user blocked it.
     */
    private boolean mCameraPermissionPermanentlyDenied = false;
    /**
     * Extra key under which the Deal parcelable is stored.
     */
    private static final String ARG_STORE = "Store";
    private Deal mDeal;
    /**
     * Created on the first camera scan, reused for every later beep and released in onDestroy.
     */
    private ToneGenerator mToneGenerator;

    /**
     * Packs both parcelables under the keys parseIntent reads, so callers should start this screen
     * through this method.
     */
    public static Intent getActivityIntent(Context context, UserListItem userListItem, Deal deal) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_USER_LIST_ITEM, userListItem);
        args.putParcelable(ARG_STORE, deal);

        Intent intent = new Intent(context, DealsScanToCartActivity.class);
        intent.putExtras(args);
        return intent;
    }

    @Override
    protected DealsScanToCartVM createViewModel() {
        return new DealsScanToCartVM();
    }

    @Override
    protected void setViewModel(DealsScanToCartAB binding, DealsScanToCartVM deal_scan_to_cart_list) {
        binding.setViewModel(deal_scan_to_cart_list);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        parseIntent();
        setToolbar();
        initViews();
    }

    /**
     * Laser devices only register the read listener; camera devices start the preview or ask for
     * permission, unless a dialog is still open.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (InStoreDeviceUtil.hasLaserScanner()) {
            LaserScanner.registerListener(this);
        } else {
            if (!mIsDialogShown) {
                startCameraOrGetCameraPermission();
            }

            // Remembers whether this resume came while a dialog was open, so onDialogDismiss knows
            // to stop the camera before restarting it.
            mDidResumeWhileDialogShown = mIsDialogShown;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Event bus registration is tied to onStart and onStop, so getUpcDetailSuccess only
        // receives replies posted while the screen is started.
        registerEventBus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unRegisterEventBus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is stopped only on devices without a laser scanner; the laser listener is
        // unregistered on every device.
        if (!InStoreDeviceUtil.hasLaserScanner()) {
            binding.zScannerView.stopCamera();
        }
        LaserScanner.unregisterListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the native tone resources and clears the field, so a later scan would build a new
        // generator.
        if (mToneGenerator != null) {
            mToneGenerator.release();
            mToneGenerator = null;
        }
        if (!InStoreDeviceUtil.hasLaserScanner()) {
            binding.zScannerView.stopCamera();
        }
        LaserScanner.unregisterListener(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Restarts the camera preview when the activity handles a configuration change itself;
        // laser devices need no restart.
        if (!InStoreDeviceUtil.hasLaserScanner()) {
            startCameraOrGetCameraPermission();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Copies the extras into fields and the view model. Whenever extras exist, the list item must
     * be among them, because its item code is read without a null check.
     */
    private void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(ARG_USER_LIST_ITEM)) {
                mDealItem = bundle.getParcelable(ARG_USER_LIST_ITEM);
            }
            if (bundle.containsKey(ARG_STORE)) {
                mDeal = bundle.getParcelable(ARG_STORE);
                viewModel.setDeal(bundle.getParcelable(ARG_STORE));
            }

            viewModel.setItemCode(mDealItem.getItemCode());
        }
    }

    /**
     * Left empty; the location for list-activity records comes through the callbacks passed to
     * getLocation in addItemToCart and addUserCartInDirect.
     */
    @Override
    public void onLocationFailure(Exception e) {

    }

    @Override
    public void onLocationSuccess(Location location) {

    }

    @Override
    public void onResolutionNeeded(Exception e) {

    }

    @Override
    protected void onResolveLocationSettingOk() {

    }

    /**
     * Back arrow calls back() and the retailer logo returns home; the title depends on whether the
     * device has a laser scanner.
     */
    private void setToolbar() {
        CustomToolbar toolbar = binding.customToolbar.builder()
                .setLeft1(R.drawable.ic_back, view -> back())
                .setLogo(CheckInPreference.getSmallLogo(this), view -> backToHome());

        if (InStoreDeviceUtil.hasLaserScanner()) {
            toolbar.setTitle(getString(R.string.title_instore_device_deals_scan_to_cart), null);
        } else {
            toolbar.setTitle(getString(R.string.title_deals_scan_to_cart), null);
        }
    }

    private void initViews() {
    }


    /**
     * Records the open fragment before showing it, so onResume leaves the camera off and onRead
     * can dismiss it.
     */
    public void showDialogFragment(AgeRestrictionDialogFragment dialogFragment) {
        mIsDialogShown = true;
        mDialogFragment = dialogFragment;
        super.showDialogFragment(dialogFragment);
    }

    // Weighted barcodes: 12 digits starting with "2", or 13 digits starting with "02"
    private boolean isWeightedBarcode(String barcode) {
        boolean isWeightedBarcode = false;
        int length;

        // A null barcode or any length other than 12 or 13 gives false. For example,
        // "212345678901" (12 digits, leading 2) and "0212345678901" (13 digits, leading 02) are
        // both weighted.
        if (barcode != null) {
            length = barcode.length();

            if (length == 12) {
                isWeightedBarcode = (barcode.charAt(0) == '2');
            } else if (length == 13) {
                String substr = barcode.substring(0, 2);
                isWeightedBarcode = (substr.equals("02"));
            }
        }

        return isWeightedBarcode;
    }

    /**
     * Takes the leading item part of a weighted code: 6 characters for 12 digits and 7 for 13. For
     * example, "212345678901" gives "212345" and "0212345678901" gives "0212345"; other lengths or
     * null give null.
     */
    private String getWeightedBarcodeItemPrefix(String barcode) {
        String prefix = null;
        int length;

        if (barcode != null) {
            length = barcode.length();

            if (length == 12) {
                prefix = barcode.substring(0, 6);
            } else if (length == 13) {
                prefix = barcode.substring(0, 7);
            }
        }

        return prefix;
    }

    /**
     * Returns the barcode unchanged unless isWeightedBarcode accepts it, in which case only the
     * item prefix is kept, so "212345678901" becomes "212345".
     */
    private String getBarcodeValueToMatch(String barcode) {
        String toMatch = barcode;

        if (isWeightedBarcode(barcode)) {
            toMatch = getWeightedBarcodeItemPrefix(barcode);
        }

        return toMatch;
    }

    private int getRetailerId(Context context) {
        return CheckInPreference.getRetailerId(context);
    }

    /**
     * Runs for each camera decode. The format name has its underscores replaced by spaces, so
     * EAN_13 becomes "EAN 13". A beep plays, then the text and format go through the same
     * captureBarcode path as laser reads.
     */
    private ZXingScannerView.ResultHandler mZxResultHandler = result -> {
        if (result != null) {
            String barcode = result.getText();
            String barcodeType = result.getBarcodeFormat().toString().replace('_', ' ');
            if (mToneGenerator == null) {
                // Notification stream at volume 100, built lazily on the first scan.
                mToneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
            }
            mToneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP);
            captureBarcode(barcodeType, barcode);
        }
    };

    private void showLoading() {
        binding.setVisibility(true);
    }

    private void hideLoading() {
        binding.setVisibility(false);
    }

    /**
     * Shows the loading state until getUpcDetailSuccess hides it. The request carries the scanned
     * barcode plus the checked-in retailer and store ids, and the original bean travels with it,
     * so the reply can restore the scanned barcode and type.
     */
    private void callGetItemNameApi(UPCDetailsBean upcDetailsBean) {
        showLoading();

        UPCDetails upcDetails = new UPCDetails();
        upcDetails.barcode = upcDetailsBean.getBarcode();
        upcDetails.retailerStoreId = CheckInPreference.getRetailerStoreId(this);
        upcDetails.retailerId = getRetailerId(this);
        ApiIntentService.startGetUPCDetails(this, upcDetails, upcDetailsBean);
    }

    /**
     * The deal's own age flag is checked before any matching, so a restricted deal never reaches
     * the server.
     */
    public void captureBarcode(String barcodeType, String barcode) {
        if (mDeal.getMeta().isAgeRestricted()) {
            showDialogFragment(AgeRestrictionDialogFragment.getDialogFragment(getString(R.string.age_restricted_item), getString(R.string.please_set_item_aside)));
            return;
        }

        // Matching is by substring in either direction. For example, a deal barcode "012345678905"
        // matches a scan of "12345678905" because the first contains the second.
        if (mDealItem.getBarcode().contains(barcode) || barcode.contains(mDealItem.getBarcode())) {
            this.mBarcodeType = barcodeType;
            UPCDetailsBean upcDetailsBean = new UPCDetailsBean();
            upcDetailsBean.setBarcode(barcode);
            upcDetailsBean.setBarcodeType(barcodeType);
            callGetItemNameApi(upcDetailsBean);
        } else {
            // Marks a dialog as open, so onResume keeps the camera off and onRead can close this
            // alert on the next laser read.
            mIsDialogShown = true;
            // The OK button only dismisses the alert; the dismiss listener calls onDialogDismiss
            // once for one alert.
            mAlertDialog = DialogUtils.alert(this, "", getString(R.string.scanned_item_does_not_match), R.string.result_ok, (dialogInterface, i) -> dialogInterface.dismiss());
            mAlertDialog.setOnDismissListener(dialog -> onDialogDismiss());
        }
    }

    /**
     * Returns the trimmed deal id as an int, or 0 when the deal, its details or its id is missing,
     * blank or not numeric. For example, " 42 " gives 42 and "abc" gives 0.
     */
    private int getDealId() {
        if (mDeal == null) return 0;
        if (mDeal.getDetails() == null) return 0;
        if (mDeal.getDetails().getId() == null || mDeal.getDetails().getId().trim().equals("")) {
            return 0;
        }
        try {
            return Integer.parseInt(mDeal.getDetails().getId().trim());
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Delivered on the main thread. Only a non-null status of 1 leads to the cart. Every other
     * reply shows the price-not-recognized dialog, which blocks camera restarts until it is
     * dismissed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUpcDetailSuccess(ApiIntentService.UPCDetailsStatus upcDetailsStatus) {
        hideLoading();
        if (upcDetailsStatus != null && upcDetailsStatus.getmStatus() == 1) {

            // The product can be age restricted even when the deal is not, so this second check
            // stops the add.
            if (upcDetailsStatus.getmUpcDetailsBeanResultBean().getSuccessModel().isAgeRestricted()) {
                showDialogFragment(AgeRestrictionDialogFragment.getDialogFragment(getString(R.string.age_restricted_item), getString(R.string.please_set_item_aside)));
                return;
            }

            // Copies the scanned barcode and type into the server model, then swaps that model in
            // as the status bean, so every later read sees the server data with the scan's
            // barcode.
            upcDetailsStatus.getmUpcDetailsBeanResultBean().getSuccessModel().setBarcode(upcDetailsStatus.getmUpcDetailsBean().getBarcode());
            upcDetailsStatus.getmUpcDetailsBeanResultBean().getSuccessModel().setBarcodeType(upcDetailsStatus.getmUpcDetailsBean().getBarcodeType());
            upcDetailsStatus.setmUpcDetailsBean(upcDetailsStatus.getmUpcDetailsBeanResultBean().getSuccessModel());

            // Starts the image download from the full URL, then stores only a file name in place
            // of the URL. The name is guessed by URLUtil after
            // ScanToCartActivity.replaceUriParameter is applied with "size".
            if (Validations.isNotNull(upcDetailsStatus.getmUpcDetailsBean().getImageURL())) {
                UserListItem userListItem = new UserListItem();
                userListItem.setImage(upcDetailsStatus.getmUpcDetailsBean().getImageURL());
                ImageDownloadIntentService.start(DealsScanToCartActivity.this, userListItem);
                upcDetailsStatus.getmUpcDetailsBean().setImageURL(URLUtil.guessFileName(ScanToCartActivity.replaceUriParameter(Uri.parse(upcDetailsStatus.getmUpcDetailsBean().getImageURL()), "size").toString(), "", ""));
            }
            String barcode = upcDetailsStatus.getmUpcDetailsBean().getBarcode();
            // The deal id passed on comes from the server model, not from getDealId, and the
            // barcode type is the one saved when the scan matched.
            addItemToCart(DealsScanToCartActivity.this, upcDetailsStatus.getmUpcDetailsBean().toUserListItem(mDealItem), barcode, mBarcodeType, upcDetailsStatus.getmUpcDetailsBean().getDealId());


            // Every value is turned into text with String.valueOf, so a missing deal id is sent as
            // the word "null".
            HashMap<String, String> eventMap = new HashMap<>();
            eventMap.put(getString(R.string.event_dealId), String.valueOf(mDeal.getDetails().getId()));
            eventMap.put(getString(R.string.event_retailerId), String.valueOf(CheckInPreference.getRetailerId(this)));
            eventMap.put(getString(R.string.event_retailerStoreId), String.valueOf(CheckInPreference.getRetailerStoreId(this)));
            eventMap.put(getString(R.string.event_upc), barcode);
            trackAddToCartEvent(getString(R.string.event_add_to_cart), getString(R.string.event_checkout), eventMap);
        } else {
            showDialogFragment(AgeRestrictionDialogFragment.getDialogFragment(getString(R.string.item_price_not_recognized), getString(R.string.please_set_item_aside)));
        }
    }

    @Override
    public void onBackPressed() {
        // Back always ends the screen with a cancel result, so the caller can tell it apart from a
        // finished add.
        finishWithResultCancel();
    }

    /**
     * The result handler is set before the camera starts. The border takes the retailer's color,
     * and the guide line follows the user's preference.
     */
    private void startCamera() {
        binding.zScannerView.setResultHandler(mZxResultHandler);
        binding.zScannerView.startCamera();
        binding.zScannerView.setBorderColor(CheckInPreference.getRetailerColor(this));
        binding.zScannerView.setLaserEnabled(ScannerGuideBarPreference.isEnabled(this));
        resumeCamera();
    }


    private void resumeCamera() {
        binding.zScannerView.resumeCameraPreview(mZxResultHandler);
    }

    /**
     * Synchronized with onRead, so a laser read and a dismissal do not interleave their updates of
     * the dialog fields. On camera devices it stops the camera if the last resume came during the
     * dialog, then calls onResume directly, so super.onResume runs again and the camera is
     * restarted.
     */
    @Override
    public synchronized void onDialogDismiss() {
        mIsDialogShown = false;
        mAlertDialog = null;
        mDialogFragment = null;
        if (!InStoreDeviceUtil.hasLaserScanner()) {
            if (mDidResumeWhileDialogShown) {
                binding.zScannerView.stopCamera();
            }
            onResume();
        }
    }

    /**
     * Finds or creates the matching record in this order: a cart row with a matching barcode, then
     * an unchecked list item, then an existing item in user list 0, then a newly inserted item.
     * All barcode matches are substring tests in either direction.
     */
    private void addItemToCart(final Context context, final UserListItem userListItemDirect, String barcode, String barcodeType, int dealId) {
        List<UserCart> userCarts = MySwiftShopper.getInstance().getDatabase().userCartDao().getUndeletedCartItems();
        // Reversing the list makes the loop test its last entries first. Rows with an empty
        // barcode are skipped, so they never match.
        Collections.reverse(userCarts);
        UserCart userCart = null;
        for (UserCart itemCart : userCarts) {
            if (TextUtils.isEmpty(itemCart.getBarcode()) || (!itemCart.getBarcode().contains(barcode) && !barcode.contains(itemCart.getBarcode()))) {
                continue;
            }
            userCart = itemCart;
            break;
        }
        if (userCart == null) {
            UserListItem userListItemFromList = null;
            // With no cart row, the current user list is searched. The first item that is not
            // checked off and whose barcode matches is added to the cart.
            List<UserListItemWithCartQty> list = UserListItemWithCartQty.getSortedListBy(context, UserListPreferences.getUserListId(context));
            for (UserListItemWithCartQty item : list) {
                if (!TextUtils.isEmpty(item.getBarcode()) && !TextUtils.isEmpty(barcode)) {
                    if (item.getBarcode().contains(barcode) || barcode.contains(item.getBarcode())) {
                        if (!item.isCheckedOff()) {
                            userListItemFromList = UserListItem.fromUserListWithCartQty(item);
                            break;
                        }
                    }
                }
            }
            if (userListItemFromList != null) {
                addUserCartInDirect(context, MySwiftShopper.getInstance().getDatabase().commonDao(), userListItemFromList, dealId);
            } else {
                // Otherwise an item in user list id 0 is looked up by the scanned barcode, its
                // type and the name from the server reply.
                UserListItem exitItem = MySwiftShopper.getInstance().getDatabase().commonDao().getExitUserListItemByUserListIdAndNameAndBarcodeAndType(0, barcode, barcodeType, userListItemDirect.getName());
                if (exitItem != null) {
                    // For a found item, the quantity goes up by one, the fields are refreshed from
                    // the server reply and the item is marked unsynced. ScanBarcode and
                    // UpdateListItem activity records are written once a location arrives.
                    exitItem.setQuantity(exitItem.getQuantity() + 1);
                    exitItem.setUpdateDate(DateTimeUtility.getCurrentDateTimeInString());
                    exitItem.setSync(false);
                    exitItem.setName(userListItemDirect.getName());
                    exitItem.setDescription(userListItemDirect.getDescription());
                    exitItem.setImage(userListItemDirect.getImage());
                    exitItem.setCategory(userListItemDirect.getCategory());
                    exitItem.setAisleNumber(userListItemDirect.getAisleNumber());
                    exitItem.setPrice(userListItemDirect.getPrice());
                    exitItem.setSize(userListItemDirect.getSize());
                    exitItem.setTax(userListItemDirect.getTax());
                    MySwiftShopper.getInstance().getDatabase().commonDao().updateUserListItem(exitItem);

                    getLocation(location -> {
                        ListActivity.newListActivity(context, "ScanBarcode", exitItem.getUserListItemId(), exitItem.getServerId(), location, true);
                        ListActivity.newListActivity(context, "UpdateListItem", exitItem.getUserListItemId(), exitItem.getServerId(), location, true);
                    });
                    addUserCartInDirect(context, MySwiftShopper.getInstance().getDatabase().commonDao(), exitItem, dealId);
                } else {
                    // With no existing item, the server item is inserted with the scanned barcode
                    // and type and read back by its new id. If that read returns null, nothing is
                    // added to the cart and the screen stays open.
                    userListItemDirect.setBarcode(barcode);
                    userListItemDirect.setBarcodeType(barcodeType);
                    long insertUseListItemId = MySwiftShopper.getInstance().getDatabase().commonDao().insertUserListItem(userListItemDirect);
                    UserListItem userListItem = MySwiftShopper.getInstance().getDatabase().commonDao().getUserListItemByUserListItemId(insertUseListItemId);
                    if (userListItem != null) {
                        getLocation(location -> {
                            ListActivity.newListActivity(context, "ScanBarcode", userListItem.getUserListItemId(), userListItem.getServerId(), location, true);
                            ListActivity.newListActivity(context, "CreateListItem", userListItem.getUserListItemId(), userListItem.getServerId(), location, true);
                        });
                        addUserCartInDirect(context, MySwiftShopper.getInstance().getDatabase().commonDao(), userListItem, dealId);
                    }
                }
            }
        } else {
            // An existing cart row gains one unit. The toast and analytics run only when the
            // update reports a changed row; the linked list item is then loaded for the cross-off
            // check.
            userCart.setQuantity(userCart.getQuantity() + 1);
            userCart.setUpdateDate(DateTimeUtility.getCurrentDateTimeInString());
            if (MySwiftShopper.getInstance().getDatabase().commonDao().updateUserCart(userCart) > 0) {
                ((BaseNavigationActivity) context).showToast(R.string.msg_cart_item_added_successfully);
                AnalyticsIntentService.startItemScanToCartAnalytics(context, userCart.getName());
                AnalyticsIntentService.startItemScanAddToCartAnalytics(context, userCart.getName());
            }

            UserListItem userListItem = MySwiftShopper.getInstance().getDatabase().userListItemDao().getUserListItemById(userCart.getUserListItemId());
            crossOffUserListItem(context, userCart, userListItem);
        }
    }

    /**
     * Copies the map into a JSON object. A JSONException is only printed, and the event is still
     * sent with whatever entries were copied.
     */
    private void trackAddToCartEvent(String eventCategory, String eventAction, HashMap<String, String> eventMap) {
        JSONObject eventProperties = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : eventMap.entrySet()) {
                eventProperties.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsIntentService.startTrackEvent(DealsScanToCartActivity.this, eventCategory, eventAction, eventProperties.toString());
    }

    /**
     * Raises the quantity of the cart row linked to this list item, or inserts a new row with
     * quantity 1 and the deal id as text. Both branches end in crossOffUserListItem.
     */
    private void addUserCartInDirect(final Context context, CommonDao commonDao, UserListItem userListItem, int dealId) {
        long cartItemId = -1;
        if (commonDao.isExitCartItemByUserListItemId(userListItem.getUserListItemId()) > 0) {
            UserCart cartItem = commonDao.getCartItemByUserListItemId(userListItem.getUserListItemId());
            cartItem.setQuantity(cartItem.getQuantity() + 1);
            cartItem.setUpdateDate(DateTimeUtility.getCurrentDateTimeInString());
            cartItemId = commonDao.updateUserCart(cartItem);
            if (cartItemId > 0) {
                ((BaseNavigationActivity) context).showToast(R.string.msg_cart_item_added_successfully);
                AnalyticsIntentService.startItemScanToCartAnalytics(context, cartItem.getName());
                AnalyticsIntentService.startItemScanAddToCartAnalytics(context, cartItem.getName());
            }
            crossOffUserListItem(context, cartItem, userListItem);
        } else {
            UserCart newCartItem = new UserCart();
            newCartItem.initUserListItemToUserCart(userListItem);
            newCartItem.setQuantity(1);
            newCartItem.setDealId(String.valueOf(dealId));
            cartItemId = commonDao.insertUserCart(newCartItem);
            if (cartItemId > 0) {
                ((BaseNavigationActivity) context).showToast(R.string.msg_cart_item_added_successfully);
                // A cart count of exactly 1 right after an insert means this was the first cart
                // item, which triggers the first-time analytics.
                if (commonDao.getCountCartItem() == 1) {
                    AnalyticsIntentService.startItemScanToCartFirstTimeAnalytics(context);
                }

                AnalyticsIntentService.startItemScanToCartAnalytics(context, newCartItem.getName());
                AnalyticsIntentService.startItemScanAddToCartAnalytics(context, newCartItem.getName());
            }
            // The AddItemToCartDirectly record is written only when a new cart row is created.
            getLocation(location -> ListActivity.newListActivity(context, "AddItemToCartDirectly", userListItem.getUserListItemId(), userListItem.getServerId(), location, true));
            crossOffUserListItem(context, newCartItem, userListItem);
        }
    }


    /**
     * Checks the item off once the cart holds at least the listed quantity. For example, a list
     * quantity of 3 with 2 in the cart leaves it open, while 3 checks it off. The server update
     * and the list reload run either way, and the screen then finishes with OK.
     */
    private void crossOffUserListItem(Context context, UserCart userCart, UserListItem userListItem) {
        if (userCart.getQuantity() >= userListItem.getQuantity()) {
            userListItem.setCheckedOff(true);
            MySwiftShopper.getInstance().getDatabase().userListItemDao().crossOffUserListItem(userListItem.getUserListItemId());
        }

        CheckListItems item = CheckListItems.fromUserListItem(context, userListItem);

        ApiIntentService.startCheckListItem(context, item);
        ListsSingleton.getInstance().loadUserList(context);
        finishWithResultOk();
    }


    @Override
    protected int getLayout() {
        return R.layout.layout_deals_scan_to_cart;
    }

    /**
     * Starts the camera when permission is held; otherwise it asks, unless the user has blocked
     * the permission for good.
     */
    private void startCameraOrGetCameraPermission() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startCamera();
        } else {
            if (!mCameraPermissionPermanentlyDenied) {
                EasyPermissions.requestPermissions(this, getString(R.string.camera_rationale), CAMERA_REQUEST_ID, perms);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (!InStoreDeviceUtil.hasLaserScanner()) {
            startCamera();
        }
    }

    /**
     * Only a permanent denial sets the flag and offers the app settings screen. A plain denial
     * does nothing, so the next onResume asks again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            mCameraPermissionPermanentlyDenied = true;
            new AppSettingsDialog.Builder(this)
                    .setNegativeButton(R.string.btn_cancel)
                    .setPositiveButton(R.string.btn_settings)
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from the settings screen retries, so permission granted there starts the
        // camera at once.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            startCameraOrGetCameraPermission();
        }
    }

    @Override
    public synchronized void onRead(DecodeResult decodeResult) {
        if (mIsDialogShown) {
            if (mDialogFragment != null) {
                mDialogFragment.clearListener();
                mDialogFragment.dismiss();
                mDialogFragment = null;
            }

            if (mAlertDialog != null) {
                mAlertDialog.dismiss();
                mAlertDialog = null;
            }

            mIsDialogShown = false;
        }

        if (decodeResult != null) {
            // The barcode type and text are read from the laser result through LaserScanner, then
            // enter the same path as camera scans.
            captureBarcode(LaserScanner.getSwiftShopperBarcodeType(decodeResult), LaserScanner.getDatalogicBarcodeText(decodeResult));
        }
    }
}
