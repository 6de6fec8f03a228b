/*
 * Reads and updates rows of the UserList table through a RoomDatabase and turns each result row
 * into a UserList object. The three write methods share one pattern with statements prepared once
 * in the constructor: acquire the statement, bind the arguments, run it inside a transaction, then
 * release it in a finally block. The read methods build a fresh RoomSQLiteQuery on each call and
 * map cursor columns by name onto UserList setters. They close the cursor and release the query
 * even when mapping throws. Single-row lookups return null when nothing matches, list queries
 * return an empty list, and count queries fall back to 0.
 */
package com.valdemex.swiftshopper.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.valdemex.swiftshopper.database.dbmodel.UserList;

import java.util.ArrayList;
import java.util.List;

public class UserListDao_Impl implements UserListDao {
    /**
     * Database that every query and transaction in this class runs against; it is set once from
     * the constructor argument and never replaced.
     */
    private final RoomDatabase __db;
    /**
     * Reusable UPDATE statements: SharedSQLiteStatement builds its SQL from createQuery and hands
     * the compiled statement out on acquire, so each acquire here is paired with a release in a
     * finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetDeleteAndSyncForListByServerId;
    private final SharedSQLiteStatement __preparedStmtOfSetSyncForListByServerId;
    private final SharedSQLiteStatement __preparedStmtOfUpdateShareType;
    public UserListDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Sets IsDeleted and IsSync in a single UPDATE, so the two flags change together for every
        // row whose ServerId matches.
        this.__preparedStmtOfSetDeleteAndSyncForListByServerId = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                final String _query = "UPDATE UserList SET IsDeleted = 1, IsSync = 1 WHERE ServerId = ?";
                return _query;
            }
        };
        // Touches only IsSync; IsDeleted keeps whatever value the row already had.
        this.__preparedStmtOfSetSyncForListByServerId = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                final String _query = "UPDATE UserList SET IsSync = 1 WHERE ServerId = ?";
                return _query;
            }
        };
        // Placeholder 1 is the new ShareType and placeholder 2 is the UserListId; updateShareType
        // binds them in that order.
        this.__preparedStmtOfUpdateShareType = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                final String _query = "UPDATE UserList SET ShareType = ? WHERE UserListId = ?";
                return _query;
            }
        };
    }

    @Override
    public void setDeleteAndSyncForListByServerId(String serverId) {
        // The statement is acquired before the transaction opens and released after it ends, so
        // the same compiled statement is reused across calls without being held between them.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetDeleteAndSyncForListByServerId.acquire();
        __db.beginTransaction();
        try {
            // A null serverId is bound as SQL NULL, and in SQL `ServerId = NULL` is never true, so
            // that call updates no rows rather than failing.
            if (serverId == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, serverId);
            }
            // The affected-row count is discarded, so matching zero rows is not reported to the
            // caller.
            _stmt.executeUpdateDelete();
            // Marks the transaction for commit; if an earlier step throws, this line is skipped
            // and endTransaction rolls the update back.
            __db.setTransactionSuccessful();
        } finally {
            // Ends the transaction before releasing the statement, so the statement is returned to
            // the shared holder whether the update committed or rolled back.
            __db.endTransaction();
            __preparedStmtOfSetDeleteAndSyncForListByServerId.release(_stmt);
        }
    }

    @Override
    public void setSyncForListByServerId(String serverId) {
        // Uses the same acquire, bind, execute and release sequence as
        // setDeleteAndSyncForListByServerId, with the same no-op result for a null serverId.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetSyncForListByServerId.acquire();
        __db.beginTransaction();
        try {
            if (serverId == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, serverId);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetSyncForListByServerId.release(_stmt);
        }
    }

    @Override
    public void updateShareType(int userListId, String shareType) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShareType.acquire();
        __db.beginTransaction();
        try {
            // Unlike the WHERE-clause case, a null shareType here is written into the column as
            // NULL.
            if (shareType == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, shareType);
            }
            // The int id is widened to long for bindLong without loss and fills the second
            // placeholder, the WHERE UserListId condition.
            _stmt.bindLong(2, userListId);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateShareType.release(_stmt);
        }
    }

    @Override
    public List<UserList> getAllUnSyncedUserList() {
        // Selects every row still marked unsynced, including soft-deleted ones, because there is
        // no IsDeleted filter.
        final String _sql = "SELECT * FROM UserList where IsSync = 0";
        // The second argument is the number of bind parameters, zero here; the pooled query is
        // handed back through release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up once by name before the loop; getColumnIndexOrThrow
            // throws IllegalArgumentException if any of these nine columns is missing from the
            // result.
            final int _cursorIndexOfUserListId = _cursor.getColumnIndexOrThrow("UserListId");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
            final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("IsSync");
            final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
            final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
            final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
            final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
            final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
            final int _cursorIndexOfShareType = _cursor.getColumnIndexOrThrow("ShareType");
            // The list is presized from the cursor's row count, and a query with no matches yields
            // an empty list, never null.
            final List<UserList> _result = new ArrayList<UserList>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final UserList _item;
                _item = new UserList();
                _item.setUserListId(_cursor.getInt(_cursorIndexOfUserListId));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                final boolean _tmp;
                // Boolean flags are stored as integers, and any nonzero value reads as true, so a
                // stored 2 maps to true just like 1.
                _tmp = _cursor.getInt(_cursorIndexOfSync) != 0;
                _item.setSync(_tmp);
                // ServerId is read back as an int, while the two server-id UPDATE methods above
                // bind their serverId argument as a string.
                _item.setServerId(_cursor.getInt(_cursorIndexOfServerId));
                _item.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
                _item.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
                _item.setDeleteDate(_cursor.getString(_cursorIndexOfDeleteDate));
                final boolean _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted) != 0;
                _item.setDeleted(_tmp_1);
                _item.setShareType(_cursor.getInt(_cursorIndexOfShareType));
                _result.add(_item);
            }
            // Rows come back in whatever order SQLite returns them, since the query has no ORDER
            // BY.
            return _result;
        } finally {
            // The cursor is closed before the query is released, on both the normal path and the
            // exception path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public UserList getUnDeletedUserListById(int userListId) {
        // Both conditions must hold, so a soft-deleted row gives null exactly as a missing id
        // does.
        final String _sql = "select * from UserList where UserListId = ? and IsDeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userListId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfUserListId = _cursor.getColumnIndexOrThrow("UserListId");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
            final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("IsSync");
            final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
            final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
            final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
            final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
            final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
            final int _cursorIndexOfShareType = _cursor.getColumnIndexOrThrow("ShareType");
            final UserList _result;
            // moveToFirst is false on an empty cursor, which leads to the null result; if several
            // rows matched, only the first is mapped.
            if(_cursor.moveToFirst()) {
                _result = new UserList();
                _result.setUserListId(_cursor.getInt(_cursorIndexOfUserListId));
                _result.setName(_cursor.getString(_cursorIndexOfName));
                final boolean _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSync) != 0;
                _result.setSync(_tmp);
                _result.setServerId(_cursor.getInt(_cursorIndexOfServerId));
                _result.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
                _result.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
                _result.setDeleteDate(_cursor.getString(_cursorIndexOfDeleteDate));
                final boolean _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted) != 0;
                _result.setDeleted(_tmp_1);
                _result.setShareType(_cursor.getInt(_cursorIndexOfShareType));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getCountUnDeletedUserList() {
        // Counts only rows whose IsDeleted is 0; soft-deleted lists are excluded.
        final String _sql = "select COUNT(*) from UserList where IsDeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            // COUNT(*) always yields one row, so the 0 fallback applies only if the cursor comes
            // back empty.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public UserList getUserListById(int userListId) {
        // Unlike getUnDeletedUserListById, this lookup has no IsDeleted filter and returns
        // soft-deleted rows too.
        final String _sql = "SELECT * FROM UserList where UserListId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userListId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfUserListId = _cursor.getColumnIndexOrThrow("UserListId");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
            final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("IsSync");
            final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
            final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
            final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
            final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
            final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
            final int _cursorIndexOfShareType = _cursor.getColumnIndexOrThrow("ShareType");
            final UserList _result;
            if(_cursor.moveToFirst()) {
                _result = new UserList();
                _result.setUserListId(_cursor.getInt(_cursorIndexOfUserListId));
                _result.setName(_cursor.getString(_cursorIndexOfName));
                final boolean _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSync) != 0;
                _result.setSync(_tmp);
                _result.setServerId(_cursor.getInt(_cursorIndexOfServerId));
                _result.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
                _result.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
                _result.setDeleteDate(_cursor.getString(_cursorIndexOfDeleteDate));
                final boolean _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted) != 0;
                _result.setDeleted(_tmp_1);
                _result.setShareType(_cursor.getInt(_cursorIndexOfShareType));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public UserList getUserListByServerId(int serverId) {
        // Nothing here enforces a unique ServerId; if several rows share one, only the first row
        // the cursor returns is mapped.
        final String _sql = "SELECT * FROM UserList where ServerId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int serverId is bound as a long, matching how ServerId is read back with getInt.
        _statement.bindLong(_argIndex, serverId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfUserListId = _cursor.getColumnIndexOrThrow("UserListId");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
            final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("IsSync");
            final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
            final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
            final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
            final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
            final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
            final int _cursorIndexOfShareType = _cursor.getColumnIndexOrThrow("ShareType");
            final UserList _result;
            if(_cursor.moveToFirst()) {
                _result = new UserList();
                _result.setUserListId(_cursor.getInt(_cursorIndexOfUserListId));
                _result.setName(_cursor.getString(_cursorIndexOfName));
                final boolean _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSync) != 0;
                _result.setSync(_tmp);
                _result.setServerId(_cursor.getInt(_cursorIndexOfServerId));
                _result.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
                _result.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
                _result.setDeleteDate(_cursor.getString(_cursorIndexOfDeleteDate));
                final boolean _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted) != 0;
                _result.setDeleted(_tmp_1);
                _result.setShareType(_cursor.getInt(_cursorIndexOfShareType));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<UserList> getUndeletedPrivateList() {
        // Keeps only rows whose ShareType equals 1 and whose IsDeleted is 0; the mapping loop is
        // the same as in getAllUnSyncedUserList.
        final String _sql = "SELECT * FROM UserList WHERE ShareType = 1 and IsDeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfUserListId = _cursor.getColumnIndexOrThrow("UserListId");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
            final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("IsSync");
            final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
            final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
            final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
            final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
            final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
            final int _cursorIndexOfShareType = _cursor.getColumnIndexOrThrow("ShareType");
            final List<UserList> _result = new ArrayList<UserList>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final UserList _item;
                _item = new UserList();
                _item.setUserListId(_cursor.getInt(_cursorIndexOfUserListId));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                final boolean _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSync) != 0;
                _item.setSync(_tmp);
                _item.setServerId(_cursor.getInt(_cursorIndexOfServerId));
                _item.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
                _item.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
                _item.setDeleteDate(_cursor.getString(_cursorIndexOfDeleteDate));
                final boolean _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted) != 0;
                _item.setDeleted(_tmp_1);
                _item.setShareType(_cursor.getInt(_cursorIndexOfShareType));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int doesListWithNameExists(String listItemName) {
        // COLLATE NOCASE makes the Name comparison case-insensitive for ASCII letters, so "Milk"
        // matches a stored "milk". The method returns the number of such undeleted lists, not a
        // boolean.
        final String _sql = "select COUNT(*) from UserList where IsDeleted = 0 and Name = ? COLLATE NOCASE";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name is bound as NULL, which equals nothing in SQL, so the count comes back as 0.
        if (listItemName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, listItemName);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                // Column 0 is the only column the COUNT(*) query produces.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
