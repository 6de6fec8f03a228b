/*
 * Lets the user create a new shopping list or edit an existing one; the id of the passed UserList
 * decides which, with 0 meaning a new list. A new list passes a duplicate-name check, is inserted
 * locally, cached as JSON in UserListPreferences, reported to analytics and the screen finishes at
 * once. An edited list is updated locally, then sent to the server through ApiIntentService, and
 * the screen waits for an EventBus status before finishing. Share, clear-checked and delete
 * actions work only for existing lists, and their background results come back as EventBus events
 * handled on the main thread while the bus is registered between onStart and onStop.
 */
package com.valdemex.swiftshopper.ss.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.LocationActivity;
import com.valdemex.swiftshopper.common.activitys.LoginActivity;
import com.valdemex.swiftshopper.database.dbmodel.ListActivity;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.databinding.CreateNewListAB;
import com.valdemex.swiftshopper.service.data.AnalyticsIntentService;
import com.valdemex.swiftshopper.service.data.ApiIntentService;
import com.valdemex.swiftshopper.service.data.ShareListSingleton;
import com.valdemex.swiftshopper.service.data.models.request.DeleteListItem;
import com.valdemex.swiftshopper.service.data.models.request.ShareList;
import com.valdemex.swiftshopper.ss.viewmodel.CreateNewListVM;
import com.valdemex.swiftshopper.utils.DateTimeUtility;
import com.valdemex.swiftshopper.utils.DialogUtils;
import com.valdemex.swiftshopper.utils.EmojiExcludeFilter;
import com.valdemex.swiftshopper.utils.FormValidationUtils;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.google.gson.Gson;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateNewListActivity extends LocationActivity<CreateNewListAB, CreateNewListVM> implements View.OnClickListener {

    /**
     * Public request code for callers that start this screen for a result; it is not read inside
     * this class.
     */
    public static final int RC_CREATE_NEW_LIST = 666;

    private static final String ARG_USER_LIST = "UserList";

    /**
     * Packs the list as a Parcelable under ARG_USER_LIST, the same key parseIntent reads back, so
     * the two must change together.
     */
    public static Intent getActivityIntent(Context context, UserList userList) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_USER_LIST, userList);
        Intent intent = new Intent(context, CreateNewListActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_create_new_list;
    }

    @Override
    protected CreateNewListVM createViewModel() {
        return new CreateNewListVM();
    }

    @Override
    protected void setViewModel(CreateNewListAB binding, CreateNewListVM viewModel) {
        // parseIntent must run before setToolbar and initViews, because both read the list it puts
        // into the view model to pick the title and which actions are enabled.
        binding.setViewModel(viewModel);
        viewModel.setBinding(binding);
        parseIntent();
        setToolbar();
        initViews();
    }

    private void setToolbar() {
        binding.customToolbar.builder()
                .setLeft1(R.drawable.ic_back, v -> back())
                .setLogo(CheckInPreference.getSmallLogo(this), v -> backToHome())
                .setTitle(getString(viewModel.getUserList().getUserListId() == 0 ? R.string.title_activity_create_new_list : R.string.title_activity_edit_list), null)
                .setRightView("", R.drawable.ic_done, 0, v -> onDoneClick());
    }

    /**
     * With no extras nothing is set, and the view model keeps whatever list it already had. For a
     * new list the keyboard is posted to the current thread's looper 300 ms later rather than
     * shown at once.
     */
    private void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            UserList userList = bundle.getParcelable(ARG_USER_LIST);
            viewModel.setUserList(userList);
            if (viewModel.isNewList()) {
                new Handler().postDelayed(this::showKeyBoard, 300);
            }
        }
    }

    private void initViews() {
        // setFilters replaces the whole filter array, so any filters the field got from its layout
        // are dropped and only the emoji filter remains.
        binding.tielCreateNewList.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        // New lists get the three actions disabled and no click listeners; existing lists get them
        // enabled and routed to onClick.
        if (viewModel.isNewList()) {
            binding.tvCreateALink.setEnabled(false);
            binding.tvClearCheckedItems.setEnabled(false);
            binding.tvDeleteThisList.setEnabled(false);
        } else {
            binding.tvCreateALink.setEnabled(true);
            binding.tvClearCheckedItems.setEnabled(true);
            binding.tvDeleteThisList.setEnabled(true);
            binding.tvCreateALink.setOnClickListener(this);
            binding.tvClearCheckedItems.setOnClickListener(this);
            binding.tvDeleteThisList.setOnClickListener(this);
        }
    }

    private void onDoneClick() {
        // isEmpty returns true when the trimmed field is blank, so saving happens only for a
        // non-empty name, while the keyboard is hidden either way.
        boolean isNotValid = FormValidationUtils.isEmpty(binding.tilCreateNewList, getString(R.string.enter_list_name));
        if (!isNotValid) {
            saveUserList();
        }
        hideKeyBoard();
    }

    // Returns true when no list with the entered name exists yet.
    private boolean isListNameUnused() {
        // The name is trimmed before the query, so " Milk " and "Milk" count as the same name.
        // This check runs only on the insert path of saveUserList.
        long listCountWithThisName = MySwiftShopper.getInstance().getDatabase().userListDao().doesListWithNameExists(binding.tielCreateNewList.getText().toString().trim());
        return listCountWithThisName == 0;
    }

    /**
     * Id 0 selects the insert path. Any other id selects updateUserList, which skips the
     * duplicate-name check.
     */
    private void saveUserList() {
        UserList userList = viewModel.getUserList();
        if (userList.getUserListId() == 0) {
            if (isListNameUnused()) {
                userList.setInsertDate(DateTimeUtility.getCurrentDateTimeInString());
                // insertUserList returns the new row id, and the row is read back by that id so
                // the cached JSON carries the database-assigned id; for example, a returned 42
                // loads list 42.
                long userListId = MySwiftShopper.getInstance().getDatabase().commonDao().insertUserList(userList);
                UserList newUserList = MySwiftShopper.getInstance().getDatabase().commonDao().getUserListById(userListId);
                // The user id is set only on the in-memory copy after insertion, so it reaches the
                // preferences JSON but not the inserted row.
                newUserList.setUserId(UserPreferences.getUserId(this));
                String userListJson = new Gson().toJson(newUserList);
                UserListPreferences.storePreference(this, userListJson);
                AnalyticsIntentService.startListAddAnalytics(this, UserPreferences.getUserFullName(this), newUserList.getName());
                trackCreatedNewList();
                finishWithResultOk();
            } else {
                showToast(getString(R.string.list_with_name_already_exists, binding.tielCreateNewList.getText().toString().trim()));
            }

        } else {
            updateUserList();
        }
    }

    private void trackCreatedNewList() {
        // The list id key is sent with an empty string, not the new row id.
        JSONObject object = new JSONObject();
        try {
            object.put(getString(R.string.event_listId), "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsIntentService.startTrackEvent(this,
                getString(R.string.event_created_shopping_list),
                getString(R.string.event_list),
                object.toString());
    }

    private void updateUserList() {
        // The loader shown here is hidden only by onUpdateListSuccess or handleError, so the
        // screen stays busy until one of those events arrives.
        showLoading();
        UserList userList = viewModel.getUserList();
        userList.setUpdateDate(DateTimeUtility.getCurrentDateTimeInString());
        // Marks the row as not yet synced before the server request is started.
        userList.setSync(false);
        MySwiftShopper.getInstance().getDatabase().commonDao().updateUserList(userList);
        MySwiftShopper.getInstance().getDatabase().commonDao().getUserListById(userList.getUserListId());
        userList.setUserId(UserPreferences.getUserId(this));
        String userListJson = new Gson().toJson(userList);
        UserListPreferences.storePreference(this, userListJson);
        callUpdateUserListApi();
    }

    private void callUpdateUserListApi() {
        ApiIntentService.startUpdateList(this, viewModel.updateList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListSuccess(ApiIntentService.UpdateListStatus event) {
        hideLoading();
        if (event.getmStatus() == 1) {
            finishWithResultOk();
        } else {
            showToast(event.getmMessage());
        }
    }

    private void onDeleteThisListClick() {
        UserList userList = viewModel.getUserList();
        if (viewModel.getUserList().getUserListId() != 0) {
            // Share type 1 switches the message text and labels the second button Cancel instead
            // of No. Both buttons' dialogs close with no extra work on the second.
            int deleteListStringResId = userList.getShareType() == 1 ? R.string.dialog_delete_share_list_desc : R.string.delete_list_description;
            DialogUtils.confirm(this,
                    R.string.delete_list_title,
                    deleteListStringResId,
                    R.string.dialog_loyalty_yes,
                    (dialog, which) -> deleteItem(),
                    userList.getShareType() == 1 ? R.string.btn_cancel : R.string.dialog_loyalty_no,
                    (dialog, which) -> {
                    });

        }
    }

    private void deleteItem() {
        // The argument viewModel.deleteList() is evaluated before deleteListAndItems runs, so the
        // server request is built while the list still exists locally. The screen then finishes
        // without waiting for the server.
        ApiIntentService.startDeleteList(this, viewModel.deleteList());
        viewModel.deleteListAndItems();
        finishWithResultOk();
    }

    private void onClearCheckedItemsClick() {
        if (viewModel.getUserList().getUserListId() != 0) {
            DialogUtils.confirm(this,
                    R.string.dialog_delete_crossed_off_item_title,
                    R.string.dialog_delete_crossed_off_item_desc,
                    R.string.dialog_loyalty_yes,
                    (dialog, which) -> clearCheckedItems(),
                    R.string.dialog_loyalty_no,
                    (dialog, which) -> {
                    });
        }
    }

    private void clearCheckedItems() {
        // Loads every item of the list, checked or not; the callback below keeps only the
        // checked-off ones.
        List<UserListItem> userListItemList = MySwiftShopper.getInstance().getDatabase().userListItemDao().getUserListItemsByListUserListId(viewModel.userList.getUserListId());
        // Items are read before viewModel.clearCheckedItems() runs, so the location callback,
        // which may fire later, still finds the checked items as they stood before clearing.
        getLocation(location -> {
            for (UserListItem item : userListItemList) {
                if (item.isCheckedOff()) {
                    // Each checked-off item is recorded as an "ItemCheckout" activity with its
                    // local id, server id and the location that was obtained.
                    ListActivity.newListActivity(this, "ItemCheckout", item.getUserListItemId(), item.getServerId(), location, true);
                }
            }
        });
        viewModel.clearCheckedItems();
        showToast(R.string.successfully_cleared_checked_items);
        // The checked-and-deleted query runs after viewModel.clearCheckedItems, so it picks up the
        // items that call just marked.
        callDeleteListItemApi();
        finishWithResultOk();
    }

    private void callDeleteListItemApi() {
        // The list id here comes from UserListPreferences, not from the view model, so the query
        // targets whichever list was last stored there.
        List<UserListItem> deletedListItems = MySwiftShopper.getInstance().getDatabase().userListItemDao().getUserListItemsCheckedAndDeleted(UserListPreferences.getUserListId(this));
        ApiIntentService.startDeleteListItem(this, DeleteListItem.fromUserListItemList(this, deletedListItems));
    }

    private void onCreateALinkClick() {
        // The outcome comes back only as events: ShareListShowLoader, then one of ShareList,
        // ShareListEmptyList, ShareListUserNotLoggedIn, ShareListSyncError or ShareListApiError,
        // each handled below.
        ShareListSingleton.getInstance().publicShare(this);
    }

    private void showLoading() {
        // The loading indicator is driven through a data-binding variable rather than by touching
        // a view directly.
        binding.setVisibility(true);
    }

    private void hideLoading() {
        binding.setVisibility(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Events posted while the activity is stopped, such as while the login screen covers it,
        // are not delivered here.
        registerEventBus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unRegisterEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleError(Throwable throwable) {
        hideLoading();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareListSuccess(ShareList event) {
        hideLoading();
        // The list name comes from the list id cached in preferences. The event's ids arrive as
        // strings and must parse as integers.
        UserList userList = MySwiftShopper.getInstance().getDatabase().commonDao().getUserListById(UserListPreferences.getUserListId(this));
        showShareBottomSheet(UserPreferences.getUserId(this), Integer.parseInt(event.userListId), Integer.parseInt(event.shareTypeId), userList.getName());
    }

    private void showShareBottomSheet(final int userId, final int listId, final int shareId, String listName) {
        // The link carries the user id, list id, share type and link type 1 as control parameters,
        // which the receiving side reads to open the list.
        AnalyticsIntentService.startShareListAnalytics(this, UserPreferences.getUserFullName(this), listName, String.valueOf(shareId));
        final LinkProperties linkProperties = new LinkProperties()
                .setFeature(getString(R.string.feature_Share))
                .addTag(getString(R.string.tag_Android))
                .setCampaign(getString(R.string.campaign_SwiftShopper))
                .addControlParameter(getString(R.string.param_user_id), String.valueOf(userId))
                .addControlParameter(getString(R.string.param_list_id), String.valueOf(listId))
                .addControlParameter(getString(R.string.param_type), String.valueOf(shareId))
                .addControlParameter(getString(R.string.param_link_type), String.valueOf(1))
                .addControlParameter("$android_deeplink_path", "custom/path/*")
                .addControlParameter("$ios_url", "custom/path/*")
                .addControlParameter("$desktop_url", "www.app-site.example")
                .addControlParameter("$uri_redirect_mode", "1");

        BranchUniversalObject branchUniversalObject = new BranchUniversalObject();
        // generateShortUrl answers asynchronously. A null url shows the error message, or null if
        // there is none. Otherwise a plain-text ACTION_SEND chooser is opened with the link in the
        // body.
        branchUniversalObject.generateShortUrl(this, linkProperties, (url, error) -> {
            if (url == null) {
                showToast(error != null ? error.getMessage() : null);
                return;
            }
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " Share List");
            i.putExtra(Intent.EXTRA_TEXT, "Hey checkout my list with " + getString(R.string.app_name) + "! \n" + url);
            i.setType("text/plain");
            launchActivity(Intent.createChooser(i, "Share Via"));
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs the default back handling, then reports a cancelled result.
        finishWithResultCancel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareListShowLoader(ShareListSingleton.ShareListShowLoader event) {
        showLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareListUserNotLoggedIn(ShareListSingleton.ShareListUserNotLoggedIn event) {
        hideLoading();
        // Cancel is passed first and does nothing. The login action is started with RC_FOR_SHARE,
        // so onActivityResult can retry the share after a successful login.
        DialogUtils.confirm(this,
                R.string.app_name,
                R.string.share_confirm_desc,
                R.string.btn_cancel,
                (dialog, which) -> {
                },
                R.string.btn_go_to_login,
                (dialog, which) -> launchActivity(LoginActivity.getActivityIntentForShare(this), LoginActivity.RC_FOR_SHARE));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareListEmptyList(ShareListSingleton.ShareListEmptyList event) {
        hideLoading();
        showToast(R.string.your_list_is_empty);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareListSyncError(ShareListSingleton.ShareListSyncError event) {
        hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareListApiError(ShareListSingleton.ShareListApiError event) {
        hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Registers again here, as well as in onStart, so the retried share below can receive its
        // events.
        registerEventBus();
        // Retry the share after returning from a successful login
        if (requestCode == LoginActivity.RC_FOR_SHARE && resultCode == RESULT_OK) {
            // performClick goes through onClick to onCreateALinkClick. It does nothing for a new
            // list, which never had a listener attached.
            binding.tvCreateALink.performClick();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the three action views of an existing list are wired to this listener.
        switch (view.getId()) {
            case R.id.tv_create_a_link:
                onCreateALinkClick();
                break;

            case R.id.tv_clear_checked_items:
                onClearCheckedItemsClick();
                break;

            case R.id.tv_delete_this_list:
                onDeleteThisListClick();
                break;
        }
    }

    @Override
    protected void onResolveLocationSettingOk() {

    }

    @Override
    public void onResolutionNeeded(Exception e) {

    }

    @Override
    public void onLocationSuccess(Location location) {

    }

    @Override
    public void onLocationFailure(Exception e) {

    }
}
