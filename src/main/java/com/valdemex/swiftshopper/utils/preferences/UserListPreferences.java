/*
 * Keeps the currently selected user list as a JSON string under pref_user_list and reads single
 * fields back by parsing it with Gson on each call. The getShareType lookups instead query the app
 * database through the MySwiftShopper singleton, following an item to its owning list where
 * needed, and return 0 when a row is not found.
 */
package com.valdemex.swiftshopper.utils.preferences;

import android.content.Context;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.google.gson.Gson;

public class UserListPreferences extends Preferences {
    public static UserList getUserList(Context context) {
        String userlist = retrievePreference(context);
        // May return null, so the field getters below substitute a fresh UserList.
        return new Gson().fromJson(userlist, UserList.class);
    }

    public static void storePreference(Context context, String userList) {
        setStringPreference(context, R.string.pref_user_list, userList);
    }

    public static String retrievePreference(Context context) {
        return getStringPreference(context, R.string.pref_user_list, "");
    }

    public static int getUserListId(Context context) {
        UserList userList = getUserList(context);
        // With no parsed list, the result is whatever a new UserList reports by default.
        return (userList != null ? userList : new UserList()).getUserListId();
    }

    public static String getUserListName(Context context) {
        UserList userList = getUserList(context);
        return (userList != null ? userList : new UserList()).getName();
    }

    public static int getServerId(Context context) {
        UserList userList = getUserList(context);
        return (userList != null ? userList : new UserList()).getServerId();
    }

    public static int getShareType(Context context) {
        UserList userList = getUserList(context);
        return (userList != null ? userList : new UserList()).getShareType();
    }


    /**
     * Two lookups: the item by its server id, then its list by the item's local list id; e.g. a
     * server item id with no local row returns 0 without touching the list table.
     */
    public static int getShareTypeFromServerListItem(Context context, int userListItemId) {
        MySwiftShopper mySwiftShopper = MySwiftShopper.getInstance();
        UserListItem userListItem = mySwiftShopper.getDatabase().userListItemDao().getUserListItemByServerId(userListItemId);
        if (userListItem == null) {
            return 0;
        }
        UserList userList = mySwiftShopper.getDatabase().userListDao().getUserListById(userListItem.getUserListId());
        if (userList == null) {
            return 0;
        }
        return userList.getShareType();
    }
    /**
     * Same chain as getShareTypeFromServerListItem, but the argument is the item's local id.
     */
    public static int getShareTypeFromUserListItem(Context context, int userListItemId) {
        MySwiftShopper mySwiftShopper = MySwiftShopper.getInstance();
        UserListItem userListItem = mySwiftShopper.getDatabase().userListItemDao().getUserListItemById(userListItemId);
        if (userListItem == null) {
            return 0;
        }
        UserList userList = mySwiftShopper.getDatabase().userListDao().getUserListById(userListItem.getUserListId());
        if (userList == null) {
            return 0;
        }
        return userList.getShareType();
    }
    /**
     * Looks the list up directly by server id, returning 0 when no local row has it, the same
     * value used for a missing item.
     */
    public static int getShareTypeFromServerList(Context context, int serverListId) {
        MySwiftShopper mySwiftShopper = MySwiftShopper.getInstance();

        UserList userList = mySwiftShopper.getDatabase().userListDao().getUserListByServerId(serverListId);
        if (userList == null) {
            return 0;
        }
        return userList.getShareType();
    }

}
