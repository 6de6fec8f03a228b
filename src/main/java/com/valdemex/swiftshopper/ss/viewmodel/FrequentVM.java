/*
 * Loads frequently purchased items from the database and filters them by a case-insensitive name
 * substring. It also keeps a search-status text for the view. getFrequentItems fills the cached
 * list that getFilteredData later filters, so it must have emitted before filtering returns
 * anything. Both Observables do their work when subscribed, on whatever thread the caller chooses.
 * getFilteredData records the query through setQuery, which needs a bound layout for its string
 * resources. onAddClick then opens item details prefilled with that last query.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.database.dbmodel.FrequentlyPurchasedItems;
import com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty;
import com.valdemex.swiftshopper.databinding.FrequentAB;
import com.valdemex.swiftshopper.ss.activity.ItemDetailsActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class FrequentVM extends BaseObservable {

    private FrequentAB mBinding;
    /**
     * Last query passed to getFilteredData; onAddClick uses it as the new item's name.
     */
    private String mQuery = "";
    private String mSearchText = "";
    /**
     * Cache of every item from the latest getFrequentItems run; it is cleared and refilled each
     * time and returned as-is for an empty query.
     */
    private List<FrequentlyPurchasedItems> mFrequentlyPurchasedItemsList = new ArrayList<>();
    /**
     * The same list instance is emitted on every filtered run and cleared at the start of the next
     * run.
     */
    private List<FrequentlyPurchasedItems> mFilteredFrequentlyPurchasedItemsList = new ArrayList<>();

    @Bindable
    public String getSearchText() {
        return mSearchText;
    }

    public void setSearchText(String searchText) {
        mSearchText = searchText;
        notifyPropertyChanged(12);
    }

    public Observable<List<FrequentlyPurchasedItems>> getFrequentItems() {
        return Observable
                .create(emitter -> {
                    mFrequentlyPurchasedItemsList.clear();
                    mFrequentlyPurchasedItemsList
                            .addAll(MySwiftShopper
                                    .getInstance()
                                    .getDatabase()
                                    .frequentPurchasedItemsDao()
                                    .getAll());
                    emitter.onNext(mFrequentlyPurchasedItemsList);
                    emitter.onComplete();
                });
    }

    public Observable<List<FrequentlyPurchasedItems>> getFilteredData(String query) {
        return Observable
                .create(emitter -> {
                    mFilteredFrequentlyPurchasedItemsList.clear();
                    // The query is recorded before filtering, so the status text and onAddClick
                    // follow it even when no item matches.
                    setQuery(query);
                    // A null or empty query emits the whole cache without filtering.
                    if (TextUtils.isEmpty(query)) {
                        emitter.onNext(mFrequentlyPurchasedItemsList);
                        emitter.onComplete();
                    } else {
                        for (FrequentlyPurchasedItems frequentlyPurchasedItems : mFrequentlyPurchasedItemsList) {
                            // Both sides are lowercased, so the query "MIL" keeps "Whole Milk"
                            // because "whole milk" contains "mil".
                            if (frequentlyPurchasedItems
                                    .getName()
                                    .toLowerCase()
                                    .contains(query.toLowerCase())) {
                                mFilteredFrequentlyPurchasedItemsList
                                        .add(frequentlyPurchasedItems);
                            }
                        }
                        emitter.onNext(mFilteredFrequentlyPurchasedItemsList);
                        emitter.onComplete();
                    }
                });

    }

    public void setQuery(String query) {
        mQuery = query;
        // Formats add_item_empty_desc_2 with no_items when the query is empty, otherwise with
        // was_not formatted around the query.
        setSearchText(getContext()
                .getString(R.string.add_item_empty_desc_2,
                        TextUtils.isEmpty(mQuery) ? getContext().getString(R.string.no_items) :
                                getContext()
                                        .getString(R.string.was_not, mQuery)));
        notifyPropertyChanged(34); // Notify the change
    }

    public void setBinding(FrequentAB binding) {
        mBinding = binding;
    }

    private Context getContext() {
        return mBinding.getRoot().getContext();
    }

    public void setVisibility(boolean isVisible) {
        // Forwards the flag to the binding's visibility variable; needs setBinding first.
        mBinding.setVisibility(isVisible);
    }

    public void onAddClick() {
        // The new item carries only the last query as its name before being handed to
        // ItemDetailsActivity.
        UserListItemWithCartQty userListItem = new UserListItemWithCartQty();
        userListItem.setName(mQuery);
        ((BaseNavigationActivity) getContext())
                .launchActivity(ItemDetailsActivity
                        .getActivityIntentForUserListItem(getContext(),
                                userListItem,
                                false));
    }
}
