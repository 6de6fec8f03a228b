package com.valdemex.swiftshopper.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valdemex.swiftshopper.widget.recycleview.draghelper.ItemTouchHelperAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base recyclerview adapter
 * <T> Model for passing in recyclerview
 * <V> view holder class
 */
public abstract class BaseDraggableRecyclerAdapter<T, V extends BaseViewHolder>
        extends RecyclerView.Adapter<BaseViewHolder> implements ItemTouchHelperAdapter {

    /**
     * Only one view type exists, so getItemViewType always returns this value and
     * onCreateViewHolder ignores its viewType argument.
     */
    private static final int VIEW_TYPE_DATA = 1;

    /**
     * List of models
     */
    protected List<T> mList = new ArrayList<>();

    private Object mViewModel;
    @LayoutRes
    private int mDataLayoutResource;
    private Class<V> mDataViewHolder;

    /**
     * The holder class must declare a public constructor that takes a single ViewDataBinding,
     * because onCreateViewHolder finds it by reflection.
     */
    protected BaseDraggableRecyclerAdapter(Object viewModel,
                                  @LayoutRes int dataLayout,
                                  Class<V> holder) {
        mViewModel = viewModel;
        mDataLayoutResource = dataLayout;
        mDataViewHolder = holder;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        ViewDataBinding binding;
        try {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    mDataLayoutResource, parent,false);
            Constructor<V> constructor;
            // getConstructor matches only a public constructor whose parameter type is exactly
            // ViewDataBinding. A constructor declared with a generated binding subclass is not
            // found and leads to NoSuchMethodException.
            constructor = mDataViewHolder.getConstructor(ViewDataBinding.class);
            viewHolder = constructor.newInstance(binding);
        } catch (NoSuchMethodException ex) {
            throw new RuntimeException(ex);
        } catch (InvocationTargetException ex) {
            throw new RuntimeException(ex);
        } catch (InstantiationException ex) {
            throw new RuntimeException(ex);
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // bind runs first, so customBind sees bindings that have already been executed for this
        // position.
        holder.bind(position, mViewModel, mList.get(position));
        customBind(holder, position, mList.get(position), mViewModel);
    }
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swap exchanges just the two entries, so moving 2 to 3 turns [a,b,c,d] into [a,b,d,c].
        // The list is changed before notifying, and resetPositionOfListItem sees the order after
        // the swap.
        Collections.swap(mList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // The entry that was at toPosition now sits next to it on screen; it belongs at fromPosition.
        notifyItemMoved(fromPosition < toPosition ? toPosition - 1 : toPosition + 1, fromPosition);
        resetPositionOfListItem(mList, fromPosition, toPosition);
        return true;

    }
    /**
     * Dismissal is a no-op here, so the item stays in mList.
     */
    @Override
    public void onItemDismiss(int position) {
    }

    //Called from onItemMove() with the positions of both moved list items i.e fromPosition and toPosition
    public abstract void resetPositionOfListItem(List<T> mList, int fromPosition, int toPosition);

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Call this method to set new list to recyclerview using diff callback
     * @param newList new list
     */
    public void setList(List<T> newList) {
        // setList does not touch mList itself. Replacing the data and sending notifications is
        // left to onSetList.
        onSetList(this, mList, newList);
    }

    /**
     * Wraps a Diff Callback for types T
     * @param <T> Type of Model
     */
    public abstract class DiffCallback<T> extends DiffUtil.Callback {

        private final List<T> mOldList;
        private final List<T> mNewList;

        protected DiffCallback(List<T> oldList, List<T> newList) {
            mOldList = oldList;
            mNewList = newList;
        }

        @Override
        public int getOldListSize() {
            return mOldList.size();
        }

        @Override
        public int getNewListSize() {
            return mNewList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return areItemsSame(oldItemPosition, newItemPosition);
        }

        /**
         * Called by the DiffUtil to decide whether two object represent the same Item.
         * @param oldItemPosition The position of the item in the old list
         * @param newItemPosition The position of the item in the new list
         * @return True if the two items represent the same object or false if they are different.
         */
        protected abstract boolean areItemsSame(int oldItemPosition, int newItemPosition);

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return areContentsSame(oldItemPosition, newItemPosition);
        }

        /**
         * Called by the DiffUtil when it wants to check whether two items have the same data.
         * DiffUtil uses this information to detect if the contents of an item has changed.
         * @param oldItemPosition The position of the item in the old list
         * @param newItemPosition The position of the item in the new list
         * @return True if the two items have the same data and false if they are different.
         */
        protected abstract boolean areContentsSame(int oldItemPosition, int newItemPosition);

        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            // The default payload makes changed items rebind fully rather than partially.
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }
    }

    /**
     * Override this method to implement custom logic in diff callback class where u can pass diffutil.callback
     * @param adapter adapter
     * @param oldList old list
     * @param newList new list
     */
    public abstract void onSetList(BaseDraggableRecyclerAdapter<T, V> adapter, List<T> oldList,
                                   List<T> newList);

    /**
     * Remove Item at the given index
     */
    public void removeItem(int index) {
        // Out-of-range indexes, negatives included, are ignored without any notification.
        if (index > -1 && index < mList.size()) {
            mList.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * Add Item at desired Index in list
     * @param object - object to be added
     * @param index - index where item will be added
     */
    public void addItem(T object, int index) {
        // An index equal to the size appends at the end. Larger indexes are ignored.
        if (index <= mList.size()) {
            mList.add(index, object);
            notifyItemInserted(index);
        }
    }

    /**
     * Replace the list with a new list holding only the given item
     * @param object - object to be added
     */
    public void addItem(T object) {
        // This assigns a new list object rather than clearing the old one, so a list previously
        // returned by getItems no longer reflects the adapter.
        mList  = new ArrayList<>();
        mList.add(object);
        notifyDataSetChanged();
    }
    /**
     * Remove all the ItemView From ListView
     */
    public void clearItems() {
        // The size is captured before clear so the removed range covers every old item. An empty
        // list sends no notification.
        int size = mList.size();
        if (size > 0) {
            mList.clear();
            notifyItemRangeRemoved(0, size);
        }
    }

    /**
     * Add Items at desired Index in list
     * @param object - object to be added
     */

    private void addItems(List<T> object, int index) {
        // Null or empty input and indexes past the end are ignored, so an empty range is never
        // notified.
        if (index <= mList.size() && object != null && object.size() > 0) {
            mList.addAll(index, object);
            notifyItemRangeInserted(index, object.size());
        }
    }

    /**
     * Add Items at the end of the list
     * @param object - object to be added
     */
    public void addItems(List<T> object) {
        addItems(object, mList.size());
    }

    /**
     * Returns the list of items
     */
    public List<T> getItems() {
        // This returns the live backing list. Changes made through it bypass the notify calls.
        return mList;
    }

    /**
     * This runs after every bind with the same item. Override it for adapter-level binding that
     * the holder does not handle.
     */
    protected void customBind(BaseViewHolder baseViewHolder, int position, T t ,Object o) {
        //do nothing
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_DATA;
    }
}
