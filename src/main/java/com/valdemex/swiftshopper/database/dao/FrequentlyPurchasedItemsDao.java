/*
 * Declares the database operations on the FrequentlyPurchasedItems table: insert-or-replace
 * writes, a read of every row and a single-row lookup by name, all carried out by
 * FrequentlyPurchasedItemsDao_Impl.
 */
package com.valdemex.swiftshopper.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.valdemex.swiftshopper.database.dbmodel.FrequentlyPurchasedItems;

import java.util.List;

/**
 * An interface to communicate and perform operation on DB
 */

@Dao
public interface FrequentlyPurchasedItemsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FrequentlyPurchasedItems frequentlyPurchasedItems);

    /**
     * Runs the same insert-or-replace as insert, so it adds the row when its key is new.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void update(FrequentlyPurchasedItems frequentlyPurchasedItems);

    @Query("select * from FrequentlyPurchasedItems")
    public List<FrequentlyPurchasedItems> getAll();

    @Query("select * from FrequentlyPurchasedItems where Name = :itemName LIMIT 1")
    public FrequentlyPurchasedItems getItemByName(String itemName);
}
