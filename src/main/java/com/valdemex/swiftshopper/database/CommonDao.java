/*
 * Room data-access interface whose annotated methods Room turns into SQL against the UserList,
 * UserListItem, UserCart, LoyaltyCard, LocationMaster, UserCheckin, ListActivity, RoleMaster and
 * FrequentlyPurchasedItems tables. Most reads skip rows with IsDeleted = 1, so removing an item is
 * usually a soft flag, while the delete and nuke queries remove rows outright. Count queries named
 * isExit or isExist serve as existence checks, and each has a getter with the same filters that
 * fetches one row. Sync state lives in IsSync and ServerId: soft deletes set IsSync = 0, and the
 * ServerId updates set it back to 1 once the server id is known.
 */
package com.valdemex.swiftshopper.database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.valdemex.swiftshopper.database.dbmodel.ListActivity;
import com.valdemex.swiftshopper.database.dbmodel.LocationMaster;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.database.dbmodel.UserCheckin;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty;

import java.util.List;

@Dao
public interface CommonDao {
    /**
     * REPLACE means a check-in whose primary key is already stored replaces that row instead of
     * failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUserCheckIn(UserCheckin userCheckin);

    /**
     * LIKE with no wildcard in the argument matches the whole value, but SQLite ignores ASCII
     * case, and any % or _ inside an argument acts as a wildcard; Room returns the first matching
     * row, or null when none match.
     */
    @Query("select * from UserListItem where Barcode LIKE :barcodeValue and BarcodeType LIKE :barcodeType and Name LIKE :itemName and IsDeleted = 0")
    UserListItem getUserListItemByNameAndBarcodeAndType(String barcodeValue, String barcodeType, String itemName);

    @Query("select * from UserListItem where UserListItemId = :userListItemId and Barcode LIKE :barcodeValue and BarcodeType LIKE :barcodeType and Name LIKE :itemName and IsDeleted = 0")
    UserListItem getUserListItemByUserListItemIdAndNameAndBarcodeAndType(int userListItemId, String barcodeValue, String barcodeType, String itemName);

    /**
     * Returns the row id of the inserted list; with REPLACE, a clashing primary key deletes the
     * old row first and the new row is written in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertUserList(UserList userList);

    /**
     * Sorted by descending UserListId, so the highest id comes first.
     */
    @Query("SELECT * FROM UserList WHERE IsDeleted = 0 order by UserListId desc")
    List<UserList> getAllUndeletedUserList();

    /**
     * Lowest UserListId among undeleted lists; null when every list is deleted or the table is
     * empty.
     */
    @Query("SELECT * FROM UserList where IsDeleted = 0 order by UserListId asc limit 1")
    UserList getFirstUserList();

    /**
     * Returns 0 when absent, so callers can test for a positive count and then fetch the row with
     * the getter below, which applies the same filters.
     */
    @Query("select COUNT(*) from UserListItem where UserListId = :userListId and Barcode LIKE :barcodeValue and BarcodeType LIKE :barcodeType and Name LIKE :itemName and IsDeleted = 0")
    int isExitUserListItemByUserListIdAndNameAndBarcodeAndType(int userListId, String barcodeValue, String barcodeType, String itemName);

    @Query("select * from UserListItem where UserListId = :userListId and Barcode LIKE :barcodeValue and BarcodeType LIKE :barcodeType and Name LIKE :itemName and IsDeleted = 0")
    UserListItem getExitUserListItemByUserListIdAndNameAndBarcodeAndType(int userListId, String barcodeValue, String barcodeType, String itemName);

    @Query("select COUNT(*) from UserListItem where UserListItemId = :userListItemId and Barcode LIKE :barcodeValue and BarcodeType LIKE :barcodeType and Name LIKE :itemName and IsDeleted = 0")
    int isExitUserListItemByUserListItemIdAndNameAndBarcodeAndType(int userListItemId, String barcodeValue, String barcodeType, String itemName);

    @Query("select COUNT(*) from UserListItem where Barcode LIKE :barcodeValue and BarcodeType LIKE :barcodeType and Name LIKE :itemName and IsDeleted = 0")
    int isExitUserListItemByNameAndBarcodeAndType(String barcodeValue, String barcodeType, String itemName);

    /**
     * Cart rows are matched on list item, barcode and name only; BarcodeType is not part of this
     * filter.
     */
    @Query("select COUNT(*) from UserCart where UserListItemId = :userListItemId and Barcode LIKE :barcodeValue and Name LIKE :itemName and IsDeleted = 0")
    int isExitCartItemByUserListItemAndBarcodeAndType(int userListItemId, String barcodeValue, String itemName);

