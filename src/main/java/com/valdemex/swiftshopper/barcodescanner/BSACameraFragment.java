/*
 * Shows a camera preview for barcode scanning inside the R.id.surface_camera RelativeLayout and
 * asks for camera permission when PermissionUtil.checkMarshMellowPermission() returns true. Once
 * access is granted or not checked, it builds a CustomCameraView on a new SurfaceView. The host
 * drives it through onResume(boolean), which resumes an existing camera view or starts the
 * permission path, and through restartPreviewAndDecode and removeSurfaceView. Decoded barcodes go
 * to BSAHomeActivity.captureBarcode when the host is that activity. mIsNeverAskAgain records a
 * permanent denial, so later attempts show a toast instead of asking again.
 */
package com.valdemex.swiftshopper.barcodescanner;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BSABaseFragment;
import com.valdemex.swiftshopper.bsa.activity.BSAHomeActivity;
import com.valdemex.swiftshopper.utils.PermissionUtil;

public class BSACameraFragment extends BSABaseFragment {

    /**
     * A new SurfaceView replaces this each time startCamera runs; removeSurfaceView paints it
     * white and onResume(boolean) makes it transparent again.
     */
    private SurfaceView mSurfaceView = null;
    /**
     * Null until startCamera succeeds, and set back to null if building it throws;
     * onResume(boolean) treats null as a reason to run initCamera again.
     */
    private CustomCameraView mCustomCameraView;
    private PermissionUtil mPermissionUtil;
    private RelativeLayout mRlyLayout;
    /**
     * Set when a denied permission can no longer show its rationale, and cleared by startCamera.
     */
    private boolean mIsNeverAskAgain = false;

    public BSACameraFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bsa_camera_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initControl(view);
    }

    /**
     * Must run before initCamera or onRequestPermissionsResult, since both dereference
     * mPermissionUtil.
     */
    public void init() {
        mPermissionUtil = new PermissionUtil();
    }

    private void initControl(View view) {
        mRlyLayout = view.findViewById(R.id.surface_camera);
        // A white placeholder until startCamera runs; startCamera then sees a child count above
        // zero and replaces it.
        SurfaceView surfaceView = new SurfaceView(getActivity());
        surfaceView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.text_white));
        mRlyLayout.addView(surfaceView);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results carrying any other request code are ignored.
        if (requestCode == getResources().getInteger(R.integer.request_scan_camera_permissions)) {
            if (mPermissionUtil.verifyPermissions(grantResults)) {
                startCamera();
            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    // Bounded by both array lengths, so arrays of unequal length cannot index past
                    // either one.
                    for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                        // A denial with no rationale to show is the platform's sign that the user
                        // chose not to be asked again.
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED &&
                                !shouldShowRequestPermissionRationale(permissions[i])) {
                            mIsNeverAskAgain = true;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Lets the camera view update its preview orientation before the configuration is passed
        // up.
        if (mCustomCameraView != null) {
            newConfig = mCustomCameraView.onConfigurationChanged(newConfig);
            super.onConfigurationChanged(newConfig);
        } else {
            super.onConfigurationChanged(newConfig);
        }
    }

    private void initCamera() {
        if (mPermissionUtil.checkMarshMellowPermission()) {
            if (mPermissionUtil.verifyPermissions(getActivity(), mPermissionUtil.getCameraPermissions())) {
                startCamera();
            } else {
                // A repeated request would not show the system dialog after a permanent denial, so
                // a toast is shown instead.
                if (mIsNeverAskAgain){
                    showToast(getActivity().getString(R.string.msg_camera_never_ask_again_permission));
                }
                else {
                    // Uses the same request_scan_camera_permissions code that
                    // onRequestPermissionsResult matches.
                    ActivityCompat.requestPermissions(getActivity(), mPermissionUtil.
                            getCameraPermissions(), getActivity().getResources().getInteger(R.integer.request_scan_camera_permissions));
                }
            }
        } else {
            startCamera();
        }
    }

    private void startCamera() {
        if (getActivity() != null) {
            if (mRlyLayout != null) {
                // Both branches leave exactly one new SurfaceView in the layout.
                if (mRlyLayout.getChildCount() > 0) {
                    mRlyLayout.removeAllViews();
                    mSurfaceView = new SurfaceView(getActivity());
                    mRlyLayout.addView(mSurfaceView);
                } else {
                    mSurfaceView = new SurfaceView(getActivity());
                    mRlyLayout.addView(mSurfaceView);
                }
            }
            try {
                // Every caller reaches here only with camera access granted or unchecked, so the
                // permanent-denial flag no longer applies.
                mIsNeverAskAgain = false;
                SurfaceHolder holder = mSurfaceView.getHolder();
                // Passing false means no beep on a scan; the listener forwards the type name and
                // text only when the host is BSAHomeActivity.
                mCustomCameraView = new CustomCameraView(getActivity(), getActivity(), false, mSurfaceView,
                        (barcodeType, barcodeText) -> {
                            if (getActivity() instanceof BSAHomeActivity) {
                                ((BSAHomeActivity) getActivity()).captureBarcode(barcodeType, barcodeText);
                            }
                        });
                // The camera view opens the camera from surfaceCreated once this holder has a
                // surface.
                holder.addCallback(mCustomCameraView);
                holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            } catch (Exception e) {
                Log.e("debug", "Another exception " + e.toString());
                // Leaving the field null makes the next onResume(boolean) go through initCamera
                // again.
                mCustomCameraView = null;
            }
        }
    }

    /**
     * The first call, or a call after a failed start, goes to initCamera; later calls resume the
     * existing camera view.
     */
    public void onResume(boolean isFromSearchBarcode) {
        super.onResume();
        if (mSurfaceView != null && mCustomCameraView != null) {
            mSurfaceView.setBackgroundColor(Color.TRANSPARENT);
            mCustomCameraView.onResume();
        } else {
            initCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mCustomCameraView != null) {
            mCustomCameraView.onPause();
        }
    }

    public void removeSurfaceView() {
        if (mSurfaceView != null) {
            mSurfaceView.setBackgroundColor(Color.WHITE);
        }
    }

    public void restartPreviewAndDecode() {
        if (mIsNeverAskAgain) {
            showToast(getActivity().getString(R.string.msg_camera_never_ask_again_permission));
        }
        if (mCustomCameraView != null) {
            mCustomCameraView.restartPreviewAndDecode();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
