/*
 * Backs the create or edit list screen around one UserList: it reads, counts, clears and deletes
 * that list's rows in the local database, and builds the DeleteList and UpdateList request bodies.
 * setUserList and setBinding must be called first, since most methods dereference userList or take
 * the context from the binding.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.databinding.CreateNewListAB;
import com.valdemex.swiftshopper.service.data.models.request.DeleteList;
import com.valdemex.swiftshopper.service.data.models.request.UpdateList;
import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;

import io.reactivex.Observable;

import java.util.List;

public class CreateNewListVM extends BaseObservable {

    public UserList userList;
    private CreateNewListAB mCreateNewListAB;

    public UserList getUserList() {
        return userList;
    }

    public void setUserList(UserList userList) {
        this.userList = userList;
        notifyPropertyChanged(34);
    }

    public void setBinding(CreateNewListAB binding) {
        mCreateNewListAB = binding;
    }

    public Context getContext() {
        return mCreateNewListAB.getRoot().getContext();
    }

    /**
     * Removes the list row, then its items, and resets the stored list preference to an empty
     * value.
     */
    public void deleteListAndItems() {
        MySwiftShopper.getInstance().getDatabase().commonDao().deleteUserList(userList.getUserListId());
        MySwiftShopper.getInstance().getDatabase().userListItemDao().deleteUserListItemByUserListId(userList.getUserListId());
        UserListPreferences.storePreference(getContext(), "");
    }

    public void clearCheckedItems() {
        MySwiftShopper.getInstance().getDatabase().commonDao().clearCheckedItemsFromList(userList.getUserListId());
    }

    public boolean isNewList() {
        return userList.getUserListId() == 0;
    }

    /**
     * The query runs when subscribed, on whatever thread subscribes, and emits the items once.
     */
    public Observable<List<UserListItem>> getUserListItemByUserListId() {
        return Observable.create(emitter -> {
            emitter.onNext(MySwiftShopper.getInstance().getDatabase().userListItemDao().
                    getUserListItemsByListUserListId(userList.getUserListId()));
            emitter.onComplete();
        });
    }

    /**
     * Unlike the Observable above, this count query runs synchronously on the calling thread.
     */
    public int getCountByUserListId() {
        return MySwiftShopper.getInstance().getDatabase().userListItemDao().
                getCountUserListItemsByListUserListId(userList.getUserListId());
    }


    public DeleteList deleteList() {
        DeleteList deleteList = new DeleteList();
        deleteList.userId = UserPreferences.getUserId(getContext());
        // The list id comes from UserListPreferences, not from userList, unlike updateList below.
        deleteList.userListId = UserListPreferences.getServerId(getContext());
        return deleteList;
    }

    public UpdateList updateList() {
        UpdateList updateList = new UpdateList();
        updateList.name = userList.getName();
        // Ids are sent as strings here, while deleteList keeps the preference values as they are
        // returned.
        updateList.userId = String.valueOf(UserPreferences.getUserId(getContext()));
        updateList.userListId = String.valueOf(userList.getServerId());
        return updateList;
    }
}
