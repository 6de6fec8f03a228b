/*
 * Holds the database name and version, string constants naming tables and columns, and a static
 * map from list-activity type names to integer codes. The map starts empty and is filled only when
 * initListActivityType runs, so lookups before that call return null. The CommonDao queries spell
 * the same table and column names as literals, so changing a constant's value here does not change
 * those queries.
 */
package com.valdemex.swiftshopper.database;

import java.util.HashMap;

public class DbConfig {

    public static final String Database_Name = "NewSwiftShopper";
    public static final int Database_Version = 3;
    public static final String Table_ListActivity = "ListActivity";
    public static final String Field_ListActivityId = "ListActivityId";
    public static final String Field_UserId = "UserId";
    public static final String Field_ActivityTypeId = "ActivityTypeId";
    public static final String Field_ServerId = "ServerId";
    public static final String Field_IsSync = "IsSync";
    public static final String Field_InsertDate = "InsertDate";

    public static final String Table_UserList = "UserList";
    public static final String Field_UserListId = "UserListId";
    public static final String Field_Position = "Position";
    public static final String Field_UpdateDate = "UpdateDate";
    public static final String Field_IsDeleted = "IsDeleted";

    public static final String Table_UserListItem = "UserListItem";
    public static final String Field_UserListItemId = "UserListItemId";
    public static final String Field_Barcode = "Barcode";
    public static final String Field_BarcodeType = "BarcodeType";
    public static final String Field_Image = "Image";
    public static final String Field_CategoryId = "CategoryId";
    public static final String Field_Description = "Description";
    public static final String Field_Size = "Size";
    public static final String Field_Tax = "Tax";
    public static final String Field_Price = "Price";
    public static final String Field_Quantity = "Quantity";
    public static final String Field_ServerListItemId = "ServerListItemId";
    public static final String Field_ListServerId = "ListServerId";
    public static final String Field_IsSyncImage = "IsSyncImage";
    public static final String Field_IsCheckedOff = "IsCheckedOff";
    public static final String Field_DeleteDate = "DeleteDate";
    public static final String Field_ShareType = "ShareType";

    public static final String Table_UserCart = "UserCart";
    public static final String Field_CartId = "CartId";
    public static final String Field_FirstName = "FirstName";
    public static final String Field_LastName = "LastName";
    public static final String Field_UserName = "UserName";
    public static final String Field_Password = "Password";
    public static final String Field_Email = "Email";
    public static final String Field_FacebookId = "FacebookId";
    public static final String Field_GoogleId = "GoogleId";
    public static final String Field_TwitterId = "TwitterId";
    public static final String Field_Gender = "Gender";
    public static final String Field_Location = "Location";
    public static final String Field_LoginDate = "LoginDate";
    public static final String Field_RoleId = "RoleId";

    public static final String Table_Users = "Users";


    public static final String Table_LoyaltyCard = "LoyaltyCard";
    public static final String Field_LoyaltyCardId = "LoyaltyCardId";
    public static final String Field_CardNumber = "CardNumber";
    public static final String Field_ExpiryDate = "ExpiryDate";
    public static final String Field_Info = "Info";
    public static final String Table_LocationMaster = "LocationMaster";
    public static final String Field_LocationId = "LocationId";
    public static final String Field_Latitude = "Latitude";
    public static final String Field_Longitude = "Longitude";
    public static final String Field_PlaceId = "PlaceId";

    public static final String Table_RoleMaster = "RoleMaster";

    public static final String Field_ItemId = "ItemId";
    public static final String Field_ItemCode = "ItemCode";
    public static final String Field_DealId = "DealId";
    public static final String Field_Name = "Name";
    /**
     * The constant name differs from the column it holds: AisleNumber is the column CommonDao
     * sorts by and sets from its itemLocation parameter.
     */
    public static final String Field_Aisle = "AisleNumber";
    public static final String Field_IsEnabled = "IsEnabled";
    /**
     * This column name starts with a lower-case letter, unlike the other field constants, and must
     * be matched exactly where it is used.
     */
    public static final String Field_RetailerId = "retailerId";

    public static final String Table_UserCheckin = "UserCheckin";
    public static final String Field_UserCheckinId = "UserCheckinId";
    public static final String Field_ServerUserCheckinId = "ServerUserCheckinId";
    public static final String Field_DeviceId = "DeviceId";
    public static final String Field_CheckinTime = "CheckinTime";
    public static final String Field_CheckoutTime = "CheckoutTime";

    public static final String Field_ServerUserId = "ServerUserId";
    public static final String Field_IsCheckOut = "IsCheckOut";


    /**
     * Activity type names used as keys by initListActivityType, e.g. Type_ScanBarcode maps to 7.
     */
    public static final String Type_AddItemToCartDirectly = "AddItemToCartDirectly";
    public static final String Type_AddListItemToCart = "AddListItemToCart";
    public static final String Type_CreateListItem = "CreateListItem";
    public static final String Type_DeleteFromCheckout = "DeleteFromCheckout";
    public static final String Type_DeleteListItem = "DeleteListItem";
    public static final String Type_DeleteListItemFromCart = "DeleteListItemFromCart";
    public static final String Type_UpdateListItem = "UpdateListItem";
    public static final String Type_ScanBarcode = "ScanBarcode";
    public static final String Type_ItemCheckout = "ItemCheckout";
    /**
     * Same table name that nukeFrequentlyPurchasedItems in CommonDao empties, written there as a
     * literal.
     */
    public static final String Table_FrequentlyPurchasedItems = "FrequentlyPurchasedItems";
    public static final String Field_TotalPurchases = "TotalPurchases";

    public static final String Field_checkoutScreenPreference = "checkoutScreenPreference";


    /**
     * Public, static and mutable: any caller can change entries, and HashMap gives no guard
     * against concurrent writes.
     */
    public static final HashMap<String, Integer> hashmapListActivity = new HashMap<>();

    /**
     * Puts nine fixed entries, Type_CreateListItem as 1 through Type_ItemCheckout as 9; codes
     * follow the order of these put calls, not the order the Type_ constants are declared, so
     * Type_AddItemToCartDirectly, declared first, maps to 4. Calling it again rewrites the same
     * values, so repeated calls change nothing.
     */
    public static void initListActivityType() {
        hashmapListActivity.put(DbConfig.Type_CreateListItem, 1);
        hashmapListActivity.put(DbConfig.Type_UpdateListItem, 2);
        hashmapListActivity.put(DbConfig.Type_DeleteListItem, 3);
        hashmapListActivity.put(DbConfig.Type_AddItemToCartDirectly, 4);
        hashmapListActivity.put(DbConfig.Type_AddListItemToCart, 5);
        hashmapListActivity.put(DbConfig.Type_DeleteListItemFromCart, 6);
        hashmapListActivity.put(DbConfig.Type_ScanBarcode, 7);
        hashmapListActivity.put(DbConfig.Type_DeleteFromCheckout, 8);
        hashmapListActivity.put(DbConfig.Type_ItemCheckout, 9);
    }

}
