/*
 * Adds a frequently purchased item to the user's current list when its add image is tapped. The
 * item comes from the clicked view's tag. If no current list is stored in preferences, the user is
 * asked to create one, and yes swaps in the lists fragment. If the list already holds an item with
 * the same name, that row's quantity goes up by one, is saved locally and is sent through the
 * update API service. Otherwise a new row is filled in and routed by its image string to a
 * download, a copy or a direct insert.
 */
package com.valdemex.swiftshopper.ss.viewholder;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.base.BaseViewHolder;
import com.valdemex.swiftshopper.database.dbmodel.FrequentlyPurchasedItems;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.databinding.ListItemFrequentDataBinding;
import com.valdemex.swiftshopper.service.FileCopyIntentService;
import com.valdemex.swiftshopper.service.data.ApiIntentService;
import com.valdemex.swiftshopper.service.data.FileDownloadIntentService;
import com.valdemex.swiftshopper.ss.fragment.ListsFragment;
import com.valdemex.swiftshopper.ss.viewmodel.FrequentVM;
import com.valdemex.swiftshopper.utils.DateTimeUtility;
import com.valdemex.swiftshopper.utils.DialogUtils;
import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;

public class FrequentDataViewHolder extends BaseViewHolder implements View.OnClickListener {

    public FrequentDataViewHolder(ViewDataBinding binding) {
        super(binding);
        // The add image is wired once per holder, so the click handler stays in place across
        // rebinds.
        initViews((ListItemFrequentDataBinding) binding);
    }

    /**
     * Nothing is bound here because the click handler reads its item from the clicked view's tag.
     */
    @Override
    protected void onBind(int position, Object data, Object payload) {

    }

    private void initViews(ListItemFrequentDataBinding binding) {
        binding.addImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An empty stored list preference means there is no current list to add to, so the user is
        // offered the path to create one; no only closes the dialog.
        if (TextUtils.isEmpty(UserListPreferences.retrievePreference(v.getContext()))) {
            DialogUtils.confirm(v.getContext(), R.string.dialog_title_new_list, R.string.dialog_desc_new_list, R.string.dialog_loyalty_yes, (dialog, which) -> ((BaseNavigationActivity) v.getContext()).replaceFragment(ListsFragment.getFragment())
                    , R.string.dialog_loyalty_no, (dialog, which) -> {
                    });
        } else {
            // The tag must hold a FrequentlyPurchasedItems or the cast throws; the converted item
            // is not yet stored.
            UserListItem userListItem = UserListItem.fromFrequentListItem((FrequentlyPurchasedItems) v.getTag());
            // A count of 0 means no item with this name is in the current list, so a new row is
            // built; any other count takes the update path instead.
            if (MySwiftShopper.getInstance().getDatabase().commonDao()
                    .isUserListItemWithSameNameExists(userListItem.getName(), UserListPreferences.getUserListId(v.getContext())) == 0) {
                userListItem.setServerListId(UserListPreferences.getServerId(v.getContext()));
                userListItem.setUserListId(UserListPreferences.getUserListId(v.getContext()));
                userListItem.setUserId(UserPreferences.getUserId(v.getContext()));
                userListItem.setInsertDate(DateTimeUtility.getCurrentDateTimeInString());
                // Position is one past the current item count, so a list holding 4 items places
                // the new one at 5, the end.
                userListItem.setPosition(MySwiftShopper.getInstance()
                        .getDatabase().userListItemDao().getCountUserListItemsByListUserListId(
                                UserListPreferences.getUserListId(binding.getRoot().getContext())
                        ) + 1);
                downloadOrCopyImageIfRequiredForInsert(v, userListItem);
            } else {
                // Loads the existing row with the same name and list so its quantity can be raised
                // instead of adding a duplicate.
                UserListItem updateItem = MySwiftShopper.getInstance()
                        .getDatabase().commonDao().getUserListItemWithSameNameExists(userListItem.getName(),
                                UserListPreferences.getUserListId(v.getContext()));
                // For example, a stored quantity of 2 becomes 3.
                updateItem.setQuantity(updateItem.getQuantity() + 1);
                updateItem.setUpdateDate(DateTimeUtility.getCurrentDateTimeInString());
                updateItem.setUserId(UserPreferences.getUserId(v.getContext()));
                // The row is written locally first, and then the server update is queued with the
                // same row.
                MySwiftShopper.getInstance().getDatabase().commonDao().updateUserListItem(updateItem);
                ApiIntentService.startUpdateListItem(v.getContext(), updateItem);
            }
        }
    }

    /**
     * Sets the view model's visibility flag to true, then routes by image string: an "http" prefix
     * starts the download service, a "file" prefix starts the copy service, and anything else,
     * including an empty image, is inserted at once.
     */
    private void downloadOrCopyImageIfRequiredForInsert(View v, UserListItem userListItem) {
        ((FrequentVM) viewModel).setVisibility(true);
        if (!TextUtils.isEmpty(userListItem.getImage()) && userListItem.getImage().startsWith("http")) {
            FileDownloadIntentService.startFileDownloadForInsert(v.getContext(), userListItem);
        } else if (!TextUtils.isEmpty(userListItem.getImage()) && userListItem.getImage().startsWith("file")) {
            FileCopyIntentService.startCopyForInsert(v.getContext(), userListItem);
        } else {
            // The insert returns the new row id as a long; it is cast to int and stored on the
            // item so the add API call carries it.
            userListItem.setUserListItemId((int) MySwiftShopper.getInstance().getDatabase().commonDao().insertUserListItem(userListItem));
            ApiIntentService.startAddListItem(v.getContext(), userListItem, false, false);
        }
    }
}
