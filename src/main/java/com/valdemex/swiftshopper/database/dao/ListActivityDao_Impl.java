/*
 * Writes ListActivity rows through two adapters built once in the constructor. An insertion
 * adapter runs INSERT OR REPLACE and an update adapter runs UPDATE OR REPLACE keyed on
 * ListActivityId. Both bind the same fifteen fields in the same order, storing booleans as 1 or 0
 * and nullable strings as NULL. Each public method wraps its adapter call in a transaction that is
 * committed only if the call returns normally.
 */
package com.valdemex.swiftshopper.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.valdemex.swiftshopper.database.dbmodel.ListActivity;

@SuppressWarnings({"unchecked", "deprecation"})
public class ListActivityDao_Impl implements ListActivityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfListActivity;

  // Used by update. Its statement carries one extra parameter, the WHERE key, on top of the
  // fifteen column values.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfListActivity;

  public ListActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfListActivity = new EntityInsertionAdapter<ListActivity>(__db) {
      @Override
      public String createQuery() {
        // nullif makes a ListActivityId of 0 NULL, so a new entity gets a key assigned by SQLite.
        // A key that already exists has its row replaced.
        return "INSERT OR REPLACE INTO `ListActivity`(`ListActivityId`,`ActivityTypeId`,`UserListItemId`,`LoyaltyCardId`,`UserCheckinId`,`Latitude`,`Longitude`,`checkoutScreenPreference`,`ServerListItemId`,`IsSync`,`IsCheckOut`,`InsertDate`,`UpdateDate`,`DeleteDate`,`IsDeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListActivity value) {
        // Positions 1 to 15 follow the column list in createQuery; both adapters must keep that
        // same order.
        stmt.bindLong(1, value.getListActivityId());
        stmt.bindLong(2, value.getActivityTypeId());
        stmt.bindLong(3, value.getUserListItemId());
        stmt.bindLong(4, value.getLoyaltyCardId());
        stmt.bindLong(5, value.getUserCheckinId());
        if (value.getLatitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLongitude());
        }
        if (value.getCheckoutScreenPreference() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCheckoutScreenPreference());
        }
        stmt.bindLong(9, value.getServerListItemId());
        // Booleans are stored as integers: for example, isSync() true binds 1 and false binds 0.
        // IsCheckOut and IsDeleted are stored the same way.
        final int _tmp;
        _tmp = value.isSync() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCheckOut() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        // The date fields are bound as strings, or as NULL when unset.
        if (value.getInsertDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInsertDate());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdateDate());
        }
        if (value.getDeleteDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeleteDate());
        }
        final int _tmp_2;
        _tmp_2 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
      }
    };
    this.__updateAdapterOfListActivity = new EntityDeletionOrUpdateAdapter<ListActivity>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including ListActivityId itself, for the row whose
        // ListActivityId equals parameter 16. If no row has that id, the statement changes
        // nothing. OR REPLACE removes a row that would clash on a unique constraint.
        return "UPDATE OR REPLACE `ListActivity` SET `ListActivityId` = ?,`ActivityTypeId` = ?,`UserListItemId` = ?,`LoyaltyCardId` = ?,`UserCheckinId` = ?,`Latitude` = ?,`Longitude` = ?,`checkoutScreenPreference` = ?,`ServerListItemId` = ?,`IsSync` = ?,`IsCheckOut` = ?,`InsertDate` = ?,`UpdateDate` = ?,`DeleteDate` = ?,`IsDeleted` = ? WHERE `ListActivityId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListActivity value) {
        stmt.bindLong(1, value.getListActivityId());
        stmt.bindLong(2, value.getActivityTypeId());
        stmt.bindLong(3, value.getUserListItemId());
        stmt.bindLong(4, value.getLoyaltyCardId());
        stmt.bindLong(5, value.getUserCheckinId());
        if (value.getLatitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLongitude());
        }
        if (value.getCheckoutScreenPreference() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCheckoutScreenPreference());
        }
        stmt.bindLong(9, value.getServerListItemId());
        final int _tmp;
        _tmp = value.isSync() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCheckOut() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getInsertDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInsertDate());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdateDate());
        }
        if (value.getDeleteDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeleteDate());
        }
        final int _tmp_2;
        _tmp_2 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        // Parameter 16 is the WHERE key. It is bound from the same getter as parameter 1, so the
        // row keeps its id while its other columns are overwritten.
        stmt.bindLong(16, value.getListActivityId());
      }
    };
  }

  @Override
  public void insert(ListActivity listActivity) {
    // If the adapter throws, the transaction is not marked successful and endTransaction rolls it
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfListActivity.insert(listActivity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ListActivity listActivity) {
    __db.beginTransaction();
    try {
      // handle runs the bound UPDATE for this one entity. It changes only a row that already
      // exists and inserts nothing when the id is absent.
      __updateAdapterOfListActivity.handle(listActivity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