    @Query("select * from UserCart where UserListItemId = :userListItemId and Barcode LIKE :barcodeValue and Name LIKE :itemName and IsDeleted = 0")
    UserCart getCartItemByUserListItemAndBarcodeAndType(int userListItemId, String barcodeValue, String itemName);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long updateUserCart(UserCart userCart);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertUserCart(UserCart userCart);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateLoyaltyCard(LoyaltyCard loyaltyCard);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertLoyaltyCard(LoyaltyCard loyaltyCard);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateLocationMaster(LocationMaster locationMaster);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertLocationMaster(LocationMaster locationMaster);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateUserListItem(UserListItem userListItem);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateUserList(UserList userList);

    /**
     * Records the server-assigned id on the local list row and marks it synced in one statement.
     */
    @Query("UPDATE UserList SET ServerId = :serverId, IsSync = 1 WHERE UserListId = :userListId")
    void updateUserList(int serverId, int userListId);

    /**
     * Stores both the item's own server id and its parent list's server id, then marks the item
     * synced.
     */
    @Query("UPDATE UserListItem SET ServerId = :serverId, ListServerId = :listServerId, IsSync = 1 WHERE UserListItemId = :userListItemId")
    void updateUserListItem(int serverId, int listServerId, int userListItemId);

    @Query("UPDATE LoyaltyCard SET ServerId = :serverId, IsSync = 1 WHERE LoyaltyCardId = :loyaltyCardId")
    void updateLoyaltyCard(int serverId, int loyaltyCardId);

    /**
     * No WHERE clause: every activity row, whether pending or not, is marked synced.
     */
    @Query("UPDATE ListActivity SET IsSync = 1")
    void updateListActivity();

    @Query("SELECT COUNT(*) FROM RoleMaster WHERE IsDeleted = 0")
    int getCountRoleMaster();

    /**
     * PlaceId is matched with LIKE, so ASCII case is ignored; null when no location has that id.
     */
    @Query("select * from LocationMaster where PlaceId LIKE :placeId")
    LocationMaster getLocationMaster(String placeId);

    @Query("select COUNT(*) from UserCart where IsDeleted = 0")
    int getCountCartItem();

    /**
     * Only the first undeleted cart row for the item is returned; any further rows are ignored.
     */
    @Query("select * from UserCart where UserListItemId = :userListItemId and IsDeleted = 0")
    UserCart getCartItemByUserListItemId(int userListItemId);

    @Query("select COUNT(*) from UserCart where UserListItemId = :userListItemId and IsDeleted = 0")
    int isExitCartItemByUserListItemId(int userListItemId);

    /**
     * Writes each passed row back by primary key; rows stay in the table, and what changes is
     * whatever fields the caller set on the objects before the call.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void clearCartItems(List<UserCart> userCarts);

    /**
     * Writes the row back by primary key; the quantity change must already be set on the object by
     * the caller.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void decreaseOneItemFromCart(UserCart userCart);

    @Query("select * from UserCart where Barcode LIKE :barcodeValue and BarcodeType LIKE :barcodeType and IsDeleted = 0")
    UserCart getCartItemByBarcodeAndType(String barcodeValue, String barcodeType);

    @Query("select COUNT(*) from UserCart where Barcode LIKE :barcodeValue and BarcodeType LIKE :barcodeType and IsDeleted = 0")
    int isExitCartItemByBarcodeAndType(String barcodeValue, String barcodeType);

    @Query("SELECT * FROM UserListItem WHERE UserListItemId = :userListItemId AND IsDeleted = 0")
    UserListItem getUserListItemByUserListItemId(long userListItemId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertUserListItem(UserListItem userListItem);

    /**
     * Whole-barcode match with no IsDeleted filter, so soft-deleted items are returned too.
     */
    @Query("SELECT * FROM UserListItem WHERE Barcode LIKE :barcode ")
    List<UserListItem> getUserListItemByBarcode(String barcode);

    /**
     * Rewrites every item with this barcode, in all lists and including soft-deleted rows, and
     * returns how many rows changed.
     */
    @Query("UPDATE UserListItem SET Name = :name, CategoryId = :categoryId, Description = :description, Size = :size, Tax = :tax, Price = :price, AisleNumber = :itemLocation WHERE Barcode LIKE :barcode ")
    int updateUserListItem(String name, int categoryId, String description, String size, float tax, float price, String itemLocation, String barcode);

    /**
     * Same as the overload above but also sets Image, and likewise touches every row with the
     * barcode, soft-deleted ones included.
     */
    @Query("UPDATE UserListItem SET Name = :name, CategoryId = :categoryId, Description = :description, Size = :size, Image = :imageURL, Tax = :tax, Price = :price, AisleNumber = :itemLocation WHERE Barcode LIKE :barcode")
    int updateUserListItem(String name, int categoryId, String description, String size, String imageURL, float tax, float price, String itemLocation, String barcode);

