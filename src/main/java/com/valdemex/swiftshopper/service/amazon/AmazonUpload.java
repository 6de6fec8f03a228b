/*
 * Uploads one local image file to an S3 bucket with TransferUtility and reports the outcome
 * through an OnSingleImageUpload callback. beginUploadImage resolves the file by name, starts a
 * public-read upload keyed by the file's name, and attaches a listener. When the transfer reaches
 * COMPLETED, the listener asks the S3 client for the object's URL and passes it on. The client,
 * callback and file name live in fields that the inner listener reads, so a second
 * beginUploadImage on the same instance replaces them for earlier listeners too.
 */
package com.valdemex.swiftshopper.service.amazon;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.valdemex.swiftshopper.utils.FileUtils;

import java.io.File;

public class AmazonUpload<T> {

    private static final String LOG_TAG = "AmazonUpload";

    private AmazonS3Client mAmazonS3;

    private OnSingleImageUpload mOnSingleImageUpload;
    private String mFileName;

    /**
     * The client and callback are stored before the checks below. An empty name or an unusable
     * file returns without calling the callback, so the caller gets neither onCompleted nor
     * onError in that case.
     */
    public void beginUploadImage(Context context, String bucketname, String fileName, OnSingleImageUpload onSingleImageUpload) {
        mAmazonS3 = AWSManager.getAmazonS3Client(context);
        mOnSingleImageUpload = onSingleImageUpload;

        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        File image = FileUtils.getFileFromName(context, fileName);
        if (image == null || image.isDirectory() || !image.exists()) {
            Log.w(LOG_TAG, "Invalid image or image does not exist: " + fileName + ". Unable to upload to amazon!");
            return;
        }
        TransferUtility transferUtility =
                TransferUtility.builder()
                        .s3Client(mAmazonS3)
                        .context(context)
                        .build();

        // The object key is the bare file name, so two files with the same name upload to the same
        // key in a bucket.
        mFileName = image.getName();
        TransferObserver uploadObserver =
                transferUtility.upload(bucketname, mFileName, image, CannedAccessControlList.PublicRead);
        uploadObserver.setTransferListener(new SingleUploadListenerWithoutNotification(context, bucketname));

    }


    /**
     * Forwards only errors and the COMPLETED state to the callback; progress is not reported.
     */
    private class SingleUploadListenerWithoutNotification implements TransferListener {

        private Context mContext;
        private String mBucketName;

        public SingleUploadListenerWithoutNotification(Context context, String bucketName) {
            mContext = context;
            mBucketName = bucketName;
        }

        @Override
        public void onError(int id, Exception ex) {
            mOnSingleImageUpload.onError(id, ex);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onStateChanged(int id, TransferState newState) {
            // Other states, such as failed or canceled, are not forwarded here.
            if (newState == TransferState.COMPLETED) {
                String url = mAmazonS3.getResourceUrl(mBucketName, mFileName);
                mOnSingleImageUpload.onCompleted(url);
            }
        }

        @Override
        public void onProgressChanged(int id, long current, long total) {

        }
    }
}
