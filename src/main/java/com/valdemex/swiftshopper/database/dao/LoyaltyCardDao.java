/*
 * Declares the LoyaltyCard table operations. Deleting is soft: rows are flagged IsDeleted = 1 and
 * IsSync = 0 and stay in the table. The lookups skip flagged rows, except the unsynced query,
 * which still returns them.
 */
package com.valdemex.swiftshopper.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;

import java.util.List;

@Dao
public interface LoyaltyCardDao {

    /**
     * Replaces any card with the same key and returns the row id that the insert produced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertLoyaltyCard(LoyaltyCard loyaltyCard);

    /**
     * A soft delete that also clears IsSync, so the card shows up in getAllUnSyncedLoyaltyCards
     * afterwards.
     */
    @Query("Update LoyaltyCard set IsDeleted = 1, IsSync = 0 where LoyaltyCardId = :loyaltyCardId")
    void deleteLoyaltyCard(int loyaltyCardId);

    /**
     * Only touches cards not yet deleted, so cards already flagged keep their current IsSync
     * value.
     */
    @Query("Update LoyaltyCard set IsDeleted = 1, IsSync = 0 where retailerId = :retailerId and IsDeleted = 0")
    void deleteLoyaltyCardByRetailerId(int retailerId);

    @Query("SELECT * FROM LoyaltyCard where LoyaltyCardId = :loyaltyId and IsDeleted = 0")
    LoyaltyCard getLoyaltyCard(int loyaltyId);

    /**
     * With several live cards for one retailer, LIMIT 1 returns just one of them.
     */
    @Query("SELECT * FROM LoyaltyCard where retailerId = :retailerId and IsDeleted = 0 LIMIT 1")
    LoyaltyCard getLoyaltyCardByRetailerId(int retailerId);

    @Query("SELECT * FROM LoyaltyCard where IsDeleted = 0")
    List<LoyaltyCard> getAllUnDeletedLoyaltyCard();

    /**
     * Filters only on IsSync, so soft-deleted cards are included.
     */
    @Query("SELECT * FROM LoyaltyCard where IsSync = 0")
    List<LoyaltyCard> getAllUnSyncedLoyaltyCards();
}
