/*
 * Shows one past order, passed in as a parcelable TransactionListItem, and lets the user share its
 * receipt as a PDF. setViewModel builds the toolbar, creates the recycler adapter and then reads
 * the intent to fill the header, barcode, logo, product rows and totals. Sharing first looks for a
 * PDF already saved under the transaction id. Otherwise it downloads one with RxJava on the io
 * scheduler, writes it to disk and hands it to a share chooser through a FileProvider. The
 * download subscription is held in a CompositeDisposable that is cleared in onStop.
 */
package com.valdemex.swiftshopper.ss.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.base.BaseRecyclerAdapter;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.databinding.PastOrderDetailsAB;
import com.valdemex.swiftshopper.service.data.ApiInterface;
import com.valdemex.swiftshopper.service.data.RetrofitUtils;
import com.valdemex.swiftshopper.service.data.models.request.OrderDetailRequest;
import com.valdemex.swiftshopper.service.data.models.success.OrderHistoryResponse.TransactionListItem;
import com.valdemex.swiftshopper.ss.viewholder.CartEmptyViewHolder;
import com.valdemex.swiftshopper.ss.viewholder.PaymentReceiptDataViewHolder;
import com.valdemex.swiftshopper.ss.viewmodel.PastOrderDetailsVM;
import com.valdemex.swiftshopper.utils.DateTimeUtility;
import com.valdemex.swiftshopper.utils.FileUtils;
import com.valdemex.swiftshopper.utils.GlideUtils;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * This activity displays past order details.
 *
 */
