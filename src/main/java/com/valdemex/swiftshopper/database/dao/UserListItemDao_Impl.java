/*
 * Stores and reads UserListItem rows through Room's SQLite layer. Writes go either through one
 * entity update adapter that rewrites every column of the row matched by UserListItemId, or
 * through six reusable single-purpose UPDATE statements; reads run SELECTs and copy each cursor
 * row field by field into a new UserListItem. No method here issues a SQL DELETE: rows are flagged
 * IsDeleted = 1, and the IsSync and IsSyncImage flags mark changes still to be sent, so deleting
 * or crossing off an item clears IsSync and puts the row into getAllUnSyncedUserListItem's result.
 * Every write runs inside a transaction on the shared RoomDatabase, and every pooled statement or
 * cursor is released or closed in a finally block. The column order in each SQL string must stay
 * in step with the index order of the matching bind or read calls.
 */
package com.valdemex.swiftshopper.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.valdemex.swiftshopper.database.dbmodel.UserListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The raw EntityDeletionOrUpdateAdapter field holds a UserListItem adapter, so calling handle on
 * it raises unchecked warnings, which this annotation silences.
 */
@SuppressWarnings("unchecked")
public class UserListItemDao_Impl implements UserListItemDao {
  /**
   * Database shared by every write and query in this class; the adapter and all six shared
   * statements are bound to it in the constructor, and each transaction begins and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Rewrites all mapped columns of the row whose UserListItemId equals the item's id; both update
   * overloads call it inside their own transaction.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserListItem;

  /**
   * Flags every row of one list as deleted and unsynced; used only by
   * deleteUserListItemByUserListId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserListItemByUserListId;

  /**
   * Flags rows with a given ServerId as deleted and already synced; used only by
   * setDeleteAndSyncForListItemByServerId.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetSyncForListItemByServerId;

  /**
   * Flags one row, chosen by UserListItemId, as deleted and unsynced; used only by
   * deleteUserListItemByUserListItemId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserListItemByUserListItemId;

  /**
   * Sets only the image sync flag of one row; used only by setImageSyncTrue.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetImageSyncTrue;

  /**
   * Marks one row checked off and unsynced; used only by crossOffUserListItem.
   */
  private final SharedSQLiteStatement __preparedStmtOfCrossOffUserListItem;

