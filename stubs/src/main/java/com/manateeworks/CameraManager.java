// Stand-in for the Manatee Works camera manager (com.manateeworks.CameraManager), a device SDK that no registry serves.
// There is no camera here: the driver opens and closes, zoom and orientation are kept, but no preview frame,
// focus event or torch ever exists, so nothing is scanned by itself.
package com.manateeworks;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CameraManager {

    private static CameraManager cameraManager;
    private static int desiredWidth = 800;
    private static int desiredHeight = 480;

    private SurfaceHolder holder;
    private boolean portrait;
    private boolean previewing;
    private int zoom = 100;
    private int rotation;
    private Point currentResolution;

    private CameraManager() {
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    /** The manager made by init(), or null before it. */
    public static CameraManager get() {
        return cameraManager;
    }

    public static void setDesiredPreviewSize(int width, int height) {
        desiredWidth = width;
        desiredHeight = height;
    }

    public synchronized void openDriver(SurfaceHolder surfaceHolder, boolean isPortrait) throws IOException {
        holder = surfaceHolder;
        portrait = isPortrait;
        currentResolution = new Point(desiredWidth, desiredHeight);
    }

    public synchronized void closeDriver() {
        holder = null;
        previewing = false;
        currentResolution = null;
    }

    public synchronized void startPreview() {
        if (holder != null) {
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        previewing = false;
    }

    /** Preview size of the open driver, or null when closed. */
    public synchronized Point getCurrentResolution() {
        return currentResolution;
    }

    /** The camera would post one frame to the handler; there is no camera, so none is posted. */
    public void requestPreviewFrame(Handler handler, int message) {
    }

    /** The camera would post the focus result to the handler; there is no camera, so none is posted. */
    public void requestAutoFocus(Handler handler, int message) {
    }

    /** Largest zoom in percent; 100 means no zoom. */
    public int getMaxZoom() {
        return 100;
    }

    public synchronized void setZoom(int zoomPercent) {
        zoom = Math.max(100, Math.min(zoomPercent, getMaxZoom()));
    }

    public boolean isTorchAvailable() {
        return false;
    }

    public void setTorch(boolean on) {
    }

    public synchronized void updateCameraOrientation(int displayRotation) {
        rotation = displayRotation;
    }
}
