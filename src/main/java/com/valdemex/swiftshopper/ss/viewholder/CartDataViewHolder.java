/*
 * Handles one cart row: quantity plus and minus, opening item details, and deletion after a
 * confirmation dialog. Each change saves the UserCart, recomputes whether its linked shopping-list
 * item is checked off, and reports that item to the API. It then has whichever cart view model is
 * attached, CartVM or CartWithScanViewModel, recompute totals, and refreshes the cart badge in the
 * host activity. Adding also sends an add-to-cart analytics event. Deleting sends a delete
 * analytics event, and when hosted by CartActivity it also logs a list activity.
 */
package com.valdemex.swiftshopper.ss.viewholder;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseViewHolder;
import com.valdemex.swiftshopper.database.dbmodel.ListActivity;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.databinding.ListItemCartDataBinding;
import com.valdemex.swiftshopper.service.data.AnalyticsIntentService;
import com.valdemex.swiftshopper.service.data.ApiIntentService;
import com.valdemex.swiftshopper.service.data.models.request.CheckListItems;
import com.valdemex.swiftshopper.ss.activity.CartActivity;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.ss.activity.HomeActivity;
import com.valdemex.swiftshopper.ss.activity.ItemDetailsActivity;
import com.valdemex.swiftshopper.ss.viewmodel.CartVM;
import com.valdemex.swiftshopper.ss.viewmodel.CartWithScanViewModel;
import com.valdemex.swiftshopper.utils.DialogUtils;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CartDataViewHolder extends BaseViewHolder implements View.OnClickListener {

    public CartDataViewHolder(ViewDataBinding binding) {
        super(binding);
        // Listeners are attached once per holder, at construction, not on each bind.
        initViews((ListItemCartDataBinding) binding);
    }

    private void initViews(ListItemCartDataBinding binding) {
        binding.imgItemAdd.setOnClickListener(this);
        binding.imgItemRemove.setOnClickListener(this);
        binding.foregroundView.setOnClickListener(this);
        binding.lnyDeleteGotIt.setOnClickListener(this);
        binding.imgDeleteItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The trash icon and the "got it" delete area both go through the same confirmation.
        switch (view.getId()) {
            case R.id.img_item_add:
                onAddClick(view);
                break;
            case R.id.img_item_remove:
                onRemoveClick(view);
                break;
            case R.id.foregroundView:
                itemDetails(view);
                break;
            case R.id.img_delete_item:
            case R.id.lny_delete_got_it:
                confirmDelete(view);
                break;
        }
    }

    private void itemDetails(View view) {
        launchActivity(ItemDetailsActivity.getActivityIntentForUserCart(view.getContext(), (UserCart) model));
    }

    private void confirmDelete(View view) {
        ((ListItemCartDataBinding) binding).coordinatorLayout.sync();

        // Deletion runs only from the positive button; the negative button's handler is empty, so
        // that choice just closes the dialog.
        DialogUtils.confirmDeleteCartItem(view.getContext(), R.string.title_delete_cart, R.string
                        .dialog_loyalty_yes,
                (dialog, which) -> {
                    deleteItem(view);
                }, R.string.dialog_loyalty_no, (dialog, which) -> {
                }
        );

    }

    private void deleteItem(View view) {
        // The item is first removed from the view model at its current adapter position. The model
        // is then flagged deleted and saved, so updateUserCartItem sees isDeleted as true and
        // clears the list item's check-off.
        if (viewModel instanceof CartVM) {
            ((CartVM) viewModel).deleteItem(getAdapterPosition());
        } else if (viewModel instanceof CartWithScanViewModel) {
            ((CartWithScanViewModel) viewModel).deleteItem(getAdapterPosition());
        }
        ((UserCart) model).setDeleted(true);
        updateUserCartItem(view);
        // Totals are recomputed only after the save; a view model of any other type gets no
        // recompute.
        if (viewModel instanceof CartVM) {
            ((CartVM) viewModel).updateTotalAndCount();
        } else if (viewModel instanceof CartWithScanViewModel) {
            ((CartWithScanViewModel) viewModel).updateTotalAndCount();
        }
        updateBadgeCount(view);
    }

    private void updateBadgeCount(View view) {
        // Any other host activity gets no badge refresh.
        if (view.getContext() instanceof HomeActivity) {
            ((HomeActivity) view.getContext()).updateCartIcon();
        } else if (view.getContext() instanceof DashboardActivity) {
            ((DashboardActivity) view.getContext()).setupToolbarForBottomTabs();
        }
    }

    @Override
    protected void onBind(int position, Object viewModel, Object model) {

    }

    private void callCheckListItemApi(Context context, UserListItem userListItem) {
        // Sends the list item's current state, including its check-off flag, through the API
        // service.
        ApiIntentService.startCheckListItem(context, CheckListItems.fromUserListItem(context, userListItem));
    }

    private void onRemoveClick(View view) {
        int count = ((UserCart) model).getQuantity();
        // Quantity never drops below 1 here: at 1 the click does nothing, and removal goes through
        // delete. Example: 3 becomes 2, is saved, and totals and badge update.
        if (count > 1) {
            ((UserCart) model).setQuantity(--count);
            updateUserCartItem(view);
            if (viewModel instanceof CartVM) {
                ((CartVM) viewModel).updateTotalAndCount();
            } else if (viewModel instanceof CartWithScanViewModel) {
                ((CartWithScanViewModel) viewModel).updateTotalAndCount();
            }
            updateBadgeCount(view);
        }
    }

    private void onAddClick(View view) {
        int count = ((UserCart) model).getQuantity();
        ((UserCart) model).setQuantity(++count);
        updateUserCartItem(view);
        if (viewModel instanceof CartVM) {
            ((CartVM) viewModel).updateTotalAndCount();
        } else if (viewModel instanceof CartWithScanViewModel) {
            ((CartWithScanViewModel) viewModel).updateTotalAndCount();
        }
        updateBadgeCount(view);

         // The event carries the deal id, the checked-in retailer and store ids from preferences,
         // and the barcode.
         HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put(view.getContext().getString(R.string.event_dealId), String.valueOf(((UserCart) model).getDealId()));
        eventParams.put(view.getContext().getString(R.string.event_retailerId), String.valueOf(CheckInPreference.getRetailerId(view.getContext())));
        eventParams.put(view.getContext().getString(R.string.event_retailerStoreId), String.valueOf(CheckInPreference.getRetailerStoreId(view.getContext())));
        eventParams.put(view.getContext().getString(R.string.event_upc), ((UserCart) model).getBarcode());
        trackAddToCartEvent(view.getContext().getString(R.string.event_add_to_cart), view.getContext().getString(R.string.event_checkout), eventParams);
    }

    private void trackAddToCartEvent(String name, String category, HashMap<String, String> eventParams) {
        // Copies each map entry into a JSON object; on a JSONException the event is still sent
        // with the entries added so far.
        JSONObject jsonObject = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : eventParams.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        // The context comes from the row's root view, not from the clicked view.
        AnalyticsIntentService.startTrackEvent(binding.getRoot().getContext(), name, category, jsonObject.toString());
    }

    private void updateUserCartItem(View view) {
        // Saves the cart row first, then syncs the shopping-list item it came from, if that item
        // is found.
        MySwiftShopper.getInstance().getDatabase().userCartDao().update((UserCart) model);
        UserListItem userListItem = MySwiftShopper.getInstance().getDatabase().userListItemDao().getUserListItemById(((UserCart) model).getUserListItemId());
        if (userListItem != null) {
            // An item is checked off only when the cart row is not deleted and its quantity
            // reaches the list quantity. Example: if the list wants 2, a cart quantity of 2 or 3
            // gives true, while 1 or a deleted row gives false.
            userListItem.setCheckedOff(!((UserCart) model).isDeleted() && ((UserCart) model).getQuantity() >= userListItem.getQuantity());
            MySwiftShopper.getInstance().getDatabase().commonDao().updateUserListItem(userListItem);
            callCheckListItemApi(view.getContext(), userListItem);
            // A deletion is logged as a list activity only from CartActivity, once that activity
            // supplies a location.
            if (((UserCart) model).isDeleted() && view.getContext() instanceof CartActivity) {
                ((CartActivity) view.getContext()).getLocation((latLong) ->
                        ListActivity.newListActivity(view.getContext(), "DeleteListItemFromCart", ((UserCart) model).getUserListItemId(), userListItem.getServerId(), latLong, true));
            }
        }

        // Delete analytics are sent even when no list item is linked.
        if (((UserCart) model).isDeleted()) {
            String itemName = ((UserCart) model).getName();
            AnalyticsIntentService.startItemDeleteFromCartAnalytics(view.getContext(), itemName, ((UserCart) model).getName());
        }
    }
}
