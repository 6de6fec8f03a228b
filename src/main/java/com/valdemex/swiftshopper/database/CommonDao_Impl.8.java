package com.valdemex.swiftshopper.database;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import com.valdemex.swiftshopper.database.dbmodel.LocationMaster;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;

/**
 * Room-backed implementation of CommonDao. Every query takes a statement from Room's shared pool
 * and binds arguments in placeholder order. It maps at most the first row, then closes the cursor
 * and releases the statement in a finally block. Cart queries skip rows whose IsDeleted flag is
 * nonzero.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class CommonDao_Impl implements CommonDao {
  // Every query runs through this database. Nothing in this class ever closes it.
  private final RoomDatabase __db;

  @Override
  public UserCart getCartItemByUserListItemId(int listItemId) {
    // This is a soft-delete filter: cart rows flagged IsDeleted stay in the table but are
    // invisible to every cart lookup here.
    final String _sql = "select * from UserCart where UserListItemId = ? and IsDeleted = 0";
    // The second argument to acquire must equal the number of ? placeholders. Bind indexes start
    // at 1, not 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listItemId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are resolved by name once, before any row is read. getColumnIndexOrThrow throws if
      // UserCart lacks a column, so renaming an entity column means updating these names too.
      final int _cursorIndexOfCartId = _cursor.getColumnIndexOrThrow("CartId");
      final int _cursorIndexOfUserListItemId = _cursor.getColumnIndexOrThrow("UserListItemId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("ItemCode");
      final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("Barcode");
      final int _cursorIndexOfBarcodeType = _cursor.getColumnIndexOrThrow("BarcodeType");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("Price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfTax = _cursor.getColumnIndexOrThrow("Tax");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("Size");
      final int _cursorIndexOfAisleNumber = _cursor.getColumnIndexOrThrow("AisleNumber");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfDealId = _cursor.getColumnIndexOrThrow("DealId");
      final UserCart _result;
      // Only the first row is mapped. The query has no ORDER BY, so when several rows match, which
      // one comes back is unspecified. No match returns null, so callers must handle null.
      if(_cursor.moveToFirst()) {
        _result = new UserCart();
        _result.setCartId(_cursor.getInt(_cursorIndexOfCartId));
        _result.setUserListItemId(_cursor.getInt(_cursorIndexOfUserListItemId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setItemCode(_cursor.getString(_cursorIndexOfItemCode));
        _result.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
        _result.setBarcodeType(_cursor.getString(_cursorIndexOfBarcodeType));
        _result.setPrice(_cursor.getFloat(_cursorIndexOfPrice));
        _result.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        _result.setTax(_cursor.getFloat(_cursorIndexOfTax));
        _result.setSize(_cursor.getString(_cursorIndexOfSize));
        _result.setAisleNumber(_cursor.getString(_cursorIndexOfAisleNumber));
        _result.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
        _result.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
        _result.setDeleteDate(_cursor.getString(_cursorIndexOfDeleteDate));
        final int _tmp;
        // IsDeleted is stored as an integer, and any nonzero value means deleted, e.g. 1 gives
        // true and 0 gives false. Because of the WHERE filter, rows read here always map to false.
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _result.setDeleted(_tmp != 0);
        _result.setDealId(_cursor.getString(_cursorIndexOfDealId));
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
  public int isExitCartItemByUserListItemIdAndItemCode(int listItemId, String itemCode) {
    // ItemCode is matched with LIKE, not =, so the bound value acts as a pattern. In it % and _
    // are wildcards and ASCII letters match regardless of case, e.g. "ab%" matches "AB12".
    final String _sql = "select COUNT(*) from UserCart where UserListItemId = ? and ItemCode LIKE ? and IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listItemId);
    _argIndex = 2;
    // A null itemCode binds SQL NULL. LIKE NULL is never true, so the count is 0 and no row is
    // found.
    if (itemCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemCode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) without GROUP BY always yields exactly one row, so the 0 fallback is only a
      // guard.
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
  public UserCart getCartItemByUserListItemIdAndItemCode(int listItemId, String itemCode) {
    // This uses the same filter as isExitCartItemByUserListItemIdAndItemCode, so a nonzero count
    // there means this returns a row. It still returns only the first match.
    final String _sql = "select * from UserCart where UserListItemId = ? and ItemCode LIKE ? and IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listItemId);
    _argIndex = 2;
    if (itemCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemCode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCartId = _cursor.getColumnIndexOrThrow("CartId");
      final int _cursorIndexOfUserListItemId = _cursor.getColumnIndexOrThrow("UserListItemId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("ItemCode");
      final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("Barcode");
      final int _cursorIndexOfBarcodeType = _cursor.getColumnIndexOrThrow("BarcodeType");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("Price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfTax = _cursor.getColumnIndexOrThrow("Tax");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("Size");
      final int _cursorIndexOfAisleNumber = _cursor.getColumnIndexOrThrow("AisleNumber");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfDealId = _cursor.getColumnIndexOrThrow("DealId");
      final UserCart _result;
      if(_cursor.moveToFirst()) {
        _result = new UserCart();
        _result.setCartId(_cursor.getInt(_cursorIndexOfCartId));
        _result.setUserListItemId(_cursor.getInt(_cursorIndexOfUserListItemId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setItemCode(_cursor.getString(_cursorIndexOfItemCode));
        _result.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
        _result.setBarcodeType(_cursor.getString(_cursorIndexOfBarcodeType));
        _result.setPrice(_cursor.getFloat(_cursorIndexOfPrice));
        _result.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        _result.setTax(_cursor.getFloat(_cursorIndexOfTax));
        _result.setSize(_cursor.getString(_cursorIndexOfSize));
        _result.setAisleNumber(_cursor.getString(_cursorIndexOfAisleNumber));
        _result.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
        _result.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
        _result.setDeleteDate(_cursor.getString(_cursorIndexOfDeleteDate));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _result.setDeleted(_tmp != 0);
        _result.setDealId(_cursor.getString(_cursorIndexOfDealId));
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
  public int isExitCartItemByBarcodeAndType(String barcode, String barcodeType) {
    // Both barcode and barcodeType are LIKE patterns with wildcard and case-insensitive matching.
    // A null in either one makes the count 0.
    final String _sql = "select COUNT(*) from UserCart where Barcode LIKE ? and BarcodeType LIKE ? and IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
  public UserCart getCartItemByBarcodeAndType(String barcode, String barcodeType) {
    // This query is not scoped to a list item, so the same barcode in several lists can match.
    // Only the first row is returned.
    final String _sql = "select * from UserCart where Barcode LIKE ? and BarcodeType LIKE ? and IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCartId = _cursor.getColumnIndexOrThrow("CartId");
      final int _cursorIndexOfUserListItemId = _cursor.getColumnIndexOrThrow("UserListItemId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("ItemCode");
      final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("Barcode");
      final int _cursorIndexOfBarcodeType = _cursor.getColumnIndexOrThrow("BarcodeType");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("Price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfTax = _cursor.getColumnIndexOrThrow("Tax");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("Size");
      final int _cursorIndexOfAisleNumber = _cursor.getColumnIndexOrThrow("AisleNumber");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfDealId = _cursor.getColumnIndexOrThrow("DealId");
      final UserCart _result;
      if(_cursor.moveToFirst()) {
        _result = new UserCart();
        _result.setCartId(_cursor.getInt(_cursorIndexOfCartId));
        _result.setUserListItemId(_cursor.getInt(_cursorIndexOfUserListItemId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setItemCode(_cursor.getString(_cursorIndexOfItemCode));
        _result.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
        _result.setBarcodeType(_cursor.getString(_cursorIndexOfBarcodeType));
        _result.setPrice(_cursor.getFloat(_cursorIndexOfPrice));
        _result.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        _result.setTax(_cursor.getFloat(_cursorIndexOfTax));
        _result.setSize(_cursor.getString(_cursorIndexOfSize));
        _result.setAisleNumber(_cursor.getString(_cursorIndexOfAisleNumber));
        _result.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
        _result.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
        _result.setDeleteDate(_cursor.getString(_cursorIndexOfDeleteDate));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _result.setDeleted(_tmp != 0);
        _result.setDealId(_cursor.getString(_cursorIndexOfDealId));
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
  public int isExitCartItemByUserListItemAndBarcodeAndType(int listItemId, String barcode,
      String name) {
    // The third parameter is matched against the Name column, not BarcodeType. Argument order here
    // must follow placeholder order: listItemId, barcode, name.
    final String _sql = "select COUNT(*) from UserCart where UserListItemId = ? and Barcode LIKE ? and Name LIKE ? and IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listItemId);
    _argIndex = 2;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    // Index 3 binds name. Swapping it with index 2 would match barcodes against names.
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
  public UserCart getCartItemByUserListItemAndBarcodeAndType(int listItemId, String barcode,
      String name) {
    // This uses the same filter and binding order as
    // isExitCartItemByUserListItemAndBarcodeAndType. The third parameter filters Name.
    final String _sql = "select * from UserCart where UserListItemId = ? and Barcode LIKE ? and Name LIKE ? and IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listItemId);
    _argIndex = 2;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    _argIndex = 3;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCartId = _cursor.getColumnIndexOrThrow("CartId");
      final int _cursorIndexOfUserListItemId = _cursor.getColumnIndexOrThrow("UserListItemId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("ItemCode");
      final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("Barcode");
      final int _cursorIndexOfBarcodeType = _cursor.getColumnIndexOrThrow("BarcodeType");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("Price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfTax = _cursor.getColumnIndexOrThrow("Tax");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("Size");
      final int _cursorIndexOfAisleNumber = _cursor.getColumnIndexOrThrow("AisleNumber");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfDealId = _cursor.getColumnIndexOrThrow("DealId");
      final UserCart _result;
      if(_cursor.moveToFirst()) {
        _result = new UserCart();
        _result.setCartId(_cursor.getInt(_cursorIndexOfCartId));
        _result.setUserListItemId(_cursor.getInt(_cursorIndexOfUserListItemId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setItemCode(_cursor.getString(_cursorIndexOfItemCode));
        _result.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
        _result.setBarcodeType(_cursor.getString(_cursorIndexOfBarcodeType));
        _result.setPrice(_cursor.getFloat(_cursorIndexOfPrice));
        _result.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        _result.setTax(_cursor.getFloat(_cursorIndexOfTax));
        _result.setSize(_cursor.getString(_cursorIndexOfSize));
        _result.setAisleNumber(_cursor.getString(_cursorIndexOfAisleNumber));
        _result.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
        _result.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
        _result.setDeleteDate(_cursor.getString(_cursorIndexOfDeleteDate));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _result.setDeleted(_tmp != 0);
        _result.setDealId(_cursor.getString(_cursorIndexOfDealId));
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
  public int getCountCartItem() {
    // This counts only cart rows not soft-deleted. There are no placeholders, hence 0 arguments to
    // acquire.
    final String _sql = "select COUNT(*) from UserCart where IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
  public LocationMaster getLocationMaster(String placeId) {
    // Unlike the cart queries, this has no IsDeleted filter, so a location flagged deleted is
    // still returned. PlaceId is matched with LIKE, so wildcards in placeId can match other
    // places.
    final String _sql = "select * from LocationMaster where PlaceId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null placeId binds SQL NULL, which LIKE never matches, so the result is null.
    if (placeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, placeId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("LocationId");
      final int _cursorIndexOfLoyaltyCardId = _cursor.getColumnIndexOrThrow("LoyaltyCardId");
      final int _cursorIndexOfPlaceId = _cursor.getColumnIndexOrThrow("PlaceId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("Location");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final LocationMaster _result;
      // Only the first matching location is mapped. No match returns null.
      if(_cursor.moveToFirst()) {
        _result = new LocationMaster();
        // LocationMaster fields are assigned directly rather than through setters.
        _result.locationId = _cursor.getInt(_cursorIndexOfLocationId);
        _result.loyaltyCardId = _cursor.getInt(_cursorIndexOfLoyaltyCardId);
        _result.placeId = _cursor.getString(_cursorIndexOfPlaceId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.serverId = _cursor.getInt(_cursorIndexOfServerId);
        // Location is read as raw bytes and stored undecoded. A NULL column gives a null array.
        _result.location = _cursor.getBlob(_cursorIndexOfLocation);
        _result.insertDate = _cursor.getString(_cursorIndexOfInsertDate);
        _result.updateDate = _cursor.getString(_cursorIndexOfUpdateDate);
        _result.deleteDate = _cursor.getString(_cursorIndexOfDeleteDate);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        // As with the cart rows, any nonzero IsDeleted means true. Here it can be true, since the
        // query does not filter on it.
        _result.isDeleted = _tmp != 0;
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
  public int getCountRoleMaster() {
    final String _sql = "SELECT * FROM RoleMaster WHERE IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
}
