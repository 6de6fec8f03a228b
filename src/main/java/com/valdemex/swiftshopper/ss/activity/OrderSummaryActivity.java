/*
 * Runs the order summary and checkout screen: it loads the cart through the view model, lists its
 * lines with a tax-inclusive total, and pays with Google Pay. initViews creates the payments
 * client that isReadyToPay and payWithGoogle use, so setViewModel calls it first, and the Buy
 * button stays disabled until isReadyToPay reports success. A Google Pay token goes to
 * createTrunoOrder, which may first post the barcoded items to the retailer API, then
 * stripePayment starts StripeApiIntentService. Its outcome comes back through EventBus
 * subscribers, which are registered in onStart and unregistered in onStop.
 */
package com.valdemex.swiftshopper.ss.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.base.BaseRecyclerAdapter;
import com.valdemex.swiftshopper.base.BaseViewHolder;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.databinding.OrderSummaryAB;
import com.valdemex.swiftshopper.service.data.ApiInterface;
import com.valdemex.swiftshopper.service.data.RetrofitUtils;
import com.valdemex.swiftshopper.service.data.StripeApiIntentService;
import com.valdemex.swiftshopper.service.data.models.request.CreateOrderRequest;
import com.valdemex.swiftshopper.service.data.models.request.Orderdetail;
import com.valdemex.swiftshopper.service.data.models.request.StripeRequest;
import com.valdemex.swiftshopper.service.data.models.success.CreateOrderResponse;
import com.valdemex.swiftshopper.service.data.models.success.StripeResponse;
import com.valdemex.swiftshopper.ss.dialogfragment.CheckoutCompletedDialogFragment;
import com.valdemex.swiftshopper.ss.viewholder.CartEmptyViewHolder;
import com.valdemex.swiftshopper.ss.viewholder.OrderSummaryDataViewHolder;
import com.valdemex.swiftshopper.ss.viewmodel.OrderSummaryVM;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.SessionPreference;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.CardRequirements;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.model.Token;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class OrderSummaryActivity extends BaseNavigationActivity<OrderSummaryAB, OrderSummaryVM> implements View.OnClickListener {
    /**
     * Shows an empty-cart row layout or one order-summary row per UserCart, filled by
     * updateListView from the cart query.
     */
    private BaseRecyclerAdapter<UserCart, CartEmptyViewHolder, OrderSummaryDataViewHolder> mBaseRecyclerAdapter;
    /**
     * Holds the cart query and the order API subscription so onDestroy can cancel both before
     * their callbacks touch views that are gone.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private PaymentsClient mPaymentsClient;
    /**
     * Must differ from PaymentReceiptActivity.REQUEST_PAYMENT_RECEIPT, because onActivityResult
     * tells the two results apart only by request code.
     */
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 53;

    public static Intent getActivityIntent(Context context) {
        return new Intent(context, OrderSummaryActivity.class);
    }

    @Override
    protected OrderSummaryVM createViewModel() {
        return new OrderSummaryVM();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_summary;
    }


    @Override
    protected void setViewModel(OrderSummaryAB binding, OrderSummaryVM viewModel) {
        binding.setViewModel(viewModel);
        initViews();
        loadList();
        isReadyToPay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar is rebuilt on every resume; the logo's click handler closes the screen with
        // a cancel result, like the back button.
        setToolbar();
    }

    @Override
    public void onDestroy() {
        mCompositeDisposable.dispose();
        super.onDestroy();
    }

    private void setToolbar() {
        binding.customToolbar.builder()
                .setLeft1(R.drawable.ic_back, view -> onBackPressed())
                .setLogo(CheckInPreference.getSmallLogo(this), view -> finishWithResultCancel())
                .setTitle(getString(R.string.lab_order_summary), null);
    }

    public void initViews() {
        // The Stripe SDK is configured here with the same publishable key that
        // createTokenizationParameters sends to Google Pay.
        PaymentConfiguration.init("pk_live_YOUR_PUBLISHABLE_KEY");
        mPaymentsClient =
                Wallet.getPaymentsClient(
                        this,
                        new Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_TEST).build());

        mBaseRecyclerAdapter = new BaseRecyclerAdapter<UserCart, CartEmptyViewHolder, OrderSummaryDataViewHolder>(viewModel, R.layout.list_item_cart_empty, CartEmptyViewHolder.class
                , R.layout.list_item_order_summary_data, OrderSummaryDataViewHolder.class) {
            @Override
            public void onViewRecycled(BaseViewHolder holder) {
                super.onViewRecycled(holder);
            }
        };
        binding.rcyCart.setAdapter(mBaseRecyclerAdapter);
        binding.btnBuyPwg.setOnClickListener(this);
        // Disabled until isReadyToPay gets a true result, so no payment can start before Google
        // Pay is known to be available.
        binding.btnBuyPwg.setEnabled(false);
    }

    private void loadList() {
        showLoading();
        // Only the delivery is moved to the main thread; the thread the cart query runs on is left
        // to viewModel.getCartItems().
        mCompositeDisposable.add(
                viewModel.getCartItems()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::updateListView, this::updateListHandleError));
    }

    private void updateListHandleError(Throwable throwable) {
        throwable.printStackTrace();
        hideLoading();
        showToast(throwable.getMessage());
    }

    private void updateListView(List<UserCart> items) {
        hideLoading();
        mBaseRecyclerAdapter.setList(items);
        // The total is recomputed from the list just shown, so the displayed total matches the
        // rows in the adapter.
        setTotalAndCount(items);
    }

    private void setTotalAndCount(List<UserCart> list) {
        // Sums each line's price and tax scaled by quantity, then adds the tax to the price.
        // Example: price 10, tax 8 and quantity 3 give tax 10*8/100*3 = 2.4 and price 30, so the
        // total is 32.4. The count passed on is the number of cart lines, not the sum of their
        // quantities.
        float totalPrice = 0;
        float totalBaseTax = 0;
        for (UserCart userCart : list) {
            totalBaseTax = totalBaseTax + (userCart.getPrice() * userCart.getTax()) / 100.0F * userCart.getQuantity();
            totalPrice = totalPrice + userCart.getPrice() * userCart.getQuantity();
        }
        totalPrice = totalPrice + totalBaseTax;
        viewModel.setPriceAndQuantity(totalPrice, totalBaseTax, list.size());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_buy_pwg:
                payWithGoogle();
                break;
        }
    }

    private void payWithGoogle() {
        // The loading state stays on until onActivityResult or a later payment step hides it.
        showLoading();

        PaymentDataRequest request = createPaymentDataRequest();
        if (request != null) {
            Task<PaymentData> task = mPaymentsClient.loadPaymentData(request);
            // AutoResolveHelper shows the Google Pay sheet and delivers its result to
            // onActivityResult under LOAD_PAYMENT_DATA_REQUEST_CODE.
            AutoResolveHelper.resolveTask(task, this, LOAD_PAYMENT_DATA_REQUEST_CODE);
        }
    }

    /**
     * Checks whether Google Pay can pay with a card or a tokenized card. This runs at start-up and
     * again after every failed, canceled or finished payment, so the button is enabled only while
     * the check passes.
     */
    private void isReadyToPay() {
        showLoading();
        IsReadyToPayRequest request =
                IsReadyToPayRequest.newBuilder()
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                        .build();

        Task<Boolean> task = mPaymentsClient.isReadyToPay(request);
        task.addOnCompleteListener(
                completedTask -> {
                    try {
                        // getResult with ApiException.class rethrows a Play services failure as
                        // that checked exception, which is caught below and shown as a toast.
                        boolean result = completedTask.getResult(ApiException.class);

                        if (result) {
                            binding.btnBuyPwg.setEnabled(true);
                        } else {
                            showToast(R.string.msg_no_google_pay);
                        }
                    } catch (ApiException exception) {
                        showToast(exception.getLocalizedMessage());
                    }
                    // Runs on every outcome, so the loading state set at the start of the check is
                    // always cleared.
                    hideLoading();
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Screen started with request code 1004; an OK result closes this screen as well
            case PaymentReceiptActivity.REQUEST_PAYMENT_RECEIPT:
                if (resultCode == Activity.RESULT_OK) {
                    finishWithResultOk();
                }
                break;
            case LOAD_PAYMENT_DATA_REQUEST_CODE:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // On success the token string is taken from the payment data; for the
                        // Stripe gateway set in createTokenizationParameters, stripePayment later
                        // parses it with Token.fromString.
                        PaymentData paymentData = PaymentData.getFromIntent(data);
                        String token = paymentData.getPaymentMethodToken().getToken();
                        createTrunoOrder(token);
                        break;
                    case Activity.RESULT_CANCELED:
                        // Canceling or failing in the sheet ends the attempt: the loading state is
                        // cleared and isReadyToPay runs again.
                        hideLoading();
                        showToast(R.string.msg_payment_canceled);
                        isReadyToPay();
                        break;
                    case AutoResolveHelper.RESULT_ERROR:
                        hideLoading();
                        Status status = AutoResolveHelper.getStatusFromIntent(data);
                        showToast(getString(R.string.msg_got_error_pay, status.getStatusMessage()));
                        isReadyToPay();
                        break;
                    default:
                        break;
                }
        }
    }

    /**
     * Tells Google Pay to tokenize the card for Stripe as the gateway, using the merchant id,
     * publishable key and Stripe version given here.
     */
    private PaymentMethodTokenizationParameters createTokenizationParameters() {
        return PaymentMethodTokenizationParameters.newBuilder()
                .setPaymentMethodTokenizationType(WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY)
                .addParameter("gateway", "stripe")
                .addParameter("gatewayMerchantId", "YOUR_GATEWAY_MERCHANT_ID")
                .addParameter("stripe:publishableKey", "pk_live_YOUR_PUBLISHABLE_KEY")
                .addParameter("stripe:version", "5.1.0")
                .build();
    }

    private PaymentDataRequest createPaymentDataRequest() {
        // The total is formatted with Locale.US and two decimals so the decimal point is always a
        // dot whatever the device locale; 32.4 becomes "32.40". It is sent as a final USD price,
        // and cards are limited to four networks.
        PaymentDataRequest.Builder request =
                PaymentDataRequest.newBuilder()
                        .setTransactionInfo(
                                TransactionInfo.newBuilder()
                                        .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                                        .setTotalPrice(String.format(Locale.US, "%.2f", viewModel.getPrice()))
                                        .setCurrencyCode("USD")
                                        .build())
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                        .setCardRequirements(
                                CardRequirements.newBuilder()
                                        .addAllowedCardNetworks(Arrays.asList(
                                                WalletConstants.CARD_NETWORK_AMEX,
                                                WalletConstants.CARD_NETWORK_DISCOVER,
                                                WalletConstants.CARD_NETWORK_MASTERCARD,
                                                WalletConstants.CARD_NETWORK_VISA))
                                        .build());

        request.setPaymentMethodTokenizationParameters(createTokenizationParameters());
        return request.build();
    }

    @Override
    public void onBackPressed() {
        finishWithResultCancel();
    }

    private void showLoading() {
        // The binding's visibility flag drives the loading indicator; TRUE shows it and FALSE
        // hides it.
        binding.setVisibility(Boolean.TRUE);
    }

    private void hideLoading() {
        binding.setVisibility(Boolean.FALSE);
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

    /**
     * If tokenId does not parse into a Token, no payment request is sent and an error is shown.
     */
    private void stripePayment(String tokenId, String processorOrderNumber) {
        // The tokenId is the Google Pay token string; only a string that parses into a Stripe
        // Token leads to a payment request.
        Token token = Token.fromString(tokenId);
        if (token != null) {
            StripeRequest request = new StripeRequest();
            request.setAmount(viewModel.getPrice());
            request.setUserId(UserPreferences.getUserId(this));
            request.setRetailerStoreId(CheckInPreference.getRetailerStoreId(this));
            // The Stripe token id parsed from the Google Pay token is sent
            request.setToken(token.getId());
            // The order id sent to Stripe takes one of three forms. With no processor order
            // number, it is the first 11 digits of the current time in milliseconds, so
            // 1234567890123 gives "12345678901". An 11-character number is used as it is. Any
            // other number gets the character 5 appended, so "1234567890" becomes "12345678905".
            if (TextUtils.isEmpty(processorOrderNumber)) {
                String timestamp = String.valueOf(Calendar.getInstance().getTimeInMillis()).substring(0, 11);
                request.setTrunoorderid(timestamp);
            } else {
                if (processorOrderNumber.length() == 11) {
                    request.setTrunoorderid(processorOrderNumber);
                } else {
                    request.setTrunoorderid(processorOrderNumber + 5);
                }
            }
            MySwiftShopper mySwiftShopper = MySwiftShopper.getInstance();
            // The retailer's loyalty card barcode goes into the order detail; if no card is stored
            // for the retailer, the "none" string resource is sent instead.
            LoyaltyCard retailerLoyaltyCard = mySwiftShopper.getDatabase().loyaltyCardDao().getLoyaltyCardByRetailerId(CheckInPreference.getRetailerId(this));
            Orderdetail orderdetail = new Orderdetail(retailerLoyaltyCard != null ? retailerLoyaltyCard.getBarcode() : getString(R.string.none), viewModel.getUserCartList());
            request.setOrderdetail(orderdetail);
            Timber.e(request.toString());
            // The payment runs in StripeApiIntentService, and its result comes back as a
            // StripeResponse or Throwable event handled by the two subscriber methods below.
            StripeApiIntentService.startStripePayment(this, request);
        } else {
            hideLoading();
            showToast(getString(R.string.msg_got_error_pay, ""));
            isReadyToPay();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateListView(StripeResponse response) {
        hideLoading();
        Timber.e(response.toString());
        if (response.isStatus()) {
            CheckoutCompletedDialogFragment dialogFragment = CheckoutCompletedDialogFragment.getDialogFragment(getString(R.string.lab_show_receipt), response, getString(R.string.swift_shopper_flypass), "");
            showDialogFragment(dialogFragment);
        } else {
            showToast(response.getMessage());
        }

        isReadyToPay();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleError(Throwable throwable) {
        hideLoading();
        showToast(throwable.getMessage());
        isReadyToPay();
    }

    /**
     * Builds the order from cart lines that have a barcode, using the barcode as the UPC, a weight
     * of "0" and the line's deal id. Example: with three lines of which one has no barcode, two
     * order details are sent. If no line has a barcode, the API call is skipped and stripePayment
     * runs with an empty order number, so the time-based id is used.
     */
    public void createTrunoOrder(String token) {
        showLoading();
        CreateOrderRequest request = new CreateOrderRequest();
        request.setRetailerStoreId(CheckInPreference.getRetailerStoreId(this));
        request.setRetailerId(CheckInPreference.getRetailerId(this));
        request.setSessionId(SessionPreference.getSessionId(this));
        request.setUserId(UserPreferences.getUserId(this));
        List<CreateOrderRequest.OrderDetail> orderDetail = new ArrayList<>();
        for (UserCart userCart : viewModel.getUserCartList()) {
            if (!TextUtils.isEmpty(userCart.getBarcode())) {
                CreateOrderRequest.OrderDetail orderDetails = new CreateOrderRequest.OrderDetail();
                orderDetails.setQuantity(String.valueOf(userCart.getQuantity()));
                orderDetails.setUpc(userCart.getBarcode());
                orderDetails.setWeight(String.valueOf(0));
                orderDetails.setDealId(userCart.getDealId());
                orderDetail.add(orderDetails);
            }
        }
        request.setOrderDetail(orderDetail);
        request.setType(3);
        if (request.getOrderDetail().size() > 0) {
            ApiInterface apiInterface = RetrofitUtils.provideApiInterface(this, "https://retailerapi.example/api/v1/");
            mCompositeDisposable.add(
                    apiInterface.createTrunoOrder(request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(createOrderResponse -> onTrunoResponse(token, createOrderResponse),
                                    this::onTrunoApiError));
        } else {
            stripePayment(token, "");
        }

    }

    /**
     * An order API failure stops the flow before any Stripe payment is started.
     */
    private void onTrunoApiError(Throwable throwable) {
        hideLoading();
        throwable.printStackTrace();
        showToast(throwable.getMessage());
        isReadyToPay();
    }

    private void onTrunoResponse(String token, CreateOrderResponse createOrderResponse) {
        // The processor order number returned by the API becomes the order id sent with the Stripe
        // payment.
        stripePayment(token, createOrderResponse.getData().getProcessorOrderNumber());
    }

}
