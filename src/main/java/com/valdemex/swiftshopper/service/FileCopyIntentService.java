/*
 * Copies a list item's image into app storage, saves the item, and hands it on for upload, all on
 * the IntentService worker thread. Callers use startCopyForInsert or startCopyForUpdate, which
 * pack the item and an insert/update flag into the intent. onHandleIntent unpacks them, and
 * copyFile does the work. On success the item's image field is replaced by the copied file's name,
 * the row is inserted or updated, and S3ImageUploadIntentService is started. Results reach the UI
 * through toasts posted to the main looper and FileCopyStatus events on the default EventBus.
 */
package com.valdemex.swiftshopper.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.service.data.S3ImageUploadIntentService;
import com.valdemex.swiftshopper.utils.FileUtils;
import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class FileCopyIntentService extends IntentService {

    /**
     * Carried in the intent extras to pick insert or update in copyFile; any value other than
     * FLAG_FOR_INSERT is handled as an update.
     */
    private static final int FLAG_FOR_INSERT = 0;
    private static final int FLAG_FOR_UPDATE = 1;
    private static final String ACTION_USER_LIST_ITEM = "com.valdemex.swiftshopper.service.action.USER_LIST_ITEM";

    private static final String EXTRA_USER_LIST_ITEM = "com.valdemex.swiftshopper.service.extra.USER_LIST_ITEM";
    private static final String EXTRA_FLAG = "com.valdemex.swiftshopper.service.extra.FLAG";

    public FileCopyIntentService() {
        super("FileCopyIntentService");
    }

    /**
     * Starts this service to copy the item's image and insert the item. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startCopyForInsert(Context context, UserListItem userListItem) {
        startCopy(context, userListItem, FLAG_FOR_INSERT);
    }

    public static void startCopyForUpdate(Context context, UserListItem userListItem) {
        startCopy(context, userListItem, FLAG_FOR_UPDATE);
    }

    /**
     * Both public starters funnel through here. The item travels as a Parcelable in the extras
     * bundle together with the flag.
     */
    private static void startCopy(Context context, UserListItem userListItem, int flag) {
        Intent intent = new Intent(context, FileCopyIntentService.class);
        intent.setAction(ACTION_USER_LIST_ITEM);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_USER_LIST_ITEM, userListItem);
        bundle.putInt(EXTRA_FLAG, flag);

        intent.putExtras(bundle);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent, or an intent with any other action, is ignored.
        if (intent != null) {
            final String action = intent.getAction();
            Bundle bundle = intent.getExtras();
            if (ACTION_USER_LIST_ITEM.equals(action)) {
                final UserListItem userListItem = bundle.getParcelable(EXTRA_USER_LIST_ITEM);
                // A missing flag reads as 0, which is FLAG_FOR_INSERT.
                final int flag = bundle.getInt(EXTRA_FLAG);
                copyFile(userListItem, flag);
            }
        }
    }

    private void copyFile(UserListItem userListItem, int flag) {
        try {
            // The copy happens before any database write so the stored image name refers to the
            // app's own copy. If copying throws IOException, nothing is saved or uploaded.
            File copiedFile = FileUtils.copyImageTo(FileCopyIntentService.this, userListItem.getImage());
            userListItem.setImage(copiedFile.getName());
            if (flag == FLAG_FOR_INSERT) {
                // The insert returns a long row id, which is narrowed to int and stored on the
                // item so the upload service receives the new local id. For example, row id 42
                // becomes userListItemId 42.
                int id = (int) MySwiftShopper.getInstance().getDatabase().commonDao().insertUserListItem(userListItem);
                userListItem.setUserListItemId(id);
                // When the share type is 1, the toast and the success event are skipped, but the
                // upload below still starts.
                if (UserListPreferences.getShareType(this) != 1) {
                    showToast(getString(R.string.msg_item_added_successfully_1, userListItem.getName()));
                    postEvent(new FileCopyStatus(1, ""));
                }
                S3ImageUploadIntentService.startUploadForInsert(FileCopyIntentService.this, userListItem);
            } else {
                // For an update, the local id already carried by the item identifies the row to
                // change.
                MySwiftShopper.getInstance().getDatabase().commonDao().updateUserListItem(userListItem);
                if (UserListPreferences.getShareType(this) != 1) {
                    showToast(getString(R.string.msg_item_update_successfully));
                    postEvent(new FileCopyStatus(1, ""));
                }
                S3ImageUploadIntentService.startUploadForUpdate(FileCopyIntentService.this, userListItem);
            }
        } catch (IOException e) {
            e.printStackTrace();
            showToast(e.getMessage());
            // Status 0 marks a failed copy; the success events above use status 1 with an empty
            // message.
            postEvent(new FileCopyStatus(0, "Error Copying File."));
        }

    }

    private void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * onHandleIntent runs on a worker thread without a Looper, so the Toast is built and shown
     * inside a runnable posted to the main looper.
     */
    private void showToast(final String msg) {
        final FileCopyIntentService context = FileCopyIntentService.this;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = () -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        mainHandler.post(myRunnable);
    }

    /**
     * The event type posted on the default EventBus. As a non-static inner class, each instance
     * holds a reference to the service that created it.
     */
    public class FileCopyStatus {
        private int mStatus;
        private String mMessage;

        public FileCopyStatus(int mStatus, String mMessage) {
            this.mStatus = mStatus;
            this.mMessage = mMessage;
        }

        public int getStatus() {
            return mStatus;
        }

        public void setStatus(int mStatus) {
            this.mStatus = mStatus;
        }

        public String getMessage() {
            return mMessage;
        }

        public void setMessage(String mMessage) {
            this.mMessage = mMessage;
        }
    }
}
