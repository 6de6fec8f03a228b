/*
 * Scanner screen that turns a code read from a live camera preview into either an activity result
 * or a service call, depending on the screen type taken from the launching intent. onCreate only
 * reads the intent and wires the views. onResume builds the camera view once the camera permission
 * is granted, or reopens an existing one. Each decoded code goes from getBarcodeInfo to
 * onBarcodeScanned, which pauses scanning through the shared mIsHandlingCode flag and the camera
 * view's state. Every branch then either finishes the activity or calls resumeScanning, which
 * reopens decoding one second later.
 */
package com.valdemex.swiftshopper.bsa.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.barcodescanner.BarcodeSuccessFullyScan;
import com.valdemex.swiftshopper.barcodescanner.CustomCameraView;
import com.valdemex.swiftshopper.base.BSABaseActivity;
import com.valdemex.swiftshopper.service.data.APIResultInterface;
import com.valdemex.swiftshopper.service.data.FetchServiceManager;
import com.valdemex.swiftshopper.service.data.models.bsa.AddUpdateItemBean;
import com.valdemex.swiftshopper.service.data.models.bsa.CheckinBean;
import com.valdemex.swiftshopper.service.data.models.bsa.Login;
import com.valdemex.swiftshopper.utils.BeepSoundpool;
import com.valdemex.swiftshopper.utils.PermissionUtil;
import com.valdemex.swiftshopper.utils.PreferenceManager;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.Validations;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Troop scanner. The launching intent's intent_screen_type picks what a scanned code does:
 * value_scan_barcode and value_check_out return the code to the caller, value_qr_code_scan returns
 * the shared list id it holds, value_check_in checks the user in at the store and stores the
 * check-in, value_add_item adds the scanned barcode to the list whose id is intent_screen_value.
 * Codes arrive only through the camera view's callback, {@link #getBarcodeInfo(String, String)}.
 */
public class BSACaptureActivity extends BSABaseActivity implements View.OnClickListener, BarcodeSuccessFullyScan {

    private ImageView mImgBack;
    private RelativeLayout mRlyLayout;

    /**
     * Answers whether runtime permission checks apply and whether the camera permissions are held;
     * initCamera and onRequestPermissionsResult both go through it.
     */
    private PermissionUtil mPermissionUtil;
    /**
     * Set in onRequestPermissionsResult when a denial comes without a rationale, and cleared in
     * startCamera. While it is set, initCamera shows a toast instead of asking again.
     */
    private boolean mIsNeverAskAgain = false;
    /**
     * Stays null until startCamera runs, so onResume keeps retrying initCamera until the
     * permission is granted.
     */
    CustomCameraView mCustomCameraView;

    private FetchServiceManager mServiceManager;
    /**
     * Created on the first beep and reused for later ones.
     */
    private BeepSoundpool mBeepSoundpool;

    // set intent value
    private String mStrScreenType;
    /**
     * Defaults to 0 when the extra is absent; it is sent unchanged as the list id when an item is
     * added.
     */
    private int mIntListId;

