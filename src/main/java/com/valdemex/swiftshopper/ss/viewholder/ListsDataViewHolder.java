/*
 * Binds one row of the user's shopping list and turns taps on it into local database writes,
 * queued server API calls, analytics events and view model updates. Before each bind, the got-it
 * checkbox listener is detached, and the checked state and visibility are set from the model and
 * check-in status. Only onBind reattaches the listener, so setting the state here does not fire
 * onCheckedChanged. The quantity buttons, delete confirmation, scan button and row tap each act on
 * the bound model, and several of them ask the list view model to drop the row or recompute
 * totals. A dragged row is shown with a gray background.
 */
package com.valdemex.swiftshopper.ss.viewholder;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.CompoundButton;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseViewHolder;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty;
import com.valdemex.swiftshopper.databinding.ListItemListsDataBinding;
import com.valdemex.swiftshopper.service.data.AnalyticsIntentService;
import com.valdemex.swiftshopper.service.data.ApiIntentService;
import com.valdemex.swiftshopper.service.data.ListsSingleton;
import com.valdemex.swiftshopper.service.data.models.request.CheckListItems;
import com.valdemex.swiftshopper.service.data.models.request.DeleteListItem;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.ss.activity.ItemDetailsActivity;
import com.valdemex.swiftshopper.ss.activity.ScanToCartActivity;
import com.valdemex.swiftshopper.ss.fragment.ListsFragment;
import com.valdemex.swiftshopper.ss.viewmodel.ListsVM;
import com.valdemex.swiftshopper.utils.DialogUtils;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.valdemex.swiftshopper.widget.recycleview.draghelper.ItemTouchHelperViewHolder;
import com.jakewharton.rxbinding3.view.RxView;

