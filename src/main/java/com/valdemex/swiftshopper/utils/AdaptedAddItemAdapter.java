/*
 * RecyclerView adapter that shows add-to-list items as rows, each with a product image, a title
 * and an add button. The adapter owns its own list: setListItem copies the given items into it and
 * refreshes every row, and getCurrentListItem hands back that same list. A tap on a row's add
 * button goes through the listener set in MyViewHolder.bindTo, which passes the row's position and
 * item to ItemAddInterface.addItem.
 */
package com.valdemex.swiftshopper.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.adadapted.android.sdk.core.atl.AddToListItem;
import com.valdemex.swiftshopper.R;

import java.util.ArrayList;
import java.util.List;

public class AdaptedAddItemAdapter extends RecyclerView.Adapter<AdaptedAddItemAdapter.MyViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<AddToListItem> mList;
    private ItemAddInterface mListener;

    public AdaptedAddItemAdapter(Context context, ItemAddInterface listener) {
        mContext = context;
        mList = new ArrayList<>();
        mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_ad_add_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A null item leaves the recycled row as it was, keeping the title, image and add-button
        // listener from its previous bind.
        if (mList.get(position) != null) {
            holder.bindTo(position, mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns null only for an empty list; on a non-empty list, a position out of range throws
     * IndexOutOfBoundsException from List.get.
     */
    public AddToListItem getItem(int position) {
        if (mList.size() > 0) {
            return mList.get(position);
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_img:
                // The view tag holds the adapter position of the clicked item
                mListener.addItem(Integer.parseInt(String.valueOf(view.getTag())), mList.get(Integer.parseInt(String.valueOf(view.getTag()))));
                break;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private AddToListItem mBean;
        private int mPosition;
        private ImageView mAddImgProduct;
        private ImageView mAddImg;
        private TextView mTxtItemName;

        public MyViewHolder(View view) {
            super(view);
            mAddImgProduct = view.findViewById(R.id.add_img_product);
            mAddImg = view.findViewById(R.id.add_img);
            mTxtItemName = view.findViewById(R.id.txt_item_name);
        }

        public void bindTo(int position, AddToListItem bean) {
            mPosition = position;
            mBean = bean;
            mTxtItemName.setText(bean.getTitle());
            GlideUtils.loadImageUrl(mAddImgProduct, bean.getProductImage(), R.drawable.ss_swift_nav_logo);
            // A new listener replaces any set on an earlier bind, so a recycled row reports the
            // position and item of its latest bind; with no listener the tap does nothing.
            mAddImg.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.addItem(mPosition, mBean);
                }
            });
        }
    }

    public List<AddToListItem> getCurrentListItem() {
        return mList;
    }

    public void setListItem(List<AddToListItem> list) {
        // Clearing and refilling keeps the same list object, so a list taken earlier from
        // getCurrentListItem shows the new contents. Passing that same list in would clear it
        // before the copy and leave the adapter empty.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public interface ItemAddInterface {
        void addItem(int position, AddToListItem addToListItem);
    }
}
