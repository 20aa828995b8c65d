/*
 * Declares Retrofit endpoints for banners, online course types and a paged content list filtered
 * by type.
 */
package com.zenvira.pellarex.net.api;

import com.pellarex.network.beans.PellaRexBaseResponse;
import com.zenvira.pellarex.net.dto.banner.BannerBean;
import com.zenvira.pellarex.net.dto.index.CourseTypeBean;
import com.zenvira.pellarex.net.dto.index.EduDynamicBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IndexApi {

    @GET("content/banner")
    Observable<PellaRexBaseResponse<List<BannerBean>>> getBanner();

    @GET("onlineCourseType")
    Observable<PellaRexBaseResponse<List<CourseTypeBean>>> getCourseType();

    /**
     * type picks which content list the server returns, and page, size and sort are forwarded
     * unchanged. All four are primitives, so none can be omitted.
     */
    @GET("content/list")
    Observable<PellaRexBaseResponse<EduDynamicBean>> getIndexEduDynamic(@Query("type") int type,
                                                                          @Query("page") int page,
                                                                          @Query("size") int size,
                                                                          @Query("sort") String sort);

}
