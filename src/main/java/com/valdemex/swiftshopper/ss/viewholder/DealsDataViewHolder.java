/*
 * Handles the add-to-list action on a deal row, reading the Deal from the clicked view's tag. The
 * button label is chosen once, when the holder is built, from the check-in status at that moment.
 * A click branches on the host activity and the check-in status. It either applies the deal in
 * place to ItemDetailsActivity's current item, opens scan-to-cart, or shows a list picker over
 * DealsFragment. Only the in-place branch sends a deal-selected analytics event.
 */
package com.valdemex.swiftshopper.ss.viewholder;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseViewHolder;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty;
import com.valdemex.swiftshopper.databinding.ListItemDealsDataBinding;
import com.valdemex.swiftshopper.service.data.AnalyticsIntentService;
import com.valdemex.swiftshopper.service.data.models.success.Deal;
import com.valdemex.swiftshopper.ss.activity.DealsScanToCartActivity;
import com.valdemex.swiftshopper.ss.activity.ItemDetailsActivity;
import com.valdemex.swiftshopper.ss.dialogfragment.SelectListDialogFragment;
import com.valdemex.swiftshopper.ss.fragment.DealsFragment;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class DealsDataViewHolder extends BaseViewHolder implements View.OnClickListener {

    public DealsDataViewHolder(ViewDataBinding binding) {
        super(binding);
        initViews((ListItemDealsDataBinding) binding);
    }

    private void initViews(ListItemDealsDataBinding binding) {
        // onBind never updates this text, so a holder built before check-in keeps the
        // not-checked-in label.
        binding.txtAddToList.setText(CheckInPreference.isNotCheckedIn(binding.getRoot().getContext()) ?
                R.string.add_item_list_title_1 : R.string.lists_scan_to_cart);
        binding.txtAddToList.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_add_to_list:
                onAddToListClick(view);
                break;
        }
    }

    private void onAddToListClick(View view) {
        // Inside ItemDetailsActivity while not checked in, the deal is applied to the shown item in
        // place. When checked in, scan-to-cart opens. Elsewhere, a list picker is shown over
        // DealsFragment.
        if (baseNavigationActivity instanceof ItemDetailsActivity) {
            if (CheckInPreference.isNotCheckedIn(view.getContext())) {
                ItemDetailsActivity itemDetailsActivity = (ItemDetailsActivity) baseNavigationActivity;
                // Merges the activity's current item with the deal into a new item, rebinds the
                // activity's views with it, then reloads its fragment.
                itemDetailsActivity.initViews(UserListItemWithCartQty.fromDeal(view.getContext(),
                        itemDetailsActivity.getmUserListItemWithCartQty(), (Deal) view.getTag()));
                itemDetailsActivity.loadFragment();
                // The event is logged against the list stored in preferences.
                trackDealSelected(UserListPreferences.getUserList(mContext), (Deal) view.getTag());
            } else {
                launchActivity(DealsScanToCartActivity.getActivityIntent(view.getContext(),
                        UserListItem.fromResult(view.getContext(), (Deal) view.getTag()), (Deal) view.getTag()));
            }
        } else {
            // The picker is shown on behalf of the DealsFragment found in the host activity, with
            // the deal converted into a list item.
            showDialogFragment(getFragmentFromActivity(DealsFragment.class), SelectListDialogFragment.getDialogFragment(
                    UserListItem.fromResult(view.getContext(), (Deal) view.getTag()),
                    (Deal) view.getTag()));
        }
    }


    private void trackDealSelected(UserList userList, Deal deal) {
        // On a JSONException the event is still sent with whichever fields were added.
        JSONObject param = new JSONObject();
        try {
            param.put(mContext.getString(R.string.event_deal_id),deal.getDetails().getId());
            param.put(mContext.getString(R.string.event_listId), userList.getServerId());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        AnalyticsIntentService.startTrackEvent(mContext, mContext.getString(R.string.event_deal_selected), mContext.getString(R.string.event_deals), param.toString());
    }

    @Override
    protected void onBind(int position, Object viewModel, Object model) {

    }
}
