/*
 * Scans a barcode, looks it up through a background API service and returns the item to the caller
 * as an OK result. On ordinary devices the camera preview is started in onResume (asking for
 * camera permission if needed), and its result handler beeps and calls captureBarcode. On
 * laser-scanner devices the launching screen passes a first decoded barcode and a screenshot in
 * the intent; onResume consumes that barcode and registers onRead for later scans. The lookup
 * answer arrives on the main thread through the event-bus subscriber, which either shows a
 * set-aside dialog or finishes with the item and barcode extras. mIsDialogShown and
 * mDidResumeWhileDialogShown decide how scanning restarts once a dialog is dismissed.
 */
package com.valdemex.swiftshopper.ss.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.URLUtil;

import com.datalogic.decode.DecodeResult;
import com.datalogic.decode.ReadListener;
import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.base.LocationActivity;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.databinding.ScanToCartAB;
import com.valdemex.swiftshopper.service.data.AnalyticsIntentService;
import com.valdemex.swiftshopper.service.data.ApiIntentService;
import com.valdemex.swiftshopper.service.data.ImageDownloadIntentService;
import com.valdemex.swiftshopper.service.data.models.request.UPCDetails;
import com.valdemex.swiftshopper.service.data.models.success.UPCDetailsBean;
import com.valdemex.swiftshopper.ss.dialogfragment.AgeRestrictionDialogFragment;
import com.valdemex.swiftshopper.ss.viewmodel.ScanToCartVM;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.instore.InStoreDeviceUtil;
import com.valdemex.swiftshopper.utils.instore.LaserScanner;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.ScannerGuideBarPreference;
import com.jraska.falcon.Falcon;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ScanToCartActivity extends LocationActivity<ScanToCartAB, ScanToCartVM> implements View.OnClickListener,
        AgeRestrictionDialogFragment.OnDialogDismissListener, EasyPermissions.PermissionCallbacks,
        ReadListener {

    /**
     * Request code passed to EasyPermissions for the camera request; onPermissionsGranted starts
     * the camera whatever code comes back.
     */
    private static final int CAMERA_REQUEST_ID = 100;
    /**
     * Read by parseIntent for the incoming item and written again by fnBarcodeResult with the
     * updated item, so the same key carries input and output.
     */
    public static String ARG_USER_LIST_ITEM = "UserListItem";
    public static String ARG_UPC_DETAILS = "UPCDetails";
    /**
     * Result extras that fnBarcodeResult writes onto this activity's own intent before returning
     * it.
     */
    public static String ARG_BARCODE_VALUE = "arg_barcode_value";
    public static String ARG_BARCODE_TYPE = "arg_barcode_type";
    public static final int RC_SCAN_TO_CART = 1017;
    private UserListItem mUserListItem;
    /**
     * True when onResume ran while a dialog was up, so the camera was not started; onDialogDismiss
     * then runs a full onResume instead of only resuming the preview.
     */
    private boolean mDidResumeWhileDialogShown = false;
    /**
     * Set once the user permanently denies the camera, so later resumes stop re-requesting; it
     * stays set for the life of this instance.
     */
    private boolean mCameraPermissionPermanentlyDenied = false;
    /**
     * Dialog currently on screen; onRead dismisses it when a new laser scan arrives.
     */
    private AgeRestrictionDialogFragment mDialogFragment;
    private boolean mIsDialogShown;
    /**
     * Created lazily on the first camera scan and released in onDestroy.
     */
    private ToneGenerator mToneGenerator;

    /**
     * Camera scan callback: the format name has underscores turned into spaces (EAN_13 becomes
     * "EAN 13"), a beep plays, then the value goes through the same captureBarcode path as laser
     * reads.
     */
    private ZXingScannerView.ResultHandler mZxResultHandler = (rawResult) -> {
        if (rawResult != null) {
            String value = rawResult.getText();
            String type = rawResult.getBarcodeFormat().toString().replace('_', ' ');
            if (mToneGenerator == null) {
                mToneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
            }
            mToneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP);
            captureBarcode(type, value);
        }
    };

    /**
     * Extra keys are prefixed with the application package name, giving for example
     * "<package>.ScanToCartActivity.EXTRA_BARCODE_TEXT"; they are built on each call from the
     * application instance.
     */
    private static final String getExtraKeyBarcodeText() {
        return MySwiftShopper.getInstance().getPackageName() + ".ScanToCartActivity.EXTRA_BARCODE_TEXT";
    }

    private static final String getExtraKeyBarcodeType() {
        return MySwiftShopper.getInstance().getPackageName() + ".ScanToCartActivity.EXTRA_BARCODE_TYPE";
    }

    private static final String getExtraKeyLaunchingActivityScreenshot() {
        return MySwiftShopper.getInstance().getPackageName() + ".ScanToCartActivity.EXTRA_LAUNCHING_ACTIVITY_SCREENSHOT";
    }

    /**
     * Launch intent for laser-scanner devices: starts from an empty UserListItem and turns off the
     * transition animation. It attaches the first barcode only when both its text and its type are
     * non-null. It always attaches a screenshot of the launching activity. Returns null when
     * activity is null.
     */
    public static Intent getActivityIntent(BaseNavigationActivity activity, DecodeResult decodeResult) {
        Intent intent = null;
        if (activity != null) {
            intent = getActivityIntent(activity, new UserListItem());
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

            if (decodeResult != null) {
                String barcode = LaserScanner.getDatalogicBarcodeText(decodeResult);

                if (barcode != null) {
                    String codeType = LaserScanner.getSwiftShopperBarcodeType(decodeResult);

                    if (codeType != null) {
                        intent.putExtra(getExtraKeyBarcodeText(), barcode);
                        intent.putExtra(getExtraKeyBarcodeType(), codeType);
                    }
                }
            }

            //work around for Datalogic hardware bug, in rendering of the transparent activity background.
            Bitmap mBitmap = Falcon.takeScreenshotBitmap(activity);
            // PNG is lossless, so the quality argument of 100 has no effect on the bytes.
            ByteArrayOutputStream bStream = new ByteArrayOutputStream();
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
            intent.putExtra(getExtraKeyLaunchingActivityScreenshot(), bStream.toByteArray());
        }
        return intent;
    }

    /**
     * Used directly on camera devices and as the base of the laser variant; parseIntent reads the
     * item back from ARG_USER_LIST_ITEM.
     */
    public static Intent getActivityIntent(Context context, UserListItem userListItem) {
        Intent intent = new Intent(context, ScanToCartActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_USER_LIST_ITEM, userListItem);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected ScanToCartVM createViewModel() {
        return new ScanToCartVM();
    }

    @Override
    protected void setViewModel(final ScanToCartAB activityBinding, final ScanToCartVM viewModel) {
        activityBinding.setViewModel(viewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntent();
        setToolbar();
        initViews();
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_scan_to_cart;
    }

    /**
     * Without this extra mUserListItem stays null, and fnBarcodeResult later hands that null to
     * toUserListItem.
     */
    private void parseIntent() {
        if (getIntent() != null && getIntent().hasExtra(ARG_USER_LIST_ITEM)) {
            mUserListItem = getIntent().getParcelableExtra(ARG_USER_LIST_ITEM);
            viewModel.setItemCode(mUserListItem.getItemCode());
        }
    }

    private void initViews() {
        binding.setUseLaserScanner(InStoreDeviceUtil.hasLaserScanner());
        binding.btnItemHasNoCode.setOnClickListener(this);
        binding.getRoot().requestFocus();

        if (InStoreDeviceUtil.hasLaserScanner()) {
            workAroundDatalogicHardwareBugInRenderingTransparentActivityBackground();
        }

        InStoreDeviceUtil.applyInStoreDeviceScreenSettings(this);
    }

    /**
     * Decodes the screenshot bytes from the launch intent and sets them as the outer layout's
     * background, so the launching screen appears behind this one. It relies on the screenshot
     * extra that the laser getActivityIntent always adds.
     */
    private void workAroundDatalogicHardwareBugInRenderingTransparentActivityBackground() {
        Intent intent = getIntent();

        if ((null != intent) && (null != binding) && (null != binding.outerLayout)) {
            byte[] screenshotByteArray = intent.getByteArrayExtra(getExtraKeyLaunchingActivityScreenshot());
            Bitmap bitmap = BitmapFactory.decodeByteArray(screenshotByteArray, 0, screenshotByteArray.length);
            binding.outerLayout.setBackground(new BitmapDrawable(getResources(), bitmap));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (InStoreDeviceUtil.hasLaserScanner()) {
            overridePendingTransition(0, 0);
        } else {
            binding.zScannerView.stopCamera();
        }

        LaserScanner.unregisterListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (!InStoreDeviceUtil.hasLaserScanner()) {
            binding.zScannerView.stopCamera();
        }

        if (mToneGenerator != null) {
            mToneGenerator.release();
            mToneGenerator = null;
        }

        LaserScanner.unregisterListener(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (!InStoreDeviceUtil.hasLaserScanner()) {
            startCameraOrGetCameraPermission();
        }

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed;

        switch (keyCode) {
            case KeyEvent.KEYCODE_FOCUS:
            case KeyEvent.KEYCODE_CAMERA:
                consumed = true;
                break;
            default:
                consumed = super.onKeyDown(keyCode, event);
                break;
        }

        return consumed;
    }

    private void setToolbar() {
        binding.customToolbar.builder()
                .setLeft1(R.drawable.ic_back, view -> back())
                .setLogo(CheckInPreference.getSmallLogo(this), view -> backToHome())
                .setTitle(getString(R.string.lab_scan_to_cart), null);

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (InStoreDeviceUtil.hasLaserScanner()) {
            onResumeDeviceWithLaserScanner();
        } else {
            onResumeOrdinaryDevice();
        }
    }

    /**
     * The camera is not started while a dialog is up; the flag records that case for
     * onDialogDismiss.
     */
    private void onResumeOrdinaryDevice() {
        if (!mIsDialogShown) {
            startCameraOrGetCameraPermission();
        }

        mDidResumeWhileDialogShown = mIsDialogShown;
    }

    /**
     * Consumes the barcode handed over by the launcher only once. The extras are removed before
     * capture, so a later onResume does not resubmit it, including the one captureBarcode calls
     * when offline. The listener is then registered for further reads.
     */
    private void onResumeDeviceWithLaserScanner() {
        Intent intent = this.getIntent();
        String barcodeTextExtraKey = getExtraKeyBarcodeText();
        String barcodeTypeExtraKey = getExtraKeyBarcodeType();

        if (intent.hasExtra(barcodeTextExtraKey) && intent.hasExtra(barcodeTypeExtraKey)) {
            String barcode = intent.getStringExtra(barcodeTextExtraKey);

            if (barcode != null) {
                String barcodeType = intent.getStringExtra(barcodeTypeExtraKey);

                if (barcodeType != null) {
                    intent.removeExtra(barcodeTextExtraKey);
                    intent.removeExtra(barcodeTypeExtraKey);

                    captureBarcode(barcodeType, barcode);
                }
            }
        }

        LaserScanner.registerListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_item_has_no_code:
                showDialogFragment(AgeRestrictionDialogFragment.getDialogFragment(getString(R.string.trouble_scanning),
                        getString(R.string.please_set_item_aside)));

                break;
        }
    }

    /**
     * When offline, shows a toast and calls onResume to restart scanning: camera devices restart
     * the camera, and laser devices re-register the listener. If isNotNull rejects either value,
     * nothing is sent. The barcode is trimmed before lookup.
     */
    private void captureBarcode(String barcodeType, String barcode) {
        if (!Utility.isNetworkConnected(this)) {
            showToast(R.string.msg_no_internet_available);
            onResume();
            return;
        }

        if (Validations.isNotNull(barcodeType) && Validations.isNotNull(barcode)) {
            barcode = barcode.trim();
            UPCDetailsBean upcDetailsBean = new UPCDetailsBean();
            upcDetailsBean.setBarcode(barcode);
            upcDetailsBean.setBarcodeType(barcodeType);
            callGetItemNameApi(upcDetailsBean);
        }
    }

    @Override
    public void onBackPressed() {
        finishWithResultCancel();
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LaserScanner.unregisterListener(this);
        unRegisterEventBus();
    }

    /**
     * Shows loading and sends the barcode with the store and retailer ids from check-in
     * preferences. The original bean travels with the request and comes back in UPCDetailsStatus,
     * so the scanned barcode and type can be restored onto the response.
     */
    private void callGetItemNameApi(UPCDetailsBean upcDetailsBean) {
        showLoading();
        UPCDetails upcDetails = new UPCDetails();
        upcDetails.barcode = upcDetailsBean.getBarcode();
        upcDetails.retailerStoreId = CheckInPreference.getRetailerStoreId(this);
        upcDetails.retailerId = getRetailerId(this);
        ApiIntentService.startGetUPCDetails(this, upcDetails, upcDetailsBean);
    }



    private int getRetailerId(Context context) {
        return CheckInPreference.getRetailerId(context);
    }

    /**
     * Status 1 is treated as success; any other value shows the not-recognized dialog. On success
     * the scanned barcode and type are copied onto the response model, which becomes the status
     * bean. If there is an image URL, a download of it starts. The stored URL is then replaced by
     * a file name guessed from the URL, after its size parameter is rewritten to 400x400.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void getUpcDetailSuccess(ApiIntentService.UPCDetailsStatus upcDetailsStatus) {
        hideLoading();

        if (upcDetailsStatus.getmStatus() == 1) {
            upcDetailsStatus.getmUpcDetailsBeanResultBean().getSuccessModel()
                    .setBarcode(upcDetailsStatus.getmUpcDetailsBean().getBarcode());
            upcDetailsStatus.getmUpcDetailsBeanResultBean().getSuccessModel()
                    .setBarcodeType(upcDetailsStatus.getmUpcDetailsBean().getBarcodeType());
            upcDetailsStatus.setmUpcDetailsBean(upcDetailsStatus.getmUpcDetailsBeanResultBean().getSuccessModel());

            if (Validations.isNotNull(upcDetailsStatus.getmUpcDetailsBean().getImageURL())) {
                UserListItem listItem = new UserListItem();
                listItem.setImage(upcDetailsStatus.getmUpcDetailsBean().getImageURL());
                ImageDownloadIntentService.start(this, listItem);
                String url = upcDetailsStatus.getmUpcDetailsBean().getImageURL();
                url = replaceUriParameter(Uri.parse(url), "size").toString();
                url = URLUtil.guessFileName(url, "", "");
                upcDetailsStatus.getmUpcDetailsBean().setImageURL(url);
            }

            fnBarcodeResult(upcDetailsStatus.getmUpcDetailsBean());
        } else {
            showDialogFragment(AgeRestrictionDialogFragment.getDialogFragment(getString(R.string.item_price_not_recognized),
                    getString(R.string.please_set_item_aside)));
        }
    }

    /**
     * Rebuilds the query in getQueryParameterNames order, replacing the value of key with
     * "400x400" and keeping only the first value of every other name. For example
     * "?size=100x100&v=2" becomes "?size=400x400&v=2". If key is absent, nothing is added.
     */
    public static Uri replaceUriParameter(Uri uri, String key) {
        Uri newUri = null;
        Set<String> params = uri.getQueryParameterNames();
        Uri.Builder newUriBuilder = uri.buildUpon().clearQuery();

        for (String param : params) {
            if (!param.equals(key)) {
                newUriBuilder.appendQueryParameter(param, uri.getQueryParameter(param));
            } else {
                newUriBuilder.appendQueryParameter(key, "400" + "x" + "400");
            }
        }

        newUri = newUriBuilder.build();

        return newUri;
    }

    /**
     * Flags are set before showing, so onResume, fnBarcodeResult and onRead see the dialog state.
     * The immersive variant is used when a fixed store check-in bean exists.
     */
    public void showDialogFragment(AgeRestrictionDialogFragment dialog) {
        mIsDialogShown = true;
        mDialogFragment = dialog;

        if (InStoreDeviceUtil.getFixedStoreCheckInBean() != null) {
            dialog.showImmersive(getSupportFragmentManager());
        } else {
            super.showDialogFragment(dialog);
        }
    }

    /**
     * Age-restricted items show the dialog unless one is already up. Other items are merged into
     * mUserListItem and the result extras are put on this activity's intent. An add-to-cart event
     * is logged and the activity finishes OK with that intent.
     */
    private void fnBarcodeResult(UPCDetailsBean upcDetailsBeans) {
        if (upcDetailsBeans.isAgeRestricted()) {
            if (!mIsDialogShown) {
                showDialogFragment(AgeRestrictionDialogFragment.getDialogFragment(getString(R.string.age_restricted_item),
                        getString(R.string.please_set_item_aside)));
            }
        } else {
            mUserListItem = upcDetailsBeans.toUserListItem(mUserListItem);
            Intent intent = getIntent();
            intent.putExtra(ARG_BARCODE_VALUE, upcDetailsBeans.getBarcode());
            intent.putExtra(ARG_BARCODE_TYPE, upcDetailsBeans.getBarcodeType());
            intent.putExtra(ARG_USER_LIST_ITEM, mUserListItem);
            intent.putExtra(ARG_UPC_DETAILS, upcDetailsBeans);

            // Event parameters: deal id, retailer id, store id and UPC, keyed by string resources.
            HashMap<String, String> params = new HashMap<>();
            params.put(getString(R.string.event_dealId), String.valueOf(upcDetailsBeans.getDealId()));
            params.put(getString(R.string.event_retailerId), String.valueOf(CheckInPreference.getRetailerId(this)));
            params.put(getString(R.string.event_retailerStoreId), String.valueOf(CheckInPreference.getRetailerStoreId(this)));
            params.put(getString(R.string.event_upc), upcDetailsBeans.getBarcode());

            trackAddToCartEvent(getString(R.string.event_add_to_cart), getString(R.string.event_checkout), params);
            finishWithResultOk(intent);
        }
    }

    /**
     * Copies the map into a JSON object; if put throws, the remaining keys are skipped, but the
     * event is still sent with what was copied.
     */
    private void trackAddToCartEvent(String eventName, String categoryName, HashMap<String, String> params) {
        JSONObject jsonObject = new JSONObject();

        try {
            Set<String> keys = params.keySet();

            for (String key : keys) {
                jsonObject.put(key, params.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AnalyticsIntentService.startTrackEvent(this, eventName, categoryName, jsonObject.toString());
    }

    private void showLoading() {
        binding.setVisibility(true);
    }

    private void hideLoading() {
        binding.setVisibility(false);
    }

    @Override
    public void onDialogDismiss() {
        mIsDialogShown = false;
        mDialogFragment = null;

        if (InStoreDeviceUtil.hasLaserScanner()) {
            finish();
        } else if (mDidResumeWhileDialogShown) {
            binding.zScannerView.stopCamera();
            onResume();
        } else {
            resumeCamera();
        }
    }

    /**
     * Location callbacks required by LocationActivity; this screen ignores location.
     */
    @Override
    public void onLocationSuccess(Location location) {
    }

    @Override
    public void onLocationFailure(Exception e) {
    }

    @Override
    protected void onResolveLocationSettingOk() {
    }

    @Override
    public void onResolutionNeeded(Exception e) {
    }

    /**
     * The result handler is attached before starting. The border takes the retailer colour and the
     * guide line follows the preference, then the preview is resumed so results are delivered.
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
     * Once the camera is permanently denied, no request is made; the way back is the settings
     * dialog, which returns through onActivityResult.
     */
    private void startCameraOrGetCameraPermission() {
        String[] perms = {Manifest.permission.CAMERA};

        if (EasyPermissions.hasPermissions(this, perms)) {
            startCamera();
        } else if (!mCameraPermissionPermanentlyDenied) {
            EasyPermissions.requestPermissions(this, getString(R.string.camera_rationale),
                    CAMERA_REQUEST_ID, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        startCamera();
    }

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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE:
                startCameraOrGetCameraPermission();
                break;
        }
    }

    @Override
    public synchronized void onRead(DecodeResult decodeResult) {
        if (null != decodeResult) {
            if (mIsDialogShown && (null != mDialogFragment)) {
                mDialogFragment.clearListener();
                mDialogFragment.dismiss();
                mIsDialogShown = false;
            }

            String barcodeType = LaserScanner.getSwiftShopperBarcodeType(decodeResult);
            String barcodeValue = LaserScanner.getDatalogicBarcodeText(decodeResult);
            captureBarcode(barcodeType, barcodeValue);
        }
    }
}
