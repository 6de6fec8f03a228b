/*
 * Maps a shared list as the server sends it, using capitalized JSON keys, with its items in
 * userListItem. Gson fills the fields directly, so the key strings must match the server's
 * exactly. Dates are kept as the text received, and this class has no parcel support.
 */
package com.valdemex.swiftshopper.service.data.models.success;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A shared list as the server keeps it, with its items. userListId is the server's list id, which
 * the app stores as the local list's server id.
 */
public class GetShareList {

    /**
     * Read from "UserListId"; a missing key leaves it at 0.
     */
    @Expose
    @SerializedName("UserListId")
    private int userListId;
    @Expose
    @SerializedName("UserId")
    private int userId;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("ShareTypeId")
    private int shareTypeId;
    /**
     * The three dates are stored as plain strings and never parsed here, so their format is
     * whatever the server sends.
     */
    @Expose
    @SerializedName("InsertDate")
    private String insertDate;
    @Expose
    @SerializedName("UpdateDate")
    private String updateDate;
    @Expose
    @SerializedName("DeleteDate")
    private String deleteDate;
    /**
     * Read from "IsDeleted"; the getter is named isIsDeleted, and a missing key leaves it false.
     */
    @Expose
    @SerializedName("IsDeleted")
    private boolean isDeleted;
    /**
     * Starts empty, so a list sent without items still gives a list to iterate.
     */
    @Expose
    @SerializedName("UserListItem")
    private List<UserListItem> userListItem = new ArrayList<>();

    public int getUserListId() {
        return userListId;
    }

    public void setUserListId(int userListId) {
        this.userListId = userListId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getShareTypeId() {
        return shareTypeId;
    }

    public void setShareTypeId(int shareTypeId) {
        this.shareTypeId = shareTypeId;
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

    public boolean isIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public List<UserListItem> getUserListItem() {
        return userListItem;
    }

    /**
     * Replaces the starting empty list; passing null makes getUserListItem return null.
     */
    public void setUserListItem(List<UserListItem> userListItem) {
        this.userListItem = userListItem;
    }

    /**
     * Each item is printed through its own toString inside the list's text.
     */
    @Override
    public String toString() {
        return "GetShareList{" +
                "userListId=" + userListId +
                ", userId=" + userId +
                ", name='" + name + '\'' +
                ", shareTypeId=" + shareTypeId +
                ", insertDate='" + insertDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", deleteDate='" + deleteDate + '\'' +
                ", isDeleted=" + isDeleted +
                ", userListItem=" + userListItem +
                '}';
    }
}
