package com.valdemex.swiftshopper.database;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.valdemex.swiftshopper.database.dbmodel.ListActivity;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.database.dbmodel.UserCheckin;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation. Each method acquires a pooled statement, binds arguments by 1-based
 * index, runs the query on the calling thread and maps the cursor. It then closes the cursor and
 * releases the statement in a finally block, so both are freed even when mapping throws.
 */
public class CommonDao_Impl implements CommonDao {
  /**
   * Every query in this class goes through this database.
   */
  private final RoomDatabase __db;

  @Override
  public int isExitUserListItemByUserListIdAndNameAndBarcodeAndType(final int userListId,
      final String barcode, final String barcodeType, final String name) {
    // Parameters arrive as (userListId, barcode, barcodeType, name), the order of the placeholders
    // here, not the Name-before-Barcode order of the method name. LIKE compares ASCII letters
    // case-insensitively and treats % and _ in the arguments as wildcards, so "milk" counts a row
    // named "Milk" and "a_c" counts "abc".
    final String _sql = "select COUNT(*) from UserListItem where UserListId = ? and Barcode LIKE ? and BarcodeType LIKE ? and Name LIKE ? and IsDeleted = 0";
    // The second argument must equal the number of ? placeholders in the SQL. Here it is 4, bound
    // at indexes 1 to 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userListId);
    _argIndex = 2;
    // A null argument binds SQL NULL, and "Barcode LIKE NULL" is never true, so any null argument
    // makes the count 0.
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
      // COUNT(*) always yields exactly one row, so the fallback to 0 is only a guard.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Close the cursor before releasing the statement. release() returns the statement to Room's
      // shared pool, so it must not be touched afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserListItem getExitUserListItemByUserListIdAndNameAndBarcodeAndType(final int userListId,
      final String barcode, final String barcodeType, final String name) {
    // Same filter as the count query: case-insensitive LIKE with % and _ acting as wildcards, and
    // soft-deleted rows are skipped.
    final String _sql = "select * from UserListItem where UserListId = ? and Barcode LIKE ? and BarcodeType LIKE ? and Name LIKE ? and IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userListId);
    _argIndex = 2;
    // Binding NULL here makes the LIKE test never true, so a null argument always gives a null
    // result.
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
      // Column indexes are resolved by name once, before reading any row. A missing column throws
      // IllegalArgumentException rather than reading the wrong field. Note that "CategoryId" feeds
      // setCategory and "ListServerId" feeds setServerListId.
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
      // Only the first matching row is mapped. With no ORDER BY, which duplicate that is has no
      // fixed order. With no match the result is null, not an empty item.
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
        // Price and Tax are read as float, so stored REAL values lose precision beyond float
        // range.
        _result.setPrice(_cursor.getFloat(_cursorIndexOfPrice));
        _result.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        // Flags are stored as integers: any nonzero value maps to true and 0 maps to false. For
        // example, 1 gives true and 0 gives false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSync);
        _result.setSync(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSyncImage);
        _result.setSyncImage(_tmp_1 != 0);
        _result.setServerId(_cursor.getInt(_cursorIndexOfServerId));
        _result.setServerListId(_cursor.getInt(_cursorIndexOfServerListId));
        _result.setUserCheckinId(_cursor.getInt(_cursorIndexOfUserCheckinId));
        _result.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
        _result.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
        _result.setDeleteDate(_cursor.getString(_cursorIndexOfDeleteDate));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
        _result.setDeleted(_tmp_2 != 0);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCheckedOff);
        _result.setCheckedOff(_tmp_3 != 0);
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

