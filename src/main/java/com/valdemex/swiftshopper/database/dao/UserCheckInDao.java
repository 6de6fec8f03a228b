/*
 * Declares the Room operations that record a check-in's server id and mark it synced, and that
 * list check-ins with IsSync = 0.
 */
package com.valdemex.swiftshopper.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import com.valdemex.swiftshopper.database.dbmodel.UserCheckin;

import java.util.List;

@Dao
public interface UserCheckInDao {


    @Query("UPDATE UserCheckin SET ServerUserCheckinId = :serverId, IsSync = 1 WHERE UserCheckinId = :userCheckInId")
    void updateUserCheckInSyncStatus(int serverId, int userCheckInId);

    @Query("SELECT * FROM UserCheckin where IsSync = 0")
    List<UserCheckin> getAllUnSyncedUserCheckins();

}
