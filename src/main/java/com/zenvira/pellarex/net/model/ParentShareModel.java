/*
 * Wraps four share endpoints of ParentShareApi in callback methods. Each method asks
 * PellaRexApi.getService for the ParentShareApi service and calls one endpoint. It composes the
 * result through applySchedulers with a PellaRexObserve typed to the expected body, then forwards
 * the success data, or the failure code and message, to the caller's MCallback. The methods return
 * nothing, so the callback is the only way to see a result. The class keeps no state between
 * calls.
 */
package com.zenvira.pellarex.net.model;

import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.network.PellaRexApi;
import com.pellarex.network.observe.PellaRexObserve;
import com.zenvira.pellarex.net.api.ParentShareApi;
import com.zenvira.pellarex.net.dto.share.ShareListResponseBean;
import com.zenvira.pellarex.net.dto.share.ShareTypeBean;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Has no fields, so one instance can serve any number of calls in any order; each call creates its
 * own observer.
 */
public class ParentShareModel {

    /**
     * 获取分类
     *
     * @param mCallback
     */
    public void getShareType(final MCallback mCallback) {
        // This method makes no subscribe call of its own. The observer passed to applySchedulers
        // is what links the request to mCallback.
        PellaRexApi.getService(ParentShareApi.class)
                .getShareType()
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<List<ShareTypeBean>>() {
                    @Override
                    public void onSuccess(List<ShareTypeBean> data) {
                        // The null check lets a caller fire the request without listening. The
                        // list of ShareTypeBean is passed on as PellaRexObserve delivers it.
                        if (mCallback != null)
                            mCallback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The caller sees only the code and message that PellaRexObserve passes
                        // on. With a null callback the failure is silently lost.
                        if (mCallback != null)
                            mCallback.onFailed(code, msg);
                    }
                }));
    }


    /**
     * 输入搜索条件的全部分享
     *
     * @param classifyId
     * @param sort
     * @param page
     * @param rows
     * @param mCallback
     */
    public void getShareList(int classifyId, String sort, int page, int rows, final MCallback mCallback) {
        // classifyId, sort, page and rows are sent as given, with no range or null check here.
        // The server handles an empty sort or a zero page.
        PellaRexApi.getService(ParentShareApi.class)
                .getShareList(classifyId, sort, page, rows)
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<ShareListResponseBean>() {
                    // The hand-off works as in getShareType, but the body is a single
                    // ShareListResponseBean rather than a list.
                    @Override
                    public void onSuccess(ShareListResponseBean data) {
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
     * 输入搜索条件的热点分享
     *
     * @param sort
     * @param page
     * @param rows
     * @param mCallback
     */
    public void getShareHotList(String sort, int page, int rows, final MCallback mCallback) {
        // Only sort, page and rows are sent, with no classifyId. The reply uses the same
        // ShareListResponseBean type as getShareList, so both results can be read the same way.
        PellaRexApi.getService(ParentShareApi.class)
                .getShareHotList(sort, page, rows)
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<ShareListResponseBean>() {
                    @Override
                    public void onSuccess(ShareListResponseBean data) {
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
     * 发布养育分享
     *
     * @param requestBody
     * @param mCallback
     */
    public void addShare(RequestBody requestBody, final MCallback mCallback) {
        // The caller builds the whole request body, including its media type. This method neither
        // inspects nor validates it.
        PellaRexApi.getService(ParentShareApi.class).addShare(requestBody)
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The server's reply to a publish comes back as a plain String, which is
                        // handed over without parsing.
                        if (mCallback != null)
                            mCallback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // As in the other methods, a failure reaches the caller only as the code
                        // and message from PellaRexObserve; nothing is retried here.
                        if (mCallback != null)
                            mCallback.onFailed(code, msg);
                    }
                }));
    }
}
