/*
 * Room database over nine entity tables at schema version 3, with a single shared instance created
 * lazily under a lock. Upgrading from version 1 to 2 rebuilds the ListActivity and LoyaltyCard
 * tables by copying each row into a temporary table, dropping the original and renaming the copy.
 * Upgrading from 2 to 3 adds a DealId column to UserCart. The builder chains both migrations,
 * falls back to recreating the database when no path exists, and permits queries on the main
 * thread.
 */
package com.valdemex.swiftshopper.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;
import android.content.Context;
import android.database.Cursor;

import com.valdemex.swiftshopper.database.dao.FrequentlyPurchasedItemsDao;
import com.valdemex.swiftshopper.database.dao.ListActivityDao;
import com.valdemex.swiftshopper.database.dao.LoyaltyCardDao;
import com.valdemex.swiftshopper.database.dao.UserCartDao;
import com.valdemex.swiftshopper.database.dao.UserCheckInDao;
import com.valdemex.swiftshopper.database.dao.UserListDao;
import com.valdemex.swiftshopper.database.dao.UserListItemDao;
import com.valdemex.swiftshopper.database.dbmodel.FrequentlyPurchasedItems;
import com.valdemex.swiftshopper.database.dbmodel.ListActivity;
import com.valdemex.swiftshopper.database.dbmodel.LocationMaster;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.database.dbmodel.RoleMaster;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.database.dbmodel.UserCheckin;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;

@Database(entities = {RoleMaster.class,
        LoyaltyCard.class,
        LocationMaster.class,
        UserList.class, ListActivity.class, UserCart.class, UserCheckin.class, FrequentlyPurchasedItems.class, UserListItem.class}, version = 3)
public abstract class AppDatabase extends RoomDatabase {
    // Written once inside getInstance while holding sLock and then returned on every later call.
    private static AppDatabase INSTANCE;
    private static final Object sLock = new Object();
    // Room generates each DAO accessor from these abstract declarations.
    public abstract CommonDao commonDao();

    public abstract LoyaltyCardDao loyaltyCardDao();

    public abstract UserListDao userListDao();

    public abstract ListActivityDao listActivityDao();

    public abstract UserCartDao userCartDao();

    public abstract UserCheckInDao userCheckInDao();

    public abstract FrequentlyPurchasedItemsDao frequentPurchasedItemsDao();

    public abstract UserListItemDao userListItemDao();

