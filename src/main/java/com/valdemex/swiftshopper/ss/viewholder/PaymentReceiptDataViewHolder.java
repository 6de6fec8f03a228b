/*
 * Fills a receipt row with one cart line's tax and amount, both read from the extra argument as a
 * UserCart; the item argument is not used, and any other extra type throws ClassCastException.
 */
package com.valdemex.swiftshopper.ss.viewholder;

import android.databinding.ViewDataBinding;

import com.valdemex.swiftshopper.base.BaseViewHolder;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.databinding.ListItemPaymentReceiptDataBinding;

import java.util.Locale;

public class PaymentReceiptDataViewHolder extends BaseViewHolder {
    public PaymentReceiptDataViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    protected void onBind(int i, Object o, Object extra) {
        ((ListItemPaymentReceiptDataBinding) binding).txtItemTax.setText(String.format(Locale.getDefault(), "$%.2f",
                ((float) ((UserCart) extra).getQuantity() * ((UserCart) extra).getPrice() * ((UserCart) extra).getTax() / 100.0F)));
        ((ListItemPaymentReceiptDataBinding) binding).txtItemAmount.setText(String.format(Locale.getDefault(), "$%.2f",
                (((UserCart) extra).getQuantity() * ((UserCart) extra).getPrice())));
    }
}
