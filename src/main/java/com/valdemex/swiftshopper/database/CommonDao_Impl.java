/*
 * Stores and reads the shopping app's lists, list items, cart rows, loyalty cards, check-ins,
 * store locations and list activity in SQLite through Room. Writes run either through an entity
 * adapter, which binds every column of an object, or through a shared prepared statement that is
 * acquired, bound, executed and released. Both kinds run inside a transaction that a finally block
 * always ends, so an exception before setTransactionSuccessful rolls the change back. Reads bind
 * arguments into a pooled RoomSQLiteQuery, look up each column index by name, copy every row into
 * a new entity, then close the cursor and release the query. Deletion is mostly soft, by setting
 * IsDeleted, and most reads skip those rows, while the nuke methods empty whole tables. The
 * database handle and the adapters and statements built once in the constructor are the only state
 * the methods share.
 */
package com.valdemex.swiftshopper.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import com.valdemex.swiftshopper.database.dbmodel.ListActivity;
import com.valdemex.swiftshopper.database.dbmodel.LocationMaster;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.database.dbmodel.UserCheckin;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty;
import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of {@link CommonDao}. The constructor builds the insert and update
 * adapters and the prepared statements used against the database.
 */
public class CommonDao_Impl implements CommonDao {
  /**
   * Every adapter and shared statement is bound to this handle. Each write method opens and closes
   * its own transaction on it and each read runs its cursor query through it, so all calls share
   * its connection and transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole UserList with INSERT OR REPLACE, so saving an object whose UserListId already
   * exists replaces that row instead of failing on the key. Used by insertUserList.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserList;

  /**
   * Insert-or-replace writer for the 25 UserListItem columns. insertUserListItem returns the row
   * id it produces.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserListItem;

  /**
   * Insert-or-replace writer for the 16 LoyaltyCard columns, including the column spelled in
   * lowercase as retailerId.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLoyaltyCard;

  /**
   * Insert-or-replace writer for UserCheckin rows. Only insertUserCheckIn uses it, and that method
   * never hands a row id back to its caller.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserCheckin;

  /**
   * Insert-or-replace writer for UserCart rows. insertUserCart and updateUserCart both use it, so
   * both end in the same INSERT OR REPLACE statement.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserCart;

  /**
   * Insert-or-replace writer for LocationMaster. It reads the entity's public fields directly and
   * stores Location as a blob.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLocationMaster;

  /**
   * Updates a UserList row selected by its UserListId with UPDATE OR REPLACE. Its handle call
   * returns how many rows changed: 0 when no row has that id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserList;

  /**
   * Key-matched updater for UserListItem. It selects the row by UserListItemId and rewrites all 25
   * columns from the object.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserListItem;

  /**
   * Key-matched updater for LoyaltyCard. It selects the row by LoyaltyCardId and rewrites every
   * column.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLoyaltyCard;

  /**
   * Key-matched updater for UserCart, selecting the row by CartId. decreaseOneItemFromCart and
   * clearCartItems both write through it.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserCart;

  /**
   * Key-matched updater for LocationMaster, selecting the row by LocationId.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLocationMaster;

  /**
   * Shared statement that sets ServerId and IsSync = 1 on one UserList row. SharedSQLiteStatement
   * hands out a compiled statement on each acquire, and every acquire must be matched by a release
   * so the statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserList;

  /**
   * Shared statement that removes one UserList row outright, unlike the soft deletes used for
   * items.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserList;

  /**
   * Shared statement that removes every UserListItem row belonging to one UserListId, soft-deleted
   * ones included.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserListItemByUserListId;

  /**
   * Shared statement that stores the server ids of one list item and marks it synced.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserListItem;

  /**
   * Shared statement for the barcode-matched item update that also rewrites Image.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserListItem_1;

  /**
   * Shared statement for the barcode-matched item update that leaves Image untouched.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserListItem_2;

  /**
   * Shared statement that soft-deletes one list item by its id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserListItem;

  /**
   * Shared statement that soft-deletes the checked-off items of one list.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearCheckedItemsFromList;

  /**
   * Shared statement that stores a loyalty card's server id and marks the card synced.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLoyaltyCard;

  /**
   * Shared statement that marks every ListActivity row as synced. It has no placeholders to bind.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateListActivity;

  /**
   * Shared statement that empties UserList. This field and the eight below each hold an unfiltered
   * DELETE for a single table.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeUserList;

  private final SharedSQLiteStatement __preparedStmtOfNukeUserListItem;

  /**
   * Empties UserCart, removing the rows that the cartQty subqueries add up.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeUserCart;

  private final SharedSQLiteStatement __preparedStmtOfNukeUserCheckin;

  private final SharedSQLiteStatement __preparedStmtOfNukeLocationMaster;

  private final SharedSQLiteStatement __preparedStmtOfNukeLoyaltyCard;

  /**
   * Empties FrequentlyPurchasedItems. No other method here reads or writes that table.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeFrequentlyPurchasedItems;

  /**
   * Empties RoleMaster, the table whose live rows getCountRoleMaster counts.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeRoleMaster;

  /**
   * Empties ListActivity, whose rows getAllListActivity reads and updateListActivity marks synced.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeListActivity;

  /**
   * Builds every writer and shared statement up front against the same database, and sends nothing
   * to SQLite. Each object only supplies its SQL through createQuery and, for the adapters, a bind
   * method that maps entity fields to placeholder positions. The placeholder numbers in each bind
   * method must follow the column order written in its query. Otherwise values land in the wrong
   * columns without any error, since SQLite checks only the count of placeholders, not their
   * meaning.
   */
  public CommonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // UserList insert writer: nine columns in the order given by the query, with the key first.
    this.__insertionAdapterOfUserList = new EntityInsertionAdapter<UserList>(__db) {
      @Override
      public String createQuery() {
        // The key placeholder is wrapped in nullif(?, 0). An id of 0 turns into NULL, which lets
        // SQLite choose the key when the column is an INTEGER PRIMARY KEY. A nonzero id such as 7
        // is written as 7 and, under OR REPLACE, overwrites any existing row 7. An object that was
        // never saved, whose id is still 0, therefore gets a new row.
        return "INSERT OR REPLACE INTO `UserList`(`UserListId`,`Name`,`IsSync`,`ServerId`,`InsertDate`,`UpdateDate`,`DeleteDate`,`IsDeleted`,`ShareType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserList value) {
        // Position 1 feeds the nullif, so an unsaved UserList with id 0 becomes a new row rather
        // than row 0.
        stmt.bindLong(1, value.getUserListId());
        // Nullable strings are tested first and sent through bindNull, because Android's
        // bindString does not accept null. Every string column below follows the same two-branch
        // pattern.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Booleans are stored as 1 or 0. Reads turn them back with != 0, so any nonzero value
        // written by other code also reads as true.
        stmt.bindLong(3, value.isSync() ? 1L : 0L);
        // ServerId is an int with no null branch, so the column always receives a number from the
        // entity.
        stmt.bindLong(4, value.getServerId());
        if (value.getInsertDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInsertDate());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateDate());
        }
        if (value.getDeleteDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeleteDate());
        }
        stmt.bindLong(8, value.isDeleted() ? 1L : 0L);
        // ShareType is stored as a plain integer. The private-share queries further down select
        // rows whose value is exactly 1.
        stmt.bindLong(9, value.getShareType());
      }
    };
    // UserListItem insert writer. Its 25 placeholders are filled in the exact order of the column
    // list.
    this.__insertionAdapterOfUserListItem = new EntityInsertionAdapter<UserListItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserListItem`(`UserListItemId`,`UserListId`,`Name`,`Description`,`CategoryId`,`ItemCode`,`Barcode`,`BarcodeType`,`Image`,`Position`,`Price`,`Quantity`,`IsSync`,`IsSyncImage`,`ServerId`,`ListServerId`,`UserCheckinId`,`InsertDate`,`UpdateDate`,`DeleteDate`,`IsDeleted`,`IsCheckedOff`,`Tax`,`AisleNumber`,`Size`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserListItem value) {
        // The item id goes through nullif like every key here, so 0 requests a fresh row id.
        stmt.bindLong(1, value.getUserListItemId());
        stmt.bindLong(2, value.getUserListId());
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
        // The entity's category value is written into the CategoryId column, and reads copy it
        // back through setCategory.
        stmt.bindLong(5, value.getCategory());
        if (value.getItemCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemCode());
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
        stmt.bindLong(10, value.getPosition());
        // Price is bound as a double, but every read here uses getFloat, so a stored price comes
        // back at float precision.
        stmt.bindDouble(11, value.getPrice());
        // Quantity is stored as a whole number. The cartQty subqueries sum the separate UserCart
        // Quantity column, not this one.
        stmt.bindLong(12, value.getQuantity());
        stmt.bindLong(13, value.isSync() ? 1L : 0L);
        stmt.bindLong(14, value.isSyncImage() ? 1L : 0L);
        stmt.bindLong(15, value.getServerId());
        // The entity's server list id goes into the ListServerId column, the same column the
        // shared item-sync statement sets.
        stmt.bindLong(16, value.getServerListId());
        // UserCheckinId is stored as a plain integer with no nullif, so 0 is written as 0.
        stmt.bindLong(17, value.getUserCheckinId());
        if (value.getInsertDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getInsertDate());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUpdateDate());
        }
        if (value.getDeleteDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDeleteDate());
        }
        stmt.bindLong(21, value.isDeleted() ? 1L : 0L);
        // IsCheckedOff drives the first sort key of the cartQty queries and decides which rows
        // clearCheckedItemsFromList soft-deletes.
        stmt.bindLong(22, value.isCheckedOff() ? 1L : 0L);
        // Tax, like Price, is written as a double and read back with getFloat.
        stmt.bindDouble(23, value.getTax());
        if (value.getAisleNumber() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAisleNumber());
        }
        if (value.getSize() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSize());
        }
      }
    };
    // LoyaltyCard insert writer with 16 placeholders, keyed by LoyaltyCardId through nullif.
    this.__insertionAdapterOfLoyaltyCard = new EntityInsertionAdapter<LoyaltyCard>(__db) {
      @Override
      public String createQuery() {
        // The column spelled retailerId keeps its lowercase form. Reads look it up by exactly that
        // name, so the writer and readers must stay in step if it is renamed.
        return "INSERT OR REPLACE INTO `LoyaltyCard`(`LoyaltyCardId`,`ServerId`,`retailerId`,`Name`,`CardNumber`,`Description`,`Barcode`,`BarcodeType`,`Image`,`InsertDate`,`UpdateDate`,`DeleteDate`,`ExpiryDate`,`IsDeleted`,`IsSync`,`IsSyncImage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoyaltyCard value) {
        stmt.bindLong(1, value.getLoyaltyCardId());
        stmt.bindLong(2, value.getServerId());
        // The retailer id is an int with no null branch, so the column always gets a number.
        stmt.bindLong(3, value.getRetailerId());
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
        // ExpiryDate is stored as text like the other date columns. Nothing in this class parses
        // or compares it.
        if (value.getExpiryDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExpiryDate());
        }
        // Positions 14 to 16 hold the three flags in the order IsDeleted, IsSync, IsSyncImage,
        // matching the column list.
        stmt.bindLong(14, value.isDeleted() ? 1L : 0L);
        stmt.bindLong(15, value.isSync() ? 1L : 0L);
        stmt.bindLong(16, value.isSyncImage() ? 1L : 0L);
      }
    };
    // UserCheckin insert writer with 11 placeholders, keyed by UserCheckinId through nullif.
    this.__insertionAdapterOfUserCheckin = new EntityInsertionAdapter<UserCheckin>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserCheckin`(`UserCheckinId`,`LocationId`,`CheckinTime`,`CheckoutTime`,`PlaceId`,`ServerUserCheckinId`,`InsertDate`,`UpdateDate`,`DeleteDate`,`IsDeleted`,`IsSync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCheckin value) {
        stmt.bindLong(1, value.getUserCheckinId());
        // LocationId is bound as a long and read back with getLong in getAllUserCheckin. It is the
        // only long-typed read in this class.
        stmt.bindLong(2, value.getLocationId());
        if (value.getCheckinTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCheckinTime());
        }
        // A null CheckoutTime is stored as SQL NULL, whose storage type is reported by typeof as
        // 'null'. isExitUserCheckInByRecord filters rows on that storage type.
        if (value.getCheckoutTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCheckoutTime());
        }
        if (value.getPlaceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlaceId());
        }
        // ServerUserCheckinId has no null branch, so the entity always supplies a number for it.
        stmt.bindLong(6, value.getServerUserCheckinId());
        if (value.getInsertDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInsertDate());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdateDate());
        }
        if (value.getDeleteDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeleteDate());
        }
        stmt.bindLong(10, value.isDeleted() ? 1L : 0L);
        stmt.bindLong(11, value.isSync() ? 1L : 0L);
      }
    };
    // UserCart insert writer with 17 placeholders, keyed by CartId.
    this.__insertionAdapterOfUserCart = new EntityInsertionAdapter<UserCart>(__db) {
      @Override
      public String createQuery() {
        // CartId is the key and goes through nullif. UserListItemId links the cart row to a list
        // item and is the column the cartQty subqueries join on.
        return "INSERT OR REPLACE INTO `UserCart`(`CartId`,`UserListItemId`,`Name`,`Description`,`ItemCode`,`Barcode`,`BarcodeType`,`Price`,`Quantity`,`Tax`,`Size`,`AisleNumber`,`InsertDate`,`UpdateDate`,`DeleteDate`,`IsDeleted`,`DealId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCart value) {
        stmt.bindLong(1, value.getCartId());
        // UserListItemId is written as is. A value of 0 is stored as 0 and links the cart row to
        // no existing item.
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
        // Quantity is an integer. The cartQty queries add these values across all live cart rows
        // of one list item.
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
        stmt.bindLong(16, value.isDeleted() ? 1L : 0L);
        // DealId is text and may be stored as NULL.
        if (value.getDealId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDealId());
        }
      }
    };
    // LocationMaster insert writer. Unlike the other writers, it reads public fields instead of
    // getters.
    this.__insertionAdapterOfLocationMaster = new EntityInsertionAdapter<LocationMaster>(__db) {
      @Override
      public String createQuery() {
        // LocationId is this table's key, so the nullif applies to it.
        return "INSERT OR REPLACE INTO `LocationMaster`(`LocationId`,`LoyaltyCardId`,`PlaceId`,`Name`,`ServerId`,`Location`,`InsertDate`,`UpdateDate`,`DeleteDate`,`IsDeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationMaster value) {
        stmt.bindLong(1, value.locationId);
        stmt.bindLong(2, value.loyaltyCardId);
        if (value.placeId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.placeId);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        stmt.bindLong(5, value.serverId);
        if (value.location == null) {
          stmt.bindNull(6);
        } else {
          // Location is written with bindBlob, so its bytes are stored as given and read back
          // unchanged with getBlob.
          stmt.bindBlob(6, value.location);
        }
        if (value.insertDate == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.insertDate);
        }
        if (value.updateDate == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.updateDate);
        }
        if (value.deleteDate == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.deleteDate);
        }
        // isDeleted is a public boolean field, stored as 1 or 0.
        stmt.bindLong(10, value.isDeleted ? 1L : 0L);
      }
    };
    // UserList update writer, keyed by UserListId.
    this.__updateAdapterOfUserList = new EntityDeletionOrUpdateAdapter<UserList>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE means that if the new values collide with a unique constraint held by
        // another row, SQLite deletes that other row instead of failing. The WHERE placeholder is
        // the tenth one.
        return "UPDATE OR REPLACE `UserList` SET `UserListId` = ?,`Name` = ?,`IsSync` = ?,`ServerId` = ?,`InsertDate` = ?,`UpdateDate` = ?,`DeleteDate` = ?,`IsDeleted` = ?,`ShareType` = ? WHERE `UserListId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserList value) {
        // The id is bound twice, at position 1 for SET and at 10 for WHERE, both from the same
        // getter, so the row keeps its key.
        stmt.bindLong(1, value.getUserListId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.isSync() ? 1L : 0L);
        stmt.bindLong(4, value.getServerId());
        if (value.getInsertDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInsertDate());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateDate());
        }
        if (value.getDeleteDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeleteDate());
        }
        stmt.bindLong(8, value.isDeleted() ? 1L : 0L);
        stmt.bindLong(9, value.getShareType());
        // Position 10 picks the row. If no row has this id, the update touches nothing and handle
        // reports 0.
        stmt.bindLong(10, value.getUserListId());
      }
    };
    // UserListItem update writer with 26 placeholders: 25 for SET and one for WHERE.
    this.__updateAdapterOfUserListItem = new EntityDeletionOrUpdateAdapter<UserListItem>(__db) {
      @Override
      public String createQuery() {
        // All 25 columns are rewritten on every update, so a field left unset on the object
        // overwrites what the table held.
        return "UPDATE OR REPLACE `UserListItem` SET `UserListItemId` = ?,`UserListId` = ?,`Name` = ?,`Description` = ?,`CategoryId` = ?,`ItemCode` = ?,`Barcode` = ?,`BarcodeType` = ?,`Image` = ?,`Position` = ?,`Price` = ?,`Quantity` = ?,`IsSync` = ?,`IsSyncImage` = ?,`ServerId` = ?,`ListServerId` = ?,`UserCheckinId` = ?,`InsertDate` = ?,`UpdateDate` = ?,`DeleteDate` = ?,`IsDeleted` = ?,`IsCheckedOff` = ?,`Tax` = ?,`AisleNumber` = ?,`Size` = ? WHERE `UserListItemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserListItem value) {
        stmt.bindLong(1, value.getUserListItemId());
        stmt.bindLong(2, value.getUserListId());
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
        stmt.bindLong(5, value.getCategory());
        if (value.getItemCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemCode());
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
        stmt.bindLong(10, value.getPosition());
        stmt.bindDouble(11, value.getPrice());
        stmt.bindLong(12, value.getQuantity());
        stmt.bindLong(13, value.isSync() ? 1L : 0L);
        stmt.bindLong(14, value.isSyncImage() ? 1L : 0L);
        stmt.bindLong(15, value.getServerId());
        stmt.bindLong(16, value.getServerListId());
        stmt.bindLong(17, value.getUserCheckinId());
        if (value.getInsertDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getInsertDate());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUpdateDate());
        }
        if (value.getDeleteDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDeleteDate());
        }
        stmt.bindLong(21, value.isDeleted() ? 1L : 0L);
        stmt.bindLong(22, value.isCheckedOff() ? 1L : 0L);
        stmt.bindDouble(23, value.getTax());
        if (value.getAisleNumber() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAisleNumber());
        }
        if (value.getSize() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSize());
        }
        // Position 26 is the WHERE key. It must stay last because the query puts its WHERE after
        // all 25 SET columns.
        stmt.bindLong(26, value.getUserListItemId());
      }
    };
    // LoyaltyCard update writer with 17 placeholders.
    this.__updateAdapterOfLoyaltyCard = new EntityDeletionOrUpdateAdapter<LoyaltyCard>(__db) {
      @Override
      public String createQuery() {
        // Every card column is in the SET list, so the update replaces the whole stored card with
        // the object's values.
        return "UPDATE OR REPLACE `LoyaltyCard` SET `LoyaltyCardId` = ?,`ServerId` = ?,`retailerId` = ?,`Name` = ?,`CardNumber` = ?,`Description` = ?,`Barcode` = ?,`BarcodeType` = ?,`Image` = ?,`InsertDate` = ?,`UpdateDate` = ?,`DeleteDate` = ?,`ExpiryDate` = ?,`IsDeleted` = ?,`IsSync` = ?,`IsSyncImage` = ? WHERE `LoyaltyCardId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoyaltyCard value) {
        stmt.bindLong(1, value.getLoyaltyCardId());
        stmt.bindLong(2, value.getServerId());
        stmt.bindLong(3, value.getRetailerId());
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
        stmt.bindLong(14, value.isDeleted() ? 1L : 0L);
        stmt.bindLong(15, value.isSync() ? 1L : 0L);
        stmt.bindLong(16, value.isSyncImage() ? 1L : 0L);
        // Position 17 selects the card by LoyaltyCardId.
        stmt.bindLong(17, value.getLoyaltyCardId());
      }
    };
    // UserCart update writer with 18 placeholders.
    this.__updateAdapterOfUserCart = new EntityDeletionOrUpdateAdapter<UserCart>(__db) {
      @Override
      public String createQuery() {
        // There is no nullif in update queries, so the CartId from the object is used verbatim
        // both to set and to find the row.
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
        stmt.bindLong(16, value.isDeleted() ? 1L : 0L);
        if (value.getDealId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDealId());
        }
        // Position 18 selects the cart row by CartId. A CartId not present in the table matches
        // nothing, and the call changes no rows.
        stmt.bindLong(18, value.getCartId());
      }
    };
    // LocationMaster update writer with 11 placeholders, again read from public fields.
    this.__updateAdapterOfLocationMaster = new EntityDeletionOrUpdateAdapter<LocationMaster>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `LocationMaster` SET `LocationId` = ?,`LoyaltyCardId` = ?,`PlaceId` = ?,`Name` = ?,`ServerId` = ?,`Location` = ?,`InsertDate` = ?,`UpdateDate` = ?,`DeleteDate` = ?,`IsDeleted` = ? WHERE `LocationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationMaster value) {
        stmt.bindLong(1, value.locationId);
        stmt.bindLong(2, value.loyaltyCardId);
        if (value.placeId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.placeId);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        stmt.bindLong(5, value.serverId);
        if (value.location == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindBlob(6, value.location);
        }
        if (value.insertDate == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.insertDate);
        }
        if (value.updateDate == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.updateDate);
        }
        if (value.deleteDate == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.deleteDate);
        }
        stmt.bindLong(10, value.isDeleted ? 1L : 0L);
        // Position 11 selects the row by LocationId.
        stmt.bindLong(11, value.locationId);
      }
    };
    // The first placeholder is the new ServerId and the second is the UserListId of the row to
    // mark synced. IsSync is set to the literal 1.
    this.__preparedStmtOfUpdateUserList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE UserList SET ServerId = ?, IsSync = 1 WHERE UserListId = ?";
        return _query;
      }
    };
    // Hard delete of a list row. Its items stay in UserListItem until
    // deleteUserListItemByUserListId removes them.
    this.__preparedStmtOfDeleteUserList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM UserList WHERE UserListId = ?";
        return _query;
      }
    };
    // Hard delete of all items that point at one list, including items already soft-deleted.
    this.__preparedStmtOfDeleteUserListItemByUserListId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM UserListItem WHERE UserListId = ?";
        return _query;
      }
    };
    // Three placeholders, in order: ServerId, ListServerId, then the UserListItemId that picks the
    // row. IsSync is set to 1 as a literal.
    this.__preparedStmtOfUpdateUserListItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE UserListItem SET ServerId = ?, ListServerId = ?, IsSync = 1 WHERE UserListItemId = ?";
        return _query;
      }
    };
    // Used by the nine-argument updateUserListItem.
    this.__preparedStmtOfUpdateUserListItem_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches every item whose Barcode equals the ninth parameter, so one call can update
        // many rows, one per list holding the product. A '%' or '_' in the bound value acts as a
        // wildcard. LIKE ignores ASCII case by default, and rows with a NULL Barcode never match.
        // The eight SET values are bound first, in the order written.
        String _query = "UPDATE UserListItem SET Name = ?, CategoryId = ?, Description = ?, Size = ?, Image = ?, Tax = ?, Price = ?, AisleNumber = ? WHERE Barcode LIKE ?";
        return _query;
      }
    };
    // Used by the eight-argument updateUserListItem.
    this.__preparedStmtOfUpdateUserListItem_2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same barcode match as the statement above, but Image is not in the SET list, so stored
        // images are kept. The barcode here is the eighth parameter, not the ninth.
        String _query = "UPDATE UserListItem SET Name = ?, CategoryId = ?, Description = ?, Size = ?, Tax = ?, Price = ?, AisleNumber = ? WHERE Barcode LIKE ? ";
        return _query;
      }
    };
    // Soft delete: the row stays in the table with IsDeleted = 1 and IsSync = 0. Every read that
    // filters on IsDeleted = 0 stops returning it, while getAllUserListItem and
    // getUserListItemByBarcode still see it.
    this.__preparedStmtOfDeleteUserListItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE UserListItem SET IsDeleted = 1, IsSync = 0 WHERE UserListItemId = ?";
        return _query;
      }
    };
    // Soft-deletes only the checked-off rows of the given list. An item with IsCheckedOff = 0 is
    // left as it is, and a list with no checked items changes nothing.
    this.__preparedStmtOfClearCheckedItemsFromList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE UserListItem SET IsDeleted = 1, IsSync = 0 WHERE UserListId = ? AND IsCheckedOff = 1";
        return _query;
      }
    };
    // Sets a card's ServerId from the first placeholder and marks it synced. The second
    // placeholder picks the card by LoyaltyCardId.
    this.__preparedStmtOfUpdateLoyaltyCard = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE LoyaltyCard SET ServerId = ?, IsSync = 1 WHERE LoyaltyCardId = ?";
        return _query;
      }
    };
    // There is no WHERE clause, so this marks every ListActivity row synced, including rows
    // written after the caller last read the table.
    this.__preparedStmtOfUpdateListActivity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE ListActivity SET IsSync = 1";
        return _query;
      }
    };
    // Removes every row with no IsDeleted filter. Each nuke statement below does the same for its
    // own table only.
    this.__preparedStmtOfNukeUserList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from UserList";
        return _query;
      }
    };
    // Empties UserListItem regardless of list or deleted state.
    this.__preparedStmtOfNukeUserListItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from UserListItem";
        return _query;
      }
    };
    // Empties UserCart. Afterwards every cartQty subquery finds no rows and its sum reads as 0.
    this.__preparedStmtOfNukeUserCart = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from UserCart";
        return _query;
      }
    };
    // Empties UserCheckin. Check-in ids stored on list items are left as they were.
    this.__preparedStmtOfNukeUserCheckin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from UserCheckin";
        return _query;
      }
    };
    // Empties LocationMaster, after which getLocationMaster returns null for every place id.
    this.__preparedStmtOfNukeLocationMaster = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from LocationMaster";
        return _query;
      }
    };
    // Empties LoyaltyCard, soft-deleted cards included.
    this.__preparedStmtOfNukeLoyaltyCard = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from LoyaltyCard";
        return _query;
      }
    };
    // Empties FrequentlyPurchasedItems.
    this.__preparedStmtOfNukeFrequentlyPurchasedItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from FrequentlyPurchasedItems";
        return _query;
      }
    };
    // Empties RoleMaster. getCountRoleMaster then returns 0.
    this.__preparedStmtOfNukeRoleMaster = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from RoleMaster";
        return _query;
      }
    };
    // Empties ListActivity.
    this.__preparedStmtOfNukeListActivity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from ListActivity";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one list and returns the row id SQLite reports for the insert. For a list
   * saved with id 0 that is the newly assigned key, e.g. 12, which items must then carry in
   * UserListId.
   */
  @Override
  public long insertUserList(final UserList list) {
    // The transaction is begun before the write and ended in finally, so a failure inside the
    // adapter rolls the insert back and still closes the transaction.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserList.insertAndReturnId(list);
      // Marking success before returning is what makes endTransaction commit. Without it the
      // insert would be rolled back even though nothing threw.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, and commits only if setTransactionSuccessful was reached first.
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one list item and returns its row id. A nonzero UserListItemId that
   * already exists replaces the whole stored item, including its soft-delete and checked-off
   * flags.
   */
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

  /**
   * Inserts or replaces one loyalty card and returns its row id.
   */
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

  /**
   * Inserts or replaces one check-in. It calls insert rather than insertAndReturnId, so the caller
   * gets no id back and must read the table again to learn a key SQLite assigned.
   */
  @Override
  public void insertUserCheckIn(final UserCheckin checkin) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserCheckin.insert(checkin);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one cart row and returns its row id. The cartQty queries see the new
   * quantity as soon as this commits.
   */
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

  /**
   * Writes through the insertion adapter rather than the update adapter, so the SQL is INSERT OR
   * REPLACE. A cart with an existing CartId replaces that row, and a cart with CartId 0 becomes a
   * new row. The returned value is the row id of the written row, not a count of changed rows.
   */
  @Override
  public long updateUserCart(final UserCart cart) {
    __db.beginTransaction();
    try {
      // insertAndReturnId reports the id of the row just written, even when OR REPLACE first
      // removed an older row with the same key.
      long _result = __insertionAdapterOfUserCart.insertAndReturnId(cart);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one location and returns its row id.
   */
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

  /**
   * Updates one list by UserListId inside a transaction and returns the number of rows changed: 1
   * when the id exists, 0 when it does not.
   */
  @Override
  public int updateUserList(final UserList list) {
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfUserList.handle(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one list item by UserListItemId, rewriting all 25 columns from the object, and returns
   * 1 or 0 rows changed. An object that was not first loaded from the table would overwrite stored
   * values with its defaults.
   */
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

  /**
   * Updates one card by LoyaltyCardId and returns the number of rows changed.
   */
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

  /**
   * Writes the whole cart row through the update adapter, selected by CartId, and returns nothing.
   * No arithmetic happens here: the new Quantity must already be set on the object, so for a row
   * holding 3 the caller sets 2 before calling.
   */
  @Override
  public void decreaseOneItemFromCart(final UserCart cart) {
    __db.beginTransaction();
    try {
      // The rows-changed value from handle is dropped, so a CartId missing from the table goes
      // unreported.
      __updateAdapterOfUserCart.handle(cart);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each cart row in the list inside one transaction, so either every row is written or,
   * after an exception, none is. An empty list commits an empty transaction. Each row receives
   * exactly the values its object holds, so any cleared or deleted state must be set on the
   * objects first.
   */
  @Override
  public void clearCartItems(final List<UserCart> cart) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per element and sums the rows affected. The sum is
      // discarded here.
      __updateAdapterOfUserCart.handleMultiple(cart);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one location by LocationId and returns the rows changed.
   */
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

  /**
   * Fills the two placeholders of the list-sync statement in argument order and runs it inside a
   * transaction, discarding the row count.
   */
  @Override
  public void updateUserList(final int UserListId, final int isSync) {
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so an exception in binding or executing still returns it for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserList.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, UserListId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, isSync);
      // executeUpdateDelete returns the number of rows changed. This method ignores it, so a call
      // that matches no row looks the same as one that does.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after the execute and endTransaction. Releasing earlier would let another
      // caller rebind the same compiled statement while it is still in use.
      __preparedStmtOfUpdateUserList.release(_stmt);
    }
  }

  /**
   * Deletes the list row outright by UserListId. Its items are not touched, so a caller that wants
   * them gone calls deleteUserListItemByUserListId as well. A missing id deletes nothing.
   */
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

  /**
   * Deletes every item row whose UserListId equals the argument, soft-deleted or not. The list row
   * itself is untouched.
   */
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

  /**
   * Fills the three placeholders of the item-sync statement in argument order and runs it inside a
   * transaction. IsSync becomes 1 for whichever row the third placeholder selects.
   */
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

  /**
   * Runs the barcode-matched update that includes Image and returns how many UserListItem rows
   * changed. 0 means no row's Barcode matched the ninth placeholder. Each string argument is
   * checked for null and bound with bindNull instead, so a null writes NULL into its column on
   * every matched row.
   */
  @Override
  public int updateUserListItem(final String title, final int UserListId, final String note,
      final String addedBy, final String imageURL, final float quantity, final float price,
      final String catagoryName, final String expiryDate) {
    // If another call still holds the shared compiled statement, acquire hands out a fresh one.
    // Either way it is released in finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserListItem_1.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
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
      // The float arguments are widened to double for binding. The widening is exact, so 2.5f
      // binds as 2.5, while 0.1f binds as 0.10000000149011612.
      _stmt.bindDouble(_argIndex, quantity);
      _argIndex = 7;
      _stmt.bindDouble(_argIndex, price);
      _argIndex = 8;
      if (catagoryName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, catagoryName);
      }
      // The ninth value is the LIKE pattern for Barcode. A null here makes the WHERE test NULL, so
      // no row changes and the method returns 0.
      _argIndex = 9;
      if (expiryDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, expiryDate);
      }
      // The count can exceed 1, since every item sharing the barcode is updated; the same product
      // on three lists gives 3.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserListItem_1.release(_stmt);
    }
  }

  /**
   * Works like the nine-argument form but through the statement without Image, so stored images
   * survive. Eight values are bound, the last being the LIKE pattern, and the changed-row count is
   * returned.
   */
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
      // The eighth value is the Barcode pattern. With '%' or '_' inside it, more than one distinct
      // barcode can match.
      _argIndex = 8;
      if (upc == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, upc);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserListItem_2.release(_stmt);
    }
  }

  /**
   * Soft-deletes one item by UserListItemId. The row stays in the table and still appears in the
   * unfiltered reads. A second call on the same id simply writes the same flags again.
   */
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

  /**
   * Soft-deletes the checked-off items of one list in a single statement inside a transaction.
   * Unchecked items stay visible.
   */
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

  /**
   * Fills the two placeholders of the card-sync statement in argument order and runs it in a
   * transaction, ignoring the row count.
   */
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

  /**
   * Marks every ListActivity row synced in one transaction. There is nothing to bind, so the
   * statement runs as acquired.
   */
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

  /**
   * Empties UserList inside a transaction. Items, cart rows and other tables are untouched, so
   * clearing everything means calling each nuke method in turn.
   */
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

  /**
   * Empties UserListItem. List rows remain, and cart rows keep their now-unmatched UserListItemId
   * values.
   */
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

  /**
   * Empties UserCart with the same acquire, execute, release sequence as every other shared
   * statement.
   */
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

  /**
   * Empties UserCheckin. No other table changes.
   */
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

  /**
   * Empties LocationMaster, so getLocationMaster returns null until rows are inserted again.
   */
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

  /**
   * Empties LoyaltyCard, so getLoyaltyCardListCount returns 0 afterwards.
   */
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

  /**
   * Empties FrequentlyPurchasedItems within its own transaction.
   */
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

  /**
   * Empties RoleMaster within its own transaction.
   */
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

  /**
   * Empties ListActivity, which also leaves updateListActivity with no rows to mark.
   */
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

  /**
   * Returns every UserList row, soft-deleted ones included, in whatever order SQLite yields since
   * there is no ORDER BY. An empty table gives an empty list, never null.
   */
  @Override
  public List<UserList> getAllUserList() {
    final String _sql = "SELECT * FROM UserList";
    // Takes a pooled query object with zero arguments. It must be released afterwards, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Opens the cursor. From here on, the finally block closes it even if a column lookup throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a named column is absent, so a renamed column fails here
      // rather than reading the wrong data.
      final int _cursorIndexOfUserListId = _cursor.getColumnIndexOrThrow("UserListId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("IsSync");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("InsertDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("UpdateDate");
      final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("IsDeleted");
      final int _cursorIndexOfShareType = _cursor.getColumnIndexOrThrow("ShareType");
      // The list is sized from the cursor's row count, so it holds exactly the rows read below
      // without growing.
      final List<UserList> _result = new ArrayList<UserList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserList _item;
        _item = new UserList();
        // The key is read with getInt, so ids come back within int range even though inserts
        // report them as long.
        _item.setUserListId(_cursor.getInt(_cursorIndexOfUserListId));
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final boolean _tmpIsSync;
        // Any nonzero stored value reads as true, matching the 1 and 0 written by the adapters.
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
      // The cursor is closed and then the pooled query released on every path, including an
      // exception while copying rows.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the live list with this id, or null when no row matches or the row is soft-deleted.
   * The long argument is bound as is.
   */
  @Override
  public UserList getUserListById(final long id) {
    final String _sql = "SELECT * FROM UserList WHERE IsDeleted = 0 AND UserListId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
      // Only the first row is read. moveToFirst returning false means no match, which leads to
      // null.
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

  /**
   * Returns live lists newest-first by descending UserListId; ids 3, 7 and 5 come back as 7, 5, 3.
   */
  @Override
  public List<UserList> getAllUndeletedUserList() {
    final String _sql = "SELECT * FROM UserList WHERE IsDeleted = 0 order by UserListId desc";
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

  /**
   * Returns live lists whose ShareType is 1, in no declared order.
   */
  @Override
  public List<UserList> getAllPrivateShareUserList() {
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

  /**
   * Returns the distinct server ids of live lists with ShareType 1, read from column 0 of each
   * row. A NULL ServerId becomes a null element rather than 0, so callers unboxing the values must
   * expect null. Rows with ServerId 4, 4 and 9 give two elements, 4 and 9, in an order the SQL
   * does not fix.
   */
  @Override
  public List<Integer> getAllPrivateShareUserListIds() {
    final String _sql = "SELECT DISTINCT ServerId FROM UserList WHERE IsDeleted = 0 AND ShareType = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // isNull is checked before getInt because getInt cannot report NULL. This keeps a NULL
        // ServerId distinct from a stored 0.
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

  /**
   * Counts live lists. COUNT(*) always yields exactly one row, so the else branch that returns 0
   * covers only an empty cursor that this query does not produce.
   */
  @Override
  public int getUserListCount() {
    final String _sql = "SELECT COUNT(*) FROM UserList where IsDeleted = 0";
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
   * Counts live lists with the given UserListId. 1 means the list exists and is not soft-deleted;
   * 0 covers both missing and soft-deleted.
   */
  @Override
  public int getUserListCount(int userListId) {
    final String _sql = "SELECT COUNT(*) FROM UserList where UserListId = ? and IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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

  /**
   * Returns the live list with the lowest UserListId, or null when none is live. With ids 2, 5 and
   * 9 it returns list 2.
   */
  @Override
  public UserList getFirstUserList() {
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

  /**
   * Returns how many live lists carry this server id, not a boolean. 0 means none; a value above 1
   * means the same server id was stored on more than one row.
   */
  @Override
  public int isExistUserListWithServerId(int serverId) {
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

  /**
   * Returns the first live list with this server id, or null. When several rows match, the SQL has
   * no ORDER BY, so which one comes first is up to SQLite.
   */
  @Override
  public UserList getUserListWithServerId(int serverId) {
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

  /**
   * Returns every item row of every list, soft-deleted ones included, with no ordering.
   */
  @Override
  public List<UserListItem> getAllUserListItem() {
    final String _sql = "SELECT * FROM UserListItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserListItemId = _cursor.getColumnIndexOrThrow("UserListItemId");
      final int _cursorIndexOfUserListId = _cursor.getColumnIndexOrThrow("UserListId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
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
        // CategoryId is read into setCategory, mirroring how the writers store getCategory.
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
        // Price is read as a float. A double written by the adapter comes back as the nearest
        // float value.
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

  /**
   * Returns the live items of one list in no declared order. An unknown list id yields an empty
   * list.
   */
  @Override
  public List<UserListItem> getUserListItemsByListId(int userListId) {
    final String _sql = "SELECT * FROM UserListItem WHERE UserListId = ? AND IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userListId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserListItemId = _cursor.getColumnIndexOrThrow("UserListItemId");
      final int _cursorIndexOfUserListId = _cursor.getColumnIndexOrThrow("UserListId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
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

  /**
   * Returns each distinct non-empty barcode of live items once. A NULL Barcode makes the <> ''
   * test NULL, so NULL barcodes are left out as well as empty ones; items with '123', '123', ''
   * and NULL give just ['123'].
   */
  @Override
  public List<String> getUserListItemsBarcode() {
    final String _sql = "SELECT DISTINCT Barcode FROM UserListItem WHERE Barcode <> '' AND IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The single selected column sits at index 0. The WHERE clause has already removed empty
        // and NULL barcodes, so getString yields a non-empty value here.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every item from every list whose barcode matches, as full UserListItem objects.
   */
  @Override
  public List<UserListItem> getUserListItemByBarcode(String Barcode) {
    // Matches barcodes equal to the argument. A % or _ inside the argument acts as a wildcard, and
    // SQLite's LIKE ignores ASCII case. Unlike the other queries here, this one has no IsDeleted filter, so soft-deleted
    // rows are returned as well.
    final String _sql = "SELECT * FROM UserListItem WHERE Barcode LIKE ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and Barcode LIKE NULL is never true, so the result is then an
    // empty list.
    if (Barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Barcode);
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
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the live item with this id, or null when it is missing or soft-deleted.
   */
  @Override
  public UserListItem getUserListItemByUserListItemId(long UserListItemId) {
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
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the live items of one list, each with cartQty: the sum of Quantity over live UserCart
   * rows whose UserListItemId equals the item's. Unchecked items come first (IsCheckedOff 0 before
   * 1), then higher Position before lower.
   */
  @Override
  public List<UserListItemWithCartQty> getUserListItemsWithCartQtyByListIdDefault(
      int userListIdPram) {
    // The subquery is correlated on A.UserListItemId, so it is evaluated per item. With live cart
    // rows of quantity 2 and 3 for an item, cartQty is 5. An item with no live cart rows gets a
    // NULL sum.
    final String _sql = "select *, (select sum(Quantity) from UserCart where IsDeleted = 0 and UserListItemId = A.UserListItemId) as cartQty from UserListItem as A where A.IsDeleted = 0 and A.UserListId = ? order by A.IsCheckedOff ASC, Position DESC";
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
      // cartQty is the alias from the SELECT. Renaming it there without changing this lookup makes
      // getColumnIndexOrThrow throw.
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
        // A NULL sum, meaning no live cart rows, reads as 0 through getInt on Android's SQLite
        // cursor.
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

  /**
   * Returns the same items and cartQty as the default ordering. After unchecked-first, items sort
   * by Name ignoring ASCII case, so 'apple' comes before 'Banana'.
   */
  @Override
  public List<UserListItemWithCartQty> getUserListItemsWithCartQtyByListIdAlphabetically(
      int userListIdPram) {
    // Name is unqualified in ORDER BY. It resolves to the outer item's Name because the UserCart
    // subquery is scoped to its own parentheses.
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

  /**
   * Returns the same items and cartQty, sorted unchecked first and then by CategoryId ascending.
   * Items within one category keep no declared order.
   */
  @Override
  public List<UserListItemWithCartQty> getUserListItemsWithCartQtyByListIdCategory(
      int listId) {
    final String _sql = "select *, (select sum(Quantity) from UserCart where IsDeleted = 0 and UserListItemId = A.UserListItemId) as cartQty from UserListItem as A where A.IsDeleted = 0 and A.UserListId = ? order by A.IsCheckedOff ASC, CategoryId ASC";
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

  /**
   * Returns the same items and cartQty, sorted unchecked first and then by AisleNumber. The
   * adapters bind AisleNumber as a string, so when stored as text it sorts character by character
   * and '10' comes before '2'. NULL aisle numbers sort ahead of all others in SQLite's ascending
   * order.
   */
  @Override
  public List<UserListItemWithCartQty> getUserListItemsWithCartQtyByAisleNumber(
      int listId) {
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

  /**
   * Counts live items in one list whose Name equals the argument under NOCASE, which folds only
   * ASCII letters: 'Milk' matches 'milk', but 'Ä' does not match 'ä'. A null name makes the
   * comparison NULL and the count 0.
   */
  @Override
  public int isUserListItemWithSameNameExists(String name, int listId) {
    final String _sql = "SELECT COUNT(*) FROM UserListItem where Name = ? COLLATE NOCASE and UserListId = ? and IsDeleted = 0";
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
   * Counts other live items in the list whose upper-cased Name equals the upper-cased argument,
   * leaving out the item whose id is given. Renaming item 4 to 'eggs' while item 9 is 'Eggs' gives
   * 1, while item 4 alone named 'Eggs' gives 0. Arguments bind in SQL order: name, list id, item
   * id.
   */
  @Override
  public int isUserListItemWithSameNameIdExists(String name, int userListItemId, int listId) {
    final String _sql = "SELECT COUNT(*) FROM UserListItem where UPPER(Name) = UPPER(?) and UserListId = ? and UserListItemId != ? and IsDeleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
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

  /**
   * Counts live items across all lists whose Barcode, BarcodeType and Name each match their
   * argument under LIKE. LIKE ignores ASCII case and treats % and _ in the arguments as wildcards.
   * A null argument makes its test NULL, so the count is 0.
   */
  @Override
  public int isExitUserListItemByNameAndBarcodeAndType(String barcode, String barcodeType,
      String name) {
    final String _sql = "select COUNT(*) from UserListItem where Barcode LIKE ? and BarcodeType LIKE ? and Name LIKE ? and IsDeleted = 0";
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
   * Works like the previous count but is limited to one UserListItemId. The result is 1 when that
   * live item still has this barcode, type and name, else 0.
   */
  @Override
  public int isExitUserListItemByUserListItemIdAndNameAndBarcodeAndType(int userListItemId,
      String barcode, String barcodeType, String name) {
    final String _sql = "select COUNT(*) from UserListItem where UserListItemId = ? and Barcode LIKE ? and BarcodeType LIKE ? and Name LIKE ? and IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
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

  /**
   * Returns the first live item matching barcode, type and name by LIKE, or null. With several
   * matches across lists the SQL fixes no order, so the item returned is whichever SQLite yields
   * first.
   */
  @Override
  public UserListItem getUserListItemByNameAndBarcodeAndType(String barcode, String barcodeType,
      String name) {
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
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

    /**
     * Returns the live item with this id only if its barcode, type and name also match by LIKE;
     * otherwise returns null.
     */
    @Override
    public UserListItem getUserListItemByUserListItemIdAndNameAndBarcodeAndType(int userListItemId,
                                                                                String barcode, String barcodeType,
                                                                                String name) {
        final String _sql = "select * from UserListItem where UserListItemId = ? and Barcode LIKE ? and BarcodeType LIKE ? and Name LIKE ? and IsDeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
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

    /**
     * Returns the first live item of the list whose Name equals the argument, or null. There is no
     * COLLATE here, so unlike isUserListItemWithSameNameExists the comparison uses the column's
     * own collation. Under SQLite's default binary collation, 'Milk' would not match 'milk'.
     */
    @Override
    public UserListItem getUserListItemWithSameNameExists(String name, int listId) {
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


    /**
     * Counts live items carrying this server id. 0 means no live item has it.
     */
    @Override
    public int isExistUserListItemWithServerId(int serverId) {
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


    /**
     * Returns the first live item with this server id, or null. If the id appears on several rows,
     * the SQL leaves the choice unspecified.
     */
    @Override
    public UserListItem getUserListItemWithServerId(int serverId) {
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


    /**
     * Counts live items in one list with exactly this Name and ItemCode. A null itemCode never
     * matches because = NULL is never true, even for rows whose ItemCode is NULL.
     */
    @Override
    public int isUserListItemWithNameAndCode(String name, String itemCode, int id) {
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


    /**
     * Returns the first live item in the list with this Name and ItemCode, or null. Null arguments
     * match nothing, as in the count above.
     */
    @Override
    public UserListItem getUserListItemWithNameAndCode(String name, String itemCode, int id) {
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

  /**
   * Counts live items of one list matching barcode, type and name by LIKE. Arguments bind in SQL
   * order, with the list id first.
   */
  @Override
  public int isExitUserListItemByUserListIdAndNameAndBarcodeAndType(final int userListId,
      final String barcode, final String barcodeType, final String name) {
    final String _sql = "select COUNT(*) from UserListItem where UserListId = ? and Barcode LIKE ? and BarcodeType LIKE ? and Name LIKE ? and IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userListId);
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

  /**
   * Returns the first live item of one list matching barcode, type and name by LIKE, or null.
   */
  @Override
  public UserListItem getExitUserListItemByUserListIdAndNameAndBarcodeAndType(final int userListId,
      final String barcode, final String barcodeType, final String name) {
    final String _sql = "select * from UserListItem where UserListId = ? and Barcode LIKE ? and BarcodeType LIKE ? and Name LIKE ? and IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userListId);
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
        _result.setPrice(_cursor.getFloat(_cursorIndexOfPrice));
        _result.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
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
   * Returns every LoyaltyCard row, soft-deleted cards included, unordered.
   */
  @Override
  public List<LoyaltyCard> getAllLoyaltyCard() {
    final String _sql = "SELECT * FROM LoyaltyCard";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLoyaltyCardId = _cursor.getColumnIndexOrThrow("LoyaltyCardId");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("ServerId");
      // Looked up by the lowercase name retailerId, the same spelling the writers use.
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
   * Returns the live card with this id, or null when it is missing or soft-deleted.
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
   * Counts live loyalty cards. The result always has a single row, so 0 means no live cards.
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
   * Returns every check-in row, soft-deleted ones included, unordered.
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
        // LocationId is the one column read with getLong, matching the long bind in the writer.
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
   * Returns a boolean taken from the first matching row rather than a count.
   */
  @Override
  public boolean isExitUserCheckInByRecord(final String checkoutTimeType) {
    // Matches rows whose CheckoutTime has the given SQLite storage type
    final String _sql = "select * from UserCheckin where typeof(CheckoutTime) = ? and IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (checkoutTimeType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, checkoutTimeType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final boolean _result;
      // select * returns whole rows, and getInt(0) reads the first column of the first matching
      // row. The result is true when that value is nonzero, and false when it is 0 or no row
      // matches. Passing 'null' selects live check-ins whose CheckoutTime was stored as NULL.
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
   * Returns every ListActivity row, soft-deleted ones included. Latitude and Longitude are read as
   * strings, and checkoutScreenPreference is looked up under its lowercase-initial name.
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
   * Counts live cart rows for one list item. It returns the count itself rather than a boolean, so
   * two rows give 2.
   */
  @Override
  public int isExitCartItemByUserListItemId(final int userListItemId) {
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

  /**
   * Returns the first live cart row for one list item, or null. The cartQty queries sum all such
   * rows, while this returns only one of them.
   */
  @Override
  public UserCart getCartItemByUserListItemId(int listItemId) {
    final String _sql = "select * from UserCart where UserListItemId = ? and IsDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listItemId);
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

  /**
   * Counts live cart rows for one list item whose ItemCode matches by LIKE. A null itemCode yields
   * 0.
   */
  @Override
  public int isExitCartItemByUserListItemIdAndItemCode(int listItemId, String itemCode) {
    final String _sql = "select COUNT(*) from UserCart where UserListItemId = ? and ItemCode LIKE ? and IsDeleted = 0";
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
   * Returns the first live cart row for the item whose ItemCode matches by LIKE, or null.
   */
  @Override
  public UserCart getCartItemByUserListItemIdAndItemCode(int listItemId, String itemCode) {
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

  /**
   * Counts live cart rows across all list items whose Barcode and BarcodeType both match by LIKE.
   */
  @Override
  public int isExitCartItemByBarcodeAndType(String barcode, String barcodeType) {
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

  /**
   * Returns the first live cart row whose Barcode and BarcodeType match by LIKE, or null.
   */
  @Override
  public UserCart getCartItemByBarcodeAndType(String barcode, String barcodeType) {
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

  /**
   * Counts live cart rows for one list item whose Barcode and Name match by LIKE. BarcodeType is
   * not part of this filter, and the third argument is compared against Name.
   */
  @Override
  public int isExitCartItemByUserListItemAndBarcodeAndType(int listItemId, String barcode,
      String name) {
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

  /**
   * Returns the first live cart row for the item whose Barcode and Name match by LIKE, or null.
   * BarcodeType is not compared.
   */
  @Override
  public UserCart getCartItemByUserListItemAndBarcodeAndType(int listItemId, String barcode,
      String name) {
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

  /**
   * Counts live cart rows, not units: two rows with quantities 3 and 1 give 2, not 4.
   */
  @Override
  public int getCountCartItem() {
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

  /**
   * Returns the first LocationMaster row whose PlaceId matches by LIKE, or null. There is no
   * IsDeleted filter, so a soft-deleted location can be returned. An _ in a place id matches any
   * one character.
   */
  @Override
  public LocationMaster getLocationMaster(String placeId) {
    final String _sql = "select * from LocationMaster where PlaceId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
      if(_cursor.moveToFirst()) {
        _result = new LocationMaster();
        _result.locationId = _cursor.getInt(_cursorIndexOfLocationId);
        _result.loyaltyCardId = _cursor.getInt(_cursorIndexOfLoyaltyCardId);
        _result.placeId = _cursor.getString(_cursorIndexOfPlaceId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.serverId = _cursor.getInt(_cursorIndexOfServerId);
        // Location comes back as the stored bytes, and a NULL column yields null.
        _result.location = _cursor.getBlob(_cursorIndexOfLocation);
        _result.insertDate = _cursor.getString(_cursorIndexOfInsertDate);
        _result.updateDate = _cursor.getString(_cursorIndexOfUpdateDate);
        _result.deleteDate = _cursor.getString(_cursorIndexOfDeleteDate);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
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

  /**
   * Counts live RoleMaster rows. Apart from nukeRoleMaster, this count is the only method here
   * that touches the table.
   */
  @Override
  public int getCountRoleMaster() {
    final String _sql = "SELECT COUNT(*) FROM RoleMaster WHERE IsDeleted = 0";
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
