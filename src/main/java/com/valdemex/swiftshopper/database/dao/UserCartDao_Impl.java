/*
 * Stores and reads UserCart rows through a Room database. The constructor builds one insert
 * adapter, one update adapter and one reusable prepared statement, and every call on this instance
 * shares them. Each write opens a transaction on the shared database, runs its statement, marks
 * success and ends the transaction in a finally block, so a thrown exception leaves no partial
 * write. The one read method maps every column of each row not marked deleted into a new UserCart,
 * highest CartId first, and it closes its cursor and releases its query afterward.
 */
package com.valdemex.swiftshopper.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.valdemex.swiftshopper.database.dbmodel.UserCart;

import java.util.ArrayList;
import java.util.List;

public class UserCartDao_Impl implements UserCartDao {
  private final RoomDatabase __db;

  /**
   * Writes a whole UserCart as a new row, or replaces the row whose key conflicts with it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserCart;

  /**
   * Rewrites every column of the row matched by the object's own CartId.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserCart;

  /**
   * A single compiled statement reused across updateByUserListItemId calls; it must be released
   * after each use so the next call can acquire it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateByUserListItemId;

  public UserCartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserCart = new EntityInsertionAdapter<UserCart>(__db) {
      @Override
      public String createQuery() {
        // nullif binds a CartId of 0 as NULL instead of 0, while any other id is written as given
        // (CartId 7 stays 7). Under INSERT OR REPLACE, a row that clashes on a unique key is
        // deleted before the new row goes in.
        return "INSERT OR REPLACE INTO `UserCart`(`CartId`,`UserListItemId`,`Name`,`Description`,`ItemCode`,`Barcode`,`BarcodeType`,`Price`,`Quantity`,`Tax`,`Size`,`AisleNumber`,`InsertDate`,`UpdateDate`,`DeleteDate`,`IsDeleted`,`DealId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCart value) {
        stmt.bindLong(1, value.getCartId());
        stmt.bindLong(2, value.getUserListItemId());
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
        if (value.getItemCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemCode());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBarcode());
        }
        if (value.getBarcodeType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBarcodeType());
        }
        stmt.bindDouble(8, value.getPrice());
        stmt.bindLong(9, value.getQuantity());
        stmt.bindDouble(10, value.getTax());
        if (value.getSize() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSize());
        }
        if (value.getAisleNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAisleNumber());
        }
        if (value.getInsertDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInsertDate());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpdateDate());
        }
        if (value.getDeleteDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDeleteDate());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0. The read path turns any
        // nonzero value back into true.
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        if (value.getDealId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDealId());
        }
      }
    };
    this.__updateAdapterOfUserCart = new EntityDeletionOrUpdateAdapter<UserCart>(__db) {
      @Override
      public String createQuery() {
        // CartId is set to the same value it is matched on, so the key does not change. OR REPLACE
        // lets a clash with another row's unique key remove that other row instead of failing.
        return "UPDATE OR REPLACE `UserCart` SET `CartId` = ?,`UserListItemId` = ?,`Name` = ?,`Description` = ?,`ItemCode` = ?,`Barcode` = ?,`BarcodeType` = ?,`Price` = ?,`Quantity` = ?,`Tax` = ?,`Size` = ?,`AisleNumber` = ?,`InsertDate` = ?,`UpdateDate` = ?,`DeleteDate` = ?,`IsDeleted` = ?,`DealId` = ? WHERE `CartId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCart value) {
        stmt.bindLong(1, value.getCartId());
        stmt.bindLong(2, value.getUserListItemId());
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
        if (value.getItemCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemCode());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBarcode());
        }
        if (value.getBarcodeType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBarcodeType());
        }
        stmt.bindDouble(8, value.getPrice());
        stmt.bindLong(9, value.getQuantity());
        stmt.bindDouble(10, value.getTax());
        if (value.getSize() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSize());
        }
        if (value.getAisleNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAisleNumber());
        }
        if (value.getInsertDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInsertDate());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpdateDate());
        }
        if (value.getDeleteDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDeleteDate());
        }
        final int _tmp;
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        if (value.getDealId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDealId());
        }
        // Parameter 18 is the WHERE key, taken from the same CartId as parameter 1. An object
        // whose CartId matches no row updates nothing and raises no error.
        stmt.bindLong(18, value.getCartId());
      }
    };
    this.__preparedStmtOfUpdateByUserListItemId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only these eight columns, and only on rows not marked deleted. Every live row
        // sharing the given UserListItemId is changed, and deleted rows with that id are left as
        // they were.
        final String _query = "UPDATE UserCart SET Name = ?, Quantity = ?, Price = ?, Barcode = ?, Description = ?, Tax = ?, Size = ?, AisleNumber = ? WHERE UserListItemId = ? AND IsDeleted = 0";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserCart userCart) {
    __db.beginTransaction();
    try {
      // Follows the insertion adapter's INSERT OR REPLACE, so an existing CartId is overwritten
      // rather than rejected.
      __insertionAdapterOfUserCart.insert(userCart);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserCart userCart) {
    __db.beginTransaction();
    try {
      // handle binds the object and runs the keyed UPDATE.
      __updateAdapterOfUserCart.handle(userCart);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateByUserListItemId(int userListItemId, String name, int quantity, float price,
      String barcode, String description, float tax, String size, String aisleNumber) {
    // The statement is acquired before the transaction starts and released in finally after the
    // transaction ends, so it returns to the shared slot even when binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByUserListItemId.acquire();
    __db.beginTransaction();
    try {
      // The indexes follow the placeholders in the SQL: name, quantity, price, barcode,
      // description, tax, size and aisle number, then userListItemId last for the WHERE clause.
      // The float price and tax are widened to double when they are bound.
      int _argIndex = 1;
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, quantity);
      _argIndex = 3;
      _stmt.bindDouble(_argIndex, price);
      _argIndex = 4;
      if (barcode == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, barcode);
      }
      _argIndex = 5;
      if (description == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, description);
      }
      _argIndex = 6;
      _stmt.bindDouble(_argIndex, tax);
      _argIndex = 7;
      if (size == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, size);
      }
      _argIndex = 8;
      if (aisleNumber == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, aisleNumber);
      }
      _argIndex = 9;
      _stmt.bindLong(_argIndex, userListItemId);
      // The count of changed rows is discarded, so a call that matches no live row completes
      // silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateByUserListItemId.release(_stmt);
    }
  }

  @Override
  public List<UserCart> getUndeletedCartItems() {
    final String _sql = "select * from UserCart where IsDeleted = 0 order by CartId desc";
    // The query takes 0 bound arguments because its filter is fixed in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The read runs outside any explicit transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop, and reused for every row.
      // getColumnIndexOrThrow fails fast if the table lacks a column this mapping expects.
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
      // The list is sized from the cursor's row count. An empty result gives an empty list, never
      // null.
      final List<UserCart> _result = new ArrayList<UserCart>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserCart _item;
        _item = new UserCart();
        final int _tmpCartId;
        _tmpCartId = _cursor.getInt(_cursorIndexOfCartId);
        _item.setCartId(_tmpCartId);
        final int _tmpUserListItemId;
        _tmpUserListItemId = _cursor.getInt(_cursorIndexOfUserListItemId);
        _item.setUserListItemId(_tmpUserListItemId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpItemCode;
        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        _item.setItemCode(_tmpItemCode);
        final String _tmpBarcode;
        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        _item.setBarcode(_tmpBarcode);
        final String _tmpBarcodeType;
        _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
        _item.setBarcodeType(_tmpBarcodeType);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpTax;
        _tmpTax = _cursor.getFloat(_cursorIndexOfTax);
        _item.setTax(_tmpTax);
        final String _tmpSize;
        _tmpSize = _cursor.getString(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        final String _tmpAisleNumber;
        _tmpAisleNumber = _cursor.getString(_cursorIndexOfAisleNumber);
        _item.setAisleNumber(_tmpAisleNumber);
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
        // Any nonzero IsDeleted reads as true, which mirrors the 1/0 written by both adapters.
        _tmpIsDeleted = _tmp != 0;
        _item.setDeleted(_tmpIsDeleted);
        final String _tmpDealId;
        _tmpDealId = _cursor.getString(_cursorIndexOfDealId);
        _item.setDealId(_tmpDealId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws, so the cursor is always closed and the pooled query is
      // always released.
      _cursor.close();
      _statement.release();
    }
  }
}
