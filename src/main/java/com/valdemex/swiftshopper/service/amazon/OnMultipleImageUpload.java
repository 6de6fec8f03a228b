package com.valdemex.swiftshopper.service.amazon;

/**
 * Callbacks for uploading several objects of type T. Per-item completion and error calls carry the
 * T that held the image.
 */
public interface OnMultipleImageUpload<T> {

    /**
     * Called when all items are completed
     */
    void onCompleted();

    /**
     * Called when item is completed
     *
     * @param t   object T which holds the image
     * @param url http url of the image uploaded
     */
    void onCompleted(T t, String url);

    /**
     * Called when any error occurs while uploading
     *
     * @param t            object T which holds the image on which the error occurred
     * @param id           id of the upload on which the error occurred
     * @param ex           occurred error
     */
    void onError(T t, int id, Exception ex);

    void onUpload(int id);

    void onFileSize(long fileSizeInBytes);
}