    /**
     * Exact, case-sensitive name match within one list, unlike the UPPER and NOCASE variants.
     */
    @Query("SELECT * FROM UserListItem where Name = :userListName and UserListId = :userListId and IsDeleted=0")
    UserListItem getUserListItemWithSameNameExists(String userListName, int userListId);

    /**
     * Excludes the item with userListItemId, so keeping an item's own name on edit does not count
     * as a clash; SQLite's UPPER folds only ASCII letters.
     */
    @Query("SELECT COUNT(*) FROM UserListItem where UPPER(Name) = UPPER(:userListName) and UserListId = :userListId and UserListItemId != :userListItemId and IsDeleted=0")
    int isUserListItemWithSameNameIdExists(String userListName, int userListId, int userListItemId);

    /**
     * Rows whose barcode is NULL also drop out, because NULL <> '' is not true.
     */
    @Query("SELECT DISTINCT Barcode FROM UserListItem WHERE Barcode <> '' AND IsDeleted = 0")
    List<String> getUserListItemsBarcode();

    @Query("SELECT * FROM UserListItem WHERE UserListId = :userListId AND IsDeleted = 0")
    List<UserListItem> getUserListItemsByListId(int userListId);

    @Query("select COUNT(*) from UserCart where UserListItemId = :userListItemId and ItemCode LIKE :itemCode and IsDeleted = 0")
    int isExitCartItemByUserListItemIdAndItemCode(int userListItemId, String itemCode);

    @Query("select * from UserCart where UserListItemId = :userListItemId and ItemCode LIKE :itemCode and IsDeleted = 0")
    UserCart getCartItemByUserListItemIdAndItemCode(int userListItemId, String itemCode);

    @Query("SELECT * FROM UserList WHERE IsDeleted = 0 AND ShareType = 1")
    List<UserList> getAllPrivateShareUserList();

    /**
     * Returns server ids rather than local ids, with duplicates removed by DISTINCT.
     */
    @Query("SELECT DISTINCT ServerId FROM UserList WHERE IsDeleted = 0 AND ShareType = 1")
    List<Integer> getAllPrivateShareUserListIds();

    @Query("SELECT COUNT(*) FROM UserList where IsDeleted = 0")
    int getUserListCount();

    /**
     * Counts undeleted lists with this local id, used as an existence test.
     */
    @Query("SELECT COUNT(*) FROM UserList where UserListId = :listId and IsDeleted = 0")
    int getUserListCount(int listId);

    @Query("SELECT * FROM UserList WHERE IsDeleted = 0 AND UserListId = :userListId")
    UserList getUserListById(long userListId);

    /**
     * Unfiltered, like the other getAll queries here: soft-deleted rows are included.
     */
    @Query("SELECT * FROM UserList")
    List<UserList> getAllUserList();

    @Query("SELECT * FROM UserListItem")
    List<UserListItem> getAllUserListItem();

    @Query("SELECT * FROM UserCheckin")
    List<UserCheckin> getAllUserCheckin();

    @Query("SELECT * FROM LoyaltyCard")
    List<LoyaltyCard> getAllLoyaltyCard();

    /**
     * Hard delete of the list row only; its items are removed separately by
     * deleteUserListItemByUserListId.
     */
    @Query("DELETE FROM UserList WHERE UserListId = :userListId")
    void deleteUserList(int userListId);

    @Query("DELETE FROM UserListItem WHERE UserListId = :userListId")
    void deleteUserListItemByUserListId(int userListId);

    @Query("SELECT * FROM LoyaltyCard WHERE IsDeleted = 0 AND LoyaltyCardId = :loyaltyCardId")
    LoyaltyCard getLoyaltyCardById(long loyaltyCardId);

    @Query("SELECT * FROM ListActivity")
    List<ListActivity> getAllListActivity();

    @Query("SELECT COUNT(*) FROM LoyaltyCard where IsDeleted = 0")
    int getLoyaltyCardListCount();

    /**
     * Empties the table outright, unlike the IsDeleted soft delete used elsewhere.
     */
    @Query("delete from RoleMaster")
    void nukeRoleMaster();

    @Query("delete from UserListItem")
    void nukeUserListItem();

    @Query("delete from ListActivity")
    void nukeListActivity();

    @Query("delete from UserList")
    void nukeUserList();

    @Query("SELECT * FROM UserListItem where Name = :userListName and ItemCode = :itemCode and UserListId = :userListId and IsDeleted=0")
    UserListItem getUserListItemWithNameAndCode(String userListName, String itemCode, int userListId);

    @Query("SELECT COUNT(*) FROM UserListItem where Name = :userListName and ItemCode = :itemCode and UserListId = :userListId and IsDeleted=0")
    int isUserListItemWithNameAndCode(String userListName, String itemCode, int userListId);

