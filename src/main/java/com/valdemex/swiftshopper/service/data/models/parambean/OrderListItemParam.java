/*
 * Pairs a user list item id with a position, which Gson reads and writes under the keys
 * "UserListItemId" and "Position".
 */
package com.valdemex.swiftshopper.service.data.models.parambean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderListItemParam {

    @SerializedName("UserListItemId")
    @Expose
    private String userListItemId;
    /**
     * This is a primitive int, so a position that was never set is sent as 0.
     */
    @SerializedName("Position")
    @Expose
    private int position;

    public String getUserListItemId() {
        return userListItemId;
    }

    public void setUserListItemId(String userListItemId) {
        this.userListItemId = userListItemId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "OrderListItemParam{" +
                "userListItemId='" + userListItemId + '\'' +
                ", position=" + position +
                '}';
    }
}
