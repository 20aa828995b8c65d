/*
 * Declares Retrofit POST endpoints for sms/nonce and sms/send. Both take a JSON body built by the
 * caller and return String data inside PellaRexBaseResponse.
 */
package com.zenvira.pellarex.net.api;

import com.pellarex.network.beans.PellaRexBaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SmsApi {
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("sms/nonce")
    Observable<PellaRexBaseResponse<String>> smsNonce(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("sms/send")
    Observable<PellaRexBaseResponse<String>> smsSend(@Body RequestBody body);


}
