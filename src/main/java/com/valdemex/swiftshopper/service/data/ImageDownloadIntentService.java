/*
 * Downloads a list item's remote image in an IntentService and, on success, points the saved item
 * at the local copy. start parcels the item into an intent, and onHandleIntent skips items that
 * have no image. executeFileDownload skips images that don't begin with http, then runs the
 * download and its callbacks synchronously on the worker thread. A successful response is written
 * to a file named from the URL, and the item is updated in the database. Unsuccessful responses
 * are ignored and errors are only printed, so no caller learns of a failure.
 */
package com.valdemex.swiftshopper.service.data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.utils.FileUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ImageDownloadIntentService extends BaseIntentService {

    /**
     * onHandleIntent here does not check the action, so this constant only labels the intents
     * built by start.
     */
    private static final String ACTION_USER_LIST_ITEM = "com.valdemex.swiftshopper.service.action.USER_LIST_ITEM";

    private static final String EXTRA_USER_LIST_ITEM = "com.valdemex.swiftshopper.service.extra.USER_LIST_ITEM";

    private ApiInterface mApiInterface;

    public ImageDownloadIntentService() {
        super("ImageDownloadIntentService");
    }

    public static void start(Context context, UserListItem userListItem) {
        Intent intent = new Intent(context, ImageDownloadIntentService.class);
        intent.setAction(ACTION_USER_LIST_ITEM);

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_USER_LIST_ITEM, userListItem);

        intent.putExtras(bundle);

        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fixed base URL; the full image URL is passed to downloadImage.
        mApiInterface = provideApiInterface("https://s3.amazonaws.com/");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                UserListItem userListItem = bundle.getParcelable(EXTRA_USER_LIST_ITEM);
                if (userListItem.getImage() != null && !TextUtils.isEmpty(userListItem.getImage())) {
                    executeFileDownload(userListItem);
                }
            }
        }
    }

    private void executeFileDownload(UserListItem userListItem) {
        // A local file name does not start with http, so an item that already points at a
        // downloaded file is not fetched again.
        if (!TextUtils.isEmpty(userListItem.getImage()) &&
                userListItem.getImage().startsWith("http")) {
            String url = userListItem.getImage();
            // trampoline runs the subscription and its callbacks on the current thread, so the
            // download finishes before onHandleIntent returns.
            mApiInterface.downloadImage(url)
                    .subscribeOn(Schedulers.trampoline())
                    .observeOn(Schedulers.trampoline())
                    .subscribe(response -> onFileDownloadSuccess(response, userListItem), this::handleError);
        }
    }

    private void handleError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * Runs on the service's worker thread, including the file write and the database update.
     */
    private void onFileDownloadSuccess(Response<ResponseBody> response, UserListItem userListItem) {
        if(response.isSuccessful()) {
            File file = writeResponseBodyToDisk(response.body(), userListItem.getImage());
            // A user list id of 0 skips the update, leaving the written file on disk while the
            // item keeps its remote URL.
            if (file != null && userListItem.getUserListId() != 0) {
                userListItem.setImage(file.getName());
                MySwiftShopper.getInstance().getDatabase().commonDao().updateUserListItem(userListItem);
            }
        }
    }

    /**
     * Uses the same streaming write as FileDownloadIntentService: 4096-byte chunks, streams closed
     * in finally, and null on any IOException.
     */
    private File writeResponseBodyToDisk(ResponseBody body, String url) {
        String fileName = URLUtil.guessFileName(url, null, null);

        try {
            File file = FileUtils.createFileWithName(this, fileName);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();
                return file;
            } finally {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
            }
        } catch (IOException e) {
            // Null makes onFileDownloadSuccess skip the database update with no error reported.
            return null;
        }
    }
}