    /**
     * The argument is compared with ServerId, so pass the server-side id, not the local
     * UserListId.
     */
    @Query("SELECT COUNT(*) FROM UserList where ServerId = :userListId and IsDeleted= 0")
    int isExistUserListWithServerId(int userListId);

    @Query("SELECT * FROM UserList where ServerId = :userListId and IsDeleted= 0")
    UserList getUserListWithServerId(int userListId);

    /**
     * Also compared with ServerId of the item, despite the parameter name.
     */
    @Query("SELECT COUNT(*) FROM UserListItem where ServerId = :userListId and IsDeleted= 0")
    int isExistUserListItemWithServerId(int userListId);

    @Query("SELECT * FROM UserListItem where ServerId = :userListId and IsDeleted= 0")
    UserListItem getUserListItemWithServerId(int userListId);

    /**
     * COLLATE NOCASE makes this name check ignore ASCII case, unlike the exact match in
     * getUserListItemWithSameNameExists.
     */
    @Query("SELECT COUNT(*) FROM UserListItem where Name = :userListName COLLATE NOCASE and UserListId = :userListId and IsDeleted = 0")
    int isUserListItemWithSameNameExists(String userListName, int userListId);

    @Query("delete from FrequentlyPurchasedItems")
    void nukeFrequentlyPurchasedItems();

    @Query("select * from UserCheckin where typeof(CheckoutTime) = :isDeleted and IsDeleted = 0")
    boolean isExitUserCheckInByRecord(String isDeleted);

    @Query("delete from UserCheckin")
    void nukeUserCheckin();

    @Query("delete from UserCart")
    void nukeUserCart();

    @Query("delete from LocationMaster")
    void nukeLocationMaster();

    @Query("delete from LoyaltyCard")
    void nukeLoyaltyCard();

    /**
     * Soft delete: the row stays but drops out of every IsDeleted = 0 read, and IsSync = 0 marks
     * it as pending for the server.
     */
    @Query("UPDATE UserListItem SET IsDeleted = 1, IsSync = 0 WHERE UserListItemId = :userListItemId")
    void deleteUserListItem(int userListItemId);

    /**
     * cartQty is the sum of Quantity over undeleted cart rows for each item, NULL when the item
     * has none; IsCheckedOff ASC puts items with 0 above those with 1, then aisle orders each
     * group, e.g. unchecked item in aisle 5 comes before a checked item in aisle 1.
     */
    @Query("SELECT *, (select sum(Quantity) from UserCart where IsDeleted = 0 and UserListItemId = A.UserListItemId) as cartQty FROM UserListItem as A WHERE A.IsDeleted = 0 AND A.UserListId = :userListId order by A.IsCheckedOff ASC, AisleNumber ASC")
    List<UserListItemWithCartQty> getUserListItemsWithCartQtyByAisleNumber(int userListId);

    /**
     * Same cartQty and checked-off grouping; names sort ignoring ASCII case.
     */
    @Query("SELECT *, (select sum(Quantity) from UserCart where IsDeleted = 0 and UserListItemId = A.UserListItemId) as cartQty FROM UserListItem as A WHERE A.IsDeleted = 0 AND A.UserListId = :userListId order by A.IsCheckedOff ASC, Name COLLATE NOCASE ASC")
    List<UserListItemWithCartQty> getUserListItemsWithCartQtyByListIdAlphabetically(int userListId);

    /**
     * Same cartQty and checked-off grouping, then ascending CategoryId.
     */
    @Query("SELECT *, (select sum(Quantity) from UserCart where IsDeleted = 0 and UserListItemId = A.UserListItemId) as cartQty FROM UserListItem as A WHERE A.IsDeleted = 0 AND A.UserListId = :userListId order by A.IsCheckedOff ASC, CategoryId ASC")
    List<UserListItemWithCartQty> getUserListItemsWithCartQtyByListIdCategory(int userListId);

    /**
     * Within each checked-off group, a higher Position comes first.
     */
    @Query("SELECT *, (select sum(Quantity) from UserCart where IsDeleted = 0 and UserListItemId = A.UserListItemId) as cartQty FROM UserListItem as A WHERE A.IsDeleted = 0 AND A.UserListId = :userListId order by A.IsCheckedOff ASC, Position DESC")
    List<UserListItemWithCartQty> getUserListItemsWithCartQtyByListIdDefault(int userListId);

    /**
     * Soft-deletes only the checked-off items of this list and flags each for resync with IsSync =
     * 0.
     */
    @Query("UPDATE UserListItem SET IsDeleted = 1, IsSync = 0 WHERE UserListId = :userListId AND IsCheckedOff = 1")
    void clearCheckedItemsFromList(int userListId);
}
