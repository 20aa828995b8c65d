/*
 * Sends the two SMS requests of SmsApi. getSmsCode builds its own JSON body from a phone number,
 * while sendSms takes a body the caller has already built. Both forward the String reply, or the
 * failure code and message, to MCallback if one is given.
 */
package com.zenvira.pellarex.net.model;

import android.util.Log;

import com.google.gson.Gson;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.network.PellaRexApi;
import com.pellarex.network.observe.PellaRexObserve;
import com.zenvira.pellarex.net.api.SmsApi;
import com.zenvira.pellarex.net.dto.login.PhoneInfoBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SmsModel {
    /**
     * Tag used for the Log.e call in getSmsCode.
     */
    public static final String TAG = "SmsModel";

    public void getSmsCode(String phone, final MCallback mCallback) {
        // Wrapping the phone in PhoneInfoBean makes Gson write a JSON object rather than a bare
        // JSON string.
        PhoneInfoBean bean = new PhoneInfoBean(phone);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        // The full request JSON, which is built from the phone number, is written to the log at
        // error level on every call.
        Log.e(TAG, "json---->" + json);
        // OkHttp encodes the JSON text with the charset named in the media type, here UTF-8, and
        // sends that media type as the content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PellaRexApi.getService(SmsApi.class)
                .smsNonce(body)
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

    public void sendSms(RequestBody requestBody, final MCallback mCallback) {
        // Unlike getSmsCode, nothing is built or logged here; the caller's body goes out as is.
        PellaRexApi.getService(SmsApi.class)
                .smsSend(requestBody)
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
}
