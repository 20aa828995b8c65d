/*
 * Times each request from sending it down the OkHttp chain until a response returns, logs the
 * elapsed milliseconds at error level and returns the response untouched.
 */
package com.pellarex.network.commoninterceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class CommonResponseInterceptor implements Interceptor {
    private static final String TAG = "ResponseInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        long requestTime = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());//拿到服务器响应
        Log.e(TAG,"requestTime=" + (System.currentTimeMillis() - requestTime));
        return response;
    }



}
