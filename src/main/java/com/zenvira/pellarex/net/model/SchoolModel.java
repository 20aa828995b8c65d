/*
 * Fetches school lookup data from SchoolApi: a filtered, paged school query, the grades of a
 * school, the classes of a school and grade, and the students of a class matching a text. Each
 * method gets the SchoolApi service from PellaRexApi, calls one endpoint and composes it through
 * applySchedulers with a PellaRexObserve typed to the reply. That observer forwards the data, or
 * the failure code and message, to MCallback if one was given. No state is kept between calls, and
 * the methods do not depend on one another.
 */
package com.zenvira.pellarex.net.model;

import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.network.PellaRexApi;
import com.pellarex.network.observe.PellaRexObserve;
import com.zenvira.pellarex.net.api.SchoolApi;
import com.zenvira.pellarex.net.dto.course.GradeBean;
import com.zenvira.pellarex.net.dto.school.ClassBean;
import com.zenvira.pellarex.net.dto.school.SchoolBean;
import com.zenvira.pellarex.net.dto.school.SearchStudentBean;

import java.util.List;

/**
 * Holds no fields; each method creates its own observer, so calls on one instance do not affect
 * each other.
 */
public class SchoolModel {

    /**
     * districtId, stageId and id are boxed Integers, so a caller can pass null, which leaves that
     * filter out of the query. page and size are primitive ints and are always sent.
     */
    public void getSchoolData(Integer districtId, Integer stageId, String schoolName, Integer id, int page, int size,
                              final MCallback mCallback) {
        // Arguments go to the service in the same order as this method's parameters. schoolName is
        // a String, so a caller can also pass null for it.
        PellaRexApi.getService(SchoolApi.class)
                .getSchoolData(districtId, stageId, schoolName, id, page, size)
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<SchoolBean>() {
                    @Override
                    public void onSuccess(SchoolBean data) {
                        // The whole SchoolBean reply is passed on; any paging by page and size is
                        // left to the server's reply.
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
     * Grades come back as a list of GradeBean, a type imported from the course DTO package rather
     * than the school one.
     */
    public void getGradeData(int schoolId, final MCallback mCallback) {
        PellaRexApi.getService(SchoolApi.class)
                .getGradeData(schoolId)
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<List<GradeBean>>() {
                    @Override
                    public void onSuccess(List<GradeBean> data) {
                        // An empty list is passed on like any other result; this method does not
                        // treat it as a failure.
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

    public void getClassData(int schoolId, int gradeId, final MCallback mCallback) {
        // The service gets gradeId first and schoolId second, the reverse of this method's
        // parameters. Keep both orders in step when editing.
        PellaRexApi.getService(SchoolApi.class)
                .getClassData(gradeId, schoolId)
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<ClassBean>() {
                    // Unlike getGradeData, the reply is a single ClassBean rather than a list.
                    @Override
                    public void onSuccess(ClassBean data) {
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
     * content is sent as given, with no trimming or empty check, so a search with an empty string
     * still goes to the server.
     */
    public void getStudentData(int classInfoId, String content, final MCallback mCallback) {
        PellaRexApi.getService(SchoolApi.class)
                .getStudentData(classInfoId, content)
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<SearchStudentBean>() {
                    @Override
                    public void onSuccess(SearchStudentBean data) {
                        // The SearchStudentBean reply is handed on whole, and no filtering happens
                        // on this side.
                        if (mCallback != null)
                            mCallback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // With a null mCallback, the search result and any failure are dropped
                        // silently.
                        if (mCallback != null)
                            mCallback.onFailed(code, msg);
                    }
                }));
    }


}
