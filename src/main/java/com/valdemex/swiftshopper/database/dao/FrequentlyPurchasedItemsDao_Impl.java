/*
 * Reads and writes FrequentlyPurchasedItems rows through the RoomDatabase given to the
 * constructor. Both write methods pass the entity to one shared insertion adapter, which binds its
 * fields to an INSERT OR REPLACE statement inside a transaction. The two read methods bind their
 * arguments to a pooled query, turn the cursor into entity objects by column index, and close the
 * cursor and release the query when finished. The reads open no transaction of their own.
 */
package com.valdemex.swiftshopper.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.valdemex.swiftshopper.database.dbmodel.FrequentlyPurchasedItems;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class FrequentlyPurchasedItemsDao_Impl implements FrequentlyPurchasedItemsDao {
  // Shared by every method: writes open transactions on it and reads run their queries through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfFrequentlyPurchasedItems;

  public FrequentlyPurchasedItemsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once here and reused by insert and update, so the SQL text and the binding code exist
    // in one place.
    this.__insertionAdapterOfFrequentlyPurchasedItems = new EntityInsertionAdapter<FrequentlyPurchasedItems>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an ItemId of 0 into NULL, so an entity whose id is still 0 gets a fresh key
        // from SQLite instead of being stored under key 0. A row that clashes with an existing key
        // replaces that row.
        return "INSERT OR REPLACE INTO `FrequentlyPurchasedItems`(`ItemId`,`Name`,`Description`,`Barcode`,`BarcodeType`,`Image`,`TotalPurchases`,`Price`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FrequentlyPurchasedItems value) {
        // Bind positions 1 to 8 must follow the column order in createQuery; swapping two
        // positions would write values into the wrong columns.
        stmt.bindLong(1, value.getItemId());
        // Each nullable string field is bound as SQL NULL when it is null, because bindString
        // cannot take a null value.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBarcode());
        }
        if (value.getBarcodeType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBarcodeType());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        stmt.bindLong(7, value.getTotalPurchases());
        stmt.bindDouble(8, value.getPrice());
      }
    };
  }

  @Override
  public void insert(FrequentlyPurchasedItems frequentlyPurchasedItems) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFrequentlyPurchasedItems.insert(frequentlyPurchasedItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(FrequentlyPurchasedItems frequentlyPurchasedItems) {
    __db.beginTransaction();
    try {
      // Uses the insertion adapter rather than an update adapter, so the row is added or replaced
      // by its key.
      __insertionAdapterOfFrequentlyPurchasedItems.insert(frequentlyPurchasedItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FrequentlyPurchasedItems> getAll() {
    final String _sql = "select * from FrequentlyPurchasedItems";
    // The query takes no arguments (count 0). The pooled statement has to be handed back with
    // release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws if the
      // table lacks a column, so a schema mismatch fails here and not as a wrong value.
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("ItemId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("Barcode");
      final int _cursorIndexOfBarcodeType = _cursor.getColumnIndexOrThrow("BarcodeType");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("Image");
      final int _cursorIndexOfTotalPurchases = _cursor.getColumnIndexOrThrow("TotalPurchases");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("Price");
      // Sized to the row count. An empty table skips the loop and returns an empty list, not null.
      final List<FrequentlyPurchasedItems> _result = new ArrayList<FrequentlyPurchasedItems>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FrequentlyPurchasedItems _item;
        _item = new FrequentlyPurchasedItems();
        _item.setItemId(_cursor.getInt(_cursorIndexOfItemId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
        _item.setBarcodeType(_cursor.getString(_cursorIndexOfBarcodeType));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        _item.setTotalPurchases(_cursor.getInt(_cursorIndexOfTotalPurchases));
        // Price is read back with getFloat, so the value held by the entity is a float.
        _item.setPrice(_cursor.getFloat(_cursorIndexOfPrice));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exception alike: the cursor is closed first, then the pooled
      // statement is released for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FrequentlyPurchasedItems getItemByName(String itemName) {
    final String _sql = "select * from FrequentlyPurchasedItems where Name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as NULL. Because Name = NULL is never true in SQL, a null itemName
    // matches no row and the method returns null.
    if (itemName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("ItemId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("Barcode");
      final int _cursorIndexOfBarcodeType = _cursor.getColumnIndexOrThrow("BarcodeType");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("Image");
      final int _cursorIndexOfTotalPurchases = _cursor.getColumnIndexOrThrow("TotalPurchases");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("Price");
      final FrequentlyPurchasedItems _result;
      // LIMIT 1 means at most one row comes back. If there is none, moveToFirst is false and the
      // caller gets null.
      if(_cursor.moveToFirst()) {
        _result = new FrequentlyPurchasedItems();
        _result.setItemId(_cursor.getInt(_cursorIndexOfItemId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
        _result.setBarcodeType(_cursor.getString(_cursorIndexOfBarcodeType));
        _result.setImage(_cursor.getString(_cursorIndexOfImage));
        _result.setTotalPurchases(_cursor.getInt(_cursorIndexOfTotalPurchases));
        _result.setPrice(_cursor.getFloat(_cursorIndexOfPrice));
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
