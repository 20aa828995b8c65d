/*
 * Declares Retrofit endpoints that bind a student, unbind one, and list bound children. All three
 * answer with a list of MyBindChildBean.
 */
package com.zenvira.pellarex.net.api;

import com.pellarex.network.beans.PellaRexBaseResponse;
import com.zenvira.pellarex.net.dto.bind.MyBindChildBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface BindApi {
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("parentStudent")
    Observable<PellaRexBaseResponse<List<MyBindChildBean>>> bindStudent(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("parentStudent/unbind")
    Observable<PellaRexBaseResponse<List<MyBindChildBean>>> unBindStudent(@Body RequestBody body);

    /**
     * This uses the same path as bindStudent; only the GET method tells the two apart.
     */
    @GET("parentStudent")
    Observable<PellaRexBaseResponse<List<MyBindChildBean>>> getMyBindChild();

}
