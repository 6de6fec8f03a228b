/*
 * Opens the app's SQLite database through Room's support library and hands out one data-access
 * object for each group of tables. createOpenHelper wraps a schema delegate in a RoomOpenHelper.
 * On a new file the delegate creates nine tables and writes an identity hash into
 * room_master_table. After migrations it checks every table against the layout it expects. On
 * every open it turns on foreign keys and starts change tracking. Each DAO getter builds its
 * implementation on the first call and caches it in a volatile field, and clearAllTables empties
 * every table in one transaction and then compacts the file.
 */
package com.valdemex.swiftshopper.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import android.os.Build;

import com.valdemex.swiftshopper.database.dao.FrequentlyPurchasedItemsDao;
import com.valdemex.swiftshopper.database.dao.FrequentlyPurchasedItemsDao_Impl;
import com.valdemex.swiftshopper.database.dao.ListActivityDao;
import com.valdemex.swiftshopper.database.dao.ListActivityDao_Impl;
import com.valdemex.swiftshopper.database.dao.LoyaltyCardDao;
import com.valdemex.swiftshopper.database.dao.LoyaltyCardDao_Impl;
import com.valdemex.swiftshopper.database.dao.UserCartDao;
import com.valdemex.swiftshopper.database.dao.UserCartDao_Impl;
import com.valdemex.swiftshopper.database.dao.UserCheckInDao;
import com.valdemex.swiftshopper.database.dao.UserCheckInDao_Impl;
import com.valdemex.swiftshopper.database.dao.UserListDao;
import com.valdemex.swiftshopper.database.dao.UserListDao_Impl;
import com.valdemex.swiftshopper.database.dao.UserListItemDao;
import com.valdemex.swiftshopper.database.dao.UserListItemDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database behind AppDatabase. Each DAO implementation is constructed with this instance
 * as its only argument, so every DAO is tied to the open helper and transaction methods of this
 * object.
 */
public class AppDatabase_Impl extends AppDatabase {

    /**
     * These eight volatile fields stay null until their getter first runs. Volatile makes an
     * instance written inside a synchronized block visible to other threads that read the field on
     * the unsynchronized fast path, so they never see a half-built object.
     */
    private volatile CommonDao _commonDao;

    private volatile FrequentlyPurchasedItemsDao _frequentlyPurchasedItemsDao;

    private volatile ListActivityDao _listActivityDao;

    private volatile LoyaltyCardDao _loyaltyCardDao;

    private volatile UserCartDao _userCartDao;

    private volatile UserCheckInDao _userCheckInDao;

    private volatile UserListDao _userListDao;

    private volatile UserListItemDao _userListItemDao;

