package com.valdemex.swiftshopper.utils;

import android.net.Uri;

/**
 * a call back from the fragment/activity on which image picker dialog was called
 */

public interface ImagePickerResultHandler {
    /**
     * Receives the Uri of the image that was picked.
     */
    void onImagePick(Uri fileUri);
}
