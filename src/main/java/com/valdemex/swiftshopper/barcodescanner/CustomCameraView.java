/*
 * Runs a barcode-scanning camera session. It configures the BarcodeScanner decoder once at
 * construction and opens the camera through CameraManager when its SurfaceHolder reports a
 * surface. Scanning is driven by messages to mDecodeHandler: restartPreviewAndDecode asks the
 * camera for a preview frame and autofocus, and each frame arrives as ID_DECODE and is decoded on
 * a short-lived worker thread, with at most one per processor. A result comes back as
 * ID_DECODE_SUCCEED, handleDecode turns it into a type name and UTF-8 text, and unless it is
 * filtered out it goes to the BarcodeSuccessFullyScan listener. mState is shared with the workers:
 * STOPPED blocks new decodes and makes running workers discard their output. The owner must call
 * onResume and onPause to open and release the camera.
 */
package com.valdemex.swiftshopper.barcodescanner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.crashlytics.android.Crashlytics;
import com.valdemex.swiftshopper.utils.BeepSoundpool;
import com.valdemex.swiftshopper.utils.Validations;
import com.manateeworks.BarcodeScanner;
import com.manateeworks.BarcodeScanner.MWResult;
import com.manateeworks.BarcodeScanner.MWResults;
import com.manateeworks.CameraManager;
import com.manateeworks.MWOverlay;

import java.io.File;
import java.io.UnsupportedEncodingException;

public class CustomCameraView implements SurfaceHolder.Callback {
    public static final boolean USE_MWANALYTICS = false;
    public static final boolean USE_MWPARSER = false;

    private static final boolean PDF_OPTIMIZED = false;

    /**
     * Value 2 selects the structured MWResults branch in decode.
     */
    private static final int USE_RESULT_TYPE = 2;

    /**
     * Distinct msg.what codes for mDecodeHandler; ID_AUTO_FOCUS and ID_DECODE are also given to
     * CameraManager as the codes for its autofocus and preview-frame callbacks.
     */
    private static final int ID_AUTO_FOCUS = 1;
    private static final int ID_RESTART_PREVIEW = 4;
    private static final int ID_DECODE = 2;
    private static final int ID_DECODE_SUCCEED = 8;
    private static final int ID_DECODE_FAILED = 16;

    /**
     * With OM_NONE, none of the MWOverlay calls in this class run.
     */
    private static final OverlayMode OVERLAY_MODE = OverlayMode.OM_NONE;

    private enum OverlayMode {
        OM_IMAGE,
        OM_MWOVERLAY,
        OM_NONE
    }

    public enum State {
        STOPPED,
        PREVIEW,
        DECODING,
    }

    /**
     * Read and written both on the handler thread and on decode worker threads.
     */
    State mState = State.STOPPED;

    private static final Rect RECT_LANDSCAPE_1D = new Rect(3, 20, 94, 60);
    /**
     * The 1D symbologies and PDF use RECT_FULL_1D, while Aztec, DataMatrix and QR use
     * RECT_FULL_2D.
     */
    private static final Rect RECT_FULL_1D = new Rect(3, 3, 94, 94);
    private static final Rect RECT_FULL_2D = new Rect(20, 5, 60, 90);

    private static final Rect RECT_DOTCODE = new Rect(30, 20, 40, 60);

    /**
     * Caps concurrent decode threads and picks the preview size, e.g. 8 processors allow 8 workers
     * and a 1280x720 preview.
     */
    private static int MAX_THREADS = Runtime.getRuntime().availableProcessors();

