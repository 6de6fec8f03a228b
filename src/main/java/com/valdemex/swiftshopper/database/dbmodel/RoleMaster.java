/*
 * Room entity whose private fields each map to a named column of the RoleMaster table, so Room
 * reads and writes rows through the public getters and setters. Removal is recorded in the row
 * itself by a deletion date and a flag rather than by deleting it, and all three dates are held as
 * plain text.
 */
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

    /**
     * With autoGenerate, a value of 0 lets SQLite assign the next id on insert, so a new role is
     * inserted with this left unset.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "RoleId")
    private int roleId;

    @ColumnInfo(name = "Name")
    private String name;

    /**
     * Stored as text with no conversion, so the format is whatever the caller writes; the same
     * holds for UpdateDate and DeleteDate.
     */
    @ColumnInfo(name = "InsertDate")
    private String insertDate;

    @ColumnInfo(name = "UpdateDate")
    private String updateDate;

    @ColumnInfo(name = "DeleteDate")
    private String deleteDate;

    /**
     * A flag beside DeleteDate; setting it changes the row but does not remove it, so queries that
     * want live roles must filter on it.
     */
    @ColumnInfo(name = "IsDeleted")
    private boolean isDeleted;

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
