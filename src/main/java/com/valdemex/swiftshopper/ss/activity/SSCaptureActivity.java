/*
 * Camera barcode scanner screen whose outcome depends on the screen type passed in the intent. On
 * resume it checks the camera permission with EasyPermissions and starts the ZXing scanner; each
 * scan beeps, wraps the barcode text and format in a UPCDetailsBean and asks ApiIntentService for
 * the item's details. The reply arrives as an EventBus event, where the image URL's size parameter
 * is rewritten before fnBarcodeResult acts on it. Age-restricted items open a dialog, the "add
 * item" screen type opens ItemDetailsActivity, and any other type returns the bean to the caller
 * as an OK result. mIsDialogShown and mDidResumeWhileDialogShown decide how the camera is
 * restarted once the dialog is dismissed.
 */
package com.valdemex.swiftshopper.ss.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialogFragment;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty;
import com.valdemex.swiftshopper.databinding.SsCaptureAB;
import com.valdemex.swiftshopper.service.data.ApiIntentService;
import com.valdemex.swiftshopper.service.data.models.success.UPCDetailsBean;
import com.valdemex.swiftshopper.ss.dialogfragment.AgeRestrictionDialogFragment;
import com.valdemex.swiftshopper.ss.viewmodel.SsCaptureVM;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.ScannerGuideBarPreference;
import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Set;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SSCaptureActivity extends BaseNavigationActivity<SsCaptureAB, SsCaptureVM>
        implements EasyPermissions.PermissionCallbacks, AgeRestrictionDialogFragment.OnDialogDismissListener {

    /**
     * Extra key for the UPCDetailsBean placed on the result intent in fnBarcodeResult.
     */
    public static final String ARG_UPC_DETAIL = "UpcDetail";
    /**
     * Extra key read by parseIntent; its value picks the toolbar title and what fnBarcodeResult
     * does with a scanned item.
     */
    public static final String ARG_SCREEN_TYPE = "ScreenType";
    public static final int RC_SCAN_TO_LIST = 2123;
    /**
     * Request code passed to EasyPermissions when asking for the camera.
     */
    private static final int CAMERA_REQUEST_ID = 100;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private String mScreenType;
    /**
     * Copied from mIsDialogShown in each onResume; onDialogDismiss uses it to tell whether the
     * camera was skipped while the dialog was up.
     */
    private boolean mDidResumeWhileDialogShown = false;
    /**
     * True from showDialogFragment until onDialogDismiss; while true, onResume does not start the
     * camera.
     */
    private boolean mIsDialogShown;
    /**
     * Set once the user has permanently denied the camera; after that
     * startCameraOrGetCameraPermission stops asking.
     */
    private boolean mCameraPermissionPermanentlyDenied = false;
    /**
     * Created on the first scan, reused for later beeps and released in onDestroy.
     */
    private ToneGenerator mTone;
    /**
     * In order to handle auto bar code scan used {@link ZXingScannerView.ResultHandler}, {@link EasyPermissions} to ask camera
     * permission.
     */
    private ZXingScannerView.ResultHandler mZxResultHandler = rawResult -> {
        if (rawResult != null) {

            /* Get result from barcode. */
            final String contents = rawResult.getText();
            // Turns the format enum's underscores into spaces, for example UPC_A becomes "UPC A".
            final String formatName = rawResult.getBarcodeFormat().toString().replace('_', ' ');

            /* Sound of barcode scan. */
            if (mTone == null) {
                mTone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
            }
            mTone.startTone(ToneGenerator.TONE_PROP_BEEP);
            /* Capture result to another activity. */
            captureBarcode(formatName, contents);
        }
    };

    /**
     * screenType is expected to match one of the string resource values that setToolbar and
     * fnBarcodeResult compare against.
     */
    public static Intent getActivityIntent(Context context, String screenType) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_SCREEN_TYPE, screenType);
        Intent intent = new Intent(context, SSCaptureActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Rebuilds the query, keeping the order of parameter names and replacing only sizeParam's
     * value with 400x400; for example ?id=7&size=100x100 becomes ?id=7&size=400x400. A URI without
     * that parameter comes back with the same names, and since names come from a set, each name
     * appears once with its first value.
     */
    private static Uri replaceUriParameter(Uri uri, String sizeParam) {
        final Set<String> params = uri.getQueryParameterNames();
        final String newParam = "400x400";
        final Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String param : params) {
            if (!param.equals(sizeParam)) {
                builder.appendQueryParameter(param, uri.getQueryParameter(param));
            } else {
                builder.appendQueryParameter(param, newParam);
            }
        }
        return builder.build();
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_ss_capture;
    }

    @Override
    protected SsCaptureVM createViewModel() {
        return new SsCaptureVM();
    }

    @Override
    protected void setViewModel(SsCaptureAB binding, SsCaptureVM viewModel) {
        binding.setViewModel(viewModel);
        viewModel.setBinding(binding);
        // The screen starts with the loader hidden; it is shown only while a UPC lookup runs.
        hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        parseIntent();
        setToolbar();
    }

    /**
     * Parse intent to get arguments.
     */
    private void parseIntent() {
        // Starts as an empty string so the equals calls in setToolbar have a value when there is
        // no intent.
        mScreenType = "";
        if (getIntent() != null) {
            mScreenType = getIntent().getStringExtra(ARG_SCREEN_TYPE);
        }
    }

    /**
     * Sets up the toolbar, with a title chosen by the screen type.
     */
    private void setToolbar() {
        // Title choice: add-to-cart gives the scan-to-cart title, add-item gives scan-to-list,
        // check-in gives check-in, and any other value gives the loyalty card title.
        binding.customToolbar.builder()
                .setLeft1(R.drawable.ic_back, view -> back())
                .setLogo(CheckInPreference.getSmallLogo(this), view -> backToHome())
                .setTitle(getString(mScreenType.equals(getString(R.string.value_add_item_to_cart)) ? R.string.lab_scan_to_cart : mScreenType.equals(getString(R.string.value_add_item)) ? R.string.lab_scan_to_list : mScreenType.equals(getString(R.string.value_check_in)) ? R.string.lab_check_in : R.string.scan_loyalty_card_title), null);
    }

    private void startCamera() {
        binding.zScannerView.setResultHandler(mZxResultHandler);
        binding.zScannerView.startCamera();
        binding.zScannerView.setBorderColor(CheckInPreference.getRetailerColor(SSCaptureActivity.this));
        binding.zScannerView.setLaserEnabled(ScannerGuideBarPreference.isEnabled(this));
        // Also called from onDialogDismiss, resuming the preview with the same handler so scanning
        // can deliver another result.
        resumeCamera();
    }

    private void resumeCamera() {
        binding.zScannerView.resumeCameraPreview(mZxResultHandler);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released on every pause; onResume starts it again unless a dialog is
        // showing.
        binding.zScannerView.stopCamera();
        mCompositeDisposable.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.zScannerView.stopCamera();
        if (mTone != null) {
            mTone.release();
            mTone = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Restarts the camera, or asks for permission again, before passing the configuration
        // change on.
        startCameraOrGetCameraPermission();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishWithResultCancel();
    }

    /**
     * {@link #captureBarcode(String, String)} use this function to proceed captured bar code information
     * by passing bar code number and bar code type.
     *
     * @param contents   Bar code number.
     * @param formatName Bar code type.
     */
    private void captureBarcode(String formatName, String contents) {
        final UPCDetailsBean upcDetailsBean = new UPCDetailsBean();
        upcDetailsBean.setBarcode(contents);
        upcDetailsBean.setBarcodeType(formatName);
        callGetItemNameApi(upcDetailsBean);
    }

    private void callGetItemNameApi(UPCDetailsBean upcDetails) {
        showLoading();
        // The bean travels with the request so the response event can hand the scanned barcode and
        // type back.
        ApiIntentService.startGetUPCDetails(this, viewModel.getUpcDetails(this, upcDetails.getBarcode()), upcDetails);
    }

    /**
     * Receives the result of the UPC details request and gives the UPC details.
     *
     * @param upcDetailsStatus {@link ApiIntentService.UPCDetailsStatus}
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUpcDetailSuccess(ApiIntentService.UPCDetailsStatus upcDetailsStatus) {
        // On status 1 the barcode and type from the scan are copied into the server's model, which
        // then replaces the bean; for any other status the bean already held by the event is
        // passed on unchanged.
        if (upcDetailsStatus.getmStatus() == 1) {
            upcDetailsStatus.getmUpcDetailsBeanResultBean().getSuccessModel().setBarcode(upcDetailsStatus.getmUpcDetailsBean().getBarcode());
            upcDetailsStatus.getmUpcDetailsBeanResultBean().getSuccessModel().setBarcodeType(upcDetailsStatus.getmUpcDetailsBean().getBarcodeType());
            upcDetailsStatus.setmUpcDetailsBean(upcDetailsStatus.getmUpcDetailsBeanResultBean().getSuccessModel());
            if (Validations.isNotNull(upcDetailsStatus.getmUpcDetailsBean().getImageURL())) {
                Uri uri = Uri.parse(upcDetailsStatus.getmUpcDetailsBean().getImageURL());
                // For example an image URL ending ?size=100x100 is changed to ?size=400x400 before
                // the bean is used.
                uri = replaceUriParameter(uri, "size");
                upcDetailsStatus.getmUpcDetailsBean().setImageURL(uri.toString());
            }
        }
        hideLoading();
        fnBarcodeResult(upcDetailsStatus.getmUpcDetailsBean());
    }

    @Override
    public void showDialogFragment(AppCompatDialogFragment dialogFragment) {
        // Set before the dialog is shown, so a pause and resume caused by it will not start the
        // camera.
        mIsDialogShown = true;
        super.showDialogFragment(dialogFragment);
    }

    private void fnBarcodeResult(UPCDetailsBean upcDetailsBean) {
        // An age-restricted item only shows the dialog and returns nothing to the caller; scanning
        // continues through onDialogDismiss.
        if (upcDetailsBean.isAgeRestricted()) {
            showDialogFragment(AgeRestrictionDialogFragment.getDialogFragment(
                    getString(R.string.age_restricted_item),
                    getString(R.string.please_set_item_aside)));
        } else {
            if (mScreenType.equals(getString(R.string.value_add_item))) {
                // Item is created without the list id, which is set next.
                UserListItemWithCartQty userListItem = UserListItemWithCartQty.fromUpcDetailsBean(this, upcDetailsBean);
                userListItem.setUserListId(UserListPreferences.getUserListId(this));
                // Opens item details while this scanner stays in the back stack.
                launchActivity(ItemDetailsActivity.getActivityIntentForUserListItem(this, userListItem, true));
            } else {
                // Reuses the launching intent, so the result carries the original screen type
                // extra along with the UPC detail.
                final Intent intent = getIntent();
                intent.putExtra(ARG_UPC_DETAIL, upcDetailsBean);
                finishWithResultOk(intent);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    protected void onResume() {
        super.onResume();

        final String[] perm = new String[]{Manifest.permission.CAMERA};
        if (!mIsDialogShown) {
            startCameraOrGetCameraPermission();
        }
        // Records whether this resume happened while a dialog was showing.
        mDidResumeWhileDialogShown = mIsDialogShown;
    }

    @Override
    protected void onStop() {
        super.onStop();
        unRegisterEventBus();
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
        // If a resume happened during the dialog, onResume skipped starting the camera, so the
        // camera is stopped and onResume is rerun to go through the permission and start path;
        // otherwise the camera is still running and only the preview is resumed.
        if (mDidResumeWhileDialogShown) {
            binding.zScannerView.stopCamera();
            onResume();
        } else {
            resumeCamera();
        }
    }

    private void startCameraOrGetCameraPermission() {
        final String[] perm = new String[]{Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perm)) {
            startCamera();
        } else if (!mCameraPermissionPermanentlyDenied) {
            EasyPermissions.requestPermissions(this, getString(R.string.camera_rationale),
                    CAMERA_REQUEST_ID, perm);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        startCamera();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial is handled; after an ordinary denial the camera stays off until
        // the next resume asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

            mCameraPermissionPermanentlyDenied = true;

            //display app settings dialog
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
        // Hands the system's reply to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the app settings screen the check runs again; the camera starts if
        // permission was granted there, but no new request is made because the permanent-denial
        // flag stays set.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            startCameraOrGetCameraPermission();
        }
    }
}