    /**
     * Set while a scanned code is handled (or its request is in flight); later callbacks are
     * ignored until scanning resumes.
     */
    private boolean mIsHandlingCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initValue needs the layout that initControl finds, and initListener
        // needs the back button.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bsa_capture);
        init();
        initControl();
        initValue();
        initListener();
    }

    public void init() {
        // The guard starts cleared so that the first decoded code is handled.
        mIsHandlingCode = false;
        mPermissionUtil = new PermissionUtil();
        mServiceManager = new FetchServiceManager(this, "https://portal.example/api/v2/Service/");

        /* get intent value */
        mStrScreenType = "";
        if (getIntent() != null) {
            mStrScreenType = Validations.isNullThenEmpty(getIntent().getStringExtra(getString(R.string.intent_screen_type)));
            mIntListId = getIntent().getIntExtra(getString(R.string.intent_screen_value), 0);
        }
    }

    public void initControl() {
        mImgBack = findViewById(R.id.img_back);
        mRlyLayout = findViewById(R.id.fml_camera);
    }

    public void initValue() {
        // A placeholder surface; startCamera removes it because the layout then has a child.
        mRlyLayout.addView(new SurfaceView(this));
    }

    public void initListener() {
        mImgBack.setOnClickListener(this);
    }

    // region camera
    private void initCamera() {
        // Asks for the camera permission only where runtime permissions apply; otherwise the
        // camera starts at once.
        if (mPermissionUtil.checkMarshMellowPermission()) {
            if (mPermissionUtil.verifyPermissions(this, mPermissionUtil.getCameraPermissions())) {
                startCamera();
            } else if (mIsNeverAskAgain) {
                showToast(getString(R.string.msg_camera_never_ask_again_permission));
            } else {
                // The request code comes from an integer resource, and onRequestPermissionsResult
                // compares against the same resource.
                ActivityCompat.requestPermissions(this, mPermissionUtil.getCameraPermissions(), getResources().getInteger(R.integer.request_scan_camera_permissions));
            }
        } else {
            startCamera();
        }
    }

    private void startCamera() {
        // A single fresh preview surface, whose holder the new scanner listens to.
        if (mRlyLayout.getChildCount() > 0) {
            // Drops the placeholder or an earlier preview so only the new surface remains.
            mRlyLayout.removeAllViewsInLayout();
        }
        SurfaceView surfaceView = new SurfaceView(this);
        mRlyLayout.addView(surfaceView);
        try {
            // A camera that starts means the permission is held, so any earlier never-ask-again
            // state no longer applies.
            mIsNeverAskAgain = false;
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            // false: the camera view plays no beep; this screen beeps for the codes it accepts.
            mCustomCameraView = new CustomCameraView(this, this, false, surfaceView, this);
            surfaceHolder.addCallback(mCustomCameraView);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        } catch (Exception e) {
            // If setup throws, only a log line is written; mCustomCameraView may then stay null,
            // and onResume will try again.
            Log.e("debug", "Another exception " + e.toString());
        }
    }

    /**
     * Holds decoding while a code is handled.
     */
    private void pauseScanning() {
        // The flag is set before decoding stops, so a callback already on its way is dropped by
        // the guard in onBarcodeScanned.
        mIsHandlingCode = true;
        if (mCustomCameraView != null) {
            mCustomCameraView.setState(CustomCameraView.State.STOPPED);
        }
    }

    /**
     * Accepts codes again 1 s later, so a message stays readable and the same code is not re-read
     * at once.
     */
    private void resumeScanning() {
        // Both the flag and the camera state are restored inside the same delayed task, so codes
        // are accepted again only after the full second.
        new Handler().postDelayed(() -> {
            mIsHandlingCode = false;
            if (mCustomCameraView != null) {
                mCustomCameraView.setState(CustomCameraView.State.PREVIEW);
            }
        }, 1000);
    }
    // endregion

    /**
     * Camera view callback: the decoded code's type name and text.
     */
    @Override
    public void getBarcodeInfo(String barcodeType, String barcodeValue) {
        onBarcodeScanned(barcodeType, barcodeValue);
    }

    /**
     * Handles one decoded code according to the screen type.
     */
    public void onBarcodeScanned(String barcodeType, String barcodeValue) {
        // Drops codes while one is being handled, while the activity is finishing, and when
        // Validations.isNull rejects the value.
        if (mIsHandlingCode || isFinishing() || Validations.isNull(barcodeValue)) {
            return;
        }
        // Pausing comes first for every branch. For check-in and add-item, the flag stays set
        // while the request runs, so a repeated scan cannot send a second request.
        pauseScanning();
        if (mStrScreenType.equals(getString(R.string.value_scan_barcode))) {
            // The home screen beeps when the item reaches the cart.
            Intent intent = new Intent();
            intent.putExtra(getString(R.string.intent_user_list_item_barcode_type), barcodeType);
            intent.putExtra(getString(R.string.intent_user_list_item_barcode_value), barcodeValue);
            finishWithResult(intent);
        } else if (mStrScreenType.equals(getString(R.string.value_check_out))) {
            // The cart reads the cashier id from the raw JSON.
            if (isCashierCode(barcodeValue)) {
                beep();
                Intent intent = new Intent();
                intent.putExtra(getString(R.string.intent_user_list_item_barcode_value), barcodeValue);
                finishWithResult(intent);
            } else {
                rejectCode();
            }
        } else if (mStrScreenType.equals(getString(R.string.value_qr_code_scan))) {
            // For example, "42" gives 42, {"listId":7} gives 7, a link with list_id=9 gives 9, and
            // "abc" gives 0. Zero and negative ids are rejected.
            int listId = getSharedListId(barcodeValue);
            if (listId > 0) {
                beep();
                Intent intent = new Intent();
                intent.putExtra(getString(R.string.intent_user_list_item_barcode_value), listId);
                finishWithResult(intent);
            } else {
                rejectCode();
            }
        } else if (mStrScreenType.equals(getString(R.string.value_check_in))) {
            beep();
            callCheckinApi();
        } else if (mStrScreenType.equals(getString(R.string.value_add_item))) {
            beep();
            callAddListItemBarcode(barcodeValue);
        } else {
            // No setResult here, so the caller receives the default RESULT_CANCELED.
            finish();
        }
    }

    private void finishWithResult(Intent data) {
        // The result has to be set before finish for the caller to receive it.
        setResult(RESULT_OK, data);
        finish();
    }

    private void rejectCode() {
        showToast(getString(R.string.msg_not_a_valid_qr_code));
        // A rejected code leaves the camera open; the toast shows and scanning resumes one second
        // later.
        resumeScanning();
    }

    private void beep() {
        try {
            if (mBeepSoundpool == null) {
                mBeepSoundpool = new BeepSoundpool(this);
            }
            mBeepSoundpool.playSound();
        } catch (RuntimeException e) {
            // MediaPlayer.create gives null when the sound cannot be loaded; a missing beep must
            // not stop the scan.
            Crashlytics.logException(e);
        }
    }

    /**
     * The cashier's QR is JSON with an integer "cashierId".
     */
    private boolean isCashierCode(String value) {
        try {
            // The JSONObject constructor throws for text that is not JSON, and getInt throws when
            // the key is missing or not numeric. For example, {"cashierId":5} passes and
            // {"name":"x"} fails.
            new JSONObject(value).getInt("cashierId");
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * The list id of a shared-list code: a plain number, JSON with "listId" (or "ListId" /
     * "list_id"), or a link with a list_id query parameter. 0 when none is found.
     */
    private int getSharedListId(String value) {
        // Trimming lets " 12 " parse as the plain number 12.
        String text = value.trim();
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException ignored) {
        }
        try {
            JSONObject json = new JSONObject(text);
            // Keys are tried in this order, and the first one present decides the result.
            for (String key : new String[]{"listId", getString(R.string.param_ListId), getString(R.string.param_list_id)}) {
                if (json.has(key)) {
                    // A non-numeric value throws JSONException here, which sends the text on to
                    // the link attempt below.
                    return json.getInt(key);
                }
            }
            // Valid JSON without any of the keys gives 0 without trying the link form.
            return 0;
        } catch (JSONException ignored) {
        }
        try {
            String listId = Uri.parse(text).getQueryParameter(getString(R.string.param_list_id));
            // A non-numeric parameter throws NumberFormatException and gives 0. Text that does not
            // parse as a hierarchical URI makes getQueryParameter throw, which is also caught.
            return listId != null ? Integer.parseInt(listId.trim()) : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // region api
    private void callCheckinApi() {
        // Without connectivity, no request is sent; the user sees a message and can scan again.
        if (Utility.isConnectivityAvailable(this)) {
            HashMap<String, Integer> param = new HashMap<>();
            // Role, user and troop ids come from the login detail saved in preferences.
            Login mLoginDetail = PreferenceManager.getLoginDetail(this).getData();
            param.put(getString(R.string.param_RoleId), mLoginDetail.getRoleId());
            param.put(getString(R.string.param_UserId), mLoginDetail.getUserId());
            param.put(getString(R.string.param_TroopId), mLoginDetail.getTroopId());

            // The progress indicator is hidden first thing in both success and failure.
            Utility.onProgressShow(this);
            mServiceManager.checkinUser(param, new APIResultInterface<CheckinBean>() {
                @Override
                public void success(CheckinBean checkinBean) {
                    Utility.onProgressHide();
                    // A false status shows the server's message and reopens scanning instead of
                    // finishing.
                    if (checkinBean.isStatus()) {
                        // Read back by PreferenceManager.getCheckInDetail (home scan, checkout).
                        PreferenceManager.saveCheckInDetails(BSACaptureActivity.this, new Gson().toJson(checkinBean));
                        if (Validations.isNotNull(checkinBean.getMessage())) {
                            showToast(checkinBean.getMessage());
                        }
                        // The empty intent carries nothing; the caller relies only on RESULT_OK
                        // and the saved check-in.
                        finishWithResult(new Intent());
                    } else {
                        showToast(checkinBean.getMessage());
                        resumeScanning();
                    }
                }

                @Override
                public void failure(String msg_error_message) {
                    Utility.onProgressHide();
                    showToast(msg_error_message);
                    resumeScanning();
                }

                @Override
                public void onCompleted() {

                }
            });
        } else {
            showToast(getString(R.string.msg_no_internet_available));
            resumeScanning();
        }
    }

    private void callAddListItemBarcode(String barcode) {
        if (Utility.isConnectivityAvailable(this)) {
            HashMap<String, Object> param = new HashMap<>();
            Login mLoginDetail = PreferenceManager.getLoginDetail(this).getData();
            param.put(getString(R.string.param_RoleId), mLoginDetail.getRoleId());
            param.put(getString(R.string.param_UserId), mLoginDetail.getUserId());
            param.put(getString(R.string.param_TroopId), mLoginDetail.getTroopId());
            // The list id read from the launching intent; it is 0 when the extra was missing.
            param.put(getString(R.string.param_ListId), mIntListId);
            param.put(getString(R.string.param_Barcode), barcode);
            // Each scan adds a quantity of one.
            param.put(getString(R.string.param_Quantity), 1);

            Utility.onProgressShow(this);
            mServiceManager.addListItemBarcode(param, new APIResultInterface<AddUpdateItemBean>() {
                @Override
                public void success(AddUpdateItemBean dataResponse) {
                    Utility.onProgressHide();
                    // The server message is shown whether or not the item was added.
                    showToast(dataResponse.getMessage());
                    if (dataResponse.isStatus()) {
                        finishWithResult(new Intent());
                    } else {
                        resumeScanning();
                    }
                }

                @Override
                public void failure(String msg_error_message) {
                    Utility.onProgressHide();
                    showToast(msg_error_message);
                    resumeScanning();
                }

                @Override
                public void onCompleted() {

                }
            });
        } else {
            showToast(getString(R.string.msg_no_internet_available));
            resumeScanning();
        }
    }
    // endregion

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // Leaves through the normal back handling, so no result is set.
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An existing scanner reopens the camera; otherwise permissions are checked and one is built.
        if (mCustomCameraView != null) {
            mCustomCameraView.onResume();
        } else {
            initCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera while the screen is hidden; onResume reopens it.
        if (mCustomCameraView != null)
            mCustomCameraView.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (mCustomCameraView != null) {
            // The configuration returned by the camera view, not the original one, is passed to
            // the superclass.
            super.onConfigurationChanged(mCustomCameraView.onConfigurationChanged(newConfig));
        } else {
            super.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Compares against the same integer resource that initCamera used for the request.
        if (requestCode == getResources().getInteger(R.integer.request_scan_camera_permissions)) {
            if (mPermissionUtil.verifyPermissions(grantResults)) {
                // Builds the scanner only when none exists, so a permission grant never creates a
                // second scanner listening to a new surface.
                if (mCustomCameraView == null) {
                    startCamera();
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A denied permission without a rationale counts as never ask again.
                for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                            && !shouldShowRequestPermissionRationale(permissions[i])) {
                        mIsNeverAskAgain = true;
                    }
                }
            }
        }
    }
}
