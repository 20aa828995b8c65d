/*
 * Declares Retrofit endpoints for share types, share lists by type or from the hot list, and
 * posting a new share. Each is returned as an RxJava Observable.
 */
package com.zenvira.pellarex.net.api;

import com.pellarex.network.beans.PellaRexBaseResponse;
import com.zenvira.pellarex.net.dto.share.ShareListResponseBean;
import com.zenvira.pellarex.net.dto.share.ShareTypeBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ParentShareApi {
    @GET("sharetype")
    Observable<PellaRexBaseResponse<List<ShareTypeBean>>> getShareType();

    /**
     * Pages through shares of one type. shareTypeId is a primitive int, so the type filter is
     * always sent.
     */
    @GET("share")
    Observable<PellaRexBaseResponse<ShareListResponseBean>> getShareList(@Query("shareTypeId") int shareTypeId,
                                                                   @Query("sort") String sort,
                                                                   @Query("page") int page,
                                                                   @Query("size") int size);
    /**
     * Takes the same paging parameters as getShareList but has no type filter, and parses into the
     * same ShareListResponseBean.
     */
    @GET("share/hot")
    Observable<PellaRexBaseResponse<ShareListResponseBean>> getShareHotList(@Query("sort") String sort,
                                                                           @Query("page") int page,
                                                                           @Query("size") int size);
    /**
     * The new share is a JSON body built by the caller, and only String data comes back.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("share")
    Observable<PellaRexBaseResponse<String>> addShare(@Body RequestBody body);

}
