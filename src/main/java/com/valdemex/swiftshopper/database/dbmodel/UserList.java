package com.valdemex.swiftshopper.database.dbmodel;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.valdemex.swiftshopper.service.data.models.success.GetShareList;
import com.valdemex.swiftshopper.utils.Validations;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "UserList")
public class UserList implements Parcelable {

    /**
     * The local id also maps to the JSON key UserListId; Room generates it on insert while it is
     * 0.
     */
    @Expose
    @SerializedName("UserListId")
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "UserListId")
    private int userListId;

    /**
     * Starts as an empty string so getName can trim it on a new instance.
     */
    @Expose
    @SerializedName("Name")
    @ColumnInfo(name = "Name")
    private String name = "";

    @ColumnInfo(name = "IsSync")
    private boolean isSync;

    @Expose
    @SerializedName("ServerId")
    @ColumnInfo(name = "ServerId")
    private int serverId;

    @Expose
    @SerializedName("InsertDate")
    @ColumnInfo(name = "InsertDate")
    private String insertDate;

    @Expose
    @SerializedName("UpdateDate")
    @ColumnInfo(name = "UpdateDate")
    private String updateDate;

    /**
     * Part of the JSON and the parcel but not a table column, so rows loaded from Room have userId
     * 0.
     */
    @Expose
    @SerializedName("UserId")
    @Ignore
    private int userId;

    @Expose
    @SerializedName("DeleteDate")
    @ColumnInfo(name = "DeleteDate")
    private String deleteDate;

    @Expose
    @SerializedName("IsDeleted")
    @ColumnInfo(name = "IsDeleted")
    private boolean isDeleted;

    @Expose
    @SerializedName("ShareType")
    @ColumnInfo(name = "ShareType")
    private int shareType;

   /**
    * Not stored and without JSON mapping; it starts at 2 and otherwise only changes when read back
    * from a parcel.
    */
   @Ignore
    private int listType = 2;

    /**
     * Mirrors writeToParcel field by field. name is read directly rather than through setName, so
     * the Validations step is not applied again here.
     */
    protected UserList(Parcel in) {
        userListId = in.readInt();
        name = in.readString();
        isSync = in.readByte() != 0;
        serverId = in.readInt();
        insertDate = in.readString();
        updateDate = in.readString();
        userId = in.readInt();
        deleteDate = in.readString();
        isDeleted = in.readByte() != 0;
        shareType = in.readInt();
        listType = in.readInt();
    }

    public UserList() {
    }

    public static final Creator<UserList> CREATOR = new Creator<UserList>() {
        @Override
        public UserList createFromParcel(Parcel in) {
            return new UserList(in);
        }

        @Override
        public UserList[] newArray(int size) {
            return new UserList[size];
        }
    };

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userListId);
        dest.writeString(name);
        dest.writeByte((byte) (isSync ? 1 : 0));
        dest.writeInt(serverId);
        dest.writeString(insertDate);
        dest.writeString(updateDate);
        dest.writeInt(userId);
        dest.writeString(deleteDate);
        dest.writeByte((byte) (isDeleted ? 1 : 0));
        dest.writeInt(shareType);
        dest.writeInt(listType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getUserListId() {
        return userListId;
    }

    public void setUserListId(int userListId) {
        this.userListId = userListId;
    }

    //Remove begin and ending spaces
    public String getName() {
        // The trim happens on every read rather than on write, so the stored value keeps any outer
        // spaces; if name is null, the trim call throws NullPointerException.
        return name.trim();
    }

    public void setName(String name) {
        // Stores the result of Validations.isNullThenRemoveCommas instead of the raw argument, so
        // every name set through this method passes through that step.
        this.name = Validations.isNullThenRemoveCommas(name);
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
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

    /**
     * Merges a shared list from the server into an existing local list. The local id and user id
     * come from userList, while name, server id, share type, dates and deleted flag come from
     * pendingShareList. The server id is taken from the share list's UserListId. IsSync is set
     * true since all other values now come from server data.
     */
    public void initUserListWithGetShareList(UserList userList, GetShareList pendingShareList) {
        setUserId(userList.getUserId());
        setUserListId(userList.getUserListId());
        setName(pendingShareList.getName());
        setServerId(pendingShareList.getUserListId());
        setShareType(pendingShareList.getShareTypeId());
        setSync(true);
        setInsertDate(pendingShareList.getInsertDate());
        setUpdateDate(pendingShareList.getUpdateDate());
        setDeleteDate(pendingShareList.getDeleteDate());
        setDeleted(pendingShareList.isIsDeleted());
    }

    /**
     * Applies the same mapping to a list not yet stored locally. userId comes from the share list
     * itself, and userListId is left untouched, so on a new instance it stays 0 and Room generates
     * it on insert.
     */
    public void initUserListWithGetShareList( GetShareList pendingShareList) {
        setUserId(pendingShareList.getUserId());
        setName(pendingShareList.getName());
        setServerId(pendingShareList.getUserListId());
        setShareType(pendingShareList.getShareTypeId());
        setSync(true);
        setInsertDate(pendingShareList.getInsertDate());
        setUpdateDate(pendingShareList.getUpdateDate());
        setDeleteDate(pendingShareList.getDeleteDate());
        setDeleted(pendingShareList.isIsDeleted());
    }

    @Override
    public String toString() {
        return "UserList{" +
                "userListId=" + userListId +
                ", name='" + name + '\'' +
                ", isSync=" + isSync +
                ", serverId=" + serverId +
                ", insertDate='" + insertDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", userId=" + userId +
                ", deleteDate='" + deleteDate + '\'' +
                ", isDeleted=" + isDeleted +
                ", shareType=" + shareType +
                ", listType=" + listType +
                '}';
    }
}
