/*
 * Hosts a camera preview that keeps decoding barcodes with the BarcodeScanner SDK and reports each
 * hit through BarcodeDetectionListener. The hosting activity must call onCreate first, to register
 * the license, configure the scanner and build the decode handler, and then onResume, which opens
 * the camera at once if the surface already exists and otherwise waits for surfaceChanged. Camera
 * callbacks arrive as messages on that one handler: a preview frame starts a worker thread in
 * decode, and the first worker to find a code sets mState to STOPPED and posts a success message,
 * which beeps and passes the text to the listener. Scanning resumes only through restartPreview,
 * which after a delay sets mState back to PREVIEW and asks for the next frame and focus, while
 * stopScanner closes the camera.
 */
package com.valdemex.swiftshopper.widget;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.valdemex.swiftshopper.R;
import com.manateeworks.BarcodeScanner;
import com.manateeworks.CameraManager;
import com.manateeworks.MWOverlay;

import java.io.IOException;

/**
 * This SurfaceView performs four functions, camera preview, auto-focus, autoscan, and overlay drawing.
 */
public class MWCameraView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Checked in onResume, handleDecode and stopScanner; the MWOverlay calls there run only under
     * OM_MWOVERLAY.
     */
    private enum OverlayMode {OM_IMAGE, OM_MWOVERLAY, OM_NONE}

    /**
     * The worker threads in decode read this state, and the decode handler's thread writes it,
     * which is why mState is volatile.
     */
    private enum State {
        STOPPED, PREVIEW, DECODING
    }

    /**
     * Graphic overlay mode: OM_MWOVERLAY for the MWOverlay SDK, OM_IMAGE for an image, OM_NONE for custom graphics.
     */

    public static final OverlayMode OVERLAY_MODE = OverlayMode.OM_NONE;

    /**
     * Set default flag for analytics
     */
    public static final boolean USE_MWANALYTICS = false;

    /**
     * Index into the zoom cycle: 0 means no zoom, 1 means mFirstZoom and 2 means mSecondZoom;
     * zoom() keeps it in 0..2 and initCamera reapplies it after reopening the camera.
     */
    private int mZoomLevel = 0;

    /**
     * Both zoom values keep these defaults unless initCamera finds a camera maximum from 100 up to
     * but not including 300.
     */
    private int mFirstZoom = 150;
    private int mSecondZoom = 300;
    /**
     * Default result type; 2 returns MWResults.
     */
    public static final int USE_RESULT_TYPE = 2;
    /**
     * Parser mask.
     */
    public static final int MWPARSER_MASK = 0;

    /**
     * Flag for optimized PDF417 scanning.
     */
    public static final boolean PDF_OPTIMIZED = false;

    /**
     * Scanning rectangles percentage values-landscape mode.
     */
    public static final Rect RECT_LANDSCAPE_1D = new Rect(3, 20, 94, 60);
    public static final Rect RECT_LANDSCAPE_2D = new Rect(20, 5, 60, 90);
    /**
     * Scanning rectangles percentage values-portrait mode.
     */
    public static final Rect RECT_PORTRAIT_1D = new Rect(20, 3, 60, 94);
    public static final Rect RECT_PORTRAIT_2D = new Rect(20, 5, 60, 90);

    public static final Rect RECT_FULL_1D = new Rect(3, 3, 94, 94);
    public static final Rect RECT_FULL_2D = new Rect(20, 5, 60, 90);

    /**
     * Passed only for the 2048 mask in onCreate, while every other mask there gets RECT_FULL_1D or
     * RECT_FULL_2D.
     */
    public static final Rect RECT_DOTCODE = new Rect(30, 20, 40, 60);
    /**
     * Delay between decodings (in ms). Set to 2 seconds by default.
     */
    private static final int DELAY_BETWEEN_NEXT_SCAN = 2000;

    /**
     * Message ids handled by the decode handler.
     */
    public static final int ID_AUTO_FOCUS = 1;
    /**
     * The ids are distinct powers of two, and they are the what values the handler built in
     * onCreate switches on.
     */
    public static final int ID_DECODE = 2;
    public static final int ID_RESTART_PREVIEW = 4;
    public static final int ID_DECODE_SUCCEED = 8;
    public static final int ID_DECODE_FAILED = 16;

    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed, and onResume uses it to choose
     * between opening the camera now and registering for surface callbacks.
     */
    private boolean mHasSurface;

    private SurfaceHolder mSurfaceHolder;
    private BeepSoundPool mBeepSoundPool;
    private BarcodeDetectionListener mBarcodeDetectionListener;
    /**
     * Null until onCreate runs, so getHandler, restartPreview and stopScanner need onCreate to
     * have run first.
     */
    private Handler mDecodeHandler;

    /**
     * Reset to false each time initCamera opens the camera and each time stopScanner runs, so the
     * torch always starts off.
     */
    boolean mFlashOn = false;

    /**
     * Stopped = No preview; Preview = Preview but not decoding; Decoding = Decoding image;
     */
    volatile State mState = State.STOPPED;

    /**
     * Upper bound on concurrent decode worker threads; initCamera also uses it to pick the preview
     * size.
     */
    public static int MAX_THREADS = Runtime.getRuntime().availableProcessors();

    /**
     * Incremented before each worker starts and decremented on each of its exit paths, always
     * through changeActiveThreads.
     */
    private volatile int mActiveThreads = 0;

    private synchronized void changeActiveThreads(int delta) {
        mActiveThreads += delta;
    }

    /**
     * Synchronized, so when several workers find a code at the same moment, only the first to get
     * here sees a state other than STOPPED and returns true; the rest return false and post a
     * failure instead.
     */
    private synchronized boolean stopIfRunning() {
        if (mState == State.STOPPED) {
            return false;
        }
        mState = State.STOPPED;
        return true;
    }

    private static final String MSG_CAMERA_FRAMEWORK_BUG =
            "Sorry, the Android camera encountered a problem: ";

    /**
     * Every constructor ends here, so the beep player is always built, even before onCreate.
     */
    public MWCameraView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeSoundPool(context);
    }

    public MWCameraView(Context context) {
        this(context, null);
    }

    public MWCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initializeSoundPool(Context context) {
        mBeepSoundPool = new BeepSoundPool(context);
    }


    public void setBarcodeDetectionListener(BarcodeDetectionListener barcodeDetectionListener) {
        mBarcodeDetectionListener = barcodeDetectionListener;
    }


    /**
     * Only records that the surface exists; the camera is opened in surfaceChanged, which follows
     * creation.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (!mHasSurface) {
            mHasSurface = true;
        }
    }

    /**
     * Runs initCamera on each size or format change, not only the first, so the camera driver can
     * be opened more than once.
     */
    @Override
    public void surfaceChanged(final SurfaceHolder holder, int format, int w, int h) {
        Log.i("Init Camera", "On Surface changed");
        initCamera();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        mHasSurface = false;
    }


    /**
     * Replaces View's own handler, so the camera frame and focus requests and the restart delay
     * are all sent to the decode handler.
     */
    @Override
    public Handler getHandler() {
        return mDecodeHandler;
    }


    /**
     * Invoke this method in the onCreate function of the activity, set scanning properties
     */
    public void onCreate(String licString) {
        ((AppCompatActivity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // getContext() must be an AppCompatActivity, since it is cast for both the window flag and
        // registration. A registration failure is only logged here; setup still goes on.
        int regRet = BarcodeScanner.MWBregisterSDK(licString, (AppCompatActivity) getContext());
        switch (regRet) {
            case 0:
                Log.i("MWBregisterSDK", "Registration OK");
                break;
            case -1:
                Log.e("MWBregisterSDK", "Registration Invalid Key");
                break;
            case -2:
                Log.e("MWBregisterSDK", "Registration Invalid Checksum");
                break;
            case -3:
                Log.e("MWBregisterSDK", "Registration Invalid Application");
                break;
            case -4:
                Log.e("MWBregisterSDK", "Registration Invalid SDK Version");
                break;
            case -5:
                Log.e("MWBregisterSDK", "Registration Invalid Key Version");
                break;
            case -6:
                Log.e("MWBregisterSDK", "Registration Invalid Platform");
                break;
            case -7:
                Log.e("MWBregisterSDK", "Registration Key Expired");
                break;
            default:
                Log.e("MWBregisterSDK", "Registration Unknown Error");
                break;
        }

        // The direction, active-code mask and scanner level are passed to the SDK as they are.
        BarcodeScanner.MWBsetDirection(3);

        BarcodeScanner.MWBsetActiveCodes(63487);

        // Scanning rectangles per code type mask.
        BarcodeScanner.MWBsetScanningRect(256, RECT_FULL_1D);
        // Each SDK code mask gets its own scanning rectangle.
        BarcodeScanner.MWBsetScanningRect(8, RECT_FULL_1D);
        BarcodeScanner.MWBsetScanningRect(512, RECT_FULL_1D);
        BarcodeScanner.MWBsetScanningRect(32, RECT_FULL_1D);
        BarcodeScanner.MWBsetScanningRect(128, RECT_FULL_2D);
        BarcodeScanner.MWBsetScanningRect(2, RECT_FULL_2D);
        BarcodeScanner.MWBsetScanningRect(16, RECT_FULL_1D);
        BarcodeScanner.MWBsetScanningRect(64, RECT_FULL_1D);
        BarcodeScanner.MWBsetScanningRect(1, RECT_FULL_2D);
        BarcodeScanner.MWBsetScanningRect(4, RECT_FULL_1D);
        BarcodeScanner.MWBsetScanningRect(1024, RECT_FULL_1D);
        BarcodeScanner.MWBsetScanningRect(2048, RECT_DOTCODE);
        BarcodeScanner.MWBsetScanningRect(4096, RECT_FULL_1D);
        BarcodeScanner.MWBsetScanningRect(8192, RECT_FULL_1D);
        BarcodeScanner.MWBsetScanningRect(16384, RECT_FULL_1D);
        BarcodeScanner.MWBsetScanningRect(32768, RECT_FULL_1D);
        BarcodeScanner.MWBsetLevel(2);
        // decode reads the result type back from the SDK and handles only types 1 and 2, so this
        // value must stay one of those.
        BarcodeScanner.MWBsetResultType(USE_RESULT_TYPE);

        //Set minimum result length to avoid false detection.
        BarcodeScanner.MWBsetMinLength(256, 5);
        BarcodeScanner.MWBsetMinLength(8192, 5);
        BarcodeScanner.MWBsetMinLength(8, 5);
        BarcodeScanner.MWBsetMinLength(1024, 5);
        BarcodeScanner.MWBsetMinLength(4096, 5);
        //		SDK initialization for camera preview and auto focusing.
        CameraManager.init(getContext());

        // Restarting from STOPPED lets the first restartPreviewAndDecode call move to PREVIEW and
        // ask for a frame.
        mHasSurface = false;
        mState = State.STOPPED;

        //Creating decode handler for camera preview callback.
        mDecodeHandler = new Handler(msg -> {
            // Returning false lets the Handler's own handleMessage run after this callback as
            // well. Since a Handler built this way uses the looper of the thread calling onCreate,
            // every case runs on that thread.
            switch (msg.what) {
                case ID_AUTO_FOCUS:
                    if (mState == State.PREVIEW || mState == State.DECODING) {
                        CameraManager.get().requestAutoFocus(mDecodeHandler,
                                ID_AUTO_FOCUS);
                    }
                    break;
                case ID_RESTART_PREVIEW:
                    restartPreviewAndDecode();
                    break;
                case ID_DECODE_SUCCEED:
                    mState = State.STOPPED;
                    BarcodeScanner.MWResult result = (BarcodeScanner.MWResult) msg.obj;
                    handleDecode(result);
                    break;
                case ID_DECODE_FAILED:
                    break;
                case ID_DECODE:
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                    break;
            }
            return false;
        });
    }

    /**
     * Toggle FLASH. mFlashOn holds the current state.
     *
     */
    public void toggleFlash() {
        // Only flips the wanted state; updateFlash does nothing on a camera without a torch,
        // though mFlashOn still changes.
        mFlashOn = !mFlashOn;
        updateFlash();
    }

    private void updateFlash() {
        if (!CameraManager.get().isTorchAvailable()) {
            return;
        }
        CameraManager.get().setTorch(mFlashOn);
    }

    /**
     * Must run after onCreate, since initCamera uses the CameraManager set up there.
     */
    public void onResume() {

        //Check camera preview and setup accordingly
        mSurfaceHolder = getHolder();

        // The overlay is removed first and added again a millisecond later, so a resumed view does
        // not keep the previous overlay.
        if (OVERLAY_MODE == OverlayMode.OM_MWOVERLAY) {
            MWOverlay.removeOverlay();
            new Handler().postDelayed(() -> MWOverlay.addOverlay(getContext(), MWCameraView.this), 1);
        }

        if (mHasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            Log.i("Init Camera", "On resume");
            initCamera();
        } else {
            // Without a surface, initCamera is deferred until surfaceChanged runs.
            mSurfaceHolder.addCallback(this);
            mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

    }

    /**
     * Checks the camera permission, opens the camera and starts preview and decoding.
     */
    private void initCamera() {

        // If the permission is missing, the camera is not opened here; the grant result goes to
        // the activity, and preview starts only when initCamera runs again, for example from
        // onResume or surfaceChanged.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // A true here means the user has refused before, so an explanation dialog comes first;
            // OK asks again and Cancel passes a back press to the activity.
            if (ActivityCompat.shouldShowRequestPermissionRationale((AppCompatActivity) getContext(),
                    Manifest.permission.CAMERA)) {

                new AlertDialog.Builder(getContext())
                        .setMessage("You need to allow access to the Camera")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                ActivityCompat.requestPermissions((AppCompatActivity) getContext(),
                                        new String[]{Manifest.permission.CAMERA}, 0x3022);
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                ((AppCompatActivity) getContext()).onBackPressed();
                            }
                        })
                        .create()
                        .show();

            } else {
                ActivityCompat.requestPermissions((AppCompatActivity) getContext(),
                        new String[]{Manifest.permission.CAMERA}, 0x3022);

            }
        } else {
            try {
                // Devices with at most two cores get the smaller preview size, so each frame gives
                // a decode worker less data.
                if (MAX_THREADS <= 2) {
                    CameraManager.setDesiredPreviewSize(800, 480);

                } else {
                    CameraManager.setDesiredPreviewSize(1280, 720);
                }
                CameraManager.get().openDriver(mSurfaceHolder,
                        getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);

                // For example, a maximum of 200 gives mSecondZoom 200 and mFirstZoom (200 - 100) /
                // 2 + 100 = 150; a maximum of 300 or more, or below 100, keeps 150 and 300.
                int maxZoom = CameraManager.get().getMaxZoom();
                // Both IOException and RuntimeException from opening the driver show an error
                // dialog whose OK finishes the activity, and the method returns before preview
                // starts.
                if (maxZoom >= 100 && maxZoom < 300) {
                    mSecondZoom = maxZoom;
                    mFirstZoom = (maxZoom - 100) / 2 + 100;
                }
            } catch (IOException e) {
                displayFrameworkBugMessageAndExit(e.getMessage());
                return;
            } catch (RuntimeException e) {
                displayFrameworkBugMessageAndExit(e.getMessage());
                return;
            }

            Log.i("preview", "start preview.");
            mFlashOn = false;
            // Zoom is applied 300 ms after the driver opens, using the current mZoomLevel, so the
            // level chosen before a pause is restored.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    switch (mZoomLevel) {
                        case 0:
                            CameraManager.get().setZoom(100);
                            break;
                        case 1:
                            CameraManager.get().setZoom(mFirstZoom);
                            break;
                        case 2:
                            CameraManager.get().setZoom(mSecondZoom);
                            break;
                    }
                }
            }, 300);
            //Start camera preview. Preview callback is defined in the decode handler.
            CameraManager.get().startPreview();
            // Requests the first frame and focus; it does nothing unless mState is STOPPED.
            restartPreviewAndDecode();

            //restart flash if needed
            updateFlash();
        }
    }

    /**
     * The dialog's only button finishes the activity, so this is a dead end for the screen.
     */
    private void displayFrameworkBugMessageAndExit(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.app_name);
        builder.setMessage(MSG_CAMERA_FRAMEWORK_BUG + msg);
        builder.setPositiveButton("OK", (dialog, which) -> ((AppCompatActivity) getContext()).finish());
        builder.show();
    }

    /**
     * Handle decode message.
     */
    public void handleDecode(BarcodeScanner.MWResult result) {


        String code = result.text;
        String name = result.typeName;

        // Location points are drawn only when they exist, a camera resolution is known and the
        // overlay mode is OM_MWOVERLAY.
        if (result.locationPoints != null)
            if (CameraManager.get().getCurrentResolution() != null && OVERLAY_MODE == OverlayMode.OM_MWOVERLAY) {
                MWOverlay.showLocation(
                        result.locationPoints.points,
                        result.imageWidth,
                        result.imageHeight
                );
            }

        // For example, a typeName of X reaches the listener as X (GS1).
        if (result.isGS1)
            name += " (GS1)";
        playBeepSound();

        // A listener takes over the restart and must call restartPreview to scan again; without
        // one, scanning resumes on its own after DELAY_BETWEEN_NEXT_SCAN, 2000 ms.
        if (mBarcodeDetectionListener != null)
            mBarcodeDetectionListener.onBarcodeDetected(code, name);
        else
            restartPreview();

    }

    /**
     * Queues ID_RESTART_PREVIEW so the handler calls restartPreviewAndDecode; stopScanner removes
     * this message so a closed camera is not restarted.
     */
    public void restartPreview() {
        getHandler().sendEmptyMessageDelayed(ID_RESTART_PREVIEW,
                DELAY_BETWEEN_NEXT_SCAN);
    }

    private void playBeepSound() {
        mBeepSoundPool.playSound();
    }

    /**
     * Restart scan and start auto focus.
     */
    private void restartPreviewAndDecode() {

        // The STOPPED check means repeated restart messages do not issue a second set of frame and
        // focus requests.
        if (mState == State.STOPPED) {
            mState = State.PREVIEW;

            Log.i("preview", "requestPreviewFrame.");
            CameraManager.get().requestPreviewFrame(getHandler(), ID_DECODE);
            CameraManager.get()
                    .requestAutoFocus(getHandler(), ID_AUTO_FOCUS);
        }
    }


    /**
     * Decodes a preview frame on a worker thread and reports the outcome to the decode handler.
     */
    private void decode(final byte[] data, final int width, final int height) {
        // A frame that arrives while MAX_THREADS workers are already busy, or after scanning
        // stopped, is dropped and no message is posted for it. For example, with 4 cores a fifth
        // frame during four running scans is ignored.
        if (mActiveThreads < MAX_THREADS && mState != State.STOPPED) {
            changeActiveThreads(1);

            // The scan runs off the handler thread, so a slow decode does not block message
            // handling there.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    byte[] res = null;
                    res = BarcodeScanner.MWBscanGrayscaleImage(data, width, height);

                    // Scanning can stop while the SDK works; the result is then thrown away and no
                    // message is posted.
                    if (mState == State.STOPPED) {
                        changeActiveThreads(-1);
                        return;
                    }

                    BarcodeScanner.MWResult result = null;
                    // Type 2 yields a result list and only the first entry is reported; type 1
                    // yields raw bytes, which are wrapped with the type of the last scan.
                    if (res != null && BarcodeScanner.MWBgetResultType() == 2) {
                        BarcodeScanner.MWResults results = new BarcodeScanner.MWResults(res);
                        if (results.count > 0) {
                            result = results.getResult(0);

                            byte[] bytes = result.bytes;
                        }
                    } else if (res != null && BarcodeScanner.MWBgetResultType() == 1) {
                        result = new BarcodeScanner.MWResult();
                        result.bytes = res;
                        result.text = res.toString();
                        result.type = BarcodeScanner.MWBgetLastType();
                        result.bytesLength = res.length;
                    }

                    // stopIfRunning comes second, so state changes only when a result exists; a
                    // worker that loses the race or finds nothing posts ID_DECODE_FAILED, which
                    // the handler ignores.
                    if (result != null && stopIfRunning()) {
                        mState = State.STOPPED;
                        Message message = Message.obtain(mDecodeHandler,
                                ID_DECODE_SUCCEED, result);
                        message.arg1 = result.type;

                        message.sendToTarget();

                    } else {
                        Message message = Message.obtain(mDecodeHandler,
                                ID_DECODE_FAILED);
                        message.sendToTarget();
                    }
                    // Runs on both the success and failure paths; only the early stopped return
                    // above decrements on its own.
                    changeActiveThreads(-1);
                }
            }).start();

        }
    }

    /**
     * Stop camera preview and free camera resources.
     */
    public void stopScanner() {
        // The camera is closed before state becomes STOPPED, so any decode worker still running
        // drops its result on its stopped check.
        if (OVERLAY_MODE == OverlayMode.OM_MWOVERLAY)
            MWOverlay.removeOverlay();

        CameraManager.get().stopPreview();
        CameraManager.get().closeDriver();

        mState = State.STOPPED;
        mDecodeHandler.removeMessages(ID_RESTART_PREVIEW);
        mFlashOn = false;
        updateFlash();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The display rotation is passed on before the superclass handles the change.
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
        CameraManager.get().updateCameraOrientation(rotation);

        super.onConfigurationChanged(newConfig);
    }

    /**
     * Cycles through the zoom levels: none, first zoom, second zoom.
     */
    public void zoom() {
        // Each call moves one step along 0, 1, 2 and wraps back to 0, so from level 2 the next
        // call returns to no zoom.
        mZoomLevel++;
        if (mZoomLevel > 2) {
            mZoomLevel = 0;
        }
        switch (mZoomLevel) {
            case 0:
                CameraManager.get().setZoom(100);
                break;
            case 1:
                CameraManager.get().setZoom(mFirstZoom);
                break;
            case 2:
                CameraManager.get().setZoom(mSecondZoom);
                break;
        }
    }

    public interface BarcodeDetectionListener {
        void onBarcodeDetected(String barcode, String barcodeFormat);
    }

    /**
     * An inner class, so each instance belongs to the MWCameraView that built it.
     */
    public class BeepSoundPool implements MediaPlayer.OnCompletionListener {

        private final Context mContext;
        private MediaPlayer mMediaPlayer;
        /**
         * Music stream volume saved just before it is raised, and restored when playback ends or
         * focus is refused.
         */
        private int mCurrentVolume;
        private int mMaximumVolume;

        BeepSoundPool(Context context) {
            mContext = context;
            initSound(R.raw.beep);
        }

        /**
         * The player is prepared from the raw resource, and completion is routed to onCompletion
         * so focus and volume get released.
         */
        private void initSound(int soundResId) {
            mMediaPlayer = MediaPlayer.create(mContext, soundResId);
            mMediaPlayer.setOnCompletionListener(this);
        }

        public void stopSound() {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
            }
        }

        /**
         * A beep that comes while one is playing is skipped, and focus is requested only when
         * nothing is playing.
         */
        public void playSound() {
            if (!isPlaySound() && requestAudioFocusForMyApp(mContext)) {
                if (mMediaPlayer != null && !isPlaySound()) {
                    mMediaPlayer.start();
                }
            }
        }

        private boolean isPlaySound() {
            if (mMediaPlayer != null) {
                return mMediaPlayer.isPlaying();
            }
            return false;
        }

        /**
         * Every focus change is accepted and ignored, so a beep keeps playing after focus is lost.
         */
        private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = focusChange -> {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    break;

            }
        };

        /**
         * The music stream is raised to its maximum before focus is asked for. For example, with
         * volume 5 of 15 it is set to 15, and if focus is refused it goes straight back to 5.
         */
        private boolean requestAudioFocusForMyApp(Context context) {
            // Request audio focus for playback
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            mCurrentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            mMaximumVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mMaximumVolume, 0);

            int result = audioManager.requestAudioFocus(mOnAudioFocusChangeListener,
                    // Use the music stream.
                    AudioManager.STREAM_MUSIC,
                    // Request transient focus.
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, 0);
            }
            return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }

        /**
         * Called only from onCompletion, so the volume goes back to its saved level after each
         * beep that played to the end.
         */
        private void releaseAudioFocusForMyApp(Context context) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, 0);
            audioManager.abandonAudioFocus(mOnAudioFocusChangeListener);
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            releaseAudioFocusForMyApp(mContext);
        }
    }

}
