/*
 * Carries a sync payload to and from Gson: five record lists and a device type, all under
 * capitalized JSON keys. Each list starts empty, so a key absent from the JSON leaves an empty
 * list rather than null. Every field is public and mutable, so callers read or replace them
 * directly. UserListItem is the record type of the UserListItems list. Unlike the payment models
 * it is not Parcelable.
 */
package com.valdemex.swiftshopper.service.data.models.success;

import com.valdemex.swiftshopper.database.dbmodel.ListActivity;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.database.dbmodel.UserCheckin;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SyncDataResponse {
    @Expose
    @SerializedName("UserLists")
    public List<UserList> userLists = new ArrayList<>();
    @Expose
    @SerializedName("UserListItems")
    public List<UserListItem> userListItems = new ArrayList<>();
    @Expose
    @SerializedName("LoyaltyCards")
    public List<LoyaltyCard> loyaltyCards = new ArrayList<>();
    @Expose
    @SerializedName("UserCheckIn")
    public List<UserCheckin> userCheckIn = new ArrayList<>();
    @Expose
    @SerializedName("ListActivities")
    public List<ListActivity> listActivities = new ArrayList<>();
    @Expose
    @SerializedName("DeviceType")
    public String deviceType = "Android";

    @Override
    public String toString() {
        // Each list is rendered through its own toString, so the output depends on the element
        // classes and grows with the size of each list.
        return "SyncData{" +
                "userLists=" + userLists +
                ", userListItems=" + userListItems +
                ", loyaltyCards=" + loyaltyCards +
                ", userCheckIn=" + userCheckIn +
                ", listActivities=" + listActivities +
                ", deviceType='" + deviceType + '\'' +
                '}';
    }

    /**
     * Static nested class, so instances need no enclosing SyncDataResponse. It has
     * getters only; fields are filled by Gson or left at their defaults.
     */
    public static class UserListItem {

        @Expose
        @SerializedName("UserListItemId")
        private int userListItemId;
        @Expose
        @SerializedName("UserListId")
        private int userListId;
        @Expose
        @SerializedName("Name")
        private String name = "";
        @Expose
        @SerializedName("Description")
        private String description = "";
        /**
         * The JSON key "CategoryId" lands in a field named category; getCategory returns that int.
         */
        @Expose
        @SerializedName("CategoryId")
        private int category;
        private String itemCode = "";
        @Expose
        @SerializedName("Barcode")
        private String barcode = "";
        @Expose
        @SerializedName("BarcodeType")
        private String barcodeType = "";
        @Expose
        @SerializedName("Image")
        private String image = "";
        @Expose
        @SerializedName("Position")
        private int position;
        /**
         * A float, so fractional prices may not be represented exactly.
         */
        @Expose
        @SerializedName("Price")
        private float price;
        /**
         * Defaults to 1, so an item whose JSON omits "Quantity" counts as one. An explicit 0 in
         * the JSON still gives 0.
         */
        @Expose
        @SerializedName("Quantity")
        private int quantity = 1;
        @SerializedName("NotifyUser")
        private boolean notifyUser;

        private boolean isSync;
        private boolean isSyncImage;
        @Expose
        @SerializedName("ServerId")
        private int serverId;
        @Expose
        @SerializedName("ListServerId")
        private int serverListId;
        @Expose
        @SerializedName("UserId")
        private int userId;
        @Expose
        @SerializedName("UserCheckinId")
        private int userCheckinId;
        @Expose
        @SerializedName("InsertDate")
        private String insertDate = "";
        @Expose
        @SerializedName("UpdateDate")
        private String updateDate = "";
        @Expose
        @SerializedName("DeleteDate")
        private String deleteDate = "";
        @Expose
        @SerializedName("IsDeleted")
        private boolean isDeleted;
        @Expose
        @SerializedName("IsCheckedOff")
        private boolean isCheckedOff;
        /**
         * Unlike the other strings it has no "" default, so getTax returns null when the JSON has
         * no "Tax" key.
         */
        @Expose
        @SerializedName("Tax")
        private String tax;
        /**
         * The JSON key "ItemLocation" lands in the field aisleNumber.
         */
        @Expose
        @SerializedName("ItemLocation")
        private String aisleNumber = "";
        @Expose
        @SerializedName("Size")
        private String size = "";

        private boolean isScanVisible;
        private int layoutType;

        public int getUserListItemId() {
            return userListItemId;
        }

        public int getUserListId() {
            return userListId;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public int getCategory() {
            return category;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getBarcode() {
            return barcode;
        }

        public String getBarcodeType() {
            return barcodeType;
        }

        public String getImage() {
            return image;
        }

        public int getPosition() {
            return position;
        }

        public float getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public boolean isSync() {
            return isSync;
        }

        public boolean isSyncImage() {
            return isSyncImage;
        }

        public int getServerId() {
            return serverId;
        }

        public int getServerListId() {
            return serverListId;
        }

        public int getUserId() {
            return userId;
        }

        public int getUserCheckinId() {
            return userCheckinId;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getDeleteDate() {
            return deleteDate;
        }

        public boolean isDeleted() {
            return isDeleted;
        }

        public boolean isCheckedOff() {
            return isCheckedOff;
        }

        public String getTax() {
            return tax;
        }

        public String getAisleNumber() {
            return aisleNumber;
        }

        public String getSize() {
            return size;
        }

        public boolean isScanVisible() {
            return isScanVisible;
        }

        public int getLayoutType() {
            return layoutType;
        }

        public boolean isNotifyUser() {
            return notifyUser;
        }
    }

}
