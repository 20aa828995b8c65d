/*
 * Declares Retrofit lookups that narrow from schools to grades, classes and students, each
 * returned as an RxJava Observable.
 */
package com.zenvira.pellarex.net.api;

import com.pellarex.network.beans.PellaRexBaseResponse;
import com.zenvira.pellarex.net.dto.course.GradeBean;
import com.zenvira.pellarex.net.dto.school.ClassBean;
import com.zenvira.pellarex.net.dto.school.SchoolBean;
import com.zenvira.pellarex.net.dto.school.SearchStudentBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SchoolApi {

    /**
     * districtId, stageId, schoolName and id are optional filters that Retrofit drops when null,
     * while page and size are always sent. A call with only schoolName set, page 1 and size 20
     * sends schoolName, page and size.
     */
    @GET("school")
    Observable<PellaRexBaseResponse<SchoolBean>> getSchoolData(@Query("districtId") Integer districtId,
                                                                 @Query("stageId") Integer stageId,
                                                                 @Query("schoolName") String schoolName,
                                                                 @Query("id") Integer id,
                                                                 @Query("page") int page,
                                                                 @Query("size") int size);

    /**
     * The school id goes into the path, so 12 requests grade/bySchool/12.
     */
    @GET("grade/bySchool/{schoolId}")
    Observable<PellaRexBaseResponse<List<GradeBean>>> getGradeData(@Path("schoolId") int schoolId);

    @GET("classes")
    Observable<PellaRexBaseResponse<ClassBean>> getClassData(@Query("gradeId") int gradeId,
                                                               @Query("schoolId") int schoolId);
    /**
     * classesId is always sent, and a null fullName is left out of the query.
     */
    @GET("student")
    Observable<PellaRexBaseResponse<SearchStudentBean>> getStudentData(@Query("classesId") int classesId,
                                                                @Query("fullName") String fullName);


}
