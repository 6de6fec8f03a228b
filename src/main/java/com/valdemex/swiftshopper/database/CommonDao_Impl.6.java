package com.valdemex.swiftshopper.database;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;

/**
 * Reads UserListItem rows for CommonDao. Every query keeps only rows whose IsDeleted equals 0, so
 * soft-deleted rows, and rows where IsDeleted is NULL, are never returned or counted. Each method
 * runs synchronously on the calling thread and holds its cursor and statement only for the length
 * of the call.
 */
public class CommonDao_Impl implements CommonDao {
    private final RoomDatabase __db;


    @Override
    public UserListItem getUserListItemByUserListItemIdAndNameAndBarcodeAndType(int userListItemId,
                                                                                String barcode, String barcodeType,
                                                                                String name) {
        // Parameters bind in placeholder order, not in the order the method name lists them: 1 is
        // userListItemId, 2 is barcode, 3 is barcodeType and 4 is name. LIKE receives the values
        // unchanged, so a % or _ inside them acts as a wildcard. SQLite's LIKE also ignores ASCII
        // case by default, so "abc" matches a stored "ABC".
        final String _sql = "select * from UserListItem where UserListItemId = ? and Barcode LIKE ? and BarcodeType LIKE ? and Name LIKE ? and IsDeleted = 0";
        // The argument count passed to acquire must equal the number of ? placeholders. Adding a
        // condition means raising this number and binding the new index.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userListItemId);
        _argIndex = 2;
        // A null argument binds SQL NULL, and "Barcode LIKE NULL" is never true. A null barcode,
        // barcodeType or name therefore makes this method return null instead of matching any
        // value.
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
            // Every column index is resolved before the cursor moves. A renamed or missing column
            // therefore throws IllegalArgumentException even when no row matches.
            final int _cursorIndexOfUserListItemId = _cursor.getColumnIndexOrThrow("UserListItemId");
            final int _cursorIndexOfUserListId = _cursor.getColumnIndexOrThrow("UserListId");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
            // The CategoryId column is stored through setCategory as an int.
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("CategoryId");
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
            // The column is ListServerId but the setter is setServerListId. A rename on either
            // side must keep this pairing.
            final int _cursorIndexOfServerListId = _cursor.getColumnIndexOrThrow("ListServerId");
            final int _cursorIndexOfUserCheckinId = _cursor.getColumnIndexOrThrow("UserCheckinId");
            final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
            final int _cursorIndexOfUpDateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
            final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
            final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
            final int _cursorIndexOfIsCheckedOff = _cursor.getColumnIndexOrThrow("IsCheckedOff");
            final int _cursorIndexOfTax = _cursor.getColumnIndexOrThrow("Tax");
            final int _cursorIndexOfAisleNumber = _cursor.getColumnIndexOrThrow("AisleNumber");
            final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("Size");
            final UserListItem _result;
            // Only the first row is read. The query has no ORDER BY, so when several live rows
            // match, which one comes back is not fixed.
            if (_cursor.moveToFirst()) {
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
                // Price is read as a float, so a REAL value stored with more precision is rounded
                // on read.
                _result.setPrice(_cursor.getFloat(_cursorIndexOfPrice));
                _result.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
                final int _tmp;
                // Flags are stored as integers. Any nonzero value reads as true. A NULL reads as 0
                // and so as false.
                _tmp = _cursor.getInt(_cursorIndexOfIsSync);
                _result.setSync(_tmp != 0);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSyncImage);
                _result.setSyncImage(_tmp_1 != 0);
                // With the SQLite cursor, getInt gives 0 for a NULL column, so an item with no
                // ServerId reads back as 0.
                _result.setServerId(_cursor.getInt(_cursorIndexOfServerId));
                _result.setServerListId(_cursor.getInt(_cursorIndexOfServerListId));
                _result.setUserCheckinId(_cursor.getInt(_cursorIndexOfUserCheckinId));
                _result.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
                _result.setUpdateDate(_cursor.getString(_cursorIndexOfUpDateDate));
                _result.setDeleteDate(_cursor.getString(_cursorIndexOfDeleteDate));
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _result.setDeleted(_tmp_2 != 0);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsCheckedOff);
                _result.setCheckedOff(_tmp_3 != 0);
                _result.setTax(_cursor.getFloat(_cursorIndexOfTax));
                _result.setAisleNumber(_cursor.getString(_cursorIndexOfAisleNumber));
                _result.setSize(_cursor.getString(_cursorIndexOfSize));
            } else {
                // When no live row matches, the method returns null, so callers must check the
                // result before use.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public UserListItem getUserListItemWithSameNameExists(String name, int listId) {
        // Unlike the LIKE lookup, "=" here compares with SQLite's default binary collation, so
        // "Milk" and "milk" count as different names. A null name binds NULL, and "Name = NULL"
        // matches no row, so the result is null.
        final String _sql = "SELECT * FROM UserListItem where Name = ? and UserListId = ? and IsDeleted=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        _argIndex = 2;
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
            final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("IsSync");
            final int _cursorIndexOfIsSyncImage = _cursor.getColumnIndexOrThrow("IsSyncImage");
            final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
            final int _cursorIndexOfServerListId = _cursor.getColumnIndexOrThrow("ListServerId");
            final int _cursorIndexOfUserCheckinId = _cursor.getColumnIndexOrThrow("UserCheckinId");
            final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
            final int _cursorIndexOfUpDateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
            final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
            final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
            final int _cursorIndexOfIsCheckedOff = _cursor.getColumnIndexOrThrow("IsCheckedOff");
            final int _cursorIndexOfTax = _cursor.getColumnIndexOrThrow("Tax");
            final int _cursorIndexOfAisleNumber = _cursor.getColumnIndexOrThrow("AisleNumber");
            final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("Size");
            final UserListItem _result;
            if (_cursor.moveToFirst()) {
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
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSync);
                _result.setSync(_tmp != 0);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSyncImage);
                _result.setSyncImage(_tmp_1 != 0);
                _result.setServerId(_cursor.getInt(_cursorIndexOfServerId));
                _result.setServerListId(_cursor.getInt(_cursorIndexOfServerListId));
                _result.setUserCheckinId(_cursor.getInt(_cursorIndexOfUserCheckinId));
                _result.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
                _result.setUpdateDate(_cursor.getString(_cursorIndexOfUpDateDate));
                _result.setDeleteDate(_cursor.getString(_cursorIndexOfDeleteDate));
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _result.setDeleted(_tmp_2 != 0);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsCheckedOff);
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


    @Override
    public int isExistUserListItemWithServerId(int serverId) {
        // COUNT(*) always yields exactly one row, so the else branch only guards against an empty
        // cursor. The value is a count, not a flag: two live rows sharing a ServerId return 2.
        final String _sql = "SELECT COUNT(*) FROM UserListItem where ServerId = ? and IsDeleted= 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, serverId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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
    public UserListItem getUserListItemWithServerId(int serverId) {
        // Nothing limits a ServerId to a single row. When isExistUserListItemWithServerId reports
        // more than one, this returns whichever row SQLite yields first.
        final String _sql = "SELECT * FROM UserListItem where ServerId = ? and IsDeleted= 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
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
            final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("IsSync");
            final int _cursorIndexOfIsSyncImage = _cursor.getColumnIndexOrThrow("IsSyncImage");
            final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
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
            final UserListItem _result;
            if (_cursor.moveToFirst()) {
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
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSync);
                _result.setSync(_tmp != 0);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSyncImage);
                _result.setSyncImage(_tmp_1 != 0);
                _result.setServerId(_cursor.getInt(_cursorIndexOfServerId));
                _result.setServerListId(_cursor.getInt(_cursorIndexOfListServerId));
                _result.setUserCheckinId(_cursor.getInt(_cursorIndexOfUserCheckinId));
                _result.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
                _result.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
                _result.setDeleteDate(_cursor.getString(_cursorIndexOfDeleteDate));
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _result.setDeleted(_tmp_2 != 0);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsCheckedOff);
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


    @Override
    public int isUserListItemWithNameAndCode(String name, String itemCode, int id) {
        // Uses the same filter as getUserListItemWithNameAndCode. A null name or itemCode binds
        // NULL, which "=" never matches, so the count is 0.
        final String _sql = "SELECT COUNT(*) FROM UserListItem where Name = ? and ItemCode = ? and UserListId = ? and IsDeleted=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (itemCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemCode);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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
    public UserListItem getUserListItemWithNameAndCode(String name, String itemCode, int id) {
        // id is bound against UserListId, not UserListItemId. Both text conditions are
        // case-sensitive, so "Milk" with item code "A1" does not match "milk" with "A1".
        final String _sql = "SELECT * FROM UserListItem where Name = ? and ItemCode = ? and UserListId = ? and IsDeleted=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (itemCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemCode);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, id);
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
            final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("IsSync");
            final int _cursorIndexOfIsSyncImage = _cursor.getColumnIndexOrThrow("IsSyncImage");
            final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
            final int _cursorIndexOfListServerId = _cursor.getColumnIndexOrThrow("ListServerId");
            final int _cursorIndexOfUserCheckinId = _cursor.getColumnIndexOrThrow("UserCheckinId");
            final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
            final int _cursorIndexOfUpDateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
            final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
            final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
            final int _cursorIndexOfIsCheckedOff = _cursor.getColumnIndexOrThrow("IsCheckedOff");
            final int _cursorIndexOfTax = _cursor.getColumnIndexOrThrow("Tax");
            final int _cursorIndexOfAisleNumber = _cursor.getColumnIndexOrThrow("AisleNumber");
            final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("Size");
            final UserListItem _result;
            if (_cursor.moveToFirst()) {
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
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSync);
                _result.setSync(_tmp != 0);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSyncImage);
                _result.setSyncImage(_tmp_1 != 0);
                _result.setServerId(_cursor.getInt(_cursorIndexOfServerId));
                _result.setServerListId(_cursor.getInt(_cursorIndexOfListServerId));
                _result.setUserCheckinId(_cursor.getInt(_cursorIndexOfUserCheckinId));
                _result.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
                _result.setUpdateDate(_cursor.getString(_cursorIndexOfUpDateDate));
                _result.setDeleteDate(_cursor.getString(_cursorIndexOfDeleteDate));
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _result.setDeleted(_tmp_2 != 0);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsCheckedOff);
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


}
