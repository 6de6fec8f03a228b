/*
 * Pushes local records that have not yet reached the server and writes the server's reply back
 * into the local database. syncLocalData asks DatabaseService for a SyncData batch, and
 * makeSyncDataApiCall posts each emitted batch. A reply whose status flag is set is passed to
 * DatabaseService.updateSyncDataInDatabase. Failures at either stage are only printed.
 */
package com.valdemex.swiftshopper.model.api;

import android.content.Context;

import com.valdemex.swiftshopper.model.database.DatabaseService;
import com.valdemex.swiftshopper.service.data.RetrofitUtils;
import com.valdemex.swiftshopper.service.data.models.common.ResultBean;
import com.valdemex.swiftshopper.service.data.models.request.SyncData;
import com.valdemex.swiftshopper.service.data.models.success.SyncDataResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ApiService {

  public static void syncLocalData(Context context) {
    // When there is nothing to sync, the collecting observable signals an error instead of
    // emitting. That error reaches onError below and is only printed, so no request is sent.
    DatabaseService.getCollectSyncDataObservable(context)
        .subscribe(new Observer<SyncData>() {
          @Override public void onSubscribe(Disposable d) {

          }

          @Override public void onNext(SyncData syncData) {
            makeSyncDataApiCall(context, syncData);
          }

          @Override public void onError(Throwable e) {
            e.printStackTrace();
          }

          @Override public void onComplete() {

          }
        });
  }

  private static void makeSyncDataApiCall(Context context, SyncData syncData) {
    // The request carries JSON-only headers. Subscription and observation both run on io threads,
    // so the database update in onNext also runs off the main thread.
    RetrofitUtils
        .provideApiInterface(context, "https://admin.shop.example/api/v5/Service/")
        .syncData(RetrofitUtils.provideOnlyJsonHeaders(context), syncData)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe(new Observer<ResultBean<SyncDataResponse>>() {
          @Override public void onSubscribe(Disposable d) {

          }

          @Override public void onNext(ResultBean<SyncDataResponse> syncDataResponse) {
            // Only a reply with its status flag set has its success model applied; otherwise
            // nothing is written locally.
            if (syncDataResponse.isStatus()) {
              DatabaseService.updateSyncDataInDatabase(context, syncDataResponse.getSuccessModel());
            }
          }

          @Override public void onError(Throwable e) {
            e.printStackTrace();
          }

          @Override public void onComplete() {

          }
        });

  }
}
