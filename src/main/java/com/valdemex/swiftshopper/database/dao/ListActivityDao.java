/*
 * Declares the writes for ListActivity rows: insert adds or replaces a row, and update changes the
 * stored row whose ListActivityId matches.
 */
package com.valdemex.swiftshopper.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Update;

import com.valdemex.swiftshopper.database.dbmodel.ListActivity;

@Dao
public interface ListActivityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ListActivity listActivity);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(ListActivity listActivity);
}
