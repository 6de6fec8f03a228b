package com.valdemex.swiftshopper.database;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads UserList and UserListItem rows through Room's query pool and maps each row field by field
 * onto the model's setters. Every query opens a cursor and a pooled statement that must both be
 * released in the finally block, even when mapping throws.
 */
public class CommonDao_Impl implements CommonDao {
  private final RoomDatabase __db;
  @Override
  public List<UserList> getAllUndeletedUserList() {
    // Soft-deleted lists stay in the table with IsDeleted set, so every list query filters on
    // IsDeleted = 0. This one returns the highest UserListId first.
    final String _sql = "SELECT * FROM UserList WHERE IsDeleted = 0 order by UserListId desc";
    // The second argument is the number of bind parameters. Room pools statements by that count,
    // so it must match the number of '?' placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once, before the loop, and reused for every row.
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is renamed or dropped
      // from the table, rather than silently reading a wrong column.
      final int _cursorIndexOfUserListId = _cursor.getColumnIndexOrThrow("UserListId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("IsSync");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfShareType = _cursor.getColumnIndexOrThrow("ShareType");
      // Sizing the list from getCount avoids regrowth while rows are added. An empty table gives
      // an empty list, never null.
      final List<UserList> _result = new ArrayList<UserList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserList _item;
        _item = new UserList();
        final int _tmpUserListId;
        _tmpUserListId = _cursor.getInt(_cursorIndexOfUserListId);
        _item.setUserListId(_tmpUserListId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final boolean _tmpIsSync;
        // Booleans are stored as INTEGER. Any nonzero value maps to true, so a stored 2 reads back
        // the same as 1.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp != 0;
        _item.setSync(_tmpIsSync);
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        _item.setServerId(_tmpServerId);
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
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_1 != 0;
        _item.setDeleted(_tmpIsDeleted);
        final int _tmpShareType;
        _tmpShareType = _cursor.getInt(_cursorIndexOfShareType);
        _item.setShareType(_tmpShareType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. After release the
      // statement may be handed to another query, so nothing may touch it after this point.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserList> getAllPrivateShareUserList() {
    // Unlike the full list query there is no ORDER BY, so callers get rows in whatever order
    // SQLite yields them. ShareType 1 is the only value selected here.
    final String _sql = "SELECT * FROM UserList WHERE IsDeleted = 0 AND ShareType = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserListId = _cursor.getColumnIndexOrThrow("UserListId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("IsSync");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfShareType = _cursor.getColumnIndexOrThrow("ShareType");
      final List<UserList> _result = new ArrayList<UserList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserList _item;
        _item = new UserList();
        final int _tmpUserListId;
        _tmpUserListId = _cursor.getInt(_cursorIndexOfUserListId);
        _item.setUserListId(_tmpUserListId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final boolean _tmpIsSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp != 0;
        _item.setSync(_tmpIsSync);
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        _item.setServerId(_tmpServerId);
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
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_1 != 0;
        _item.setDeleted(_tmpIsDeleted);
        final int _tmpShareType;
        _tmpShareType = _cursor.getInt(_cursorIndexOfShareType);
        _item.setShareType(_tmpShareType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getAllPrivateShareUserListIds() {
    // DISTINCT collapses lists that share a ServerId, so two private lists with ServerId 7 yield a
    // single 7. The result can be shorter than the list returned by getAllPrivateShareUserList.
    final String _sql = "SELECT DISTINCT ServerId FROM UserList WHERE IsDeleted = 0 AND ShareType = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // ServerId is read into a boxed Integer, so a NULL column comes back as a null element
        // rather than 0. Callers unboxing the list must allow for that.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getUserListCount() {
    // Counts only lists that are not soft-deleted; deleted rows never raise the total.
    final String _sql = "SELECT COUNT(*) FROM UserList where IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) always returns exactly one row, so the zero fallback only guards against a cursor
      // that unexpectedly has no rows.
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
  public int getUserListCount(int userListId) {
    // This works as an existence test for one id: a soft-deleted list with that id counts as 0,
    // the same as a missing one.
    final String _sql = "SELECT COUNT(*) FROM UserList where UserListId = ? and IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    // The int id is widened to long for binding, so every int value binds unchanged.
    _statement.bindLong(_argIndex, userListId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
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
  public UserList getFirstUserList() {
    // Ascending order with LIMIT 1 picks the non-deleted list with the lowest UserListId.
    final String _sql = "SELECT * FROM UserList where IsDeleted = 0 order by UserListId asc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserListId = _cursor.getColumnIndexOrThrow("UserListId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("IsSync");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfShareType = _cursor.getColumnIndexOrThrow("ShareType");
      final UserList _result;
      // With no matching row the method returns null rather than an empty object, so callers must
      // null-check.
      if(_cursor.moveToFirst()) {
        _result = new UserList();
        final int _tmpUserListId;
        _tmpUserListId = _cursor.getInt(_cursorIndexOfUserListId);
        _result.setUserListId(_tmpUserListId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final boolean _tmpIsSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp != 0;
        _result.setSync(_tmpIsSync);
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        _result.setServerId(_tmpServerId);
        final String _tmpInsertDate;
        _tmpInsertDate = _cursor.getString(_cursorIndexOfInsertDate);
        _result.setInsertDate(_tmpInsertDate);
        final String _tmpUpdateDate;
        _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
        _result.setUpdateDate(_tmpUpdateDate);
        final String _tmpDeleteDate;
        _tmpDeleteDate = _cursor.getString(_cursorIndexOfDeleteDate);
        _result.setDeleteDate(_tmpDeleteDate);
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_1 != 0;
        _result.setDeleted(_tmpIsDeleted);
        final int _tmpShareType;
        _tmpShareType = _cursor.getInt(_cursorIndexOfShareType);
        _result.setShareType(_tmpShareType);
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
  public int isExistUserListWithServerId(int serverId) {
    // This returns a row count, not a flag. It can exceed 1 if several non-deleted lists carry the
    // same ServerId.
    final String _sql = "SELECT COUNT(*) FROM UserList where ServerId = ? and IsDeleted= 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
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
  public UserList getUserListWithServerId(int serverId) {
    // There is no LIMIT or ORDER BY. If more than one non-deleted list has this ServerId, only the
    // first row the cursor yields is mapped and the rest are ignored.
    final String _sql = "SELECT * FROM UserList where ServerId = ? and IsDeleted= 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserListId = _cursor.getColumnIndexOrThrow("UserListId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("IsSync");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfShareType = _cursor.getColumnIndexOrThrow("ShareType");
      final UserList _result;
      // The method returns null when no non-deleted list has this ServerId.
      if(_cursor.moveToFirst()) {
        _result = new UserList();
        final int _tmpUserListId;
        _tmpUserListId = _cursor.getInt(_cursorIndexOfUserListId);
        _result.setUserListId(_tmpUserListId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final boolean _tmpIsSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp != 0;
        _result.setSync(_tmpIsSync);
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        _result.setServerId(_tmpServerId);
        final String _tmpInsertDate;
        _tmpInsertDate = _cursor.getString(_cursorIndexOfInsertDate);
        _result.setInsertDate(_tmpInsertDate);
        final String _tmpUpdateDate;
        _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
        _result.setUpdateDate(_tmpUpdateDate);
        final String _tmpDeleteDate;
        _tmpDeleteDate = _cursor.getString(_cursorIndexOfDeleteDate);
        _result.setDeleteDate(_tmpDeleteDate);
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_1 != 0;
        _result.setDeleted(_tmpIsDeleted);
        final int _tmpShareType;
        _tmpShareType = _cursor.getInt(_cursorIndexOfShareType);
        _result.setShareType(_tmpShareType);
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
  public List<UserListItem> getAllUserListItem() {
    // Unlike the other item query, this one applies no IsDeleted filter and no list filter.
    // Soft-deleted items and items of every list are included.
    final String _sql = "SELECT * FROM UserListItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserListItemId = _cursor.getColumnIndexOrThrow("UserListItemId");
      final int _cursorIndexOfUserListId = _cursor.getColumnIndexOrThrow("UserListId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      // The CategoryId column feeds setCategory; the names differ, so a rename on either side must
      // be matched here.
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("CategoryId");
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("ItemCode");
      final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("Barcode");
      final int _cursorIndexOfBarcodeType = _cursor.getColumnIndexOrThrow("BarcodeType");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("Image");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("Position");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("Price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("IsSync");
      final int _cursorIndexOfIsSyncImage = _cursor.getColumnIndexOrThrow("IsSyncImage");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
      // The ListServerId column feeds setServerListId, with the word order reversed between the
      // column and the setter.
      final int _cursorIndexOfListServerId = _cursor.getColumnIndexOrThrow("ListServerId");
      final int _cursorIndexOfUserCheckinId = _cursor.getColumnIndexOrThrow("UserCheckinId");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfIsCheckedOff = _cursor.getColumnIndexOrThrow("IsCheckedOff");
      final int _cursorIndexOfTax = _cursor.getColumnIndexOrThrow("Tax");
      final int _cursorIndexOfAisleNumber = _cursor.getColumnIndexOrThrow("AisleNumber");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("Size");
      final List<UserListItem> _result = new ArrayList<UserListItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserListItem _item;
        _item = new UserListItem();
        final int _tmpUserListItemId;
        _tmpUserListItemId = _cursor.getInt(_cursorIndexOfUserListItemId);
        _item.setUserListItemId(_tmpUserListItemId);
        final int _tmpUserListId;
        _tmpUserListId = _cursor.getInt(_cursorIndexOfUserListId);
        _item.setUserListId(_tmpUserListId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategory(_tmpCategory);
        final String _tmpItemCode;
        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        _item.setItemCode(_tmpItemCode);
        final String _tmpBarcode;
        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        _item.setBarcode(_tmpBarcode);
        final String _tmpBarcodeType;
        _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _item.setBarcodeType(_tmpBarcodeType);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final float _tmpPrice;
        // getFloat narrows the stored value to float. For example, a stored 0.1 comes back as the
        // nearest float, about 0.100000001, so exact equality checks on Price can fail.
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final boolean _tmpIsSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp != 0;
        _item.setSync(_tmpIsSync);
        final boolean _tmpIsSyncImage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSyncImage);
        _tmpIsSyncImage = _tmp_1 != 0;
        _item.setSyncImage(_tmpIsSyncImage);
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        _item.setServerId(_tmpServerId);
        final int _tmpServerListId;
        _tmpServerListId = _cursor.getInt(_cursorIndexOfListServerId);
        _item.setServerListId(_tmpServerListId);
        final int _tmpUserCheckinId;
        _tmpUserCheckinId = _cursor.getInt(_cursorIndexOfUserCheckinId);
        _item.setUserCheckinId(_tmpUserCheckinId);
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
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_2 != 0;
        _item.setDeleted(_tmpIsDeleted);
        final boolean _tmpIsCheckedOff;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCheckedOff);
        _tmpIsCheckedOff = _tmp_3 != 0;
        _item.setCheckedOff(_tmpIsCheckedOff);
        final float _tmpTax;
        // Tax is narrowed to float in the same way as Price.
        _tmpTax = _cursor.getFloat(_cursorIndexOfTax);
        _item.setTax(_tmpTax);
        final String _tmpAisleNumber;
        _tmpAisleNumber = _cursor.getString(_cursorIndexOfAisleNumber);
        _item.setAisleNumber(_tmpAisleNumber);
        final String _tmpSize;
        _tmpSize = _cursor.getString(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserListItem> getUserListItemsByListId(int userListId) {
    // Returns only the non-deleted items of one local list, matched by UserListId rather than by
    // ListServerId. An unknown id gives an empty list.
    final String _sql = "SELECT * FROM UserListItem WHERE UserListId = ? AND IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The list id is bound as a parameter rather than concatenated into the SQL, so the cached
    // statement text stays the same for every id.
    _statement.bindLong(_argIndex, userListId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserListItemId = _cursor.getColumnIndexOrThrow("UserListItemId");
      final int _cursorIndexOfUserListId = _cursor.getColumnIndexOrThrow("UserListId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      // As in getAllUserListItem, CategoryId maps to setCategory.
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("CategoryId");
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("ItemCode");
      final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("Barcode");
      final int _cursorIndexOfBarcodeType = _cursor.getColumnIndexOrThrow("BarcodeType");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("Image");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("Position");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("Price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("IsSync");
      final int _cursorIndexOfIsSyncImage = _cursor.getColumnIndexOrThrow("IsSyncImage");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
      // As in getAllUserListItem, ListServerId maps to setServerListId.
      final int _cursorIndexOfListServerId = _cursor.getColumnIndexOrThrow("ListServerId");
      final int _cursorIndexOfUserCheckinId = _cursor.getColumnIndexOrThrow("UserCheckinId");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfIsCheckedOff = _cursor.getColumnIndexOrThrow("IsCheckedOff");
      final int _cursorIndexOfTax = _cursor.getColumnIndexOrThrow("Tax");
      final int _cursorIndexOfAisleNumber = _cursor.getColumnIndexOrThrow("AisleNumber");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("Size");
      final List<UserListItem> _result = new ArrayList<UserListItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserListItem _item;
        _item = new UserListItem();
        final int _tmpUserListItemId;
        _tmpUserListItemId = _cursor.getInt(_cursorIndexOfUserListItemId);
        _item.setUserListItemId(_tmpUserListItemId);
        final int _tmpUserListId;
        _tmpUserListId = _cursor.getInt(_cursorIndexOfUserListId);
        _item.setUserListId(_tmpUserListId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategory(_tmpCategory);
        final String _tmpItemCode;
        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        _item.setItemCode(_tmpItemCode);
        final String _tmpBarcode;
        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        _item.setBarcode(_tmpBarcode);
        final String _tmpBarcodeType;
        _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _item.setBarcodeType(_tmpBarcodeType);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final float _tmpPrice;
        // Price and Tax lose precision to float here just as they do in getAllUserListItem.
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final boolean _tmpIsSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp != 0;
        _item.setSync(_tmpIsSync);
        final boolean _tmpIsSyncImage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSyncImage);
        _tmpIsSyncImage = _tmp_1 != 0;
        _item.setSyncImage(_tmpIsSyncImage);
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        _item.setServerId(_tmpServerId);
        final int _tmpServerListId;
        _tmpServerListId = _cursor.getInt(_cursorIndexOfListServerId);
        _item.setServerListId(_tmpServerListId);
        final int _tmpUserCheckinId;
        _tmpUserCheckinId = _cursor.getInt(_cursorIndexOfUserCheckinId);
        _item.setUserCheckinId(_tmpUserCheckinId);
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
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_2 != 0;
        _item.setDeleted(_tmpIsDeleted);
        final boolean _tmpIsCheckedOff;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCheckedOff);
        _tmpIsCheckedOff = _tmp_3 != 0;
        _item.setCheckedOff(_tmpIsCheckedOff);
        final float _tmpTax;
        _tmpTax = _cursor.getFloat(_cursorIndexOfTax);
        _item.setTax(_tmpTax);
        final String _tmpAisleNumber;
        _tmpAisleNumber = _cursor.getString(_cursorIndexOfAisleNumber);
        _item.setAisleNumber(_tmpAisleNumber);
        final String _tmpSize;
        _tmpSize = _cursor.getString(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getUserListItemsBarcode() {
    // In SQL, NULL <> '' is not true, so this filter drops both empty and NULL barcodes. DISTINCT
    // returns each barcode once, even when it appears on several lists.
    final String _sql = "SELECT DISTINCT Barcode FROM UserListItem WHERE Barcode <> '' AND IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The query selects a single column, so index 0 is the Barcode value. The WHERE clause
        // excludes NULL barcodes, so none reach this list.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
