/*
 * Records the sync result for check-in rows and lists the rows still waiting to sync, in a Room
 * database. The update reuses one prepared statement built in the constructor and binds the server
 * id and local id on each call inside a transaction. The query reads every row with IsSync = 0
 * into a fresh UserCheckin. A row leaves that list once updateUserCheckInSyncStatus has set IsSync
 * to 1 for its UserCheckinId.
 */
package com.valdemex.swiftshopper.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.valdemex.swiftshopper.database.dbmodel.UserCheckin;

import java.util.ArrayList;
import java.util.List;

public class UserCheckInDao_Impl implements UserCheckInDao {
  private final RoomDatabase __db;

  /**
   * One compiled UPDATE shared by every call on this instance; it is acquired and released around
   * each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserCheckInSyncStatus;

  public UserCheckInDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfUpdateUserCheckInSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the server id and flips IsSync to 1 in one statement, so a row never gets its
        // server id without being marked synced.
        final String _query = "UPDATE UserCheckin SET ServerUserCheckinId = ?, IsSync = 1 WHERE UserCheckinId = ?";
        return _query;
      }
    };
  }

  @Override
  public void updateUserCheckInSyncStatus(int serverId, int userCheckInId) {
    // Acquired before the transaction and released in finally after it ends, so a failing bind or
    // execute still returns the statement for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserCheckInSyncStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, serverId);
      _argIndex = 2;
      // The local id goes to the second placeholder, the WHERE clause, while the server id fills
      // the SET clause first.
      _stmt.bindLong(_argIndex, userCheckInId);
      // The changed-row count is ignored, so an unknown userCheckInId updates nothing and reports
      // no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserCheckInSyncStatus.release(_stmt);
    }
  }

  @Override
  public List<UserCheckin> getAllUnSyncedUserCheckins() {
    // Has no other filter, so rows with IsDeleted set are still returned if they are unsynced.
    final String _sql = "SELECT * FROM UserCheckin where IsSync = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once before the loop. A missing column throws before any row
      // is read.
      final int _cursorIndexOfUserCheckinId = _cursor.getColumnIndexOrThrow("UserCheckinId");
      final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("LocationId");
      final int _cursorIndexOfCheckinTime = _cursor.getColumnIndexOrThrow("CheckinTime");
      final int _cursorIndexOfCheckoutTime = _cursor.getColumnIndexOrThrow("CheckoutTime");
      final int _cursorIndexOfPlaceId = _cursor.getColumnIndexOrThrow("PlaceId");
      final int _cursorIndexOfServerUserCheckinId = _cursor.getColumnIndexOrThrow("ServerUserCheckinId");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("IsSync");
      final List<UserCheckin> _result = new ArrayList<UserCheckin>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserCheckin _item;
        _item = new UserCheckin();
        final int _tmpUserCheckinId;
        _tmpUserCheckinId = _cursor.getInt(_cursorIndexOfUserCheckinId);
        _item.setUserCheckinId(_tmpUserCheckinId);
        final long _tmpLocationId;
        // LocationId is read as a long, unlike the int ids around it.
        _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
        _item.setLocationId(_tmpLocationId);
        final String _tmpCheckinTime;
        _tmpCheckinTime = _cursor.getString(_cursorIndexOfCheckinTime);
        _item.setCheckinTime(_tmpCheckinTime);
        final String _tmpCheckoutTime;
        _tmpCheckoutTime = _cursor.getString(_cursorIndexOfCheckoutTime);
        _item.setCheckoutTime(_tmpCheckoutTime);
        final String _tmpPlaceId;
        _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
        _item.setPlaceId(_tmpPlaceId);
        final int _tmpServerUserCheckinId;
        // A NULL ServerUserCheckinId reads as 0 through getInt.
        _tmpServerUserCheckinId = _cursor.getInt(_cursorIndexOfServerUserCheckinId);
        _item.setServerUserCheckinId(_tmpServerUserCheckinId);
        final String _tmpInsertDate;
        _tmpInsertDate = _cursor.getString(_cursorIndexOfInsertDate);
        _item.setInsertDate(_tmpInsertDate);
        final String _tmpUpdateDate;
        _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
        _item.setUpdateDate(_tmpUpdateDate);
        final String _tmpDeleteDate;
        _tmpDeleteDate = _cursor.getString(_cursorIndexOfDeleteDate);
        _item.setDeleteDate(_tmpDeleteDate);
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp != 0;
        _item.setDeleted(_tmpIsDeleted);
        final boolean _tmpIsSync;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSync);
        // Both flags are stored as integers, so any nonzero value maps to true.
        _tmpIsSync = _tmp_1 != 0;
        _item.setSync(_tmpIsSync);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
