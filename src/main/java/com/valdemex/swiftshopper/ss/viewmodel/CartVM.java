/*
 * Keeps the cart screen's bindable subtotal, item count, tax and checkout flag in step with the
 * undeleted cart rows in the database. updateTotalAndCount reads those rows through getCartItems,
 * delivers them on the main thread and hands them to setTotalAndCount, which sums them, pushes
 * rounded figures through the private setters and restyles the checkout button. setmBinding must
 * be called before totals are computed or items deleted, as both reach through mBinding.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v4.content.ContextCompat;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseRecyclerAdapter;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.databinding.CartActivityAB;
import com.belmevan.android.themelibrary.util.ThemePreferences;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class CartVM extends BaseObservable {
    public float subTotal;
    public int quantity;
    public float tax;
    public boolean checkoutEnabled;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public CartActivityAB mBinding;

    /**
     * Checkout starts enabled until the first totals arrive.
     */
    public CartVM() {
        setCheckoutEnabled(true);
    }

    /**
     * Emits the current rows once and completes; no scheduler is set here, so the query runs on
     * the subscribing thread.
     */
    public Observable<List<UserCart>> getCartItems() {
        return Observable.create(emitter -> {
            emitter.onNext(MySwiftShopper.getInstance().getDatabase().userCartDao().getUndeletedCartItems());
            emitter.onComplete();
        });
    }

    public void setmBinding(CartActivityAB mBinding) {
        this.mBinding = mBinding;
    }

    private void setPriceAndQuantity(float subTotal, int qty, float tax, boolean checkoutEnabled) {
        setSubTotal(subTotal);
        setQuantity(qty);
        setTax(tax);
        setCheckoutEnabled(checkoutEnabled);
        notifyPropertyChanged(34);
    }

    @Bindable
    public boolean getCheckoutEnabled() {
        return checkoutEnabled;
    }

    private void setCheckoutEnabled(boolean checkoutEnabled) {
        this.checkoutEnabled = checkoutEnabled;
        notifyPropertyChanged(4);
    }

    @Bindable
    public float getTax() {
        return tax;
    }

    private void setTax(float tax) {
        this.tax = tax;
        notifyPropertyChanged(23);
    }

    public void deleteItem(int position) {
        // Assumes rcyCart's adapter is a BaseRecyclerAdapter; this method does not recompute
        // totals.
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) mBinding.rcyCart.getAdapter();
        adapter.removeItem(position);
    }

    @Bindable
    public float getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(float subTotal) {
        this.subTotal = subTotal;
        notifyPropertyChanged(9);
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
        // With no subscribeOn, the database read runs on the thread that calls this method;
        // results and errors come back on the main thread, and the subscription is kept in
        // mCompositeDisposable.
        mCompositeDisposable.add(getCartItems()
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
        float tax = 0;

        for (UserCart item : totals) {
            total += item.getPrice() * item.getQuantity();
            quantity += item.getQuantity();
            // Tax per line is unit price × tax percent ÷ 100 × quantity, e.g. price 2.50, tax 8
            // and quantity 2 add 0.40 to tax and 5.00 to total.
            tax += (item.getPrice() * item.getTax() / 100.0F) * item.getQuantity();
        }
        // Both sums are rounded to cents via Math.round(x × 100) ÷ 100, e.g. 5.006 becomes 5.01;
        // checkout is enabled only when at least one row exists.
        setPriceAndQuantity((float) ((Math.round((total * 100.0)) / 100.0)), quantity, (float) ((Math.round((tax * 100.0)) / 100.0)), totals.size() > 0);
        // The button is styled directly as well: theme color and enabled when rows exist,
        // secondary text color and disabled when the list is empty.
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
}
