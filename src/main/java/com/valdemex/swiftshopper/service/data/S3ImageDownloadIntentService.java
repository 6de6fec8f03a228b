/*
 * Downloads a list item's image from an S3 path, saves it to a local file and marks the item's
 * image as synced in the database. start sends the UserListItem as a Parcelable extra, and
 * onHandleIntent skips items that have no image name. The download uses blockingSubscribe, so the
 * worker thread waits for the whole download, file write and database update before it takes the
 * next intent.
 */
package com.valdemex.swiftshopper.service.data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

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

public class S3ImageDownloadIntentService extends BaseIntentService {

    /**
     * The upload service uses the same action and extra strings; the intent's target class is what
     * tells the two apart.
     */
    private static final String ACTION_USER_LIST_ITEM = "com.valdemex.swiftshopper.service.action.USER_LIST_ITEM";
    private static final String EXTRA_USER_LIST_ITEM = "com.valdemex.swiftshopper.service.extra.USER_LIST_ITEM";

    private ApiInterface mApiInterface;

    public static void start(Context context, UserListItem userListItem) {

        Intent intent = new Intent(context, S3ImageDownloadIntentService.class);
        intent.setAction(ACTION_USER_LIST_ITEM);

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_USER_LIST_ITEM, userListItem);
        intent.putExtras(bundle);

        context.startService(intent);
    }

    public S3ImageDownloadIntentService() {
        super("S3ImageDownloadIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApiInterface = provideApiInterface("https://s3.amazonaws.com/");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            UserListItem userListItem = bundle.getParcelable(EXTRA_USER_LIST_ITEM);
            // TextUtils.isEmpty returns true for null as well, so it covers both the null and the
            // empty case.
            if (userListItem.getImage() != null && !TextUtils.isEmpty(userListItem.getImage())) {
                executeFileDownload(userListItem);
            }
        }
    }

    private void executeFileDownload(final UserListItem userListItem) {

        // This path is relative to the S3 base URL, for example
        // swiftshopper/Media/ListItem/abc.png for the image "abc.png".
        String path = "swiftshopper/Media/ListItem" + File.separator + userListItem.getImage();
        mApiInterface.downloadImage(path)
                .subscribeOn(Schedulers.io())
                .blockingSubscribe(responseBodyResponse
                                -> onFileDownloadSuccess(responseBodyResponse, userListItem),
                        throwable -> handleError(throwable));
    }

    /**
     * Errors are only printed, and the item's image sync flag is left as it was.
     */
    private void handleError(Throwable throwable) {
        throwable.printStackTrace();
    }

    private void onFileDownloadSuccess(Response<ResponseBody> responseBodyResponse, UserListItem userListItem) {

        // For a non-2xx reply nothing is written and the sync flag is left unchanged.
        if (responseBodyResponse.isSuccessful()) {
            // A null result means the file could not be created, written or closed, so the item is
            // not marked as synced.
            if (writeResponseBodyToDisk(responseBodyResponse.body(), userListItem.getImage()) == null) {
                return;
            }
            MySwiftShopper.getInstance().getDatabase()
                    .userListItemDao()
                    .setImageSyncTrue(userListItem.getUserListItemId());
        }
    }

    /**
     * Copies the body stream into a file named after the image, 4096 bytes at a time, and returns
     * that file, or null on any IOException.
     */
    private File writeResponseBodyToDisk(ResponseBody body, String fileName) {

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

                    // read returns -1 at end of stream; any other value is how many bytes to write
                    // from the buffer.
                    if (read == -1)
                        break;

                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();

                return file;

            } catch (IOException e) {
                e.printStackTrace();
                return null;

            } finally {
                // An IOException from close in this finally block is caught by the outer handler,
                // so the method returns null even after a complete write.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }

        } catch (IOException e) {
            // File creation or closing the streams failed
            e.printStackTrace();
            return null;
        }
    }
}
