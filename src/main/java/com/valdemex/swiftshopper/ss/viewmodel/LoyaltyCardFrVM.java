/*
 * Drives the loyalty card list by exposing Observables for the card count and for the non-deleted
 * cards in the database. It switches between the list layout and the empty-state layout.
 * deleteItem removes the row through the RecyclerView's BaseRecyclerAdapter and then recounts the
 * cards. The list shows only when the count is above zero. setBinding must be called first,
 * because every view access goes through the binding.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.view.View;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.base.BaseRecyclerAdapter;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.databinding.LoyaltyCardFrAB;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LoyaltyCardFrVM extends BaseObservable {
    private LoyaltyCardFrAB mLoyaltyCardFrAB;
    /**
     * Holds the count subscriptions started after each delete.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void setBinding(LoyaltyCardFrAB loyaltyCardFrAB) {
        this.mLoyaltyCardFrAB = loyaltyCardFrAB;
    }

    public Context getContext() {
        return mLoyaltyCardFrAB.getRoot().getContext();
    }

    public Observable<Integer> getLoyaltyCardCount() {
        return Observable.create(emitter -> {
            emitter.onNext(MySwiftShopper.getInstance().getDatabase().commonDao().getLoyaltyCardListCount());
            emitter.onComplete();
        });
    }

    /**
     * The cards come from loyaltyCardDao's undeleted query, while the count comes from commonDao.
     */
    public Observable<List<LoyaltyCard>> geLoyaltyCardItems() {
        return Observable.create(emitter -> {
            emitter.onNext(
                    MySwiftShopper.getInstance().getDatabase().loyaltyCardDao().getAllUnDeletedLoyaltyCard());
            emitter.onComplete();

        });
    }

    public void deleteItem(int position) {
        ((BaseRecyclerAdapter) mLoyaltyCardFrAB.rcyList
                .getAdapter())
                .removeItem(position);
        // Recounts after removal so the empty state appears when the last card is removed.
        updateList();
    }

    private void updateList() {
        // The count query runs on the IO scheduler, and the visibility change is applied on the
        // main thread.
        mCompositeDisposable.add(getLoyaltyCardCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer ->
                                updateUIForLoyaltyCardList(integer),
                        e -> handleError(e)));
    }

    private void handleError(Throwable e) {
        e.printStackTrace();
    }

    private void updateUIForLoyaltyCardList(Integer integer) {
        // A count of 0 hides the list and shows the empty layout, while a count of 3 does the
        // reverse; the two layouts always take opposite states.
        mLoyaltyCardFrAB.layLoyaltyCard.setVisibility(integer > 0 ? View.VISIBLE : View.GONE);
        mLoyaltyCardFrAB.rlyLoyaltyCardEmpty.setVisibility(integer > 0 ? View.GONE : View.VISIBLE);
    }
}
