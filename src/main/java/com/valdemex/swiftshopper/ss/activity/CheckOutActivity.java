/*
 * Shows the shopper's cart as a swipeable pager with one card per cart item, and runs checkout for
 * it. setViewModel reads the launch mode, sets up the views, then loads cart items on an io
 * thread. When the Truno preference is on, barcoded items are replaced by one order barcode card
 * built from the view model's request. Checkout can start from the pager's checkout callback
 * through a dialog, or from a long press on the frame layout. It logs activity, sends analytics,
 * clears the cart (and, on "yes", checked-off list items) and updates frequently-purchased
 * records, then finishes with OK.
 */
package com.valdemex.swiftshopper.ss.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BasePagerAdapter;
import com.valdemex.swiftshopper.base.LocationActivity;
import com.valdemex.swiftshopper.database.dbmodel.FrequentlyPurchasedItems;
import com.valdemex.swiftshopper.database.dbmodel.ListActivity;
import com.valdemex.swiftshopper.database.dbmodel.LocationMaster;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.databinding.LayoutCheckOutBinding;
import com.valdemex.swiftshopper.service.data.AnalyticsIntentService;
import com.valdemex.swiftshopper.service.data.ApiIntentService;
import com.valdemex.swiftshopper.service.data.models.request.CheckListItems;
import com.valdemex.swiftshopper.service.data.models.request.DeleteListItem;
import com.valdemex.swiftshopper.service.data.models.success.CreateOrderResponse;
import com.valdemex.swiftshopper.ss.dialogfragment.CheckoutCompletedDialogFragment;
import com.valdemex.swiftshopper.ss.viewmodel.CheckOutListVM;
import com.valdemex.swiftshopper.utils.CustomFrameLayout;
import com.valdemex.swiftshopper.utils.DialogUtils;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.instore.InStoreDeviceUtil;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.valdemex.swiftshopper.widget.barcode.AndroidBarcodeView;
import com.belmevan.android.themelibrary.util.ThemePreferences;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the pager's page listener, the completed-dialog listener and the long-press
 * listener, so every checkout trigger ends up in this class.
 */
