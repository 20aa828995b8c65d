/*
 * The Function<Throwable, Observable<T>> shape keeps the stream typed as T while its failure is
 * replaced by the converted exception.
 */
package com.pellarex.network.errorhandler;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * @描述 把异常交给 ExceptionHandle 处理后以错误流返回
 */

public class HttpErrorHandler<T> implements Function<Throwable, Observable<T>> {

    @Override
    public Observable<T> apply(Throwable throwable) {
        return Observable.error(ExceptionHandle.handleException(throwable));
    }
}
