/*
 * Loads banner, course-type and EduDynamic data through IndexApi and passes each result or failure
 * to an MCallback. Each method builds its call as one chained expression, composing it with the
 * applySchedulers transformer wrapped around a pass-through PellaRexObserve. A null callback drops
 * the result. The methods share no state and may be called in any order.
 */
package com.zenvira.pellarex.net.model;

import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.network.PellaRexApi;
import com.pellarex.network.observe.PellaRexObserve;
import com.zenvira.pellarex.net.api.IndexApi;
import com.zenvira.pellarex.net.dto.banner.BannerBean;
import com.zenvira.pellarex.net.dto.index.CourseTypeBean;
import com.zenvira.pellarex.net.dto.index.EduDynamicBean;

import java.util.List;

public class IndexModel {
    public static final String TAG = "IndexModel";

    /**
     * Delivers a List<BannerBean> with no parameters; an empty list is forwarded like any other
     * success.
     */
    public void getBanner(MCallback mCallback) {
        PellaRexApi.getService(IndexApi.class).getBanner().compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> data) {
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
     * Delivers a List<CourseTypeBean> with no parameters, using the same pass-through observer as
     * getBanner.
     */
    public void getCourseType(MCallback mCallback) {
        PellaRexApi.getService(IndexApi.class).getCourseType().compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<List<CourseTypeBean>>() {
            @Override
            public void onSuccess(List<CourseTypeBean> data) {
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
     * sort is forwarded unchanged. type, page and size pass through unchecked, and
     * success yields an EduDynamicBean.
     */
    public void getIndexEduDynamic(int type, int page, int size, String sort, MCallback mCallback) {
        PellaRexApi.getService(IndexApi.class).getIndexEduDynamic(type, page, size, sort).compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<EduDynamicBean>() {
            @Override
            public void onSuccess(EduDynamicBean data) {
                if (null != mCallback) {
                    mCallback.onSuccess(data);
                }
            }

            // Failure codes and messages pass through unchanged, as in every other method of this
            // class.
            @Override
            public void onFailure(int code, String msg) {
                if (null != mCallback) {
                    mCallback.onFailed(code, msg);
                }
            }
        }));
    }
}
