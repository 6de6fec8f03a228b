/*
 * Defines the Room row and Gson payload for one recorded activity on a user's list item. It also
 * has a factory that fills one in from the current check-in and device location and writes it
 * straight to the database. Every stored field maps to a column and a JSON key of the same name,
 * while userId travels only in JSON. newListActivity resolves the activity type and sets common
 * defaults. It then stamps either the insert or the update date and calls the matching DAO method.
 */
package com.valdemex.swiftshopper.database.dbmodel;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.content.Context;
import android.location.Location;

import com.valdemex.swiftshopper.database.AppDatabase;
import com.valdemex.swiftshopper.database.DbConfig;
import com.valdemex.swiftshopper.utils.DateTimeUtility;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "ListActivity")
public class ListActivity {
    /**
     * Room generates this key when a row is inserted with the value 0, so a freshly built instance
     * leaves it at 0. It is also exchanged in JSON under the same key.
     */
    @ColumnInfo(name = "ListActivityId")
    @SerializedName("ListActivityId")
    @Expose
    @PrimaryKey(autoGenerate = true)
    private int listActivityId;

    /**
     * Numeric type code that newListActivity looks up in DbConfig.hashmapListActivity, using the
     * activity-type string passed by the caller.
     */
    @ColumnInfo(name = "ActivityTypeId")
    @Expose
    @SerializedName("ActivityTypeId")
    private int activityTypeId;

    @ColumnInfo(name = "UserListItemId")
    @Expose
    @SerializedName("UserListItemId")
    private int userListItemId;

    @ColumnInfo(name = "LoyaltyCardId")
    @Expose
    @SerializedName("LoyaltyCardId")
    private int loyaltyCardId;

    /**
     * Filled from the check-in id held by CheckInPreference at the moment the activity is
     * recorded.
     */
    @ColumnInfo(name = "UserCheckinId")
    @Expose
    @SerializedName("UserCheckinId")
    private int userCheckinId;

    /**
     * Coordinates are stored as text produced by String.valueOf on a double, for example
     * "51.5074". newListActivity shows what is stored when no location is known.
     */
    @ColumnInfo(name = "Latitude")
    @Expose
    @SerializedName("Latitude")
    private String latitude;

    @ColumnInfo(name = "Longitude")
    @Expose
    @SerializedName("Longitude")
    private String longitude;

    @ColumnInfo(name = "checkoutScreenPreference")
    @Expose
    @SerializedName("checkoutScreenPreference")
    private String checkoutScreenPreference;

    @ColumnInfo(name = "ServerListItemId")
    @Expose
    @SerializedName("ServerListItemId")
    private int serverListItemId;

    /**
     * Every activity built by newListActivity starts with this false, and nothing in this class
     * sets it to true.
     */
    @ColumnInfo(name = "IsSync")
    @Expose
    @SerializedName("IsSync")
    private boolean isSync;

    @ColumnInfo(name = "IsCheckOut")
    @Expose
    @SerializedName("IsCheckOut")
    private boolean isCheckOut;

    @ColumnInfo(name = "InsertDate")
    @Expose
    @SerializedName("InsertDate")
    private String insertDate;

    @ColumnInfo(name = "UpdateDate")
    @Expose
    @SerializedName("UpdateDate")
    private String updateDate;

    @ColumnInfo(name = "DeleteDate")
    @Expose
    @SerializedName("DeleteDate")
    private String deleteDate;

    @ColumnInfo(name = "IsDeleted")
    @Expose
    @SerializedName("IsDeleted")
    private boolean isDeleted;

    @Ignore
    @Expose
    @SerializedName("UserId")
    private long userId;

