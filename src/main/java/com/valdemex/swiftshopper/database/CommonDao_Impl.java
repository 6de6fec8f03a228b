package com.valdemex.swiftshopper.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;
import com.valdemex.swiftshopper.database.dbmodel.LocationMaster;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.database.dbmodel.UserCheckin;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;

/**
 * Room implementation of {@link CommonDao}. The constructor builds the insert and update
 * adapters and the prepared statements used against the database.
 */
public class CommonDao_Impl implements CommonDao {
  /**
   * The database every adapter and statement below is tied to. All of them are built once in the
   * constructor and reused for the life of this DAO.
   */
  private final RoomDatabase __db;

  /**
   * Insertion adapters, one per entity. Each uses INSERT OR REPLACE, so a row whose key or unique
   * column clashes with an existing row replaces that row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserList;

  private final EntityInsertionAdapter __insertionAdapterOfUserListItem;

  private final EntityInsertionAdapter __insertionAdapterOfLoyaltyCard;

  private final EntityInsertionAdapter __insertionAdapterOfUserCheckin;

  private final EntityInsertionAdapter __insertionAdapterOfUserCart;

  private final EntityInsertionAdapter __insertionAdapterOfLocationMaster;

  /**
   * Update adapters. Each binds the primary key twice: first as the leading SET value, then again
   * as the last parameter for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserList;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserListItem;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLoyaltyCard;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserCart;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLocationMaster;

  /**
   * Shared statements wrap one compiled SQL statement that Room reuses across calls. None of them
   * take an entity; callers bind the plain values in placeholder order.
   */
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

