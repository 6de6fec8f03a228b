package com.valdemex.swiftshopper.utils;

/**
 * call back for the image picker options
 * a call back in which user can choose his own option from out click to launch respective intent
 */

public interface ImagePickerHandler {
    /**
     * There is one callback per picker option. The implementer launches the matching intent.
     */
    void OnclickCamara();
    void OnclickGallery();
    void OnclickNoImage();
}
