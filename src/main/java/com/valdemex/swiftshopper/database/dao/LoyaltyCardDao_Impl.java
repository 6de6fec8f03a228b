/*
 * Stores LoyaltyCard rows and reads them back. Inserts go through an adapter that binds every
 * field to a 16-placeholder INSERT OR REPLACE. The two delete methods run shared UPDATE
 * statements, and the four reads map each cursor row into a new LoyaltyCard by column name. Each
 * write runs in its own transaction on __db. Each shared or query statement is acquired before use
 * and released in a finally block, so it goes back to Room even when the call throws.
 */
package com.valdemex.swiftshopper.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the LoyaltyCard table. Deletes here are soft: rows are flagged with IsDeleted = 1
 * and every read except the unsynced query filters on IsDeleted = 0, so flagged rows stay in the
 * table and are returned only for syncing.
 */
@SuppressWarnings("unchecked")
public class LoyaltyCardDao_Impl implements LoyaltyCardDao {
  /**
   * Database that every statement runs against; each write begins and ends its transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Binds a LoyaltyCard's fields, in column order, into the insert built by createQuery.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLoyaltyCard;

  /**
   * Reusable update that flags one card by LoyaltyCardId; acquired and released around each
   * deleteLoyaltyCard call so it is not shared by two callers at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLoyaltyCard;

  /**
   * Reusable update that flags every live card of one retailer; used only by
   * deleteLoyaltyCardByRetailerId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLoyaltyCardByRetailerId;

  /**
   * Builds the insert adapter and both update statements once, each bound to the same database.
   */
  public LoyaltyCardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoyaltyCard = new EntityInsertionAdapter<LoyaltyCard>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a LoyaltyCardId of 0 into NULL, so a new card (id 0) is written with
        // a NULL key instead of the literal 0. OR REPLACE means a card with an existing key
        // overwrites that whole row: re-inserting card 5 with a changed Name also rewrites all its
        // other columns.
        return "INSERT OR REPLACE INTO `LoyaltyCard`(`LoyaltyCardId`,`ServerId`,`retailerId`,`Name`,`CardNumber`,`Description`,`Barcode`,`BarcodeType`,`Image`,`InsertDate`,`UpdateDate`,`DeleteDate`,`ExpiryDate`,`IsDeleted`,`IsSync`,`IsSyncImage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoyaltyCard value) {
        // Placeholder numbers follow the column list in createQuery, 1 through 16; adding or
        // moving a column means renumbering every bind below.
        stmt.bindLong(1, value.getLoyaltyCardId());
        stmt.bindLong(2, value.getServerId());
        stmt.bindLong(3, value.getRetailerId());
        // Android's bindString does not accept null, so every nullable string takes the bindNull
        // branch and is stored as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getCardNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCardNumber());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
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
        if (value.getInsertDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getInsertDate());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdateDate());
        }
        if (value.getDeleteDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeleteDate());
        }
        if (value.getExpiryDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExpiryDate());
        }
        // Booleans are stored as 1 or 0; the read methods turn them back with != 0.
        final int _tmp;
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSync() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSyncImage() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
      }
    };
    this.__preparedStmtOfDeleteLoyaltyCard = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clearing IsSync puts the row back into getAllUnSyncedLoyaltyCards so the deletion can be
        // sent on. There is no IsDeleted filter, so deleting an already deleted card resets IsSync
        // again.
        final String _query = "Update LoyaltyCard set IsDeleted = 1, IsSync = 0 where LoyaltyCardId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLoyaltyCardByRetailerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The IsDeleted = 0 filter leaves cards already flagged for this retailer untouched, so
        // their IsSync value is kept.
        final String _query = "Update LoyaltyCard set IsDeleted = 1, IsSync = 0 where retailerId = ? and IsDeleted = 0";
        return _query;
      }
    };
  }

  @Override
  public long insertLoyaltyCard(LoyaltyCard loyaltyCard) {
    // insertAndReturnId gives the rowid of the written row; after a replace that is the row that
    // took the old one's place. If the insert throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLoyaltyCard.insertAndReturnId(loyaltyCard);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLoyaltyCard(int loyaltyCardId) {
    // The statement is acquired before the transaction opens and released only after it ends, so
    // it goes back to Room even when the update fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLoyaltyCard.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, loyaltyCardId);
      // The affected-row count is discarded, so an unknown id is a silent no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLoyaltyCard.release(_stmt);
    }
  }

  @Override
  public void deleteLoyaltyCardByRetailerId(int retailerId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLoyaltyCardByRetailerId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, retailerId);
      // Any number of rows may change, including none; the caller is not told how many.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLoyaltyCardByRetailerId.release(_stmt);
    }
  }

  @Override
  public List<LoyaltyCard> getAllUnSyncedLoyaltyCards() {
    // Selects only on IsSync = 0, so soft-deleted rows awaiting sync come back too. Returns an
    // empty list when nothing matches.
    final String _sql = "SELECT * FROM LoyaltyCard where IsSync = 0";
    // No placeholders, so zero arguments are declared.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, so a renamed
      // column fails here rather than returning wrong data.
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
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("IsSync");
      final int _cursorIndexOfIsSyncImage = _cursor.getColumnIndexOrThrow("IsSyncImage");
      // Sized to the row count up front; with no matches the loop never runs and the empty list is
      // returned.
      final List<LoyaltyCard> _result = new ArrayList<LoyaltyCard>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LoyaltyCard _item;
        _item = new LoyaltyCard();
        // getString returns null for a NULL column, so fields bound with bindNull come back as
        // null.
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
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        // Any nonzero value counts as true, not only 1.
        _tmpIsDeleted = _tmp != 0;
        _item.setDeleted(_tmpIsDeleted);
        final boolean _tmpIsSync;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_1 != 0;
        _item.setSync(_tmpIsSync);
        final boolean _tmpIsSyncImage;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSyncImage);
        _tmpIsSyncImage = _tmp_2 != 0;
        _item.setSyncImage(_tmpIsSyncImage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LoyaltyCard> getAllUnDeletedLoyaltyCard() {
    // Same mapping as getAllUnSyncedLoyaltyCards, but returns every card whose IsDeleted is 0.
    final String _sql = "SELECT * FROM LoyaltyCard where IsDeleted = 0";
    // Flagged rows are left out, so a card removed through either delete method no longer shows
    // here.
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
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("IsSync");
      final int _cursorIndexOfIsSyncImage = _cursor.getColumnIndexOrThrow("IsSyncImage");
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
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp != 0;
        _item.setDeleted(_tmpIsDeleted);
        final boolean _tmpIsSync;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_1 != 0;
        _item.setSync(_tmpIsSync);
        final boolean _tmpIsSyncImage;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSyncImage);
        _tmpIsSyncImage = _tmp_2 != 0;
        _item.setSyncImage(_tmpIsSyncImage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LoyaltyCard getLoyaltyCard(int loyaltyCardId) {
    // Only the first row is read; a soft-deleted card with this id does not match.
    final String _sql = "SELECT * FROM LoyaltyCard where LoyaltyCardId = ? and IsDeleted = 0";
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
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("IsSync");
      final int _cursorIndexOfIsSyncImage = _cursor.getColumnIndexOrThrow("IsSyncImage");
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
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp != 0;
        _result.setDeleted(_tmpIsDeleted);
        final boolean _tmpIsSync;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_1 != 0;
        _result.setSync(_tmpIsSync);
        final boolean _tmpIsSyncImage;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSyncImage);
        _tmpIsSyncImage = _tmp_2 != 0;
        _result.setSyncImage(_tmpIsSyncImage);
      } else {
        // Null when no live card has this id. For example, after deleteLoyaltyCard(7),
        // getLoyaltyCard(7) returns null even though the row still exists.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LoyaltyCard getLoyaltyCardByRetailerId(int retailerId) {
    // LIMIT 1 with no ORDER BY: if a retailer has several live cards, which one comes back is not
    // fixed.
    final String _sql = "SELECT * FROM LoyaltyCard where retailerId = ? and IsDeleted = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, retailerId);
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
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("IsSync");
      final int _cursorIndexOfIsSyncImage = _cursor.getColumnIndexOrThrow("IsSyncImage");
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
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp != 0;
        _result.setDeleted(_tmpIsDeleted);
        final boolean _tmpIsSync;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_1 != 0;
        _result.setSync(_tmpIsSync);
        final boolean _tmpIsSyncImage;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSyncImage);
        _tmpIsSyncImage = _tmp_2 != 0;
        _result.setSyncImage(_tmpIsSyncImage);
      } else {
        // Null when the retailer has no live card, including when all its cards were flagged by
        // deleteLoyaltyCardByRetailerId.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
