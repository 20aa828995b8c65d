/*
 * Wraps CourseApi calls and relays results to an MCallback. The calls cover course listing and
 * filtering, course detail and videos, study-progress reports, integral data and a remote setting
 * flag. Every method except getSetting uses the default service and a pass-through PellaRexObserve
 * that forwards success data, or the failure code and message, and skips a null callback.
 * getSetting alone is built against an explicit base address, turns its JSONObject reply into a
 * single boolean and never calls back on failure. No state is kept, so any sequence such as
 * loading periods, then grades, then courses is ordered only by the caller.
 */
package com.zenvira.pellarex.net.model;

import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.network.PellaRexApi;
import com.pellarex.network.observe.PellaRexObserve;
import com.zenvira.pellarex.net.api.CourseApi;
import com.zenvira.pellarex.net.dto.account.IntegralBean;
import com.zenvira.pellarex.net.dto.account.IntegralDetailBean;
import com.zenvira.pellarex.net.dto.course.CourseDetailBean;
import com.zenvira.pellarex.net.dto.course.CourseListBean;
import com.zenvira.pellarex.net.dto.course.CourseVideoListBean;
import com.zenvira.pellarex.net.dto.course.GradeBean;
import com.zenvira.pellarex.net.dto.course.PeriodBean;

import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class CourseModel {
    /**
     * All filters are boxed Integers or Strings, so a caller may pass null for any of them; nulls
     * are handed to CourseApi.getCourse unchanged rather than replaced with defaults.
     */
    public void getCourseList(String keyword, Integer courseTypeId, Integer periodId, Integer gradeId, Integer page, Integer size, String orderBy, MCallback mCallback) {
        PellaRexApi.getService(CourseApi.class).getCourse(keyword, courseTypeId, periodId, gradeId, page, size, orderBy)
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<CourseListBean>() {
                    @Override
                    public void onSuccess(CourseListBean data) {
                        if (null != mCallback) {
                            mCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != mCallback) {
                            mCallback.onFailed(code, msg);
                        }
                    }
                }));

    }

    /**
     * Takes no filter and delivers a List<PeriodBean> on success.
     */
    public void getPeriodList(MCallback mCallback) {
        PellaRexApi.getService(CourseApi.class).getPeriod()
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<List<PeriodBean>>() {
                    @Override
                    public void onSuccess(List<PeriodBean> data) {
                        if (null != mCallback) {
                            mCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != mCallback) {
                            mCallback.onFailed(code, msg);
                        }
                    }
                }));
    }

    /**
     * periodId is a boxed Integer, so a null value is forwarded as is rather than rejected here;
     * success yields a List<GradeBean>.
     */
    public void getGradeList(Integer periodId, MCallback mCallback) {
        PellaRexApi.getService(CourseApi.class).getGrade(periodId)
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<List<GradeBean>>() {
                    @Override
                    public void onSuccess(List<GradeBean> data) {
                        if (null != mCallback) {
                            mCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != mCallback) {
                            mCallback.onFailed(code, msg);
                        }
                    }
                }));
    }

    /**
     * Fetches a CourseDetailBean for one id, which is a primitive int here, unlike the boxed
     * filters of getCourseList, so null cannot be passed.
     */
    public void getCourseById(int id, MCallback mCallback) {
        PellaRexApi.getService(CourseApi.class).getCourseById(id)
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<CourseDetailBean>() {
                    @Override
                    public void onSuccess(CourseDetailBean data) {
                        if (null != mCallback) {
                            mCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != mCallback) {
                            mCallback.onFailed(code, msg);
                        }
                    }
                }));
    }

    /**
     * Unlike getAnnouncementList, the sort string is left to the caller and passed through
     * verbatim, together with id, page and size.
     */
    public void getCourseVideoList(int id, int page, int size, String sort, MCallback mCallback) {
        PellaRexApi.getService(CourseApi.class).getCourseVideoList(id, page, size, sort)
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<CourseVideoListBean>() {
                    @Override
                    public void onSuccess(CourseVideoListBean data) {
                        if (null != mCallback) {
                            mCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != mCallback) {
                            mCallback.onFailed(code, msg);
                        }
                    }
                }));
    }

    /**
     * The caller builds the progress report body; the String reply is forwarded, and a failed
     * report is not retried here.
     */
    public void videoStudyProgressReport( RequestBody body ,MCallback mCallback) {
        PellaRexApi.getService(CourseApi.class).videoStudyProgressReport(body)
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (null != mCallback) {
                            mCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != mCallback) {
                            mCallback.onFailed(code, msg);
                        }
                    }
                }));
    }

    /**
     * Mirrors videoStudyProgressReport for articles, using a separate CourseApi method with the
     * same String reply handling.
     */
    public void articleReadProgressReport(   RequestBody body , MCallback mCallback) {
        PellaRexApi.getService(CourseApi.class).articleReadProgressReport(body)
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (null != mCallback) {
                            mCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != mCallback) {
                            mCallback.onFailed(code, msg);
                        }
                    }
                }));
    }

    /**
     * Delivers an IntegralBean from CourseApi.getIntegralData with no arguments.
     */
    public void getIntegralData(MCallback mCallback) {
        PellaRexApi.getService(CourseApi.class).getIntegralData()
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<IntegralBean>() {
                    @Override
                    public void onSuccess(IntegralBean data) {
                        if (null != mCallback) {
                            mCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != mCallback) {
                            mCallback.onFailed(code, msg);
                        }
                    }
                }));
    }

    /**
     * Same IntegralBean type and handling as getIntegralData but calls CourseApi.getIntegralData2,
     * so the two differ only in the API method behind them.
     */
    public void getIntegralData2(MCallback mCallback) {
        PellaRexApi.getService(CourseApi.class).getIntegralData2()
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<IntegralBean>() {
                    @Override
                    public void onSuccess(IntegralBean data) {
                        if (null != mCallback) {
                            mCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != mCallback) {
                            mCallback.onFailed(code, msg);
                        }
                    }
                }));
    }

    /**
     * The ranking arrives as a raw String, so any parsing falls to the receiver of the callback.
     */
    public void getIntegralRanking( MCallback mCallback){
        PellaRexApi.getService(CourseApi.class).getIntegralRanking()
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (null != mCallback) {
                            mCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != mCallback) {
                            mCallback.onFailed(code, msg);
                        }
                    }
                }));
    }

    /**
     * page and pageSize are passed through unchecked; the IntegralDetailBean is forwarded to
     * onSuccess the same way as in the other methods.
     */
    public void getIntegralDetail(int page,int pageSize, MCallback mCallback){
        PellaRexApi.getService(CourseApi.class).getIntegralDetail(page,pageSize)
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<IntegralDetailBean>() {
                    @Override
                    public void onSuccess(IntegralDetailBean bean) {
                        if (null != mCallback) {
                            mCallback.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != mCallback) {
                            mCallback.onFailed(code, msg);
                        }
                    }
                }));
    }

    /**
     * Uses the getService overload that takes a base address, so this request is built against the
     * address given here rather than the default one, and the callback receives a Boolean instead
     * of the raw JSON.
     */
    public void getSetting(MCallback mCallback) {
        PellaRexApi.getService("https://config.example/base-library/",CourseApi.class).getSetting()
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        if (null != mCallback) {
                            // optBoolean yields false when "setting" is missing or cannot be read
                            // as a boolean, so a reply of {} reaches the callback as false, while
                            // {"setting":true} or {"setting":"true"} gives true.
                            mCallback.onSuccess(data.optBoolean("setting"));
                        }
                    }

                    // A caller therefore cannot tell a failed request from one still pending, and
                    // any default value must already be in place before calling.
                    @Override
                    public void onFailure(int code, String msg) {
                        // failures are not reported to the callback
                    }
                }));
    }
}
