package com.valdemex.swiftshopper.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import com.valdemex.swiftshopper.database.dbmodel.LocationMaster;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.database.dbmodel.UserCheckin;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CommonDao on top of one RoomDatabase. Every write runs inside its own transaction.
 * The two reads run without one, and each holds a cursor only until it returns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class CommonDao_Impl implements CommonDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserList;

  private final EntityInsertionAdapter __insertionAdapterOfUserListItem;

  private final EntityInsertionAdapter __insertionAdapterOfLoyaltyCard;

  private final EntityInsertionAdapter __insertionAdapterOfUserCheckin;

  private final EntityInsertionAdapter __insertionAdapterOfUserCart;

  private final EntityInsertionAdapter __insertionAdapterOfLocationMaster;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserList;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserListItem;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLoyaltyCard;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserCart;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLocationMaster;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserListItemByUserListId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserListItem;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserListItem_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserListItem_2;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserListItem;

  private final SharedSQLiteStatement __preparedStmtOfClearCheckedItemsFromList;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLoyaltyCard;

  private final SharedSQLiteStatement __preparedStmtOfUpdateListActivity;

  private final SharedSQLiteStatement __preparedStmtOfNukeUserList;

  private final SharedSQLiteStatement __preparedStmtOfNukeUserListItem;

  private final SharedSQLiteStatement __preparedStmtOfNukeUserCart;

  private final SharedSQLiteStatement __preparedStmtOfNukeUserCheckin;

  private final SharedSQLiteStatement __preparedStmtOfNukeLocationMaster;

  private final SharedSQLiteStatement __preparedStmtOfNukeLoyaltyCard;

  private final SharedSQLiteStatement __preparedStmtOfNukeFrequentlyPurchasedItems;

  private final SharedSQLiteStatement __preparedStmtOfNukeRoleMaster;

  private final SharedSQLiteStatement __preparedStmtOfNukeListActivity;

  @Override
  public long insertUserList(final UserList list) {
    // Every write below follows the same order: begin, write, mark successful, then end in
    // finally. endTransaction commits only if setTransactionSuccessful was reached. If the write
    // throws, the transaction is rolled back and nothing from this call is kept.
    __db.beginTransaction();
    try {
      // Returns the row id that the insertion adapter reports for the new row.
      long _result = __insertionAdapterOfUserList.insertAndReturnId(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertUserListItem(final UserListItem item) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserListItem.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertLoyaltyCard(final LoyaltyCard card) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLoyaltyCard.insertAndReturnId(card);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUserCheckIn(final UserCheckin checkin) {
    __db.beginTransaction();
    try {
      // This insert uses insert rather than insertAndReturnId, so the caller gets no row id for
      // the check-in.
      __insertionAdapterOfUserCheckin.insert(checkin);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertUserCart(final UserCart cart) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserCart.insertAndReturnId(cart);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long updateUserCart(final UserCart cart) {
    __db.beginTransaction();
    try {
      // This goes through the insertion adapter, not __updateAdapterOfUserCart. The returned value
      // is therefore a row id from an insert, not a count of changed rows like the other update
      // methods return.
      long _result = __insertionAdapterOfUserCart.insertAndReturnId(cart);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertLocationMaster(final LocationMaster master) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLocationMaster.insertAndReturnId(master);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateUserList(final UserList list) {
    __db.beginTransaction();
    try {
      // handle returns how many rows matched the entity's key and were changed. A result of 0
      // means no row matched.
      int _total = 0;
      _total +=__updateAdapterOfUserList.handle(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateUserListItem(final UserListItem item) {
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfUserListItem.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateLoyaltyCard(final LoyaltyCard card) {
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfLoyaltyCard.handle(card);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void decreaseOneItemFromCart(final UserCart cart) {
    __db.beginTransaction();
    try {
      // The row count from handle is discarded, so the caller cannot tell whether any cart row
      // matched.
      __updateAdapterOfUserCart.handle(cart);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearCartItems(final List<UserCart> cart) {
    __db.beginTransaction();
    try {
      // All carts in the list are handled in one transaction. If one fails, none of the changes
      // are kept. An empty list commits without changing anything.
      __updateAdapterOfUserCart.handleMultiple(cart);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateLocationMaster(final LocationMaster master) {
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfLocationMaster.handle(master);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserList(final int UserListId, final int isSync) {
    // The shared statement is acquired before the transaction begins. It is released in finally,
    // after endTransaction, so it is handed back for reuse even when the update throws. Every
    // acquire must be paired with a release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserList.acquire();
    __db.beginTransaction();
    try {
      // Bind indexes start at 1. They must follow the order of the placeholders in the shared
      // statement's query. Swapping UserListId and isSync here would bind each value to the
      // other's placeholder.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, UserListId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, isSync);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserList.release(_stmt);
    }
  }

  @Override
  public void deleteUserList(final int UserListId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserList.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, UserListId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserList.release(_stmt);
    }
  }

  @Override
  public void deleteUserListItemByUserListId(final int UserListId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserListItemByUserListId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, UserListId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserListItemByUserListId.release(_stmt);
    }
  }

  @Override
  public void updateUserListItem(final int UserListItemId, final int UserListId,
      final int isRead) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserListItem.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, UserListItemId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, UserListId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, isRead);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserListItem.release(_stmt);
    }
  }

  @Override
  public int updateUserListItem(final String title, final int UserListId, final String note,
      final String addedBy, final String imageURL, final float quantity, final float price,
      final String catagoryName, final String expiryDate) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserListItem_1.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null string is bound with bindNull because bindString does not accept null. The column
      // is then set to SQL NULL.
      if (title == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, title);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, UserListId);
      _argIndex = 3;
      if (note == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, note);
      }
      _argIndex = 4;
      if (addedBy == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, addedBy);
      }
      _argIndex = 5;
      if (imageURL == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, imageURL);
      }
      _argIndex = 6;
      // The float is widened to double before binding. For example, 0.1f is stored as
      // 0.10000000149011612, not exactly as 0.1.
      _stmt.bindDouble(_argIndex, quantity);
      _argIndex = 7;
      _stmt.bindDouble(_argIndex, price);
      _argIndex = 8;
      if (catagoryName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, catagoryName);
      }
      _argIndex = 9;
      if (expiryDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, expiryDate);
      }
      // Returns the number of rows the statement changed. A result of 0 means no row matched.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserListItem_1.release(_stmt);
    }
  }

  // This overload has no addedBy parameter and takes upc in place of expiryDate. It binds 8
  // placeholders, not 9, through a separate shared statement, so the index order differs from the
  // overload above.
  @Override
  public int updateUserListItem(final String title, final int userListId, final String note,
      final String imageURL, final float quantity, final float price, final String categoryName,
      final String upc) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserListItem_2.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (title == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, title);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, userListId);
      _argIndex = 3;
      if (note == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, note);
      }
      _argIndex = 4;
      if (imageURL == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, imageURL);
      }
      _argIndex = 5;
      _stmt.bindDouble(_argIndex, quantity);
      _argIndex = 6;
      _stmt.bindDouble(_argIndex, price);
      _argIndex = 7;
      if (categoryName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, categoryName);
      }
      _argIndex = 8;
      if (upc == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, upc);
      }
      // Returns the number of rows the statement changed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserListItem_2.release(_stmt);
    }
  }

  @Override
  public void deleteUserListItem(final int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserListItem.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserListItem.release(_stmt);
    }
  }

  @Override
  public void clearCheckedItemsFromList(final int userListId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCheckedItemsFromList.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, userListId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearCheckedItemsFromList.release(_stmt);
    }
  }

  @Override
  public void updateLoyaltyCard(final int LoyaltyCardId, final int isSync) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLoyaltyCard.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, LoyaltyCardId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, isSync);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLoyaltyCard.release(_stmt);
    }
  }

  // Binds no arguments. The shared statement is run exactly as prepared.
  @Override
  public void updateListActivity() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateListActivity.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateListActivity.release(_stmt);
    }
  }

  // Each nuke method runs its own shared statement with no arguments in a separate transaction.
  // Calling several in a row commits each one on its own, not all together.
  @Override
  public void nukeUserList() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeUserList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeUserList.release(_stmt);
    }
  }

  @Override
  public void nukeUserListItem() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeUserListItem.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeUserListItem.release(_stmt);
    }
  }

  @Override
  public void nukeUserCart() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeUserCart.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeUserCart.release(_stmt);
    }
  }

  @Override
  public void nukeUserCheckin() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeUserCheckin.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeUserCheckin.release(_stmt);
    }
  }

  @Override
  public void nukeLocationMaster() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeLocationMaster.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeLocationMaster.release(_stmt);
    }
  }

  @Override
  public void nukeLoyaltyCard() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeLoyaltyCard.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeLoyaltyCard.release(_stmt);
    }
  }

  @Override
  public void nukeFrequentlyPurchasedItems() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeFrequentlyPurchasedItems.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeFrequentlyPurchasedItems.release(_stmt);
    }
  }

  @Override
  public void nukeRoleMaster() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeRoleMaster.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeRoleMaster.release(_stmt);
    }
  }

  @Override
  public void nukeListActivity() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeListActivity.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeListActivity.release(_stmt);
    }
  }

  @Override
  public List<UserList> getAllUserList() {
    // This query has no IsDeleted filter, so rows flagged as deleted are returned too, unlike
    // getUserListById.
    final String _sql = "SELECT * FROM UserList";
    // Zero bind arguments. The query object comes from a pool and goes back to it through release
    // in finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing. A renamed
      // column fails here rather than reading the wrong field.
      final int _cursorIndexOfUserListId = _cursor.getColumnIndexOrThrow("UserListId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("IsSync");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfShareType = _cursor.getColumnIndexOrThrow("ShareType");
      // The list is presized to the cursor's row count. An empty table gives an empty list, never
      // null.
      final List<UserList> _result = new ArrayList<UserList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserList _item;
        _item = new UserList();
        _item.setUserListId(_cursor.getInt(_cursorIndexOfUserListId));
        final String _tmpName;
        // getString returns null for a NULL column, so Name and the date fields may be null on the
        // entity.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final boolean _tmpIsSync;
        // Booleans are stored as integers. Any nonzero value reads as true, so 2 gives true just
        // as 1 does.
        _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync) != 0;
        _item.setSync(_tmpIsSync);
        _item.setServerId(_cursor.getInt(_cursorIndexOfServerId));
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
        _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
        _item.setDeleted(_tmpIsDeleted);
        _item.setShareType(_cursor.getInt(_cursorIndexOfShareType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserList getUserListById(final long id) {
    // Rows with IsDeleted set are excluded. A list that exists but is flagged as deleted comes
    // back as null, the same as a missing id.
    final String _sql = "SELECT * FROM UserList WHERE IsDeleted = 0 AND UserListId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long, but UserListId is read back with getInt.
    _statement.bindLong(_argIndex, id);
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
      // Only the first row is read. If there is no row, the result is null, so callers must check
      // for null.
      if(_cursor.moveToFirst()) {
        _result = new UserList();
        _result.setUserListId(_cursor.getInt(_cursorIndexOfUserListId));
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final boolean _tmpIsSync;
        _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync) != 0;
        _result.setSync(_tmpIsSync);
        _result.setServerId(_cursor.getInt(_cursorIndexOfServerId));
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
        _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
        _result.setDeleted(_tmpIsDeleted);
        _result.setShareType(_cursor.getInt(_cursorIndexOfShareType));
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