    public Context mContext;
    public Activity mActivity;
    boolean mFlashOn = false;
    boolean mPreviewRunning = false;
    /**
     * Counts openCamera() retries. It is reset in onCreate() and once retries run out, so a later
     * resume retries again.
     */
    private int mCheckConnectionFail = 0;
    private Handler mDecodeHandler;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume opens the camera directly only
     * when it is true.
     */
    private boolean mHasSurface;
    private SurfaceHolder mHolder = null;
    private SurfaceView mSurfaceView = null;
    /**
     * Changed only inside the synchronized acquireThread and releaseThread.
     */
    private int mActiveThreads = 0;
    private BarcodeSuccessFullyScan mListener = null;
    private static final String MSG_CAMERA_FRAMEWORK_BUG = "Sorry, the Android camera encountered a problem: ";
    /**
     * Selects the zoom openCamera applies: 0 gives 100, 1 gives mFirstZoom, 2 gives mSecondZoom.
     */
    private int mZoomLevel = 1;
    /**
     * A default that openCamera replaces when the camera's maximum zoom is between 100 and 300.
     */
    private int mFirstZoom = 150;
    public File mFileBarcodeImage;
    private int mSecondZoom = 300;

    private boolean mIsSwiftShopperType;

    private BeepSoundpool mBeepSoundpool;

    /**
     * onCreate runs here, so the decoder settings and mDecodeHandler exist before any surface
     * callback can open the camera.
     */
    public CustomCameraView(Context context, Activity activity, boolean isSwiftShopperType, SurfaceView surfaceView,
                            BarcodeSuccessFullyScan listener) {
        mContext = context;
        mActivity = activity;
        mListener = listener;
        mSurfaceView = surfaceView;
        mIsSwiftShopperType = isSwiftShopperType;
        mBeepSoundpool = new BeepSoundpool(activity);
        onCreate();
    }

    public Handler getHandler() {
        return mDecodeHandler;
    }

    public SurfaceHolder getmHolder() {

        return mHolder;
    }

