package com.valdemex.swiftshopper.database;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method acquires a pooled statement, binds its arguments, runs the query on __db, maps the
 * rows, and then frees the cursor and statement.
 */
public class CommonDao_Impl implements CommonDao {
  /**
   * Every query in this class runs through this database.
   */
  private final RoomDatabase __db;

  @Override
  public List<UserListItemWithCartQty> getUserListItemsWithCartQtyByListIdCategory(
      int listId) {
    // sum() yields NULL rather than 0 when an item has no undeleted UserCart rows, so cartQty can
    // be NULL even though it is read with getInt. Unchecked items (IsCheckedOff 0) come before
    // checked ones, and each group is sorted by category. The unqualified CategoryId resolves to
    // the outer UserListItem row, since UserCart is only in scope inside the subquery.
    final String _sql = "select *, (select sum(Quantity) from UserCart where IsDeleted = 0 and UserListItemId = A.UserListItemId) as cartQty from UserListItem as A where A.IsDeleted = 0 and A.UserListId = ? order by A.IsCheckedOff ASC, CategoryId ASC";
    // The second argument is the number of placeholders in _sql and must equal the count of ? in
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name, not by position. If any name is missing from the result,
      // getColumnIndexOrThrow throws before a single row is read. Renaming a column therefore
      // breaks this query.
      final int _cursorIndexOfUserListItemId = _cursor.getColumnIndexOrThrow("UserListItemId");
      final int _cursorIndexOfUserListId = _cursor.getColumnIndexOrThrow("UserListId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      // The column is named CategoryId but it feeds setCategory. A rename must keep this pairing.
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
      // The column ListServerId feeds setServerListId. The column and setter names differ on
      // purpose.
      final int _cursorIndexOfServerListId = _cursor.getColumnIndexOrThrow("ListServerId");
      final int _cursorIndexOfUserCheckinId = _cursor.getColumnIndexOrThrow("UserCheckinId");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfCheckedOff = _cursor.getColumnIndexOrThrow("IsCheckedOff");
      final int _cursorIndexOfTax = _cursor.getColumnIndexOrThrow("Tax");
      final int _cursorIndexOfAisleNumber = _cursor.getColumnIndexOrThrow("AisleNumber");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("Size");
      // cartQty exists only as the alias in the SELECT. Renaming the alias without changing this
      // lookup would throw.
      final int _cursorIndexOfCartQty = _cursor.getColumnIndexOrThrow("cartQty");
      // Sizing the list with getCount avoids regrowth. A zero count gives an empty list, never
      // null.
      final List<UserListItemWithCartQty> _result = new ArrayList<UserListItemWithCartQty>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits every row exactly once.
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
        // Flags are stored as integers. Any nonzero value reads as true; only 0 reads as false.
        final boolean _tmpIsSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSync);
        _tmpIsSync = _tmp != 0;
        _item.setSync(_tmpIsSync);
        final boolean _tmpIsSyncImage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSyncImage);
        _tmpIsSyncImage = _tmp_1 != 0;
        _item.setSyncImage(_tmpIsSyncImage);
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        _item.setServerId(_tmpServerId);
        final int _tmpServerListId;
        _tmpServerListId = _cursor.getInt(_cursorIndexOfServerListId);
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
        final boolean _tmpDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_2 != 0;
        _item.setDeleted(_tmpDeleted);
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
        // A NULL cartQty, meaning no cart rows, is read through getInt and comes back as a plain
        // int. The item cannot tell it apart from a real sum.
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

