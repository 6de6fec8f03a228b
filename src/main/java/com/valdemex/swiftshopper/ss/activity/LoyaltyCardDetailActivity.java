/*
 * Shows a stored loyalty card with its expiry text and barcode. setViewModel starts init, which
 * builds the toolbar, loads the card by the id in the intent and then fills the views. Back, the
 * toolbar back icon and the logo all go through onBackClick, which, while checked in, can save
 * this card's id on the location row for the current check-in place.
 */
package com.valdemex.swiftshopper.ss.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.database.dbmodel.LocationMaster;
import com.valdemex.swiftshopper.databinding.LoyaltyCardDetailAB;
import com.valdemex.swiftshopper.ss.viewmodel.LoyaltyCardDetailVM;
import com.valdemex.swiftshopper.utils.DateTimeUtility;
import com.valdemex.swiftshopper.utils.DialogUtils;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;

/**
 * Shows one stored loyalty card. When checked in, leaving the screen can link the card to the
 * location found by the check-in place id.
 */
public class LoyaltyCardDetailActivity extends BaseNavigationActivity<LoyaltyCardDetailAB, LoyaltyCardDetailVM> {

    /**
     * The card is loaded only when this extra is present, so the -1 default passed in init is
     * never used.
     */
    public static final String ARG_LOYALTYCARD_ID = "Loyalty_cart_id";
    private LocationMaster mLocationMaster;

    public static Intent getActivityIntent(Context context, int loyaltyCardId) {
        Bundle args = new Bundle();
        args.putInt(ARG_LOYALTYCARD_ID, loyaltyCardId);
        Intent intent = new Intent(context, LoyaltyCardDetailActivity.class);
        intent.putExtras(args);
        return intent;
    }

    @Override
    protected LoyaltyCardDetailVM createViewModel() {
        return new LoyaltyCardDetailVM();
    }

    @Override
    protected void setViewModel(LoyaltyCardDetailAB vb, LoyaltyCardDetailVM vm) {
        vb.setViewModel(vm);
        init();
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_loyalty_card_detail;
    }

    private void init() {
        setToolbar();
        // With no extra or no matching row, the view model keeps whatever card it already had, and
        // initValue skips every view it cannot fill.
        if (getIntent() != null && getIntent().hasExtra(ARG_LOYALTYCARD_ID)) {
            viewModel.setLoyaltyCard(MySwiftShopper.getInstance().getDatabase().commonDao().getLoyaltyCardById(getIntent().getIntExtra(ARG_LOYALTYCARD_ID, -1)));
        }
        initValue();
    }

    private void setToolbar() {
        LoyaltyCardDetailActivity activity = LoyaltyCardDetailActivity.this;
        binding.customToolbar.builder()
                .setLeft1(R.drawable.ic_back, view -> activity.onBackClick())
                .setLogo(CheckInPreference.getSmallLogo(LoyaltyCardDetailActivity.this), view -> activity.onBackClick())
                .setTitle(getString(R.string.loyalty_card_title), null);
    }

    private void initValue() {
        if (viewModel != null && viewModel.getLoyaltyCard() != null) {
            // The expiry date is reformatted with the MM-dd-yyyy pattern; an empty date leaves the
            // text view unchanged.
            if (!TextUtils.isEmpty(viewModel.getLoyaltyCard().getExpiryDate())) {
                binding.txtExpDate.setText("Deal ends on " + DateTimeUtility.covertLoyaltyCardFormat(viewModel.getLoyaltyCard().getExpiryDate(), "MM-dd-yyyy"));
            }
            if (Validations.isNotNull(viewModel.getLoyaltyCard().getBarcode())) {
                // The barcode is drawn 210 by 56 dp, converted to pixels.
                binding.viewBarcode.setBarcodeData(viewModel.getLoyaltyCard().getBarcodeType(), viewModel.getLoyaltyCard().getBarcode(), Utility.dpToPx(210), Utility.dpToPx(56));
            }
        }
    }

    private void onBackClick() {
        // When not checked in, the screen closes without offering to link the card.
        if (CheckInPreference.isNotCheckedIn(LoyaltyCardDetailActivity.this)) {
            finishWithResultOk();
        } else {
            if (viewModel != null && viewModel.getLoyaltyCard() != null) {
                mLocationMaster = MySwiftShopper.getInstance().getDatabase().commonDao().getLocationMaster(CheckInPreference.getCheckinPlaceId(LoyaltyCardDetailActivity.this));
                // The dialog appears only when a location row exists and its card id is 0 or
                // differs from this card's. If the location's card id already equals this card's,
                // or there is no location row, the screen just closes.
                if (mLocationMaster != null && (mLocationMaster.loyaltyCardId == 0 || mLocationMaster.loyaltyCardId != viewModel.getLoyaltyCard().getLoyaltyCardId())) {
                    LoyaltyCardDetailActivity activity = LoyaltyCardDetailActivity.this;
                    DialogUtils.confirm(activity, R.string.dialog_loyalty_save_card,
                            R.string.dialog_loyalty_decription,
                            R.string.dialog_loyalty_save_card,
                            (dialog, which) -> {
                                // The save sets the card id on the location and closes only when
                                // the update reports a nonzero count. A count of 0 shows a toast
                                // and keeps the screen open. Cancel closes without changes.
                                mLocationMaster.loyaltyCardId = activity.viewModel.getLoyaltyCard().getLoyaltyCardId();
                                if (MySwiftShopper.getInstance().getDatabase().commonDao().updateLocationMaster(mLocationMaster) != 0) {
                                    activity.finishWithResultOk();
                                } else {
                                    activity.showToast(getString(R.string.msg_set_location_loyalty_cart_fail));
                                }
                            }, R.string.dialog_loyalty_cancel,
                            (dialog, which) -> activity.finishWithResultOk());
                } else {
                    finishWithResultOk();
                }
            } else {
                finishWithResultOk();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The system back button takes the same linking path as the toolbar back icon.
        onBackClick();
    }
}