    /**
     * Only records the holder; a size change does not reopen the camera.
     */
    public void surfaceChanged(SurfaceHolder holder, int format,
                               int width, int height) {
        mHolder = holder;
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHolder = holder;
        if (!mHasSurface) {
            mHasSurface = true;
        }
        // Each new surface opens the camera again, which also restarts the preview and the decode
        // loop.
        openCamera();
        if (OVERLAY_MODE == OverlayMode.OM_MWOVERLAY) {
            MWOverlay.addOverlay(mActivity, mSurfaceView);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHasSurface = false;
    }

    public void onCreate() {
        int errorResult = 0;
        // Resetting here gives a newly built view a full set of open retries.
        mCheckConnectionFail = 0;
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        String result = "YOUR_MWB_LICENSE_KEY";
        // The outcome is only logged; configuration continues whatever code is returned.
        errorResult = BarcodeScanner.MWBregisterSDK(result, mActivity);

        switch (errorResult) {
            case BarcodeScanner.MWB_RTREG_OK:
                Log.i("MWBregisterSDK", "Registration OK");
                break;
            case BarcodeScanner.MWB_RTREG_INVALID_KEY:
                Log.e("MWBregisterSDK", "Registration Invalid Key");
                break;
            case BarcodeScanner.MWB_RTREG_INVALID_CHECKSUM:
                Log.e("MWBregisterSDK", "Registration Invalid Checksum");
                break;
            case BarcodeScanner.MWB_RTREG_INVALID_APP:
                Log.e("MWBregisterSDK", "Registration Invalid Application");
                break;
            case BarcodeScanner.MWB_RTREG_INVALID_SDK_VERSION:
                Log.e("MWBregisterSDK", "Registration Invalid SDK Version");
                break;
            case BarcodeScanner.MWB_RTREG_INVALID_KEY_VERSION:
                Log.e("MWBregisterSDK", "Registration Invalid Key Version");
                break;
            case BarcodeScanner.MWB_RTREG_INVALID_PLATFORM:
                Log.e("MWBregisterSDK", "Registration Invalid Platform");
                break;
            case BarcodeScanner.MWB_RTREG_KEY_EXPIRED:
                Log.e("MWBregisterSDK", "Registration Key Expired");
                break;
            default:
                Log.e("MWBregisterSDK", "Registration Unknown Error");
                break;
        }

        // The two direction bits are OR'd, so codes are looked for in both orientations.
        BarcodeScanner.MWBsetDirection(BarcodeScanner.MWB_SCANDIRECTION_HORIZONTAL |
                BarcodeScanner.MWB_SCANDIRECTION_VERTICAL);
        BarcodeScanner.MWBsetActiveCodes(BarcodeScanner.MWB_CODE_MASK_25 |
                BarcodeScanner.MWB_CODE_MASK_39 |
                BarcodeScanner.MWB_CODE_MASK_93 |
                BarcodeScanner.MWB_CODE_MASK_128 |
                BarcodeScanner.MWB_CODE_MASK_AZTEC |
                BarcodeScanner.MWB_CODE_MASK_DM |
                BarcodeScanner.MWB_CODE_MASK_EANUPC |
                BarcodeScanner.MWB_CODE_MASK_CODABAR |
                BarcodeScanner.MWB_CODE_MASK_PDF |
                BarcodeScanner.MWB_CODE_MASK_QR |
                BarcodeScanner.MWB_CODE_MASK_RSS |
                BarcodeScanner.MWB_CODE_MASK_MSI |
                BarcodeScanner.MWB_CODE_MASK_11);

        BarcodeScanner.MWBsetScanningRect(BarcodeScanner.MWB_CODE_MASK_25, RECT_FULL_1D);
        BarcodeScanner.MWBsetScanningRect(BarcodeScanner.MWB_CODE_MASK_39, RECT_FULL_1D);
        BarcodeScanner.MWBsetScanningRect(BarcodeScanner.MWB_CODE_MASK_93, RECT_FULL_1D);
        BarcodeScanner.MWBsetScanningRect(BarcodeScanner.MWB_CODE_MASK_128, RECT_FULL_1D);
        BarcodeScanner.MWBsetScanningRect(BarcodeScanner.MWB_CODE_MASK_AZTEC, RECT_FULL_2D);
        BarcodeScanner.MWBsetScanningRect(BarcodeScanner.MWB_CODE_MASK_DM, RECT_FULL_2D);
        BarcodeScanner.MWBsetScanningRect(BarcodeScanner.MWB_CODE_MASK_EANUPC, RECT_FULL_1D);
        BarcodeScanner.MWBsetScanningRect(BarcodeScanner.MWB_CODE_MASK_CODABAR, RECT_FULL_1D);
        BarcodeScanner.MWBsetScanningRect(BarcodeScanner.MWB_CODE_MASK_QR, RECT_FULL_2D);
        BarcodeScanner.MWBsetScanningRect(BarcodeScanner.MWB_CODE_MASK_PDF, RECT_FULL_1D);
        BarcodeScanner.MWBsetScanningRect(BarcodeScanner.MWB_CODE_MASK_RSS, RECT_FULL_1D);
        BarcodeScanner.MWBsetScanningRect(BarcodeScanner.MWB_CODE_MASK_MSI, RECT_FULL_1D);
        BarcodeScanner.MWBsetScanningRect(BarcodeScanner.MWB_CODE_MASK_DOTCODE, RECT_DOTCODE);
        BarcodeScanner.MWBsetScanningRect(BarcodeScanner.MWB_CODE_MASK_11, RECT_FULL_1D);

        BarcodeScanner.MWBsetLevel(2);
        BarcodeScanner.MWBsetResultType(USE_RESULT_TYPE);

        // These five symbologies get a minimum length of 5.
        BarcodeScanner.MWBsetMinLength(BarcodeScanner.MWB_CODE_MASK_25, 5);
        BarcodeScanner.MWBsetMinLength(BarcodeScanner.MWB_CODE_MASK_MSI, 5);
        BarcodeScanner.MWBsetMinLength(BarcodeScanner.MWB_CODE_MASK_39, 5);
        BarcodeScanner.MWBsetMinLength(BarcodeScanner.MWB_CODE_MASK_CODABAR, 5);
        BarcodeScanner.MWBsetMinLength(BarcodeScanner.MWB_CODE_MASK_11, 5);

        //Initialize CameraManager
        CameraManager.init(mActivity.getApplication());
        mHasSurface = false;
        mState = State.STOPPED;


        // Built without a Looper argument, so it uses the constructing thread's looper;
        // handleDecode and the listener therefore run there even though decoding runs on workers.
        mDecodeHandler = new Handler(msg -> {
            switch (msg.what) {
                case ID_AUTO_FOCUS:
                    // Autofocus is requested again after each callback, forming a loop that ends
                    // once onPause sets STOPPED.
                    if (mState == State.PREVIEW || mState == State.DECODING)
                        CameraManager.get().requestAutoFocus(mDecodeHandler, ID_AUTO_FOCUS);
                    break;
                case ID_RESTART_PREVIEW:
                    restartPreviewAndDecode();
                    break;
                case ID_DECODE:
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                    break;
                case ID_DECODE_SUCCEED:
                    // STOPPED is set before handleDecode so workers still decoding other frames
                    // discard their results.
                    mState = State.STOPPED;
                    handleDecode((MWResult) msg.obj);
                    break;
                // A failed frame takes no action here.
                case ID_DECODE_FAILED:
                    break;
                default:
                    break;
            }

            // Returning false lets Handler.handleMessage run as well.
            return false;
        });

    }

    public void onResume() {

        if (OVERLAY_MODE == OverlayMode.OM_MWOVERLAY) {
            MWOverlay.addOverlay(mActivity, mSurfaceView);
        }

        // With no surface yet, the callback is registered instead, so surfaceCreated opens the
        // camera later.
        if (mHasSurface) {
            Log.i("Init Camera", "On resume");
            openCamera();
        } else {
            if (mHolder != null) {
                mHolder.addCallback(this);
                mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }
        }

        // The version is packed one byte per part, e.g. 0x030201 becomes "3.2.1".
        int version = BarcodeScanner.MWBgetLibVersion();
        String libVersion = String.valueOf(version >> 16) + "." +
                String.valueOf(version >> 8 & 0xff) + "." +
                String.valueOf(version & 0xff);

        Log.e("Manatee Work", "Lib version: " + libVersion);
    }

    public void onPause() {
        if (OVERLAY_MODE == OverlayMode.OM_MWOVERLAY) {
            MWOverlay.removeOverlay();
        }
        // The preview is stopped before the driver closes, and the torch is switched off after the
        // flag is cleared.
        CameraManager.get().stopPreview();
        CameraManager.get().closeDriver();
        mState = State.STOPPED;
        mFlashOn = false;
        updateFlash();

    }

    /**
     * Only pushes the display rotation to CameraManager; the configuration is returned unchanged
     * for the caller to pass on.
     */
    public Configuration onConfigurationChanged(Configuration newConfig) {
        Display display = ((WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        int rotation = display.getRotation();
        CameraManager.get().updateCameraOrientation(rotation);

        return newConfig;
    }


    private void toggleFlash() {
        mFlashOn = !mFlashOn;
        updateFlash();
    }

    private void updateFlash() {
        CameraManager.get().setTorch(mFlashOn);
    }

    private void decode(final byte[] data, final int width, final int height) {

        // A frame is dropped when the scanner is STOPPED or all MAX_THREADS slots are taken, e.g.
        // with 4 processors and 4 workers busy, a fifth frame is skipped.
        if (mState != State.STOPPED && acquireThread()) {
            new Thread(() -> {

                long startTime;
                startTime = System.currentTimeMillis();

                byte[] resultBytes = BarcodeScanner.MWBscanGrayscaleImage(data, width, height);

                if (mState == State.STOPPED) { // the scanner may have stopped on another thread's result while this one was decoding
                    releaseThread();
                    return;
                }

                MWResult rawResult = null;
                // result type 2: structured results, result type 1: raw bytes
                if (resultBytes != null && BarcodeScanner.MWBgetResultType() == 2) {
                    // Only the first result is used; a count of 0 leaves rawResult null and
                    // reports a failure.
                    MWResults results = new MWResults(resultBytes);
                    if (results.count > 0) {
                        rawResult = results.getResult(0);
                    }
                } else if (resultBytes != null && BarcodeScanner.MWBgetResultType() == 1) {
                    rawResult = new MWResult();
                    rawResult.bytes = resultBytes;
                    rawResult.text = resultBytes.toString();
                    rawResult.type = BarcodeScanner.MWBgetLastType();
                    rawResult.bytesLength = resultBytes.length;

                }


                if (rawResult != null) {
                    // Setting STOPPED here as well makes other workers that finish later discard
                    // their results.
                    mState = State.STOPPED;

                    // Delivered on the handler's thread; arg1 carries the barcode type.
                    Message message = Message.obtain(getHandler(),
                            CustomCameraView.ID_DECODE_SUCCEED, rawResult);
                    message.arg1 = rawResult.type;
                    message.sendToTarget();
                } else {
                    Message message = Message.obtain(getHandler(),
                            CustomCameraView.ID_DECODE_FAILED);
                    message.sendToTarget();
                }

                // Reached on every path that passed acquireThread, keeping the active count
                // balanced.
                releaseThread();
            }).start();
        }

    }

    /**
     * Synchronized so frames arriving together cannot push the count past MAX_THREADS.
     */
    private synchronized boolean acquireThread() {
        if (mActiveThreads >= MAX_THREADS) {
            return false;
        }
        mActiveThreads++;
        return true;
    }

    private synchronized void releaseThread() {
        mActiveThreads--;
    }

    public void setState(State state) {
        mState = state;
    }


    /**
     * Acts only from STOPPED: it requests one preview frame, delivered as ID_DECODE, and restarts
     * the autofocus loop.
     */
    public void restartPreviewAndDecode() {
        if (mState == State.STOPPED) {
            mState = State.PREVIEW;
            Log.i("preview", "requestPreviewFrame.");
            CameraManager.get().requestPreviewFrame(getHandler(),
                    ID_DECODE);
            CameraManager.get().requestAutoFocus(getHandler(), ID_AUTO_FOCUS);
        }
    }

    public void handleDecode(MWResult rawResult) {

        byte[] rawResultBytes = null;

        if (rawResult != null && rawResult.bytes != null) {
            rawResultBytes = rawResult.bytes;
        }

        String result = "";
        try {
            // A failure here falls back to copying each byte into one char.
            result = new String(rawResultBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            for (int b = 0; b < rawResultBytes.length; b++) {
                result += (char) rawResultBytes[b];
            }
            e.printStackTrace();
        }

        int type = rawResult.type;


        String resultString = "";

        // Maps the library's numeric type to a display name; 19 and any unlisted value leave the
        // name empty.
        switch (type) {

            case 0:
                resultString = "None";
                break;
            case 1:
                resultString = "Datamatrix";
                break;
            case 2:
                resultString = "Code 39";
                break;
            case 3:
                resultString = "Databar 14";
                break;
            case 4:
                resultString = "Databar 14 Stacked";
                break;
            case 5:
                resultString = "Databar Limited";
                break;
            case 6:
                resultString = "Databar Expanded";
                break;
            case 7:
                resultString = "EAN 13";
                break;
            case 8:
                resultString = "EAN 8";
                break;
            case 9:
                resultString = "UPC A";
                break;
            case 10:
                resultString = "UPC E";
                break;
            case 11:
                resultString = "Code 128";
                break;
            case 12:
                resultString = "PDF417";
                break;
            case 13:
                resultString = "QR";
                break;
            case 14:
                resultString = "AZTEC";
                break;
            case 15:
                resultString = "Code 25 Interleaved";
                break;
            case 16:
                resultString = "Code 25 Standard";
                break;
            case 17:
                resultString = "Code 93";
                break;
            case 18:
                resultString = "Codabar";
                break;
            case 20:
                resultString = "Code 128 GS1";
                break;
            case 21:
                resultString = "ITF 14";
                break;
            case 22:
                resultString = "Code 11";
                break;
            case 23:
                resultString = "MSI Plessey";
                break;
            case 24:
                resultString = "IATA Code 25";
                break;
            default:
                break;
        }

        //Draw barcode location overlay
        if (rawResult.locationPoints != null && CameraManager.get().getCurrentResolution() != null
                && OVERLAY_MODE == OverlayMode.OM_MWOVERLAY) {
            MWOverlay.showLocation(rawResult.locationPoints.points, rawResult.imageWidth, rawResult.imageHeight);
        }


        // Appends a suffix to the type name, e.g. "QR" becomes "QR (GS1)".
        if (rawResult.isGS1) {
            resultString += " (GS1)";
        }
        if (type >= 0) {
            mState = State.PREVIEW;
        }
        Log.e("Barcode", resultString + "-" + result);

        // Text containing '*' or a type name that Validations.isNull flags is dropped without
        // calling the listener.
        if (result.contains("*") || Validations.isNull(resultString))
            mState = State.PREVIEW;
        else {
            // The beep plays only when the view was built with isSwiftShopperType true.
            if (mIsSwiftShopperType) {
                if (mBeepSoundpool != null) {
                    mBeepSoundpool.playSound();
                }
            }
            if (mListener != null) {
                // The type name comes first and the decoded text second.
                mListener.getBarcodeInfo(resultString, result);
            }
        }
    }

    private void openCamera() {
        try {
            // Two or fewer processors get the smaller 800x480 preview.
            if (MAX_THREADS <= 2) {
                CameraManager.setDesiredPreviewSize(800, 480);
            } else {
                CameraManager.setDesiredPreviewSize(1280, 720);
            }

            // The portrait flag comes from the current configuration at the time of opening.
            CameraManager.get().openDriver(mHolder,
                    mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
            );

            int zoom = 0;
            if (CameraManager.get() != null)
                zoom = CameraManager.get().getMaxZoom();

            // For a maximum of 200, mSecondZoom becomes 200 and mFirstZoom becomes 100 + 100 / 2 =
            // 150.
            if (zoom > 100 && zoom < 300) {
                mSecondZoom = zoom;
                mFirstZoom = 100 + (zoom - 100) / 2;
            }

        } catch (Exception ioe) {
            // Opening is retried up to 3 times. After that the error is logged and shown, the
            // count is reset for a later resume, and it returns without starting the preview.
            if (mCheckConnectionFail != 3) {
                mCheckConnectionFail++;
                openCamera();
            } else {
                Log.e("Init Camera", "Camera open failed", ioe);
                mCheckConnectionFail = 0;
                displayFrameworkBugMessage(String.valueOf(ioe.getMessage()));
            }
            return;
        }


        mFlashOn = false;
        Handler handle = new Handler();

        // The zoom is applied 1000 ms later on this thread's looper; each CameraManager.get() is
        // checked for null before use.
        handle.postDelayed(() -> {

            switch (mZoomLevel) {
                case 0:
                    if (CameraManager.get() != null)
                        CameraManager.get().setZoom(100);
                    break;

                case 1:
                    if (CameraManager.get() != null)
                        CameraManager.get().setZoom(mFirstZoom);
                    break;

                case 2:
                    if (CameraManager.get() != null)
                        CameraManager.get().setZoom(mSecondZoom);
                    break;

                default:
                    break;

            }

        }, 1000);

        // Starts the preview, then the decode loop, then the torch; an exception goes to
        // Crashlytics and is not rethrown.
        try {
            CameraManager.get().startPreview();
            restartPreviewAndDecode();
            updateFlash();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }


    /**
     * Display a dialog providing information about an error with the camera Framework
     *
     * @param detail detail appended to the message
     */
    private void displayFrameworkBugMessage(String detail) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        // The title is the app_name string, looked up by name in the activity's package.
        builder.setTitle(mActivity.getResources().getIdentifier("app_name", "string", mActivity.getPackageName()));
        builder.setMessage(MSG_CAMERA_FRAMEWORK_BUG + detail);
        builder.setPositiveButton("OK", (dialog, i) -> dialog.dismiss());
        // The dialog is skipped while the activity is finishing.
        if (!mActivity.isFinishing()) {
            builder.show();
        }
    }


    /**
     * Returns true only for the focus and camera keys.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_FOCUS
                || keyCode == KeyEvent.KEYCODE_CAMERA;
    }
}
