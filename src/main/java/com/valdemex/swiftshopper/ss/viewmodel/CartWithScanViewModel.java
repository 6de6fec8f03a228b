/*
 * Tracks the scan-cart screen's bindable total price, item count and checkout flag from the
 * undeleted cart rows in the database. updateTotalAndCount runs the query on an IO thread, returns
 * the list on the main thread and passes it to setTotalAndCount, which sums it, sets the bindable
 * values through setPriceAndQuantity and restyles the checkout button. setBinding must come before
 * totals are computed or deleteItem is called.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v4.content.ContextCompat;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseRecyclerAdapter;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.databinding.CartWithScanBinding;
import com.belmevan.android.themelibrary.util.ThemePreferences;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CartWithScanViewModel extends BaseObservable {
    public int quantity;
    public float price;
    private boolean mIsCheckoutEnabled;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private CartWithScanBinding mBinding;

    /**
     * Checkout starts enabled until the first totals arrive.
     */
    public CartWithScanViewModel() {
        setCheckoutEnabled(true);
    }

    /**
     * Emits the current rows once and completes; the thread is chosen by the caller's subscribeOn.
     */
    public Observable<List<UserCart>> getCartItems() {
        return Observable.create(emitter -> {
            emitter.onNext(MySwiftShopper.getInstance().getDatabase().userCartDao().getUndeletedCartItems());
            emitter.onComplete();
        });
    }

    public void setBinding(CartWithScanBinding binding) {
        mBinding = binding;
    }

    public void deleteItem(int position) {
        // Assumes rcyCart's adapter is a BaseRecyclerAdapter; this method does not recompute
        // totals.
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) mBinding.rcyCart.getAdapter();
        adapter.removeItem(position);
    }

    @Bindable
    public boolean isCheckoutEnabled() {
        return mIsCheckoutEnabled;
    }

    public void setCheckoutEnabled(boolean checkoutEnabled) {
        mIsCheckoutEnabled = checkoutEnabled;
        notifyPropertyChanged(4);
    }

    @Bindable
    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
        notifyPropertyChanged(14);
    }

    @Bindable
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
        notifyPropertyChanged(19);
    }

    public void updateTotalAndCount() {
        // subscribeOn(Schedulers.io()) keeps the database read off the calling thread; the
        // subscription is held in mCompositeDisposable.
        mCompositeDisposable.add(getCartItems().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::updateListView, this::handleError));
    }

    private void handleError(Throwable throwable) {
        throwable.printStackTrace();
    }

    private void updateListView(List<UserCart> carts) {
        setTotalAndCount(carts);
    }

    public void setTotalAndCount(List<UserCart> totals) {
        float total = 0;
        int quantity = 0;

        // No tax or rounding is applied here: price is the raw float sum of price × quantity, e.g.
        // 1.50 × 2 plus 3.00 × 1 gives 6.0 with quantity 3.
        for (UserCart item : totals) {
            total += item.getPrice() * item.getQuantity();
            quantity += item.getQuantity();
        }
        setPriceAndQuantity(total, quantity, totals.size() > 0);
        // An empty list disables checkout both in the bindable flag and on the button, which also
        // takes the secondary text color; otherwise the button takes the theme color.
        if (totals.size() > 0) {
            mBinding.btnCheckout.setBackgroundColor(ThemePreferences
                    .getThemeColor(mBinding.getRoot().getContext()));
            mBinding.btnCheckout.setEnabled(true);
        } else {
            mBinding.btnCheckout
                    .setBackgroundColor(ContextCompat.getColor(mBinding.getRoot().getContext(), R.color.text_color_secondary));
            mBinding.btnCheckout.setEnabled(false);
        }
    }

    public void setPriceAndQuantity(float total, int qty, boolean checkoutEnabled) {
        setPrice(total);
        setQuantity(qty);
        setCheckoutEnabled(checkoutEnabled);
        notifyPropertyChanged(34);
    }
}