public class OrderDetailsActivity
        extends BaseNavigationActivity<PastOrderDetailsAB, PastOrderDetailsVM> {
    /**
     * Bundle key under which getActivityIntent stores the order and parseIntent reads it back.
     */
    private static final String ARG_ORDER = "Order";
    private TransactionListItem mTransactionListItem;
    /**
     * Built in initViews with the empty-state layout and holder first and the product row layout
     * and holder second.
     */
    private BaseRecyclerAdapter<UserCart,
            CartEmptyViewHolder, PaymentReceiptDataViewHolder> mBaseRecyclerAdapter;
    /**
     * Holds the pending PDF download so onStop can cancel it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public static Intent getActivityIntent(Context context, TransactionListItem parcelable) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_ORDER, parcelable);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected PastOrderDetailsVM createViewModel() {
        return new PastOrderDetailsVM();
    }

    @Override
    protected void setViewModel(PastOrderDetailsAB binding, PastOrderDetailsVM viewModel) {
        // The order of these calls matters: initViews must create the adapter before parseIntent
        // hands it the product list.
        binding.setViewModel(viewModel);
        setToolbar();
        initViews();
        parseIntent();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_details;
    }

    private void initViews() {
        mBaseRecyclerAdapter = new BaseRecyclerAdapter<>(viewModel, R.layout.list_item_cart_empty, CartEmptyViewHolder.class,
                R.layout.list_item_payment_receipt_data, PaymentReceiptDataViewHolder.class);
        binding.rcyListItem.setAdapter(mBaseRecyclerAdapter);
    }

    private void parseIntent() {
        // This assumes the activity was started through getActivityIntent, which always attaches
        // extras. A null order leaves the screen unfilled.
        mTransactionListItem = getIntent().getExtras().getParcelable(ARG_ORDER);
        if (null != mTransactionListItem) {
            binding.tvPaymentTypeValue.setText(mTransactionListItem.getPaymentMethod());
            binding.tvDateTime.setText(mTransactionListItem.getDisplayDate());
            try {
                // A non-null order id is drawn as a Code 128 barcode of 210 by 56 dp. A null id,
                // or any exception while drawing, shows the placeholder image instead.
                if (Validations.isNotNull(mTransactionListItem.getTrunoorderid())) {
                    binding.viewBarcode.setBarcodeData("Code 128", mTransactionListItem.getTrunoorderid(),
                            Utility.dpToPx(210), Utility.dpToPx(56));
                } else {
                    binding.viewBarcode.setImageResource(R.drawable.ss_no_barcode);
                }
            } catch (Exception e) {
                binding.viewBarcode.setImageResource(R.drawable.ss_no_barcode);
            }
            // The id text is set even when the placeholder image is shown.
            binding.tvBarcodeValue.setText(mTransactionListItem.getTrunoorderid());
            GlideUtils.loadImageUrl(binding.ivLogo, mTransactionListItem.getRetailerLogo(),
                    R.drawable.ss_swift_nav_logo);
            updateListView(mTransactionListItem.getOrderDetail().getProducts(),
                    mTransactionListItem.getOrderDetail().getLoyaltyCardNumber());
        }
    }

    private void setToolbar() {
        final OrderDetailsActivity activity = OrderDetailsActivity.this;
        // The share handler reads mTransactionListItem at tap time, so it sees the value that
        // parseIntent sets after the toolbar is built. The logo is configured here and then
        // hidden.
        binding.customToolbar.builder().setLeft1(R.drawable.ic_back, view -> activity.onBackPressed())
                .setLogo(CheckInPreference.getSmallLogo(this), view -> activity.finishWithResultCancel())
                .setTitle(getString(R.string.order_details), null)
                .setRightView(getString(R.string.share), R.drawable.ic_share_m, 0,
                      view -> activity.onShareClick(activity.mTransactionListItem));
        binding.customToolbar.hideLogo();
    }

    private void onShareClick(TransactionListItem item) {
        // A PDF already saved under the transaction id is shared at once, with no network call.
        File file = FileUtils.getDocumentFromName(this, item.getTransactionId() + ".pdf");
        if (file.exists()) {
            onSuccess(file);
        } else {
            showLoading();
            OrderDetailRequest orderDetailRequest = new OrderDetailRequest();
            orderDetailRequest.setLocalTimezone(DateTimeUtility.getTimezoneDifference());
            orderDetailRequest.setTransactionid(item.getTransactionId());
            ApiInterface apiInterface = RetrofitUtils.provideApiInterface(this, "https://payments.example/api/v1/");
            final OrderDetailsActivity activity = OrderDetailsActivity.this;
            // The request runs on the io scheduler and the result comes back on the main thread,
            // where views and startActivity can be used. A successful body is written to disk and
            // shared, while an unsuccessful response only hides the loader. Throwing when the file
            // could not be written sends the failure to the error callback, which also hides the
            // loader.
            mCompositeDisposable.add(
                    apiInterface.downloadPdf(orderDetailRequest)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(responseBodyResponse -> {
                                if (responseBodyResponse.isSuccessful()) {
                                    File savedFile = writeResponseBodyToDisk(responseBodyResponse.body(),
                                            item.getTransactionId());
                                    if (savedFile != null) {
                                        activity.onSuccess(savedFile);
                                    } else {
                                        throw new Exception("Error writing file to disk.");
                                    }
                                }
                                hideLoading();
                            }, throwable -> hideLoading())
            );
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // clear cancels a pending download but keeps the container usable for a later share. The
        // loader is hidden because no result will arrive.
        mCompositeDisposable.clear();
        hideLoading();
    }

    private void onSuccess(File file) {
        // The authority, the package name plus ".provider", must match a FileProvider declared
        // under that name, or getUriForFile fails.
        if (file.exists()) {
            Intent intentShareFile = new Intent(Intent.ACTION_SEND);
            intentShareFile.setType("application/pdf");
            intentShareFile.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(this,
                            getPackageName() + ".provider",
                            file));
            intentShareFile.putExtra(Intent.EXTRA_SUBJECT,
                    getString(R.string.payment_receipt_subject));
            startActivity(Intent.createChooser(intentShareFile, getString(R.string.share_file)));
        }
    }

    private File writeResponseBodyToDisk(ResponseBody body, String transId) {
        try {
            File receiptFile = FileUtils.createDocumentWithName(this, transId + ".pdf");

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Copies the body in 4096-byte chunks until read returns -1, then flushes before
                // returning the file.
                byte[] fileReader = new byte[4096];

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(receiptFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();

                return receiptFile;
            } catch (IOException e) {
                // The partial file is deleted because onShareClick would otherwise find it on the
                // next tap and share a truncated PDF.
                receiptFile.delete();
                return null;
            } finally {
                // Both streams are closed on every path. An IOException from close, even after the
                // return above, or from creating the file reaches the outer catch and yields null.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return null;
        }
    }

    private void updateListView(List<UserCart> user, String loyaltyCardNumber) {
        // The same list feeds both the rows and the totals.
        mBaseRecyclerAdapter.setList(user);
        setTotalAndCount(user, loyaltyCardNumber);
    }

    private void setTotalAndCount(List<UserCart> user, String loyaltyCardNumber) {
        // Tax for each line is price times tax percent divided by 100 times quantity. The grand
        // total is price times quantity, without tax. For example, price 2.50, tax 10 and quantity
        // 3 give tax 0.75, total 7.50 and a count of 3. Both sums are rounded to two decimals via
        // Math.round(x * 100) / 100, so 7.499 becomes 7.5.
        float grandTotal = 0;
        float totalTaxAmount = 0;
        int totalItemCount = 0;
        for (UserCart userCart : user) {
            totalTaxAmount += (userCart.getPrice() * userCart.getTax() / 100.0F * userCart.getQuantity());
            grandTotal += (userCart.getPrice() * userCart.getQuantity());
            totalItemCount += userCart.getQuantity();
        }
        viewModel.setPriceAndQuantity((float) (Math.round(grandTotal * 100.0) / 100.0),
                (float) (Math.round(totalTaxAmount * 100.0) / 100.0), totalItemCount);
    }

    private void showLoading() {
        // The binding's visibility variable serves as the loading state, true while a download is
        // pending.
        binding.setVisibility(true);
    }

    private void hideLoading() {
        binding.setVisibility(false);
    }

}
