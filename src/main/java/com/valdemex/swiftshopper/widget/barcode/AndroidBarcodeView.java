/*
 * Renders a barcode image for the given data and shows it in this image view, or shows a
 * placeholder drawable when rendering fails. setBarcodeData cancels any pending render, records
 * the call so it can be repeated, builds the bitmap on the computation scheduler and delivers it
 * on the main thread. barcodeDisposable marks a render still in flight and barcodeRequest marks
 * one not yet shown, so detaching cancels the render and reattaching repeats the request.
 */
package com.valdemex.swiftshopper.widget.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.barcodescanner.QRCodeEncoder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AndroidBarcodeView extends AppCompatImageView {

    /**
     * These exact strings are matched in setBarcodeData, and any other type string ends the render
     * with an error, which shows the placeholder.
     */
    public static final String TYPE_UPC_A = "UPC A";
    public static final String TYPE_CODE_128 = "Code 128";

    private Disposable barcodeDisposable;
    // Last request whose result has not been shown yet; run again when reattached
    private Runnable barcodeRequest;

    public AndroidBarcodeView(Context context) {
        super(context);
    }

    public AndroidBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidBarcodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * setBarcodeData Sets the data and barcode type for the barcode to be generated
     *
     * @param barcodeType Type of barcode to generate. Use {@link AndroidBarcodeView#TYPE_CODE_128}, or {@link AndroidBarcodeView#TYPE_UPC_A}
     * @param barcodeData Data to be converted to barcode
     * @param barcodeWidthInPx Width of the barcode image in pixels
     * @param barcodeHeightInPx Height of the barcode image in pixels
     */
    public void setBarcodeData(String barcodeType, String barcodeData, int barcodeWidthInPx, int barcodeHeightInPx) {
        // Cancels the earlier render so its result can't arrive after, and overwrite, the image
        // for this newer request.
        if (barcodeDisposable != null) {
            barcodeDisposable.dispose();
            barcodeDisposable = null;
        }
        // The stored lambda calls this method again with the same arguments, which is how
        // onAttachedToWindow replays a render cut off by detaching.
        barcodeRequest = () -> setBarcodeData(barcodeType, barcodeData, barcodeWidthInPx, barcodeHeightInPx);
        Observable<Bitmap> imageBitmapObservable = Observable.create(subscriber -> {
            try {
                BarcodeFormat barcodeFormat = null;
                switch (barcodeType) {
                    case TYPE_CODE_128:
                        barcodeFormat = BarcodeFormat.CODE_128;
                        break;
                    case TYPE_UPC_A:
                        barcodeFormat = BarcodeFormat.UPC_A;
                        break;
                }

                // Reached for an unknown type string; nothing is encoded and the observer's
                // onError shows the placeholder.
                if (barcodeFormat == null) {
                    subscriber.tryOnError(null);
                    return;
                }

                // A WriterException thrown here is handled by the catch below, which tries the QR
                // code encoder before giving up.
                BitMatrix bitMatrix = new MultiFormatWriter().encode(barcodeData, barcodeFormat, barcodeWidthInPx, barcodeHeightInPx);

                Bitmap bmp = Bitmap.createBitmap(barcodeWidthInPx, barcodeHeightInPx, Bitmap.Config.ARGB_8888);
                // Copies the matrix one pixel at a time, so a 300 by 100 request makes 30,000
                // setPixel calls on the background thread.
                for (int i = 0; i < barcodeWidthInPx; i++) {
                    for (int j = 0; j < barcodeHeightInPx; j++) {
                        bmp.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                    }
                }

                subscriber.onNext(bmp);
            } catch (WriterException e) {
                e.printStackTrace();
                // Fall back to the QR code encoder when the data can't be written in the requested format
                QRCodeEncoder encoder = new QRCodeEncoder(barcodeData, barcodeType, barcodeWidthInPx, barcodeHeightInPx);
                try {
                    Bitmap bitmap = encoder.encodeAsBitmap();
                    // Scaling without filtering keeps the module edges hard instead of blurring
                    // them into grey.
                    bitmap = Bitmap.createScaledBitmap(bitmap, barcodeWidthInPx, barcodeHeightInPx, false);
                    subscriber.onNext(bitmap);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Reached only if the fallback fails too, leaving the placeholder image.
                    subscriber.tryOnError(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.tryOnError(null);
            }
        });

        // Encoding runs off the UI thread, and results are observed on the main thread, where
        // setImageBitmap and setImageResource must be called.
        imageBitmapObservable
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Bitmap>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Keeping this handle lets a later setBarcodeData call, or detaching, cancel
                    // the render.
                    barcodeDisposable = d;
                }

                @Override
                public void onNext(Bitmap bitmap) {
                    // Clearing both fields marks the request as done, so reattaching won't render
                    // it again.
                    barcodeDisposable = null;
                    barcodeRequest = null;
                    setImageBitmap(bitmap);
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request is also treated as done, so it is not retried on reattach.
                    barcodeDisposable = null;
                    barcodeRequest = null;
                    setImageResource(R.drawable.ss_no_barcode);
                }

                @Override
                public void onComplete() {
                }
            });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Replays only a request that was cancelled by detaching, meaning it is still unshown and
        // has no render running.
        if (barcodeRequest != null && barcodeDisposable == null) {
            barcodeRequest.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // barcodeRequest is left set here on purpose, so onAttachedToWindow can start the
        // cancelled render again.
        if (barcodeDisposable != null) {
            barcodeDisposable.dispose();
            barcodeDisposable = null;
        }
    }
}
