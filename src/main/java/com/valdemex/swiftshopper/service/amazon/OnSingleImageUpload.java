package com.valdemex.swiftshopper.service.amazon;

/**
 * Callbacks for one image upload. AmazonUpload calls only onCompleted and onError.
 */
public interface OnSingleImageUpload {

    /**
     * Called when the image upload completed
     * @param s url of the uploaded image
     */
    void onCompleted(String s);

    /**
     * Called when error occurs while uploading
     * @param id on which the error occurred
     * @param e reason of error
     */
    void onError(int id, Exception e);

    void onUpload(int id);

    void onFileSize(long fileSizeInBytes);
}