  /**
   * Replaces the barcode and barcode type of one row; used only by updateBarcode.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBarcode;

  /**
   * Builds the update adapter and the six shared statements once per instance. Each createQuery
   * only supplies SQL text, which Room compiles when a statement is acquired, so building the
   * instance does not touch the database.
   */
  public UserListItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfUserListItem = new EntityDeletionOrUpdateAdapter<UserListItem>(__db) {
      @Override
      public String createQuery() {
        // The SET list names 25 columns and the WHERE key is a 26th placeholder, so bind must fill
        // all 26 in exactly this order; adding a column means editing this string and bind
        // together. OR REPLACE makes SQLite resolve a uniqueness conflict raised by the update by
        // removing the conflicting row instead of failing. If no row has the given id, nothing is
        // changed and nothing is inserted.
        return "UPDATE OR REPLACE `UserListItem` SET `UserListItemId` = ?,`UserListId` = ?,`Name` = ?,`Description` = ?,`CategoryId` = ?,`ItemCode` = ?,`Barcode` = ?,`BarcodeType` = ?,`Image` = ?,`Position` = ?,`Price` = ?,`Quantity` = ?,`IsSync` = ?,`IsSyncImage` = ?,`ServerId` = ?,`ListServerId` = ?,`UserCheckinId` = ?,`InsertDate` = ?,`UpdateDate` = ?,`DeleteDate` = ?,`IsDeleted` = ?,`IsCheckedOff` = ?,`Tax` = ?,`AisleNumber` = ?,`Size` = ? WHERE `UserListItemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserListItem value) {
        // The id is bound here as the new value and again at placeholder 26 as the match key, so
        // the row keeps its own id; for an item with id 7 both slots get 7 and only row 7 is
        // rewritten.
        stmt.bindLong(1, value.getUserListItemId());
        stmt.bindLong(2, value.getUserListId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // getCategory supplies the CategoryId column; the getter name and column name differ, and
        // the queries below read that column back through setCategory.
        stmt.bindLong(5, value.getCategory());
        if (value.getItemCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemCode());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBarcode());
        }
        if (value.getBarcodeType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBarcodeType());
        }
        if (value.getImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImage());
        }
        // Position and Quantity are stored as integers; the queries read them back with getInt.
        stmt.bindLong(10, value.getPosition());
        // Price is bound as a double, but every query reads it back with getFloat, so the value
        // set on a loaded item has float precision.
        stmt.bindDouble(11, value.getPrice());
        stmt.bindLong(12, value.getQuantity());
        // Booleans are stored as 1 or 0, since the statement binds them as longs; the queries turn
        // any nonzero value back into true.
        final int _tmp;
        _tmp = value.isSync() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSyncImage() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        // ServerId is bound as a number here, while setDeleteAndSyncForListItemByServerId matches
        // that column with a string argument.
        stmt.bindLong(15, value.getServerId());
        // getServerListId supplies the ListServerId column; the names differ, and queries restore
        // it through setServerListId.
        stmt.bindLong(16, value.getServerListId());
        stmt.bindLong(17, value.getUserCheckinId());
        // The three date columns are stored as plain strings, with NULL when unset; no parsing or
        // format check happens here.
        if (value.getInsertDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getInsertDate());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUpdateDate());
        }
        if (value.getDeleteDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDeleteDate());
        }
        // IsDeleted is written from the item's own flag, so updating a loaded item whose flag is
        // false clears a soft delete set earlier by the delete methods.
        final int _tmp_2;
        _tmp_2 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        // IsCheckedOff is written the same way, so an update can undo crossOffUserListItem when
        // the item's flag is false.
        final int _tmp_3;
        _tmp_3 = value.isCheckedOff() ? 1 : 0;
        stmt.bindLong(22, _tmp_3);
        // Tax, like Price, goes in as a double and comes back from getFloat.
        stmt.bindDouble(23, value.getTax());
        if (value.getAisleNumber() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAisleNumber());
        }
        if (value.getSize() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSize());
        }
        // The 26th placeholder is the WHERE key; it must stay the last bind, matching the single
        // placeholder after WHERE in createQuery.
        stmt.bindLong(26, value.getUserListItemId());
      }
    };
    // Soft delete of a whole list: every row with the list id gets IsDeleted = 1 and IsSync = 0 in
    // one statement. The rows stay in the table, drop out of the queries that filter IsDeleted =
    // 0, and show up in getAllUnSyncedUserListItem, which does not filter on IsDeleted.
    this.__preparedStmtOfDeleteUserListItemByUserListId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE UserListItem SET IsDeleted = 1, IsSync = 0 WHERE UserListId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetSyncForListItemByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the other delete statements this sets IsSync = 1, so the matched rows are hidden
        // from list queries but do not appear among unsynced items.
        final String _query = "UPDATE UserListItem SET IsDeleted = 1, IsSync = 1 WHERE ServerId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserListItemByUserListItemId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same flags as the list-wide delete, but limited to the one row whose UserListItemId
        // matches.
        final String _query = "UPDATE UserListItem SET IsDeleted = 1, IsSync = 0 WHERE UserListItemId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetImageSyncTrue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only IsSyncImage changes; IsSync and IsDeleted keep their values, so a row can be
        // image-synced and still unsynced for its other fields.
        final String _query = "UPDATE UserListItem SET IsSyncImage = 1 WHERE UserListItemId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfCrossOffUserListItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // IsDeleted is left alone, so a crossed-off item still appears in
        // getUserListItemsByListUserListId; clearing IsSync makes it show up among unsynced items.
        final String _query = "UPDATE UserListItem SET IsCheckedOff = 1, IsSync = 0 WHERE UserListItemId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBarcode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three placeholders in order: barcode, barcode type, row id; updateBarcode binds indices
        // 1 to 3 to match. IsSync is not touched by this statement.
        final String _query = "UPDATE UserListItem SET Barcode =?, BarcodeType =? WHERE UserListItemId = ?";
        return _query;
      }
    };
  }

  @Override
  public void update(final UserListItem item) {
    // If handle throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the update back; otherwise it commits.
    __db.beginTransaction();
    try {
      // handle binds the item into the adapter's statement and runs it; the count of changed rows
      // it returns is dropped, so an id that matches no row passes silently.
      __updateAdapterOfUserListItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<UserListItem> items) {
    // All items are updated inside one transaction: if any item fails, every earlier item in the
    // same call is rolled back as well.
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per item in list order; an empty list runs nothing and
      // the transaction commits with no change.
      __updateAdapterOfUserListItem.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUserListItemByUserListId(final int userListId) {
    // acquire is called before the transaction starts and hands out the shared compiled statement,
    // or a fresh one if it is already in use; release in the finally block returns it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserListItemByUserListId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The int id is widened to long for binding; an id that matches no row updates nothing and
      // raises no error.
      _stmt.bindLong(_argIndex, userListId);
      // The number of changed rows is ignored, so callers cannot tell an empty list from a filled
      // one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs before release so the statement is handed back only after the commit
      // or rollback has finished.
      __db.endTransaction();
      __preparedStmtOfDeleteUserListItemByUserListId.release(_stmt);
    }
  }

  @Override
  public void setDeleteAndSyncForListItemByServerId(final String serverId) {
    // The field name differs from this method's name but holds the statement that sets both
    // IsDeleted and IsSync to 1 for the given ServerId.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetSyncForListItemByServerId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null argument is bound as SQL NULL; ServerId = NULL is never true in SQL, so a null
      // server id marks no rows.
      if (serverId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, serverId);
      }
      // Every row sharing the ServerId is flagged, not only the first, since the statement has no
      // limit.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetSyncForListItemByServerId.release(_stmt);
    }
  }

  @Override
  public void deleteUserListItemByUserListItemId(final int userListItemId) {
    // Statement is acquired before the transaction and returned in the finally block after
    // endTransaction, as in the list-wide delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserListItemByUserListItemId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Single placeholder: the row id. Example: id 12 flags only row 12; an unknown id flags
      // nothing.
      _stmt.bindLong(_argIndex, userListItemId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserListItemByUserListItemId.release(_stmt);
    }
  }

  @Override
  public void setImageSyncTrue(final int userListItemId) {
    // Acquire, bind, execute and release follow the same order as the other single-statement
    // writes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetImageSyncTrue.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Example: setImageSyncTrue(4) sets IsSyncImage to 1 on row 4, removing it from
      // getAllUnSyncedImageUserListItems' result.
      _stmt.bindLong(_argIndex, userListItemId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetImageSyncTrue.release(_stmt);
    }
  }

  @Override
  public void crossOffUserListItem(final int userListItemId) {
    // The same acquire-transaction-release order as the delete methods keeps the statement pool
    // and transaction state consistent if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCrossOffUserListItem.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Example: crossOffUserListItem(9) sets row 9 to IsCheckedOff = 1 and IsSync = 0; calling it
      // again leaves the same values.
      _stmt.bindLong(_argIndex, userListItemId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCrossOffUserListItem.release(_stmt);
    }
  }

  @Override
  public void updateBarcode(final int userListItemId, final String barcode,
      final String barcodeType) {
    // One statement updates both barcode columns, so they change together or not at all.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBarcode.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null barcode is stored as NULL, clearing the column; updateBarcode(3, null, null) clears
      // both fields of row 3.
      if (barcode == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, barcode);
      }
      // The index is set explicitly before each bind so it follows the placeholder order in the
      // SQL: barcode, then type, then id.
      _argIndex = 2;
      if (barcodeType == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, barcodeType);
      }
      _argIndex = 3;
      // The row id is the third and last placeholder; binding it at a different index would bind
      // the wrong value to the WHERE clause.
      _stmt.bindLong(_argIndex, userListItemId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBarcode.release(_stmt);
    }
  }

  @Override
  public UserListItem getUserListItemById(final int userListItemId) {
    // No IsDeleted filter, so a soft-deleted item is still returned by its id.
    final String _sql = "SELECT * FROM UserListItem where UserListItemId = ?";
    // The second argument is the number of placeholders; the pooled query object is returned by
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userListItemId);
    // The query runs synchronously on the calling thread and returns an open cursor that the
    // finally block must close.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before any row is read; getColumnIndexOrThrow
      // throws IllegalArgumentException if a column is absent from the result.
      final int _cursorIndexOfUserListItemId = _cursor.getColumnIndexOrThrow("UserListItemId");
      final int _cursorIndexOfUserListId = _cursor.getColumnIndexOrThrow("UserListId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      // The CategoryId column feeds setCategory, and ListServerId below feeds setServerListId,
      // matching the names used in the update adapter.
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("CategoryId");
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("ItemCode");
      final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("Barcode");
      final int _cursorIndexOfBarcodeType = _cursor.getColumnIndexOrThrow("BarcodeType");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("Image");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("Position");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("Price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("IsSync");
      final int _cursorIndexOfSyncImage = _cursor.getColumnIndexOrThrow("IsSyncImage");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
      final int _cursorIndexOfServerListId = _cursor.getColumnIndexOrThrow("ListServerId");
      final int _cursorIndexOfUserCheckinId = _cursor.getColumnIndexOrThrow("UserCheckinId");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfIsCheckedOff = _cursor.getColumnIndexOrThrow("IsCheckedOff");
      final int _cursorIndexOfTax = _cursor.getColumnIndexOrThrow("Tax");
      final int _cursorIndexOfAisleNumber = _cursor.getColumnIndexOrThrow("AisleNumber");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("Size");
      final UserListItem _result;
      // moveToFirst returns false on an empty result, giving null; only the first row is read even
      // if several match.
      if(_cursor.moveToFirst()) {
        _result = new UserListItem();
        _result.setUserListItemId(_cursor.getInt(_cursorIndexOfUserListItemId));
        _result.setUserListId(_cursor.getInt(_cursorIndexOfUserListId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setCategory(_cursor.getInt(_cursorIndexOfCategory));
        _result.setItemCode(_cursor.getString(_cursorIndexOfItemCode));
        _result.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
        _result.setBarcodeType(_cursor.getString(_cursorIndexOfBarcodeType));
        _result.setImage(_cursor.getString(_cursorIndexOfImage));
        _result.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        // getFloat narrows the stored value to float before it reaches setPrice.
        _result.setPrice(_cursor.getFloat(_cursorIndexOfPrice));
        _result.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        final boolean _tmpSync;
        // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
        _tmpSync = _cursor.getInt(_cursorIndexOfSync) != 0;
        _result.setSync(_tmpSync);
        final boolean _tmpSyncImage;
        _tmpSyncImage = _cursor.getInt(_cursorIndexOfSyncImage) != 0;
        _result.setSyncImage(_tmpSyncImage);
        _result.setServerId(_cursor.getInt(_cursorIndexOfServerId));
        _result.setServerListId(_cursor.getInt(_cursorIndexOfServerListId));
        _result.setUserCheckinId(_cursor.getInt(_cursorIndexOfUserCheckinId));
        _result.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
        _result.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
        _result.setDeleteDate(_cursor.getString(_cursorIndexOfDeleteDate));
        final boolean _tmpIsDeleted;
        _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
        _result.setDeleted(_tmpIsDeleted);
        final boolean _tmpIsCheckedOff;
        _tmpIsCheckedOff = _cursor.getInt(_cursorIndexOfIsCheckedOff) != 0;
        _result.setCheckedOff(_tmpIsCheckedOff);
        _result.setTax(_cursor.getFloat(_cursorIndexOfTax));
        _result.setAisleNumber(_cursor.getString(_cursorIndexOfAisleNumber));
        _result.setSize(_cursor.getString(_cursorIndexOfSize));
      } else {
        // Callers must check for null; a missing id is not an error here.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, on both the normal and
      // the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserListItem getUserListItemByServerId(final int serverId) {
    // The query has no ORDER BY or LIMIT; if several rows share a ServerId, the row read is
    // whichever SQLite yields first, and soft-deleted rows are included.
    final String _sql = "SELECT * FROM UserListItem where ServerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The server id is bound as a number here, whereas setDeleteAndSyncForListItemByServerId binds
    // its server id as a string.
    _statement.bindLong(_argIndex, serverId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserListItemId = _cursor.getColumnIndexOrThrow("UserListItemId");
      final int _cursorIndexOfUserListId = _cursor.getColumnIndexOrThrow("UserListId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("CategoryId");
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("ItemCode");
      final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("Barcode");
      final int _cursorIndexOfBarcodeType = _cursor.getColumnIndexOrThrow("BarcodeType");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("Image");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("Position");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("Price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("IsSync");
      final int _cursorIndexOfSyncImage = _cursor.getColumnIndexOrThrow("IsSyncImage");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
      final int _cursorIndexOfServerListId = _cursor.getColumnIndexOrThrow("ListServerId");
      final int _cursorIndexOfUserCheckinId = _cursor.getColumnIndexOrThrow("UserCheckinId");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfIsCheckedOff = _cursor.getColumnIndexOrThrow("IsCheckedOff");
      final int _cursorIndexOfTax = _cursor.getColumnIndexOrThrow("Tax");
      final int _cursorIndexOfAisleNumber = _cursor.getColumnIndexOrThrow("AisleNumber");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("Size");
      final UserListItem _result;
      // An empty result gives null, so a server id never stored locally returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new UserListItem();
        _result.setUserListItemId(_cursor.getInt(_cursorIndexOfUserListItemId));
        _result.setUserListId(_cursor.getInt(_cursorIndexOfUserListId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setCategory(_cursor.getInt(_cursorIndexOfCategory));
        _result.setItemCode(_cursor.getString(_cursorIndexOfItemCode));
        _result.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
        _result.setBarcodeType(_cursor.getString(_cursorIndexOfBarcodeType));
        _result.setImage(_cursor.getString(_cursorIndexOfImage));
        _result.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        // Price and Tax below are read with getFloat, as in the other queries.
        _result.setPrice(_cursor.getFloat(_cursorIndexOfPrice));
        _result.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        final boolean _tmpSync;
        _tmpSync = _cursor.getInt(_cursorIndexOfSync) != 0;
        _result.setSync(_tmpSync);
        final boolean _tmpSyncImage;
        _tmpSyncImage = _cursor.getInt(_cursorIndexOfSyncImage) != 0;
        _result.setSyncImage(_tmpSyncImage);
        _result.setServerId(_cursor.getInt(_cursorIndexOfServerId));
        _result.setServerListId(_cursor.getInt(_cursorIndexOfServerListId));
        _result.setUserCheckinId(_cursor.getInt(_cursorIndexOfUserCheckinId));
        _result.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
        _result.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
        _result.setDeleteDate(_cursor.getString(_cursorIndexOfDeleteDate));
        final boolean _tmpIsDeleted;
        _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
        _result.setDeleted(_tmpIsDeleted);
        final boolean _tmpIsCheckedOff;
        _tmpIsCheckedOff = _cursor.getInt(_cursorIndexOfIsCheckedOff) != 0;
        _result.setCheckedOff(_tmpIsCheckedOff);
        _result.setTax(_cursor.getFloat(_cursorIndexOfTax));
        _result.setAisleNumber(_cursor.getString(_cursorIndexOfAisleNumber));
        _result.setSize(_cursor.getString(_cursorIndexOfSize));
      } else {
        _result = null;
      }
      // The finally block still closes the cursor and releases the query after this return value
      // is computed.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserListItem> getAllUnSyncedUserListItem() {
    // No IsDeleted filter, so rows soft-deleted by the delete methods (which set IsSync = 0) are
    // returned with isDeleted true alongside edited and crossed-off rows.
    final String _sql = "SELECT * FROM UserListItem where IsSync = 0";
    // Zero placeholders, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserListItemId = _cursor.getColumnIndexOrThrow("UserListItemId");
      final int _cursorIndexOfUserListId = _cursor.getColumnIndexOrThrow("UserListId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("CategoryId");
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("ItemCode");
      final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("Barcode");
      final int _cursorIndexOfBarcodeType = _cursor.getColumnIndexOrThrow("BarcodeType");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("Image");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("Position");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("Price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("IsSync");
      final int _cursorIndexOfSyncImage = _cursor.getColumnIndexOrThrow("IsSyncImage");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
      final int _cursorIndexOfServerListId = _cursor.getColumnIndexOrThrow("ListServerId");
      final int _cursorIndexOfUserCheckinId = _cursor.getColumnIndexOrThrow("UserCheckinId");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfIsCheckedOff = _cursor.getColumnIndexOrThrow("IsCheckedOff");
      final int _cursorIndexOfTax = _cursor.getColumnIndexOrThrow("Tax");
      final int _cursorIndexOfAisleNumber = _cursor.getColumnIndexOrThrow("AisleNumber");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("Size");
      // The list is sized to the cursor's row count; an empty result gives an empty list, never
      // null.
      final List<UserListItem> _result = new ArrayList<UserListItem>(_cursor.getCount());
      // A fresh cursor sits before its first row, so moveToNext visits every row, the first
      // included, and returns false once the rows run out.
      while(_cursor.moveToNext()) {
        final UserListItem _item;
        _item = new UserListItem();
        _item.setUserListItemId(_cursor.getInt(_cursorIndexOfUserListItemId));
        _item.setUserListId(_cursor.getInt(_cursorIndexOfUserListId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setCategory(_cursor.getInt(_cursorIndexOfCategory));
        _item.setItemCode(_cursor.getString(_cursorIndexOfItemCode));
        _item.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
        _item.setBarcodeType(_cursor.getString(_cursorIndexOfBarcodeType));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _item.setPrice(_cursor.getFloat(_cursorIndexOfPrice));
        _item.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        final boolean _tmpSync;
        _tmpSync = _cursor.getInt(_cursorIndexOfSync) != 0;
        _item.setSync(_tmpSync);
        final boolean _tmpSyncImage;
        // The int is read into a local first, then compared with zero: 0 gives false, any other
        // value true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSyncImage);
        _tmpSyncImage = _tmp != 0;
        _item.setSyncImage(_tmpSyncImage);
        _item.setServerId(_cursor.getInt(_cursorIndexOfServerId));
        _item.setServerListId(_cursor.getInt(_cursorIndexOfServerListId));
        _item.setUserCheckinId(_cursor.getInt(_cursorIndexOfUserCheckinId));
        _item.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
        _item.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
        _item.setDeleteDate(_cursor.getString(_cursorIndexOfDeleteDate));
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_1 != 0;
        _item.setDeleted(_tmpIsDeleted);
        final boolean _tmpIsCheckedOff;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCheckedOff);
        _tmpIsCheckedOff = _tmp_2 != 0;
        _item.setCheckedOff(_tmpIsCheckedOff);
        _item.setTax(_cursor.getFloat(_cursorIndexOfTax));
        _item.setAisleNumber(_cursor.getString(_cursorIndexOfAisleNumber));
        _item.setSize(_cursor.getString(_cursorIndexOfSize));
        // Each row becomes its own new UserListItem, so changing one returned object does not
        // affect another or the table.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query also run if a column lookup or read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserListItem> getUserListItemsByListUserListId(final int userListId) {
    // Only live rows of the list are returned; crossed-off rows stay in, since IsCheckedOff is not
    // filtered. Rows come back in whatever order SQLite yields, as there is no ORDER BY.
    final String _sql = "SELECT * FROM UserListItem where IsDeleted = 0 AND UserListId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The list id is the only placeholder; a list with no rows gives an empty list.
    _statement.bindLong(_argIndex, userListId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserListItemId = _cursor.getColumnIndexOrThrow("UserListItemId");
      final int _cursorIndexOfUserListId = _cursor.getColumnIndexOrThrow("UserListId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("CategoryId");
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("ItemCode");
      final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("Barcode");
      final int _cursorIndexOfBarcodeType = _cursor.getColumnIndexOrThrow("BarcodeType");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("Image");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("Position");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("Price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("IsSync");
      final int _cursorIndexOfSyncImage = _cursor.getColumnIndexOrThrow("IsSyncImage");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
      final int _cursorIndexOfServerListId = _cursor.getColumnIndexOrThrow("ListServerId");
      final int _cursorIndexOfUserCheckinId = _cursor.getColumnIndexOrThrow("UserCheckinId");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfIsCheckedOff = _cursor.getColumnIndexOrThrow("IsCheckedOff");
      final int _cursorIndexOfTax = _cursor.getColumnIndexOrThrow("Tax");
      final int _cursorIndexOfAisleNumber = _cursor.getColumnIndexOrThrow("AisleNumber");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("Size");
      // Pre-sizing from getCount avoids regrowing the list while rows are added.
      final List<UserListItem> _result = new ArrayList<UserListItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserListItem _item;
        _item = new UserListItem();
        _item.setUserListItemId(_cursor.getInt(_cursorIndexOfUserListItemId));
        _item.setUserListId(_cursor.getInt(_cursorIndexOfUserListId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setCategory(_cursor.getInt(_cursorIndexOfCategory));
        _item.setItemCode(_cursor.getString(_cursorIndexOfItemCode));
        _item.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
        _item.setBarcodeType(_cursor.getString(_cursorIndexOfBarcodeType));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        // getFloat narrows Price, and later Tax, to float precision.
        _item.setPrice(_cursor.getFloat(_cursorIndexOfPrice));
        _item.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        final boolean _tmpSync;
        _tmpSync = _cursor.getInt(_cursorIndexOfSync) != 0;
        _item.setSync(_tmpSync);
        final boolean _tmpSyncImage;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSyncImage);
        _tmpSyncImage = _tmp != 0;
        _item.setSyncImage(_tmpSyncImage);
        _item.setServerId(_cursor.getInt(_cursorIndexOfServerId));
        _item.setServerListId(_cursor.getInt(_cursorIndexOfServerListId));
        _item.setUserCheckinId(_cursor.getInt(_cursorIndexOfUserCheckinId));
        _item.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
        _item.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
        _item.setDeleteDate(_cursor.getString(_cursorIndexOfDeleteDate));
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_1 != 0;
        _item.setDeleted(_tmpIsDeleted);
        final boolean _tmpIsCheckedOff;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCheckedOff);
        _tmpIsCheckedOff = _tmp_2 != 0;
        _item.setCheckedOff(_tmpIsCheckedOff);
        _item.setTax(_cursor.getFloat(_cursorIndexOfTax));
        _item.setAisleNumber(_cursor.getString(_cursorIndexOfAisleNumber));
        _item.setSize(_cursor.getString(_cursorIndexOfSize));
        _result.add(_item);
      }
      // Returned even when empty, so callers can iterate without a null check.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getUserListItemCount(final int userListId) {
    // COUNT(*) always yields exactly one row, so the count counts live rows of the list. Example:
    // a list with rows 1, 2 and 3 where row 2 is soft-deleted gives 2.
    final String _sql = "SELECT Count(*) FROM UserListItem where IsDeleted = 0 AND UserListId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userListId);
    // The query is run with the list id bound and the cursor is closed in the finally block like
    // the others.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // The zero branch only runs if the cursor has no row at all, which COUNT(*) does not
      // produce.
      if(_cursor.moveToFirst()) {
        // Column 0 is the count, the only column in the result.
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
  public int getCountUserListItemsByListUserListId(final int userListId) {
    // The condition matches getUserListItemCount, so both methods return the same number for the
    // same list id.
    final String _sql = "SELECT COUNT(*) FROM UserListItem where IsDeleted = 0 AND UserListId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userListId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // As above, the single COUNT row is always present; 0 is the fallback for an empty cursor.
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
  public UserListItem get(final int userListItemId) {
    // Runs the same query and mapping as getUserListItemById, so both return equal results for the
    // same id, soft-deleted rows included.
    final String _sql = "SELECT * FROM UserListItem where UserListItemId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userListItemId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserListItemId = _cursor.getColumnIndexOrThrow("UserListItemId");
      final int _cursorIndexOfUserListId = _cursor.getColumnIndexOrThrow("UserListId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("CategoryId");
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("ItemCode");
      final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("Barcode");
      final int _cursorIndexOfBarcodeType = _cursor.getColumnIndexOrThrow("BarcodeType");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("Image");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("Position");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("Price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("IsSync");
      final int _cursorIndexOfSyncImage = _cursor.getColumnIndexOrThrow("IsSyncImage");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
      final int _cursorIndexOfServerListId = _cursor.getColumnIndexOrThrow("ListServerId");
      final int _cursorIndexOfUserCheckinId = _cursor.getColumnIndexOrThrow("UserCheckinId");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfIsCheckedOff = _cursor.getColumnIndexOrThrow("IsCheckedOff");
      final int _cursorIndexOfTax = _cursor.getColumnIndexOrThrow("Tax");
      final int _cursorIndexOfAisleNumber = _cursor.getColumnIndexOrThrow("AisleNumber");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("Size");
      final UserListItem _result;
      // No row gives null; otherwise only the first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new UserListItem();
        _result.setUserListItemId(_cursor.getInt(_cursorIndexOfUserListItemId));
        _result.setUserListId(_cursor.getInt(_cursorIndexOfUserListId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setCategory(_cursor.getInt(_cursorIndexOfCategory));
        _result.setItemCode(_cursor.getString(_cursorIndexOfItemCode));
        _result.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
        _result.setBarcodeType(_cursor.getString(_cursorIndexOfBarcodeType));
        _result.setImage(_cursor.getString(_cursorIndexOfImage));
        _result.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _result.setPrice(_cursor.getFloat(_cursorIndexOfPrice));
        _result.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        final boolean _tmpSync;
        _tmpSync = _cursor.getInt(_cursorIndexOfSync) != 0;
        _result.setSync(_tmpSync);
        final boolean _tmpSyncImage;
        _tmpSyncImage = _cursor.getInt(_cursorIndexOfSyncImage) != 0;
        _result.setSyncImage(_tmpSyncImage);
        _result.setServerId(_cursor.getInt(_cursorIndexOfServerId));
        _result.setServerListId(_cursor.getInt(_cursorIndexOfServerListId));
        _result.setUserCheckinId(_cursor.getInt(_cursorIndexOfUserCheckinId));
        _result.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
        _result.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
        _result.setDeleteDate(_cursor.getString(_cursorIndexOfDeleteDate));
        final boolean _tmpIsDeleted;
        _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
        _result.setDeleted(_tmpIsDeleted);
        final boolean _tmpIsCheckedOff;
        _tmpIsCheckedOff = _cursor.getInt(_cursorIndexOfIsCheckedOff) != 0;
        // The checked-off flag is decoded the same way as the sync flags: nonzero means true.
        _result.setCheckedOff(_tmpIsCheckedOff);
        _result.setTax(_cursor.getFloat(_cursorIndexOfTax));
        _result.setAisleNumber(_cursor.getString(_cursorIndexOfAisleNumber));
        _result.setSize(_cursor.getString(_cursorIndexOfSize));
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
  public List<UserListItem> getUserListItemsCheckedAndDeleted(final int userListId) {
    // Both flags must be 1; a row only checked off, or only deleted, is left out. Example: in list
    // 2, row A deleted and checked off is returned; row B only checked off is not.
    final String _sql = "SELECT * FROM UserListItem where IsDeleted = 1 AND IsCheckedOff = 1 AND UserListId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The list id is the only bound value; both flags are fixed in the SQL text.
    _statement.bindLong(_argIndex, userListId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserListItemId = _cursor.getColumnIndexOrThrow("UserListItemId");
      final int _cursorIndexOfUserListId = _cursor.getColumnIndexOrThrow("UserListId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("CategoryId");
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("ItemCode");
      final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("Barcode");
      final int _cursorIndexOfBarcodeType = _cursor.getColumnIndexOrThrow("BarcodeType");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("Image");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("Position");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("Price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("IsSync");
      final int _cursorIndexOfSyncImage = _cursor.getColumnIndexOrThrow("IsSyncImage");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
      final int _cursorIndexOfServerListId = _cursor.getColumnIndexOrThrow("ListServerId");
      final int _cursorIndexOfUserCheckinId = _cursor.getColumnIndexOrThrow("UserCheckinId");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfIsCheckedOff = _cursor.getColumnIndexOrThrow("IsCheckedOff");
      final int _cursorIndexOfTax = _cursor.getColumnIndexOrThrow("Tax");
      final int _cursorIndexOfAisleNumber = _cursor.getColumnIndexOrThrow("AisleNumber");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("Size");
      // An empty match gives an empty list, never null.
      final List<UserListItem> _result = new ArrayList<UserListItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserListItem _item;
        _item = new UserListItem();
        _item.setUserListItemId(_cursor.getInt(_cursorIndexOfUserListItemId));
        _item.setUserListId(_cursor.getInt(_cursorIndexOfUserListId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setCategory(_cursor.getInt(_cursorIndexOfCategory));
        _item.setItemCode(_cursor.getString(_cursorIndexOfItemCode));
        _item.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
        _item.setBarcodeType(_cursor.getString(_cursorIndexOfBarcodeType));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _item.setPrice(_cursor.getFloat(_cursorIndexOfPrice));
        _item.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        final boolean _tmpSync;
        _tmpSync = _cursor.getInt(_cursorIndexOfSync) != 0;
        _item.setSync(_tmpSync);
        final boolean _tmpSyncImage;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSyncImage);
        _tmpSyncImage = _tmp != 0;
        _item.setSyncImage(_tmpSyncImage);
        _item.setServerId(_cursor.getInt(_cursorIndexOfServerId));
        _item.setServerListId(_cursor.getInt(_cursorIndexOfServerListId));
        _item.setUserCheckinId(_cursor.getInt(_cursorIndexOfUserCheckinId));
        _item.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
        _item.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
        _item.setDeleteDate(_cursor.getString(_cursorIndexOfDeleteDate));
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_1 != 0;
        _item.setDeleted(_tmpIsDeleted);
        final boolean _tmpIsCheckedOff;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCheckedOff);
        _tmpIsCheckedOff = _tmp_2 != 0;
        // The IsCheckedOff column is 1 for every row this query returns, so this always sets true
        // here.
        _item.setCheckedOff(_tmpIsCheckedOff);
        _item.setTax(_cursor.getFloat(_cursorIndexOfTax));
        _item.setAisleNumber(_cursor.getString(_cursorIndexOfAisleNumber));
        _item.setSize(_cursor.getString(_cursorIndexOfSize));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserListItem> getAllCheckedOffItems() {
    // Spans every list and includes soft-deleted rows, since neither UserListId nor IsDeleted is
    // filtered.
    final String _sql = "SELECT * FROM UserListItem where IsCheckedOff = 1";
    // Zero placeholders; nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserListItemId = _cursor.getColumnIndexOrThrow("UserListItemId");
      final int _cursorIndexOfUserListId = _cursor.getColumnIndexOrThrow("UserListId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("CategoryId");
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("ItemCode");
      final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("Barcode");
      final int _cursorIndexOfBarcodeType = _cursor.getColumnIndexOrThrow("BarcodeType");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("Image");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("Position");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("Price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("IsSync");
      final int _cursorIndexOfSyncImage = _cursor.getColumnIndexOrThrow("IsSyncImage");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
      final int _cursorIndexOfServerListId = _cursor.getColumnIndexOrThrow("ListServerId");
      final int _cursorIndexOfUserCheckinId = _cursor.getColumnIndexOrThrow("UserCheckinId");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfIsCheckedOff = _cursor.getColumnIndexOrThrow("IsCheckedOff");
      final int _cursorIndexOfTax = _cursor.getColumnIndexOrThrow("Tax");
      final int _cursorIndexOfAisleNumber = _cursor.getColumnIndexOrThrow("AisleNumber");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("Size");
      // Sized to the match count; an empty table gives an empty list.
      final List<UserListItem> _result = new ArrayList<UserListItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserListItem _item;
        _item = new UserListItem();
        _item.setUserListItemId(_cursor.getInt(_cursorIndexOfUserListItemId));
        _item.setUserListId(_cursor.getInt(_cursorIndexOfUserListId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setCategory(_cursor.getInt(_cursorIndexOfCategory));
        _item.setItemCode(_cursor.getString(_cursorIndexOfItemCode));
        _item.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
        _item.setBarcodeType(_cursor.getString(_cursorIndexOfBarcodeType));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _item.setPrice(_cursor.getFloat(_cursorIndexOfPrice));
        _item.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        final boolean _tmpSync;
        _tmpSync = _cursor.getInt(_cursorIndexOfSync) != 0;
        _item.setSync(_tmpSync);
        final boolean _tmpSyncImage;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSyncImage);
        _tmpSyncImage = _tmp != 0;
        _item.setSyncImage(_tmpSyncImage);
        _item.setServerId(_cursor.getInt(_cursorIndexOfServerId));
        _item.setServerListId(_cursor.getInt(_cursorIndexOfServerListId));
        _item.setUserCheckinId(_cursor.getInt(_cursorIndexOfUserCheckinId));
        _item.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
        _item.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
        _item.setDeleteDate(_cursor.getString(_cursorIndexOfDeleteDate));
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_1 != 0;
        _item.setDeleted(_tmpIsDeleted);
        final boolean _tmpIsCheckedOff;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCheckedOff);
        _tmpIsCheckedOff = _tmp_2 != 0;
        // The query only matches IsCheckedOff = 1, so every item in this list is set checked off.
        _item.setCheckedOff(_tmpIsCheckedOff);
        _item.setTax(_cursor.getFloat(_cursorIndexOfTax));
        _item.setAisleNumber(_cursor.getString(_cursorIndexOfAisleNumber));
        _item.setSize(_cursor.getString(_cursorIndexOfSize));
        _result.add(_item);
      }
      // Items are in the order SQLite returns them, as the SQL has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * setImageSyncTrue is the write that moves a row out of this result.
   */
  @Override
  public List<UserListItem> getAllUnSyncedImageUserListItems() {
    // Only live rows whose image has not been synced are returned.
    final String _sql = "SELECT * FROM UserListItem where IsSyncImage = 0 AND IsDeleted = 0";
    // Zero placeholders; both conditions are fixed in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserListItemId = _cursor.getColumnIndexOrThrow("UserListItemId");
      final int _cursorIndexOfUserListId = _cursor.getColumnIndexOrThrow("UserListId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("CategoryId");
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("ItemCode");
      final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("Barcode");
      final int _cursorIndexOfBarcodeType = _cursor.getColumnIndexOrThrow("BarcodeType");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("Image");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("Position");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("Price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("IsSync");
      final int _cursorIndexOfSyncImage = _cursor.getColumnIndexOrThrow("IsSyncImage");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
      final int _cursorIndexOfServerListId = _cursor.getColumnIndexOrThrow("ListServerId");
      final int _cursorIndexOfUserCheckinId = _cursor.getColumnIndexOrThrow("UserCheckinId");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfIsCheckedOff = _cursor.getColumnIndexOrThrow("IsCheckedOff");
      final int _cursorIndexOfTax = _cursor.getColumnIndexOrThrow("Tax");
      final int _cursorIndexOfAisleNumber = _cursor.getColumnIndexOrThrow("AisleNumber");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("Size");
      // An empty match gives an empty list, never null.
      final List<UserListItem> _result = new ArrayList<UserListItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserListItem _item;
        _item = new UserListItem();
        _item.setUserListItemId(_cursor.getInt(_cursorIndexOfUserListItemId));
        _item.setUserListId(_cursor.getInt(_cursorIndexOfUserListId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setCategory(_cursor.getInt(_cursorIndexOfCategory));
        _item.setItemCode(_cursor.getString(_cursorIndexOfItemCode));
        _item.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
        _item.setBarcodeType(_cursor.getString(_cursorIndexOfBarcodeType));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _item.setPrice(_cursor.getFloat(_cursorIndexOfPrice));
        _item.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        final boolean _tmpSync;
        _tmpSync = _cursor.getInt(_cursorIndexOfSync) != 0;
        _item.setSync(_tmpSync);
        final boolean _tmpSyncImage;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSyncImage);
        // The query only matches IsSyncImage = 0, so every item here ends up with a false image
        // sync flag.
        _tmpSyncImage = _tmp != 0;
        _item.setSyncImage(_tmpSyncImage);
        _item.setServerId(_cursor.getInt(_cursorIndexOfServerId));
        _item.setServerListId(_cursor.getInt(_cursorIndexOfServerListId));
        _item.setUserCheckinId(_cursor.getInt(_cursorIndexOfUserCheckinId));
        _item.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
        _item.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
        _item.setDeleteDate(_cursor.getString(_cursorIndexOfDeleteDate));
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_1 != 0;
        // Likewise IsDeleted is 0 for every matched row, so this flag is always false in this
        // result.
        _item.setDeleted(_tmpIsDeleted);
        final boolean _tmpIsCheckedOff;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCheckedOff);
        _tmpIsCheckedOff = _tmp_2 != 0;
        _item.setCheckedOff(_tmpIsCheckedOff);
        _item.setTax(_cursor.getFloat(_cursorIndexOfTax));
        _item.setAisleNumber(_cursor.getString(_cursorIndexOfAisleNumber));
        _item.setSize(_cursor.getString(_cursorIndexOfSize));
        _result.add(_item);
      }
      // The cursor and pooled query are freed in the finally block after the list is built.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
