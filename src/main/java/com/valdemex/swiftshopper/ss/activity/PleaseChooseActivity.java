/*
 * Runs the checkout payment screen: it totals the cart, lets the shopper pay by Google Pay or a
 * Stripe card, then creates an order and starts a background payment request. Setup is split
 * between setViewModel, which loads the cart, starts the Stripe customer session and picks the
 * first payment mode, and onResume, which builds the payments client, wires the clicks and checks
 * Google Pay readiness. Both payment paths end in createTrunoOrder, which posts the barcoded cart
 * items to the order API and then calls stripePayment with the returned processor order number.
 * The payment outcome comes back as an event bus StripeResponse, received only between onStart and
 * onStop. The fields mPaymentMethod, mCustomerId and mStripeToken carry the chosen method and card
 * credentials from the chooser and result callbacks into the payment request.
 */
package com.valdemex.swiftshopper.ss.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;

import com.valdemex.swiftshopper.BuildConfig;
import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.databinding.PleaseChooseBinding;
import com.valdemex.swiftshopper.service.data.ApiInterface;
import com.valdemex.swiftshopper.service.data.RetrofitUtils;
import com.valdemex.swiftshopper.service.data.StripeApiIntentService;
import com.valdemex.swiftshopper.service.data.models.request.CreateOrderRequest;
import com.valdemex.swiftshopper.service.data.models.request.Orderdetail;
import com.valdemex.swiftshopper.service.data.models.request.StripeRequest;
import com.valdemex.swiftshopper.service.data.models.success.CreateOrderResponse;
import com.valdemex.swiftshopper.service.data.models.success.StripeResponse;
import com.valdemex.swiftshopper.ss.dialogfragment.CheckoutCompletedDialogFragment;
import com.valdemex.swiftshopper.ss.dialogfragment.StripePaymentDialogFragment;
import com.valdemex.swiftshopper.ss.viewmodel.PleaseChooseViewModel;
import com.valdemex.swiftshopper.utils.DialogUtils;
import com.valdemex.swiftshopper.utils.instore.InStoreDeviceUtil;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.CustomerPreference;
import com.valdemex.swiftshopper.utils.preferences.SessionPreference;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.valdemex.swiftshopper.utils.stripe.StripeEphemeralKeyProvider;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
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
import com.belmevan.android.themelibrary.util.ThemePreferences;
import com.stripe.android.CustomerSession;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.model.Card;
import com.stripe.android.model.Customer;
import com.stripe.android.model.Token;
import com.stripe.android.view.PaymentMethodsActivity;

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
import org.json.JSONException;
import org.json.JSONObject;

