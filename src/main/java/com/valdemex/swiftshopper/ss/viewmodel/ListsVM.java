/*
 * Backs a shopping list screen by holding the selected UserList and an estimated total. The total
 * is the sum of price times quantity over the list's items. updateTotal loads the sorted items for
 * the current list and recomputes the total on the main thread. Only observeOn is set, so the load
 * runs on the thread that calls updateTotal. setBinding must come before setUserList, getContext
 * or setVisibility, because each of them uses the binding.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.valdemex.swiftshopper.base.BaseDraggableRecyclerAdapter;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty;
import com.valdemex.swiftshopper.databinding.ListsAB;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class ListsVM extends BaseObservable {
    private UserList mUserList;
    private ListsAB mBinding;
    private float mEstimatedTotal;
    /**
     * Holds every subscription started by updateTotal.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Public item instance, created once in the constructor.
     */
    public UserListItemWithCartQty userListItemWithCartQty;

    public ListsVM() {
        userListItemWithCartQty = new UserListItemWithCartQty();
    }

    @Bindable
    public float getEstimatedTotal() {
        return mEstimatedTotal;
    }

    /**
     * Resets the total, then sums price times quantity: items at 2.50 x 2 and 1.00 x 3 give 8.00,
     * and an empty list gives 0.
     */
    public void setEstimatedTotal(List<UserListItemWithCartQty> userListItems) {
        mEstimatedTotal = 0;
        for (UserListItemWithCartQty userListItem : userListItems) {
            mEstimatedTotal += (userListItem.getPrice() * userListItem.getQuantity());
        }
        notifyPropertyChanged(17);
    }

    private Observable<List<UserListItemWithCartQty>> getUserListItems() {
        return Observable
                .create(emitter -> {
                    // Needs mUserList to be set; sorting is done by getSortedListBy for that
                    // list's id.
                    emitter.onNext(UserListItemWithCartQty
                            .getSortedListBy(getContext(),
                                    mUserList.getUserListId()));
                    emitter.onComplete();
                });
    }

    /**
     * Assumes the RecyclerView adapter is a BaseDraggableRecyclerAdapter. The total is not recomputed
     * here.
     */
    public void deleteItem(int position) {
        ((BaseDraggableRecyclerAdapter) mBinding.rcyList
                .getAdapter())
                .removeItem(position);
    }

    public void updateTotal() {
        mCompositeDisposable.add(getUserListItems()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setEstimatedTotal,
                        e -> handleError(e)));
    }

    private void handleError(Throwable e) {
        e.printStackTrace();
    }

    public UserList getUserList() {
        return mUserList;
    }

    public void setUserList(UserList userList) {
        this.mUserList = userList;
        // Rebinds this view model so the layout reads its properties again; needs setBinding
        // first.
        mBinding.setViewModel(this);
    }

    public void setBinding(ListsAB binding) {
        mBinding = binding;
    }

    public Context getContext() {
        return mBinding.getRoot().getContext();
    }

    public void setVisibility(boolean isVisible) {
        mBinding.setVisibility(isVisible);
    }
}