  @Override
  public List<UserListItemWithCartQty> getUserListItemsWithCartQtyByAisleNumber(
      int listId) {
    // The cartQty subquery and the NULL-when-empty case match the category query. Only the second
    // sort key differs. If AisleNumber values are stored as text, they sort character by
    // character, so "10" comes before "2".
    final String _sql = "select *, (select sum(Quantity) from UserCart where IsDeleted = 0 and UserListItemId = A.UserListItemId) as cartQty from UserListItem as A where A.IsDeleted = 0 and A.UserListId = ? order by A.IsCheckedOff ASC, AisleNumber ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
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
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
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
        final boolean _tmpIsSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSync);
        _tmpIsSync = _tmp != 0;
        _item.setSync(_tmpIsSync);
        final boolean _tmpIsSyncImage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSyncImage);
        _tmpIsSyncImage = _tmp_1 != 0;
        _item.setSyncImage(_tmpIsSyncImage);
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        _item.setServerId(_tmpServerId);
        final int _tmpServerListId;
        _tmpServerListId = _cursor.getInt(_cursorIndexOfServerListId);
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
        final boolean _tmpDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_2 != 0;
        _item.setDeleted(_tmpDeleted);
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

  @Override
  public int isUserListItemWithSameNameExists(String name, int listId) {
    // COLLATE NOCASE makes Name compare without regard to ASCII case. Because of IsDeleted = 0,
    // soft-deleted rows never count as a clash.
    final String _sql = "SELECT COUNT(*) FROM UserListItem where Name = ? COLLATE NOCASE and UserListId = ? and IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null name is bound as SQL NULL. "Name = NULL" is never true, so the count for a null name
    // is always 0.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, listId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, so the 0 fallback only guards an empty cursor.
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
  public int isUserListItemWithSameNameIdExists(String name, int userListItemId, int listId) {
    // UPPER() on both sides makes the name test case-insensitive for ASCII letters. The row given
    // by userListItemId is excluded, so an item being renamed is not counted as its own duplicate.
    final String _sql = "SELECT COUNT(*) FROM UserListItem where UPPER(Name) = UPPER(?) and UserListId = ? and UserListItemId != ? and IsDeleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The bind order follows the placeholders in the SQL, not the method's parameter order. Slot 2
    // is UserListId and slot 3 is the excluded UserListItemId. Swapping them would silently
    // compare the wrong columns.
    _argIndex = 2;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userListItemId);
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
  public int isExitUserListItemByNameAndBarcodeAndType(String barcode, String barcodeType,
      String name) {
    // LIKE matches ASCII letters without regard to case, and any % or _ in the bound values acts
    // as a wildcard. A NULL argument makes LIKE yield NULL, so any null parameter gives a count of
    // 0. The result is a count: any value above 0 means a match exists.
    final String _sql = "select COUNT(*) from UserListItem where Barcode LIKE ? and BarcodeType LIKE ? and Name LIKE ? and IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Each null argument is bound as SQL NULL, not as an empty string.
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    _argIndex = 2;
    if (barcodeType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcodeType);
    }
    _argIndex = 3;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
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
  public int isExitUserListItemByUserListItemIdAndNameAndBarcodeAndType(int userListItemId,
      String barcode, String barcodeType, String name) {
    // The id must match exactly, while the three text fields use LIKE. So this counts at most the
    // rows with that one id, and only when their text fields match.
    final String _sql = "select COUNT(*) from UserListItem where UserListItemId = ? and Barcode LIKE ? and BarcodeType LIKE ? and Name LIKE ? and IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Binding slots are 1-based and follow the order of ? in the SQL.
    _statement.bindLong(_argIndex, userListItemId);
    _argIndex = 2;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    _argIndex = 3;
    if (barcodeType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcodeType);
    }
    _argIndex = 4;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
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
  public UserListItem getUserListItemByNameAndBarcodeAndType(String barcode, String barcodeType,
      String name) {
    // There is no ORDER BY, so when several rows match, which one is returned is not fixed. The
    // LIKE rules of the count query apply here too: ASCII case is ignored and % and _ act as
    // wildcards.
    final String _sql = "select * from UserListItem where Barcode LIKE ? and BarcodeType LIKE ? and Name LIKE ? and IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    _argIndex = 2;
    if (barcodeType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcodeType);
    }
    _argIndex = 3;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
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
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfCheckedOff = _cursor.getColumnIndexOrThrow("IsCheckedOff");
      final int _cursorIndexOfTax = _cursor.getColumnIndexOrThrow("Tax");
      final int _cursorIndexOfAisleNumber = _cursor.getColumnIndexOrThrow("AisleNumber");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("Size");
      final UserListItem _result;
      // Only the first row is mapped; any further matches are ignored.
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
        final boolean _tmpIsSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSync);
        _tmpIsSync = _tmp != 0;
        _result.setSync(_tmpIsSync);
        final boolean _tmpIsSyncImage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSyncImage);
        _tmpIsSyncImage = _tmp_1 != 0;
        _result.setSyncImage(_tmpIsSyncImage);
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        _result.setServerId(_tmpServerId);
        final int _tmpServerListId;
        _tmpServerListId = _cursor.getInt(_cursorIndexOfServerListId);
        _result.setServerListId(_tmpServerListId);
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
        final boolean _tmpDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_2 != 0;
        _result.setDeleted(_tmpDeleted);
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
        // The caller gets null, not an empty object, when nothing matches.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
