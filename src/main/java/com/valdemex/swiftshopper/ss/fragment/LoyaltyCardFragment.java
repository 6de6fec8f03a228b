/*
 * Shows the user's loyalty cards in a pull-to-refresh list, or an empty-state layout when there
 * are none. On resume it asks the view model for the card count off the main thread and switches
 * which layout is visible. Only when that count is positive does it fetch the cards and hand them
 * to the adapter. Pull-to-refresh reloads the cards but not the count. Every load subscription
 * goes into one container that is cleared on pause, so results do not reach the views after the
 * fragment pauses.
 */
package com.valdemex.swiftshopper.ss.fragment;

import android.content.Context;
import android.view.View;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseFragment;
import com.valdemex.swiftshopper.base.BaseRecyclerAdapter;
import com.valdemex.swiftshopper.base.BaseViewHolder;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.databinding.LoyaltyCardFrAB;
import com.valdemex.swiftshopper.databinding.LoyaltyCardListsDataBinding;
import com.valdemex.swiftshopper.service.data.AnalyticsIntentService;
import com.valdemex.swiftshopper.ss.activity.CreateNewLoyaltyCardActivity;
import com.valdemex.swiftshopper.ss.viewholder.LoyaltyCardDataViewHolder;
import com.valdemex.swiftshopper.ss.viewholder.LoyaltyCardEmptyViewHolder;
import com.valdemex.swiftshopper.ss.viewmodel.LoyaltyCardFrVM;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LoyaltyCardFragment extends BaseFragment<LoyaltyCardFrAB, LoyaltyCardFrVM> implements
        View.OnClickListener {

    /**
     * Holds every live load subscription; clear() is used rather than dispose(), so the container
     * stays usable and the next onResume can add to it again.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private BaseRecyclerAdapter<LoyaltyCard, LoyaltyCardEmptyViewHolder, LoyaltyCardDataViewHolder>
            mBaseRecyclerAdapter;

    /**
     * Factory with no arguments; each call builds a fresh fragment.
     */
    public static LoyaltyCardFragment getFragment() {
        return new LoyaltyCardFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Records one page view each time the fragment attaches to a context.
        AnalyticsIntentService.startTrackPageView(context, getString(R.string.page_view_cards));
    }

    @Override
    protected LoyaltyCardFrVM createViewModel() {
        return new LoyaltyCardFrVM();
    }

    @Override
    protected void setViewModel(LoyaltyCardFrAB binding, LoyaltyCardFrVM model) {
        binding.setViewModel(model);
        model.setBinding(binding);
        // initViews reads binding, so it must run after the binding has been set here.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadLoyaltyCardList();
    }

    public void initViews() {
        binding.btnAddCard.setOnClickListener(this);

        // The adapter gets the view model plus two layout/holder pairs: one for the empty state
        // and one for data rows.
        mBaseRecyclerAdapter = new BaseRecyclerAdapter<LoyaltyCard,
                LoyaltyCardEmptyViewHolder, LoyaltyCardDataViewHolder>(viewModel,
                R.layout.loyalty_card_lists_empty, LoyaltyCardEmptyViewHolder.class,
                R.layout.loyalty_card_lists_data, LoyaltyCardDataViewHolder.class) {
            @Override
            public void onViewRecycled(BaseViewHolder holder) {
                super.onViewRecycled(holder);
                // Only data rows carry the coordinator layout, so empty-state holders are skipped
                // when recycled.
                if (holder instanceof LoyaltyCardDataViewHolder) {
                    ((LoyaltyCardListsDataBinding) ((LoyaltyCardDataViewHolder) holder).
                            binding).coordinatorLayout.sync();
                }
            }
        };

        binding.rcyList.setAdapter(mBaseRecyclerAdapter);
        // A swipe reloads only the card items; which layout is visible is not recomputed until the
        // next resume.
        binding.srlDeals.setOnRefreshListener(() -> LoyaltyCardFragment.this.refreshList());
    }

    private void refreshList() {
        loadCurrentLoyaltyCardItems();
    }

    @Override
    public void onPause() {
        super.onPause();
        mCompositeDisposable.clear();
    }

    private void loadLoyaltyCardList() {
        // The count query subscribes on the IO scheduler and delivers on the main thread, where
        // the views are touched.
        mCompositeDisposable.add(viewModel.getLoyaltyCardCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> updateUIForLoyaltyCardList(integer),
                        e -> handleError(e)));
    }

    private void loadCurrentLoyaltyCardItems() {
        mCompositeDisposable.add(viewModel.geLoyaltyCardItems()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loyaltyCards -> updateLoyaltyCardListItemsView(loyaltyCards),
                        e -> handleError(e)));
    }

    private void handleError(Throwable e) {
        // Stops the refresh spinner so a failed pull does not leave it running.
        e.printStackTrace();
        binding.srlDeals.setRefreshing(false);
    }

    private void updateLoyaltyCardListItemsView(List<LoyaltyCard> loyaltyCards) {
        // Setting the list also ends the swipe spinner started by a pull.
        mBaseRecyclerAdapter.setList(loyaltyCards);
        binding.srlDeals.setRefreshing(false);
    }

    private void updateUIForLoyaltyCardList(int count) {
        // Example: a count of 0 hides the list, shows the empty layout and loads nothing; a count
        // of 3 shows the list and then loads the items.
        binding.srlDeals.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        binding.rlyLoyaltyCardEmpty.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
        if (count > 0) {
            loadCurrentLoyaltyCardItems();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the add-card button is handled; clicks on any other view do nothing.
        switch (view.getId()) {
            case R.id.btn_add_card:
                onCreateNewLoyaltyCardClick();
                break;
        }
    }

    private void onCreateNewLoyaltyCardClick() {
        // A new, empty LoyaltyCard is passed so the editor opens for creating a card.
        launchActivity(CreateNewLoyaltyCardActivity.getActivityIntent(getContext(), new LoyaltyCard()));
    }

    @Override
    protected int getLayout() {
        return R.layout.frag_loyaltycards;
    }
}
