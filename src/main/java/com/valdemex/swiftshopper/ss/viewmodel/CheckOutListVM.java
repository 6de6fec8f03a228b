/*
 * Prepares checkout: it expands the undeleted cart rows into one display entry per unit, and turns
 * them into an order request sent through RetrofitUtils. The request carries the retailer store,
 * retailer, session and user ids from preferences, plus one order detail per distinct barcode with
 * quantities merged. The returned Observable runs the network call on an IO thread and delivers on
 * the main thread.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.text.TextUtils;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.service.data.RetrofitUtils;
import com.valdemex.swiftshopper.service.data.models.request.CreateOrderRequest;
import com.valdemex.swiftshopper.service.data.models.success.CreateOrderResponse;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.SessionPreference;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CheckOutListVM extends BaseObservable {

    public Observable<List<UserCart>> getCartItemsForDisplay() {
        return Observable.create(emitter -> {
            List<UserCart> allCartItems = MySwiftShopper.getInstance().getDatabase().userCartDao().getUndeletedCartItems();
            List<UserCart> cartItemsForDisplay = new ArrayList<>();
            // Rows of quantity 1 give one clone(0); larger quantities give clone(1) through
            // clone(n), so quantities 1 and 3 yield four entries, and a quantity of 0 yields none.
            for (UserCart userCartItem : allCartItems) {
                if (userCartItem.getQuantity() == 1) {
                    cartItemsForDisplay.add(userCartItem.clone(0));
                } else {
                    for (int i = 0; i < userCartItem.getQuantity(); i++) {
                        cartItemsForDisplay.add(userCartItem.clone((i + 1)));
                    }
                }
            }
            emitter.onNext(cartItemsForDisplay);
            emitter.onComplete();
        });
    }

    /**
     * The database read and request building happen when this method is called, not on
     * subscription; only the network call is deferred.
     */
    public Observable<CreateOrderResponse> checkWithTruno(Context context, List<UserCart> userCartItems) {
        CreateOrderRequest createOrderRequest = new CreateOrderRequest();
        createOrderRequest.setRetailerStoreId(CheckInPreference.getRetailerStoreId(context));
        createOrderRequest.setRetailerId(CheckInPreference.getRetailerId(context));
        createOrderRequest.setSessionId(SessionPreference.getSessionId(context));
        createOrderRequest.setUserId(UserPreferences.getUserId(context));
        List<CreateOrderRequest.OrderDetail> orderDetails = new ArrayList<>();
        List<UserCart> allCartItems = MySwiftShopper.getInstance().getDatabase().userCartDao().getUndeletedCartItems();
        for (UserCart userCartItem : allCartItems) {
            // Rows with a null or empty barcode are left out of the order.
            if (TextUtils.isEmpty(userCartItem.getBarcode())) {
                continue;
            }
            updateItemCountOrAddItem(orderDetails, userCartItem);
        }
        createOrderRequest.setOrderDetail(orderDetails);
        // Returns null when no row had a barcode, so callers must check before subscribing.
        if (orderDetails.size() > 0) {
            return RetrofitUtils.provideApiInterface(context, "https://retailerapi.example/api/v1/")
                    .createTrunoOrder(createOrderRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return null;
    }

    /**
     * Merges into the first detail whose UPC contains this barcode or is contained by it, e.g.
     * "012345" and "12345". A merge adds the row's full quantity, and a new detail starts at it.
     */
    private void updateItemCountOrAddItem(List<CreateOrderRequest.OrderDetail> orderDetails, UserCart userCartItem) {
        for (CreateOrderRequest.OrderDetail orderDetail : orderDetails) {
            if (orderDetail.getUpc().contains(userCartItem.getBarcode()) ||
                    userCartItem.getBarcode().contains(orderDetail.getUpc())) {
                // Quantity is kept as a String, so it is parsed, added to and stored back, e.g.
                // "2" plus 3 gives "5".
                orderDetail.setQuantity(String.valueOf(Integer.parseInt(String.valueOf(orderDetail.getQuantity())) + userCartItem.getQuantity()));
                return;
            }
        }
        CreateOrderRequest.OrderDetail orderDetail = new CreateOrderRequest.OrderDetail();
        orderDetail.setQuantity(String.valueOf(userCartItem.getQuantity()));
        orderDetail.setUpc(userCartItem.getBarcode());
        // Weight is always sent as "0", and the deal id comes from the row that created the
        // detail; later merged rows do not change it.
        orderDetail.setWeight(String.valueOf(0));
        orderDetail.setDealId(userCartItem.getDealId());
        orderDetails.add(orderDetail);
    }
}