    /**
     * Room asks for the helper while it sets up the database. The helper opens the file only when
     * a readable or writable database is first requested, and at that point the callback built
     * here decides whether to create, migrate or just validate.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 3 passed to the delegate is the schema version. If the file has no version yet,
        // RoomOpenHelper calls createAllTables and then onCreate. If the file has a lower version,
        // it runs the configured migrations and then validateMigration. If no migration path
        // exists and destructive fallback is allowed, it calls dropAllTables and then
        // createAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RoleMaster` (`RoleId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Name` TEXT, `InsertDate` TEXT, `UpdateDate` TEXT, `DeleteDate` TEXT, `IsDeleted` INTEGER NOT NULL)");
                // Every table here uses INTEGER PRIMARY KEY AUTOINCREMENT. SQLite then never hands
                // out an id lower than any id the table has used before, and it keeps the
                // high-water mark in sqlite_sequence even after rows are deleted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LoyaltyCard` (`LoyaltyCardId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ServerId` INTEGER NOT NULL, `retailerId` INTEGER NOT NULL, `Name` TEXT, `CardNumber` TEXT, `Description` TEXT, `Barcode` TEXT, `BarcodeType` TEXT, `Image` TEXT, `InsertDate` TEXT, `UpdateDate` TEXT, `DeleteDate` TEXT, `ExpiryDate` TEXT, `IsDeleted` INTEGER NOT NULL, `IsSync` INTEGER NOT NULL, `IsSyncImage` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LocationMaster` (`LocationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `LoyaltyCardId` INTEGER NOT NULL, `PlaceId` TEXT, `Name` TEXT, `ServerId` INTEGER NOT NULL, `Location` BLOB, `InsertDate` TEXT, `UpdateDate` TEXT, `DeleteDate` TEXT, `IsDeleted` INTEGER NOT NULL)");
                // Non-unique index on LoyaltyCardId. validateMigration expects this exact index
                // name, uniqueness and single column.
                _db.execSQL("CREATE  INDEX `index_LocationMaster_LoyaltyCardId` ON `LocationMaster` (`LoyaltyCardId`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserList` (`UserListId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Name` TEXT, `IsSync` INTEGER NOT NULL, `ServerId` INTEGER NOT NULL, `InsertDate` TEXT, `UpdateDate` TEXT, `DeleteDate` TEXT, `IsDeleted` INTEGER NOT NULL, `ShareType` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ListActivity` (`ListActivityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ActivityTypeId` INTEGER NOT NULL, `UserListItemId` INTEGER NOT NULL, `LoyaltyCardId` INTEGER NOT NULL, `UserCheckinId` INTEGER NOT NULL, `Latitude` TEXT, `Longitude` TEXT, `checkoutScreenPreference` TEXT, `ServerListItemId` INTEGER NOT NULL, `IsSync` INTEGER NOT NULL, `IsCheckOut` INTEGER NOT NULL, `InsertDate` TEXT, `UpdateDate` TEXT, `DeleteDate` TEXT, `IsDeleted` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserCart` (`CartId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserListItemId` INTEGER NOT NULL, `Name` TEXT, `Description` TEXT, `ItemCode` TEXT, `Barcode` TEXT, `BarcodeType` TEXT, `Price` REAL NOT NULL, `Quantity` INTEGER NOT NULL, `Tax` REAL NOT NULL, `Size` TEXT, `AisleNumber` TEXT, `InsertDate` TEXT, `UpdateDate` TEXT, `DeleteDate` TEXT, `IsDeleted` INTEGER NOT NULL, `DealId` TEXT)");
                // With foreign_keys on, the NO ACTION rules make a check-in row need an existing
                // LocationMaster LocationId. Deleting or renumbering a location that still has
                // check-ins fails when the statement ends, unless the checks are deferred to
                // commit.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserCheckin` (`UserCheckinId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `LocationId` INTEGER NOT NULL, `CheckinTime` TEXT, `CheckoutTime` TEXT, `PlaceId` TEXT, `ServerUserCheckinId` INTEGER NOT NULL, `InsertDate` TEXT, `UpdateDate` TEXT, `DeleteDate` TEXT, `IsDeleted` INTEGER NOT NULL, `IsSync` INTEGER NOT NULL, FOREIGN KEY(`LocationId`) REFERENCES `LocationMaster`(`LocationId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Index on the child column of the foreign key. It lets SQLite find the matching
                // check-ins quickly when a LocationMaster row is deleted or its key changes,
                // instead of scanning the whole UserCheckin table.
                _db.execSQL("CREATE  INDEX `index_UserCheckin_LocationId` ON `UserCheckin` (`LocationId`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FrequentlyPurchasedItems` (`ItemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Name` TEXT, `Description` TEXT, `Barcode` TEXT, `BarcodeType` TEXT, `Image` TEXT, `TotalPurchases` INTEGER NOT NULL, `Price` REAL NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserListItem` (`UserListItemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserListId` INTEGER NOT NULL, `Name` TEXT, `Description` TEXT, `CategoryId` INTEGER NOT NULL, `ItemCode` TEXT, `Barcode` TEXT, `BarcodeType` TEXT, `Image` TEXT, `Position` INTEGER NOT NULL, `Price` REAL NOT NULL, `Quantity` INTEGER NOT NULL, `IsSync` INTEGER NOT NULL, `IsSyncImage` INTEGER NOT NULL, `ServerId` INTEGER NOT NULL, `ListServerId` INTEGER NOT NULL, `UserCheckinId` INTEGER NOT NULL, `InsertDate` TEXT, `UpdateDate` TEXT, `DeleteDate` TEXT, `IsDeleted` INTEGER NOT NULL, `IsCheckedOff` INTEGER NOT NULL, `Tax` REAL NOT NULL, `AisleNumber` TEXT, `Size` TEXT)");
                // Non-unique index on UserListId. It is matched by name in validateMigration just
                // like the other two indices.
                _db.execSQL("CREATE  INDEX `index_UserListItem_UserListId` ON `UserListItem` (`UserListId`)");
                // room_master_table holds a single row keyed by id 42. INSERT OR REPLACE
                // overwrites that row rather than adding a second one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // On later opens RoomOpenHelper reads this stored hash back and compares it with
                // the identity hash passed as the first string at the end of this delegate. The
                // literal here and that constructor argument must stay equal, or opening an
                // existing file fails the identity check.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a861da595be73156d2ec9ef26807579d\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `RoleMaster`");
                _db.execSQL("DROP TABLE IF EXISTS `LoyaltyCard`");
                _db.execSQL("DROP TABLE IF EXISTS `LocationMaster`");
                _db.execSQL("DROP TABLE IF EXISTS `UserList`");
                _db.execSQL("DROP TABLE IF EXISTS `ListActivity`");
                _db.execSQL("DROP TABLE IF EXISTS `UserCart`");
                _db.execSQL("DROP TABLE IF EXISTS `UserCheckin`");
                _db.execSQL("DROP TABLE IF EXISTS `FrequentlyPurchasedItems`");
                _db.execSQL("DROP TABLE IF EXISTS `UserListItem`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                // SQLite turns foreign-key enforcement off by default and keeps the setting per
                // connection. It therefore has to be set on each open, or the UserCheckin
                // reference to LocationMaster would not be enforced.
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Sets up invalidation tracking on this connection before user onOpen callbacks
                // run. Writes made from those callbacks therefore happen with tracking already in
                // place.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // The map capacity matches the number of columns put into it, here six.
                final HashMap<String, TableInfo.Column> _columnsRoleMaster = new HashMap<String, TableInfo.Column>(6);
                // Column arguments are the name, the declared type, whether the column is NOT
                // NULL, and its position in the primary key. The position is 1 for the single key
                // column and 0 for every other column.
                _columnsRoleMaster.put("RoleId", new TableInfo.Column("RoleId", "INTEGER", true, 1));
                _columnsRoleMaster.put("Name", new TableInfo.Column("Name", "TEXT", false, 0));
                _columnsRoleMaster.put("InsertDate", new TableInfo.Column("InsertDate", "TEXT", false, 0));
                _columnsRoleMaster.put("UpdateDate", new TableInfo.Column("UpdateDate", "TEXT", false, 0));
                _columnsRoleMaster.put("DeleteDate", new TableInfo.Column("DeleteDate", "TEXT", false, 0));
                _columnsRoleMaster.put("IsDeleted", new TableInfo.Column("IsDeleted", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRoleMaster = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRoleMaster = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRoleMaster = new TableInfo("RoleMaster", _columnsRoleMaster, _foreignKeysRoleMaster, _indicesRoleMaster);
                final TableInfo _existingRoleMaster = TableInfo.read(_db, "RoleMaster");
                // For example, a migration that created RoleMaster with Name declared TEXT NOT
                // NULL would read back notNull true against false here. equals then fails and
                // opening the database throws, instead of running with a mismatched table.
                if (!_infoRoleMaster.equals(_existingRoleMaster)) {
                    throw new IllegalStateException("Migration didn't properly handle RoleMaster(com.valdemex.swiftshopper.database.dbmodel.RoleMaster).\n"
                            + " Expected:\n" + _infoRoleMaster + "\n"
                            + " Found:\n" + _existingRoleMaster);
                }
                final HashMap<String, TableInfo.Column> _columnsLoyaltyCard = new HashMap<String, TableInfo.Column>(16);
                _columnsLoyaltyCard.put("LoyaltyCardId", new TableInfo.Column("LoyaltyCardId", "INTEGER", true, 1));
                _columnsLoyaltyCard.put("ServerId", new TableInfo.Column("ServerId", "INTEGER", true, 0));
                _columnsLoyaltyCard.put("retailerId", new TableInfo.Column("retailerId", "INTEGER", true, 0));
                _columnsLoyaltyCard.put("Name", new TableInfo.Column("Name", "TEXT", false, 0));
                _columnsLoyaltyCard.put("CardNumber", new TableInfo.Column("CardNumber", "TEXT", false, 0));
                _columnsLoyaltyCard.put("Description", new TableInfo.Column("Description", "TEXT", false, 0));
                _columnsLoyaltyCard.put("Barcode", new TableInfo.Column("Barcode", "TEXT", false, 0));
                _columnsLoyaltyCard.put("BarcodeType", new TableInfo.Column("BarcodeType", "TEXT", false, 0));
                _columnsLoyaltyCard.put("Image", new TableInfo.Column("Image", "TEXT", false, 0));
                _columnsLoyaltyCard.put("InsertDate", new TableInfo.Column("InsertDate", "TEXT", false, 0));
                _columnsLoyaltyCard.put("UpdateDate", new TableInfo.Column("UpdateDate", "TEXT", false, 0));
                _columnsLoyaltyCard.put("DeleteDate", new TableInfo.Column("DeleteDate", "TEXT", false, 0));
                _columnsLoyaltyCard.put("ExpiryDate", new TableInfo.Column("ExpiryDate", "TEXT", false, 0));
                _columnsLoyaltyCard.put("IsDeleted", new TableInfo.Column("IsDeleted", "INTEGER", true, 0));
                _columnsLoyaltyCard.put("IsSync", new TableInfo.Column("IsSync", "INTEGER", true, 0));
                _columnsLoyaltyCard.put("IsSyncImage", new TableInfo.Column("IsSyncImage", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLoyaltyCard = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLoyaltyCard = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLoyaltyCard = new TableInfo("LoyaltyCard", _columnsLoyaltyCard, _foreignKeysLoyaltyCard, _indicesLoyaltyCard);
                final TableInfo _existingLoyaltyCard = TableInfo.read(_db, "LoyaltyCard");
                // A migration that left out ExpiryDate would leave fifteen columns on disk against
                // the sixteen expected here. The column maps differ, so this check throws.
                if (!_infoLoyaltyCard.equals(_existingLoyaltyCard)) {
                    throw new IllegalStateException("Migration didn't properly handle LoyaltyCard(com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard).\n"
                            + " Expected:\n" + _infoLoyaltyCard + "\n"
                            + " Found:\n" + _existingLoyaltyCard);
                }
                final HashMap<String, TableInfo.Column> _columnsLocationMaster = new HashMap<String, TableInfo.Column>(10);
                _columnsLocationMaster.put("LocationId", new TableInfo.Column("LocationId", "INTEGER", true, 1));
                _columnsLocationMaster.put("LoyaltyCardId", new TableInfo.Column("LoyaltyCardId", "INTEGER", true, 0));
                _columnsLocationMaster.put("PlaceId", new TableInfo.Column("PlaceId", "TEXT", false, 0));
                _columnsLocationMaster.put("Name", new TableInfo.Column("Name", "TEXT", false, 0));
                _columnsLocationMaster.put("ServerId", new TableInfo.Column("ServerId", "INTEGER", true, 0));
                _columnsLocationMaster.put("Location", new TableInfo.Column("Location", "BLOB", false, 0));
                _columnsLocationMaster.put("InsertDate", new TableInfo.Column("InsertDate", "TEXT", false, 0));
                _columnsLocationMaster.put("UpdateDate", new TableInfo.Column("UpdateDate", "TEXT", false, 0));
                _columnsLocationMaster.put("DeleteDate", new TableInfo.Column("DeleteDate", "TEXT", false, 0));
                _columnsLocationMaster.put("IsDeleted", new TableInfo.Column("IsDeleted", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLocationMaster = new HashSet<TableInfo.ForeignKey>(0);
                // One index is expected, so the set is sized for one. The Index arguments are the
                // name, whether it is unique (false), and the ordered column list.
                final HashSet<TableInfo.Index> _indicesLocationMaster = new HashSet<TableInfo.Index>(1);
                _indicesLocationMaster.add(new TableInfo.Index("index_LocationMaster_LoyaltyCardId", false, Arrays.asList("LoyaltyCardId")));
                final TableInfo _infoLocationMaster = new TableInfo("LocationMaster", _columnsLocationMaster, _foreignKeysLocationMaster, _indicesLocationMaster);
                final TableInfo _existingLocationMaster = TableInfo.read(_db, "LocationMaster");
                if (!_infoLocationMaster.equals(_existingLocationMaster)) {
                    throw new IllegalStateException("Migration didn't properly handle LocationMaster(com.valdemex.swiftshopper.database.dbmodel.LocationMaster).\n"
                            + " Expected:\n" + _infoLocationMaster + "\n"
                            + " Found:\n" + _existingLocationMaster);
                }
                final HashMap<String, TableInfo.Column> _columnsUserList = new HashMap<String, TableInfo.Column>(9);
                _columnsUserList.put("UserListId", new TableInfo.Column("UserListId", "INTEGER", true, 1));
                _columnsUserList.put("Name", new TableInfo.Column("Name", "TEXT", false, 0));
                _columnsUserList.put("IsSync", new TableInfo.Column("IsSync", "INTEGER", true, 0));
                _columnsUserList.put("ServerId", new TableInfo.Column("ServerId", "INTEGER", true, 0));
                _columnsUserList.put("InsertDate", new TableInfo.Column("InsertDate", "TEXT", false, 0));
                _columnsUserList.put("UpdateDate", new TableInfo.Column("UpdateDate", "TEXT", false, 0));
                _columnsUserList.put("DeleteDate", new TableInfo.Column("DeleteDate", "TEXT", false, 0));
                _columnsUserList.put("IsDeleted", new TableInfo.Column("IsDeleted", "INTEGER", true, 0));
                _columnsUserList.put("ShareType", new TableInfo.Column("ShareType", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserList = new TableInfo("UserList", _columnsUserList, _foreignKeysUserList, _indicesUserList);
                final TableInfo _existingUserList = TableInfo.read(_db, "UserList");
                // A migration that adds ShareType must declare it INTEGER NOT NULL. SQLite's ALTER
                // TABLE ADD COLUMN only accepts NOT NULL when a non-null DEFAULT is given, so a
                // plain add without one cannot satisfy this check.
                if (!_infoUserList.equals(_existingUserList)) {
                    throw new IllegalStateException("Migration didn't properly handle UserList(com.valdemex.swiftshopper.database.dbmodel.UserList).\n"
                            + " Expected:\n" + _infoUserList + "\n"
                            + " Found:\n" + _existingUserList);
                }
                final HashMap<String, TableInfo.Column> _columnsListActivity = new HashMap<String, TableInfo.Column>(15);
                _columnsListActivity.put("ListActivityId", new TableInfo.Column("ListActivityId", "INTEGER", true, 1));
                _columnsListActivity.put("ActivityTypeId", new TableInfo.Column("ActivityTypeId", "INTEGER", true, 0));
                _columnsListActivity.put("UserListItemId", new TableInfo.Column("UserListItemId", "INTEGER", true, 0));
                _columnsListActivity.put("LoyaltyCardId", new TableInfo.Column("LoyaltyCardId", "INTEGER", true, 0));
                _columnsListActivity.put("UserCheckinId", new TableInfo.Column("UserCheckinId", "INTEGER", true, 0));
                _columnsListActivity.put("Latitude", new TableInfo.Column("Latitude", "TEXT", false, 0));
                _columnsListActivity.put("Longitude", new TableInfo.Column("Longitude", "TEXT", false, 0));
                _columnsListActivity.put("checkoutScreenPreference", new TableInfo.Column("checkoutScreenPreference", "TEXT", false, 0));
                _columnsListActivity.put("ServerListItemId", new TableInfo.Column("ServerListItemId", "INTEGER", true, 0));
                _columnsListActivity.put("IsSync", new TableInfo.Column("IsSync", "INTEGER", true, 0));
                _columnsListActivity.put("IsCheckOut", new TableInfo.Column("IsCheckOut", "INTEGER", true, 0));
                _columnsListActivity.put("InsertDate", new TableInfo.Column("InsertDate", "TEXT", false, 0));
                _columnsListActivity.put("UpdateDate", new TableInfo.Column("UpdateDate", "TEXT", false, 0));
                _columnsListActivity.put("DeleteDate", new TableInfo.Column("DeleteDate", "TEXT", false, 0));
                _columnsListActivity.put("IsDeleted", new TableInfo.Column("IsDeleted", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysListActivity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesListActivity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoListActivity = new TableInfo("ListActivity", _columnsListActivity, _foreignKeysListActivity, _indicesListActivity);
                final TableInfo _existingListActivity = TableInfo.read(_db, "ListActivity");
                if (!_infoListActivity.equals(_existingListActivity)) {
                    throw new IllegalStateException("Migration didn't properly handle ListActivity(com.valdemex.swiftshopper.database.dbmodel.ListActivity).\n"
                            + " Expected:\n" + _infoListActivity + "\n"
                            + " Found:\n" + _existingListActivity);
                }
                final HashMap<String, TableInfo.Column> _columnsUserCart = new HashMap<String, TableInfo.Column>(17);
                _columnsUserCart.put("CartId", new TableInfo.Column("CartId", "INTEGER", true, 1));
                _columnsUserCart.put("UserListItemId", new TableInfo.Column("UserListItemId", "INTEGER", true, 0));
                _columnsUserCart.put("Name", new TableInfo.Column("Name", "TEXT", false, 0));
                _columnsUserCart.put("Description", new TableInfo.Column("Description", "TEXT", false, 0));
                _columnsUserCart.put("ItemCode", new TableInfo.Column("ItemCode", "TEXT", false, 0));
                _columnsUserCart.put("Barcode", new TableInfo.Column("Barcode", "TEXT", false, 0));
                _columnsUserCart.put("BarcodeType", new TableInfo.Column("BarcodeType", "TEXT", false, 0));
                // Price and Tax are expected as REAL NOT NULL. A migration that declares either
                // one as INTEGER, or leaves it nullable, fails this comparison.
                _columnsUserCart.put("Price", new TableInfo.Column("Price", "REAL", true, 0));
                _columnsUserCart.put("Quantity", new TableInfo.Column("Quantity", "INTEGER", true, 0));
                _columnsUserCart.put("Tax", new TableInfo.Column("Tax", "REAL", true, 0));
                _columnsUserCart.put("Size", new TableInfo.Column("Size", "TEXT", false, 0));
                _columnsUserCart.put("AisleNumber", new TableInfo.Column("AisleNumber", "TEXT", false, 0));
                _columnsUserCart.put("InsertDate", new TableInfo.Column("InsertDate", "TEXT", false, 0));
                _columnsUserCart.put("UpdateDate", new TableInfo.Column("UpdateDate", "TEXT", false, 0));
                _columnsUserCart.put("DeleteDate", new TableInfo.Column("DeleteDate", "TEXT", false, 0));
                _columnsUserCart.put("IsDeleted", new TableInfo.Column("IsDeleted", "INTEGER", true, 0));
                _columnsUserCart.put("DealId", new TableInfo.Column("DealId", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserCart = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserCart = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserCart = new TableInfo("UserCart", _columnsUserCart, _foreignKeysUserCart, _indicesUserCart);
                final TableInfo _existingUserCart = TableInfo.read(_db, "UserCart");
                if (!_infoUserCart.equals(_existingUserCart)) {
                    throw new IllegalStateException("Migration didn't properly handle UserCart(com.valdemex.swiftshopper.database.dbmodel.UserCart).\n"
                            + " Expected:\n" + _infoUserCart + "\n"
                            + " Found:\n" + _existingUserCart);
                }
                final HashMap<String, TableInfo.Column> _columnsUserCheckin = new HashMap<String, TableInfo.Column>(11);
                _columnsUserCheckin.put("UserCheckinId", new TableInfo.Column("UserCheckinId", "INTEGER", true, 1));
                _columnsUserCheckin.put("LocationId", new TableInfo.Column("LocationId", "INTEGER", true, 0));
                _columnsUserCheckin.put("CheckinTime", new TableInfo.Column("CheckinTime", "TEXT", false, 0));
                _columnsUserCheckin.put("CheckoutTime", new TableInfo.Column("CheckoutTime", "TEXT", false, 0));
                _columnsUserCheckin.put("PlaceId", new TableInfo.Column("PlaceId", "TEXT", false, 0));
                _columnsUserCheckin.put("ServerUserCheckinId", new TableInfo.Column("ServerUserCheckinId", "INTEGER", true, 0));
                _columnsUserCheckin.put("InsertDate", new TableInfo.Column("InsertDate", "TEXT", false, 0));
                _columnsUserCheckin.put("UpdateDate", new TableInfo.Column("UpdateDate", "TEXT", false, 0));
                _columnsUserCheckin.put("DeleteDate", new TableInfo.Column("DeleteDate", "TEXT", false, 0));
                _columnsUserCheckin.put("IsDeleted", new TableInfo.Column("IsDeleted", "INTEGER", true, 0));
                _columnsUserCheckin.put("IsSync", new TableInfo.Column("IsSync", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserCheckin = new HashSet<TableInfo.ForeignKey>(1);
                // ForeignKey arguments are the parent table, the on-delete action, the on-update
                // action, the child columns and the parent columns. SQLite's ALTER TABLE cannot
                // add a foreign key, so a migration that changes UserCheckin has to rebuild the
                // table with this exact constraint to pass.
                _foreignKeysUserCheckin.add(new TableInfo.ForeignKey("LocationMaster", "NO ACTION", "NO ACTION", Arrays.asList("LocationId"), Arrays.asList("LocationId")));
                final HashSet<TableInfo.Index> _indicesUserCheckin = new HashSet<TableInfo.Index>(1);
                // A migration that rebuilds UserCheckin must also recreate this index under the
                // same name. Dropping the old table removed the index along with it.
                _indicesUserCheckin.add(new TableInfo.Index("index_UserCheckin_LocationId", false, Arrays.asList("LocationId")));
                final TableInfo _infoUserCheckin = new TableInfo("UserCheckin", _columnsUserCheckin, _foreignKeysUserCheckin, _indicesUserCheckin);
                final TableInfo _existingUserCheckin = TableInfo.read(_db, "UserCheckin");
                if (!_infoUserCheckin.equals(_existingUserCheckin)) {
                    throw new IllegalStateException("Migration didn't properly handle UserCheckin(com.valdemex.swiftshopper.database.dbmodel.UserCheckin).\n"
                            + " Expected:\n" + _infoUserCheckin + "\n"
                            + " Found:\n" + _existingUserCheckin);
                }
                final HashMap<String, TableInfo.Column> _columnsFrequentlyPurchasedItems = new HashMap<String, TableInfo.Column>(8);
                _columnsFrequentlyPurchasedItems.put("ItemId", new TableInfo.Column("ItemId", "INTEGER", true, 1));
                _columnsFrequentlyPurchasedItems.put("Name", new TableInfo.Column("Name", "TEXT", false, 0));
                _columnsFrequentlyPurchasedItems.put("Description", new TableInfo.Column("Description", "TEXT", false, 0));
                _columnsFrequentlyPurchasedItems.put("Barcode", new TableInfo.Column("Barcode", "TEXT", false, 0));
                _columnsFrequentlyPurchasedItems.put("BarcodeType", new TableInfo.Column("BarcodeType", "TEXT", false, 0));
                _columnsFrequentlyPurchasedItems.put("Image", new TableInfo.Column("Image", "TEXT", false, 0));
                _columnsFrequentlyPurchasedItems.put("TotalPurchases", new TableInfo.Column("TotalPurchases", "INTEGER", true, 0));
                _columnsFrequentlyPurchasedItems.put("Price", new TableInfo.Column("Price", "REAL", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFrequentlyPurchasedItems = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFrequentlyPurchasedItems = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFrequentlyPurchasedItems = new TableInfo("FrequentlyPurchasedItems", _columnsFrequentlyPurchasedItems, _foreignKeysFrequentlyPurchasedItems, _indicesFrequentlyPurchasedItems);
                final TableInfo _existingFrequentlyPurchasedItems = TableInfo.read(_db, "FrequentlyPurchasedItems");
                if (!_infoFrequentlyPurchasedItems.equals(_existingFrequentlyPurchasedItems)) {
                    throw new IllegalStateException("Migration didn't properly handle FrequentlyPurchasedItems(com.valdemex.swiftshopper.database.dbmodel.FrequentlyPurchasedItems).\n"
                            + " Expected:\n" + _infoFrequentlyPurchasedItems + "\n"
                            + " Found:\n" + _existingFrequentlyPurchasedItems);
                }
                final HashMap<String, TableInfo.Column> _columnsUserListItem = new HashMap<String, TableInfo.Column>(25);
                _columnsUserListItem.put("UserListItemId", new TableInfo.Column("UserListItemId", "INTEGER", true, 1));
                _columnsUserListItem.put("UserListId", new TableInfo.Column("UserListId", "INTEGER", true, 0));
                _columnsUserListItem.put("Name", new TableInfo.Column("Name", "TEXT", false, 0));
                _columnsUserListItem.put("Description", new TableInfo.Column("Description", "TEXT", false, 0));
                _columnsUserListItem.put("CategoryId", new TableInfo.Column("CategoryId", "INTEGER", true, 0));
                _columnsUserListItem.put("ItemCode", new TableInfo.Column("ItemCode", "TEXT", false, 0));
                _columnsUserListItem.put("Barcode", new TableInfo.Column("Barcode", "TEXT", false, 0));
                _columnsUserListItem.put("BarcodeType", new TableInfo.Column("BarcodeType", "TEXT", false, 0));
                _columnsUserListItem.put("Image", new TableInfo.Column("Image", "TEXT", false, 0));
                _columnsUserListItem.put("Position", new TableInfo.Column("Position", "INTEGER", true, 0));
                _columnsUserListItem.put("Price", new TableInfo.Column("Price", "REAL", true, 0));
                _columnsUserListItem.put("Quantity", new TableInfo.Column("Quantity", "INTEGER", true, 0));
                _columnsUserListItem.put("IsSync", new TableInfo.Column("IsSync", "INTEGER", true, 0));
                _columnsUserListItem.put("IsSyncImage", new TableInfo.Column("IsSyncImage", "INTEGER", true, 0));
                _columnsUserListItem.put("ServerId", new TableInfo.Column("ServerId", "INTEGER", true, 0));
                _columnsUserListItem.put("ListServerId", new TableInfo.Column("ListServerId", "INTEGER", true, 0));
                _columnsUserListItem.put("UserCheckinId", new TableInfo.Column("UserCheckinId", "INTEGER", true, 0));
                _columnsUserListItem.put("InsertDate", new TableInfo.Column("InsertDate", "TEXT", false, 0));
                _columnsUserListItem.put("UpdateDate", new TableInfo.Column("UpdateDate", "TEXT", false, 0));
                _columnsUserListItem.put("DeleteDate", new TableInfo.Column("DeleteDate", "TEXT", false, 0));
                _columnsUserListItem.put("IsDeleted", new TableInfo.Column("IsDeleted", "INTEGER", true, 0));
                _columnsUserListItem.put("IsCheckedOff", new TableInfo.Column("IsCheckedOff", "INTEGER", true, 0));
                _columnsUserListItem.put("Tax", new TableInfo.Column("Tax", "REAL", true, 0));
                _columnsUserListItem.put("AisleNumber", new TableInfo.Column("AisleNumber", "TEXT", false, 0));
                _columnsUserListItem.put("Size", new TableInfo.Column("Size", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserListItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserListItem = new HashSet<TableInfo.Index>(1);
                // Same pattern as the other indices. A rebuilt UserListItem table needs
                // index_UserListItem_UserListId recreated, or validation fails here.
                _indicesUserListItem.add(new TableInfo.Index("index_UserListItem_UserListId", false, Arrays.asList("UserListId")));
                final TableInfo _infoUserListItem = new TableInfo("UserListItem", _columnsUserListItem, _foreignKeysUserListItem, _indicesUserListItem);
                final TableInfo _existingUserListItem = TableInfo.read(_db, "UserListItem");
                if (!_infoUserListItem.equals(_existingUserListItem)) {
                    throw new IllegalStateException("Migration didn't properly handle UserListItem(com.valdemex.swiftshopper.database.dbmodel.UserListItem).\n"
                            + " Expected:\n" + _infoUserListItem + "\n"
                            + " Found:\n" + _existingUserListItem);
                }
            }
        }, "a861da595be73156d2ec9ef26807579d", "a933d855acdc4f226db44f418c4d1d5f");
        // The configuration carries the builder's context, the database name and the callback
        // above. The configured factory decides which concrete open helper is built from it.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Names the nine tables whose writes the tracker watches. Observers can register only for
        // names listed here, and the names must match the CREATE statements exactly.
        return new InvalidationTracker(this, "RoleMaster","LoyaltyCard","LocationMaster","UserList","ListActivity","UserCart","UserCheckin","FrequentlyPurchasedItems","UserListItem");
    }

    @Override
    public void clearAllTables() {
        // Rejects calls from the main thread unless the builder allowed main-thread queries. The
        // deletes, the checkpoint and VACUUM below can block for a long time.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // Newer platforms defer foreign-key checks inside the transaction. Older ones instead
        // switch enforcement off for the whole operation.
        boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        try {
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            super.beginTransaction();
            if (_supportsDeferForeignKeys) {
                // defer_foreign_keys moves the checks to commit and resets itself when the
                // transaction ends. Without it, deleting LocationMaster before UserCheckin would
                // fail at once for any location that still had a check-in. With it, both tables
                // are empty by commit, so no violation remains.
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // DELETE without WHERE keeps the AUTOINCREMENT counters in sqlite_sequence, so ids
            // keep rising after a clear. For example, if LoyaltyCard's highest id was 12 before
            // clearing, the next card inserted gets 13, not 1.
            _db.execSQL("DELETE FROM `RoleMaster`");
            _db.execSQL("DELETE FROM `LoyaltyCard`");
            _db.execSQL("DELETE FROM `LocationMaster`");
            _db.execSQL("DELETE FROM `UserList`");
            _db.execSQL("DELETE FROM `ListActivity`");
            _db.execSQL("DELETE FROM `UserCart`");
            _db.execSQL("DELETE FROM `UserCheckin`");
            _db.execSQL("DELETE FROM `FrequentlyPurchasedItems`");
            _db.execSQL("DELETE FROM `UserListItem`");
            // If any DELETE throws, this line is skipped and endTransaction rolls back every
            // delete, leaving all tables as they were.
            super.setTransactionSuccessful();
        } finally {
            // Always ends the transaction, even on failure, so the connection is never left with a
            // transaction open.
            super.endTransaction();
            // Turns enforcement back on for older platforms whether the deletes succeeded or not.
            // Later statements on this connection are checked again.
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If the caller had already opened an outer
            // transaction, the endTransaction above only closed the nested level, the deletes are
            // not yet committed, and compaction is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public FrequentlyPurchasedItemsDao frequentPurchasedItemsDao() {
        if (_frequentlyPurchasedItemsDao != null) {
            return _frequentlyPurchasedItemsDao;
        } else {
            synchronized(this) {
                if(_frequentlyPurchasedItemsDao == null) {
                    _frequentlyPurchasedItemsDao = new FrequentlyPurchasedItemsDao_Impl(this);
                }
                return _frequentlyPurchasedItemsDao;
            }
        }
    }

    @Override
    public UserCartDao userCartDao() {
        if (_userCartDao != null) {
            return _userCartDao;
        } else {
            synchronized(this) {
                if(_userCartDao == null) {
                    _userCartDao = new UserCartDao_Impl(this);
                }
                return _userCartDao;
            }
        }
    }

    @Override
    public CommonDao commonDao() {
        if (_commonDao != null) {
            return _commonDao;
        } else {
            synchronized(this) {
                if(_commonDao == null) {
                    _commonDao = new CommonDao_Impl(this);
                }
                return _commonDao;
            }
        }
    }

    @Override
    public UserListItemDao userListItemDao() {
        if (_userListItemDao != null) {
            return _userListItemDao;
        } else {
            synchronized(this) {
                if(_userListItemDao == null) {
                    _userListItemDao = new UserListItemDao_Impl(this);
                }
                return _userListItemDao;
            }
        }
    }

    @Override
    public UserListDao userListDao() {
        if (_userListDao != null) {
            return _userListDao;
        } else {
            synchronized(this) {
                if(_userListDao == null) {
                    _userListDao = new UserListDao_Impl(this);
                }
                return _userListDao;
            }
        }
    }

    @Override
    public UserCheckInDao userCheckInDao() {
        if (_userCheckInDao != null) {
            return _userCheckInDao;
        } else {
            synchronized(this) {
                if(_userCheckInDao == null) {
                    _userCheckInDao = new UserCheckInDao_Impl(this);
                }
                return _userCheckInDao;
            }
        }
    }

    @Override
    public LoyaltyCardDao loyaltyCardDao() {
        if (_loyaltyCardDao != null) {
            return _loyaltyCardDao;
        } else {
            synchronized(this) {
                if(_loyaltyCardDao == null) {
                    _loyaltyCardDao = new LoyaltyCardDao_Impl(this);
                }
                return _loyaltyCardDao;
            }
        }
    }

    @Override
    public ListActivityDao listActivityDao() {
        if (_listActivityDao != null) {
            return _listActivityDao;
        } else {
            synchronized(this) {
                if(_listActivityDao == null) {
                    _listActivityDao = new ListActivityDao_Impl(this);
                }
                return _listActivityDao;
            }
        }
    }
}
