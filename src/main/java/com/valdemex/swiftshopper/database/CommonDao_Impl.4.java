package com.valdemex.swiftshopper.database;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for UserListItem queries. Every method follows the same steps: acquire a
 * pooled statement, bind arguments by 1-based index, and run the query. It then copies each column
 * into a model object by name, and finally closes the cursor and releases the statement.
 */
public class CommonDao_Impl implements CommonDao {
  /**
   * Room database that every query in this class runs against.
   */
  private final RoomDatabase __db;

  @Override
  public List<UserListItem> getUserListItemByBarcode(String Barcode) {
    // Matches any barcode that contains the argument anywhere, not only equal ones, so "123" also
    // finds "991234". A % or _ inside the argument acts as a wildcard, and SQLite's LIKE ignores
    // ASCII case. Unlike the other queries here, this one has no IsDeleted filter, so soft-deleted
    // rows are returned as well.
    final String _sql = "SELECT * FROM UserListItem WHERE Barcode LIKE '%' || ? || '%' ";
    // The second argument is the number of ? placeholders in _sql, and it must stay in step with
    // the SQL. The statement comes from a shared pool, and the finally block returns it once the
    // cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    // A null argument makes the whole pattern NULL. LIKE against NULL is never true, so the result
    // is an empty list. An empty string instead gives '%%', which matches every row with a
    // non-null Barcode.
    if (Barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Barcode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once, by name, before any row is read. A column missing from
      // the result, for example after a schema rename, throws IllegalArgumentException here
      // instead of producing an item. The column names do not always match the setters: CategoryId
      // feeds setCategory and ListServerId feeds setServerListId.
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
      final int _cursorIndexOfServerUserListId = _cursor.getColumnIndexOrThrow("ListServerId");
      final int _cursorIndexOfUserCheckinId = _cursor.getColumnIndexOrThrow("UserCheckinId");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfCheckedOff = _cursor.getColumnIndexOrThrow("IsCheckedOff");
      final int _cursorIndexOfTax = _cursor.getColumnIndexOrThrow("Tax");
      final int _cursorIndexOfAisleNumber = _cursor.getColumnIndexOrThrow("AisleNumber");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("Size");
      // The list is sized to the row count up front. An empty result gives an empty list, never
      // null.
      final List<UserListItem> _result = new ArrayList<UserListItem>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once. With
      // no matching rows the loop body never runs.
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
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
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
        // Price is read as a float, so stored values with more precision than a float holds are
        // rounded on load.
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final boolean _tmpSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSync);
        // Booleans are stored as integers. Any nonzero value reads as true, and only 0 reads as
        // false.
        _tmpSync = _tmp != 0;
        _item.setSync(_tmpSync);
        final boolean _tmpSyncImage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSyncImage);
        _tmpSyncImage = _tmp_1 != 0;
        _item.setSyncImage(_tmpSyncImage);
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        _item.setServerId(_tmpServerId);
        final int _tmpServerUserListId;
        _tmpServerUserListId = _cursor.getInt(_cursorIndexOfServerUserListId);
        _item.setServerListId(_tmpServerUserListId);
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
        // The barcode query does not filter on IsDeleted, so this flag is the only way callers can
        // tell soft-deleted matches apart.
        _item.setDeleted(_tmpIsDeleted);
        final boolean _tmpCheckedOff;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCheckedOff);
        _tmpCheckedOff = _tmp_3 != 0;
        _item.setCheckedOff(_tmpCheckedOff);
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
      // Both calls sit in finally, so the cursor is closed and the statement returned to the pool
      // even when mapping a row throws. The cursor is closed first, then the statement is
      // released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserListItem getUserListItemByUserListItemId(long UserListItemId) {
    // Soft-deleted rows are excluded. Asking for a deleted item therefore gives the same null as
    // asking for an id that does not exist.
    final String _sql = "SELECT * FROM UserListItem WHERE UserListItemId = ? AND IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, UserListItemId);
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
      final int _cursorIndexOfServerUserListId = _cursor.getColumnIndexOrThrow("ListServerId");
      final int _cursorIndexOfUserCheckinId = _cursor.getColumnIndexOrThrow("UserCheckinId");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfCheckedOff = _cursor.getColumnIndexOrThrow("IsCheckedOff");
      final int _cursorIndexOfTax = _cursor.getColumnIndexOrThrow("Tax");
      final int _cursorIndexOfAisleNumber = _cursor.getColumnIndexOrThrow("AisleNumber");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("Size");
      final UserListItem _result;
      // Only the first row is read. If the id matched several rows, the rest would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new UserListItem();
        final int _tmpUserListItemId;
        _tmpUserListItemId = _cursor.getInt(_cursorIndexOfUserListItemId);
        _result.setUserListItemId(_tmpUserListItemId);
        final int _tmpUserListId;
        _tmpUserListId = _cursor.getInt(_cursorIndexOfUserListId);
        _result.setUserListId(_tmpUserListId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        _result.setCategory(_tmpCategory);
        final String _tmpItemCode;
        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        _result.setItemCode(_tmpItemCode);
        final String _tmpBarcode;
        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        _result.setBarcode(_tmpBarcode);
        final String _tmpBarcodeType;
        _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _result.setBarcodeType(_tmpBarcodeType);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result.setPosition(_tmpPosition);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
        final boolean _tmpSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = _tmp != 0;
        _result.setSync(_tmpSync);
        final boolean _tmpSyncImage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSyncImage);
        _tmpSyncImage = _tmp_1 != 0;
        _result.setSyncImage(_tmpSyncImage);
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        _result.setServerId(_tmpServerId);
        final int _tmpServerUserListId;
        _tmpServerUserListId = _cursor.getInt(_cursorIndexOfServerUserListId);
        _result.setServerListId(_tmpServerUserListId);
        final int _tmpUserCheckinId;
        _tmpUserCheckinId = _cursor.getInt(_cursorIndexOfUserCheckinId);
        _result.setUserCheckinId(_tmpUserCheckinId);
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
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_2 != 0;
        // The WHERE clause admits only IsDeleted = 0, so this is always false here.
        _result.setDeleted(_tmpIsDeleted);
        final boolean _tmpCheckedOff;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCheckedOff);
        _tmpCheckedOff = _tmp_3 != 0;
        _result.setCheckedOff(_tmpCheckedOff);
        final float _tmpTax;
        _tmpTax = _cursor.getFloat(_cursorIndexOfTax);
        _result.setTax(_tmpTax);
        final String _tmpAisleNumber;
        _tmpAisleNumber = _cursor.getString(_cursorIndexOfAisleNumber);
        _result.setAisleNumber(_tmpAisleNumber);
        final String _tmpSize;
        _tmpSize = _cursor.getString(_cursorIndexOfSize);
        _result.setSize(_tmpSize);
      } else {
        // Callers get null, not an exception, when nothing matches.
        _result = null;
      }
      return _result;
    } finally {
      // As in the other methods, cleanup runs whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserListItemWithCartQty> getUserListItemsWithCartQtyByListIdDefault(
      int userListIdPram) {
    // cartQty is the sum of Quantity over the non-deleted UserCart rows that point at each item.
    // When an item has no such rows, sum() yields NULL rather than 0. Unchecked rows come first
    // (IsCheckedOff 0 before 1), and within each group rows run by Position, highest first. For
    // example, unchecked items at positions 3 and 1 and a checked item at position 5 come out as
    // 3, 1, 5.
    final String _sql = "select *, (select sum(Quantity) from UserCart where IsDeleted = 0 and UserListItemId = A.UserListItemId) as cartQty from UserListItem as A where A.IsDeleted = 0 and A.UserListId = ? order by A.IsCheckedOff ASC, Position DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int list id is widened to long for binding. SQLite integers hold up to 64 bits, so no
    // value is lost.
    _statement.bindLong(_argIndex, userListIdPram);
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
      final int _cursorIndexOfServerUserListId = _cursor.getColumnIndexOrThrow("ListServerId");
      final int _cursorIndexOfUserCheckinId = _cursor.getColumnIndexOrThrow("UserCheckinId");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfCheckedOff = _cursor.getColumnIndexOrThrow("IsCheckedOff");
      final int _cursorIndexOfTax = _cursor.getColumnIndexOrThrow("Tax");
      final int _cursorIndexOfAisleNumber = _cursor.getColumnIndexOrThrow("AisleNumber");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("Size");
      // This name must match the alias cartQty in the SQL exactly. If only one of them is renamed,
      // this line throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfCartQty = _cursor.getColumnIndexOrThrow("cartQty");
      final List<UserListItemWithCartQty> _result = new ArrayList<UserListItemWithCartQty>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserListItemWithCartQty _item;
        _item = new UserListItemWithCartQty();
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
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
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
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final boolean _tmpSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = _tmp != 0;
        _item.setSync(_tmpSync);
        final boolean _tmpSyncImage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSyncImage);
        _tmpSyncImage = _tmp_1 != 0;
        _item.setSyncImage(_tmpSyncImage);
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        _item.setServerId(_tmpServerId);
        final int _tmpServerUserListId;
        _tmpServerUserListId = _cursor.getInt(_cursorIndexOfServerUserListId);
        _item.setServerListId(_tmpServerUserListId);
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
        // The WHERE clause admits only IsDeleted = 0, so this is always false here.
        _item.setDeleted(_tmpIsDeleted);
        final boolean _tmpCheckedOff;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCheckedOff);
        _tmpCheckedOff = _tmp_3 != 0;
        _item.setCheckedOff(_tmpCheckedOff);
        final float _tmpTax;
        _tmpTax = _cursor.getFloat(_cursorIndexOfTax);
        _item.setTax(_tmpTax);
        final String _tmpAisleNumber;
        _tmpAisleNumber = _cursor.getString(_cursorIndexOfAisleNumber);
        _item.setAisleNumber(_tmpAisleNumber);
        final String _tmpSize;
        _tmpSize = _cursor.getString(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        final int _tmpCartQty;
        // A NULL sum from the subquery is read here with getInt, so how an item with no cart rows
        // appears depends on how the cursor reads NULL as an int.
        _tmpCartQty = _cursor.getInt(_cursorIndexOfCartQty);
        _item.setCartQty(_tmpCartQty);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserListItemWithCartQty> getUserListItemsWithCartQtyByListIdAlphabetically(
      int userListIdPram) {
    // This is the same query as the default ordering except for the tie-break. Within the
    // unchecked and checked groups, items sort by Name ignoring ASCII case, so "apple" comes
    // before "Banana". NOCASE does not fold non-ASCII letters, and rows with equal names have no
    // defined order among themselves.
    final String _sql = "select *, (select sum(Quantity) from UserCart where IsDeleted = 0 and UserListItemId = A.UserListItemId) as cartQty from UserListItem as A where A.IsDeleted = 0 and A.UserListId = ? order by A.IsCheckedOff ASC, Name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userListIdPram);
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
      final int _cursorIndexOfServerUserListId = _cursor.getColumnIndexOrThrow("ListServerId");
      final int _cursorIndexOfUserCheckinId = _cursor.getColumnIndexOrThrow("UserCheckinId");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfCheckedOff = _cursor.getColumnIndexOrThrow("IsCheckedOff");
      final int _cursorIndexOfTax = _cursor.getColumnIndexOrThrow("Tax");
      final int _cursorIndexOfAisleNumber = _cursor.getColumnIndexOrThrow("AisleNumber");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("Size");
      final int _cursorIndexOfCartQty = _cursor.getColumnIndexOrThrow("cartQty");
      final List<UserListItemWithCartQty> _result = new ArrayList<UserListItemWithCartQty>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserListItemWithCartQty _item;
        _item = new UserListItemWithCartQty();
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
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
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
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final boolean _tmpSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = _tmp != 0;
        _item.setSync(_tmpSync);
        final boolean _tmpSyncImage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSyncImage);
        _tmpSyncImage = _tmp_1 != 0;
        _item.setSyncImage(_tmpSyncImage);
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        _item.setServerId(_tmpServerId);
        final int _tmpServerUserListId;
        _tmpServerUserListId = _cursor.getInt(_cursorIndexOfServerUserListId);
        _item.setServerListId(_tmpServerUserListId);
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
        // The WHERE clause admits only IsDeleted = 0, so this is always false here.
        _item.setDeleted(_tmpIsDeleted);
        final boolean _tmpCheckedOff;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCheckedOff);
        _tmpCheckedOff = _tmp_3 != 0;
        _item.setCheckedOff(_tmpCheckedOff);
        final float _tmpTax;
        _tmpTax = _cursor.getFloat(_cursorIndexOfTax);
        _item.setTax(_tmpTax);
        final String _tmpAisleNumber;
        _tmpAisleNumber = _cursor.getString(_cursorIndexOfAisleNumber);
        _item.setAisleNumber(_tmpAisleNumber);
        final String _tmpSize;
        _tmpSize = _cursor.getString(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        final int _tmpCartQty;
        _tmpCartQty = _cursor.getInt(_cursorIndexOfCartQty);
        _item.setCartQty(_tmpCartQty);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
