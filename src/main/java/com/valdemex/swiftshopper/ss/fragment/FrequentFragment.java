/*
 * Shows the frequently purchased items with a search box that filters them. The view model
 * supplies Rx streams for the full list and for filtered results, and both feed updateListView,
 * which replaces the adapter contents. Each search change swaps out the single filter subscription
 * held in mFilterDisposable. onPause disposes every subscription, and onResume reloads the list
 * and reapplies the current query when nothing is subscribed. EventBus events posted while the
 * fragment is started hide the loading indicator.
 */
package com.valdemex.swiftshopper.ss.fragment;

import android.content.Context;
import android.support.v7.widget.SearchView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseFragment;
import com.valdemex.swiftshopper.base.BaseRecyclerAdapter;
import com.valdemex.swiftshopper.database.dbmodel.FrequentlyPurchasedItems;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.databinding.FrequentAB;
import com.valdemex.swiftshopper.service.data.AnalyticsIntentService;
import com.valdemex.swiftshopper.service.data.FileDownloadIntentService;
import com.valdemex.swiftshopper.ss.viewholder.FrequentDataViewHolder;
import com.valdemex.swiftshopper.ss.viewholder.FrequentEmptyViewHolder;
import com.valdemex.swiftshopper.ss.viewmodel.FrequentVM;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FrequentFragment extends BaseFragment<FrequentAB, FrequentVM>
        implements SearchView.OnQueryTextListener {

    /**
     * Holds the full-list and filter subscriptions. It is emptied in onPause, and onResume uses
     * its size to decide whether to resubscribe.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * The one filter subscription currently active, kept so a new query can drop the previous one.
     */
    private Disposable mFilterDisposable;

    private BaseRecyclerAdapter<FrequentlyPurchasedItems, FrequentEmptyViewHolder,
            FrequentDataViewHolder> mBaseRecyclerAdapter;

    public static FrequentFragment getFragment() {
        return new FrequentFragment();
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_frequent;
    }

    @Override
    protected FrequentVM createViewModel() {
        return new FrequentVM();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A page view is tracked on every attach.
        AnalyticsIntentService.startTrackPageView(context,
                getString(R.string.page_view_frequent));
    }

    @Override
    protected void setViewModel(FrequentAB binding,
                                FrequentVM viewModel) {
        binding.setViewModel(viewModel);
        // The view model also receives the binding, besides the binding receiving the view model.
        viewModel.setBinding(binding);
        initViews();
        loadFrequentList();
    }

    private void initViews() {
        mBaseRecyclerAdapter =
                new BaseRecyclerAdapter<>(
                        viewModel,
                        R.layout.list_item_frequent_empty, FrequentEmptyViewHolder.class,
                        R.layout.list_item_frequent_data, FrequentDataViewHolder.class);

        binding.rvFrequent.setAdapter(mBaseRecyclerAdapter);

        // Pull-to-refresh reloads the unfiltered list. The text in the search view is left as it
        // is.
        binding.srlFrequent.setOnRefreshListener(() -> refreshList());

        binding.svFrequent.setOnQueryTextListener(this);

    }

    private void refreshList() {
        loadFrequentList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposing here brings the container's size back to 0, which onResume checks.
        mCompositeDisposable.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After onPause has cleared everything, the full list is reloaded and the search text
        // still in the view is applied again. Whichever stream emits last sets what the list
        // shows.
        if (mCompositeDisposable.size() == 0) {
            loadFrequentList();
            onQueryTextChange(binding.svFrequent.getQuery().toString());
        }
    }

    private void loadFrequentList() {
        // Resets the view model's query before subscribing to the full list.
        viewModel.setQuery("");

        mCompositeDisposable.add(
                viewModel.getFrequentItems()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::updateListView));
    }

    private void updateListView(List<FrequentlyPurchasedItems> frequentlyPurchasedItems) {
        mBaseRecyclerAdapter.setList(frequentlyPurchasedItems);
        // Stops the pull-to-refresh spinner after each update, whether from the full list or a
        // filter.
        binding.srlFrequent.setRefreshing(false);
    }

    // Search View methods
    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit to the default handling; filtering already happens on
        // every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        if (mFilterDisposable != null) {
            // CompositeDisposable.remove also disposes, so the previous query's results stop
            // arriving before the new subscription starts.
            mCompositeDisposable.remove(mFilterDisposable);
        }
        mFilterDisposable =
                viewModel.getFilteredData(s)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::updateListView, this::handleError);
        mCompositeDisposable.add(mFilterDisposable);

        // Returning true marks the text change as handled.
        return true;
    }

    private void handleError(Throwable e) {
        // Filter errors are only logged, and the list keeps its last contents.
        e.printStackTrace();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileDownloadStatus(FileDownloadIntentService.FileDownloadStatus fileDownloadStatus) {
        binding.setVisibility(false);
        // Status 1 passes silently; any other status shows the message as a toast.
        if (fileDownloadStatus.getStatus() != 1) {
            showToast(fileDownloadStatus.getMessage());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemUpdateSuccess(UserListItem userListItem) {
        hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemInsertSuccess(
            com.valdemex.swiftshopper.service.data.models.success.UserListItem userListItem) {
        hideLoading();
    }


    private void hideLoading() {
        binding.setVisibility(false);
    }


}
