/*
 * Shows the shopping cart from a reactive query and lets the user scan items into it or start
 * checkout. A scan result flows into addItemToCart, which matches the barcode against cart rows,
 * then list items, then stored or newly created list items, and ends in addUserCartInDirect, which
 * inserts or increments the cart row, logs activity and analytics, and may cross off the list
 * item. The static helpers accept null fragments; when given, those refresh the cart count and
 * toolbar. The cart subscription is made on resume and cleared on pause.
 */
package com.valdemex.swiftshopper.ss.fragment;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseRecyclerAdapter;
import com.valdemex.swiftshopper.base.BaseViewHolder;
import com.valdemex.swiftshopper.base.LocationFragment;
import com.valdemex.swiftshopper.database.AppDatabase;
import com.valdemex.swiftshopper.database.CommonDao;
import com.valdemex.swiftshopper.database.dbmodel.ListActivity;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty;
import com.valdemex.swiftshopper.databinding.CartWithScanBinding;
import com.valdemex.swiftshopper.databinding.ListItemCartDataBinding;
import com.valdemex.swiftshopper.model.api.ApiService;
import com.valdemex.swiftshopper.service.data.AnalyticsIntentService;
import com.valdemex.swiftshopper.service.data.ApiIntentService;
import com.valdemex.swiftshopper.service.data.ListsSingleton;
import com.valdemex.swiftshopper.service.data.models.request.CheckListItems;
import com.valdemex.swiftshopper.service.data.models.success.UPCDetailsBean;
import com.valdemex.swiftshopper.ss.activity.CheckOutActivity;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.ss.activity.PleaseChooseActivity;
import com.valdemex.swiftshopper.ss.activity.ScanToCartActivity;
import com.valdemex.swiftshopper.ss.viewholder.CartDataViewHolder;
import com.valdemex.swiftshopper.ss.viewholder.CartEmptyViewHolder;
import com.valdemex.swiftshopper.ss.viewmodel.CartWithScanViewModel;
import com.valdemex.swiftshopper.utils.DateTimeUtility;
import com.valdemex.swiftshopper.utils.MyLocationUtils;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.instore.InStoreDeviceUtil;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;

public class CartWithScanFragment extends LocationFragment<CartWithScanBinding, CartWithScanViewModel> implements View.OnClickListener {

    /* Defines */
    public static final int REQUEST_SCAN_BARCODE = 1012;

