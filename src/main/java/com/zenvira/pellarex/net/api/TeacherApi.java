/*
 * Declares Retrofit endpoints for a teacher's classes, the students in a class, one student's
 * details, and adding, updating or removing students. Each is returned as an RxJava Observable.
 */
package com.zenvira.pellarex.net.api;

import com.pellarex.network.beans.PellaRexBaseResponse;
import com.zenvira.pellarex.net.dto.teacher.ClassStudentBean;
import com.zenvira.pellarex.net.dto.teacher.MyClassBean;
import com.zenvira.pellarex.net.dto.teacher.StudentBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TeacherApi {

    /**
     * The student id is placed in the path, so 5 requests student/classesStudent/5.
     */
    @GET("student/classesStudent/{studentId}")
    Observable<PellaRexBaseResponse<StudentBean>> getStudentInfo(@Path("studentId") int studentId);


    @GET("classes/teacherClasses")
    Observable<PellaRexBaseResponse<List<MyClassBean>>> teacherClasses();


    /**
     * All three parameters are primitives and are always sent; page and size page through the
     * students of one class.
     */
    @GET("studentClasses")
    Observable<PellaRexBaseResponse<ClassStudentBean>> classesStudent(@Query("classesId") int classesId,
                                                                        @Query("page") int page,
                                                                        @Query("size") int size);



    /**
     * Add, update and delete each take a JSON body built by the caller and return String data.
     * Delete posts to studentClasses/del rather than using an HTTP DELETE.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("student")
    Observable<PellaRexBaseResponse<String>> addStudent(@Body RequestBody body);
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("student/update")
    Observable<PellaRexBaseResponse<String>> updateStudentInfo(@Body RequestBody body);
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("studentClasses/del")
    Observable<PellaRexBaseResponse<String>> delStudent(@Body RequestBody body);

}
