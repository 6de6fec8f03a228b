/*
 * Edits either a shopping list item or a cart entry passed in the launch intent, with a details
 * tab and a deals tab. Pressing done checks the name and then saves the list item to the local
 * database, after checking for the same name in the current list, or updates the cart row and
 * finishes at once. For list items, intent services then download or copy the image or sync with
 * the server, and their results come back as event bus events. Those events are delivered only
 * between onStart and onStop, and they leave the screen through goBackOrGoHome, based on which
 * back path started the save. Back and home compare the edited item with the object built from it
 * at launch and offer to save when the two differ.
 */
package com.valdemex.swiftshopper.ss.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty;
import com.valdemex.swiftshopper.databinding.ItemDetailsAB;
import com.valdemex.swiftshopper.service.FileCopyIntentService;
import com.valdemex.swiftshopper.service.data.AnalyticsIntentService;
import com.valdemex.swiftshopper.service.data.ApiIntentService;
import com.valdemex.swiftshopper.service.data.FileDownloadIntentService;
import com.valdemex.swiftshopper.service.data.models.request.CheckListItems;
import com.valdemex.swiftshopper.service.data.models.request.DeleteListItem;
import com.valdemex.swiftshopper.ss.fragment.DealsFragment;
import com.valdemex.swiftshopper.ss.fragment.ItemDetailsFragment;
import com.valdemex.swiftshopper.ss.viewmodel.ItemDetailsVM;
import com.valdemex.swiftshopper.utils.DateTimeUtility;
import com.valdemex.swiftshopper.utils.DialogUtils;
import com.valdemex.swiftshopper.utils.MyLocationUtils;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ItemDetailsActivity extends BaseNavigationActivity<ItemDetailsAB, ItemDetailsVM> implements TabLayout.OnTabSelectedListener {

    /**
     * Bundle keys written by getActivityIntent and read back by parseIntent; the two must use the
     * same keys.
     */
    private static final String ARG_TYPE = "Type";
    public static final int RC_ITEM_DETAILS = 777;

    /**
     * Values for mWhichBack: onBackPressed sets BACK_NORMAL and backToHome sets BACK_TO_HOME. It
     * starts at 0, so a save started from the done button finishes with RESULT_OK in
     * goBackOrGoHome.
     */
    private static final int BACK_NORMAL = 1;
    private static final int BACK_TO_HOME = 2;

    /**
     * Chooses the list-item or cart path in insertOrUpdateItem, onTabSelected and deleteItem.
     */
    private static final int TYPE_USER_LIST_ITEM = 1;
    private static final int TYPE_USER_CART_ITEM = 2;
    private static final String ARG_ITEM = "UserListItem";
    private static final String ARG_ITEM_SCAN = "UserListItemScan";

    private int mItemType;
    private boolean mIsScan;
    private UserListItemWithCartQty mUserListItemWithCartQty;
    /**
     * Built by fromSame from the launch item and compared with equals in onBackPressed and
     * backToHome to detect unsaved edits.
     */
    private UserListItemWithCartQty mTempUserListItem;
    private int mWhichBack = 0;
    /**
     * Quantity at launch, written back at save time when the edited quantity is zero or less; it
     * stays 0 when the intent carried no item.
     */
    private int mQuantity;

    public static Intent getActivityIntentForUserListItem(Context context, UserListItemWithCartQty item, boolean scanResult) {
        return getActivityIntent(context, TYPE_USER_LIST_ITEM, item, scanResult);
    }

    /**
     * Converts the cart entry to the list-item form and copies image and category from the list
     * item row with the same userListItemId; if no row is found, those fields keep what
     * fromUserCart set. The scan flag is always false here, and the lookup runs on the caller's
     * thread.
     */
    public static Intent getActivityIntentForUserCart(Context context, UserCart item) {
        UserListItemWithCartQty temp = UserListItemWithCartQty.fromUserCart(item);
        UserListItem userListItem = MySwiftShopper.getInstance().getDatabase().userListItemDao().getUserListItemById(item.getUserListItemId());
        if (userListItem != null) {
            temp.setImage(userListItem.getImage());
            temp.setCategory(userListItem.getCategory());
        }
        return getActivityIntent(context, TYPE_USER_CART_ITEM, temp, false);
    }

    private static Intent getActivityIntent(Context context, int type, UserListItemWithCartQty item, boolean scanResult) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putParcelable(ARG_ITEM, item);
        args.putBoolean(ARG_ITEM_SCAN, scanResult);
        Intent intent = new Intent(context, ItemDetailsActivity.class);
        intent.putExtras(args);
        return intent;
    }

    @Override
    protected ItemDetailsVM createViewModel() {
        return new ItemDetailsVM(this);
    }

    @Override
    protected void setViewModel(ItemDetailsAB itemDetailsAB, ItemDetailsVM itemDetailsViewModel) {
        itemDetailsAB.setViewModel(itemDetailsViewModel);
        initViews(mUserListItemWithCartQty);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setToolbar, because the toolbar title depends on the parsed item's id.
        parseIntent();
        setToolbar();
    }

    private void setToolbar() {
        ItemDetailsActivity activity = ItemDetailsActivity.this;
        binding.customToolbar.builder()
                .setLeft1(R.drawable.ic_back, view -> activity.onBackPressed())
                .setLogo(CheckInPreference.getSmallLogo(ItemDetailsActivity.this), view -> activity.backToHome())
                .setTitle(getString((mUserListItemWithCartQty != null && mUserListItemWithCartQty.getUserListItemId() != 0) ? R.string.edit_item : R.string.title_activity_add_to_list), null)
                .setRightView("", 0, R.drawable.ic_done, view -> activity.onDoneClick());
    }

    private void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mItemType = bundle.getInt(ARG_TYPE);
            mIsScan = bundle.getBoolean(ARG_ITEM_SCAN);
            mUserListItemWithCartQty = bundle.getParcelable(ARG_ITEM);
            mTempUserListItem = UserListItemWithCartQty.fromSame(mUserListItemWithCartQty);
            if (mUserListItemWithCartQty != null) {
                mQuantity = mUserListItemWithCartQty.getQuantity();
            }
        }
    }

    private void onDoneClick() {
        // The shared-list offline check comes before showLoading, so nothing is saved or shown as
        // loading when it fails.
        if (isSharedListAndNoInternetAvailable()) {
            showToast(R.string.msg_no_internet_available);
            return;
        }
        showLoading();
        insertOrUpdateItem();
        hideKeyBoard();
    }

    public void showLoading() {
        binding.setVisibility(true);
    }

    public void hideLoading() {
        binding.setVisibility(false);
    }

    public void insertOrUpdateItem() {
        // A name is required. If the quantity was cleared to 0 and the launch quantity was 3, the
        // item is saved with 3. Without a name, a toast is shown and loading is hidden again.
        if (Validations.isNotNull(mUserListItemWithCartQty.getName())) {
            if (mUserListItemWithCartQty.getQuantity() <= 0) {
                mUserListItemWithCartQty.setQuantity(mQuantity);
            }
            if (mItemType == TYPE_USER_LIST_ITEM) {
                insertOrUpdateUserListItem(mIsScan);
            } else {
                insertOrUpdateUserCartItem();
            }
        } else {
            showToast(getString(R.string.please_enter_item_name));
            hideLoading();
        }
    }

    public void insertOrUpdateUserListItem(boolean scanResult) {
        // An id of 0 means a new item. It is rejected when the current list already has an item
        // with this name. Otherwise its position is the list's item count plus one, so a list of 4
        // items places it at 5.
        if (mUserListItemWithCartQty.getUserListItemId() == 0) {
            long count = MySwiftShopper.getInstance().getDatabase().commonDao().isUserListItemWithSameNameExists(mUserListItemWithCartQty.getName(), UserListPreferences.getUserListId(this));
            if (count == 0) {
                mUserListItemWithCartQty.setUserListId(UserListPreferences.getUserListId(this));
                mUserListItemWithCartQty.setServerListId(UserListPreferences.getServerId(this));
                mUserListItemWithCartQty.setUserId(UserPreferences.getUserId(this));
                mUserListItemWithCartQty.setInsertDate(DateTimeUtility.getCurrentDateTimeInString());
                mUserListItemWithCartQty.setPosition(MySwiftShopper.getInstance().getDatabase().userListItemDao().getCountUserListItemsByListUserListId(UserListPreferences.getUserListId(this)) + 1);
                UserListItem item = UserListItem.fromUserListWithCartQty(mUserListItemWithCartQty);
                downloadOrCopyImageIfRequiredForInsert(item, scanResult);
            } else {
                hideLoading();
                showToast(getString(R.string.item_already_exists, mUserListItemWithCartQty.getName()));
            }
        } else {
            // When editing, the duplicate query also gets the item's own id. A nonzero count stops
            // the save with the same toast as for new items.
            long count = MySwiftShopper.getInstance().getDatabase().commonDao().isUserListItemWithSameNameIdExists(mUserListItemWithCartQty.getName(), mUserListItemWithCartQty.getUserListItemId(), UserListPreferences.getUserListId(this));
            if (count == 0) {
                // The list, user and server ids are overwritten from preferences after conversion,
                // so the item is saved against the current list.
                UserListItem item = UserListItem.fromUserListWithCartQty(mUserListItemWithCartQty);
                item.setUserListId(UserListPreferences.getUserListId(this));
                item.setUserId(UserPreferences.getUserId(this));
                item.setServerListId(UserListPreferences.getServerId(this));
                downloadOrCopyImageIfRequiredForUpdate(item);
            } else {
                hideLoading();
                showToast(getString(R.string.item_already_exists, mUserListItemWithCartQty.getName()));
            }
        }
    }

    public void insertOrUpdateUserCartItem() {
        // Updates the cart row found by userListItemId with the listed fields and finishes right
        // away, without waiting for any event.
        UserCart item = UserCart.fromUserListWithCartQty(mUserListItemWithCartQty);
        MySwiftShopper.getInstance().getDatabase().userCartDao().updateByUserListItemId(item.getUserListItemId(), item.getName(), item.getQuantity(), item.getPrice(), item.getBarcode(), item.getDescription(), item.getTax(), item.getSize(), item.getAisleNumber());
        finishWithResultOk();
    }

    /**
     * An http image goes to the download service and a file image to the copy service, and they
     * report back through onFileDownloadStatus and onFileCopyStatus. Otherwise the row is inserted
     * here, its generated id is stored (cast to int), and the add API is started; that result
     * comes back through onItemInsertSuccess or handleError.
     */
    private void downloadOrCopyImageIfRequiredForInsert(UserListItem item, boolean showBarcodeView) {
        showLoading();
        if (!TextUtils.isEmpty(item.getImage()) && item.getImage().startsWith("http")) {
            FileDownloadIntentService.startFileDownloadForInsert(this, item);
        } else if (!TextUtils.isEmpty(item.getImage()) && item.getImage().startsWith("file")) {
            FileCopyIntentService.startCopyForInsert(this, item);
        } else {
            item.setUserListItemId((int) MySwiftShopper.getInstance().getDatabase().commonDao().insertUserListItem(item));
            ApiIntentService.startAddListItem(this, item, showBarcodeView, true);
        }
    }

    private void downloadOrCopyImageIfRequiredForUpdate(UserListItem item) {
        showLoading();
        if (!TextUtils.isEmpty(item.getImage()) && item.getImage().startsWith("http")) {
            FileDownloadIntentService.startFileDownloadForUpdate(this, item);
        } else if (!TextUtils.isEmpty(item.getImage()) && (item.getImage().startsWith("file") || item.getImage().startsWith(getCacheDir().getPath()))) {
            FileCopyIntentService.startCopyForUpdate(this, item);
        } else {
            MySwiftShopper.getInstance().getDatabase().commonDao().updateUserListItem(item);
            ApiIntentService.startUpdateListItem(this, item);
        }
    }

    /**
     * Registers this activity for tab events and then calls onTabSelected for tab 0 directly, so
     * the first fragment appears without a tab change.
     */
    public void initViews(UserListItemWithCartQty userListItemWithCartQty) {
        this.mUserListItemWithCartQty = userListItemWithCartQty;
        binding.tlItemDetails.addOnTabSelectedListener(this);
        if (binding.tlItemDetails.getTabAt(0) != null) {
            onTabSelected(binding.tlItemDetails.getTabAt(0));
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        hideKeyBoard();
        Fragment result = null;
        // Position 0 shows the details fragment for the item type and position 1 the deals
        // fragment. Any other position passes null to replaceFragment.
        switch (tab.getPosition()) {
            case 0:
                result = mItemType == TYPE_USER_LIST_ITEM ? ItemDetailsFragment.getFragmentForUserListItem(mUserListItemWithCartQty, mIsScan) : ItemDetailsFragment.getFragmentForUserCart(mUserListItemWithCartQty, mIsScan);
                break;
            case 1:
                UserListItem userListItem = UserListItem.fromUserListWithCartQty(mUserListItemWithCartQty);
                result = DealsFragment.getFragment(userListItem);
                break;
        }
        replaceFragment(result);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileCopyStatus(FileCopyIntentService.FileCopyStatus fileCopyStatus) {
        // Status 1 means success and leaves the screen. Any other status shows the message and
        // hides the loading indicator.
        if (fileCopyStatus.getStatus() == 1) {
            goBackOrGoHome();
        } else {
            showToast(fileCopyStatus.getMessage());
            hideLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileDownloadStatus(FileDownloadIntentService.FileDownloadStatus fileDownloadStatus) {
        // Same rule as onFileCopyStatus: status 1 leaves the screen, and any other status shows
        // the message and hides loading.
        if (fileDownloadStatus.getStatus() == 1) {
            goBackOrGoHome();
        } else {
            showToast(fileDownloadStatus.getMessage());
            hideLoading();
        }
    }

    /**
     * This is the service model type of the same name, not the database UserListItem that
     * onItemUpdateSuccess receives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemInsertSuccess(com.valdemex.swiftshopper.service.data.models.success.UserListItem addListItem) {
        goBackOrGoHome();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemUpdateSuccess(UserListItem userListItem) {
        goBackOrGoHome();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleError(Throwable throwable) {
        // Any posted Throwable only hides loading; no message is shown and the screen stays open.
        hideLoading();
    }

    private boolean isSharedListAndNoInternetAvailable() {
        // True only when this item's share type is 1 and there is no network connection.
        return UserListPreferences.getShareTypeFromUserListItem(this, mUserListItemWithCartQty.getUserListItemId()) == 1 && !Utility.isNetworkConnected(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subscribers above get events only while registered, from onStart to onStop.
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unRegisterEventBus();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_item_details;
    }

    public UserListItemWithCartQty getmUserListItemWithCartQty() {
        return mUserListItemWithCartQty;
    }

    public void loadFragment() {
        // Switches to the details tab and then runs the same save as the done button.
        if (binding.tlItemDetails.getTabAt(0) != null) {
            binding.tlItemDetails.getTabAt(0).select();
        }
        onDoneClick();
    }

    public void onDeleteClick(View view) {
        // The dialog text depends on the current list's share type. Yes calls deleteItem with the
        // clicked view and no does nothing. The view's tag must hold a UserListItemWithCartQty.
        int title = UserListPreferences.getShareType(this) == 1 ? R.string.dialog_delete_list_item_desc_shared_list : R.string.dialog_delete_list_item_desc;
        DialogUtils.confirm(this, R.string.dialog_delete_list_title, title, R.string.dialog_loyalty_yes, (dialog, which) -> deleteItem(view), R.string.dialog_loyalty_no, (dialogInterface, i) -> {

        });
    }

    private void deleteItem(View view) {
        // For a list item, deletes the local row, starts the delete API and finishes without
        // waiting for its result. For a cart entry, marks it deleted and updates it.
        if (mItemType == TYPE_USER_LIST_ITEM) {
            MySwiftShopper.getInstance().getDatabase().commonDao().deleteUserListItem(UserListItem.fromUserListWithCartQty((UserListItemWithCartQty) view.getTag()).getUserListItemId());
            callDeleteListItemApi(ItemDetailsActivity.this, UserListItem.fromUserListWithCartQty((UserListItemWithCartQty) view.getTag()));
            finishWithResultOk();
        } else {
            UserCart item = UserCart.fromUserListWithCartQty((UserListItemWithCartQty) view.getTag());
            item.setDeleted(true);
            updateUserCartItem(item);
            finishWithResultOk();
        }
    }

    private void callDeleteListItemApi(Context activity, UserListItem userListItem) {
        DeleteListItem request = DeleteListItem.fromUserListItem(activity, userListItem);
        ApiIntentService.startDeleteListItem(activity, request);
    }

    private void updateUserCartItem(UserCart userCart) {
        // After saving the cart row, the linked list item is checked off when its quantity minus
        // the cart quantity is zero or less and it is not yet checked. For example, list 2 and
        // cart 2 give 0, so it is checked. Otherwise an already checked item is unchecked. Each
        // change is saved and sent through the check API.
        MySwiftShopper.getInstance().getDatabase().userCartDao().update(userCart);
        UserListItem userListItem = MySwiftShopper.getInstance().getDatabase().userListItemDao().getUserListItemById(userCart.getUserListItemId());
        if (userListItem != null && userListItem.getQuantity() - userCart.getQuantity() <= 0 && !userListItem.isCheckedOff()) {
            userListItem.setCheckedOff(true);
            MySwiftShopper.getInstance().getDatabase().commonDao().updateUserListItem(userListItem);
            callCheckListItemApi(ItemDetailsActivity.this, userListItem);
        } else if (userListItem != null && userListItem.isCheckedOff()) {
            userListItem.setCheckedOff(false);
            MySwiftShopper.getInstance().getDatabase().commonDao().updateUserListItem(userListItem);
            callCheckListItemApi(ItemDetailsActivity.this, userListItem);
        }
        AnalyticsIntentService.startItemDeleteFromCartAnalytics(ItemDetailsActivity.this, userCart.getName(), userCart.getName());
    }

    private void callCheckListItemApi(Context activity, UserListItem userListItem) {
        CheckListItems request = CheckListItems.fromUserListItem(activity, userListItem);
        ApiIntentService.startCheckListItem(activity, request);
    }

    @Override
    public void onBackPressed() {
        // Set before any save, so a save confirmed in the dialog ends by finishing with RESULT_OK.
        mWhichBack = BACK_NORMAL;
        if (mTempUserListItem.equals(mUserListItemWithCartQty)) {
            back();
        } else {
            ItemDetailsActivity activity = ItemDetailsActivity.this;
            // Yes saves, except on a shared list with no network, where a toast is shown and the
            // screen closes without saving. No closes without saving.
            DialogUtils.confirm(activity, getString(R.string.save_changes), "", getString(R.string.dialog_loyalty_yes), (dialog, which) -> {
                if (activity.isSharedListAndNoInternetAvailable()) {
                    activity.showToast(R.string.msg_no_internet_available);
                    activity.back();
                } else {
                    activity.onDoneClick();
                }
            }, getString(R.string.dialog_loyalty_no), (dialogInterface, i) -> activity.back());
        }
    }

    @Override
    protected void backToHome() {
        // Same flow as onBackPressed, but a completed save goes home instead of finishing.
        mWhichBack = BACK_TO_HOME;
        if (mTempUserListItem.equals(mUserListItemWithCartQty)) {
            super.backToHome();
        } else {
            ItemDetailsActivity activity = ItemDetailsActivity.this;
            DialogUtils.confirm(activity, getString(R.string.save_changes), "", getString(R.string.dialog_loyalty_yes), (dialog, which) -> {
                if (activity.isSharedListAndNoInternetAvailable()) {
                    activity.showToast(R.string.msg_no_internet_available);
                    activity.super$backToHome();
                } else {
                    activity.onDoneClick();
                }
            }, getString(R.string.dialog_loyalty_no), (dialogInterface, i) -> {
                activity.super$backToHome();
            });
        }
    }

    /**
     * Lets the dialog lambdas reach the superclass backToHome; calling backToHome on the activity
     * would run this override again and show the dialog a second time.
     */
    private void super$backToHome() {
        super.backToHome();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded, and only to the matching fragment when it is found
        // and visible.
        if (resultCode == Activity.RESULT_OK) {
            Fragment frag;
            switch (requestCode) {
                // results handled by the item details tab
                case 1:
                case 2:
                    frag = findFragment(ItemDetailsFragment.class);
                    if (frag != null && frag.isVisible()) {
                        frag.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
                // result handled by the deals tab
                case MyLocationUtils.REQUEST_CHECK_SETTINGS:
                    frag = findFragment(DealsFragment.class);
                    if (frag != null && frag.isVisible()) {
                        frag.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
            }
        }
    }

    private void goBackOrGoHome() {
        // BACK_TO_HOME goes home through the superclass, skipping the unsaved-changes check.
        // BACK_NORMAL or the initial 0 finishes with RESULT_OK.
        if (mWhichBack == BACK_TO_HOME) {
            super.backToHome();
        } else {
            finishWithResultOk();
        }
    }
}
