/*
 * Reduces an RxJava Observer to two callbacks. Every item goes straight to onSuccess, and an error
 * reaches onFailure only when it is an ExceptionHandle.ResponseThrowable. Subscription and
 * completion are ignored.
 */
package com.pellarex.network.observe;

import com.pellarex.network.errorhandler.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserve<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {

        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {

        try {
            // Errors of any other type trigger no callback.
            if (e instanceof ExceptionHandle.ResponseThrowable) {
                ExceptionHandle.ResponseThrowable responseThrowable = (ExceptionHandle.ResponseThrowable) e;
                onFailure(responseThrowable.getCode(), responseThrowable.getMessage());
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }


    public abstract void onSuccess(T t);

    public abstract void onFailure(int code, String error);
}
