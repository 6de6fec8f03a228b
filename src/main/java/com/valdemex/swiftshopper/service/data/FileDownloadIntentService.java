/*
 * Downloads a list item's image inside an IntentService and saves it to a local file. It then
 * inserts or updates the item in the database and starts S3ImageUploadIntentService for it.
 * Callers use startFileDownloadForInsert or startFileDownloadForUpdate, which parcel the item and
 * an insert or update flag into the intent; onHandleIntent unpacks them on the service's worker
 * thread. The item's image field holds the remote URL on entry and is replaced with the local file
 * name before the item is saved. Network errors, rejected responses and failed writes are all
 * posted as a FileDownloadStatus with status 0.
 */
package com.valdemex.swiftshopper.service.data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

public class FileDownloadIntentService extends BaseIntentService {

    /**
     * onHandleIntent ignores any intent that carries a different action.
     */
    private static final String ACTION_FILE_DOWNLOAD = "com.valdemex.swiftshopper.service.action.FILE_DOWNLOAD";

    private static final String EXTRA_FLAG = "com.valdemex.swiftshopper.service.extra.FLAG";
    private static final String EXTRA_FILE_DOWNLOAD = "com.valdemex.swiftshopper.service.extra.FILE_DOWNLOAD";

    /**
     * Read in onSuccess; any value other than FLAG_FOR_INSERT is handled as an update.
     */
    private static final int FLAG_FOR_INSERT = 0;
    private static final int FLAG_FOR_UPDATE = 1;

    /**
     * Created in onCreate, which runs before any intent is handled.
     */
    private ApiInterface mApiInterface;

    /**
     * Event handed to postEvent. The shown code creates it only on failure, with status 0 and the
     * Throwable's message.
     */
    public class FileDownloadStatus {
        private int mStatus;
        private String mMessage;
        FileDownloadStatus(int status, String message) {
            mStatus = status;
            mMessage = message;
        }

        public int getStatus() {
            return mStatus;
        }

        public void setStatus(int status) {
            this.mStatus = status;
        }

        public String getMessage() {
            return mMessage;
        }

        public void setMessage(String message) {
            this.mMessage = message;
        }
    }

    /**
     * The name is given to the IntentService worker thread.
     */
    public FileDownloadIntentService() {
        super("FileDownloadIntentService");
    }

    public static void startFileDownloadForInsert(Context context, UserListItem userListItem) {
        startFileDownload(context, userListItem, FLAG_FOR_INSERT);
    }

    public static void startFileDownloadForUpdate(Context context, UserListItem userListItem) {
        startFileDownload(context, userListItem, FLAG_FOR_UPDATE);
    }

    /**
     * Both public starters funnel here, so the insert and update paths differ only by the flag
     * stored in the bundle.
     */
    private static void startFileDownload(Context context, UserListItem userListItem, int flag) {
        Intent intent = new Intent(context, FileDownloadIntentService.class);
        intent.setAction(ACTION_FILE_DOWNLOAD);

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_FILE_DOWNLOAD, userListItem);
        bundle.putInt(EXTRA_FLAG, flag);

        intent.putExtras(bundle);

        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The base URL is fixed here; the item's own image URL is passed separately to
        // downloadImage.
        mApiInterface = provideApiInterface("https://api.mygrocerydeals.com/");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            Bundle bundle = intent.getExtras();
            if (ACTION_FILE_DOWNLOAD.equals(action)) {
                // A missing flag extra reads as 0, which is FLAG_FOR_INSERT.
                executeFileDownload((UserListItem) bundle.getParcelable(EXTRA_FILE_DOWNLOAD), bundle.getInt(EXTRA_FLAG));
            }
        }
    }

    private void executeFileDownload(UserListItem userListItem, int flag) {
        // The image field must still hold the remote URL here; the same string is later used to
        // name the local file.
        String url = userListItem.getImage();
        // The download runs on the io scheduler while onHandleIntent waits for it. The result, the
        // file write and the database work all run on the service's worker thread.
        mApiInterface.downloadImage(url)
                .subscribeOn(Schedulers.io())
                .blockingSubscribe(response -> onFileDownloadSuccess(response, userListItem, url, flag), this::handleError);
    }

    private void handleError(Throwable throwable) {
        postEvent(new FileDownloadStatus(0, throwable.getMessage()));
    }

    /**
     * An exception thrown here ends the blocking subscription and is passed to handleError, so
     * each throw below becomes a status-0 event.
     */
    private void onFileDownloadSuccess(Response<ResponseBody> response, UserListItem userListItem, String url, int flag) throws Exception {
        if(response.isSuccessful()) {
            File file = writeResponseBodyToDisk(response.body(), url);
            if (file != null) {
                onSuccess(file, userListItem, flag);
            } else {
                throw new Exception("Error writing file to disk.");
            }
        } else {
            // An error response may still carry the image itself
            if (response.errorBody().contentLength() == 0)
                throw new Exception("Error fetching file from Server Url: " + response.raw().request().url());
            else if ("image/jpeg".equals(response.headers().get("content-type")) || "image/png".equals(response.headers().get("content-type"))) {
                // The body is saved only when content-type is exactly image/jpeg or image/png; a
                // header with parameters, such as "image/png; charset=x", fails the equality check
                // and falls to the error below.
                File file = writeResponseBodyToDisk(response.errorBody(), url);
                if (file != null) {
                    onSuccess(file, userListItem, flag);
                } else {
                    throw new Exception("Error writing file to disk.");
                }
            } else {
                throw new Exception("Error fetching file from Server Url: " + response.raw().request().url());
            }
        }
    }

    /**
     * The insert returns the new row id as a long, which is cast to int and set on the item before
     * the upload starts, so the upload intent carries that id.
     */
    private void onSuccess(File file, UserListItem userListItem, int flag) {
        // The item now stores only the bare file name, not a full path.
        userListItem.setImage(file.getName());
        if (flag == FLAG_FOR_INSERT) {
            userListItem.setUserListItemId((int) MySwiftShopper.getInstance().getDatabase().commonDao().insertUserListItem(userListItem));
            S3ImageUploadIntentService.startUploadForInsert(this, userListItem);
        } else {
            MySwiftShopper.getInstance().getDatabase().commonDao().updateUserListItem(userListItem);
            S3ImageUploadIntentService.startUploadForUpdate(this, userListItem);
        }
    }

    /**
     * The file name is guessed from the URL, so two URLs that yield the same guessed name map to
     * the same file name.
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

                // Each read returns at most 4096 bytes. A 10000-byte body therefore needs at least
                // three writes, for example 4096, 4096 and 1808 bytes, before -1 ends the loop.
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
                // The finally block runs on success and failure alike; an IOException from
                // reading, writing or closing is caught below.
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
            }
        } catch (IOException e) {
            // Null tells onFileDownloadSuccess that the write failed, and it then throws its own
            // error.
            return null;
        }
    }
}