  /**
   * Returns every LoyaltyCard row, soft-deleted ones included, unlike getLoyaltyCardListCount,
   * which counts only IsDeleted = 0.
   */
  @Override
  public List<LoyaltyCard> getAllLoyaltyCard() {
    final String _sql = "SELECT * FROM LoyaltyCard";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLoyaltyCardId = _cursor.getColumnIndexOrThrow("LoyaltyCardId");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
      final int _cursorIndexOfRetailerId = _cursor.getColumnIndexOrThrow("retailerId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfCardNumber = _cursor.getColumnIndexOrThrow("CardNumber");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("Barcode");
      final int _cursorIndexOfBarcodeType = _cursor.getColumnIndexOrThrow("BarcodeType");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("Image");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfExpiryDate = _cursor.getColumnIndexOrThrow("ExpiryDate");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("IsSync");
      final int _cursorIndexOfSyncImage = _cursor.getColumnIndexOrThrow("IsSyncImage");
      // Presized to the row count. moveToNext starts before the first row, so every row is
      // visited. An empty table yields an empty list, never null.
      final List<LoyaltyCard> _result = new ArrayList<LoyaltyCard>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LoyaltyCard _item;
        _item = new LoyaltyCard();
        _item.setLoyaltyCardId(_cursor.getInt(_cursorIndexOfLoyaltyCardId));
        _item.setServerId(_cursor.getInt(_cursorIndexOfServerId));
        _item.setRetailerId(_cursor.getInt(_cursorIndexOfRetailerId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setCardNumber(_cursor.getString(_cursorIndexOfCardNumber));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
        _item.setBarcodeType(_cursor.getString(_cursorIndexOfBarcodeType));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        _item.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
        _item.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
        _item.setDeleteDate(_cursor.getString(_cursorIndexOfDeleteDate));
        _item.setExpiryDate(_cursor.getString(_cursorIndexOfExpiryDate));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        _item.setDeleted(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSync);
        _item.setSync(_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSyncImage);
        _item.setSyncImage(_tmp_2 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The id is taken as a long but stored into the card through getInt, so ids must fit in 32 bits
   * to round-trip. A soft-deleted card returns null just like a missing one.
   */
  @Override
  public LoyaltyCard getLoyaltyCardById(final long loyaltyCardId) {
    final String _sql = "SELECT * FROM LoyaltyCard WHERE IsDeleted = 0 AND LoyaltyCardId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loyaltyCardId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLoyaltyCardId = _cursor.getColumnIndexOrThrow("LoyaltyCardId");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
      final int _cursorIndexOfRetailerId = _cursor.getColumnIndexOrThrow("retailerId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfCardNumber = _cursor.getColumnIndexOrThrow("CardNumber");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("Barcode");
      final int _cursorIndexOfBarcodeType = _cursor.getColumnIndexOrThrow("BarcodeType");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("Image");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfExpiryDate = _cursor.getColumnIndexOrThrow("ExpiryDate");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("IsSync");
      final int _cursorIndexOfSyncImage = _cursor.getColumnIndexOrThrow("IsSyncImage");
      final LoyaltyCard _result;
      if(_cursor.moveToFirst()) {
        _result = new LoyaltyCard();
        _result.setLoyaltyCardId(_cursor.getInt(_cursorIndexOfLoyaltyCardId));
        _result.setServerId(_cursor.getInt(_cursorIndexOfServerId));
        _result.setRetailerId(_cursor.getInt(_cursorIndexOfRetailerId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setCardNumber(_cursor.getString(_cursorIndexOfCardNumber));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
        _result.setBarcodeType(_cursor.getString(_cursorIndexOfBarcodeType));
        _result.setImage(_cursor.getString(_cursorIndexOfImage));
        _result.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
        _result.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
        _result.setDeleteDate(_cursor.getString(_cursorIndexOfDeleteDate));
        _result.setExpiryDate(_cursor.getString(_cursorIndexOfExpiryDate));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        _result.setDeleted(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSync);
        _result.setSync(_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSyncImage);
        _result.setSyncImage(_tmp_2 != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts only cards not soft-deleted. The one COUNT row makes the 0 fallback a guard.
   */
  @Override
  public int getLoyaltyCardListCount() {
    final String _sql = "SELECT COUNT(*) FROM LoyaltyCard where IsDeleted = 0";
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

  /**
   * Returns all check-ins, soft-deleted ones included.
   */
  @Override
  public List<UserCheckin> getAllUserCheckin() {
    final String _sql = "SELECT * FROM UserCheckin";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserCheckinId = _cursor.getColumnIndexOrThrow("UserCheckinId");
      final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("LocationId");
      final int _cursorIndexOfCheckinTime = _cursor.getColumnIndexOrThrow("CheckinTime");
      final int _cursorIndexOfCheckoutTime = _cursor.getColumnIndexOrThrow("CheckoutTime");
      final int _cursorIndexOfPlaceId = _cursor.getColumnIndexOrThrow("PlaceId");
      final int _cursorIndexOfServerUserCheckinId = _cursor.getColumnIndexOrThrow("ServerUserCheckinId");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("IsSync");
      final List<UserCheckin> _result = new ArrayList<UserCheckin>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserCheckin _item;
        _item = new UserCheckin();
        _item.setUserCheckinId(_cursor.getInt(_cursorIndexOfUserCheckinId));
        // LocationId is the only id here read as a long. The other ids use getInt and would be cut
        // to 32 bits.
        _item.setLocationId(_cursor.getLong(_cursorIndexOfLocationId));
        _item.setCheckinTime(_cursor.getString(_cursorIndexOfCheckinTime));
        _item.setCheckoutTime(_cursor.getString(_cursorIndexOfCheckoutTime));
        _item.setPlaceId(_cursor.getString(_cursorIndexOfPlaceId));
        _item.setServerUserCheckinId(_cursor.getInt(_cursorIndexOfServerUserCheckinId));
        _item.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
        _item.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
        _item.setDeleteDate(_cursor.getString(_cursorIndexOfDeleteDate));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        _item.setDeleted(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSync);
        _item.setSync(_tmp_1 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns true or false from the matching row rather than a row count.
   */
  @Override
  public boolean isExitUserCheckInByRecord(final String checkoutTimeType) {
    // Matches rows whose CheckoutTime has the given SQLite storage type
    final String _sql = "select * from UserCheckin where typeof(CheckoutTime) = ? and IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // typeof() returns a type name such as 'null' or 'text' and never NULL, so a null argument
    // never matches and the method returns false.
    if (checkoutTimeType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, checkoutTimeType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final boolean _result;
      // The result is false when no non-deleted row has a CheckoutTime of the given storage type.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all list activity rows, soft-deleted ones included. Latitude and Longitude are kept as
   * strings, not numbers.
   */
  @Override
  public List<ListActivity> getAllListActivity() {
    final String _sql = "SELECT * FROM ListActivity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfListActivityId = _cursor.getColumnIndexOrThrow("ListActivityId");
      final int _cursorIndexOfActivityTypeId = _cursor.getColumnIndexOrThrow("ActivityTypeId");
      final int _cursorIndexOfUserListItemId = _cursor.getColumnIndexOrThrow("UserListItemId");
      final int _cursorIndexOfLoyaltyCardId = _cursor.getColumnIndexOrThrow("LoyaltyCardId");
      final int _cursorIndexOfUserCheckinId = _cursor.getColumnIndexOrThrow("UserCheckinId");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("Latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("Longitude");
      final int _cursorIndexOfCheckoutScreenPreference = _cursor.getColumnIndexOrThrow("checkoutScreenPreference");
      final int _cursorIndexOfServerListItemId = _cursor.getColumnIndexOrThrow("ServerListItemId");
      final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("IsSync");
      final int _cursorIndexOfCheckOut = _cursor.getColumnIndexOrThrow("IsCheckOut");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final List<ListActivity> _result = new ArrayList<ListActivity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ListActivity _item;
        _item = new ListActivity();
        _item.setListActivityId(_cursor.getInt(_cursorIndexOfListActivityId));
        _item.setActivityTypeId(_cursor.getInt(_cursorIndexOfActivityTypeId));
        _item.setUserListItemId(_cursor.getInt(_cursorIndexOfUserListItemId));
        _item.setLoyaltyCardId(_cursor.getInt(_cursorIndexOfLoyaltyCardId));
        _item.setUserCheckinId(_cursor.getInt(_cursorIndexOfUserCheckinId));
        _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _item.setCheckoutScreenPreference(_cursor.getString(_cursorIndexOfCheckoutScreenPreference));
        _item.setServerListItemId(_cursor.getInt(_cursorIndexOfServerListItemId));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSync);
        _item.setSync(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCheckOut);
        _item.setCheckOut(_tmp_1 != 0);
        _item.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
        _item.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
        _item.setDeleteDate(_cursor.getString(_cursorIndexOfDeleteDate));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
        _item.setDeleted(_tmp_2 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns how many non-deleted UserCart rows reference the list item. The result is 0 when there
   * are none.
   */
  @Override
  public int isExitCartItemByUserListItemId(final int userListItemId) {
    // Soft-deleted cart rows are excluded, so an item removed from the cart counts as absent.
    final String _sql = "select COUNT(*) from UserCart where UserListItemId = ? and IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
}
