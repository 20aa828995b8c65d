/*
 * Generic result callback: onSuccess delivers typed data, and onFailed delivers an error code and
 * message.
 */
package com.pellarex.baselibrary.callback;

public interface MCallback<T> {

    void onSuccess(T data);

    void onFailed(int errCode, String errMsg);

}
