/*
 * Builds the JSON body that sends the order of a user's list items. fromUserListItemList reads the
 * user id from preferences and turns each local item into a Detail holding its server id and
 * position, in the input list's order. Gson maps the fields to the capitalised keys given in the
 * annotations.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import android.content.Context;

import com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderListItemRequest {

    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Details")
    @Expose
    private List<Detail> details = null;

    /**
     * Items whose server id, as text, fails the Validations check are left out, so details can be
     * shorter than the input. An empty input gives an empty, non-null details list. The user id is
     * sent as text, so 42 becomes "42".
     */
    public static OrderListItemRequest fromUserListItemList(Context context, List<UserListItemWithCartQty> userListItemWithCartQties) {
        OrderListItemRequest orderListItemRequest = new OrderListItemRequest();
        orderListItemRequest.setUserId(String.valueOf(UserPreferences.getUserId(context)));
        List<OrderListItemRequest.Detail> details = new ArrayList<>();
        for (UserListItemWithCartQty u : userListItemWithCartQties) {
            if (!Validations.isNotNull(String.valueOf(u.getServerId()))) {
                continue;
            }
            OrderListItemRequest.Detail detail = new OrderListItemRequest.Detail();
            detail.setUserListItemId(String.valueOf(u.getServerId()));
            detail.setPosition(u.getPosition());
            details.add(detail);
        }
        orderListItemRequest.setDetails(details);
        return orderListItemRequest;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<Detail> getDetails() {
        return details;
    }

    public void setDetails(List<Detail> details) {
        this.details = details;
    }

    /**
     * One entry of the order: the item's server id as a string and its position.
     */
    public static class Detail {

        @SerializedName("UserListItemId")
        @Expose
        private String userListItemId;
        @SerializedName("Position")
        @Expose
        private int position;

        public String getUserListItemId() {
            return userListItemId;
        }

        public void setUserListItemId(String userListItemId) {
            this.userListItemId = userListItemId;
        }

        /**
         * Returns the int field widened to long.
         */
        public long getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

    }

}
