/*
 * Lets a user sign in as a scout by scanning a QR code with the camera. Each onResume runs
 * initCamera, which checks or requests the camera permission; startCamera then puts a fresh
 * SurfaceView into the camera layout and attaches a CustomCameraView whose scan callback parses
 * the JSON payload into mQrBean. A payload with a non-empty troop id opens
 * ScoutRegistrationActivity with that id. Anything else shows a toast, stops the scanner for one
 * second and then resumes preview. While mQrBean is non-null, further scan callbacks are ignored,
 * and back always returns to BSALoginActivity.
 */
package com.valdemex.swiftshopper.bsa.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.barcodescanner.BarcodeSuccessFullyScan;
import com.valdemex.swiftshopper.barcodescanner.CustomCameraView;
import com.valdemex.swiftshopper.base.BSABaseActivity;
import com.valdemex.swiftshopper.service.data.models.bsa.QrBean;
import com.valdemex.swiftshopper.utils.BeepSoundpool;
import com.valdemex.swiftshopper.utils.PermissionUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class ScoutLoginActivity extends BSABaseActivity implements View.OnClickListener {
    private ImageView mImgBack;

    private RelativeLayout mRlyLayout;
    private SurfaceView mSfcScan;

    private PermissionUtil mPermissionUtil;
    /**
     * Set in onRequestPermissionsResult when a denial comes without a rationale. While it is true,
     * initCamera shows a toast instead of asking again; startCamera clears it.
     */
    private boolean mIsNeverAskAgain = false;
    CustomCameraView mCustomCameraView;
    /**
     * Parsed scan result. Null means no scan has been accepted yet, and the scan callback only
     * acts while it is null.
     */
    QrBean mQrBean;
    /**
     * Created on the first scan callback and reused for every later beep.
     */
    private BeepSoundpool mBeepSoundpool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toggleHideByBar();
        setContentView(R.layout.scout_login);
        // initValue and initListener use the views that initControl looks up, so these calls must
        // keep this order.
        init();
        initControl();
        initValue();
        initListener();
    }

    public void init() {
        mQrBean = null;
        mPermissionUtil = new PermissionUtil();
    }

    public void initControl() {
        mImgBack = (ImageView) findViewById(R.id.img_back);
        mRlyLayout = (RelativeLayout) findViewById(R.id.fml_camera);
        // Placeholder surface, shown until startCamera removes it and adds its own.
        mSfcScan = new SurfaceView(this);
    }

    public void initValue() {
        mRlyLayout.addView(mSfcScan);
    }

    public void initListener() {
        mImgBack.setOnClickListener(this);
    }

    /**
     * When checkMarshMellowPermission returns false, the camera starts with no check. Otherwise a
     * granted permission starts it, a recorded never-ask-again denial only shows a toast, and any
     * other case asks for the permission, with the answer arriving in onRequestPermissionsResult.
     */
    private void initCamera() {
        if (mPermissionUtil.checkMarshMellowPermission()) {
            if (mPermissionUtil.verifyPermissions(this, mPermissionUtil.getCameraPermissions())) {
                startCamera();
            } else if(mIsNeverAskAgain){
                showToast(getString(R.string.msg_camera_never_ask_again_permission));
            }else {
                ActivityCompat.requestPermissions(this, mPermissionUtil.getCameraPermissions(), getResources().getInteger(R.integer.request_scan_camera_permissions));
            }
        } else {
            startCamera();
        }
    }

    private void startCamera() {
        // Each call clears whatever the layout holds and adds a new SurfaceView, so repeated
        // resumes replace the surface rather than stacking more of them.
        SurfaceView surfaceView = null;
        if (mRlyLayout != null) {
            if (mRlyLayout.getChildCount() > 0) {
                mRlyLayout.removeAllViewsInLayout();
            }
            surfaceView = new SurfaceView(this);
            mRlyLayout.addView(surfaceView);
        }
        try {
            mIsNeverAskAgain = false;
            if (surfaceView == null) {
                surfaceView = new SurfaceView(this);
                mRlyLayout.addView(surfaceView);
            }
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            mCustomCameraView = new CustomCameraView(this, this, false, surfaceView, new BarcodeSuccessFullyScan() {
                @Override
                public void getBarcodeInfo(String barcode, String jsonData) {
                    try {
                        // Once a code has been accepted, later callbacks do nothing while the next
                        // screen opens.
                        if (mQrBean == null) {
                            if (mBeepSoundpool == null) {
                                mBeepSoundpool = new BeepSoundpool(ScoutLoginActivity.this);
                            }
                            mBeepSoundpool.playSound();
                            try {
                                // A payload that Gson cannot parse leaves mQrBean null, so it
                                // falls into the rejection branch below.
                                mQrBean = new Gson().fromJson(jsonData, QrBean.class);
                            } catch (JsonParseException jpe) {
                                mQrBean = null;
                            }
                            if (mQrBean != null && !TextUtils.isEmpty(mQrBean.getTroopId())) {
                                callScoutLoginScreen();
                            } else {
                                mQrBean = null;
                                // Stopping the scanner and re-entering PREVIEW after 1000 ms gives
                                // a one-second pause while the toast is shown. Clearing mQrBean
                                // first lets the next code be accepted.
                                mCustomCameraView.setState(CustomCameraView.State.STOPPED);
                                showToast(getString(R.string.msg_leader_qr_only));
                                new Handler().postDelayed(() ->
                                        mCustomCameraView.setState(CustomCameraView.State.PREVIEW), 1000);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            // Registering the camera view as the holder callback hands it the surface's create,
            // change and destroy events.
            surfaceHolder.addCallback(mCustomCameraView);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        } catch (Exception e) {
            Log.e("debug", "Another exception " + e.toString());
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
        callBSALoginScreen();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null until startCamera has run at least once, for example while permission is still
        // being requested.
        if (mCustomCameraView != null)
            mCustomCameraView.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (mCustomCameraView != null) {
            // The base class receives whatever configuration the camera view returns, not
            // necessarily newConfig.
            super.onConfigurationChanged(mCustomCameraView.onConfigurationChanged(newConfig));
        } else {
            super.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the answer to the request made in initCamera is handled. A grant starts the camera
        // at once, and a denial only updates mIsNeverAskAgain.
        if (requestCode == getResources().getInteger(R.integer.request_scan_camera_permissions)) {
            if (mPermissionUtil.verifyPermissions(grantResults)) {
                startCamera();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // A missing rationale for any denied permission counts as never ask
                    // again.
                    for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                                && !shouldShowRequestPermissionRationale(permissions[i])) {
                            // user denied flagging NEVER ASK AGAIN
                            mIsNeverAskAgain = true;
                        }
                    }
                }
            }
        }
    }

    private void callBSALoginScreen() {
        startActivity(new Intent(this, BSALoginActivity.class));
        finish();
    }

    /**
     * Checks the troop id again before leaving. When it is empty, mQrBean is cleared so that
     * scanning can accept another code.
     */
    final void callScoutLoginScreen() {
        if (mQrBean != null && !TextUtils.isEmpty(mQrBean.getTroopId())) {
            Intent intent = new Intent(this, ScoutRegistrationActivity.class);
            intent.putExtra(getString(R.string.param_TroopId), mQrBean.getTroopId());
            startActivity(intent);
            finish();
        } else {
            mQrBean = null;
        }
    }
}
