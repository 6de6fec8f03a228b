/*
 * Exposes the user lists not marked deleted as a cold Observable that emits the whole list once
 * and then completes. The database query runs when the Observable is subscribed, on the
 * subscribing thread, and every new subscription queries again.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.databinding.BaseObservable;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.database.dbmodel.UserList;

import io.reactivex.Observable;

import java.util.List;

public class SelectListVM extends BaseObservable {


    public SelectListVM() {
    }


    public Observable<List<UserList>> getUserLists() {
        return Observable.create(emitter -> {
                    emitter.onNext(MySwiftShopper.getInstance().getDatabase().commonDao()
                            .getAllUndeletedUserList()
                    );
                    emitter.onComplete();
                }
        );
    }
}
