/*
 * Declares the Room queries over UserList rows: counts and lookups that skip rows with IsDeleted
 * set, lookups by local UserListId or by ServerId, and updates to share type and sync flags.
 */
package com.valdemex.swiftshopper.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import com.valdemex.swiftshopper.database.dbmodel.UserList;

import java.util.List;

@Dao
public interface UserListDao {


    @Query("select COUNT(*) from UserList where IsDeleted = 0")
    int getCountUnDeletedUserList();


    @Query("SELECT * FROM UserList where IsSync = 0")
    List<UserList> getAllUnSyncedUserList();


    /**
     * Only lists with ShareType 1 that are not deleted are returned.
     */
    @Query("SELECT * FROM UserList WHERE ShareType = 1 and IsDeleted = 0")
    List<UserList> getUndeletedPrivateList();


    /**
     * Marks the list deleted and synced in one statement, matched by ServerId rather than the
     * local id.
     */
    @Query("UPDATE UserList SET IsDeleted = 1, IsSync = 1 WHERE ServerId = :serverId")
    void setDeleteAndSyncForListByServerId(String serverId);

    @Query("UPDATE UserList SET IsSync = 1 WHERE ServerId = :serverId")
    void setSyncForListByServerId(String serverId);


    @Query("UPDATE UserList SET ShareType = :shareTypeId WHERE UserListId = :userListId")
    void updateShareType(int shareTypeId, String userListId);

    @Query("SELECT * FROM UserList where UserListId = :userListId")
    UserList getUserListById(int userListId);

    @Query("select * from UserList where UserListId = :userListId and IsDeleted = 0")
    UserList getUnDeletedUserListById(int userListId);


    @Query("SELECT * FROM UserList where ServerId = :serverListId")
    UserList getUserListByServerId(int serverListId);


    /**
     * Matches names ignoring letter case, so "Milk" counts against "milk". The result is a count,
     * so 0 means no live list has that name.
     */
    @Query("select COUNT(*) from UserList where IsDeleted = 0 and Name = :listName COLLATE NOCASE")
    int doesListWithNameExists(String listName);
}
