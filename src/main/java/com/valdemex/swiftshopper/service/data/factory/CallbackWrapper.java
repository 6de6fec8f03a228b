package com.valdemex.swiftshopper.service.data.factory;

import com.valdemex.swiftshopper.service.data.ConnectivityInterceptor;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.observers.DisposableObserver;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Observer for one API call: a result goes to onSuccess, and any failure goes to onError as a
 * readable message.
 *
 * @param <T> type of the result
 */
public abstract class CallbackWrapper<T> extends DisposableObserver<T> {

    protected abstract void onSuccess(T t);

    protected abstract void onError(String message);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onError(getErrorMessage(e));
    }

    @Override
    public void onComplete() {
    }

    /**
     * The server's error body for an HTTP error, otherwise a message for the kind of failure.
     */
    private static String getErrorMessage(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ResponseBody errorBody = httpException.response() != null ? httpException.response().errorBody() : null;
            try {
                String body = errorBody != null ? errorBody.string() : null;
                if (body != null && !body.isEmpty()) {
                    return body;
                }
            } catch (IOException ignored) {
                // fall back to the status line
            }
            return httpException.code() + " " + httpException.message();
        }
        if (e instanceof SocketTimeoutException) {
            return "The request timed out";
        }
        if (e instanceof ConnectivityInterceptor.NoConnectivityException) {
            return e.getMessage();
        }
        if (e instanceof IOException) {
            return "Network error";
        }
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }
}
