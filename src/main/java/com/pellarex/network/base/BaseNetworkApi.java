package com.pellarex.network.base;

import com.pellarex.baselibrary.utils.SharedPreferencesUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.network.commoninterceptor.CommonResponseInterceptor;
import com.pellarex.network.environment.IEnvironment;
import com.pellarex.network.errorhandler.HttpErrorHandler;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients and the common request chain. The base URL follows the environment
 * stored under "ENVIRONMENT" (0 formal, 1 dev, 2 test, nothing stored = formal), read once by
 * init; a non-empty system property "pellarex.baseUrl" replaces it.
 */
public abstract class BaseNetworkApi implements IEnvironment {

    private static final String BASE_URL_PROPERTY = "pellarex.baseUrl";

    protected static INetworkRequiredInfo iNetworkRequiredInfo;

    private static int environment;

    private final Map<String, Retrofit> retrofitMap = new HashMap<>();
    private OkHttpClient okHttpClient;

    /**
     * Called once at process start by the host application.
     */
    public static void init(INetworkRequiredInfo networkRequiredInfo) {
        iNetworkRequiredInfo = networkRequiredInfo;
        environment = (int) SharedPreferencesUtils.get(networkRequiredInfo.getApplicationContext(), "ENVIRONMENT", 0);
    }

    protected abstract Interceptor getInterceptor();

    protected abstract <T> Function<T, T> getAppErrorHandler();

    private String getBaseUrl() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (!StringUtil.isEmpty(baseUrl)) {
            return baseUrl;
        }
        switch (environment) {
            case 1:
                return getDev();
            case 2:
                return getTest();
            default:
                return getFormal();
        }
    }

    protected Retrofit getRetrofit(Class<?> service) {
        return getRetrofit(getBaseUrl(), service);
    }

    /**
     * One Retrofit per base URL, all sharing one OkHttpClient.
     */
    protected synchronized Retrofit getRetrofit(String baseUrl, Class<?> service) {
        Retrofit retrofit = retrofitMap.get(baseUrl);
        if (retrofit == null) {
            if (okHttpClient == null) {
                okHttpClient = new OkHttpClient.Builder()
                        .addInterceptor(getInterceptor())
                        .addInterceptor(new CommonResponseInterceptor())
                        .build();
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitMap.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    /**
     * Runs the request on the io scheduler, hands the result to the main thread, turns a failed
     * response into an error, maps every error through HttpErrorHandler and subscribes observer.
     */
    public <T> ObservableTransformer<T, T> applySchedulers(final Observer<T> observer) {
        return upstream -> {
            Observable<T> observable = upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(this.<T>getAppErrorHandler())
                    .onErrorResumeNext(new HttpErrorHandler<T>());
            observable.subscribe(observer);
            return observable;
        };
    }
}
