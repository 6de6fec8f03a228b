/*
 * Exposes an Observable that emits this instance's Health list and completes. Nothing in the class
 * adds to that list, so it stays empty.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class HealthVM {
    private List<Health> mHealthList = new ArrayList<>();

    public Observable<List<Health>> getBlankData() {
        return Observable
                .create(emitter -> {
                    emitter.onNext(mHealthList);
                    emitter.onComplete();
                });
    }

    public class Health {
    }
}
