/*
 * Shows health rows for the item held by the hosting ItemDetailsActivity in one recycler view.
 * Setup first builds the empty/data adapter. If the item has no barcode, blank rows come from the
 * view model on an IO thread. Otherwise an empty ServingAdapter goes in and ItemMasterService is
 * started. Its result comes back through the event bus to onItemMasterResponse, which swaps in a
 * ServingAdapter over the returned list; a Throwable event falls back to blank rows. Bus
 * registration spans onStart to onStop.
 */
package com.valdemex.swiftshopper.ss.fragment;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseFragment;
import com.valdemex.swiftshopper.base.BaseRecyclerAdapter;
import com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty;
import com.valdemex.swiftshopper.databinding.HealthAB;
import com.valdemex.swiftshopper.service.data.ItemMasterService;
import com.valdemex.swiftshopper.ss.activity.ItemDetailsActivity;
import com.valdemex.swiftshopper.ss.adapter.ServingAdapter;
import com.valdemex.swiftshopper.ss.viewholder.HealthDataViewHolder;
import com.valdemex.swiftshopper.ss.viewholder.HealthEmptyViewHolder;
import com.valdemex.swiftshopper.ss.viewmodel.HealthVM;
import com.valdemex.swiftshopper.utils.Validations;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HealthFragment extends BaseFragment<HealthAB, HealthVM> {

    /**
     * View model received in setViewModel; it supplies the blank rows and backs
     * mBaseRecyclerAdapter.
     */
    private HealthVM mHealthVM;
    /**
     * Adapter for blank rows, with one layout for the empty holder and one for data holders; it is
     * replaced on screen whenever a ServingAdapter is set.
     */
    private BaseRecyclerAdapter<HealthVM.Health, HealthEmptyViewHolder, HealthDataViewHolder> mBaseRecyclerAdapter;
    /**
     * Holds the blank-data subscriptions so onDestroyView can drop them before the binding goes
     * away.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public static HealthFragment getFragment() {
        return new HealthFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_health;
    }


    @Override
    protected HealthVM createViewModel() {
        return new HealthVM();
    }

    @Override
    protected void setViewModel(HealthAB binding, HealthVM viewModel) {
        mHealthVM = viewModel;
        // initViews must run first, because the blank path ends in updateListView, which needs
        // mBaseRecyclerAdapter to exist.
        initViews();
        loadList();
    }

    private void loadList() {
        // Assumes the host is ItemDetailsActivity; the cast throws for any other activity.
        UserListItemWithCartQty userListItem = ((ItemDetailsActivity) getActivity()).getmUserListItemWithCartQty();
        if (Validations.isNull(userListItem.getBarcode())) {
            loadBlank();
        } else {
            // An empty ServingAdapter clears the list while the service request is pending.
            binding.rvHealth.setAdapter(new ServingAdapter(context, new ArrayList<>()));
            loadHealth(userListItem.getBarcode());
        }
    }

    private void loadBlank() {
        // The blank data is built on the IO scheduler and delivered on the main thread, because
        // updateListView touches views.
        mCompositeDisposable.add(mHealthVM.getBlankData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateListView));
    }

    private void loadHealth(String barcode) {
        ((ItemDetailsActivity) getActivity()).showLoading();
        // Nothing is returned here; the outcome arrives later as an ItemMasterResponse or
        // Throwable event.
        ItemMasterService.startItemMasterService(getActivity(), barcode);
    }


    /**
     * Runs on the main thread. It replaces whatever adapter is set with one over the response's
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemMasterResponse(ItemMasterService.ItemMasterResponse itemMasterResponse) {
        hideLoading();
        binding.rvHealth.setAdapter(new ServingAdapter(context, itemMasterResponse.getHashMapList()));
    }

    /**
     * Any Throwable posted on the bus while this fragment is registered lands here and shows blank
     * rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleError(final Throwable throwable) {
        loadBlank();
        hideLoading();
    }

    private void updateListView(List<HealthVM.Health> healths) {
        hideLoading();
        // The adapter is set again after the list update, since a ServingAdapter may currently be
        // on the view.
        mBaseRecyclerAdapter.setList(healths);
        binding.rvHealth.setAdapter(mBaseRecyclerAdapter);
    }

    private void initViews() {
        mBaseRecyclerAdapter = new BaseRecyclerAdapter<>(mHealthVM, R.layout.list_item_health_empty,
                HealthEmptyViewHolder.class, R.layout.list_item_health_data, HealthDataViewHolder.class);
        binding.rvHealth.setAdapter(mBaseRecyclerAdapter);

        // Pull-to-refresh reloads blank rows through refreshList; it does not restart the service.
        binding.srlHealth.setOnRefreshListener(this::refreshList);
    }

    private void refreshList() {
        loadBlank();
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unRegisterEventBus();
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so no pending blank-data result reaches updateListView after the
        // view is torn down.
        mCompositeDisposable.clear();
        super.onDestroyView();
    }

    private void hideLoading() {
        // Stops the pull-to-refresh spinner and also hides the activity's loading indicator
        // started in loadHealth.
        binding.srlHealth.setRefreshing(false);
        ((ItemDetailsActivity) getActivity()).hideLoading();
    }
}
