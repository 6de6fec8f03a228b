/*
 * Room DAO for cart items. Whole-row insert and update replace on conflict, a partial update
 * rewrites selected columns of live rows matched by UserListItemId, and one read returns the live
 * items.
 */
package com.valdemex.swiftshopper.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.valdemex.swiftshopper.database.dbmodel.UserCart;

import java.util.List;

@Dao
public interface UserCartDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserCart cartItem);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(UserCart cartItem);

    /**
     * Columns not named here, such as IsDeleted and CartId, keep their values. Every live row with
     * that UserListItemId is changed; if none matches, nothing happens.
     */
    @Query("UPDATE UserCart SET Name = :name, Quantity = :quantity, Price = :price, " +
            "Barcode = :barcode, Description = :description, Tax = :tax, Size = :size, " +
            "AisleNumber = :aisleNumber " +
            "WHERE UserListItemId = :userListItemId AND IsDeleted = 0")
    void updateByUserListItemId(int userListItemId, String name, int quantity,
                                       float price, String barcode,
                                       String description, float tax,
                                       String size, String aisleNumber);


    /**
     * The highest CartId comes first; flagged rows are left out.
     */
    @Query("select * from UserCart where IsDeleted = 0 order by CartId desc")
    List<UserCart> getUndeletedCartItems();


}
