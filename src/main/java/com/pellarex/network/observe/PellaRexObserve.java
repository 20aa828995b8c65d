/*
 * Same callback split as BaseObserve, but for streams of PellaRexBaseResponse: only each item's
 * data payload reaches onSuccess. Only ExceptionHandle.ResponseThrowable errors reach onFailure,
 * and an exception thrown inside onFailure is caught and printed.
 */
package com.pellarex.network.observe;

import com.pellarex.network.beans.PellaRexBaseResponse;
import com.pellarex.network.errorhandler.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class PellaRexObserve<T> implements Observer<PellaRexBaseResponse<T>> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(PellaRexBaseResponse<T> t) {
        // RxJava 2 never delivers null items, so t is non-null. Subclasses never see the
        // response's code or message, only getData().
        onSuccess(t.getData());
    }

    @Override
    public void onError(Throwable e) {

        try {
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
