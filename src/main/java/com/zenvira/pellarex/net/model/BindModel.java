/*
 * Binds and unbinds students and lists the current bindings through BindApi, relaying each outcome
 * to an MCallback. All three methods yield a List<MyBindChildBean> on success. A caller can
 * therefore update its list from a bind or unbind reply as well as from getMyBindChild. Each call
 * is composed with the applySchedulers transformer around an anonymous PellaRexObserve, and the
 * result is dropped when the callback is null.
 */
package com.zenvira.pellarex.net.model;

import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.network.PellaRexApi;
import com.pellarex.network.observe.PellaRexObserve;
import com.zenvira.pellarex.net.api.BindApi;
import com.zenvira.pellarex.net.dto.bind.MyBindChildBean;

import java.util.List;

import okhttp3.RequestBody;

public class BindModel {
    /**
     * The caller's body identifies the student to bind; the reply is a list of MyBindChildBean,
     * not a single record.
     */
    public void bindStudent( RequestBody body ,MCallback mCallback){
        PellaRexApi.getService(BindApi.class).bindStudent(body)
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<List<MyBindChildBean>>() {
                    @Override
                    public void onSuccess(List<MyBindChildBean> data) {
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
     * Shares bindStudent's reply type, so one list handler can serve both the bind and unbind
     * paths.
     */
    public void unBindStudent(   RequestBody body , MCallback mCallback) {
        PellaRexApi.getService(BindApi.class).unBindStudent(body)
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<List<MyBindChildBean>>() {
                    @Override
                    public void onSuccess(List<MyBindChildBean> data) {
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
     * Takes no arguments; an empty list from the service is forwarded like any other success, with
     * no special case here.
     */
    public void getMyBindChild(MCallback mCallback) {
        PellaRexApi.getService(BindApi.class).getMyBindChild()
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<List<MyBindChildBean>>() {
                    @Override
                    public void onSuccess(List<MyBindChildBean> data) {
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
}
