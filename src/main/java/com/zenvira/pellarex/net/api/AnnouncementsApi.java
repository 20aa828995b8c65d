/*
 * Declares Retrofit endpoints for listing announcements, fetching unread ones, loading one by id
 * and marking items read. Each call returns an RxJava Observable, and the request is sent only
 * when something subscribes.
 */
package com.zenvira.pellarex.net.api;

import com.pellarex.network.beans.PellaRexBaseResponse;
import com.zenvira.pellarex.net.dto.announcements.AnnouncementBean;
import com.zenvira.pellarex.net.dto.announcements.AnnouncementListBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AnnouncementsApi {
    /**
     * Page, size and sort go out as query parameters exactly as passed, with no defaults applied
     * here.
     */
    @GET("announcements/list")
    Observable<PellaRexBaseResponse<AnnouncementListBean>> announcementList(@Query("page") int page,
                                                                                             @Query("size") int size,
                                                                                             @Query("sort") String sort);
    @GET("announcements/notRead")
    Observable<PellaRexBaseResponse<List<AnnouncementBean>>> notRead();
    @GET("announcements/get")
    Observable<PellaRexBaseResponse<AnnouncementBean>> getAnnouncementDetail(@Query("announceId") int announceId);
    /**
     * The caller must build the JSON body, and Retrofit sends the RequestBody unchanged.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("announcements/markRead")
    Observable<PellaRexBaseResponse<String>> markRead(@Body RequestBody body);
}