    // Runs when an existing version-1 file is opened. Room checks the resulting tables against the
    // entity definitions after migrating, so the rebuilt column definitions must match the
    // ListActivity and LoyaltyCard entities.
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            alterTableListActivity(database);
            alterTableLoyaltyCard(database);
        }
    };

    // For a version-1 file Room runs MIGRATION_1_2 first and then this one to reach version 3.
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            alterTableUserCart(database);

        }
    };

    private static void alterTableUserCart(SupportSQLiteDatabase database) {
        // SQLite's ADD COLUMN appends the column, and existing rows take the empty-string default.
        database.execSQL("ALTER TABLE UserCart ADD COLUMN DealId TEXT DEFAULT ''");
    }

    // SQLite's ALTER TABLE cannot change the types or constraints of existing columns, so the
    // table is recreated under a temporary name with the new definitions and the rows are copied
    // over.
    private static void alterTableListActivity(SupportSQLiteDatabase database) {

        // IF NOT EXISTS means a temp2 table left from an earlier attempt is reused rather than
        // failing here.
        database.execSQL(new StringBuilder().append("CREATE TABLE IF NOT EXISTS temp2 (")
                .append("ListActivityId INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, ")
                .append("ActivityTypeId INTEGER NOT NULL, ")
                .append("UserListItemId INTEGER NOT NULL, ")
                .append("LoyaltyCardId INTEGER NOT NULL, ")
                .append("UserCheckinId INTEGER NOT NULL, ")
                .append("Latitude TEXT, ")
                .append("Longitude TEXT, ")
                .append("checkoutScreenPreference TEXT, ")
                .append("ServerListItemId INTEGER NOT NULL, ")
                .append("IsSync INTEGER NOT NULL, ")
                .append("IsCheckOut INTEGER NOT NULL, ")
                .append("InsertDate TEXT, ")
                .append("UpdateDate TEXT, ")
                .append("DeleteDate TEXT, ")
                .append("IsDeleted INTEGER NOT NULL")
                .append(")").toString());

        // Copy every existing row into the new table
        Cursor cursor = database.query("SELECT * FROM ListActivity");
        // One INSERT per old row; ListActivityId is copied explicitly, so existing primary keys
        // and any references to them stay the same.
        while (cursor.moveToNext()) {
            // Columns are looked up by name in the old table, so their position in the old schema
            // does not matter, and each value goes to the same-named column of temp2.
            database.execSQL("INSERT INTO temp2 (ListActivityId, ActivityTypeId, UserListItemId, LoyaltyCardId, UserCheckinId, Latitude, Longitude, checkoutScreenPreference, ServerListItemId, IsSync, IsCheckOut, InsertDate, UpdateDate, DeleteDate, IsDeleted) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[]{
                    cursor.getInt(cursor.getColumnIndex("ListActivityId")),
                    cursor.getInt(cursor.getColumnIndex("ActivityTypeId")),
                    cursor.getInt(cursor.getColumnIndex("UserListItemId")),
                    cursor.getInt(cursor.getColumnIndex("LoyaltyCardId")),
                    cursor.getInt(cursor.getColumnIndex("UserCheckinId")),
                    cursor.getString(cursor.getColumnIndex("Latitude")),
                    cursor.getString(cursor.getColumnIndex("Longitude")),
                    cursor.getString(cursor.getColumnIndex("checkoutScreenPreference")),
                    cursor.getInt(cursor.getColumnIndex("ServerListItemId")),
                    cursor.getInt(cursor.getColumnIndex("IsSync")),
                    cursor.getInt(cursor.getColumnIndex("IsCheckOut")),
                    cursor.getString(cursor.getColumnIndex("InsertDate")),
                    cursor.getString(cursor.getColumnIndex("UpdateDate")),
                    cursor.getString(cursor.getColumnIndex("DeleteDate")),
                    cursor.getInt(cursor.getColumnIndex("IsDeleted"))});
        }
        // Closing the cursor first releases the read on ListActivity before the table is dropped.
        cursor.close();
        database.execSQL("DROP TABLE ListActivity");
        // After the rename the table has the name the ListActivity entity maps to.
        database.execSQL("ALTER TABLE temp2 RENAME TO ListActivity");
    }

    // Same rebuild pattern as alterTableListActivity, using temp1 and sixteen columns, including
    // ExpiryDate.
    private static void alterTableLoyaltyCard(SupportSQLiteDatabase database) {
        database.execSQL(new StringBuilder().append("CREATE TABLE IF NOT EXISTS temp1 (")
                .append("LoyaltyCardId INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, ")
                .append("ServerId INTEGER NOT NULL, ")
                .append("retailerId INTEGER NOT NULL, ")
                .append("Name TEXT, ")
                .append("CardNumber TEXT, ")
                .append("Description TEXT, ")
                .append("Barcode TEXT, ")
                .append("BarcodeType TEXT, ")
                .append("Image TEXT, ")
                .append("IsSync INTEGER NOT NULL, ")
                .append("IsSyncImage INTEGER NOT NULL, ")
                .append("InsertDate TEXT, ")
                .append("UpdateDate TEXT, ")
                .append("DeleteDate TEXT, ")
                .append("ExpiryDate TEXT, ")
                .append("IsDeleted INTEGER NOT NULL")
                .append(")").toString());

        // Copy every existing row into the new table
        Cursor cursor = database.query("SELECT * FROM LoyaltyCard");
        while (cursor.moveToNext()) {
            // LoyaltyCardId is copied, so existing card ids survive the rebuild.
            database.execSQL("INSERT INTO temp1 (LoyaltyCardId,ServerId,retailerId,Name,CardNumber,Description,Barcode,BarcodeType,Image,IsSync,IsSyncImage,InsertDate,UpdateDate,DeleteDate,ExpiryDate,IsDeleted) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{
                    cursor.getInt(cursor.getColumnIndex("LoyaltyCardId")),
                    cursor.getInt(cursor.getColumnIndex("ServerId")),
                    cursor.getInt(cursor.getColumnIndex("retailerId")),
                    cursor.getString(cursor.getColumnIndex("Name")),
                    cursor.getString(cursor.getColumnIndex("CardNumber")),
                    cursor.getString(cursor.getColumnIndex("Description")),
                    cursor.getString(cursor.getColumnIndex("Barcode")),
                    cursor.getString(cursor.getColumnIndex("BarcodeType")),
                    cursor.getString(cursor.getColumnIndex("Image")),
                    cursor.getInt(cursor.getColumnIndex("IsSync")),
                    cursor.getInt(cursor.getColumnIndex("IsSyncImage")),
                    cursor.getString(cursor.getColumnIndex("InsertDate")),
                    cursor.getString(cursor.getColumnIndex("UpdateDate")),
                    cursor.getString(cursor.getColumnIndex("DeleteDate")),
                    cursor.getString(cursor.getColumnIndex("ExpiryDate")),
                    cursor.getInt(cursor.getColumnIndex("IsDeleted"))});
        }
        // Released before the drop, as in the ListActivity rebuild.
        cursor.close();
        database.execSQL("DROP TABLE LoyaltyCard");
        // Restores the table name the LoyaltyCard entity maps to.
        database.execSQL("ALTER TABLE temp1 RENAME TO LoyaltyCard");
    }

    // Synchronizing on sLock ensures concurrent first calls build only one database, and the
    // application context keeps the instance from holding a shorter-lived context.
    public static AppDatabase getInstance(Context context) {
        synchronized (sLock) {
            if (INSTANCE == null) {
                // If the stored version has no migration path to 3, the destructive fallback drops
                // and recreates every table and loses its data. allowMainThreadQueries lets DAO
                // calls run on the UI thread without Room throwing.
                INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                        AppDatabase.class, "NewSwiftShopper")
                        .addMigrations(MIGRATION_1_2)
                        .addMigrations(MIGRATION_2_3)
                        .fallbackToDestructiveMigration()
                        .allowMainThreadQueries()
                        .build();
            }
            return INSTANCE;
        }
    }
}