public class PleaseChooseActivity
        extends BaseNavigationActivity<PleaseChooseBinding, PleaseChooseViewModel>
        implements View.OnClickListener {

    /**
     * Public request code for callers that start this screen for a result; this class does not
     * read it.
     */
    public static final int RC_PLEASE_CHOOSE = 112;
    /**
     * Request code for Stripe's PaymentMethodsActivity; onActivityResult reads the selected source
     * JSON under it.
     */
    private static final int REQUEST_CODE_SELECT_SOURCE = 55;
    private static final String CHOOSE_CARD = "Choose Card";
    private static final String CHANGE_CARD = "Change Card";
    private static final String CREDIT_DEBIT = "Credit / Debit";
    private static final String GOOGLE_PAY = "Google Pay";
    /**
     * Request code for the Google Pay sheet opened through AutoResolveHelper in payWithGoogle.
     */
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 53;
    /**
     * Both this and the next code make onActivityResult finish this screen with an OK result when
     * the launched screen returns RESULT_OK.
     */
    private static final int RC_CHECKOUT_SUCCESS = 1002;
    private static final int RC_STRIPE_PAYMENT_CHECKOUT_COMPLETED = 1004;
    private static final String STRIPE_PUBLISHABLE_KEY = "pk_live_YOUR_PUBLISHABLE_KEY";
    private static final String TRUNO_URL = "https://retailerapi.example/api/v1/";
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private PaymentsClient mGooglePayClient;
    private boolean mIsDropDownShown = false;
    /**
     * mPaymentMethod holds GOOGLE_PAY, CREDIT_DEBIT or a brand label such as "Visa 4242". It is
     * sent as the request's payment method, shown in the completion dialog, and compared with
     * GOOGLE_PAY to choose error messages. mCustomerId and mStripeToken are filled only by card
     * selection and read by Make Payment.
     */
    private String mCustomerId, mStripeToken, mPaymentMethod = GOOGLE_PAY;

    @Override
    protected int getLayout() {
        return R.layout.activity_please_choose;
    }

    @Override
    protected PleaseChooseViewModel createViewModel() {
        return new PleaseChooseViewModel();
    }

    public static Intent getActivityIntent(Context context) {
        return new Intent(context, PleaseChooseActivity.class);
    }

    @Override
    protected void setViewModel(PleaseChooseBinding binding, PleaseChooseViewModel viewModel) {
        binding.setViewModel(viewModel);

        setToolbar();

        loadList();

        initializeStripe();

        viewModel.setFlyThruEnabled(CheckInPreference.isFlyThruEnabled(this));

        // A null fixed store check-in bean means a regular device, which starts in Google Pay
        // mode. A fixed in-store device starts in card mode, and initViews leaves its payments
        // client null.
        if(InStoreDeviceUtil.getFixedStoreCheckInBean() == null){
            setGooglePayment();
        } else{
            setChoosePayment();
        }
    }

    /**
     * Starts a Stripe CustomerSession backed by the ephemeral key provider and requests the
     * current customer. This lets the Google Pay branch of onActivityResult read getCachedCustomer
     * later. Both callbacks ignore their results.
     */
    private void initializeStripe(){
        // we need to retrieve stripe id of customer.
        CustomerSession.initCustomerSession(new StripeEphemeralKeyProvider(PleaseChooseActivity.this, message -> {

        }));

        CustomerSession.getInstance()
                .retrieveCurrentCustomer(new CustomerSession.CustomerRetrievalListener() {
                    @Override
                    public void onCustomerRetrieved(@NonNull Customer customer) {

                    }

                    @Override
                    public void onError(int errorCode, @Nullable String errorMessage) {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        setToolbar();

        initViews();

        initGooglePay();
    }

    private void initViews(){

        // The Stripe publishable key must be set before Stripe UI such as PaymentMethodsActivity
        // is used; the same key is also passed to Google Pay tokenization.
        PaymentConfiguration.init(STRIPE_PUBLISHABLE_KEY);
        if(InStoreDeviceUtil.getFixedStoreCheckInBean() == null){
            mGooglePayClient =
                    Wallet.getPaymentsClient(
                    PleaseChooseActivity.this,
                    new Wallet.WalletOptions.Builder()
                            .setEnvironment(BuildConfig.WALLET_ENVIRONMENT)
                            .build()
            );
        }else{
            // A null client makes initGooglePay skip the readiness check; on these devices
            // setChoosePayment has already hidden the Google Pay button.
            mGooglePayClient = null;
        }

        binding.btnBuyPwg.setOnClickListener(this);

        // Stays disabled until isReadyToPay in initGooglePay reports true.
        binding.btnBuyPwg.setEnabled(false);

        binding.tvPaymentMethod.setOnClickListener(this);

        binding.tvMakePayment.setOnClickListener(this);

        // set click on checkout
        binding.tvCheckout.setOnClickListener(this);
    }

    private void setToolbar() {
        binding.customToolbar.builder()
                .setLeft1(R.drawable.ic_back, view -> finishWithResultCancel())
                .setLogo(CheckInPreference.getSmallLogo(this), view -> finishWithResultCancel())
                .setTitle(getString(R.string.please_choose), null)
                .hideLogo();
    }

    /**
     * Reads cart items on the io scheduler and delivers them on the main thread. A failure goes to
     * handleError, which shows the retry dialog. The subscription is held in mCompositeDisposable
     * and cleared in onDestroy.
     */
    private void loadList() {
        mCompositeDisposable.add(viewModel.getCartItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setTotalAndCount, this::handleError));
    }

    /**
     * Sums price times quantity, and tax as a percent of price times quantity. Example: price
     * 2.50, quantity 3, tax 8 gives 2.5*8/100*3 = 0.60 tax and 7.50 price. An empty cart gives 0
     * and 0.
     */
    private void setTotalAndCount(List<UserCart> shoppingCartEntities) {

        float pri = 0;

        float taxes = 0;

        for (UserCart shoppingCartEntity : shoppingCartEntities) {

            taxes = (shoppingCartEntity.getPrice() * shoppingCartEntity.getTax() / 100) * shoppingCartEntity.getQuantity() + taxes;
            pri = shoppingCartEntity.getPrice() * shoppingCartEntity.getQuantity() + pri;
        }
        // Rounds to cents once, after summing, so per-item fractions build up before rounding. For
        // example 7.499 becomes 749.9, then rounds to 750, giving 7.50.
        double price = Math.round(pri*100.0)/100.0;
        double tax = Math.round(taxes*100.0)/100.0;
        viewModel.setPriceAndQuantity((float)price, (float) tax);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_payment_method:
                // On regular devices the payment label opens the Google Pay / card chooser. Fixed
                // in-store devices go straight to card entry.
                if(InStoreDeviceUtil.getFixedStoreCheckInBean() == null){
                    displayPaymentMethodDropDown(binding.llPaymentMethod);
                }else {
                    payWithCreditCard();
                }
                break;
            case R.id.btn_buy_pwg:
                // A zero total shows a validation toast instead of opening the Google Pay sheet.
                if (viewModel.getDisplayPriceInFloat() > 0) {
                    payWithGoogle();
                } else {
                    showToast(R.string.total_amount_validation);
                }
                break;
            case R.id.tv_make_payment:
                // Uses the card credentials saved by onStripeSuccess or the PaymentMethodsActivity
                // result. With a null Google token, stripePayment charges mStripeToken.
                createTrunoOrder(mCustomerId, mStripeToken, null);
                break;
            case R.id.tv_checkout:
                // The checkout screen is an alternative flow; its OK result finishes this screen
                // through RC_CHECKOUT_SUCCESS.
                launchActivity(CheckOutActivity.getActivityIntentForPleaseChoose(this), RC_CHECKOUT_SUCCESS);
                break;
        }
    }

    private void displayPaymentMethodDropDown(View view) {

        // The flag stops a second popup from opening while one is showing; the dismiss listener
        // resets it.
        if (!mIsDropDownShown) {

            mIsDropDownShown = true;

            String[] stringArray = new String[2];

            stringArray[0] = GOOGLE_PAY;

            // The second entry reads "Credit / Debit" while Google Pay is active and "Change Card"
            // once a card label is set; either way it calls payWithCreditCard.
            if (mPaymentMethod.equals(GOOGLE_PAY))
                stringArray[1] = CREDIT_DEBIT;
            else
                stringArray[1] = CHANGE_CARD;

            ListPopupWindow popup = new ListPopupWindow(PleaseChooseActivity.this);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(PleaseChooseActivity.this,
                    R.layout.list_item_select_payment, R.id.tv_list_item_select_payment,
                    stringArray);

            popup.setAdapter(adapter);

            popup.setOnItemClickListener((adapterView, view1, i, l) -> {
                switch (i) {
                    case 0:
                        setGooglePayment();
                        break;

                    case 1:
                        payWithCreditCard();
                        break;

                    default:
                        break;
                }

                popup.dismiss();
            });

            popup.setDropDownGravity(Gravity.END);

            popup.setHeight(ListPopupWindow.WRAP_CONTENT);

            // Matches the popup width to the payment row. onClick also passes that row as the
            // anchor.
            popup.setWidth(binding.llPaymentMethod.getMeasuredWidth());

            popup.setAnchorView(view);

            popup.show();

            // The listener is set after show(). Both the item click's dismiss() and an outside
            // touch run it, so the flag is always cleared.
            popup.setOnDismissListener(() -> mIsDropDownShown = false);
        }

    }

    /**
     * Card mode with no card chosen yet: Make Payment is shown but disabled and grey until
     * setCreditDebitPayment enables it.
     */
    private void setChoosePayment() {
        mPaymentMethod = CREDIT_DEBIT;
        binding.ivCardBrandIcon.setImageResource(Card.BRAND_RESOURCE_MAP.get("Unknown"));
        binding.tvPaymentMethod.setText(CHOOSE_CARD);
        binding.btnBuyPwg.setVisibility(View.GONE);
        binding.tvMakePayment.setVisibility(View.VISIBLE);
        binding.tvMakePayment.setEnabled(false);
        binding.tvMakePayment.setBackground(ContextCompat.getDrawable(this, R.drawable.background_rounded_dark_grey ));
    }
    /**
     * Switches the display back to Google Pay. Saved card customer id and token are left as they
     * were.
     */
    private void setGooglePayment() {
        mPaymentMethod = GOOGLE_PAY;
        binding.ivCardBrandIcon.setImageResource(R.drawable.ic_google_pay_mark);
        binding.tvPaymentMethod.setText(GOOGLE_PAY);
        binding.btnBuyPwg.setVisibility(View.VISIBLE);
        binding.tvMakePayment.setVisibility(View.GONE);
    }

    /**
     * Builds the label from a brand abbreviation plus the last four digits, e.g. ("Visa", "4242")
     * gives "Visa 4242". A brand that contains "Mastercard" also maps to "MC ", and any unlisted
     * brand gives "Unknown 1234". The label becomes mPaymentMethod and is sent with the payment
     * request.
     */
    private void setCreditDebitPayment(String brand, String last4) {

        if (brand.equalsIgnoreCase("Mastercard") || brand.contains("Mastercard"))
            mPaymentMethod = "MC ";

        else if (brand.equalsIgnoreCase("Visa"))
            mPaymentMethod = "Visa ";

        else if (brand.equalsIgnoreCase("Discover"))
            mPaymentMethod = "DS ";

        else if (brand.equalsIgnoreCase("American Express"))
            mPaymentMethod = "AMEX ";

        else if (brand.equalsIgnoreCase("Diners Club"))
            mPaymentMethod = "DC ";

        else if (brand.equalsIgnoreCase("JCB"))
            mPaymentMethod = "JCB ";

        else if (brand.equalsIgnoreCase("UnionPay"))
            mPaymentMethod = "UP ";

        else
            mPaymentMethod = "Unknown ";

        mPaymentMethod = mPaymentMethod + last4;

        // The icon lookup uses the raw brand string; a brand missing from the map falls back to
        // the "Unknown" icon.
        Integer brandIcon = Card.BRAND_RESOURCE_MAP.get(brand);
        if (brandIcon == null)
            brandIcon = Card.BRAND_RESOURCE_MAP.get("Unknown");
        binding.ivCardBrandIcon.setImageResource(brandIcon);

        binding.tvPaymentMethod.setText(mPaymentMethod);

        binding.btnBuyPwg.setVisibility(View.GONE);

        // Enables Make Payment with a green, theme-tinted background, and hides the Google Pay
        // button.
        binding.tvMakePayment.setEnabled(true);
        binding.tvMakePayment.setBackground(ContextCompat.getDrawable(this, R.drawable.background_rounded_green ));
        binding.tvMakePayment.onThemeChange(ThemePreferences.getThemeColor(this));
        binding.tvMakePayment.setVisibility(View.VISIBLE);

    }

    /**
     * Social-login users pick from Stripe's saved payment methods, and the choice returns under
     * REQUEST_CODE_SELECT_SOURCE. Other users enter a card in StripePaymentDialogFragment;
     * onStripeSuccess is the public method that takes a resulting token.
     */
    private void payWithCreditCard() {

        if (UserPreferences.getIsSocialLogin(PleaseChooseActivity.this))
            launchActivity(PaymentMethodsActivity.newIntent(PleaseChooseActivity.this), REQUEST_CODE_SELECT_SOURCE);

        else {
            StripePaymentDialogFragment stripePaymentDialogFragment = StripePaymentDialogFragment.getDialogFragment();
            showDialogFragment(stripePaymentDialogFragment);
        }
    }

    /**
     * A null token is ignored. Otherwise the card label is shown, the customer id is set to empty
     * and the token id is kept for Make Payment.
     */
    public void onStripeSuccess(Token token){
        if(token != null){
            setCreditDebitPayment(token.getCard().getBrand(), token.getCard().getLast4());
            mCustomerId = "";
            mStripeToken = token.getId();
        }
    }

    @Override
    public void onBackPressed() {
        finishWithResultCancel();
    }

    /**
     * Shows loading and opens the Google Pay sheet; the result comes back to onActivityResult
     * under LOAD_PAYMENT_DATA_REQUEST_CODE, which hides loading on cancel or error.
     */
    private void payWithGoogle() {
        showLoading();

        PaymentDataRequest request = createPaymentDataRequest();

        if (request != null) {
            AutoResolveHelper.resolveTask(
                    mGooglePayClient.loadPaymentData(request),
                    this,
                    LOAD_PAYMENT_DATA_REQUEST_CODE);
        }
    }

    /**
     * Asks Google Pay asynchronously whether it can pay. True enables the button; false or an
     * ApiException shows a toast. This runs again after a cancel, an error or a payment response,
     * so the button state is refreshed.
     */
    private void initGooglePay() {
        IsReadyToPayRequest req =
                IsReadyToPayRequest.newBuilder()
                        .addAllowedPaymentMethod(1)
                        .addAllowedPaymentMethod(2)
                        .build();
        if(mGooglePayClient != null) {
            mGooglePayClient.isReadyToPay(req)
                    .addOnCompleteListener(task -> {
                        try {
                            boolean result =
                                    task.getResult(ApiException.class);
                            if (result) {
                                binding.btnBuyPwg.setEnabled(true);
                            } else {
                                showToast(R.string.msg_no_google_pay);
                            }
                        } catch (ApiException exception) {
                            showToast(exception.getLocalizedMessage());
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case LOAD_PAYMENT_DATA_REQUEST_CODE:
                switch (resultCode) {
                    case RESULT_OK:
                        // The Google Pay token string is the Stripe token JSON that stripePayment
                        // later parses with Token.fromString. The customer id comes from the
                        // cached Stripe session, or stays empty if there is none or the lookup
                        // throws.
                        PaymentData paymentData = PaymentData.getFromIntent(data);
                        String token = paymentData.getPaymentMethodToken().getToken();
                        String id = "";
                        try {
                            Customer customer = CustomerSession.getInstance().getCachedCustomer();
                            if (null != customer) {
                                id = customer.getId();
                            }
                        } catch (Exception ex) {
                            // the customer id stays empty when no session is available
                        }
                        // Passes an empty card token so stripePayment falls back to the Google
                        // token.
                        createTrunoOrder(id, "", token);
                        break;
                    // On cancel, clears the loading state and re-checks readiness so the shopper
                    // can try again.
                    case RESULT_CANCELED:
                        hideLoading();
                        initGooglePay();
                        break;
                    case AutoResolveHelper.RESULT_ERROR:
                        hideLoading();
                        Status status = AutoResolveHelper.getStatusFromIntent(data);
                        showToast(getString(R.string.msg_got_error_pay, status.getStatusMessage()));
                        initGooglePay();
                        break;
                }
                break;
            case REQUEST_CODE_SELECT_SOURCE:
                // The selected source is JSON. Its "customer" field falls back to the stored
                // customer id, "id" becomes the token, and brand and last4 are read from a nested
                // "card" object when present, else from the top level. A JSON error is only
                // printed and leaves the earlier state.
                if (resultCode == RESULT_OK) {

                    String stringToken = data.getStringExtra(PaymentMethodsActivity.EXTRA_SELECTED_PAYMENT);
                    JSONObject source;
                    try {
                        source = new JSONObject(stringToken);
                        mCustomerId = source.optString("customer");
                        if(TextUtils.isEmpty(mCustomerId))
                            mCustomerId = CustomerPreference.getCustomerId(PleaseChooseActivity.this);
                        mStripeToken = source.optString("id");

                        if (null == source.optJSONObject("card"))
                            setCreditDebitPayment(source.optString("brand"), source.optString("last4"));

                        else
                            setCreditDebitPayment(source.optJSONObject("card").optString("brand"), source.optJSONObject("card").optString("last4"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case RC_CHECKOUT_SUCCESS:
                if(resultCode == RESULT_OK)
                    finishWithResultOk();
                break;
            case RC_STRIPE_PAYMENT_CHECKOUT_COMPLETED:
                if(resultCode == RESULT_OK)
                    finishWithResultOk();
                break;
        }
    }

    /**
     * Makes Google Pay return a Stripe token through the gateway tokenization type, signed with
     * the same publishable key given to PaymentConfiguration.
     */
    private PaymentMethodTokenizationParameters createTokenizationParameters() {
        return PaymentMethodTokenizationParameters.newBuilder()
                .setPaymentMethodTokenizationType(WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY)
                .addParameter("gateway", "stripe")
                .addParameter("gatewayMerchantId", "merchant.example")
                .addParameter("stripe:publishableKey", STRIPE_PUBLISHABLE_KEY)
                .addParameter("stripe:version", "5.1.0")
                .build();
    }

    /**
     * The total is formatted with Locale.US and two decimals, so 12.5 becomes "12.50" with a
     * period whatever the device locale. The request marks the price as final in USD and allows
     * four card networks.
     */
    private PaymentDataRequest createPaymentDataRequest() {
        PaymentDataRequest.Builder request =
                PaymentDataRequest.newBuilder()
                        .setTransactionInfo(
                                TransactionInfo.newBuilder()
                                        .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                                        .setTotalPrice(String.format(Locale.US, "%.2f", viewModel.getDisplayPriceInFloat()))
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

    private void showLoading() {
        // The loading flag is a binding property; every path that ends without a payment event
        // must call hideLoading.
        binding.setVisibility(true);
    }

    private void hideLoading() {
        binding.setVisibility(false);
    }

    // For event bus
    @Override
    public void onStart() {
        // The event bus is registered only while started, so updateListView and handleError miss
        // events posted while the screen is stopped.
        super.onStart();
        registerEventBus();
    }

    // For event bus
    @Override
    public void onStop() {
        super.onStop();
        unRegisterEventBus();
    }

    @Override
    public void onDestroy() {
        // Disposing before super cancels a pending cart load or order call, so its callbacks never
        // touch views after destruction.
        mCompositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * Builds the payment request from the customer, the view model total, the user, the payment
     * label and the store. A non-empty card token wins over the Google token. With neither, it
     * hides loading and returns without paying.
     */
    private void stripePayment(String customerID, String stripeToken, Token googleToken, String trunoOrder) {
        StripeRequest stripeRequest = new StripeRequest();
        stripeRequest.setCustomerId(customerID);
        stripeRequest.setAmount(viewModel.getDisplayPriceInFloat());
        stripeRequest.setUserId(UserPreferences.getUserId(this));
        stripeRequest.setPaymentMethod(mPaymentMethod);
        stripeRequest.setRetailerStoreId(CheckInPreference.getRetailerStoreId(this));

        if (TextUtils.isEmpty(stripeToken)) {
            if (googleToken != null) {
                stripeRequest.setToken(googleToken.getId());
            }else{
                hideLoading();
                return;
            }
        } else {
            stripeRequest.setToken(stripeToken);
        }

        // order ids are 11 characters long
        if (TextUtils.isEmpty(trunoOrder)) {
            // With no order number, the first 11 digits of the current epoch milliseconds are
            // used, e.g. 1700000000123 gives "17000000001".
            trunoOrder = String.valueOf(Calendar.getInstance().getTimeInMillis());
            trunoOrder = trunoOrder.substring(0,11);
            stripeRequest.setTrunoorderid(trunoOrder);
        } else if(trunoOrder.length() == 11){
            stripeRequest.setTrunoorderid(trunoOrder);
        }else {
            // An order number of any other length gets a "5" appended, e.g. "1234567890" becomes
            // "12345678905".
            trunoOrder += "5";
            stripeRequest.setTrunoorderid(trunoOrder);
        }
        // The loyalty card barcode for the checked-in retailer is attached to the order detail; an
        // empty barcode is sent when none is stored.
        LoyaltyCard loyaltyCard = MySwiftShopper.getInstance()
                .getDatabase()
                .loyaltyCardDao()
                .getLoyaltyCardByRetailerId(CheckInPreference.getRetailerId(this));
        Orderdetail orderDetail;
        if(loyaltyCard == null){
            orderDetail = new Orderdetail("", viewModel.getUserCartList());
        }else {
            orderDetail = new Orderdetail(loyaltyCard.getBarcode(), viewModel.getUserCartList());
        }
        stripeRequest.setOrderdetail(orderDetail);

        // The intent service carries out the charge; the StripeResponse subscriber below handles
        // the resulting event.
        StripeApiIntentService.startStripePayment(PleaseChooseActivity.this, stripeRequest);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateListView(StripeResponse stripeResponse) {

        hideLoading();

        if (stripeResponse.isStatus()) {
            CheckoutCompletedDialogFragment checkoutCompletedDialogFragment = CheckoutCompletedDialogFragment.getDialogFragment(getString(R.string.lab_show_receipt), stripeResponse, getString(R.string.swift_shopper_flypass), mPaymentMethod);
            showDialogFragment(checkoutCompletedDialogFragment);
        } else {
            // Toast is shown only for error message.
            showToast(stripeResponse.getMessage());
        }
        initGooglePay();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleError(Throwable throwable) {
        hideLoading();
        // in case of error, we need to pass false in intent.
        if (mPaymentMethod.equals(GOOGLE_PAY)) {

            DialogUtils.alert(this, "", getString(R.string.please_try_again), R.string.okay,
                    (dialog, which) -> finishWithResultCancel());
        } else {
            DialogUtils.alert(this, "", getString(R.string.please_use_different_card), R.string.okay,
                    (dialog, which) -> finishWithResultCancel());
        }

        showToast(throwable.getMessage());
        initGooglePay();
    }

    /**
     * Only cart items with a non-empty barcode become order lines, with quantity as a string,
     * weight "0" and the deal id. If none qualify, the order API is skipped and payment starts
     * with an empty order number, so stripePayment generates one from the clock.
     */
    public void createTrunoOrder(String customerID, String stripeToken, String googleToken) {
        showLoading();
        CreateOrderRequest request = new CreateOrderRequest();
        request.setRetailerStoreId(CheckInPreference.getRetailerStoreId(this));
        request.setRetailerId(CheckInPreference.getRetailerId(this));
        request.setSessionId(SessionPreference.getSessionId(this));
        request.setUserId(UserPreferences.getUserId(this));
        List<CreateOrderRequest.OrderDetail> orderDetails = new ArrayList<>();
        for (UserCart cartData : viewModel.getUserCartList()) {
            if (!TextUtils.isEmpty(cartData.getBarcode())) {
                CreateOrderRequest.OrderDetail orderDetail = new CreateOrderRequest.OrderDetail();
                orderDetail.setQuantity(String.valueOf(cartData.getQuantity()));
                orderDetail.setUpc(cartData.getBarcode());
                orderDetail.setWeight(String.valueOf(0));
                orderDetail.setDealId(cartData.getDealId());
                orderDetails.add(orderDetail);
            }
        }
        request.setOrderDetail(orderDetails);
        request.setType(3);
        if (request.getOrderDetail().size() > 0) {
            // The order call runs on the io scheduler, and its success forwards the same
            // credentials to onTrunoResponse.
            ApiInterface apiInterface = RetrofitUtils.provideApiInterface(this, TRUNO_URL);
            mCompositeDisposable.add(apiInterface.createTrunoOrder(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onTrunoResponse(customerID,
                            stripeToken, googleToken, response), this::onTrunoApiError));
        } else {
            stripePayment(customerID, stripeToken, googleToken == null ? null : Token.fromString(googleToken), "");
        }
    }

    /**
     * An order API failure shows the same method-dependent dialog as handleError, without the
     * toast; no payment is attempted.
     */
    private void onTrunoApiError(Throwable throwable) {
        hideLoading();
        throwable.printStackTrace();
        // in case of error, we need to pass false in intent.
        if (mPaymentMethod.equals(GOOGLE_PAY)) {
            DialogUtils.alert(this, "", getString(R.string.please_try_again), R.string.okay,
                    (dialog, which) -> finishWithResultCancel());
        } else {
            DialogUtils.alert(this, "", getString(R.string.please_use_different_card), R.string.okay,
                    (dialog, which) -> finishWithResultCancel());
        }

        initGooglePay();
    }
    /**
     * The processor order number from the response becomes the payment's order id, and the Google
     * token JSON is parsed into a Stripe Token.
     */
    private void onTrunoResponse(String customerID,
                                 String stripeToken, String googleToken, CreateOrderResponse response) {
        stripePayment(customerID, stripeToken, googleToken == null ? null : Token.fromString(googleToken),
                response.getData().getProcessorOrderNumber());
    }

}
