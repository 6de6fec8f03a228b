package com.valdemex.swiftshopper.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo with the camera app or picks one from the gallery, for a fragment or an activity. The image ends
 * up as a file in the app's cache folder "photo_picker" and is handed to the result handler as a
 * file Uri, so its path can be stored and later copied by FileCopyIntentService. A cancelled or
 * failed pick is reported as {@link Uri#EMPTY}. The camera writes through the FileProvider with
 * authority "&lt;package&gt;.provider", which must share the cache path "photo_picker/".
 */
public class PhotoPicker implements ImagePickerHandler {

    public static final int REQUEST_CAMERA = 4101;
    public static final int REQUEST_GALLERY = 4102;
    private static final String FOLDER = "photo_picker";

    private final Context mContext;
    private final Fragment mFragment;
    private final Activity mActivity;
    private final ImagePickerResultHandler mResultHandler;
    private File mCameraFile;

    public PhotoPicker(Context context, Fragment fragment, ImagePickerResultHandler resultHandler) {
        mContext = context;
        mFragment = fragment;
        mActivity = null;
        mResultHandler = resultHandler;
    }

    public PhotoPicker(Activity activity, ImagePickerResultHandler resultHandler) {
        mContext = activity;
        mFragment = null;
        mActivity = activity;
        mResultHandler = resultHandler;
    }

    private void startForResult(Intent intent, int requestCode) {
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void OnclickCamara() {
        try {
            mCameraFile = newImageFile();
            Uri outputUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", mCameraFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startForResult(intent, REQUEST_CAMERA);
        } catch (IOException | IllegalArgumentException | ActivityNotFoundException e) {
            e.printStackTrace();
            mResultHandler.onImagePick(Uri.EMPTY);
        }
    }

    @Override
    public void OnclickGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        try {
            startForResult(intent, REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            mResultHandler.onImagePick(Uri.EMPTY);
        }
    }

    /**
     * No image: the handler gets {@link Uri#EMPTY}.
     */
    @Override
    public void OnclickNoImage() {
        mResultHandler.onImagePick(Uri.EMPTY);
    }

    /**
     * Pass every onActivityResult of the fragment or activity here; results of other requests are ignored.
     */
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAMERA) {
            boolean taken = resultCode == Activity.RESULT_OK && mCameraFile != null && mCameraFile.length() > 0;
            mResultHandler.onImagePick(taken ? Uri.fromFile(mCameraFile) : Uri.EMPTY);
        } else if (requestCode == REQUEST_GALLERY) {
            Uri picked = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
            mResultHandler.onImagePick(picked != null ? copyToCache(picked) : Uri.EMPTY);
        }
    }

    private File newImageFile() throws IOException {
        File folder = new File(mContext.getCacheDir(), FOLDER);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        return new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Copies the picked image into the cache folder, since a gallery Uri may not stay readable.
     */
    private Uri copyToCache(Uri source) {
        try {
            File target = newImageFile();
            InputStream in = mContext.getContentResolver().openInputStream(source);
            if (in == null) {
                return Uri.EMPTY;
            }
            try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
            return Uri.fromFile(target);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return Uri.EMPTY;
        }
    }
}
