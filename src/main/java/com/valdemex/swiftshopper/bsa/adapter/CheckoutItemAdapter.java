/*
 * Displays a read-only summary of checkout items, each row showing the quantity, the name and that
 * line's points total. Unlike the cart adapter, it sums its totals from the list it holds instead
 * of the database, and it reports them to ListItemInterface only when setFooterDataNotify is
 * called.
 */
package com.valdemex.swiftshopper.bsa.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.service.data.models.bsa.ItemDetail;
import com.valdemex.swiftshopper.utils.Validations;

import java.util.List;
import java.util.Locale;

public class CheckoutItemAdapter extends RecyclerView.Adapter<CheckoutItemAdapter.MyViewHolder> {

    private List<ItemDetail> mList;
    private ListItemInterface mListener;
    private LayoutInflater mLayoutInflater;

    /**
     * Totals are reset to zero at the start of each refresh, so repeated calls never double-count.
     */
    private int mTotalItem;
    private double mTotalPrice;

    public void setFooterDataNotify() {
        refresh();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTxtItemPoints, mTxtItemName, mTxtItemQty;

        public MyViewHolder(View itemView) {
            super(itemView);

            mTxtItemPoints = itemView.findViewById(R.id.txt_item_points);
            mTxtItemName = itemView.findViewById(R.id.txt_item_name);
            mTxtItemQty = itemView.findViewById(R.id.txt_item_qty);
        }

        public void bindTo(final int position, ItemDetail item) {
            mTxtItemQty.setText(String.valueOf(item.getQuantity()));
            mTxtItemName.setText(Validations.isNullThenEmpty(item.getName()));
            // The line total is quantity times unit points with two decimals, e.g. quantity 3 at
            // 2.5 points shows "7.50" in a locale that uses a decimal point.
            mTxtItemPoints.setText(String.format(Locale.getDefault(),
                    "%.2f", (float) item.getQuantity() * item.getPoints()));
        }
    }

    /*
     * List Adapter Interface Callback
     */
    public interface ListItemInterface {
        void refrashTotalItemAndPrice(int totalItem, double totalPrice);
    }

    public CheckoutItemAdapter(Context context, List<ItemDetail> list, ListItemInterface listListener) {
        mList = list;
        mListener = listListener;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.checkout_item_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Null entries are skipped without binding.
        if (mList.get(position) != null) {
            holder.bindTo(position, mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public ItemDetail getItem(int position) {
        // Only an empty list returns null; an out-of-range position on a non-empty list still
        // throws.
        if (mList.size() > 0) {
            return mList.get(position);
        } else {
            return null;
        }
    }

    private void refresh() {
        mTotalItem = 0;
        mTotalPrice = 0;
        // An empty list still reports 0 items and 0 points; entries of quantity 2 at 5.0 points
        // and quantity 1 at 3.5 points give 3 items and 13.5 points.
        if (mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                mTotalItem += mList.get(i).getQuantity();
                mTotalPrice += (mList.get(i).getQuantity() * mList.get(i).getPoints());
            }
        }
        // The listener is called unconditionally, so it must be non-null whenever
        // setFooterDataNotify is used.
        mListener.refrashTotalItemAndPrice(mTotalItem, mTotalPrice);
    }
}