    /* Variables */
    private BaseRecyclerAdapter<UserCart, CartEmptyViewHolder, CartDataViewHolder> mBaseRecyclerAdapter;
    /**
     * Holds the current cart subscription; it is cleared on pause and before each reload, so only
     * one subscription is live at a time.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public static CartWithScanFragment getFragment() {
        return new CartWithScanFragment();
    }

    /**
     * Runs on the calling thread and writes the database directly, so each step is finished before
     * the cart count refresh at the end of addUserCartInDirect.
     */
    public static void addItemToCart(MyLocationUtils myLocationUtils,
                                     Activity activity,
                                     Intent data,
                                     CartWithScanFragment cartWithScanFragment,
                                     BottomTabsFragment bottomTabsFragment) {
        String bvStr = data.getStringExtra(ScanToCartActivity.ARG_BARCODE_VALUE);
        String btStr = data.getStringExtra(ScanToCartActivity.ARG_BARCODE_TYPE);
        UPCDetailsBean upcDetailsBean = data.getParcelableExtra(ScanToCartActivity.ARG_UPC_DETAILS);
        UserListItem userListItem = data.getParcelableExtra(ScanToCartActivity.ARG_USER_LIST_ITEM);
        // Reversing the DAO's order makes the search run from the other end of the cart, and the
        // first match wins.
        List<UserCart> userCartItems = MySwiftShopper.getInstance().getDatabase().userCartDao().getUndeletedCartItems();
        Collections.reverse(userCartItems);
        UserCart cartItem = null;
        for (UserCart userCartItem : userCartItems) {
            boolean isIntheCartAlready = false;
            // Barcodes match when either contains the other, so a stored "12345" matches a scanned
            // "012345"; cart rows with an empty barcode are skipped.
            if (!TextUtils.isEmpty(userCartItem.getBarcode())
                    && (userCartItem.getBarcode().contains(bvStr)
                    || bvStr.contains(userCartItem.getBarcode())))
                isIntheCartAlready = true;
            if (isIntheCartAlready) {
                cartItem = userCartItem;
                break;
            }
        }
        // A cart row already holding this barcode is bumped by one, and a success toast with
        // analytics follows only when the update reports changed rows.
        if (cartItem != null) {
            cartItem.setQuantity(cartItem.getQuantity() + 1);
            cartItem.setUpdateDate(DateTimeUtility.getCurrentDateTimeInString());
            long rowsUpdated = MySwiftShopper.getInstance().getDatabase().commonDao().updateUserCart(cartItem);
            if (rowsUpdated > 0) {
                showToast(activity, activity.getString(R.string.msg_cart_item_added_successfully));
                AnalyticsIntentService.startItemScanToCartAnalytics(activity, cartItem.getName());
                AnalyticsIntentService.startItemScanAddToCartAnalytics(activity, cartItem.getName());
            }
            // The linked list item is looked up by the cart row's list item id so it can be
            // crossed off if the new quantity covers it.
            crossOffUserListItem(activity, cartItem,
                    MySwiftShopper.getInstance().getDatabase().userListItemDao().getUserListItemById(cartItem.getUserListItemId()));
        } else {
            // An id of 0 means the scanned item is not tied to a stored list row, as with the
            // blank UserListItem the scan button passes.
            if (userListItem.getUserListItemId() == 0) {
                UserListItem userListItemParam = null;
                // The current list, as chosen in preferences, is searched for an item that is not
                // yet checked off and whose barcode matches by the same two-way containment test.
                List<UserListItemWithCartQty> userListItems = UserListItemWithCartQty.getSortedListBy(activity, UserListPreferences.getUserListId(activity));
                for (UserListItemWithCartQty userListItem1 : userListItems) {
                    if (!TextUtils.isEmpty(userListItem1.getBarcode()) && !TextUtils.isEmpty(bvStr) && (userListItem1.getBarcode().contains(bvStr) || bvStr.contains(userListItem1.getBarcode())) && !userListItem1.isCheckedOff()) {
                        userListItemParam = UserListItem.fromUserListWithCartQty(userListItem1);
                        break;
                    }
                }
                if (userListItemParam != null) {
                    addUserCartInDirect(myLocationUtils, activity, MySwiftShopper.getInstance().getDatabase().commonDao(), userListItemParam, cartWithScanFragment, bottomTabsFragment, upcDetailsBean);
                } else {
                    // No list match, so a stored item under list id 0 with this barcode, type and
                    // name is sought; if found, it is refreshed from the scan details and added to
                    // the cart.
                    UserListItem userListItemExit = MySwiftShopper.getInstance().getDatabase().commonDao().getExitUserListItemByUserListIdAndNameAndBarcodeAndType(0, upcDetailsBean.getBarcode(), upcDetailsBean.getBarcodeType(), upcDetailsBean.getName());
                    if (userListItemExit != null) {
                        userListItemExit.setQuantity(userListItemExit.getQuantity() + 1);
                        userListItemExit.setUpdateDate(DateTimeUtility.getCurrentDateTimeInString());
                        // Marking it unsynced flags the edit as local, pending sync.
                        userListItemExit.setSync(false);
                        userListItemExit.setName(upcDetailsBean.getName());
                        userListItemExit.setDescription(upcDetailsBean.getDescription());
                        userListItemExit.setImage(upcDetailsBean.getImageURL());
                        userListItemExit.setCategory(upcDetailsBean.getCategoryId(activity));
                        userListItemExit.setAisleNumber(upcDetailsBean.getItemLocation());
                        userListItemExit.setPrice(upcDetailsBean.getPrice());
                        userListItemExit.setSize(upcDetailsBean.getSize());
                        // A null tax or one that fails to parse becomes 0.0f; for example "8.25"
                        // stores 8.25f and "abc" stores 0.0f.
                        try {
                            if (Validations.isNotNull(upcDetailsBean.getTax()))
                                userListItemExit.setTax(Float.parseFloat(upcDetailsBean.getTax()));
                            else
                                userListItemExit.setTax(0.0f);
                        } catch (NumberFormatException e) {
                            userListItemExit.setTax(0.0f);
                        }
                        MySwiftShopper.getInstance().getDatabase().commonDao().updateUserListItem(userListItemExit);
                        // Two separate activity records are logged, each after its own location
                        // lookup, one for the scan and one for the list item update.
                        getLocation(myLocationUtils, location -> ListActivity.newListActivity(activity, "ScanBarcode", userListItemExit.getUserListItemId(), userListItemExit.getServerId(), location, true));
                        getLocation(myLocationUtils, location -> ListActivity.newListActivity(activity, "UpdateListItem", userListItemExit.getUserListItemId(), userListItemExit.getServerId(), location, true));
                        addUserCartInDirect(myLocationUtils, activity, MySwiftShopper.getInstance().getDatabase().commonDao(), userListItemExit, cartWithScanFragment, bottomTabsFragment, upcDetailsBean);
                    } else {
                        // A new list item is built from the scan details and read back by its
                        // returned row id so that the cart row gets the stored ids.
                        long userListItemId = MySwiftShopper.getInstance().getDatabase().commonDao().insertUserListItem(UserListItem.fromUPCDetailsBean(activity, upcDetailsBean));
                        UserListItem userListItemParam2 = MySwiftShopper.getInstance().getDatabase().commonDao().getUserListItemByUserListItemId(userListItemId);
                        // When the read-back finds nothing, no activity is logged and nothing is
                        // added to the cart.
                        if (userListItemParam2 != null) {
                            getLocation(myLocationUtils, location -> ListActivity.newListActivity(activity, "ScanBarcode", userListItemParam2.getUserListItemId(), userListItemParam2.getServerId(), location, true));
                            getLocation(myLocationUtils, location -> ListActivity.newListActivity(activity, "CreateListItem", userListItemParam2.getUserListItemId(), userListItemParam2.getServerId(), location, true));
                            addUserCartInDirect(myLocationUtils, activity, MySwiftShopper.getInstance().getDatabase().commonDao(), userListItemParam2, cartWithScanFragment, bottomTabsFragment, upcDetailsBean);
                        }
                    }
                }
            } else {
                // The scanned item belongs to a known list row, so that row takes the scanned
                // barcode and type in memory and in the database before it is added to the cart.
                userListItem.setBarcode(bvStr);
                userListItem.setBarcodeType(btStr);
                AppDatabase.getInstance(activity).userListItemDao().updateBarcode(userListItem.getUserListItemId(), bvStr, btStr);
                addUserCartInDirect(myLocationUtils, activity, AppDatabase.getInstance(activity).commonDao(), userListItem, cartWithScanFragment, bottomTabsFragment, upcDetailsBean);
            }
        }
    }

