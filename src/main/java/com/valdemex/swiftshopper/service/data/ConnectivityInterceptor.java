package com.valdemex.swiftshopper.service.data;

import android.content.Context;

import com.valdemex.swiftshopper.utils.Utility;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Fails a request at once with NoConnectivityException when the device has no network, instead of
 * letting it time out.
 */
public class ConnectivityInterceptor implements Interceptor {

    private final Context mContext;

    public ConnectivityInterceptor(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!Utility.isConnectivityAvailable(mContext)) {
            throw new NoConnectivityException();
        }
        return chain.proceed(chain.request());
    }

    /**
     * Thrown for a request made while the device is offline.
     */
    public static class NoConnectivityException extends IOException {

        public NoConnectivityException() {
            super("No internet connection");
        }
    }
}
