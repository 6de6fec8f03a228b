/*
 * Binds one past order row. It shows the order's total item count as a plural string and opens the
 * order details screen when tapped. The count is computed from the bind payload, while the tap
 * passes the holder's model.
 */
package com.valdemex.swiftshopper.ss.viewholder;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseViewHolder;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.databinding.ListItemPastOrderBinding;
import com.valdemex.swiftshopper.service.data.models.success.OrderHistoryResponse;
import com.valdemex.swiftshopper.ss.activity.OrderDetailsActivity;
import com.valdemex.swiftshopper.ss.activity.OrderHistoryActivity;

import java.util.List;

public class OrderHistoryDataViewHolder extends BaseViewHolder implements View.OnClickListener {


    public OrderHistoryDataViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    protected void onBind(int position, Object data, Object payload) {
        ((ListItemPastOrderBinding) binding).llListItemPastOrder.setOnClickListener(this);
        ((ListItemPastOrderBinding) binding).pastOrderItems.setText(getItemCount((OrderHistoryResponse.TransactionListItem) payload));
    }

    /**
     * Sums quantities over every product in the order detail, so products of 2 and 3 give 5, then
     * picks the plural form for that count; an empty product list gives 0.
     */
    private String getItemCount(OrderHistoryResponse.TransactionListItem payload) {
        int quantity = 0;
        List<UserCart> userCartList = payload.getOrderDetail().getProducts();
        for (UserCart userCart : userCartList) {
            quantity += userCart.getQuantity();
        }
        return getContext().getResources().getQuantityString(R.plurals.number_of_items, quantity, quantity);
    }

    @Override
    public void onClick(View v) {
        // Only launches when the row's context is OrderHistoryActivity; any other context leaves
        // the tap doing nothing.
        if (v.getContext() instanceof OrderHistoryActivity) {
            ((OrderHistoryActivity) v.getContext())
                    .launchActivity(OrderDetailsActivity.getActivityIntent(v.getContext(), (OrderHistoryResponse.TransactionListItem) model));
        }
    }

    /**
     * Resources for the plural string are read through the root view's context.
     */
    private Context getContext() {
        return binding.getRoot().getContext();
    }
}