    /**
     * Crosses off only when the cart has at least the listed quantity; for example, a list
     * quantity of 3 with 2 in the cart stays open, and the third scan makes 3 >= 3 and crosses it
     * off.
     */
    private static void crossOffUserListItem(Activity activity, UserCart cartItem, UserListItem listItem) {
        if(cartItem.getQuantity() >= listItem.getQuantity()) {
            listItem.setCheckedOff(true);
            MySwiftShopper.getInstance().getDatabase().userListItemDao().crossOffUserListItem(listItem.getUserListItemId());
        }
        // The check request and the list reload run on every call, whether or not the item was
        // crossed off.
        CheckListItems checkListItems = CheckListItems.fromUserListItem(activity, listItem);
        ApiIntentService.startCheckListItem(activity, checkListItems);
        ListsSingleton.getInstance().loadUserList(activity);
    }

    private static void addUserCartInDirect(MyLocationUtils myLocationUtils,
                                            Activity activity,
                                            CommonDao commonDao,
                                            UserListItem listItem,
                                            CartWithScanFragment cartWithScanFragment,
                                            BottomTabsFragment bottomTabsFragment,
                                            UPCDetailsBean upcDetailsBean) {
        UserCart userCartParam;
        // A positive count means a cart row already exists for this list item, so it is fetched
        // and its quantity raised by one instead of a second row being inserted.
        if (commonDao.isExitCartItemByUserListItemId(listItem.getUserListItemId()) > 0) {
            userCartParam = commonDao.getCartItemByUserListItemId(listItem.getUserListItemId());
            userCartParam.setQuantity(userCartParam.getQuantity() + 1);
            userCartParam.setUpdateDate(DateTimeUtility.getCurrentDateTimeInString());
            long row = commonDao.updateUserCart(userCartParam);
            if (row > 0) {
                showToast(activity, activity.getString(R.string.msg_cart_item_added_successfully));
                AnalyticsIntentService.startItemScanToCartAnalytics(activity, userCartParam.getName());
                AnalyticsIntentService.startItemScanAddToCartAnalytics(activity,userCartParam.getName());
            }
            // Cross-off runs even when the update changed no rows, using the in-memory raised
            // quantity.
            crossOffUserListItem(activity, userCartParam, listItem);
        } else {
            userCartParam = new UserCart();
            // A new cart row copies the list item's data and takes the scan's deal id as a string.
            userCartParam.initUserListItemToUserCart(listItem);
            userCartParam.setDealId(String.valueOf(upcDetailsBean.getDealId()));
            long row = commonDao.insertUserCart(userCartParam);
            if (row > 0) {
                getLocation(myLocationUtils, location -> ListActivity.newListActivity(activity, "AddListItemToCart", listItem.getUserListItemId(), listItem.getServerId(), location, true));
                showToast(activity, activity.getString(R.string.msg_cart_item_added_successfully));
                // A count of 1 right after a successful insert means this was the first cart item,
                // which triggers the first-time analytics event.
                if (commonDao.getCountCartItem() == 1) {
                    AnalyticsIntentService.startItemScanToCartFirstTimeAnalytics(activity);
                }
                AnalyticsIntentService.startItemScanToCartAnalytics(activity,userCartParam.getName());
                AnalyticsIntentService.startItemScanAddToCartAnalytics(activity,userCartParam.getName());
            }
            crossOffUserListItem(activity, userCartParam, listItem);
        }
        // The fragments are optional, so the static callers can pass null and skip the count or
        // toolbar refresh.
        if (cartWithScanFragment != null) {
            cartWithScanFragment.updateCartItemsCount();
        }
        if (bottomTabsFragment != null) {
            bottomTabsFragment.setupToolbarForBottomTabs();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_cart_with_scan;
    }

    @Override
    protected CartWithScanViewModel createViewModel() {
        return new CartWithScanViewModel();
    }

    @Override
    protected void setViewModel(CartWithScanBinding binding, CartWithScanViewModel viewModel) {
        binding.setViewModel(viewModel);
        // The view model gets the binding as well, and initViews runs only after both are set
        // because it uses the binding's views and the view model.
        viewModel.setBinding(binding);
        initViews();
    }

    @Override
    protected void onResolveLocationSettingOk() {

    }

    @Override
    public void onLocationSuccess(Location location) {

    }

    @Override
    public void onLocationFailure(Exception e) {

    }

    @Override
    public void onResolutionNeeded(Exception e) {

    }

    @Override
    public void onResume() {
        super.onResume();
        loadList();
        // The laser scanner flag is re-read on each resume and passed to the layout.
        binding.setUseLaserScanner(InStoreDeviceUtil.hasLaserScanner());
    }

    @Override
    public void onPause() {
        // Clearing here drops the cart subscription so no results reach the views while paused;
        // onResume subscribes again.
        mCompositeDisposable.clear();
        super.onPause();
    }

    public void initViews() {
        // The adapter shows the empty-cart layout or data rows, and the view model is handed in
        // with the two layouts and holder classes.
        mBaseRecyclerAdapter = new BaseRecyclerAdapter<UserCart, CartEmptyViewHolder, CartDataViewHolder>(viewModel, R.layout.list_item_cart_empty, CartEmptyViewHolder.class
                , R.layout.list_item_cart_data, CartDataViewHolder.class) {
            @Override
            public void onViewRecycled(BaseViewHolder holder) {
                super.onViewRecycled(holder);
                // Only data rows have the coordinator layout, so empty-state holders are skipped.
                if (holder instanceof CartDataViewHolder) {
                    ListItemCartDataBinding binding = (ListItemCartDataBinding) ((CartDataViewHolder) holder).binding;
                    binding.coordinatorLayout.sync();
                }
            }
        };
        binding.rcyCart.setAdapter(mBaseRecyclerAdapter);
        Utility.applyRecylclerViewDivider(getContext(), binding.rcyCart);
        binding.btnCheckout.setOnClickListener(this);
        binding.tvTapToScan.setOnClickListener(this);

    }


    /**
     * load cart list
     */
    private void loadList() {
        showLoading();
        // If the view model is not yet set, the loader shown just above stays visible because no
        // query runs to hide it.
        if (mCompositeDisposable == null || viewModel == null) {
            return;
        }
        // Results switch to the main thread because the callbacks touch the adapter and binding.
        // The subscription is kept in the composite disposable, replacing any earlier one.
        mCompositeDisposable.clear();
        mCompositeDisposable.add(viewModel.getCartItems()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateListView, this::handleError));
    }

