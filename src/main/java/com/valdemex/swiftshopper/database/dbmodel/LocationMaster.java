/*
 * Room entity for a store location, indexed by loyalty card id, with a factory that turns a
 * check-in response into an unsaved row. The factory fills only the place id, name, encoded
 * coordinates and insert date. The key, card link, server id and remaining dates stay at their
 * defaults until a caller sets them.
 */
package com.valdemex.swiftshopper.database.dbmodel;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

import com.valdemex.swiftshopper.service.data.models.success.CheckInBean;
import com.valdemex.swiftshopper.utils.DateTimeUtility;

import java.util.Arrays;

@SuppressWarnings("WeakerAccess")
@Entity(tableName = "LocationMaster", indices = {@Index("LoyaltyCardId")})
public class LocationMaster {

    // fromCheckInBean leaves this at 0, so Room generates the key when the row is inserted.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "LocationId")
    public int locationId;

    @ColumnInfo(name = "LoyaltyCardId")
    public int loyaltyCardId;

    @ColumnInfo(name = "PlaceId")
    public String placeId;

    @ColumnInfo(name = "Name")
    public String name;

    @ColumnInfo(name = "ServerId")
    public int serverId;

    // Holds the coordinates as the bytes of the text "latitude,longitude" rather than as two
    // numeric columns.
    @ColumnInfo(name = "Location")
    public byte[] location;

    @ColumnInfo(name = "InsertDate")
    public String insertDate;

    @ColumnInfo(name = "UpdateDate")
    public String updateDate;

    @ColumnInfo(name = "DeleteDate")
    public String deleteDate;

    @ColumnInfo(name = "IsDeleted")
    public boolean isDeleted;


    public static LocationMaster fromCheckInBean(CheckInBean checkInBean) {

        LocationMaster master = new LocationMaster();

        // The retailer store id becomes the place id as text; for example, store 42 gives "42".
        master.placeId = String.valueOf(checkInBean.getRetailerStoreId());
        master.name = checkInBean.getName();
        // getBytes() uses the platform default charset. A check-in at 12.5 and 77.1 stores the
        // bytes of "12.5,77.1", which toString later prints as a number array.
        master.location = (checkInBean.getLatitude() + "," + checkInBean.getLongitude()).getBytes();
        master.insertDate = DateTimeUtility.getCurrentDateTimeInString();

        return master;

    }

    @Override
    public String toString() {
        return "LocationMaster{" +
                "locationId=" + locationId +
                ", loyaltyCardId=" + loyaltyCardId +
                ", placeId='" + placeId + '\'' +
                ", name='" + name + '\'' +
                ", serverId=" + serverId +
                ", location=" + Arrays.toString(location) +
                ", insertDate='" + insertDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", deleteDate='" + deleteDate + '\'' +
                ", isDeleted=" + isDeleted +
                '}';
    }
}
