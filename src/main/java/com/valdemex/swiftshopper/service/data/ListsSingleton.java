/*
 * Keeps the app's shopping lists in step with the server and tells the UI what to show, through
 * events posted on the default EventBus. loadUserList reads the local database on an IO thread. It
 * reports whether any list exists, works out which list is current from preferences, and then
 * posts that list and its items. initializeSyncData sends every unsynced row to the sync endpoint
 * and writes the returned server ids back. After that, or after a failed or empty sync, it handles
 * a pending deep link and then merges the user's shared lists from the server into the local
 * database. The single instance holds one piece of state, the API interface, which each network
 * call rebuilds before use.
 */
package com.valdemex.swiftshopper.service.data;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.CommonDao;
import com.valdemex.swiftshopper.database.dbmodel.ListActivity;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.database.dbmodel.UserCheckin;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty;
import com.valdemex.swiftshopper.service.data.factory.CallbackWrapper;
import com.valdemex.swiftshopper.service.data.models.common.ResultBean;
import com.valdemex.swiftshopper.service.data.models.request.DeepLinkShareList;
import com.valdemex.swiftshopper.service.data.models.request.SyncData;
import com.valdemex.swiftshopper.service.data.models.request.UserShareList;
import com.valdemex.swiftshopper.service.data.models.success.GetShareList;
import com.valdemex.swiftshopper.service.data.models.success.SyncDataResponse;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Eagerly created singleton with a private constructor, so every caller reaches the same instance
 * through getInstance.
 */
public class ListsSingleton {

    private static final ListsSingleton ourInstance = new ListsSingleton();
    /**
     * Reassigned by each network method just before its call, so its value is always the interface
     * built by the most recent caller.
     */
    private ApiInterface mApiInterface;

    public static ListsSingleton getInstance() {
        return ourInstance;
    }

    private ListsSingleton() {
    }