    /**
     * Errors hide the loader and show the throwable's message as a toast.
     */
    private void handleError(Throwable e) {
        e.printStackTrace();
        hideLoading();
        showToast(e.getMessage());
    }

    /**
     * Each emission replaces the whole adapter list and recomputes totals and count from that same
     * list.
     */
    private void updateListView(List<UserCart> list) {
        hideLoading();
        mBaseRecyclerAdapter.setList(list);
        viewModel.setTotalAndCount(list);
    }

    private void showLoading() {
        // The binding may be null when these run outside the view's lifetime, so visibility is
        // changed only when it exists.
        if (binding != null) {
            binding.setVisibility(true);
        }
    }

    private void hideLoading() {
        if (binding != null) {
            binding.setVisibility(false);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_checkout: {
                // Checkout goes ahead only when the view model allows it; otherwise an empty-cart
                // toast is shown.
                if (viewModel.isCheckoutEnabled()) {
                    // Example: with the first flag on, the fly-pass flag off and the fly-thru flag
                    // on, checkout opens in please-choose mode; with the first flag off, the cart
                    // checkout opens directly; with the first flag on and the other two off, a
                    // no-configuration toast is shown.
                    if (CheckInPreference.isTrunoEnabled(context)) {
                        if (CheckInPreference.isFlyPassEnabled(context)) {
                            launchActivity(PleaseChooseActivity.getActivityIntent(context), PleaseChooseActivity.RC_PLEASE_CHOOSE);
                        } else if (CheckInPreference.isFlyThruEnabled(context)) {
                            Intent intent = CheckOutActivity.getActivityIntentForPleaseChoose(context);
                            launchActivity(intent, CheckOutActivity.REQUEST_CHECKOUT);
                        } else {
                            showToast(getString(R.string.no_checkout_configuration_for_store));
                        }
                    } else {
                        Intent intent = CheckOutActivity.getActivityIntentForCart(context);
                        launchActivity(intent, CheckOutActivity.REQUEST_CHECKOUT);
                    }
                } else {
                    showToast(getString(R.string.your_cart_is_empty));
                }
                break;
            }

            case R.id.tvTapToScan:
                // A blank UserListItem is sent with the scan request, so its id of 0 takes the
                // unlinked-item path in addItemToCart.
                launchActivity(ScanToCartActivity.getActivityIntent(context, new UserListItem()), ScanToCartActivity.RC_SCAN_TO_CART);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ScanToCartActivity.RC_SCAN_TO_CART && resultCode == Activity.RESULT_OK && data != null) {
            // This fragment is passed so its cart count refreshes; the bottom tabs fragment is
            // null here because updateCartItemsCount reaches the parent itself.
            addItemToCart(mMyLocationUtils, getActivity(), data, this, null);
        } else if ((requestCode == PleaseChooseActivity.RC_PLEASE_CHOOSE ||
                requestCode == CheckOutActivity.REQUEST_CHECKOUT) &&
                resultCode == Activity.RESULT_OK) {
            // A successful checkout or choice restores the dashboard toolbar and then leaves the
            // cart through the activity's back handling.
            Activity activity = getActivity();
            if (activity != null) {
                ((DashboardActivity) activity).setupToolbarForDashboard();
                activity.onBackPressed();
            }
        } else if (requestCode == REQUEST_SCAN_BARCODE &&
                data != null && data.getExtras() != null) {
            // A barcode scan result is read from the "UpcDetail" extra and stored as a loyalty
            // card, then local data is synced, but only on RESULT_OK and when the extra is
            // present.
            UPCDetailsBean upcDetailsBean = data.getExtras().getParcelable("UpcDetail");
            if (upcDetailsBean != null) {
                if (resultCode == Activity.RESULT_OK) {
                    MySwiftShopper.getInstance().getDatabase().loyaltyCardDao().insertLoyaltyCard(LoyaltyCard.fromUpcDetails(context, upcDetailsBean));
                    ApiService.syncLocalData(context);
                }
            }
        }
    }

    /**
     * Reloads the cart and, when hosted inside the bottom tabs fragment, refreshes its toolbar
     * too.
     */
    private void updateCartItemsCount() {
        loadList();
        Fragment fragment = getParentFragment();
        if (fragment != null && fragment instanceof BottomTabsFragment) {
            ((BottomTabsFragment) getParentFragment()).setupToolbarForBottomTabs();
        }
    }
}
