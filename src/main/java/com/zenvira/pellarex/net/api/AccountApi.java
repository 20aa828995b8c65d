/*
 * Declares the Retrofit endpoints for the account screens. Each method returns an RxJava
 * Observable that makes the HTTP call when subscribed and wraps the payload in
 * PellaRexBaseResponse. The POST calls take a RequestBody the caller has already built, so the
 * caller serializes the JSON and the annotations only set the Content-Type and Accept headers. The
 * paths are relative and resolve against the base url of the Retrofit instance that creates this
 * interface.
 */
package com.zenvira.pellarex.net.api;

import com.pellarex.network.beans.PellaRexBaseResponse;
import com.zenvira.pellarex.net.dto.account.UserInfoBean;
import com.zenvira.pellarex.net.dto.area.AreaBean;
import com.zenvira.pellarex.net.dto.update.UpdateBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Account, area, legal text and upgrade calls. login and register answer with the token.
 */
public interface AccountApi {

    /**
     * The body's JSON is built by the caller; this header doesn't change how the body is encoded.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("account/login")
    Observable<PellaRexBaseResponse<String>> login(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("account/checkCode")
    Observable<PellaRexBaseResponse<String>> checkCode(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("account/register")
    Observable<PellaRexBaseResponse<String>> register(@Body RequestBody body);

    /**
     * Each call returns one level of areas, so a picker walks down the tree by passing the id of
     * the area chosen at the level above.
     */
    @GET("area")
    Observable<PellaRexBaseResponse<AreaBean>> getArea(@Query("parentId") int parentId);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("account/resetPwd")
    Observable<PellaRexBaseResponse<String>> resetPwd(@Body RequestBody body);

    @GET("account/info")
    Observable<PellaRexBaseResponse<UserInfoBean>> getAccountInfo();

    /**
     * Answers with the updated UserInfoBean, while accountInfoSet answers with a String.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("account/changePhone")
    Observable<PellaRexBaseResponse<UserInfoBean>> changePhone(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("account/set")
    Observable<PellaRexBaseResponse<String>> accountInfoSet(@Body RequestBody body);

    /**
     * The agreement and the privacy text both come back as a String payload.
     */
    @GET("agreement")
    Observable<PellaRexBaseResponse<String>> getAgreement();

    @GET("privacy")
    Observable<PellaRexBaseResponse<String>> getPrivacy();

    /**
     * userId carries the phone number, type the account type (0 with no user).
     */
    @GET("appUpgrade")
    Observable<PellaRexBaseResponse<UpdateBean>> appUpgrade(@Query("userId") String userId,
                                                            @Query("type") int type);
}