public class ListsDataViewHolder extends BaseViewHolder implements CompoundButton.OnCheckedChangeListener
        , View.OnClickListener, ItemTouchHelperViewHolder {


    /**
     * Typed view of the same binding the base class holds, cast once in the constructor.
     */
    private ListItemListsDataBinding mDataBinding;

    public ListsDataViewHolder(ViewDataBinding binding) {
        super(binding);
        mDataBinding = (ListItemListsDataBinding) binding;
        initViews();
    }

    @Override
    protected void onBeforeBind(Object data) {
        // Detaching first stops the setChecked below from running onCheckedChanged, which would
        // write to the database and call the API for a recycled row.
        mDataBinding.checkboxGotIt.setOnCheckedChangeListener(null);
        mDataBinding.checkboxGotIt.setChecked(((UserListItemWithCartQty) model).isCheckedOff());
        mDataBinding.checkboxGotIt.applyTintModeToDrawable(mDataBinding.checkboxGotIt, ((UserListItemWithCartQty) model).isCheckedOff());
        // When checked in, a checked-off item shows a disabled checkbox, and an open item
        // hides the checkbox and shows scan. When not checked in, scan is hidden.
        if (!CheckInPreference.isNotCheckedIn(mDataBinding.checkboxGotIt.getContext())) {
            if (((UserListItemWithCartQty) model).isCheckedOff()) {
                if (mDataBinding.checkboxGotIt.getVisibility() != View.VISIBLE)
                    mDataBinding.checkboxGotIt.setVisibility(View.VISIBLE);
                // Disabled so a checked-off item cannot be unchecked while the user is checked in.
                mDataBinding.checkboxGotIt.setEnabled(false);
            } else {
                ((UserListItemWithCartQty) model).setScanVisible(true);
                if (mDataBinding.checkboxGotIt.getVisibility() != View.GONE)
                    mDataBinding.checkboxGotIt.setVisibility(View.GONE);

            }
        } else {
            ((UserListItemWithCartQty) model).setScanVisible(false);
            if (mDataBinding.checkboxGotIt.getVisibility() != View.VISIBLE)
                mDataBinding.checkboxGotIt.setVisibility(View.VISIBLE);
            // Re-enabled because a recycled holder may have been disabled by the checked-in
            // branch.
            mDataBinding.checkboxGotIt.setEnabled(true);
        }
        // Runs on every bind, so the scan icon is reset to the gray tint whatever state a recycled
        // row left it in.
        clearScanDrawableFilters();
    }

    /**
     * Tints the scan image's current drawable dark gray and sets it back on the view.
     */
    private void clearScanDrawableFilters() {
        Drawable drawable = mDataBinding.imgScan.getDrawable();
        DrawableCompat.setTint(drawable, ContextCompat.getColor(mDataBinding.getRoot().getContext(), android.R.color.darker_gray));
        mDataBinding.imgScan.setImageDrawable(drawable);
    }

    @Override
    protected void onBind(int position, Object data, Object payload) {
        // Reattached only after the before-bind step has set the state, so only later toggles
        // reach onCheckedChanged.
        mDataBinding.checkboxGotIt.setOnCheckedChangeListener(this);
    }

    private void initViews() {
        // The checkbox has two listeners: the click reloads the user list through ListsSingleton,
        // while the checked change saves and syncs the item.
        mDataBinding.checkboxGotIt.setOnClickListener(this);
        mDataBinding.imgItemRemove.setOnClickListener(this);
        mDataBinding.imgItemAdd.setOnClickListener(this);
        mDataBinding.lnyDeleteGotIt.setOnClickListener(this);
        mDataBinding.imgScan.setOnClickListener(this);
        // Row taps arrive through an RxView click stream rather than a plain listener; the
        // subscription is made once per holder.
        RxView.clicks(mDataBinding.foregroundView)
                .subscribe(unit -> itemDetails(mDataBinding.foregroundView));
    }

    /**
     * Stores the new checked-off flag on the model, saves the row as unsynced, then queues the
     * check-list-item API call built from the model.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        ((UserListItemWithCartQty) model).setCheckedOff(b);
        updateUserListItem(compoundButton);
        callCheckListItemApi(compoundButton.getContext());
    }

    private void callCheckListItemApi(Context context) {

        ApiIntentService.startCheckListItem(context, CheckListItems.fromUserListItemWithCartQty(context, (UserListItemWithCartQty) model));
    }

    private void callUpdateListItemApi(Context context, UserListItem userListItem) {
        ApiIntentService.startUpdateListItem(context, userListItem);
    }

    /**
     * Converts the model to a UserListItem marked unsynced and updates it in the database; a
     * checked-off item also logs a got-it analytics event with its name.
     */
    private void updateUserListItem(View view) {
        UserListItem userListItem = UserListItem.fromUserListWithCartQty((UserListItemWithCartQty) model);
        userListItem.setSync(false);
        MySwiftShopper.getInstance().getDatabase().commonDao().updateUserListItem(userListItem);
        if (userListItem.isCheckedOff()) {
            AnalyticsIntentService.startGotItAnalytics(view.getContext(), userListItem.getName());
        }
    }

    @Override
    public void onClick(View v) {
        // Each id maps to one action; clicks from any other view fall through and do nothing.
        switch (v.getId()) {
            case R.id.lny_delete_got_it:
                confirmDelete(v);
                break;
            case R.id.img_item_remove:
                removeItem(v);
                break;
            case R.id.img_item_add:
                addItem(v);
                break;
            case R.id.img_scan:
                onScanClicked(v);
                break;
            case R.id.checkbox_got_it:
                ListsSingleton.getInstance().loadUserList(v.getContext());
                break;
        }
    }

    /**
     * Opens the scan-to-cart screen for this item only when the lists fragment is found; that
     * fragment's activity is cast to DashboardActivity to launch with the scan request code.
     */
    private void onScanClicked(View v) {
        UserListItem userListItem = UserListItem.fromUserListWithCartQty((UserListItemWithCartQty) model);
        Fragment fragment = baseNavigationActivity.findFragmentFromSub(ListsFragment.class);
        if (fragment != null && fragment instanceof ListsFragment) {
            ((DashboardActivity) fragment.getActivity())
                    .launchActivity(ScanToCartActivity.getActivityIntent(v.getContext(), userListItem), ScanToCartActivity.RC_SCAN_TO_CART);
        }
    }

    /**
     * Checked-off items ignore row taps; an open item opens its details through the lists
     * fragment, when found, with the item-details request code.
     */
    private void itemDetails(View v) {
        if (!((UserListItemWithCartQty) model).isCheckedOff()) {
            Fragment fragment = baseNavigationActivity.findFragmentFromSub(ListsFragment.class);
            if (fragment != null && fragment instanceof ListsFragment) {
                ((ListsFragment) fragment).launchActivity(ItemDetailsActivity.
                        getActivityIntentForUserListItem(v.getContext(), (UserListItemWithCartQty) model, false), ItemDetailsActivity.RC_ITEM_DETAILS);
            }
        }
    }

    private void confirmDelete(View v) {
        ((ListItemListsDataBinding) binding).coordinatorLayout.sync();
        DialogUtils.confirm(v.getContext(), R.string.dialog_delete_list_title, R.string.dialog_delete_list_item_desc, R.string.dialog_loyalty_yes, (dialog, which) -> deleteItem(v), R.string.dialog_loyalty_no, (dialog, which) -> {
        });
    }

    /**
     * The quantity never drops below 1 here. At 1 the tap changes nothing but still refreshes the
     * total; at 3 it becomes 2, the update API call is queued and the row is saved.
     */
    private void removeItem(View v) {
        int quantity = ((UserListItemWithCartQty) model).getQuantity();
        if (quantity > 1) {
            ((UserListItemWithCartQty) model).setQuantity(quantity - 1);
            ((UserListItemWithCartQty) model).setUserId(UserPreferences.getUserId(v.getContext()));
            callUpdateListItemApi(v.getContext(), UserListItem.fromUserListWithCartQty((UserListItemWithCartQty) model));
            updateUserListItem(v);
        }
        ((ListsVM) viewModel).updateTotal();
    }

    /**
     * Adds one with no upper bound, so 2 becomes 3, records the current user id, queues the update
     * API call, saves the row and refreshes the total.
     */
    private void addItem(View v) {
        int quantity = ((UserListItemWithCartQty) model).getQuantity();
        ((UserListItemWithCartQty) model).setQuantity(quantity + 1);
        ((UserListItemWithCartQty) model).setUserId(UserPreferences.getUserId(v.getContext()));
        callUpdateListItemApi(v.getContext(), UserListItem.fromUserListWithCartQty((UserListItemWithCartQty) model));
        updateUserListItem(v);
        ((ListsVM) viewModel).updateTotal();
    }

    /**
     * Removes the row from the view model by adapter position, deletes it from the database by id
     * and refreshes the total. It then queues the server delete and a delete analytics event
     * carrying the user's full name and the item name.
     */
    private void deleteItem(View view) {
        ((ListsVM) viewModel).deleteItem(getAdapterPosition());
        UserListItem userListItem = UserListItem.fromUserListWithCartQty((UserListItemWithCartQty) model);
        MySwiftShopper.getInstance().getDatabase().commonDao().deleteUserListItem(userListItem.getUserListItemId());
        ((ListsVM) viewModel).updateTotal();
        ApiIntentService.startDeleteListItem(view.getContext(), DeleteListItem.fromUserListItem(view.getContext(), userListItem));
        AnalyticsIntentService.startItemDeleteFromListAnalytics(view.getContext(),
                UserPreferences.getUserFullName(view.getContext()), userListItem.getName());
    }

    @Override
    public void onItemSelected() {
        // Light gray marks the row while it is selected for dragging.
        itemView.setBackgroundColor(Color.LTGRAY);
    }

    @Override
    public void onItemClear() {
        // Zero is a fully transparent color, which clears the drag highlight.
        itemView.setBackgroundColor(0);
    }
}
