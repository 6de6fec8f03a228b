/*
 * Shares the current shopping list privately or publicly through a chain of background steps, and
 * reports progress and outcomes to the UI as EventBus events. A public entry point sets the shared
 * running flag and posts a loader event. The chain then checks that the current list has items and
 * requires a social login. It uploads pending item images, collects unsynced local records and
 * posts them to the sync endpoint, then writes the returned server ids back into the database.
 * Finally it calls the share endpoint. The failure and completion callbacks clear the running flag
 * so a later share can start, and an empty sync payload skips straight to sharing.
 */
package com.valdemex.swiftshopper.service.data;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.ListActivity;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.database.dbmodel.UserCheckin;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.service.data.models.common.ResultBean;
import com.valdemex.swiftshopper.service.data.models.request.ShareList;
import com.valdemex.swiftshopper.service.data.models.request.SyncData;
import com.valdemex.swiftshopper.service.data.models.success.SyncDataResponse;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareListSingleton {

    /**
     * Eagerly created single instance, so the mIsRunning guard is shared by every caller in the
     * process.
     */
    private static final ShareListSingleton ourInstance = new ShareListSingleton();
    /**
     * True while a share chain is in flight; volatile because it is set on the caller's thread and
     * cleared from io-scheduler callbacks.
     */
    private volatile boolean mIsRunning;

    private ShareListSingleton() {
    }

    public static ShareListSingleton getInstance() {
        return ourInstance;
    }

    /**
     * Starts a share with share type 1. If one is already running, only the loader event is posted
     * again, so the UI stays in its waiting state and no second chain starts.
     */
    public void privateShare(Context context) {
        if (mIsRunning) {
            postEvent(new ShareListShowLoader());
            return;
        }

        mIsRunning = true;
        postEvent(new ShareListShowLoader());

        checkIfItemsAreAvailable(context, 1);
    }

    /**
     * Same as privateShare but passes share type 2, which becomes the shareTypeId sent to the
     * share endpoint.
     */
    public void publicShare(Context context) {
        if (mIsRunning) {
            postEvent(new ShareListShowLoader());
            return;
        }

        mIsRunning = true;
        postEvent(new ShareListShowLoader());

        checkIfItemsAreAvailable(context, 2);
    }

    /**
     * First gate: the observable errors when the current list has no items, which ends the chain
     * with ShareListEmptyList. Otherwise the emitted count is ignored and the chain moves on to
     * the login check.
     */
    private void checkIfItemsAreAvailable(final Context context, final int shareType) {
        listCountObservable(context).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                checkIfItemsAreSynced(context, shareType);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mIsRunning = false;
                postEvent(new ShareListEmptyList());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reads the item count for the list id stored in UserListPreferences on an io thread. A count
     * of 0 becomes an error rather than an emission, so subscribers see either one value or the
     * error.
     */
    private Observable<Integer> listCountObservable(final Context context) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                int userListItemCount = MySwiftShopper.getInstance().getDatabase().
                        userListItemDao().getUserListItemCount(UserListPreferences.getUserListId(context));

                if (userListItemCount > 0) {
                    e.onNext(userListItemCount);
                } else {
                    e.onError(new Throwable("No List Items available."));
                }
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    private void checkIfItemsAreSynced(final Context context, int shareType) {
        // Only a social login continues to syncing; any other state ends the chain and tells the
        // UI the user is not logged in.
        if (UserPreferences.getIsSocialLogin(context)) {
            initializeSyncData(context, shareType);
        } else {
            mIsRunning = false;
            postEvent(new ShareListUserNotLoggedIn());
        }
    }

    /**
     * Starts one upload service call per item whose image is not yet synced; these run
     * independently and the sync that follows does not wait for them.
     */
    private void syncImages(Context context) {
        List<UserListItem> userListItems =
                MySwiftShopper.getInstance().getDatabase().userListItemDao().getAllUnSyncedImageUserListItems();
        if (userListItems != null && userListItems.size() > 0) {
            for (UserListItem userListItem : userListItems) {
                S3ImageUploadIntentService.startUploadForNormal(context, userListItem);
            }
        }
    }

    /**
     * Kicks off pending image uploads, then collects unsynced records. The collection observable
     * signals that there is nothing to sync through onError, which is why the error path still
     * goes on to the share call instead of failing.
     */
    private void initializeSyncData(final Context context, final int shareType) {
        Observable<SyncData> syncDataObservable = getCollectSyncDataObservable(context);

        //Call to check and sync images.
        syncImages(context);

        syncDataObservable.subscribe(new Observer<SyncData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SyncData syncData) {
                makeSyncDataApiCall(context, syncData, shareType);
            }

            @Override
            public void onError(Throwable e) {
                //Make call to share List
                e.printStackTrace();
                makeShareListApiCall(context, shareType);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Posts the collected records. A response with status false is ignored and sharing still
     * proceeds, while a transport or HTTP error ends the chain with ShareListSyncError and no
     * share is attempted.
     */
    private void makeSyncDataApiCall(final Context context, SyncData syncData, final int shareType) {
        ApiInterface apiInterface = RetrofitUtils.provideApiInterface(context, "https://admin.listshare.example/api/v5/Service/");
        apiInterface.syncData(RetrofitUtils.provideOnlyJsonHeaders(context), syncData)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<ResultBean<SyncDataResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultBean<SyncDataResponse> syncDataResponseResultBean) {
                        if (syncDataResponseResultBean.isStatus()) {
                            updateSyncDataInDatabase(context, syncDataResponseResultBean.getSuccessModel());
                        }
                        //Make call to share List
                        makeShareListApiCall(context, shareType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                        mIsRunning = false;
                        postEvent(new ShareListSyncError());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Copies server-assigned ids back onto the matching local rows for lists, items, loyalty cards
     * and check-ins. After this the next collection no longer treats them as unsynced, and the
     * share call can send the list's server id.
     */
    private void updateSyncDataInDatabase(Context context, SyncDataResponse successModel) {
        for (UserList userList : successModel.userLists) {
            MySwiftShopper.getInstance().getDatabase().commonDao().updateUserList(userList.getServerId(), userList.getUserListId());
        }

        for (SyncDataResponse.UserListItem userListItem : successModel.userListItems) {
            MySwiftShopper.getInstance().getDatabase().commonDao().updateUserListItem(userListItem.getServerId(),
                    userListItem.getServerListId(), userListItem.getUserListItemId());
            // Re-reads each item by its new server id so the download service receives the updated
            // database row.
            UserListItem userListItem1 = MySwiftShopper.getInstance().getDatabase().userListItemDao().
                    getUserListItemByServerId(userListItem.getServerId());
            S3ImageDownloadIntentService.start(context, userListItem1);
        }

        for (LoyaltyCard loyaltyCard : successModel.loyaltyCards) {
            MySwiftShopper.getInstance().getDatabase().commonDao().updateLoyaltyCard(loyaltyCard.getServerId(), loyaltyCard.getLoyaltyCardId());
        }

        for (UserCheckin userCheckin : successModel.userCheckIn) {
            MySwiftShopper.getInstance().getDatabase().userCheckInDao().updateUserCheckInSyncStatus(userCheckin.getServerUserCheckinId(), userCheckin.getUserCheckinId());
        }

        // Runs after the per-record updates; the stored list preference is then refreshed so it
        // holds the row with its server id.
        MySwiftShopper.getInstance().getDatabase().commonDao().updateListActivity();
        updateUserListPreference(context);
    }

    /**
     * Runs on the io thread of whichever callback reached it. The request identifies the list by
     * its server id, so it depends on the sync having stored one; the user id comes from
     * UserPreferences.
     */
    private void makeShareListApiCall(final Context context, final int shareType) {
        //First get the UserList
        UserList currentUserList = MySwiftShopper.getInstance().getDatabase().commonDao()
                .getUserListById(UserListPreferences.getUserListId(context));

        ShareList shareList = new ShareList();
        // Example: publicShare passes 2, so shareTypeId is the string "2".
        shareList.shareTypeId = String.valueOf(shareType);
        shareList.userId = String.valueOf(UserPreferences.getUserId(context));
        shareList.userListId = String.valueOf(currentUserList.getServerId());

        ApiInterface apiInterface = RetrofitUtils.provideApiInterface(context, "https://admin.listshare.example/api/v5/Service/");
        apiInterface.shareList(RetrofitUtils.provideOnlyJsonHeaders(context), shareList)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResultBean<ShareList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultBean<ShareList> shareListResultBean) {
                        // The flag is cleared only after success handling has posted its events.
                        onShareListSuccess(context, shareListResultBean);
                        mIsRunning = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIsRunning = false;
                        postEvent(new ShareListApiError());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void onShareListSuccess(Context context, ResultBean<ShareList> shareListResultBean) {
        // Status false still counts as a completed call: a Throwable carrying the server message
        // is posted as the event instead of the ShareList.
        if (shareListResultBean.isStatus()) {
            //Update the Share Type
            UserList userList = new Gson().fromJson(UserListPreferences.retrievePreference(context), UserList.class);
            // A stored list whose share type is already 1 keeps it; any other value is overwritten
            // in the database with the type the server returned.
            if (userList.getShareType() != 1) {
                MySwiftShopper.getInstance().getDatabase().userListDao().updateShareType(userList.getUserListId(),
                        shareListResultBean.getSuccessModel().shareTypeId);
            }
            updateUserListPreference(context);
            // The ShareList model from the response is posted as-is, so subscribers receive it as
            // the success event.
            postEvent(shareListResultBean.getSuccessModel());
            trackSharedShoppingList(context, shareListResultBean.getSuccessModel());
        } else {
            postEvent(new Throwable(shareListResultBean.getMessage()));
        }
    }

    /**
     * Sends an analytics event whose JSON payload maps the list-id key to the shared list's server
     * id as a string; a JSONException leaves the payload as an empty object.
     */
    private void trackSharedShoppingList(Context context, ShareList shareList) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(context.getString(R.string.event_listId), String.valueOf(shareList.userListId));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AnalyticsIntentService.startTrackEvent(context, context.getString(R.string.event_shared_shopping_list),
                context.getString(R.string.event_list), jsonObject.toString());
    }

    /**
     * Keeps the stored current-list JSON pointing at a live row. With no stored value it picks the
     * first list; otherwise it reloads the stored list by id among undeleted lists and falls back
     * to the first list. If neither exists, an empty string is stored.
     */
    private void updateUserListPreference(Context context) {
        String userListPreference = UserListPreferences.retrievePreference(context);
        if (Validations.isNull(userListPreference)) {
            UserList firstUserList = getFirstUserList();
            if (firstUserList == null) {
                UserListPreferences.storePreference(context, "");
            } else {
                UserListPreferences.storePreference(context, new Gson().toJson(firstUserList));
            }
        } else {
            UserList userList = new Gson().fromJson(userListPreference, UserList.class);
            UserList userList1 = MySwiftShopper.getInstance().getDatabase().userListDao().getUnDeletedUserListById(userList.getUserListId());
            if (userList1 == null) {
                userList1 = getFirstUserList();
            }
            UserListPreferences.storePreference(context, userList1 == null ? "" : new Gson().toJson(userList1));
        }
    }

    private UserList getFirstUserList() {
        return MySwiftShopper.getInstance().getDatabase().commonDao().getFirstUserList();
    }

    /**
     * Stamps the logged-in user's id onto every record in the payload in place and returns the
     * same object.
     */
    private SyncData assignUserId(Context context, SyncData syncData) {
        int userId = UserPreferences.getUserId(context);
        for (UserList userList : syncData.userLists) {
            userList.setUserId(userId);
        }

        for (UserListItem userListItem : syncData.userListItems) {
            userListItem.setUserId(userId);
        }

        for (LoyaltyCard loyaltyCard : syncData.loyaltyCards) {
            loyaltyCard.setUserId(userId);
        }

        for (UserCheckin userCheckin : syncData.userCheckIn) {
            userCheckin.setUserId(userId);
        }

        for (ListActivity listActivity : syncData.listActivities) {
            listActivity.setUserId(userId);
        }

        return syncData;
    }

    /**
     * Builds the sync payload on an io thread from unsynced lists, items and loyalty cards plus
     * all list activities. It emits only if at least one collection is non-empty; otherwise it
     * signals "No Data to sync." as an error.
     */
    private Observable<SyncData> getCollectSyncDataObservable(final Context context) {
        return Observable.create(new ObservableOnSubscribe<SyncData>() {
            @Override
            public void subscribe(ObservableEmitter<SyncData> e) throws Exception {
                SyncData syncData = new SyncData();
                syncData.userLists = MySwiftShopper.getInstance().getDatabase().userListDao().getAllUnSyncedUserList();
                syncData.userListItems = MySwiftShopper.getInstance().getDatabase().userListItemDao().getAllUnSyncedUserListItem();
                syncData.loyaltyCards = MySwiftShopper.getInstance().getDatabase().loyaltyCardDao().getAllUnSyncedLoyaltyCards();

                syncData.listActivities = MySwiftShopper.getInstance().getDatabase().commonDao().getAllListActivity();
                //Fill in the server list item id where it is still missing
                for (int i = 0; i < syncData.listActivities.size(); i++) {
                    ListActivity listActivity = syncData.listActivities.get(i);
                    // A server list item id of 0 means the activity has no server item yet. The
                    // local item's server id is copied in when the item still exists, and the id
                    // stays 0 otherwise.
                    if (listActivity.getServerListItemId() == 0) {
                        UserListItem userListItem = MySwiftShopper.getInstance().getDatabase().userListItemDao().
                                getUserListItemById(listActivity.getUserListItemId());
                        if (userListItem != null) {
                            syncData.listActivities.get(i).setServerListItemId(userListItem.getServerId());
                        }
                    }
                }

                if (syncData.userLists != null && syncData.userLists.size() > 0 ||
                        syncData.userListItems != null && syncData.userListItems.size() > 0 ||
                        syncData.loyaltyCards != null && syncData.loyaltyCards.size() > 0 ||
                        syncData.userCheckIn != null && syncData.userCheckIn.size() > 0 ||
                        syncData.listActivities != null && syncData.listActivities.size() > 0) {
                    e.onNext(assignUserId(context, syncData));
                } else {
                    e.onError(new Throwable("No Data to sync."));
                }
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    /**
     * All outcomes reach the UI through the default EventBus, so subscribers tell them apart by
     * the posted object's class.
     */
    private void postEvent(Object object) {
        EventBus.getDefault().post(object);
    }

    /**
     * Marker event types with no fields; only their class carries meaning.
     */
    public class ShareListShowLoader {
    }

    public class ShareListUserNotLoggedIn {
    }

    public class ShareListEmptyList {
    }

    public class ShareListSyncError {
    }

    public class ShareListApiError {
    }
}
