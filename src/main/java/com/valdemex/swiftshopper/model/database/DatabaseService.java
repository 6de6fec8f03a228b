/*
 * Gathers local records that have not reached the server into one SyncData batch, and later stores
 * the server ids returned for them. getCollectSyncDataObservable reads unsynced lists, list items
 * and loyalty cards, plus all list activities, from the app-wide database. It stamps records with
 * the current user id and emits the batch once. updateSyncDataInDatabase copies server ids from
 * the reply onto the matching local rows, starts an image download for each list item, and then
 * calls updateListActivity. Both methods do their database work on io threads, and ApiService
 * chains them around the network call.
 */
package com.valdemex.swiftshopper.model.database;

import android.content.Context;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.database.dbmodel.ListActivity;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.database.dbmodel.UserCheckin;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.service.data.S3ImageDownloadIntentService;
import com.valdemex.swiftshopper.service.data.models.request.SyncData;
import com.valdemex.swiftshopper.service.data.models.success.SyncDataResponse;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DatabaseService {


  /**
   * Emits exactly one SyncData and then completes when any checked list has rows. Otherwise it
   * fails with a "No Data to sync." error, so subscribers must treat that error as the empty case.
   */
  public static Observable<SyncData> getCollectSyncDataObservable(final Context context) {

    return Observable.<SyncData>create(emitter -> {
      SyncData syncData = new SyncData();

      syncData.userLists = MySwiftShopper
          .getInstance()
          .getDatabase()
          .userListDao()
          .getAllUnSyncedUserList();

      syncData.userListItems = MySwiftShopper
          .getInstance()
          .getDatabase()
          .userListItemDao()
          .getAllUnSyncedUserListItem();

      syncData.loyaltyCards = MySwiftShopper
          .getInstance()
          .getDatabase()
          .loyaltyCardDao()
          .getAllUnSyncedLoyaltyCards();

      syncData.listActivities = MySwiftShopper
          .getInstance()
          .getDatabase()
          .commonDao()
          .getAllListActivity();

      // Fill in missing server ids of list activities from their local list items
      for (int i = 0; i < syncData.listActivities.size(); i++) {
        ListActivity listActivity = syncData.listActivities.get(i);
        // A server list item id of 0 is treated as unset. In that case the local item is loaded by
        // its local id and its server id is copied onto the activity. If the item no longer
        // exists, the activity is sent with 0.
        if (listActivity.getServerListItemId() == 0) {
          UserListItem userListItem = MySwiftShopper
              .getInstance()
              .getDatabase()
              .userListItemDao()
              .getUserListItemById(listActivity.getUserListItemId());

          if (userListItem != null) {
            syncData.listActivities.get(i).setServerListItemId(userListItem.getServerId());
          }
        }
      }


      // A single non-empty category is enough to send the batch. For example, two unsynced loyalty
      // cards with every other list empty still produce a request.
      if ((syncData.userLists != null && syncData.userLists.size() > 0)
          || (syncData.userListItems != null && syncData.userListItems.size() > 0)
          || (syncData.loyaltyCards != null && syncData.loyaltyCards.size() > 0)
          || (syncData.userCheckIn != null && syncData.userCheckIn.size() > 0)
          || (syncData.listActivities != null && syncData.listActivities.size() > 0)) {

        // The user id is read from preferences at send time and written onto each record in the
        // batch, overriding whatever user id the objects held when they were loaded.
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
        // One onNext followed by onComplete, so a subscriber makes exactly one API call per
        // collection.
        emitter.onNext(syncData);
        emitter.onComplete();
      } else {
        emitter.onError(new Throwable("No Data to sync."));
      }
    }).subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io());
  }

  /**
   * Each reply entry carries both a server id and a local id, and the DAO updates use the pair to
   * find the local row. Nothing is emitted and the observer ignores every signal, so callers get
   * no result or error back from this method.
   */
  public static void updateSyncDataInDatabase(final Context context, SyncDataResponse syncDataResponse) {
    Observable.<Integer>create(emitter -> {
      for (UserList userList : syncDataResponse.userLists) {
        MySwiftShopper
            .getInstance()
            .getDatabase()
            .commonDao()
            .updateUserList(userList.getServerId(), userList.getUserListId());
      }

      for (SyncDataResponse.UserListItem userListItem : syncDataResponse.userListItems) {
        MySwiftShopper
            .getInstance()
            .getDatabase()
            .commonDao()
            .updateUserListItem(userListItem.getServerId(), userListItem.getServerListId(), userListItem.getUserListItemId());

        // The item is re-read by its new server id, so this lookup depends on the update just
        // above having written that id. The loaded item is then handed to the image download
        // service.
        S3ImageDownloadIntentService.start(context, MySwiftShopper
            .getInstance()
            .getDatabase()
            .userListItemDao()
            .getUserListItemByServerId(userListItem.getServerId()));
      }

      for (LoyaltyCard loyaltyCard : syncDataResponse.loyaltyCards) {
        MySwiftShopper
            .getInstance()
            .getDatabase()
            .commonDao()
            .updateLoyaltyCard(loyaltyCard.getServerId(), loyaltyCard.getLoyaltyCardId());
      }

      // This runs after every list, item and card update and takes no arguments, so it applies to
      // list activities as a whole rather than to entries in the reply.
      MySwiftShopper
          .getInstance()
          .getDatabase()
          .commonDao()
          .updateListActivity();


    }).subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe(new Observer<Integer>() {
          @Override public void onSubscribe(Disposable d) {

          }

          @Override public void onNext(Integer integer) {

          }

          @Override public void onError(Throwable e) {

          }

          @Override public void onComplete() {

          }
        });

  }
}
