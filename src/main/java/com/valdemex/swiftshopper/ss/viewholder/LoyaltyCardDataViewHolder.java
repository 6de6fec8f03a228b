/*
 * Shows one saved loyalty card. Tapping the row opens the card, and tapping the delete area
 * removes it at once without confirmation: first from the database by card id, then from the view
 * model at the adapter position.
 */
package com.valdemex.swiftshopper.ss.viewholder;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseViewHolder;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.databinding.LoyaltyCardListsDataBinding;
import com.valdemex.swiftshopper.ss.activity.CreateNewLoyaltyCardActivity;
import com.valdemex.swiftshopper.ss.activity.LoyaltyCardDetailActivity;
import com.valdemex.swiftshopper.ss.viewmodel.LoyaltyCardFrVM;
import com.valdemex.swiftshopper.utils.preferences.LoyaltyCardPreferences;

public class LoyaltyCardDataViewHolder extends BaseViewHolder implements View.OnClickListener {

    public LoyaltyCardDataViewHolder(ViewDataBinding binding) {
        super(binding);
        initViews((LoyaltyCardListsDataBinding) binding);
    }

    @Override
    protected void onBind(int position, Object data, Object payload) {
        //Nothing to bind
        //Static view
    }

    private void initViews(LoyaltyCardListsDataBinding binding) {
        // Both listeners are set once at construction because onBind binds nothing.
        binding.foregroundView.setOnClickListener(this);
        binding.lnyDeleteGotIt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id are ignored.
        switch (v.getId()) {
            case R.id.lny_delete_got_it:
                deleteLoyaltyCard(v);
                break;
            case R.id.foregroundView:
                itemDetails(v);
                break;
        }
    }

    private void deleteLoyaltyCard(View v) {
        MySwiftShopper.getInstance().getDatabase().loyaltyCardDao().deleteLoyaltyCard(((LoyaltyCard) model).getLoyaltyCardId());
        ((LoyaltyCardFrVM) viewModel).deleteItem(getAdapterPosition());
    }

    private void itemDetails(View v) {
        // When the loyalty card checkout preference is set, the tap opens the card detail screen
        // by id with the extra true flag; otherwise it opens the create screen with the whole
        // card.
        if (LoyaltyCardPreferences.isLoyaltyCardCheckout(v.getContext())) {
            baseNavigationActivity
                    .launchActivity(LoyaltyCardDetailActivity.getActivityIntent(v.getContext(), ((LoyaltyCard) model).getLoyaltyCardId()), true);
        } else {
            baseNavigationActivity
                    .launchActivity(CreateNewLoyaltyCardActivity.getActivityIntent(v.getContext(), (LoyaltyCard) model));
        }
    }

}
