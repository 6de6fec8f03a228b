package com.valdemex.swiftshopper.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * View pager adapter over a list of items. Each page inflates the layout that getViewType returns
 * for its position; bindDataAndReturnView fills it, adds it to the container and returns it.
 * <T> Model of one page
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {

    private final Context mContext;
    private List<T> mItems = new ArrayList<>();

    public BasePagerAdapter(Context context) {
        mContext = context;
    }

    /**
     * @return the layout resource of the page at this position
     */
    @LayoutRes
    public abstract int getViewType(int position);

    /**
     * Fills the inflated page, adds it to the container and returns it.
     */
    public abstract View bindDataAndReturnView(ViewGroup container, View convertView, T item,
                                               int position, int viewType);

    /**
     * Replaces the pages with a copy of items; null counts as empty.
     */
    public void setItems(List<T> items) {
        mItems = items == null ? new ArrayList<>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public T getItemAtPosition(int position) {
        return mItems.get(position);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int viewType = getViewType(position);
        View view = LayoutInflater.from(mContext).inflate(viewType, container, false);
        return bindDataAndReturnView(container, view, mItems.get(position), position, viewType);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Pages are rebuilt whenever the items change.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
