/*
 * Declares Room queries for the UserListItem table: lookups by local id, server id and parent
 * UserListId, lists of items pending data or image sync, and in-place flag updates. Deletion is
 * soft: rows stay in the table with IsDeleted = 1. Cross-off and local deletes set IsSync = 0,
 * while the server-id delete sets IsSync = 1.
 */
package com.valdemex.swiftshopper.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.valdemex.swiftshopper.database.dbmodel.UserListItem;

import java.util.List;

@Dao
public interface UserListItemDao {

    @Query("SELECT * FROM UserListItem where UserListItemId = :userListItemId")
    UserListItem get(int userListItemId);

    /**
     * With REPLACE, a row that breaks a constraint during the update is replaced by the incoming
     * item rather than aborting the statement.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(UserListItem userListItems);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(List<UserListItem> userListItems);

    /**
     * Runs the same query as getUserListItemCount, counting only undeleted items of one list.
     */
    @Query("SELECT COUNT(*) FROM UserListItem where IsDeleted = 0 AND UserListId = :userListId")
    int getCountUserListItemsByListUserListId(int userListId);

    @Query("SELECT * FROM UserListItem where IsDeleted = 0 AND UserListId = :userListId")
    List<UserListItem> getUserListItemsByListUserListId(int userListId);

    @Query("SELECT * FROM UserListItem where UserListItemId = :userListItemId")
    UserListItem getUserListItemById(int userListItemId);

    @Query("SELECT * FROM UserListItem where ServerId = :serverId")
    UserListItem getUserListItemByServerId(int serverId);

    /**
     * Like the list-level unsynced query, this includes soft-deleted items.
     */
    @Query("SELECT * FROM UserListItem where IsSync = 0")
    List<UserListItem> getAllUnSyncedUserListItem();

    /**
     * Image sync is tracked separately from IsSync, and deleted items are skipped here.
     */
    @Query("SELECT * FROM UserListItem where IsSyncImage = 0 AND IsDeleted = 0")
    List<UserListItem> getAllUnSyncedImageUserListItems();

    /**
     * Resets IsSync to 0 along with checking the item off, so the changed item appears in
     * getAllUnSyncedUserListItem again.
     */
    @Query("UPDATE UserListItem SET IsCheckedOff = 1, IsSync = 0 WHERE UserListItemId = :userListItemId")
    void crossOffUserListItem(int userListItemId);

    @Query("UPDATE UserListItem SET IsDeleted = 1, IsSync = 0 WHERE UserListItemId = :userListItemId")
    void deleteUserListItemByUserListItemId(int userListItemId);

    /**
     * Soft-deletes every item in one list in a single statement and marks each of them unsynced.
     */
    @Query("UPDATE UserListItem SET IsDeleted = 1, IsSync = 0 WHERE UserListId = :userListId")
    void deleteUserListItemByUserListId(int userListId);

    @Query("UPDATE UserListItem SET IsSyncImage = 1 WHERE UserListItemId = :userListItemId")
    void setImageSyncTrue(int userListItemId);

    /**
     * Marks matching items as deleted and already synced in one statement, so they do not appear
     * in getAllUnSyncedUserListItem.
     */
    @Query("UPDATE UserListItem SET IsDeleted = 1, IsSync = 1 WHERE ServerId = :serverId ")
    void setDeleteAndSyncForListItemByServerId(String serverId);

    @Query("SELECT Count(*) FROM UserListItem where IsDeleted = 0 AND UserListId = :userListId")
    int getUserListItemCount(int userListId);

    /**
     * Each parameter is bound by name, so the order of the method arguments does not have to
     * follow the SQL.
     */
    @Query("UPDATE UserListItem SET Barcode =:barcodeValue, BarcodeType =:barcodeType WHERE UserListItemId = :userListItemId")
    void updateBarcode(int userListItemId, String barcodeValue, String barcodeType);

    /**
     * Has no list or IsDeleted filter, so it returns checked-off items from every list, deleted
     * ones included.
     */
    @Query("SELECT * FROM UserListItem where IsCheckedOff = 1")
    List<UserListItem> getAllCheckedOffItems();

    /**
     * Requires all three conditions, returning only items that are both checked off and
     * soft-deleted within one list.
     */
    @Query("SELECT * FROM UserListItem where IsDeleted = 1 AND IsCheckedOff = 1 AND UserListId = :userListId")
    List<UserListItem> getUserListItemsCheckedAndDeleted(int userListId);
}
