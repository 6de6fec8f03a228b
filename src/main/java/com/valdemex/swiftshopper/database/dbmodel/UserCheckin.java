package com.valdemex.swiftshopper.database.dbmodel;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.valdemex.swiftshopper.service.data.models.success.CheckInBean;
import com.valdemex.swiftshopper.utils.DateTimeUtility;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The foreign key means a row can only reference a LocationId that exists in LocationMaster. The
 * index on LocationId serves lookups by location and the foreign-key checks.
 */
@Entity(tableName = "UserCheckin",
        indices = {@Index("LocationId")},
        foreignKeys = @ForeignKey(entity = LocationMaster.class,
                parentColumns = "LocationId",
                childColumns = "LocationId"))
public class UserCheckin implements Parcelable {

    // 0 means the record has not been stored yet; Room assigns the next value on insert.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "UserCheckinId")
    private int userCheckinId;

    // Fields with @SerializedName map to the JSON keys named there. userCheckinId, placeId and
    // isSync lack @Expose, so a Gson instance limited to exposed fields skips them.
    @Expose
    @SerializedName("LocationId")
    @ColumnInfo(name = "LocationId")
    private long locationId;

    @Expose
    @SerializedName("CheckinTime")
    @ColumnInfo(name = "CheckinTime")
    private String checkinTime;

    @Expose
    @SerializedName("CheckoutTime")
    @ColumnInfo(name = "CheckoutTime")
    private String checkoutTime;

    // Sent in JSON and parcels but not stored in the table, so a record read back from Room has
    // userId 0 until it is set again.
    @Expose
    @SerializedName("UserId")
    @Ignore
    private int userId;

    @ColumnInfo(name = "PlaceId")
    private String placeId;

    // Holds the id the server gave this check-in; it stays 0 on records built by fromCheckInBean.
    @Expose
    @SerializedName("serverUserCheckinId")
    @ColumnInfo(name = "ServerUserCheckinId")
    private int serverUserCheckinId;

    @Expose
    @SerializedName("InsertDate")
    @ColumnInfo(name = "InsertDate")
    private String insertDate;

    @Expose
    @SerializedName("UpdateDate")
    @ColumnInfo(name = "UpdateDate")
    private String updateDate;

    @Expose
    @SerializedName("DeleteDate")
    @ColumnInfo(name = "DeleteDate")
    private String deleteDate;

    @Expose
    @SerializedName("IsDeleted")
    @ColumnInfo(name = "IsDeleted")
    private boolean isDeleted;

    // Local flag with no JSON mapping; false on a freshly built record.
    @ColumnInfo(name = "IsSync")
    private boolean isSync;

    // Must read fields in the same order writeToParcel writes them, or every later value shifts;
    // each boolean is one byte, with nonzero meaning true.
    protected UserCheckin(Parcel in) {
        userCheckinId = in.readInt();
        locationId = in.readLong();
        checkinTime = in.readString();
        checkoutTime = in.readString();
        userId = in.readInt();
        placeId = in.readString();
        serverUserCheckinId = in.readInt();
        insertDate = in.readString();
        updateDate = in.readString();
        deleteDate = in.readString();
        isDeleted = in.readByte() != 0;
        isSync = in.readByte() != 0;
    }

    public UserCheckin() {
    }

    public static final Creator<UserCheckin> CREATOR = new Creator<UserCheckin>() {
        @Override
        public UserCheckin createFromParcel(Parcel in) {
            return new UserCheckin(in);
        }

        @Override
        public UserCheckin[] newArray(int size) {
            return new UserCheckin[size];
        }
    };

    // Builds an unsaved check-in for the given location. Check-in time and insert date are each
    // stamped with the current time by separate calls. The user id comes from stored preferences,
    // and the bean's retailer store id, turned into text, becomes the place id. Check-out, update
    // and delete dates stay null, both ids stay 0, and locationId must match an existing
    // LocationMaster row for the insert to satisfy the foreign key.
    public static UserCheckin fromCheckInBean(Context context, CheckInBean checkInBean, long locationId) {
        UserCheckin userCheckin = new UserCheckin();
        userCheckin.setLocationId(locationId);
        userCheckin.setCheckinTime(DateTimeUtility.getCurrentDateTimeInString());
        userCheckin.setUserId(UserPreferences.getUserId(context));
        userCheckin.setPlaceId(String.valueOf(checkInBean.getRetailerStoreId()));
        userCheckin.setInsertDate(DateTimeUtility.getCurrentDateTimeInString());
        return userCheckin;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes userId as well, so it survives parceling even though Room does not store it;
        // flags is not used.
        dest.writeInt(userCheckinId);
        dest.writeLong(locationId);
        dest.writeString(checkinTime);
        dest.writeString(checkoutTime);
        dest.writeInt(userId);
        dest.writeString(placeId);
        dest.writeInt(serverUserCheckinId);
        dest.writeString(insertDate);
        dest.writeString(updateDate);
        dest.writeString(deleteDate);
        dest.writeByte((byte) (isDeleted ? 1 : 0));
        dest.writeByte((byte) (isSync ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getUserCheckinId() {
        return userCheckinId;
    }

    public void setUserCheckinId(int userCheckinId) {
        this.userCheckinId = userCheckinId;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public String getCheckinTime() {
        return checkinTime;
    }

    public void setCheckinTime(String checkinTime) {
        this.checkinTime = checkinTime;
    }

    public String getCheckoutTime() {
        return checkoutTime;
    }

    public void setCheckoutTime(String checkoutTime) {
        this.checkoutTime = checkoutTime;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public int getServerUserCheckinId() {
        return serverUserCheckinId;
    }

    public void setServerUserCheckinId(int serverUserCheckinId) {
        this.serverUserCheckinId = serverUserCheckinId;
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

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "UserCheckin{" +
                "userCheckinId=" + userCheckinId +
                ", locationId=" + locationId +
                ", checkinTime='" + checkinTime + '\'' +
                ", checkoutTime='" + checkoutTime + '\'' +
                ", userId=" + userId +
                ", placeId='" + placeId + '\'' +
                ", serverUserCheckinId=" + serverUserCheckinId +
                ", insertDate='" + insertDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", deleteDate='" + deleteDate + '\'' +
                ", isDeleted=" + isDeleted +
                ", isSync=" + isSync +
                '}';
    }
}
