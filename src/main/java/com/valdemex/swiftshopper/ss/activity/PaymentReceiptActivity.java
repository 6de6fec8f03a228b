/*
 * Shows the receipt for a finished card payment and then checks the shopper out of the store. The
 * receipt header (date, payment method, order barcode) comes from the launch intent, and the cart
 * rows come from the view model, which also receives rounded totals. Checkout starts from a long
 * press or from the back-press dialog. It runs on an io thread: it sends analytics, may clear the
 * check-in, soft-deletes the cart, may delete checked-off list items, and logs activity and
 * frequently purchased counts. On the main thread it then opens the dashboard. Checkout reads the
 * cart snapshot kept by the last successful list load, so it sees nothing if no load has finished.
 */
package com.valdemex.swiftshopper.ss.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseRecyclerAdapter;
import com.valdemex.swiftshopper.base.LocationActivity;
import com.valdemex.swiftshopper.database.dbmodel.FrequentlyPurchasedItems;
import com.valdemex.swiftshopper.database.dbmodel.ListActivity;
import com.valdemex.swiftshopper.database.dbmodel.LocationMaster;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.databinding.PaymentReceiptAB;
import com.valdemex.swiftshopper.service.data.AnalyticsIntentService;
import com.valdemex.swiftshopper.service.data.ApiIntentService;
import com.valdemex.swiftshopper.service.data.models.request.DeleteListItem;
import com.valdemex.swiftshopper.service.data.models.success.StripeResponse;
import com.valdemex.swiftshopper.ss.viewholder.CartEmptyViewHolder;
import com.valdemex.swiftshopper.ss.viewholder.PaymentReceiptDataViewHolder;
import com.valdemex.swiftshopper.ss.viewmodel.PaymentReceiptVM;
import com.valdemex.swiftshopper.utils.DateTimeUtility;
import com.valdemex.swiftshopper.utils.DialogUtils;
import com.valdemex.swiftshopper.utils.GlideUtils;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.instore.InStoreDeviceUtil;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.belmevan.android.themelibrary.util.ThemePreferences;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentReceiptActivity extends LocationActivity<PaymentReceiptAB, PaymentReceiptVM> {

    public static final int REQUEST_PAYMENT_RECEIPT = 1004;

    /**
     * Intent key for the parcelable StripeResponse that initViews reads back with
     * getParcelableExtra.
     */
    public static final String STRIPE_DATA = "StripeData";
    private static final String ARG_PAYMENT_METHOD = "PaymentMethod";

    /**
     * Holds the cart-list subscription; loadList clears it before each reload and onDestroy clears
     * it when the screen goes away.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private BaseRecyclerAdapter<UserCart, CartEmptyViewHolder, PaymentReceiptDataViewHolder>
            mBaseRecyclerAdapter;

    /**
     * Copy of the cart as last shown. Checkout works from this copy because clearCart soft-deletes
     * the database rows before the copy is walked.
     */
    private List<UserCart> mUserCartList = new ArrayList<>();
    
    /**
     * Both extras are optional to the reader: initViews skips any it cannot find.
     */
    public static Intent getActivityIntent(Context context, StripeResponse stripeResponse, String paymentMethod) {
        Intent intent = new Intent(context, PaymentReceiptActivity.class);
        intent.putExtra(STRIPE_DATA, stripeResponse);
        intent.putExtra(ARG_PAYMENT_METHOD, paymentMethod);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Called ahead of super.onCreate, so the status bar is hidden before the base class's
        // creation steps run.
        Utility.hideStatusBar(getWindow(), true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_payment_receipt;
    }

    @Override
    protected PaymentReceiptVM createViewModel() {
        return new PaymentReceiptVM();
    }

    @Override
    protected void setViewModel(PaymentReceiptAB activityBinding, PaymentReceiptVM viewModel) {
        activityBinding.setViewModel(viewModel);
        // initViews runs here and again on every onResume, so the adapter and header views are
        // rebuilt each time.
        initViews();
    }

    @Override
    protected void onResolveLocationSettingOk() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // A fresh adapter is attached first, and loadList then fills that new adapter rather than
        // a discarded one.
        initViews();
        loadList();
    }

    @Override
    public void onDestroy() {
        mCompositeDisposable.clear();
        super.onDestroy();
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

    public void initViews() {
        mBaseRecyclerAdapter = new BaseRecyclerAdapter<>(viewModel,
                R.layout.list_item_cart_empty, CartEmptyViewHolder.class,
                R.layout.list_item_payment_receipt_data, PaymentReceiptDataViewHolder.class);
        binding.rcyListItem.setAdapter(mBaseRecyclerAdapter);

        StripeResponse stripeResponse = null;
        // Missing extras leave the matching views at their layout defaults instead of failing.
        if (getIntent() != null) {
            if (getIntent().hasExtra(STRIPE_DATA)) {
                stripeResponse = getIntent().getParcelableExtra(STRIPE_DATA);
            }
            if (getIntent().hasExtra(ARG_PAYMENT_METHOD)) {
                binding.tvPaymentTypeValue.setText(getIntent().getStringExtra(ARG_PAYMENT_METHOD));
            }
        }
        if (stripeResponse != null) {
            binding.tvDateTime.setText(DateTimeUtility.convertPaymentReceiptDateInString(stripeResponse.getData().getTransactionDate()));
            // The order id is drawn as a Code 128 barcode sized 210x56 dp. A null id, or any
            // exception from the barcode view, shows the ss_no_barcode image instead.
            try {
                if(Validations.isNotNull(stripeResponse.getData().getTrunoorderid())) {
                    binding.viewBarcode.setBarcodeData("Code 128", stripeResponse.getData().getTrunoorderid(), Utility.dpToPx(210), Utility.dpToPx(56));
                } else {
                    binding.viewBarcode.setImageResource(R.drawable.ss_no_barcode);
                }
            } catch (Exception e) {
                binding.viewBarcode.setImageResource(R.drawable.ss_no_barcode);
            }
            // The raw id text is set even when the barcode image fell back.
            binding.tvBarcodeValue.setText(stripeResponse.getData().getTrunoorderid());
        }

        binding.customFrameLayout.setActivity(this);
        binding.customFrameLayout.setActionLable(R.string.lab_return_to_home);
        // A completed long press checks out with BUTTON_NEGATIVE, so the cart is cleared but
        // checked-off list items are kept.
        binding.customFrameLayout.setOnLongPressCompleteListener(() -> checkOut(DialogInterface.BUTTON_NEGATIVE));
        // The store logo comes from the check-in preference, with the app logo drawable as the
        // fallback.
        GlideUtils.loadImageUrl(binding.ivLogo, CheckInPreference.getSmallLogo(this),
                R.drawable.ss_swift_nav_logo);
    }

    private void loadList() {
        showLoading();
        // Dropping the previous subscription keeps repeated resumes from stacking listeners that
        // would each reset the list.
        mCompositeDisposable.clear();
        // Results are delivered on the main thread because updateListView touches the adapter and
        // binding.
        mCompositeDisposable.add(viewModel.getCartItems()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateListView, this::handleError));
    }

    /**
     * The loader is hidden on failure too, so the screen is not left blocked, and the error
     * message is shown as a toast.
     */
    private void handleError(Throwable throwable) {
        throwable.printStackTrace();
        hideLoading();
        showToast(throwable.getMessage());
    }

    private void updateListView(List<UserCart> userCartList) {
        hideLoading();
        mBaseRecyclerAdapter.setList(userCartList);

        setTotalAndCount(userCartList);
    }

    /**
     * Tax is a percentage of unit price multiplied by quantity. Example: price 2.50, tax 8, qty 3
     * gives tax 2.5*8/100*3 = 0.60 and price 7.50. Totals are rounded to two decimals through
     * Math.round(x*100.0)/100.0, so 7.499 becomes 749.9, then 750, then 7.50.
     */
    private void setTotalAndCount(List<UserCart> userCartList) {
        float totalPrice = 0;
        float totalTax = 0;
        int totalQty = 0;

        for (UserCart cartItem : userCartList) {
            totalTax += ((cartItem.getPrice() * cartItem.getTax()) / 100) * cartItem.getQuantity();
            totalPrice += cartItem.getPrice() * cartItem.getQuantity();
            totalQty += cartItem.getQuantity();
        }

        viewModel.setPriceAndQuantity((float) (Math.round(totalPrice * 100.0) / 100.0),
                (float) (Math.round(totalTax * 100.0) / 100.0),
                totalQty);
        // The snapshot is refreshed only after a successful load. Checkout uses it to log activity
        // and update frequently purchased items.
        mUserCartList.clear();
        mUserCartList.addAll(userCartList);
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; leaving goes through the checkout dialog.
        showCheckOutDialog();
    }

    private void showLoading() {
        // The binding flag drives the loading indicator. checkOut and loadList set it, and their
        // success and error paths reset it.
        binding.setVisibility(true);
    }

    private void hideLoading() {
        binding.setVisibility(false);
    }

    private void showCheckOutDialog() {
        // Yes and No each forward the clicked button's constant unchanged. clearCart clears list
        // items only for BUTTON_POSITIVE, and Close does nothing.
        DialogUtils.confirm(this, R.string.dialog_checkout_list_title,
                R.string.dialog_checkout_list_desc,
                R.string.dialog_loyalty_yes, (dialogInterface, i) -> checkOut(i),
                R.string.dialog_loyalty_no, (dialogInterface, i) -> checkOut(i),
                R.string.btn_close, (dialogInterface, i) -> {

                });
    }

    private void checkOut(int isListClear) {
        showLoading();
        addItemsToFrequentList(isListClear);
    }

    private void addItemsToFrequentList(int isListClear) {
        // The blocking database and preference work is wrapped in an Observable so it runs on an
        // io thread. Its single emission moves control back to the main thread to finish.
        Observable.just(isListClear).flatMap(s -> Observable.create((ObservableEmitter<Integer> emitter) -> {

            // The loyalty card name stays empty when the checked-in place or its card is not found
            // in the database.
            String loyaltyCardName = "";
            LocationMaster locationMaster = MySwiftShopper.getInstance().getDatabase().commonDao()
                    .getLocationMaster(CheckInPreference.getCheckinPlaceId(this));
            if(locationMaster != null) {
                LoyaltyCard loyaltyCard = MySwiftShopper.getInstance().getDatabase().loyaltyCardDao()
                        .getLoyaltyCard(locationMaster.loyaltyCardId);
                if(loyaltyCard != null) {
                    loyaltyCardName = loyaltyCard.getName();
                }
            }

            AnalyticsIntentService.startCheckoutAnalytics(this, UserPreferences.getUserFullName(this),
                    CheckInPreference.getCheckinName(this), loyaltyCardName);

            trackCheckedOutOfStore();

            // The check-in and theme color are cleared only when no fixed in-store check-in is
            // set, so a device tied to a store stays checked in.
            if(InStoreDeviceUtil.getFixedStoreCheckInBean() == null) {
                CheckInPreference.storePreference(this, "");
                ThemePreferences.clearThemeColor(this);
            }


            // The cart is soft-deleted before the loops below, which is why they read
            // mUserCartList rather than the database.
            clearCart(isListClear);

            getLocation(location -> {
                // One ItemCheckout activity is recorded per unit: an item with quantity 3 produces
                // three records, all carrying the same location.
                for(UserCart item : mUserCartList) {
                    for (int i = 0; i < item.getQuantity(); i++) {
                        ListActivity.newListActivity(PaymentReceiptActivity.this, "ItemCheckout",
                                item.getUserListItemId(), 0, location, true);
                    }
                }
            });

            for (UserCart item : mUserCartList) {

                // Items are matched by name. A miss inserts a new frequently purchased row, and a
                // hit updates the existing row and raises its purchase count by one.
                final FrequentlyPurchasedItems frequentlyPurchasedItems
                        = checkIfItemAlreadyExists(item.getName());

                if (frequentlyPurchasedItems == null) {
                    insertCartItemToFrequentList(item);
                } else {
                    updateFrequentListItem(item, frequentlyPurchasedItems);
                }

            }
            // The emitted value carries no meaning; it only signals that the background checkout
            // finished.
            emitter.onNext(0);
            emitter.onComplete();
        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // The app theme is reapplied here because the background step may have
                        // cleared the stored theme color, and only then does the dashboard open.
                        trackPurchaseCompleted();
                        hideLoading();
                        Utility.setAppTheme(PaymentReceiptActivity.this);

                        launchActivity(DashboardActivity.getActivityIntent(PaymentReceiptActivity.this));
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
     * Retailer and store ids are sent as strings. If building the JSON fails, the error is printed
     * and the event is still sent with whatever was added.
     */
    private void trackCheckedOutOfStore() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(getString(R.string.event_retailerId), String.valueOf(CheckInPreference.getRetailerId(this)));
            jsonObject.put(getString(R.string.event_retailerStoreId),
                    String.valueOf(CheckInPreference.getRetailerStoreId(this)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AnalyticsIntentService.startTrackEvent(this, getString(R.string.event_checked_out_of_store),
                getString(R.string.event_check_in), jsonObject.toString());
    }

    /**
     * Soft delete: every undeleted cart row is flagged deleted and then handed to clearCartItems
     * as a batch.
     */
    private void clearCart(int isListClear) {

        List<UserCart> cartItems = MySwiftShopper.getInstance().getDatabase().userCartDao()
                .getUndeletedCartItems();

        for(UserCart cartItem : cartItems) {
            cartItem.setDeleted(true);
        }

        MySwiftShopper.getInstance().getDatabase().commonDao().clearCartItems(cartItems);

        // Only the positive dialog answer also clears the checked-off list items
        if (isListClear == DialogInterface.BUTTON_POSITIVE) {
            clearList();
        }
    }

    /**
     * The server delete is queued for all checked-off items first; each item is then removed
     * locally by its user list item id.
     */
    private void clearList() {
        List<UserListItem> userListItemList = MySwiftShopper.getInstance().getDatabase()
                .userListItemDao().getAllCheckedOffItems();

        ApiIntentService.startDeleteListItem(this,
                DeleteListItem.fromUserListItemList(this, userListItemList));

        for (UserListItem userListItem : userListItemList) {
            MySwiftShopper.getInstance().getDatabase().userListItemDao()
                    .deleteUserListItemByUserListItemId(userListItem.getUserListItemId());
        }
    }

    /**
     * A null result is what makes addItemsToFrequentList insert a new row instead of updating.
     */
    private FrequentlyPurchasedItems checkIfItemAlreadyExists(String name) {
        return MySwiftShopper.getInstance().getDatabase().frequentPurchasedItemsDao()
                .getItemByName(name);
    }

    private void insertCartItemToFrequentList(UserCart cartItem) {
        MySwiftShopper.getInstance().getDatabase().frequentPurchasedItemsDao()
                .insert(FrequentlyPurchasedItems.fromUserCart(cartItem));
    }

    /**
     * The existing row is refreshed from the cart item, with its total purchase count raised by
     * one, and then written back.
     */
    private void updateFrequentListItem(UserCart cartItem, FrequentlyPurchasedItems frequentlyPurchasedItems) {
        MySwiftShopper.getInstance().getDatabase().frequentPurchasedItemsDao()
                .update(FrequentlyPurchasedItems.updateAndIncrementTotalPurchaseByOne(cartItem,
                        frequentlyPurchasedItems));
    }

    /**
     * Sent on the main thread only after the background checkout has emitted, just before the
     * dashboard opens.
     */
    private void trackPurchaseCompleted() {
        AnalyticsIntentService.startTrackEvent(this, getString(R.string.event_purchase_completed),
                getString(R.string.event_checkout));
    }
}
