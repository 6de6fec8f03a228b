/*
 * Uploads an item image, given by file name, to a fixed bucket path through AmazonUpload. It
 * reports the resulting URL or the error to an OnS3ImageUploadCompleteListener. These callbacks
 * are invoked from AmazonUpload's transfer listener.
 */
package com.valdemex.swiftshopper.service.amazon;

import android.content.Context;
import android.util.Log;

import com.valdemex.swiftshopper.utils.Validations;

public class S3ImageUploader {
    public static void uploadImage(Context context, String image, OnS3ImageUploadCompleteListener onS3ImageUploadCompleteListener) {

        AmazonUpload amazonUploadImages = new AmazonUpload<>();
        // When this check fails, no upload starts and the listener is never called.
        if (Validations.isNotNull(image)) {
            amazonUploadImages.beginUploadImage(
                    context,
                    "example-bucket/Media/ListItem",
                    image,
                    new OnSingleImageUpload() {
                        @Override
                        public void onCompleted(String s) {
                            onS3ImageUploadCompleteListener.onSuccess(s);
                        }

                        @Override
                        public void onError(int id, Exception e) {
                            e.printStackTrace();
                            // The stack trace is printed, and the same exception is also passed to
                            // the caller's listener.
                            onS3ImageUploadCompleteListener.onError(e);
                        }

                        @Override
                        public void onUpload(int id) {
                            Log.d("S3ImageUploader", "onUpload() " + "called with: percentage = [" + id + "]");
                        }

                        @Override
                        public void onFileSize(long fileSizeInBytes) {

                        }
                    });

        }
    }

    /**
     * onSuccess receives the URL that AmazonUpload obtains from the S3 client for the uploaded
     * object.
     */
    public interface OnS3ImageUploadCompleteListener {
        void onSuccess(String imageUrl);

        void onError(Exception exception);
    }
}
