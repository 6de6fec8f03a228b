/*
 * Observable holder for one LoyaltyCard. The constructor installs a new empty card, so bindings
 * see a non-null card until a caller sets another one.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;

public class LoyaltyCardDetailVM extends BaseObservable {
    private LoyaltyCard mLoyaltyCard;

    public LoyaltyCardDetailVM() {
        setLoyaltyCard(new LoyaltyCard());
    }

    @Bindable
    public LoyaltyCard getLoyaltyCard() {
        return mLoyaltyCard;
    }

    public void setLoyaltyCard(LoyaltyCard loyaltyCard) {
        mLoyaltyCard = loyaltyCard;
        notifyPropertyChanged(26);
    }
}
