/*
 * Shows search results in a RecyclerView with a load-more footer, using a null entry in the item
 * list as the marker for the progress row. getItemViewType maps null to the progress layout,
 * onCreateViewHolder inflates to match, and onBindViewHolder binds only real items. setProgressBar
 * appends the marker while a page loads. setListItem either replaces the list or drops the marker
 * and appends the next page, then redraws. Tapping a row's add image passes its position and item
 * to ItemAddInterface.
 */
package com.valdemex.swiftshopper.bsa.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.service.data.models.bsa.ItemDetail;
import com.valdemex.swiftshopper.utils.Validations;

import java.util.ArrayList;
import java.util.List;

public class SearchItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_PROGRESS = 0;
    private static final int ITEM_TYPE_ITEM = 1;

    private ItemAddInterface mListener;
    /**
     * Starts empty and is never reassigned, so the reference returned by getCurrentListItem stays
     * the live list the adapter draws from.
     */
    private List<ItemDetail> mList = new ArrayList<>();

    public interface ItemAddInterface {
        void addItem(int position, ItemDetail item);
    }

    public SearchItemAdapter(ItemAddInterface mListener) {
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int i) {
        switch (i) {
            case ITEM_TYPE_PROGRESS:
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.load_more_item, viewGroup, false);
                return new MyViewHolderForProgress(view);
            case ITEM_TYPE_ITEM:
                View view1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_list_item, viewGroup, false);
                return new MyViewHolderForItem(view1);
            // Any view type other than the two constants falls back to the item layout.
            default:
                View view2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_list_item, viewGroup, false);
                return new MyViewHolderForItem(view2);

        }
    }

    public class MyViewHolderForItem extends RecyclerView.ViewHolder {

        private TextView mTxtItemName, mTxtItemPrize;
        private ImageView mAddImg;
        private ItemDetail mSearchItem;
        private int mPosition;

        public MyViewHolderForItem(@NonNull final View itemView) {
            super(itemView);

            mAddImg = itemView.findViewById(R.id.add_img);
            mTxtItemName = itemView.findViewById(R.id.txt_item_name);
            mTxtItemPrize = itemView.findViewById(R.id.txt_item_prize);
        }

        public void bindTo(int position, ItemDetail searchItem) {

            this.mPosition = position;
            this.mSearchItem = searchItem;

            mTxtItemName.setText(Validations.isNullThenEmpty(mSearchItem.getName()));
            mTxtItemPrize.setText(String.valueOf(mSearchItem.getPoints()));
            // INVISIBLE, unlike GONE, keeps the points text's space in the row layout, although
            // the text is never shown.
            mTxtItemPrize.setVisibility(View.INVISIBLE);

            mAddImg.setOnClickListener(view -> {
                if (mListener != null)
                    mListener.addItem(mPosition, mSearchItem);
            });
        }
    }

    public class MyViewHolderForProgress extends RecyclerView.ViewHolder {

        public MyViewHolderForProgress(@NonNull final View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int i) {
        // Progress holders need no data, so only item holders are bound.
        if (viewHolder instanceof MyViewHolderForItem) {
            MyViewHolderForItem myViewHolder = (MyViewHolderForItem) viewHolder;
            if (mList.get(i) != null)
                myViewHolder.bindTo(i, mList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns null both for the footer marker and for an empty list.
     */
    public ItemDetail getItem(int position) {
        if (mList.size() > 0 && mList.get(position) != null)
            return mList.get(position);
        else
            return null;
    }

    @Override
    public int getItemViewType(int position) {
        return (mList.get(position) == null) ? ITEM_TYPE_PROGRESS : ITEM_TYPE_ITEM;
    }

    public List<ItemDetail> getCurrentListItem() {
        return mList;
    }

    public void setProgressBar() {
        // Adds the marker only when the list is non-empty and does not already end with one, so
        // repeated calls leave a single footer.
        if (mList != null && mList.size() > 0)
            if (mList.get(mList.size() - 1) != null)
                mList.add(null);
    }

    public void setListItem(List<ItemDetail> searchItemList, boolean isLoadMore) {

        if (isLoadMore) {
            // The list is first checked to end with a marker, then remove(null) drops the first
            // null. For example, [A, B, null] plus a page [C, D] becomes [A, B, C, D].
            if (mList.size() > 0 && mList.get(mList.size() - 1) == null)
                mList.remove(null);
            mList.addAll(searchItemList);
        } else {
            // A fresh search discards every earlier entry, marker included.
            mList.clear();
            mList.addAll(searchItemList);
        }
        notifyDataSetChanged();
    }
}
