/*
 * Callback contract reporting an operation's success value, failure message and completion.
 */
package com.valdemex.swiftshopper.service.data;

public interface APIResultInterface<T> {
    void success(T t);
    void failure(String s);
    void onCompleted();
}