    /**
     * Builds a list activity and inserts it when newInsert is true, otherwise updates it.
     */
    public static void newListActivity(Context context, String activityType, int userListItemId, int serverListItemId, Location lastKnownLocation, boolean newInsert) {
        // The instance is built here and passed directly to the DAO, so loyaltyCardId and
        // checkoutScreenPreference reach the database at their defaults of 0 and null.
        ListActivity listActivity = new ListActivity();

        // Translates the caller's activity-type name into the numeric id stored in the row.
        listActivity.setActivityTypeId(DbConfig.hashmapListActivity.get(activityType));
        listActivity.setUserListItemId(userListItemId);
        // Ties the activity to whatever check-in id the preference holds right now, so that
        // preference has to be set before this is called.
        listActivity.setUserCheckinId(CheckInPreference.getCheckinId(context));
        // With no location, the ternary mixes int 0 with a double, so 0 is widened to 0.0 and the
        // column receives "0.0". With a fix present it receives the full decimal text of
        // getLatitude().
        listActivity.setLatitude(String.valueOf(lastKnownLocation == null ? 0 : lastKnownLocation.getLatitude()));
        listActivity.setLongitude(String.valueOf(lastKnownLocation == null ? 0 : lastKnownLocation.getLongitude()));
        listActivity.setServerListItemId(serverListItemId);
        // The sync, check-out and deleted flags are reset to false on both the insert and the
        // update path.
        listActivity.setSync(false);
        listActivity.setCheckOut(false);
        listActivity.setDeleted(false);
        // Only one date column is filled per call: an insert leaves updateDate null, and an update
        // leaves insertDate null.
        if (newInsert) {
            listActivity.setInsertDate(DateTimeUtility.getCurrentDateTimeInString());
            AppDatabase.getInstance(context).listActivityDao().insert(listActivity);
        } else {
            listActivity.setUpdateDate(DateTimeUtility.getCurrentDateTimeInString());
            AppDatabase.getInstance(context).listActivityDao().update(listActivity);
        }
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getListActivityId() {
        return listActivityId;
    }

    public void setListActivityId(int listActivityId) {
        this.listActivityId = listActivityId;
    }

    public int getActivityTypeId() {
        return activityTypeId;
    }

    public void setActivityTypeId(int activityTypeId) {
        this.activityTypeId = activityTypeId;
    }

    public int getUserListItemId() {
        return userListItemId;
    }

    public void setUserListItemId(int userListItemId) {
        this.userListItemId = userListItemId;
    }

    public int getLoyaltyCardId() {
        return loyaltyCardId;
    }

    public void setLoyaltyCardId(int loyaltyCardId) {
        this.loyaltyCardId = loyaltyCardId;
    }

    public int getUserCheckinId() {
        return userCheckinId;
    }

    public void setUserCheckinId(int userCheckinId) {
        this.userCheckinId = userCheckinId;
    }

    public String getCheckoutScreenPreference() {
        return checkoutScreenPreference;
    }

    public void setCheckoutScreenPreference(String checkoutScreenPreference) {
        this.checkoutScreenPreference = checkoutScreenPreference;
    }

    public int getServerListItemId() {
        return serverListItemId;
    }

    public void setServerListItemId(int serverListItemId) {
        this.serverListItemId = serverListItemId;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public boolean isCheckOut() {
        return isCheckOut;
    }

    public void setCheckOut(boolean checkOut) {
        isCheckOut = checkOut;
    }

    public String getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(String insertDate) {
        this.insertDate = insertDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getDeleteDate() {
        return deleteDate;
    }

    public void setDeleteDate(String deleteDate) {
        this.deleteDate = deleteDate;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Prints every field, including the non-column userId. String values are wrapped in single
     * quotes, so a null shows as 'null'.
     */
    @Override
    public String toString() {
        return "ListActivity{" +
                "listActivityId=" + listActivityId +
                ", activityTypeId=" + activityTypeId +
                ", userListItemId=" + userListItemId +
                ", loyaltyCardId=" + loyaltyCardId +
                ", userCheckinId=" + userCheckinId +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", checkoutScreenPreference='" + checkoutScreenPreference + '\'' +
                ", serverListItemId=" + serverListItemId +
                ", isSync=" + isSync +
                ", isCheckOut=" + isCheckOut +
                ", insertDate='" + insertDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", deleteDate='" + deleteDate + '\'' +
                ", isDeleted=" + isDeleted +
                ", userId=" + userId +
                '}';
    }
}
