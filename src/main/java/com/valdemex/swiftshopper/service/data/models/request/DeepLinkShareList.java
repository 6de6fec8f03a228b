package com.valdemex.swiftshopper.service.data.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body that fetches a list shared through a deep link. The ids are taken as text from the link,
 * so every field is a String.
 */
public class DeepLinkShareList {

    @Expose
    @SerializedName("UserId")
    public String userId;
    @Expose
    @SerializedName("UserListId")
    public String userListId;
    @Expose
    @SerializedName("ShareTypeId")
    public String shareTypeId;

    @Override
    public String toString() {
        return "DeepLinkShareList{" +
                "userId='" + userId + '\'' +
                ", userListId='" + userListId + '\'' +
                ", shareTypeId='" + shareTypeId + '\'' +
                '}';
    }
}
