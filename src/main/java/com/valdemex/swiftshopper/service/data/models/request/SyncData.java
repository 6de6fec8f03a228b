/*
 * Bundles the user's lists, list items, loyalty cards, check-ins and list activities, plus a
 * device-type string, into one object that Gson serializes under the annotated keys. Every list
 * starts empty and deviceType starts as "Android". A freshly built instance therefore serializes
 * with empty arrays rather than leaving those keys out.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import com.valdemex.swiftshopper.database.dbmodel.ListActivity;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.database.dbmodel.UserCheckin;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SyncData
{
    /**
     * The fields are public and mutable; callers fill the lists in place or replace them before
     * serialization.
     */
    @Expose
    @SerializedName("UserLists")
    public List<UserList> userLists=new ArrayList<>();


    @Expose
    @SerializedName("UserListItems")
    public List<UserListItem> userListItems=new ArrayList<>();

    @Expose
    @SerializedName("LoyaltyCards")
    public List<LoyaltyCard> loyaltyCards=new ArrayList<>();

    @Expose
    @SerializedName("UserCheckIn")
    public List<UserCheckin> userCheckIn=new ArrayList<>();


    @Expose
    @SerializedName("ListActivities")
    public List<ListActivity> listActivities=new ArrayList<>();

    /**
     * Preset so callers need not set it; this value is sent unless it is overwritten.
     */
    @Expose
    @SerializedName("DeviceType")
    public String deviceType="Android";

    /**
     * Each list prints through its elements' own toString methods.
     */
    @Override
    public String toString() {
        return "SyncData{" +
                "userLists=" + userLists +
                ", userListItems=" + userListItems +
                ", loyaltyCards=" + loyaltyCards +
                ", userCheckIn=" + userCheckIn +
                ", listActivities=" + listActivities +
                ", deviceType='" + deviceType + '\'' +
                '}';
    }
}