public class CheckOutActivity extends LocationActivity<LayoutCheckOutBinding, CheckOutListVM>
        implements ViewPager.OnPageChangeListener,
        CheckoutCompletedDialogFragment.DialogListener,
        CustomFrameLayout.OnLongPressCompleteListener {
    public static final int REQUEST_CHECKOUT = 1002;
    /**
     * Launch-mode extra; parseIntent defaults it to 0, and for 0 initViews leaves both the footer
     * and the frame layout at their layout defaults.
     */
    private static final String ARG_FROM = "From";
    private static final int FROM_CART = 1;
    private static final int FROM_PLEASE_CHOOSE = 2;
    /**
     * Holds the cart-load and Truno subscriptions; it is cleared in onDestroy so their results no
     * longer reach this activity after it is destroyed.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private BasePagerAdapter<UserCart> mBasePagerAdapter;
    private int mFrom;

    /**
     * Copy of the last cart list loaded, taken before any Truno rewrite; onDeleteClick removes
     * from it by pager index and checkout iterates it.
     */
    private List<UserCart> mUserCartList = new ArrayList<>();

    public static Intent getActivityIntentForCart(Context context) {
        return getActivityIntent(context, FROM_CART);
    }

    public static Intent getActivityIntentForPleaseChoose(Context context) {
        return getActivityIntent(context, FROM_PLEASE_CHOOSE);
    }

    private static Intent getActivityIntent(Context context, int from) {
        Intent intent = new Intent(context, CheckOutActivity.class);
        intent.putExtra(ARG_FROM, from);
        return intent;
    }

    /**
     * Must run before initViews, which branches on mFrom.
     */
    private void parseIntent() {
        mFrom = getIntent().getIntExtra(ARG_FROM, 0);
    }

    /**
     *
     * Set toolbar
     */
    private void setToolbar() {
        CheckOutActivity activity = CheckOutActivity.this;
        // Both the back icon and the logo go through onBackPressed, which finishes with a
        // cancelled result and no checkout.
        binding.customToolbar.builder()
                .setLeft1(R.drawable.ic_back, v -> activity.onBackPressed())
                .setLogo(CheckInPreference.getSmallLogo(this), v -> activity.onBackPressed());
    }

    @Override
    protected CheckOutListVM createViewModel() {
        return new CheckOutListVM();
    }

    /**
     * Order matters: parseIntent sets mFrom for initViews, and loadList needs the views ready
     * before its result arrives.
     */
    @Override
    protected void setViewModel(LayoutCheckOutBinding binding, CheckOutListVM viewModel) {
        binding.setViewModel(viewModel);
        parseIntent();
        initViews();
        loadList();
        AnalyticsIntentService.startTrackPageView(this, getString(R.string.page_view_checkout));
        setToolbar();
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_check_out;
    }

    /**
     * Location is obtained through getLocation callbacks in delete and checkout instead, so these
     * hooks stay empty.
     */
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
    protected void onResolveLocationSettingOk() {

    }

    /**
     * With Truno enabled the pager gets no checkout listener, so checkout is reached only through
     * the long-press frame. From the cart exactly one of footer and frame is visible; from "please
     * choose" the frame is always used.
     */
    public void initViews() {
        binding.viewPager.addOnPageChangeListener(this);

        if (CheckInPreference.isTrunoEnabled(this)) {
            binding.viewPager.setOnCheckoutListener(null);
        } else {
            binding.viewPager.setOnCheckoutListener(this::showCheckOutDialog);
        }
        binding.customFrameLayout.setActivity(this);

        if (mFrom == FROM_CART) {
            binding.rlyFooter.setVisibility(CheckInPreference.isTrunoEnabled(this) ? View.GONE : View.VISIBLE);
            binding.customFrameLayout.setVisibility(CheckInPreference.isTrunoEnabled(this) ? View.VISIBLE : View.GONE);
        } else if (mFrom == FROM_PLEASE_CHOOSE) {
            binding.rlyFooter.setVisibility(View.GONE);
            binding.customFrameLayout.setVisibility(View.VISIBLE);
        }
        binding.customFrameLayout.setOnLongPressCompleteListener(this);


        binding.setIsTrunoEnabled(CheckInPreference.isTrunoEnabled(this));
    }

    /**
     *
     * Load a list of cart items
     */
    private void loadList() {
        // Shows the loader, queries cart items on an io thread and handles the result on the main
        // thread; an error only hides the loader.
        showLoading();
        CheckOutActivity activity = CheckOutActivity.this;
        mCompositeDisposable.add(viewModel.getCartItemsForDisplay()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(activity::checkWithTrunoOrUpdateList, this::handleError));
    }

    /**
     *
     * Show loading
     */
    private void showLoading() {
        binding.setVisibility(true);
    }

    /**
     *
     * Hide loading
     */
    private void hideLoading() {
        binding.setVisibility(false);
    }

    /**
     *
     * Check with truno
     * @param userCartList of type list
     */
    private void checkWithTrunoOrUpdateList(List<UserCart> userCartList) {
        // The copy is separate from the argument, so onTrunoResponse can rewrite the display list
        // without changing mUserCartList.
        mUserCartList.clear();
        mUserCartList.addAll(userCartList);
        if (CheckInPreference.isTrunoEnabled(this)) {
            checkWithTruno(userCartList);
        } else {
            updateListView(userCartList);
        }
    }

    /**
     *
     * Check with truno
     * @param userCartList item for which truno api is called
     */
    private void checkWithTruno(List<UserCart> userCartList) {
        Observable<CreateOrderResponse> request = viewModel.checkWithTruno(this, userCartList);
        // A null request means the view model has nothing to send, so the cart is shown unchanged.
        if (request == null) {
            updateListView(userCartList);
        } else {
            CheckOutActivity activity = CheckOutActivity.this;
            mCompositeDisposable.add(request.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> activity.onTrunoResponse(userCartList, response),
                            activity::onTrunoApiError));
        }
    }

    /**
     *
     * Failure of truno
     * @param throwable of type throwable
     */
    private void onTrunoApiError(Throwable throwable) {
        // Reloads the cart and goes straight to updateListView, so a failed Truno call is not
        // retried and the plain cart is shown.
        throwable.printStackTrace();
        CheckOutActivity activity = CheckOutActivity.this;
        mCompositeDisposable.add(viewModel.getCartItemsForDisplay()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(activity::updateListView, this::handleError));
    }

    /**
     *
     * Response of truno
     * @param userCartList to display item
     * @param createOrderResponse response of api
     */
    private void onTrunoResponse(List<UserCart> userCartList, CreateOrderResponse createOrderResponse) {
        // Example: cart [A with barcode, B without, C with] becomes [B], then the order card is
        // inserted first, giving [order, B] as the pages.
        List<UserCart> orderedItems = new ArrayList<>();
        for (UserCart userCart : userCartList) {
            if (!TextUtils.isEmpty(userCart.getBarcode())) {
                orderedItems.add(userCart);
            }
        }
        // removeAll matches by UserCart.equals, the same instances collected just above.
        userCartList.removeAll(orderedItems);

        UserCart order = new UserCart();
        // The processor order number serves as both the barcode value and the card name, rendered
        // as Code 128.
        order.setBarcode(createOrderResponse.getData().getProcessorOrderNumber());
        order.setBarcodeType("Code 128");
        order.setName(createOrderResponse.getData().getProcessorOrderNumber());

        // Index 0 makes the order barcode the first page.
        userCartList.add(0, order);

        updateListView(userCartList);
    }

    /**
     *
     * Update the list of cart item
     * @param userCartList to diplay cart item
     */
    private void updateListView(List<UserCart> userCartList) {
        // Builds a new adapter on every load, so pages always match the latest list. An empty list
        // finishes with a cancelled result; for example, deleting the last item reloads an empty
        // cart and closes the screen.
        hideLoading();

        mBasePagerAdapter = new BasePagerAdapter<UserCart>(this) {

            @Override
            public int getViewType(int position) {
                // The layout is chosen by whether a barcode is present; the two layouts differ, so
                // the binder below branches on the same test.
                return Validations.isNotNull(getItemAtPosition(position).getBarcode())
                        ? R.layout.list_item_check_out_with_barcode
                        : R.layout.list_item_check_out_without_barcode;
            }

            @Override
            public View bindDataAndReturnView(ViewGroup container, View view, UserCart data,
                                              int position, int viewType) {
                TextView tvName = view.findViewById(R.id.txt_item_name);
                TextView tvCode = view.findViewById(R.id.txt_item_code);
                if (Validations.isNotNull(data.getBarcode())) {
                    Drawable drawableLeft = ContextCompat.getDrawable(view.getContext(),
                            R.drawable.green_stripe_half);
                    DrawableCompat.setTint(drawableLeft, ThemePreferences.getThemeColor(CheckOutActivity.this));

                    // The same tinted stripe is placed on both sides of the code text.
                    tvCode.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, drawableLeft, null);

                    AndroidBarcodeView imageView = view.findViewById(R.id.view_barcode);

                    // A cart number of 0 shows the plain name, or with Truno on the order title
                    // built from the checked-in name; a non-zero number is shown alongside the
                    // name through number_item_name.
                    if (data.getCartNo() == 0) {
                        if (!CheckInPreference.isTrunoEnabled(CheckOutActivity.this)) {
                            tvName.setText(Validations.isNullThenEmpty(data.getName()));
                        } else {
                            tvName.setText(getString(R.string.item_name_order, CheckInPreference.getName(CheckOutActivity.this)));
                        }
                    } else {
                        tvName.setText(getString(R.string.number_item_name, data.getCartNo(),
                                Validations.isNullThenEmpty(data.getName())));
                    }
                    tvCode.setText(Validations.isNullThenEmpty(data.getBarcode()));
                    try {
                        // Draws the barcode at 210 by 100 dp converted to pixels; without a
                        // barcode type a placeholder image is shown instead.
                        if (Validations.isNotNull(data.getBarcode()) && Validations.isNotNull(data.getBarcodeType())) {
                            imageView.setBarcodeData(data.getBarcodeType(), data.getBarcode(),
                                    Utility.dpToPx(210), Utility.dpToPx(100));
                        } else {
                            imageView.setImageResource(R.drawable.ss_no_barcode);
                        }
                    } catch (Exception e) {
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.ss_no_barcode);
                        }
                    }


                } else {
                    Drawable drawableBottom = ContextCompat.getDrawable(view.getContext(),
                            R.drawable.green_stripe_full);
                    DrawableCompat.setTint(drawableBottom, ThemePreferences.getThemeColor(CheckOutActivity.this));
                    view.findViewById(R.id.txt_item_desc).setBackground(drawableBottom);
                    if (data.getCartNo() == 0) {
                        tvName.setText(Validations.isNullThenEmpty(data.getName()));
                    } else {
                        tvName.setText(getString(R.string.number_item_name, data.getCartNo(),
                                Validations.isNullThenEmpty(data.getName())));
                    }
                    if (Validations.isNotNull(data.getItemCode())) {
                        tvCode.setText(data.getItemCode());
                    } else {
                        tvCode.setText(R.string.txt_no_barcode_item_code);
                    }
                }
                // The binder attaches the view to the container itself before returning it.
                container.addView(view);

                return view;
            }
        };

        binding.viewPager.setAdapter(mBasePagerAdapter);
        mBasePagerAdapter.setItems(userCartList);
        if (userCartList.size() > 0) {
            setPageNumber(1);
        } else {
            finishWithResultCancel();
        }
    }

    /**
     * The view's tag toggles between 1 and 2: tag 1 sets angle 0 and stores 2; anything else sets
     * -90 and stores 1. The tag must parse as an integer or parseInt throws.
     */
    public void onImageRotateClick(View view) {
        if (Integer.parseInt(String.valueOf(view.getTag())) == 1) {
            binding.rotateLayout.setAngle(0);
            view.setTag(2);
        } else {
            binding.rotateLayout.setAngle(-90);
            view.setTag(1);
        }
    }

    /**
     * With quantity 3 the card stays with quantity 2; with quantity 1 the item is marked deleted,
     * the list-item API is notified and the card is gone after the reload. A DeleteFromCheckout
     * activity is logged with the current location.
     */
    public void onDeleteClick(View view) {

        mUserCartList.remove(binding.viewPager.getCurrentItem());

        UserCart userCart = mBasePagerAdapter.getItemAtPosition(binding.viewPager.getCurrentItem());

        if (userCart.getQuantity() > 1) {
            userCart.setQuantity(userCart.getQuantity() - 1);
        } else {
            userCart.setDeleted(true);
            callCheckListItemApi(userCart);
        }
        CheckOutActivity activity = CheckOutActivity.this;
        getLocation(location -> ListActivity.newListActivity(activity,
                "DeleteFromCheckout",
                userCart.getUserListItemId(),
                0, location, true));

        // The update is written before loadList re-queries, so the reloaded pages reflect the
        // change.
        MySwiftShopper.getInstance().getDatabase().userCartDao().update(userCart);
        loadList();
    }

    /**
     *
     * Call check list item api for the list item of a removed cart item
     * @param userCart removed cart item
     */
    private void callCheckListItemApi(UserCart userCart) {
        // Looks up the linked list item by id; if none exists, no request is sent.
        UserListItem userListItem = MySwiftShopper.getInstance().
                getDatabase().
                userListItemDao().
                get(userCart.getUserListItemId());

        if (userListItem != null) {
            CheckListItems checkListItems = CheckListItems.fromUserListItem(this, userListItem);
            ApiIntentService.startCheckListItem(this, checkListItems);
        }
    }

    /**
     *
     * Show checkout dialog
     */
    private void showCheckOutDialog() {
        CheckOutActivity activity = CheckOutActivity.this;
        // "Yes" and "No" both check out and differ only in the button id, which clearList depends
        // on; "Close" just clears the pager's dialog-shown flag.
        DialogUtils.confirm(this, R.string.dialog_checkout_list_title, R.string.dialog_checkout_list_desc,
                R.string.dialog_loyalty_yes, (dialog, which) -> activity.checkOut(which),
                R.string.dialog_loyalty_no, (dialog, which) -> activity.checkOut(which),
                R.string.btn_close, (dialog, which) -> binding.viewPager.setDialogShown(false));
    }

    /**
     *
     * Checkout of shop
     * @param which dialog button that was clicked
     */
    private void checkOut(int which) {
        // Clears the pager's dialog-shown flag, as the Close button does.
        binding.viewPager.setDialogShown(false);
        showLoading();
        addItemsToFrequentList(which);
    }

    /**
     *
     * Add item to frequent purchase list
     * @param which dialog button that was clicked
     */
    private void addItemsToFrequentList(int which) {
        // Runs the whole checkout inside Observable.create on an io thread: loyalty name lookup,
        // activity logging, analytics, check-in reset, cart clearing and frequent-item updates.
        // The single emitted value then finishes the activity on the main thread.
        CheckOutActivity activity = CheckOutActivity.this;
        Observable.<Integer>create(emitter -> {
            // Stays empty when the checked-in place has no location master or linked loyalty card.
            String loyaltyCard = "";
            LocationMaster locationMaster = MySwiftShopper.getInstance().getDatabase().commonDao()
                    .getLocationMaster(CheckInPreference.getCheckinPlaceId(activity));
            if (locationMaster != null) {
                LoyaltyCard loyaltyCard1 = MySwiftShopper.getInstance().getDatabase().loyaltyCardDao()
                        .getLoyaltyCard(locationMaster.loyaltyCardId);
                if (loyaltyCard1 != null) {
                    loyaltyCard = loyaltyCard1.getName();
                }
            }

            activity.getLocation(location -> {
                // With Truno enabled, one checkout activity is logged per unit of quantity
                for (UserCart userCart : mUserCartList) {
                    // With Truno on, a quantity of 3 logs three ItemCheckout entries and a
                    // quantity of 0 logs none; otherwise each cart entry logs exactly one.
                    if (CheckInPreference.isTrunoEnabled(activity)) {
                        for (int quantityCount = 0; quantityCount < userCart.getQuantity(); quantityCount++) {
                            ListActivity.newListActivity(activity,
                                    "ItemCheckout", userCart.getUserListItemId(),
                                    0, location, true);
                        }

                    } else {
                        ListActivity.newListActivity(activity,
                                "ItemCheckout", userCart.getUserListItemId(),
                                0, location, true);
                    }
                }
            });


            AnalyticsIntentService.startCheckoutAnalytics(activity,
                    UserPreferences.getUserFullName(activity),
                    CheckInPreference.getCheckinName(activity),
                    loyaltyCard);
            trackCheckedOutOfStore();

            // Only a device without a fixed-store check-in loses its check-in and theme color; a
            // device pinned to one store stays checked in.
            if (InStoreDeviceUtil.getFixedStoreCheckInBean() == null) {
                CheckInPreference.storePreference(activity, "");
                ThemePreferences.clearThemeColor(activity);
            }

            // Clearing the database cart first does not affect the loop below, which reads the
            // in-memory mUserCartList.
            clearCart(which);

            for (UserCart userCart : mUserCartList) {
                // Frequent items are matched by name: a new name inserts a record, while an
                // existing one is updated through the DAO.
                FrequentlyPurchasedItems frequentlyPurchasedItems = checkIfItemAlreadyExists(userCart.getName());
                if (frequentlyPurchasedItems == null) {
                    insertCartItemToFrequentList(userCart);
                } else {
                    updateFrequentListItem(userCart, frequentlyPurchasedItems);
                }
            }

            // The value itself is ignored; its arrival in onNext is what finishes the checkout.
            emitter.onNext(0);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer value) {
                        // Reapplies the app theme after the theme color may have been cleared
                        // above, then returns OK to the caller.
                        trackPurchaseCompleted();
                        hideLoading();
                        Utility.setAppTheme(CheckOutActivity.this);
                        finishWithResultOk();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the retailer and store ids as strings in the event's JSON payload; it is called from
     * the io-thread checkout.
     */
    private void trackCheckedOutOfStore() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(getString(R.string.event_retailerId), String.valueOf(CheckInPreference.getRetailerId(this)));
            jsonObject.put(getString(R.string.event_retailerStoreId), String.valueOf(CheckInPreference.getRetailerStoreId(this)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AnalyticsIntentService.startTrackEvent(this,
                getString(R.string.event_checked_out_of_store),
                getString(R.string.event_check_in),
                jsonObject.toString());
    }

    private void trackPurchaseCompleted() {
        AnalyticsIntentService.startTrackEvent(this,
                getString(R.string.event_purchase_completed),
                getString(R.string.event_checkout));
    }


    /**
     * Used as the error path of the cart queries; it hides the loader so the screen is not left
     * spinning.
     */
    public void handleError(Throwable throwable) {
        hideLoading();
        throwable.printStackTrace();
    }

    /**
     * Writes back the record returned by updateAndIncrementTotalPurchaseByOne for this cart item.
     */
    private void updateFrequentListItem(UserCart userCart, FrequentlyPurchasedItems frequentlyPurchasedItems) {
        MySwiftShopper.getInstance()
                .getDatabase()
                .frequentPurchasedItemsDao()
                .update(FrequentlyPurchasedItems.updateAndIncrementTotalPurchaseByOne(userCart, frequentlyPurchasedItems));
    }

    /**
     * Creates a new frequent-purchase record from the cart item.
     */
    private void insertCartItemToFrequentList(UserCart userCart) {
        MySwiftShopper.getInstance()
                .getDatabase()
                .frequentPurchasedItemsDao()
                .insert(FrequentlyPurchasedItems.fromUserCart(userCart));
    }

    /**
     * Returns null when no record has this name, which selects the insert branch in checkout.
     */
    private FrequentlyPurchasedItems checkIfItemAlreadyExists(String itemName) {
        return MySwiftShopper.getInstance()
                .getDatabase()
                .frequentPurchasedItemsDao()
                .getItemByName(itemName);
    }

    /**
     *
     * Clear cart item from database
     * @param which dialog button that was clicked
     */
    private void clearCart(int which) {
        // Marks every undeleted cart row as deleted and hands them to clearCartItems; only the
        // positive button also clears checked-off list items.
        List<UserCart> userCartList = MySwiftShopper.getInstance().getDatabase().userCartDao().getUndeletedCartItems();
        for (UserCart userCart : userCartList) {
            userCart.setDeleted(true);
        }
        MySwiftShopper.getInstance().getDatabase().commonDao().clearCartItems(userCartList);

        if (which == DialogInterface.BUTTON_POSITIVE) {
            clearList();
        }
    }

    /**
     *
     * Delete checked-off items from the list
     */
    private void clearList() {
        // Sends one delete request for all checked-off items, then removes each of them locally by
        // its list item id.
        List<UserListItem> clearList = MySwiftShopper.getInstance().getDatabase().userListItemDao().getAllCheckedOffItems();
        ApiIntentService.startDeleteListItem(this, DeleteListItem.fromUserListItemList(this, clearList));
        for (UserListItem userListItem : clearList) {
            MySwiftShopper.getInstance().getDatabase().userListItemDao().deleteUserListItemByUserListItemId(userListItem.getUserListItemId());
        }
    }

    /**
     * Shows a 1-based page number against the adapter count, for example 3 with five cards when
     * the third page is selected.
     */
    public void setPageNumber(int pageNumber) {
        binding.txtStatus.setText(getString(R.string.item_count, pageNumber, mBasePagerAdapter.getCount()));
    }

    /**
     * Jumps back to the first card, which is the order barcode when Truno added one.
     */
    public void onRefreshClick(View view) {
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pager positions are zero-based, so 1 is added.
        setPageNumber(position + 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Treated as a negative answer: the cart is cleared but list items are kept. The dashboard is
     * launched right away, while the checkout work is still running on its io thread.
     */
    @Override
    public void onDialogDismiss() {
        checkOut(DialogInterface.BUTTON_NEGATIVE);
        Utility.setAppTheme(CheckOutActivity.this);
        launchActivity(DashboardActivity.getActivityIntent(CheckOutActivity.this));
    }

    @Override
    public void onBackPressed() {
        // Leaving this way returns a cancelled result and performs no checkout.
        finishWithResultCancel();
    }

    @Override
    public void onDestroy() {
        // Disposes the pending subscriptions before the views go away.
        mCompositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    public void onLongPressComplete() {
        // A completed long press checks out exactly as a dismissed completed-dialog does.
        onDialogDismiss();
    }
}
