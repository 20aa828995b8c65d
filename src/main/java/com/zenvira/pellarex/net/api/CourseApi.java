/*
 * Declares Retrofit endpoints for stages and grades, online course lists, details and videos, a
 * settings file, integral statistics and detail, and progress reports for videos and articles.
 * Every method returns an RxJava Observable, so no request is sent until a subscriber attaches.
 */
package com.zenvira.pellarex.net.api;

import com.pellarex.network.beans.PellaRexBaseResponse;
import com.zenvira.pellarex.net.dto.account.IntegralBean;
import com.zenvira.pellarex.net.dto.account.IntegralDetailBean;
import com.zenvira.pellarex.net.dto.course.CourseDetailBean;
import com.zenvira.pellarex.net.dto.course.CourseListBean;
import com.zenvira.pellarex.net.dto.course.CourseVideoListBean;
import com.zenvira.pellarex.net.dto.course.GradeBean;
import com.zenvira.pellarex.net.dto.course.PeriodBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CourseApi {

    @GET("stage")
    Observable<PellaRexBaseResponse<List<PeriodBean>>> getPeriod();

    /**
     * stageId is boxed so it can be null. Retrofit leaves out a null query parameter, so the
     * request then carries no stage filter.
     */
    @GET("grade")
    Observable<PellaRexBaseResponse<List<GradeBean>>> getGrade(@Query("stageId") Integer stageId);

    /**
     * Every parameter is boxed and dropped from the URL when null. For example, passing only
     * stageId 3, page 1 and size 10 sends stageId=3&page=1&size=10.
     */
    @GET("onlineCourse")
    Observable<PellaRexBaseResponse<CourseListBean>> getCourse(@Query("title") String title,
                                                                 @Query("onlineCourseTypeId") Integer onlineCourseTypeId,
                                                                 @Query("stageId") Integer stageId,
                                                                 @Query("gradeId") Integer gradeId,
                                                                 @Query("page") Integer page,
                                                                 @Query("size") Integer size,
                                                                 @Query("sort") String sort);

    /**
     * The id is substituted into the path, so id 7 requests onlineCourse/7.
     */
    @GET("onlineCourse/{id}")
    Observable<PellaRexBaseResponse<CourseDetailBean>> getCourseById(@Path("id") int id);

    @GET("courseVideo")
    Observable<PellaRexBaseResponse<CourseVideoListBean>> getCourseVideoList(@Query("onlineCourseId") int onlineCourseId,
                                                                               @Query("page") int page,
                                                                               @Query("size") int size,
                                                                               @Query("sort") String sort);

    @GET("raw/master/global.json")
    Observable<PellaRexBaseResponse<JSONObject>> getSetting();

    @GET("integral-statistics")
    Observable<PellaRexBaseResponse<IntegralBean>> getIntegralData();

    /**
     * This hits a different path from getIntegralData but parses into the same IntegralBean type.
     */
    @GET("integral-statistics/statistics")
    Observable<PellaRexBaseResponse<IntegralBean>> getIntegralData2();

    @GET("integral")
    Observable<PellaRexBaseResponse<IntegralDetailBean>> getIntegralDetail(@Query("page") int page,
                                                                             @Query("size") int size);

    /**
     * The ranking comes back as the String data of the wrapper, not as a typed bean.
     */
    @GET("integral-statistics/ranking")
    Observable<PellaRexBaseResponse<String>> getIntegralRanking();

    /******************************************上报进度*******************************************/
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("videoStudyProgress")
    Observable<PellaRexBaseResponse<String>> videoStudyProgressReport(@Body RequestBody body);
    /**
     * Both progress reports take a JSON RequestBody built by the caller and answer with String
     * data.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("articleReadProgress")
    Observable<PellaRexBaseResponse<String>> articleReadProgressReport(@Body RequestBody body);
/******************************************上报进度*******************************************/
}