    /**
     * Loading Normal
     */
    public void loadUserList(final Context context) {
        // Counts the lists on an IO thread, then posts an availability status and, only when the
        // count is positive, goes on to load the current list and its items.
        checkIfListsAreAvailable()
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer rowCount) {
                        // A count of zero posts STATUS_USER_LIST_NOT_AVAILABLE and stops the
                        // chain, so no list or item events follow.
                        if (rowCount > 0) {
                            postListAvailable();
                            loadCurrentUserListIfAvailable(context);
                        } else {
                            postListNotAvailable();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Works out the current list: the list saved as JSON in UserListPreferences when it still
     * exists undeleted in the database, otherwise the first list from commonDao.
     */
    private Observable<UserList> getUserListObservable(final Context context) {
        return Observable
                .create(new ObservableOnSubscribe<UserList>() {
                    @Override
                    public void subscribe(ObservableEmitter<UserList> emitter) throws Exception {
                        String kJsonString = UserListPreferences.retrievePreference(context);
                        UserList leastCreatedUserList;
                        // With no stored JSON, the first list becomes current and is stored, or an
                        // empty string is stored when there is none.
                        if (Validations.isNull(kJsonString)) {
                            leastCreatedUserList = getFirstUserList();
                            if (leastCreatedUserList == null) {
                                UserListPreferences.storePreference(context, "");
                            } else {
                                String strUserList = new Gson().toJson(leastCreatedUserList);
                                UserListPreferences.storePreference(context, strUserList);
                            }
                        } else {
                            // Only the id is taken from the stored JSON, and the row is read again
                            // so the emitted list reflects the database, not the stored copy.
                            UserList previousUserList = new Gson().fromJson(kJsonString, UserList.class);
                            UserList currentUserList = MySwiftShopper.getInstance().getDatabase().userListDao().getUnDeletedUserListById(previousUserList.getUserListId());
                            // The stored list was deleted or removed, so the first list takes its
                            // place; unlike updateUserListPreference, this branch does not write
                            // the result back.
                            if (currentUserList == null) {
                                currentUserList = getFirstUserList();
                            }
                            leastCreatedUserList = currentUserList;
                        }
                        emitter.onNext(leastCreatedUserList);
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    private void loadCurrentUserListIfAvailable(final Context context) {
        getUserListObservable(context)
                .subscribe(new Observer<UserList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserList userList) {
                        // The list event is posted before the item query starts, so subscribers
                        // receive UserLists ahead of the matching UserListItems.
                        postUserLists(new UserLists(userList));
                        loadUserListItems(context, userList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the items of the given list off the main thread and posts them as a single
     * UserListItems event.
     */
    private void loadUserListItems(final Context context, final UserList firstUserList) {
        getUserListItemsObservable(context, firstUserList)
                .subscribe(new Observer<List<UserListItemWithCartQty>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<UserListItemWithCartQty> userListItemWithCartQtyList) {
                        postUserListItems(userListItemWithCartQtyList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void postUserListItems(List<UserListItemWithCartQty> userListItemWithCartQtyList) {
        postEvent(new UserListItems(userListItemWithCartQtyList));
    }

    private Observable<List<UserListItemWithCartQty>> getUserListItemsObservable(final Context context, final UserList firstUserList) {
        return Observable
                .create(new ObservableOnSubscribe<List<UserListItemWithCartQty>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<UserListItemWithCartQty>> emitter) throws Exception {
                        // Sorting and the cart quantity join are handled by
                        // UserListItemWithCartQty.getSortedListBy, keyed by the local list id.
                        emitter.onNext(UserListItemWithCartQty.getSortedListBy(context, firstUserList.getUserListId()));
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    private void postUserLists(ListsSingleton.UserLists userLists) {
        postEvent(userLists);
    }

    private void postListNotAvailable() {
        postSyncStatus(ListSingletonStatus.Status.STATUS_USER_LIST_NOT_AVAILABLE);
    }

    private void postListAvailable() {
        postSyncStatus(ListSingletonStatus.Status.STATUS_USER_LIST_AVAILABLE);
    }

    private Observable<Integer> checkIfListsAreAvailable() {
        return Observable
                .create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                        // Emits the raw list count from commonDao; loadUserList's observer uses it
                        // only to test whether it is positive.
                        emitter.onNext(MySwiftShopper.getInstance().getDatabase().commonDao().getUserListCount());
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }


    /**
     * Syncing Data
     */

    private SyncData assignUserId(Context context, SyncData syncData) {
        // Stamps the logged-in user id from UserPreferences onto every row of all five collections
        // before upload. Each list is iterated directly, so each must be non-null when this runs.
        final int kUserId = UserPreferences.getUserId(context);
        for (UserList userList : syncData.userLists) {
            userList.setUserId(kUserId);
        }
        for (UserListItem userListItem : syncData.userListItems) {
            userListItem.setUserId(kUserId);
        }
        for (LoyaltyCard loyaltyCard : syncData.loyaltyCards) {
            loyaltyCard.setUserId(kUserId);
        }
        for (UserCheckin userCheckin : syncData.userCheckIn) {
            userCheckin.setUserId(kUserId);
        }
        for (ListActivity listActivity : syncData.listActivities) {
            listActivity.setUserId(kUserId);
        }
        return syncData;
    }

    /**
     * Gathers every unsynced list, item and loyalty card, plus all list activities, into one
     * SyncData on an IO thread.
     */
    private Observable<SyncData> getCollectSyncDataObservable(final Context context) {
        return Observable
                .create(new ObservableOnSubscribe<SyncData>() {
                    @Override
                    public void subscribe(ObservableEmitter<SyncData> emitter) throws Exception {
                        SyncData syncData = new SyncData();
                        syncData.userLists = MySwiftShopper.getInstance().getDatabase().userListDao().getAllUnSyncedUserList();
                        syncData.userListItems = MySwiftShopper.getInstance().getDatabase().userListItemDao().getAllUnSyncedUserListItem();
                        syncData.loyaltyCards = MySwiftShopper.getInstance().getDatabase().loyaltyCardDao().getAllUnSyncedLoyaltyCards();
                        syncData.listActivities = MySwiftShopper.getInstance().getDatabase().commonDao().getAllListActivity();
                        for (int i = 0; i < syncData.listActivities.size(); i++) {
                            ListActivity listActivity = syncData.listActivities.get(i);
                            // An activity with server item id 0 points at an item the server had
                            // not yet assigned an id to. Its local item is looked up, and the
                            // item's current server id is copied across. For example, an activity
                            // on local item 7 whose row now has server id 512 is sent with 512.
                            if (listActivity.getServerListItemId() == 0) {
                                UserListItem userListItem = MySwiftShopper.getInstance().getDatabase().userListItemDao().getUserListItemById(syncData.listActivities.get(i).getUserListItemId());
                                if (userListItem != null) {
                                    syncData.listActivities.get(i).setServerListItemId(userListItem.getServerId());
                                }
                            }
                        }
                        // The payload is sent when at least one collection is non-empty. Otherwise
                        // the stream ends in an error, which initializeSyncData handles by going
                        // straight to the deep-link check.
                        if ((syncData.userLists != null && syncData.userLists.size() > 0) ||
                                (syncData.userListItems != null && syncData.userListItems.size() > 0) ||
                                (syncData.loyaltyCards != null && syncData.loyaltyCards.size() > 0) ||
                                (syncData.userCheckIn != null && syncData.userCheckIn.size() > 0) ||
                                (syncData.listActivities != null && syncData.listActivities.size() > 0)) {
                            syncData = assignUserId(context, syncData);
                            emitter.onNext(syncData);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new Throwable("No Data to sync."));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Posts STATUS_LOADING, queues image uploads, then collects and uploads data. Every branch of
     * the chain, success, server failure or nothing to sync, ends in checkIfDeepLinkIsAvailable.
     */
    public void initializeSyncData(final Context context) {
        postShowLoader();
        final Observable<SyncData> syncDataObservable = getCollectSyncDataObservable(context);
        // Runs synchronously on the calling thread, before the collection subscription starts.
        syncImages(context);
        syncDataObservable
                .subscribe(new Observer<SyncData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SyncData syncData) {
                        makeSyncDataApiCall(context, syncData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        checkIfDeepLinkIsAvailable(context);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Starts one upload service call for each item whose image is not yet synced; an empty or null
     * result starts none.
     */
    private void syncImages(final Context context) {
        List<UserListItem> userListItems = MySwiftShopper.getInstance().getDatabase().userListItemDao().getAllUnSyncedImageUserListItems();
        if (userListItems != null && userListItems.size() > 0) {
            for (UserListItem userListItem : userListItems) {
                S3ImageUploadIntentService.startUploadForNormal(context, userListItem);
            }
        }
    }

    private void makeSyncDataApiCall(final Context context, SyncData syncData) {
        // Sync, deep-link and share-list requests all use the same base URL and JSON-only headers.
        mApiInterface = RetrofitUtils.provideApiInterface(context, "https://admin.shoplist.example/api/v5/Service/");
        mApiInterface
                .syncData(RetrofitUtils.provideOnlyJsonHeaders(context), syncData)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<ResultBean<SyncDataResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResultBean<SyncDataResponse> syncDataResponse) {
                        // A response with status false skips the database write-back, but the
                        // chain still continues to the deep-link step.
                        if (syncDataResponse.isStatus()) {
                            updateSyncDataInDatabase(context, syncDataResponse.getSuccessModel());
                        }
                        checkIfDeepLinkIsAvailable(context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Network and parse failures are logged to Crashlytics and do not stop the
                        // chain.
                        Crashlytics.logException(e);
                        checkIfDeepLinkIsAvailable(context);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Check deep link if avaiable
     */

    private void checkIfDeepLinkIsAvailable(final Context context) {
        // FOR DEEP LINK
        if (Utility.strDeeplinkData == null) {
            // With no pending deep link, the flow goes straight to merging the shared lists.
            initializeUserShareList(context);
        } else {
            // A pending deep link is opened only for a social login; otherwise a not-logged-in
            // status is posted and the chain stops there, leaving the share-list merge unstarted
            // and the deep link still stored.
            if (isUserSocialLoggedIn(context)) {
                initializeGetSharedList(context);
            } else {
                postUserNotLoggedIn();
            }
        }
    }

    private boolean isUserSocialLoggedIn(final Context context) {
        return UserPreferences.getIsSocialLogin(context);
    }

    private void initializeGetSharedList(final Context context) {
        // Deep link data is comma separated with the list id first and the share type id second.
        // For example, "12,3" requests list 12 with share type 3.
        final String[] kDeepLinkData = Utility.strDeeplinkData.split(",");
        final DeepLinkShareList getShareList = new DeepLinkShareList();
        getShareList.userId = String.valueOf(UserPreferences.getUserId(context));
        getShareList.userListId = kDeepLinkData[0];
        getShareList.shareTypeId = kDeepLinkData[1];
        mApiInterface = RetrofitUtils.provideApiInterface(context, "https://admin.shoplist.example/api/v5/Service/");

        mApiInterface
                .getShareList(RetrofitUtils.provideOnlyJsonHeaders(context), getShareList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CallbackWrapper<ResultBean<GetShareList>>() {
                    @Override
                    protected void onSuccess(ResultBean<GetShareList> getShareListResultBean) {
                        onDeepLinkShareListSuccess(context, getShareListResultBean);
                        // The deep link is cleared before the merge so a later
                        // checkIfDeepLinkIsAvailable takes the normal path instead of fetching the
                        // same link again.
                        Utility.strDeeplinkData = null;
                        initializeUserShareList(context);
                    }

                    @Override
                    protected void onError(String exception) {
                        final CommonDao commonDao = MySwiftShopper.getInstance().getDatabase().commonDao();
                        // When the fetch fails but a list with that server id is already stored
                        // locally, the user is told so and that list becomes the current list in
                        // preferences.
                        if (Validations.isNotNull(getShareList.userListId) && commonDao.isExistUserListWithServerId(Integer.parseInt(getShareList.userListId)) > 0) {
                            UserList userList = commonDao.getUserListWithServerId(Integer.parseInt(getShareList.userListId));
                            if (userList != null) {
                                Toast.makeText(context, context.getString(R.string.list_already_downloaded), Toast.LENGTH_SHORT).show();
                                UserListPreferences.storePreference(context, new Gson().toJson(userList));
                            }
                        }
                        Utility.strDeeplinkData = null;
                        initializeUserShareList(context);
                    }
                });
    }

    /**
     * Upserts the shared list and its items by server id, makes the list current, logs an
     * analytics event and starts image downloads. A false status does nothing.
     */
    private void onDeepLinkShareListSuccess(Context context, ResultBean<GetShareList> getShareListResultBean) {
        final CommonDao commonDao = MySwiftShopper.getInstance().getDatabase().commonDao();
        int userListId;
        if (getShareListResultBean.isStatus()) {
            GetShareList getShareList = getShareListResultBean.getSuccessModel();
            UserList userList = new UserList();
            userList.initUserListWithGetShareList(getShareList);

            // An existing row keeps its local id, so the update replaces that row instead of
            // creating a duplicate list.
            if (commonDao.isExistUserListWithServerId(userList.getServerId()) > 0) {
                int mainUserListId = commonDao.getUserListWithServerId(userList.getServerId()).getUserListId();
                userList.setUserListId(mainUserListId);
                commonDao.updateUserList(userList);
                userListId = mainUserListId;
            } else {
                long kUserListId = commonDao.insertUserList(userList);
                userList.setUserListId((int) kUserListId);
                userListId = (int) kUserListId;
            }
            // The list is stored as current first and then re-resolved against the database
            // through updateUserListPreference.
            UserListPreferences.storePreference(context, new Gson().toJson(userList));
            updateUserListPreference(context);

            // Items are matched by server id across the whole table, not just this list. A match
            // takes the existing local item id so the update hits that row; any other item is
            // inserted under the resolved local list id.
            for (int i = 0; getShareList.getUserListItem() != null && i < getShareList.getUserListItem().size(); i++) {
                UserListItem userListItem = new UserListItem();
                userListItem.initUserListWithGetShareList(userListId, getShareList.getUserListItem().get(i));
                if (commonDao.isExistUserListItemWithServerId(userListItem.getServerId()) > 0) {
                    UserListItem dbuserListItem = commonDao.getUserListItemWithServerId(userListItem.getServerId());
                    userListItem.setUserListItemId(dbuserListItem.getUserListItemId());
                    commonDao.updateUserListItem(userListItem);
                } else {
                    commonDao.insertUserListItem(userListItem);
                }
            }

            AnalyticsIntentService.startShareLinkOpenAppAnalytics(context, UserPreferences.getUserFullName(context), userList.getName());

            // Items are rebuilt from the server data for downloading, and only those with a
            // non-blank image, after trimming, start a download.
            for (int i = 0; getShareList.getUserListItem() != null && i < getShareList.getUserListItem().size(); i++) {
                UserListItem userListItem = new UserListItem();
                userListItem.initUserListWithGetShareList(userListId, getShareList.getUserListItem().get(i));
                if (!TextUtils.isEmpty(userListItem.getImage().trim())) {
                    S3ImageDownloadIntentService.start(context, userListItem);
                }
            }
        }
    }


    /* GetShare List*/

    private void initializeUserShareList(final Context context) {
        // Fetches every list shared with the user and merges it locally. Success posts
        // STATUS_RELOAD_LIST from inside the merge, and an error posts it here, so the UI reloads
        // either way; a false status posts nothing.
        getUserShareListObservable(context)
                .subscribe(new Observer<ResultBean<List<GetShareList>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResultBean<List<GetShareList>> getInstanceShareListResultBean) {
                        if (getInstanceShareListResultBean.isStatus()) {
                            onGetUserShareListSuccess(context, getInstanceShareListResultBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                        postSyncStatus(ListSingletonStatus.Status.STATUS_RELOAD_LIST);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Three-way merge between local private-share lists and the server's shared lists. Matched
     * lists are updated, server-only lists are inserted, and local-only lists are deleted. For
     * example, local server ids {10, 20} against server {10, 30} update 10, insert 30 and delete
     * 20 along with its items.
     */
    private void onGetUserShareListSuccess(final Context context, final ResultBean<List<GetShareList>> getInstanceShareListResultBean) {
        if (getInstanceShareListResultBean.isStatus()) {
            final List<GetShareList> getShareLists = getInstanceShareListResultBean.getSuccessModel();
            final List<Integer> serverListIds = new ArrayList<>();
            final CommonDao commonDao = MySwiftShopper.getInstance().getDatabase().commonDao();
            final List<UserList> privateInstanceUserList = commonDao.getAllPrivateShareUserList();
            // Walks backwards so that removing a matched list at index i leaves the indexes still
            // to be visited unchanged; whatever remains afterwards is the set of lists to delete.
            for (int i = privateInstanceUserList.size() - 1; i >= 0; i--) {
                for (int j = 0; j < getShareLists.size(); j++) {
                    // Lists are paired by the local server id against the server's list id, and
                    // each pair is handled once before the inner loop breaks.
                    if (privateInstanceUserList.get(i).getServerId() == getShareLists.get(j).getUserListId()) {
                        serverListIds.add(privateInstanceUserList.get(i).getServerId());
                        UserList userList = new UserList();
                        userList.initUserListWithGetShareList(privateInstanceUserList.get(i), getShareLists.get(j));
                        commonDao.updateUserList(userList);
                        final List<UserListItem> userListItems = commonDao.getUserListItemsByListId(privateInstanceUserList.get(i).getUserListId());
                        final List<com.valdemex.swiftshopper.service.data.models.success.UserListItem> userListItems1 = getShareLists.get(j).getUserListItem();
                        final List<Integer> serverListItemIds = new ArrayList<>();
                        // Same backwards pattern for items. Each local item found on the server is
                        // updated, re-queued for image download and removed from userListItems, so
                        // the leftovers are the local items absent from the server.
                        for (int k = userListItems.size() - 1; k >= 0; k--) {
                            for (int l = 0; l < userListItems1.size(); l++) {
                                if (userListItems.get(k).getServerId() == userListItems1.get(l).getUserListItemId()) {
                                    serverListItemIds.add(userListItems.get(k).getServerId());
                                    final UserListItem userListItem = new UserListItem();
                                    userListItem.initUserListWithGetShareList(userListItems.get(k), userListItems1.get(l));
                                    commonDao.updateUserListItem(userListItem);
                                    userListItems.remove(k);
                                    S3ImageDownloadIntentService.start(context, userListItem);
                                    break;
                                }
                            }
                        }
                        // Local items no longer on the server are deleted
                        if (userListItems.size() > 0) {
                            for (int m = 0; m < userListItems.size(); m++) {
                                commonDao.deleteUserListItem(userListItems.get(m).getUserListItemId());
                            }
                        }
                        final int kDbUserListId = privateInstanceUserList.get(i).getUserListId();
                        // When fewer items matched than the server sent, each server item whose id
                        // is not in serverListItemIds is inserted into this list.
                        if (serverListItemIds.size() < userListItems1.size()) {
                            for (int k = 0; k < userListItems1.size(); k++) {
                                boolean insertItems = true;
                                for (int l = 0; l < serverListItemIds.size(); l++) {
                                    if (userListItems1.get(k).getUserListItemId() == serverListItemIds.get(l)) {
                                        insertItems = false;
                                        break;
                                    }
                                }
                                if (insertItems) {
                                    UserListItem userListItem = new UserListItem();
                                    userListItem.initUserListWithGetShareList(kDbUserListId, userListItems1.get(k));
                                    // A non-zero check-in id from CheckInPreference is copied onto
                                    // newly inserted items; a zero leaves the item's own value.
                                    if (CheckInPreference.getCheckinId(context) != 0) {
                                        userListItem.setUserCheckinId(CheckInPreference.getCheckinId(context));
                                    }
                                    commonDao.insertUserListItem(userListItem);
                                    S3ImageDownloadIntentService.start(context, userListItem);
                                }
                            }
                        }
                        // The matched list is removed from the list still to be deleted.
                        privateInstanceUserList.remove(i);
                        break;
                    }
                }
            }
            // Any server list whose id did not match a local list is new and is inserted with all
            // of its items under the new row id.
            if (serverListIds.size() < getShareLists.size()) {
                for (int i = 0; i < getShareLists.size(); i++) {
                    boolean insertList = true;
                    for (int j = 0; j < serverListIds.size(); j++) {
                        if (getShareLists.get(i).getUserListId() == serverListIds.get(j)) {
                            insertList = false;
                            break;
                        }
                    }
                    if (insertList) {
                        final UserList userList = new UserList();
                        userList.initUserListWithGetShareList(getShareLists.get(i));
                        // The row id returned by the insert becomes the parent id of this list's
                        // items.
                        final long userListId = commonDao.insertUserList(userList);
                        for (int k = 0; k < getShareLists.get(i).getUserListItem().size(); k++) {
                            final UserListItem userListItem = new UserListItem();
                            userListItem.initUserListWithGetShareList(userListId, getShareLists.get(i).getUserListItem().get(k));

                            if (CheckInPreference.getCheckinId(context) != 0) {
                                userListItem.setUserCheckinId(CheckInPreference.getCheckinId(context));
                            }

                            commonDao.insertUserListItem(userListItem);
                            S3ImageDownloadIntentService.start(context, userListItem);
                        }
                    }
                }
            }
            // Shared lists that the server no longer returns are deleted
            if (privateInstanceUserList.size() > 0) {
                // Items are deleted before their list, for each list the server no longer returns.
                for (int i = 0; i < privateInstanceUserList.size(); i++) {
                    commonDao.deleteUserListItemByUserListId(privateInstanceUserList.get(i).getUserListId());
                    commonDao.deleteUserList(privateInstanceUserList.get(i).getUserListId());
                }
            }
        }
        // Runs after the merge and also when the status is false, so the UI always reloads once
        // this method returns.
        postSyncStatus(ListSingletonStatus.Status.STATUS_RELOAD_LIST);
        // Called once after the reload status is posted.
        MySwiftShopper.getInstance().updateNotifyHashMap();
    }

    /**
     * Builds the request with the stored user id and the shared API interface. The call is made on
     * subscription, and its result is delivered on an IO thread.
     */
    private Observable<ResultBean<List<GetShareList>>> getUserShareListObservable(final Context context) {
        final UserShareList userShareList = new UserShareList();
        userShareList.userId = UserPreferences.getUserId(context);
        mApiInterface = RetrofitUtils.provideApiInterface(context, "https://admin.shoplist.example/api/v5/Service/");
        return mApiInterface
                .getUserShareList(RetrofitUtils.provideOnlyJsonHeaders(context), userShareList)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Writes the ids the server assigned back onto the local rows named by their local ids. After
     * that it touches list activities, downloads item images and re-resolves the current list.
     */
    private void updateSyncDataInDatabase(Context context, SyncDataResponse syncDataResponse) {
        for (com.valdemex.swiftshopper.database.dbmodel.UserList userList : syncDataResponse.userLists) {
            MySwiftShopper.getInstance().getDatabase()
                    .commonDao()
                    .updateUserList(userList.getServerId(),
                            userList.getUserListId());
        }
        for (SyncDataResponse.UserListItem userListItem : syncDataResponse.userListItems) {
            MySwiftShopper.getInstance().getDatabase()
                    .commonDao()
                    .updateUserListItem(userListItem.getServerId(),
                            userListItem.getServerListId(),
                            userListItem.getUserListItemId());
            // Each item is read back by its new server id so the download service gets the updated
            // row.
            S3ImageDownloadIntentService.start(context, MySwiftShopper.getInstance().getDatabase().userListItemDao().getUserListItemByServerId(userListItem.getServerId()));
        }
        for (com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard loyaltyCard : syncDataResponse.loyaltyCards) {
            MySwiftShopper.getInstance().getDatabase()
                    .commonDao()
                    .updateLoyaltyCard(loyaltyCard.getServerId(),
                            loyaltyCard.getLoyaltyCardId());
        }
        // Runs once after all rows are updated.
        MySwiftShopper.getInstance().getDatabase()
                .commonDao()
                .updateListActivity();
        // Refreshes the stored current list from the database so the preference JSON matches the
        // rows just updated.
        updateUserListPreference(context);
    }

    /**
     * Same resolution as getUserListObservable, except that the resolved list is also written back
     * when a stored list exists. When the stored list is gone and no list remains, "" is stored.
     */
    private void updateUserListPreference(Context context) {
        UserList userList;
        String kJsonString = UserListPreferences.retrievePreference(context);
        if (Validations.isNull(kJsonString)) {
            userList = getFirstUserList();
            if (userList == null) {
                UserListPreferences.storePreference(context, "");
            } else {
                String strUserList = new Gson().toJson(userList);
                UserListPreferences.storePreference(context, strUserList);
            }
        } else {
            UserList previousUserList = new Gson().fromJson(kJsonString, UserList.class);
            UserList currentUserList = MySwiftShopper.getInstance().getDatabase().userListDao().getUnDeletedUserListById(previousUserList.getUserListId());
            if (currentUserList == null) {
                currentUserList = getFirstUserList();
            }
            // Unlike getUserListObservable, this branch always writes its result back, storing an
            // empty string when no list is left at all.
            String strUserList = currentUserList == null ? "" : new Gson().toJson(currentUserList);
            UserListPreferences.storePreference(context, strUserList);
        }
    }


    /**
     * Which list counts as first is decided by commonDao.getFirstUserList, and the result may be
     * null when no list exists.
     */
    private UserList getFirstUserList() {
        return MySwiftShopper.getInstance().getDatabase().commonDao().getFirstUserList();
    }

    private void postShowLoader() {
        postSyncStatus(ListSingletonStatus.Status.STATUS_LOADING);
    }

    private void postUserNotLoggedIn() {
        postSyncStatus(ListSingletonStatus.Status.STATUS_USER_NOT_SOCIAL_LOGGED_IN);
    }

    /**
     * Every status change reaches subscribers as a ListSingletonStatus event, through postEvent.
     */
    private void postSyncStatus(@ListSingletonStatus.Status int status) {
        postEvent(new ListSingletonStatus(status));
    }

    /**
     * Events are posted on whatever thread calls this, which for most paths here is an IO thread.
     */
    private void postEvent(Object object) {
        EventBus.getDefault().post(object);
    }

    /**
     * Event payload naming the current list; the list may be null.
     */
    public static class UserLists {
        public UserList userList;

        public UserLists(UserList userList) {
            this.userList = userList;
        }
    }

    /**
     * Event payload carrying the sorted items of the current list, with their cart quantities.
     */
    public static class UserListItems {
        public List<UserListItemWithCartQty> userListItemWithCartQtyList;

        public UserListItems(List<UserListItemWithCartQty> userListItemWithCartQtyList) {
            this.userListItemWithCartQtyList = userListItemWithCartQtyList;
        }
    }

    /**
     * Event wrapping one of the Status int constants, read by subscribers through getStatus.
     */
    public static class ListSingletonStatus {

        /**
         * Source-only retention means the annotation just lets lint check values at compile time,
         * while the field and event hold a plain int.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Status {
            int STATUS_LOADING = 1;
            int STATUS_USER_NOT_SOCIAL_LOGGED_IN = 3;
            int STATUS_USER_LIST_AVAILABLE = 4;
            int STATUS_USER_LIST_NOT_AVAILABLE = 5;
            int STATUS_RELOAD_LIST = 6;
        }

        /**
         * Set once in the constructor and read only through getStatus.
         */
        @Status
        private int mStatus;

        public ListSingletonStatus(@Status int mStatus) {
            this.mStatus = mStatus;
        }

        @Status
        public int getStatus() {
            return mStatus;
        }
    }

}
