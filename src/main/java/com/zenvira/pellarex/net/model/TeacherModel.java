/*
 * Wraps the teacher endpoints of TeacherApi in callback methods. Three of them read data: the
 * teacher's classes as a list, a paged student list for one class, and one student's details. The
 * other three send a RequestBody the caller has built, to delete, update or add a student, and get
 * back a plain String. Each method gets the TeacherApi service from PellaRexApi and composes the
 * call through applySchedulers with a PellaRexObserve. That observer forwards success data or the
 * failure code and message to MCallback when one is given. The class keeps no state, so the calls
 * can be made in any order.
 */
package com.zenvira.pellarex.net.model;

import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.network.PellaRexApi;
import com.pellarex.network.observe.PellaRexObserve;
import com.zenvira.pellarex.net.api.TeacherApi;
import com.zenvira.pellarex.net.dto.teacher.ClassStudentBean;
import com.zenvira.pellarex.net.dto.teacher.MyClassBean;
import com.zenvira.pellarex.net.dto.teacher.StudentBean;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Has no fields; every method creates its own observer, so one instance can run several requests
 * at once without sharing anything.
 */
public class TeacherModel {


    /**
     * The call takes no parameters, so the choice of classes is made entirely on the server side.
     */
    public void teacherClasses(final MCallback mCallback) {
        PellaRexApi.getService(TeacherApi.class)
                .teacherClasses()
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<List<MyClassBean>>() {
                    @Override
                    public void onSuccess(List<MyClassBean> data) {
                        // The list of MyClassBean is passed on unchanged, including when it is
                        // empty.
                        if (mCallback != null)
                            mCallback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (mCallback != null)
                            mCallback.onFailed(code, msg);
                    }
                }));
    }

    /**
     * classId, page and rows go to the service in that order, with no range check. Zero or
     * negative values are sent as they are.
     */
    public void classesStudent(int classId, int page, int rows, final MCallback mCallback) {
        PellaRexApi.getService(TeacherApi.class)
                .classesStudent(classId, page, rows)
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<ClassStudentBean>() {
                    @Override
                    public void onSuccess(ClassStudentBean data) {
                        if (mCallback != null)
                            mCallback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (mCallback != null)
                            mCallback.onFailed(code, msg);
                    }
                }));
    }

    /**
     * studentId is not checked here. An unknown id shows up only in the server's reply, either as
     * a StudentBean or as a failure.
     */
    public void getStudentInfo(int studentId, final MCallback mCallback) {
        PellaRexApi.getService(TeacherApi.class)
                .getStudentInfo(studentId)
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<StudentBean>() {
                    @Override
                    public void onSuccess(StudentBean data) {
                        if (mCallback != null)
                            mCallback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (mCallback != null)
                            mCallback.onFailed(code, msg);
                    }
                }));
    }

    /**
     * The body's content and media type are chosen entirely by the caller; this method only
     * forwards it and passes back the String reply.
     */
    public void delStudent(RequestBody requestBody, final MCallback mCallback) {
        PellaRexApi.getService(TeacherApi.class)
                .delStudent(requestBody)
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (mCallback != null)
                            mCallback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (mCallback != null)
                            mCallback.onFailed(code, msg);
                    }
                }));
    }

    /**
     * Works like delStudent but calls updateStudentInfo. Nothing here checks that the body holds
     * the fields the server expects.
     */
    public void updateStudentInfo(RequestBody requestBody, final MCallback mCallback) {
        PellaRexApi.getService(TeacherApi.class)
                .updateStudentInfo(requestBody)
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (mCallback != null)
                            mCallback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (mCallback != null)
                            mCallback.onFailed(code, msg);
                    }
                }));
    }

    /**
     * The reply String is handed to the caller unparsed. Any id of the new student must be read
     * from it by the caller.
     */
    public void addStudent(RequestBody requestBody, final MCallback mCallback) {
        PellaRexApi.getService(TeacherApi.class)
                .addStudent(requestBody)
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (mCallback != null)
                            mCallback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failure of any of these write calls reaches the caller only as a code
                        // and message. Nothing is retried here, and with a null callback the
                        // failure is lost.
                        if (mCallback != null)
                            mCallback.onFailed(code, msg);
                    }
                }));
    }
}
