/*
 * Uploads a list item's image through S3ImageUploader and then, depending on a flag carried in the
 * intent, asks ApiIntentService to add or update the item. The three public starters differ only
 * in the flag they pass. On success the image sync flag is set on both the item object and its
 * database row before the follow-up call. On error the follow-up call still runs, with the item
 * unchanged. The "normal" flag uploads the image and makes no follow-up call.
 */
package com.valdemex.swiftshopper.service.data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.service.amazon.S3ImageUploader;

public class S3ImageUploadIntentService extends BaseIntentService {

    private static final String TAG = S3ImageUploadIntentService.class.getSimpleName();

    private static final String ACTION_USER_LIST_ITEM = "com.valdemex.swiftshopper.service.action.USER_LIST_ITEM";

    private static final String EXTRA_USER_LIST_ITEM = "com.valdemex.swiftshopper.service.extra.USER_LIST_ITEM";
    private static final String EXTRA_FLAG = "com.valdemex.swiftshopper.service.extra.FLAG";

    /**
     * These values choose the follow-up step in insertOrUpdateUserListItem; only insert and update
     * trigger a server call.
     */
    private static final int FLAG_FOR_INSERT = 1;
    private static final int FLAG_FOR_UPDATE = 2;
    private static final int FLAG_FOR_NORMAL = 3;

    public S3ImageUploadIntentService() {
        super("S3ImageUploadIntentService");
    }

    public static void startUploadForInsert(Context context, UserListItem userListItem) {
        startUpload(context, userListItem, FLAG_FOR_INSERT);
    }

    public static void startUploadForUpdate(Context context, UserListItem userListItem) {
        startUpload(context, userListItem, FLAG_FOR_UPDATE);
    }

    public static void startUploadForNormal(Context context, UserListItem userListItem) {
        startUpload(context, userListItem, FLAG_FOR_NORMAL);
    }

    private static void startUpload(Context context, UserListItem userListItem, int flag) {

        Intent intent = new Intent(context, S3ImageUploadIntentService.class);
        intent.setAction(ACTION_USER_LIST_ITEM);

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_USER_LIST_ITEM, userListItem);
        bundle.putInt(EXTRA_FLAG, flag);

        intent.putExtras(bundle);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent != null) {

            String action = intent.getAction();
            Bundle bundle = intent.getExtras();

            if (ACTION_USER_LIST_ITEM.equals(action)) {
                UserListItem userListItem = bundle.getParcelable(EXTRA_USER_LIST_ITEM);
                // getInt returns 0 when the flag is missing, which matches no flag, so no
                // follow-up call is made.
                upload(bundle.getInt(EXTRA_FLAG), userListItem);
            }
        }
    }

    private void upload(final int flag, final UserListItem userListItem) {
        S3ImageUploader.uploadImage(this,
                userListItem.getImage(),
                new S3ImageUploader.OnS3ImageUploadCompleteListener() {

                    @Override
                    public void onError(Exception e) {
                        insertOrUpdateUserListItem(flag, userListItem);
                    }

                    @Override
                    public void onSuccess(String imageName) {

                        // The in-memory copy is marked too, so the item handed to ApiIntentService
                        // carries the synced image state; the database row is updated separately.
                        userListItem.setSyncImage(true);
                        MySwiftShopper.getInstance().getDatabase()
                                .userListItemDao()
                                .setImageSyncTrue(userListItem.getUserListItemId());

                        insertOrUpdateUserListItem(flag, userListItem);
                    }
                });
    }

    /**
     * Any flag other than insert or update, including FLAG_FOR_NORMAL and 0, does nothing.
     */
    private void insertOrUpdateUserListItem(int flag, UserListItem userListItem) {

        if (flag == FLAG_FOR_INSERT) {
            ApiIntentService.startAddListItem(this, userListItem, false, false);
        } else if (flag == FLAG_FOR_UPDATE) {
            ApiIntentService.startUpdateListItem(this, userListItem);
        }
    }
}
