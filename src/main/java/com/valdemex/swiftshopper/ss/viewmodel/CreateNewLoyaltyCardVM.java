/*
 * Validates the loyalty card form and saves the card to the app database, either as a new row or
 * as an update. A caller must call setBinding before getContext, showToast or isLoyaltyCardValid,
 * because each of them reads the bound layout. The loyaltyCard field must also be set before
 * validation runs. isLoyaltyCardValid checks the barcode, card number, card name and image in that
 * order and stops at the first failure. When all four pass it hands off to saveLoyaltyCard, which
 * inserts or updates by id and then replaces loyaltyCard with the stored row.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.BaseObservable;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.databinding.CreateNewLoyaltyCardAB;
import com.valdemex.swiftshopper.service.data.AnalyticsIntentService;
import com.valdemex.swiftshopper.utils.DateTimeUtility;
import com.valdemex.swiftshopper.utils.FormValidationUtils;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;

public class CreateNewLoyaltyCardVM extends BaseObservable {

    /**
     * Form model read by validation, then replaced after each save by the row reloaded from the
     * database.
     */
    public LoyaltyCard loyaltyCard;

    private CreateNewLoyaltyCardAB mCreateNewLoyaltyCardAB;

    public LoyaltyCard getLoyaltyCard() {
        return loyaltyCard;
    }

    public void setLoyaltyCard(LoyaltyCard loyaltyCard) {
        this.loyaltyCard = loyaltyCard;
        notifyPropertyChanged(34);
    }

    /**
     * Stamps the user id, clears the sync, image-sync and deleted flags, adds an insert or update
     * time, writes the card and reloads it.
     */
    private boolean saveLoyaltyCard() {
        long loyaltyCardId;
        // The user id comes from preferences on every save and overwrites any value already on the
        // card.
        loyaltyCard.setUserId(UserPreferences.getUserId(getContext()));
        boolean isSaved = false;
        // Id 0 marks a card not yet stored, so a fresh card is inserted, while a card loaded with
        // id 12 is updated.
        if (loyaltyCard.getLoyaltyCardId() == 0) {
            loyaltyCard.setSync(false);
            loyaltyCard.setSyncImage(false);
            loyaltyCard.setDeleted(false);
            loyaltyCard.setInsertDate(DateTimeUtility.getCurrentDateTimeInString());
            loyaltyCardId = MySwiftShopper.getInstance().getDatabase().commonDao().insertLoyaltyCard(loyaltyCard);
            // Reloads by the id the insert returned, so loyaltyCard then holds the stored row
            // rather than the form object.
            loyaltyCard =
                    MySwiftShopper.getInstance().getDatabase().commonDao().getLoyaltyCardById(loyaltyCardId);
            // The add event carries the user's full name and the reloaded card's name; the update
            // path sends no such event.
            AnalyticsIntentService.startLoyaltyCardAddAnalytics(getContext(), UserPreferences.getUserFullName(getContext()),
                                                                loyaltyCard.getName());
            isSaved = true;

        } else {
            loyaltyCard.setSync(false);
            loyaltyCard.setSyncImage(false);
            loyaltyCard.setDeleted(false);
            loyaltyCard.setUpdateDate(DateTimeUtility.getCurrentDateTimeInString());
            MySwiftShopper.getInstance().getDatabase().commonDao().updateLoyaltyCard(loyaltyCard);
            // Reloads by the card's own id so the field reflects what the update wrote.
            loyaltyCard =
                    MySwiftShopper.getInstance().getDatabase().commonDao().getLoyaltyCardById(loyaltyCard.getLoyaltyCardId());
            isSaved = true;
        }
        return isSaved;
    }

    public void setBinding(CreateNewLoyaltyCardAB createNewLoyaltyCardAB) {
        this.mCreateNewLoyaltyCardAB = createNewLoyaltyCardAB;
    }

    public Context getContext() {
        // Needs setBinding first, because the context is taken from the bound root view.
        return mCreateNewLoyaltyCardAB.getRoot().getContext();
    }

    /**
     * Validates the loyalty card form and saves the card when it is valid
     */
    public boolean isLoyaltyCardValid(Activity activity) {
        // Checks return at the first failure, so the user sees one message at a time.
        if (Validations.isNull(loyaltyCard.getBarcode())) {
            showToast(activity.getString(R.string.please_scan_loyalty_card_barcode));
            return false;
        } else if (FormValidationUtils.isEmpty(mCreateNewLoyaltyCardAB.tilCardNumber, "Please enter card number")) {
            return false;
        } else if (FormValidationUtils.isEmpty(mCreateNewLoyaltyCardAB.tilCardName, "Please enter card name")) {
            return false;
        } else if (Validations.isNull(loyaltyCard.getImage())) {
            showToast(activity.getString(R.string.please_select_loyalty_card_image));
            return false;
        } else {
            return saveLoyaltyCard();
        }
    }


    /**
     * Casts the bound view's context to BaseNavigationActivity, so the binding must be hosted in
     * such an activity.
     */
    private void showToast(String message) {
        ((BaseNavigationActivity) getContext()).showToast(message);
    }
}
