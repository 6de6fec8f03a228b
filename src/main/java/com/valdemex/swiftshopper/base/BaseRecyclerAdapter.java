package com.valdemex.swiftshopper.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Recyclerview adapter with an empty state: while the list is empty it shows one row of the empty
 * layout, otherwise one data row per item.
 * <T> Model for passing in recyclerview
 * <E> view holder class of the empty row
 * <D> view holder class of a data row
 * Both holder classes must declare a public constructor that takes a single ViewDataBinding.
 */
public class BaseRecyclerAdapter<T, E extends BaseViewHolder, D extends BaseViewHolder>
        extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int VIEW_TYPE_EMPTY = 0;
    private static final int VIEW_TYPE_DATA = 1;

    /**
     * List of models
     */
    protected List<T> mList = new ArrayList<>();

    private final Object mViewModel;
    @LayoutRes
    private final int mEmptyLayoutResource;
    private final Class<E> mEmptyViewHolder;
    @LayoutRes
    private final int mDataLayoutResource;
    private final Class<D> mDataViewHolder;

    public BaseRecyclerAdapter(Object viewModel,
                               @LayoutRes int emptyLayout, Class<E> emptyHolder,
                               @LayoutRes int dataLayout, Class<D> dataHolder) {
        mViewModel = viewModel;
        mEmptyLayoutResource = emptyLayout;
        mEmptyViewHolder = emptyHolder;
        mDataLayoutResource = dataLayout;
        mDataViewHolder = dataHolder;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        boolean empty = viewType == VIEW_TYPE_EMPTY;
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                empty ? mEmptyLayoutResource : mDataLayoutResource, parent, false);
        Class<? extends BaseViewHolder> holderClass = empty ? mEmptyViewHolder : mDataViewHolder;
        try {
            Constructor<? extends BaseViewHolder> constructor = holderClass.getConstructor(ViewDataBinding.class);
            return constructor.newInstance(binding);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_EMPTY) {
            holder.bind(position, mViewModel);
            customEmptyBind(holder, mViewModel);
        } else {
            T item = mList.get(position);
            holder.bind(position, mViewModel, item);
            customBind(holder, position, item, mViewModel);
        }
    }

    /**
     * Runs after every data row bind with the same item. Override it for adapter-level binding
     * that the holder does not handle.
     */
    protected void customBind(BaseViewHolder holder, int position, T item, Object viewModel) {
        //do nothing
    }

    /**
     * Runs after every bind of the empty row. Override it to adjust the empty row.
     */
    protected void customEmptyBind(BaseViewHolder holder, Object viewModel) {
        //do nothing
    }

    @Override
    public int getItemViewType(int position) {
        return mList.isEmpty() ? VIEW_TYPE_EMPTY : VIEW_TYPE_DATA;
    }

    /**
     * Counts the empty row while there are no items.
     */
    @Override
    public int getItemCount() {
        return mList.isEmpty() ? 1 : mList.size();
    }

    /**
     * Number of items, without the empty row.
     */
    public int getListSize() {
        return mList.size();
    }

    /**
     * Returns the live list of items
     */
    public List<T> getItems() {
        return mList;
    }

    /**
     * Replaces the items with a copy of newList; null counts as empty.
     */
    public void setList(List<T> newList) {
        mList = newList == null ? new ArrayList<>() : new ArrayList<>(newList);
        notifyDataSetChanged();
    }

    /**
     * Add Items at the end of the list
     */
    public void addItems(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        if (mList.isEmpty()) {
            mList.addAll(items);
            // the empty row gives way to the items
            notifyDataSetChanged();
        } else {
            int start = mList.size();
            mList.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    /**
     * Remove Item at the given index; out-of-range indexes are ignored.
     */
    public void removeItem(int index) {
        if (index < 0 || index >= mList.size()) {
            return;
        }
        mList.remove(index);
        if (mList.isEmpty()) {
            // the last item gives way to the empty row
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(index);
        }
    }

    /**
     * Removes every item, which brings back the empty row.
     */
    public void clearItems() {
        mList.clear();
        notifyDataSetChanged();
    }
}
