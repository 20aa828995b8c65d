/*
 * Gives the app one lazily created, shared API object that builds Retrofit services, adds headers
 * to every request and turns failed application responses into errors. getService fetches the
 * shared instance, takes a Retrofit from the base class (optionally for an explicit base URL) and
 * creates a proxy for the given interface. The request interceptor reads the context from
 * iNetworkRequiredInfo, so headers are only added once the host has set that info. The three
 * environment getters return fixed base URLs.
 */
package com.pellarex.network;

import com.pellarex.baselibrary.utils.AppUtils;
import com.pellarex.baselibrary.utils.SharedPreferencesUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.network.base.BaseNetworkApi;
import com.pellarex.network.beans.PellaRexBaseResponse;
import com.pellarex.network.errorhandler.ExceptionHandle;

import io.reactivex.functions.Function;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * @className: PellaRexApi
 */
public class PellaRexApi extends BaseNetworkApi {



    private static String TAG = "PellaRexApi";

    /**
     * volatile makes the double-checked lock in getInstance safe, so other threads never see a
     * partly constructed instance.
     */
    private volatile static PellaRexApi sInstance = null;

    public static PellaRexApi getInstance() {
        //两次判断保证单例
        if (sInstance == null) {
            synchronized (PellaRexApi.class) {

                // A thread that waited on the lock sees the instance the first thread created here
                // and does not build a second one.
                if (sInstance == null) {
                    sInstance = new PellaRexApi();
                }
            }
        }
        return sInstance;
    }

    public static <T> T getService(Class<T> clazz) {
        // Each call creates a new service proxy, while the underlying API object stays shared.
        return getInstance().getRetrofit(clazz).create(clazz);
    }

    public static <T> T getService(String baseUrl, Class<T> clazz) {
        return getInstance().getRetrofit(baseUrl, clazz).create(clazz);
    }

    @Override
    public String getDev() {

        return "http://203.0.113.10:8334/app/";
    }

    @Override
    public String getTest() {

        return "https://test.example/frontend/app/";
    }

    @Override
    public String getFormal() {

        return "https://prod.example/frontend/app/";
    }

    @Override
    protected Interceptor getInterceptor() {

        // The lambda runs once for each outgoing request.
        return chain -> {
            Request.Builder builder = chain.request().newBuilder();
            //header
            if (iNetworkRequiredInfo == null || iNetworkRequiredInfo.getApplicationContext() == null){
                // With no host info or context, neither preferences nor the version can be read,
                // so the request goes out unchanged.
                return chain.proceed(builder.build());

            }
            // A missing token yields the "" default, and in that case no token header is sent.
            String token = (String) SharedPreferencesUtils.get(iNetworkRequiredInfo.getApplicationContext(), "USER_TOKEN", "");
            if (!StringUtil.isEmpty(token)) {
                builder.addHeader("token", token);
            }
            builder.addHeader("devicetype", "android");
            String appVersionName = AppUtils.getVersionName(iNetworkRequiredInfo.getApplicationContext());
            if (!StringUtil.isEmpty(appVersionName)) {
                builder.addHeader("appversion", appVersionName);
            }
            return chain.proceed(builder.build());
        };
    }



    /**
     * A PellaRexBaseResponse whose code is not 1 becomes a ServerException; any other value
     * passes through unchanged.
     */
    @Override
    protected <T> Function<T, T> getAppErrorHandler() {
        return t -> {
            if (t instanceof PellaRexBaseResponse) {
                PellaRexBaseResponse response = (PellaRexBaseResponse) t;
                // For example, code 0 with a null msg throws a ServerException with code 0 and
                // message "".
                if (1 != response.getCode()) {
                    ExceptionHandle.ServerException exception=new ExceptionHandle.ServerException();//返回码!=1 直接抛出服务器异常
                  exception.code= response.getCode();
                  exception.message= response.getMsg()!=null? response.getMsg():"";
                  throw exception;
                }

            }
            // Successful responses and values of any other type come back as the same object.
            return t;
        };
    }



}