  /**
   * Only builds the adapters and statements; no SQL runs here. Room compiles each query text when
   * a statement is first acquired.
   */
  public CommonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserList = new EntityInsertionAdapter<UserList>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL. For an INTEGER PRIMARY KEY column, SQLite
        // then assigns the next rowid, so an entity with id 0 is inserted as a new row. A nonzero
        // id is kept as given and replaces any row already holding it.
        return "INSERT OR REPLACE INTO `UserList`(`UserListId`,`Name`,`IsSync`,`ServerId`,`InsertDate`,`UpdateDate`,`DeleteDate`,`IsDeleted`,`ShareType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserList value) {
        // Parameter indexes follow the column list in createQuery one to one. Adding, removing or
        // reordering a column means renumbering every bind below it.
        stmt.bindLong(1, value.getUserListId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Booleans are stored as 1 or 0.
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
      }
    };
    this.__insertionAdapterOfUserListItem = new EntityInsertionAdapter<UserListItem>(__db) {
      @Override
      public String createQuery() {
        // 25 columns and 25 placeholders. Only the first placeholder, UserListItemId, is wrapped
        // in nullif, so a 0 in any other id column (UserListId, ServerId, UserCheckinId) is stored
        // as 0, not NULL.
        return "INSERT OR REPLACE INTO `UserListItem`(`UserListItemId`,`UserListId`,`Name`,`Description`,`CategoryId`,`ItemCode`,`Barcode`,`BarcodeType`,`Image`,`Position`,`Price`,`Quantity`,`IsSync`,`IsSyncImage`,`ServerId`,`ListServerId`,`UserCheckinId`,`InsertDate`,`UpdateDate`,`DeleteDate`,`IsDeleted`,`IsCheckedOff`,`Tax`,`AisleNumber`,`Size`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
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
        // getCategory supplies the CategoryId column.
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
        // Price and Tax are bound as doubles, so stored amounts carry floating-point rounding.
        stmt.bindDouble(11, value.getPrice());
        stmt.bindLong(12, value.getQuantity());
        stmt.bindLong(13, value.isSync() ? 1L : 0L);
        stmt.bindLong(14, value.isSyncImage() ? 1L : 0L);
        stmt.bindLong(15, value.getServerId());
        // getServerListId supplies the ListServerId column; the getter and column names differ in
        // word order.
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
      }
    };
    this.__insertionAdapterOfLoyaltyCard = new EntityInsertionAdapter<LoyaltyCard>(__db) {
      @Override
      public String createQuery() {
        // 16 columns; ServerId and retailerId are plain longs, so 0 is stored as 0 rather than
        // NULL.
        return "INSERT OR REPLACE INTO `LoyaltyCard`(`LoyaltyCardId`,`ServerId`,`retailerId`,`Name`,`CardNumber`,`Description`,`Barcode`,`BarcodeType`,`Image`,`InsertDate`,`UpdateDate`,`DeleteDate`,`ExpiryDate`,`IsDeleted`,`IsSync`,`IsSyncImage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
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
      }
    };
    this.__insertionAdapterOfUserCheckin = new EntityInsertionAdapter<UserCheckin>(__db) {
      @Override
      public String createQuery() {
        // Check-in and check-out times are bound as strings; a null time is stored as NULL.
        return "INSERT OR REPLACE INTO `UserCheckin`(`UserCheckinId`,`LocationId`,`CheckinTime`,`CheckoutTime`,`PlaceId`,`ServerUserCheckinId`,`InsertDate`,`UpdateDate`,`DeleteDate`,`IsDeleted`,`IsSync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCheckin value) {
        stmt.bindLong(1, value.getUserCheckinId());
        stmt.bindLong(2, value.getLocationId());
        if (value.getCheckinTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCheckinTime());
        }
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
    this.__insertionAdapterOfUserCart = new EntityInsertionAdapter<UserCart>(__db) {
      @Override
      public String createQuery() {
        // DealId is the only string column bound last; a null deal id is stored as NULL.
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
        stmt.bindLong(16, value.isDeleted() ? 1L : 0L);
        if (value.getDealId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDealId());
        }
      }
    };
    this.__insertionAdapterOfLocationMaster = new EntityInsertionAdapter<LocationMaster>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocationMaster`(`LocationId`,`LoyaltyCardId`,`PlaceId`,`Name`,`ServerId`,`Location`,`InsertDate`,`UpdateDate`,`DeleteDate`,`IsDeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationMaster value) {
        // LocationMaster is read through its fields directly rather than through getters.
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
          // Location is stored as a blob; the bytes are bound as given, and null becomes NULL.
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
      }
    };
    this.__updateAdapterOfUserList = new EntityDeletionOrUpdateAdapter<UserList>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE: if the new values clash with a unique constraint on a different row,
        // SQLite deletes that other row and applies the update. UserListId is set to the same
        // value used in WHERE, so the key itself never changes here.
        return "UPDATE OR REPLACE `UserList` SET `UserListId` = ?,`Name` = ?,`IsSync` = ?,`ServerId` = ?,`InsertDate` = ?,`UpdateDate` = ?,`DeleteDate` = ?,`IsDeleted` = ?,`ShareType` = ? WHERE `UserListId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserList value) {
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
        // The WHERE key must stay the last parameter and equal the value bound at index 1. If no
        // row has this id, the update changes nothing.
        stmt.bindLong(10, value.getUserListId());
      }
    };
    this.__updateAdapterOfUserListItem = new EntityDeletionOrUpdateAdapter<UserListItem>(__db) {
      @Override
      public String createQuery() {
        // Same pattern as the UserList update: 25 SET values, then UserListItemId again for WHERE,
        // 26 parameters in all.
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
        // Parameter 26 is the WHERE key.
        stmt.bindLong(26, value.getUserListItemId());
      }
    };
    this.__updateAdapterOfLoyaltyCard = new EntityDeletionOrUpdateAdapter<LoyaltyCard>(__db) {
      @Override
      public String createQuery() {
        // 16 SET values plus LoyaltyCardId for WHERE, 17 parameters.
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
        // Parameter 17 is the WHERE key.
        stmt.bindLong(17, value.getLoyaltyCardId());
      }
    };
    this.__updateAdapterOfUserCart = new EntityDeletionOrUpdateAdapter<UserCart>(__db) {
      @Override
      public String createQuery() {
        // 17 SET values plus CartId for WHERE, 18 parameters.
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
        // Parameter 18 is the WHERE key.
        stmt.bindLong(18, value.getCartId());
      }
    };
    this.__updateAdapterOfLocationMaster = new EntityDeletionOrUpdateAdapter<LocationMaster>(__db) {
      @Override
      public String createQuery() {
        // 10 SET values plus LocationId for WHERE, 11 parameters.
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
        // Parameter 11 is the WHERE key.
        stmt.bindLong(11, value.locationId);
      }
    };
    this.__preparedStmtOfUpdateUserList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binds the server id first and the local UserListId second. It also marks the row synced;
        // IsSync is only ever set to 1 by this statement.
        String _query = "UPDATE UserList SET ServerId = ?, IsSync = 1 WHERE UserListId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Hard-deletes only the list row. Its items are removed by the separate statement below,
        // which has to be run as well to leave no items pointing at the removed list.
        String _query = "DELETE FROM UserList WHERE UserListId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserListItemByUserListId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Hard-deletes every item of the list, whatever its IsDeleted or IsCheckedOff state.
        String _query = "DELETE FROM UserListItem WHERE UserListId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserListItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameters: item ServerId, then ListServerId, then the local UserListItemId. Also marks
        // the item synced.
        String _query = "UPDATE UserListItem SET ServerId = ?, ListServerId = ?, IsSync = 1 WHERE UserListItemId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserListItem_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches any item whose Barcode contains the ninth parameter anywhere, so one call can
        // update many rows. Example: binding "123" updates items with barcodes "123", "01234" and
        // "91230". A '%' or '_' in the bound value acts as a wildcard. LIKE ignores ASCII case by
        // default. An empty string matches every non-null barcode, and rows with a NULL Barcode
        // never match. The eight SET values are bound first, in the order written.
        String _query = "UPDATE UserListItem SET Name = ?, CategoryId = ?, Description = ?, Size = ?, Image = ?, Tax = ?, Price = ?, AisleNumber = ? WHERE Barcode LIKE '%' || ? || '%'";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserListItem_2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same substring match as the statement above, but Image is not in the SET list, so stored
        // images are kept. The barcode here is the eighth parameter, not the ninth.
        String _query = "UPDATE UserListItem SET Name = ?, CategoryId = ?, Description = ?, Size = ?, Tax = ?, Price = ?, AisleNumber = ? WHERE Barcode LIKE '%' || ? || '%' ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserListItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete: the row stays, with IsDeleted = 1. IsSync = 0 marks it as changed locally
        // and not yet synced.
        String _query = "UPDATE UserListItem SET IsDeleted = 1, IsSync = 0 WHERE UserListItemId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearCheckedItemsFromList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft-deletes only the checked-off items of the given list, and marks them unsynced, the
        // same way as the single-item delete above. Unchecked items and other lists are untouched.
        String _query = "UPDATE UserListItem SET IsDeleted = 1, IsSync = 0 WHERE UserListId = ? AND IsCheckedOff = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLoyaltyCard = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binds the server id first and the local LoyaltyCardId second, and marks the card synced.
        String _query = "UPDATE LoyaltyCard SET ServerId = ?, IsSync = 1 WHERE LoyaltyCardId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateListActivity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every ListActivity row is marked synced, including rows added after the
        // data that was actually sent.
        String _query = "UPDATE ListActivity SET IsSync = 1";
        return _query;
      }
    };
    this.__preparedStmtOfNukeUserList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The Nuke statements take no parameters and delete every row of their table. They run
        // outside any soft-delete flag, so nothing is left to sync afterwards.
        String _query = "delete from UserList";
        return _query;
      }
    };
    this.__preparedStmtOfNukeUserListItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from UserListItem";
        return _query;
      }
    };
    this.__preparedStmtOfNukeUserCart = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from UserCart";
        return _query;
      }
    };
    this.__preparedStmtOfNukeUserCheckin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from UserCheckin";
        return _query;
      }
    };
    this.__preparedStmtOfNukeLocationMaster = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from LocationMaster";
        return _query;
      }
    };
    this.__preparedStmtOfNukeLoyaltyCard = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from LoyaltyCard";
        return _query;
      }
    };
    this.__preparedStmtOfNukeFrequentlyPurchasedItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // FrequentlyPurchasedItems, RoleMaster and ListActivity have no insertion or update
        // adapter in this class; only this bulk delete and the ListActivity sync flag touch them
        // here.
        String _query = "delete from FrequentlyPurchasedItems";
        return _query;
      }
    };
    this.__preparedStmtOfNukeRoleMaster = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from RoleMaster";
        return _query;
      }
    };
    this.__preparedStmtOfNukeListActivity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from ListActivity";
        return _query;
      }
    };
  }
}
