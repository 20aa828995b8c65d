/*
 * Sends account requests through the AccountApi service from PellaRexApi.getService and relays
 * each outcome to a caller-supplied MCallback: login, code check, registration, area lookup,
 * password reset, profile fetch and update, phone change, and the agreement and privacy texts.
 * Every method has the same shape. It builds the call, composes it with the transformer that
 * PellaRexApi.getInstance().applySchedulers builds around an anonymous PellaRexObserve, and then
 * forwards either the success data or the failure code and message unchanged. The class keeps no
 * fields, so nothing is shared between calls. A null callback is allowed: the request is still
 * sent, but its result is dropped.
 */
package com.zenvira.pellarex.net.model;

import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.network.PellaRexApi;
import com.pellarex.network.observe.PellaRexObserve;
import com.zenvira.pellarex.net.api.AccountApi;
import com.zenvira.pellarex.net.dto.account.UserInfoBean;
import com.zenvira.pellarex.net.dto.area.AreaBean;

import okhttp3.RequestBody;

public class AccountModel {
    /**
     * Posts the caller's prepared body unchanged, so its content and media type are decided
     * outside this class, and passes the String payload to mCallback.onSuccess as is.
     */
    public void login(RequestBody body, MCallback mCallback) {
        PellaRexApi.getService(AccountApi.class).login(body)
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The null check lets a caller send the request without listening for the
                        // result; without it a null callback would throw inside the observer when
                        // the response arrives.
                        if (null != mCallback) {
                            mCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The code and message are passed through untouched, so turning failure
                        // codes into user-facing text is left to the receiver.
                        if (null != mCallback) {
                            mCallback.onFailed(code, msg);
                        }
                    }
                }));
    }

    /**
     * Same relay as login, posting to AccountApi.checkCode with a String reply; nothing here ties
     * it to register, so any order between the two is set by the caller.
     */
    public void checkCode(   RequestBody body , MCallback mCallback
    ) {
        PellaRexApi.getService(AccountApi.class).checkCode(body)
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
     * Identical in shape to login; the String result is forwarded without parsing, and failures
     * reach onFailed with the service's own code.
     */
    public void register(RequestBody body, MCallback mCallback) {
        PellaRexApi.getService(AccountApi.class).register(body)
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
     * parentId goes out as a plain int with no range check, and success yields an AreaBean rather
     * than a String, so the object reaching onSuccess has that type.
     */
    public void getArea(int parentId, MCallback mCallback) {
        PellaRexApi.getService(AccountApi.class).getArea(parentId)
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<AreaBean>() {
                    @Override
                    public void onSuccess(AreaBean data) {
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
     * Posts the caller's body to AccountApi.resetPwd and forwards the String reply or the failure
     * code and message unchanged.
     */
    public void resetPwd(RequestBody body, MCallback mCallback) {
        PellaRexApi.getService(AccountApi.class).resetPwd(body)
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
     * Sends no arguments of its own and calls AccountApi.getAccountInfo, delivering a UserInfoBean
     * to the callback on success.
     */
    public void getAccountData(MCallback mCallback) {
        PellaRexApi.getService(AccountApi.class).getAccountInfo()
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean data) {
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
     * Unlike the other body-posting methods here, this one expects a UserInfoBean back, so the
     * callback receives that object instead of a String.
     */
    public void changePhone(   RequestBody body , MCallback mCallback){
        PellaRexApi.getService(AccountApi.class).changePhone(body)
                .compose(PellaRexApi.getInstance().applySchedulers(new PellaRexObserve<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean data) {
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
     * Posts the caller's body to AccountApi.accountInfoSet; the reply is a String, not a
     * UserInfoBean, so a caller needing fresh profile data must fetch it with getAccountData.
     */
    public void accountInfoSet(   RequestBody body , MCallback mCallback
    ) {
        PellaRexApi.getService(AccountApi.class).accountInfoSet(body)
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
     * Fetches the agreement as a String with no arguments; failures still reach onFailed like
     * every other method in this class.
     */
    public void getAgreement( MCallback mCallback){
        PellaRexApi.getService(AccountApi.class).getAgreement()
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
     * Same as getAgreement but calls AccountApi.getPrivacy; the String is forwarded without any
     * parsing or caching.
     */
    public void getPrivacy( MCallback mCallback){
        PellaRexApi.getService(AccountApi.class).getPrivacy()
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

}
