package com.valdemex.swiftshopper.database.dbmodel;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * A user role (admin, brand manager, user, troop leader, scout). The table is created with the
 * database but no code writes rows to it yet.
 */
@Entity(tableName = "RoleMaster")
public class RoleMaster {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "RoleId")
    private int roleId;

    @ColumnInfo(name = "Name")
    private String name;

    @ColumnInfo(name = "InsertDate")
    private String insertDate;

    @ColumnInfo(name = "UpdateDate")
    private String updateDate;

    @ColumnInfo(name = "DeleteDate")
    private String deleteDate;

    @ColumnInfo(name = "IsDeleted")
    private boolean isDeleted;

    public void setInsertDate(String insertDate) {
        this.insertDate = insertDate;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }
}
